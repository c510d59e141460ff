/*
 * Holds a cheaper value in ride and a long in spreading, with no behaviour.
 */
package com.HD.crackedscreenwallpaper.broken.imajes;

public class rhino {
    public cheaper ride;
    public long spreading;
}
