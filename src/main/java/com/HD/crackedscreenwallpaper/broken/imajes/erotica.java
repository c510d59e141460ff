package com.HD.crackedscreenwallpaper.broken.imajes;

/**
 * One ad slot of cheaper, written as
 * "type;adUnitId;showCap;clickCap;initialDelay;modulo;maxLoads;countdownMillis". Unity ids keep
 * their own "gameId#placementId" form inside. Any other string, such as the empty default, leaves
 * the caps at 0, so no ad is requested.
 */
public class erotica {
    public String janice = "";
    public String peppers = "";
    public long melting;
    public long specific;
    public long devendra;
    public long creations;
    public long duraimurugan;
    public long cruiser;

    public erotica(String slot) {
        String[] parts = slot.split(";");
        if (parts.length == 8) {
            janice = parts[0];
            peppers = parts[1];
            melting = Long.parseLong(parts[2]);
            specific = Long.parseLong(parts[3]);
            devendra = Long.parseLong(parts[4]);
            creations = Long.parseLong(parts[5]);
            duraimurugan = Long.parseLong(parts[6]);
            cruiser = Long.parseLong(parts[7]);
        }
    }
}
