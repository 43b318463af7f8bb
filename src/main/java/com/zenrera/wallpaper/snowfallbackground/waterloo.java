package com.zenrera.wallpaper.snowfallbackground;

/**
 * What the database holds at the settings path: the settings' version and the settings.
 */
public class waterloo {
    /**
     * Launch writes the bundled version here. A version of 999 leaves the local settings as they
     * are.
     */
    public long helmets;
    public prayer midtown;

    public waterloo() {
    }
}
