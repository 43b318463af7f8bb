package com.zenrera.wallpaper.snowfallbackground;

/**
 * The remote settings: stored as JSON under "ekaaksha" and in the database as waterloo.midtown.
 * The capitol texts are the ad rules that staring reads.
 */
public class prayer {
    /**
     * The ad tests set this to 100 to let launch ads show, and to 0 to turn them off.
     */
    public long salil;
    public long georg;
    public long grass;
    public long recovery;
    public long customary;
    public String refugee;
    public String utopia;
    public String soak;
    public String clover;
    public String capitol11;
    public String capitol12;
    public String capitol21;
    public String capitol22;
    public String capitol31;
    public String capitol32;
    public String capitol41;
    public String capitol42;

    /**
     * The database's getValue(prayer.class) needs this no-argument constructor.
     */
    public prayer() {
    }
}
