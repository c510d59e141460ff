package com.HD.crackedscreenwallpaper.broken.imajes;

/**
 * One ad slot of cheaper, written as
 * "type;adUnitId;showCap;clickCap;initialDelay;loadModulo;maxLoads;countdownMillis". Unity ids keep
 * their own "gameId#placementId" form inside. Any other string, such as the empty default, leaves
 * the caps at 0, so no ad is requested.
 */
public class AdSlot {
    public String type = "";
    public String adUnitId = "";
    public long showCap;
    public long clickCap;
    public long initialDelay;
    public long loadModulo;
    public long maxLoads;
    public long countdownMillis;

    public AdSlot(String slot) {
        String[] parts = slot.split(";");
        if (parts.length == 8) {
            type = parts[0];
            adUnitId = parts[1];
            showCap = Long.parseLong(parts[2]);
            clickCap = Long.parseLong(parts[3]);
            initialDelay = Long.parseLong(parts[4]);
            loadModulo = Long.parseLong(parts[5]);
            maxLoads = Long.parseLong(parts[6]);
            countdownMillis = Long.parseLong(parts[7]);
        }
    }
}
