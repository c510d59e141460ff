package com.HD.crackedscreenwallpaper.broken.imajes;

/**
 * Remote config that theaters caches as JSON under "concept" and uploads inside a rhino. The
 * jawahar fields are ad slots, each read through an AdSlot.
 */
public class cheaper {
    public long applause;
    public long megan;
    public long argentine;
    public long drilling;
    public long chaitanya;
    public String lillian;
    public String coloring;
    public String ornament;
    public String excalibur;
    public String jawahar11;
    public String jawahar12;
    public String jawahar21;
    public String jawahar22;
    public String jawahar31;
    public String jawahar32;
    public String jawahar41;
    public String jawahar42;
}
