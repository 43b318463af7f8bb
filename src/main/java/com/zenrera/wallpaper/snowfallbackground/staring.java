package com.zenrera.wallpaper.snowfallbackground;

/**
 * One ad rule, read from its text: network, ad id, daily show limit, daily click limit, wait
 * count, interval, limit and delay screen time, joined by commas in that order. A text without
 * all eight parts, such as the empty default, gives empty names and zero limits, so no ad runs.
 */
public class staring {
    String network = "";
    String adId = "";
    long dailyShowLimit;
    long dailyClickLimit;
    long waitStartCount;
    long interval;
    long maxTotalCount;
    long delayMillis;

    public staring(String rule) {
        // split drops trailing empty parts, so a rule that ends in blank fields counts as short.
        String[] parts = rule.split(",");
        // With fewer than eight parts the defaults stay. Parts after the eighth are ignored.
        if (parts.length < 8) {
            return;
        }
        network = parts[0].trim();
        adId = parts[1].trim();
        // A part that is not a whole number throws NumberFormatException out of the constructor.
        dailyShowLimit = Long.parseLong(parts[2].trim());
        dailyClickLimit = Long.parseLong(parts[3].trim());
        waitStartCount = Long.parseLong(parts[4].trim());
        interval = Long.parseLong(parts[5].trim());
        maxTotalCount = Long.parseLong(parts[6].trim());
        delayMillis = Long.parseLong(parts[7].trim());
    }
}
