/*
 * Shows a full-screen black-free layout with one centred white message taken from the "mahadev"
 * extra. When the "vega" extra is positive, it returns RESULT_OK after that many milliseconds,
 * with an extra named by the "heated" preference, and then closes. On creation it copies the
 * "sums" preference into "wilkins", which pankaj.onResume accepts as a reason to stay open.
 */
package com.HD.crackedscreenwallpaper.broken.imajes;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.TypedValue;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class postage extends Activity {
    SharedPreferences prefs;
    String resultKey;
    long sleepTime;
    String middleName;
    Bundle extras;

    @SuppressLint("InlinedApi")
    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);


        extras = getIntent().getExtras();
        // With no extras the delay is 0, so no timer starts and the screen stays until the user
        // leaves it.
        if (extras == null) {
            sleepTime = 0;
            middleName = "";
        } else {
            // getLong gives 0 when "vega" is absent, which also skips the timer.
            sleepTime = extras.getLong("vega");
            middleName = extras.getString("mahadev");
        }

        prefs = getSharedPreferences("bharat", MODE_PRIVATE);
        resultKey = prefs.getString("heated", "");
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("wilkins", prefs.getString( "sums", ""));
        editor.apply();

        // requestWindowFeature has to run before setContentView, which is called further down.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);


        RelativeLayout temp1 = new RelativeLayout(this);
        TextView text1 = new TextView(this);


        temp1.setLayoutParams(new RelativeLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        text1.setText(middleName);
        text1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        text1.setTextColor(Color.WHITE);

        RelativeLayout.LayoutParams customParams =new RelativeLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        customParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        temp1.addView(text1, customParams);

        setContentView(temp1);


        // After the given delay, return RESULT_OK and close.
        if (sleepTime>0){
            // The interval equals the duration, so the timer waits once and onTick does nothing.
            // For example, 5000 calls onFinish after about five seconds.
            new CountDownTimer(sleepTime, sleepTime) {
                public void onTick(long millisUntilFinished) {
                    return;
                }
                public void onFinish() {
                    Intent openStartingPoint = new Intent();
                    // The extra's value is always empty, so its key is the only information it
                    // carries.
                    openStartingPoint.putExtra(resultKey, "");
                    setResult(RESULT_OK, openStartingPoint);
                    finish();
                }
            }.start();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
