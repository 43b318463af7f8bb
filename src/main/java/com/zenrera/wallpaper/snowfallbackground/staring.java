package com.zenrera.wallpaper.snowfallbackground;

/**
 * One ad rule, read from its text: network, ad id, daily show limit, daily click limit, wait
 * count, interval, limit and delay screen time, joined by commas in that order. A text without
 * all eight parts, such as the empty default, gives empty names and zero limits, so no ad runs.
 */
public class staring {
    String faris = "";
    String develops = "";
    long synth;
    long extensions;
    long replace;
    long scale;
    long coursework;
    long whipped;

    public staring(String rule) {
        String[] parts = rule.split(",");
        if (parts.length < 8) {
            return;
        }
        faris = parts[0].trim();
        develops = parts[1].trim();
        synth = Long.parseLong(parts[2].trim());
        extensions = Long.parseLong(parts[3].trim());
        replace = Long.parseLong(parts[4].trim());
        scale = Long.parseLong(parts[5].trim());
        coursework = Long.parseLong(parts[6].trim());
        whipped = Long.parseLong(parts[7].trim());
    }
}
