/*
 * Robolectric tests of the ad logic in authorised and of the delay screen homestead. Each test
 * launches soul through Driver, filling the capitol rule fields of the remote settings with
 * Driver.rule. It then captures standard output with printed to see which ad ids were shown, and
 * reads the per-day counters from the "seam" preferences. The counter tags are themselves stored
 * settings, so the tests look them up with setting() rather than writing them out. Work posted by
 * clicks, loads and results only happens once the main looper is idled, so most steps end with an
 * idle.
 */
package com.zenrera.wallpaper.snowfallbackground;

import static com.zenrera.wallpaper.snowfallbackground.Driver.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Arrays;
import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    /**
     * Today's date shifted by offset whole days (86,400,000 ms each) in yyyyMMdd form, as used in
     * the daily counter keys; offset -1 gives yesterday.
     */
    private static String day(long offset) {
        return new SimpleDateFormat("yyyyMMdd").format(new Date(System.currentTimeMillis() + offset * 86_400_000L));
    }

    @Test
    public void launchAdAndResultScreenAdAreShownAndCounted() {
        // A one-element array lets the lambda handed to printed pass the launched activity out,
        // because a lambda can only capture effectively final locals.
        soul[] gallery = new soul[1];
        String launchShows = printed(() -> gallery[0] = launch(settings -> {
            // 100 keeps the launch ad on; drawAboveTheThresholdTurnsLaunchAdsOff shows that 0
            // turns it off.
            settings.salil = 100;
            settings.capitol21 = rule("gordon", "launch-unit", 0);
            // The result-screen rule carries a 3000 ms delay, so its ad goes through the delay
            // screen; the launch rule's 0 shows it at once.
            settings.capitol32 = rule("gordon", "result-unit", 3000);
        }));
        assertTrue(launchShows.contains("launch-unit"));
        // One launch is expected to count one show today under each of the two tags "keep" and
        // "butte".
        assertEquals(1, authorised.shownToday(gallery[0], setting("keep")));
        assertEquals(1, authorised.shownToday(gallery[0], setting("butte")));

        algeria screen = resultScreen(gallery[0]).get();
        // The click does not show the ad directly; it starts homestead and counts a show under
        // "stones" first.
        screen.findViewById(R.id.analysed).performClick();
        Intent delay = nextStarted();
        assertEquals(homestead.class.getName(), delay.getComponent().getClassName());
        assertEquals(1, authorised.shownToday(screen, setting("stones")));
        // Robolectric does not run started activities, so the delay screen is built from the
        // intent; idling for the rule's 3000 ms lets it finish.
        homestead waiting = Robolectric.buildActivity(homestead.class, delay).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        assertTrue(waiting.isFinishing());

        String resultShows = printed(() -> {
            // Hands the delay screen's result back to the result screen, as Android does on
            // return; the idle then runs the load and show that print result-unit.
            shadowOf(screen).receiveResult(delay, shadowOf(waiting).getResultCode(), shadowOf(waiting).getResultIntent());
            idle();
        });
        assertTrue(resultShows.contains("result-unit"));
        // 2 is one show from the launch plus one from the result screen.
        assertEquals(2, authorised.shownToday(screen, setting("butte")));
    }

    @Test
    public void delayScreenFinishesAfterItsTimeOrStaysWithoutOne() {
        // "prosecutor" carries the delay in milliseconds; the second screen, built without extras,
        // has no timer.
        Intent timed = new Intent().putExtra("prosecutor", 2000L).putExtra("pencils", "wait");
        homestead waiting = Robolectric.buildActivity(homestead.class, timed).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertFalse(waiting.isFinishing());
        // Together with the first idle this is 2000 ms, the full delay, so the screen finishes
        // only now, with RESULT_OK.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertTrue(waiting.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(waiting).getResultCode());

        homestead open = Robolectric.buildActivity(homestead.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(5));
        assertFalse(open.isFinishing());
    }

    @Test
    public void facebookAndUnityLaunchAdsShow() {
        String facebook = printed(() -> launch(settings -> {
            settings.salil = 100;
            // The network is taken from the setting under "antennas"; the Facebook interstitial
            // prints its placement id when shown.
            settings.capitol21 = rule("antennas", "facebook-launch", 0);
        }));
        assertTrue(facebook.contains("facebook-launch"));

        soul[] gallery = new soul[1];
        String unity = printed(() -> gallery[0] = launch(bundledVersion() + 2, settings -> {
            settings.salil = 100;
            // An ad id containing '#' is passed through whole, as in
            // ruleTextGivesItsPartsAndEmptyGivesNoAd.
            settings.capitol21 = rule("harishankar", "game#unity-launch", 0);
        }).get());
        assertTrue(unity.contains("unity-launch"));
        // The test expects this launch to count a click under "keep" as well.
        assertEquals(1, authorised.clickedToday(gallery[0], setting("keep")));
    }

    @Test
    public void adSettingsLoadAgainAfterABadRequestCode() throws Exception {
        soul gallery = launch();
        for (String name : new String[] {"facebookNetwork", "dateSeparator"}) { // as in a new process
            // Clearing both statics through reflection makes the next init read the settings again
            // instead of reusing what the launch set up.
            Field field = authorised.class.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, null);
        }
        String requestCode = setting("shocked");
        seam().edit().putString("shocked", "").commit();
        // A blank "shocked" value makes init fail to parse a number; once the value is restored,
        // init must succeed, so the failed call leaves nothing that blocks a reload.
        assertThrows(NumberFormatException.class, () -> authorised.init(gallery));
        seam().edit().putString("shocked", requestCode).commit();
        authorised.init(gallery);
        assertEquals(0, authorised.shownToday(gallery, "tag"));
    }

    @Test
    public void frequencyGateWaitsThenPassesEveryIntervalBelowTheDraw() {
        soul gallery = launch();
        String tag = setting("keep");
        long draw = seam().getLong("bait" + tag, 0);
        StringBuilder answers = new StringBuilder();
        for (int call = 1; call <= 8; call++) {
            // Wait count 2 and interval 3: calls 1 and 2 are refused, call 3 passes, and after
            // that every third call passes (6), giving "nnynnynn".
            answers.append(authorised.frequencyAllows(gallery, tag, 2L, 3L, draw + 1) ? 'y' : 'n');
        }
        assertEquals("nnynnynn", answers.toString());
        assertFalse(authorised.frequencyAllows(gallery, tag, 2L, 3L, draw));
    }

    @Test
    public void dailyCountersReadOnlyTodaysKeys() {
        soul gallery = launch();
        // Shows are kept under "position"+date+tag and clicks under "jagesh"+date+tag, so
        // yesterday's 5 and 7 must not be counted.
        seam().edit().putLong("position" + day(-1) + "tag", 5).putLong("position" + day(0) + "tag", 2)
                .putLong("jagesh" + day(-1) + "tag", 7).putLong("jagesh" + day(0) + "tag", 3).commit();
        assertEquals(2, authorised.shownToday(gallery, "tag"));
        assertEquals(3, authorised.clickedToday(gallery, "tag"));
        assertEquals(0, authorised.shownToday(gallery, "other"));
    }

    @Test
    public void ruleTextGivesItsPartsAndEmptyGivesNoAd() {
        // Eight comma-separated parts in rule order; the '#' stays inside the ad id.
        staring rule = new staring("unity,1234#video,3,2,0,1,90,3000");
        assertEquals("unity", rule.network);
        assertEquals("1234#video", rule.adId);
        assertEquals(Arrays.asList(3L, 2L, 0L, 1L, 90L, 3000L), Arrays.asList(rule.dailyShowLimit, rule.dailyClickLimit,
                rule.waitStartCount, rule.interval, rule.maxTotalCount, rule.delayMillis));
        // "".split(",") gives one part, fewer than eight, so the constructor returns early with
        // empty names and zero limits.
        staring empty = new staring("");
        assertEquals("", empty.network);
        assertEquals(0, empty.dailyShowLimit);
        assertEquals(0, empty.dailyClickLimit);
    }

    @Test
    public void preloadedAdIsOnlyForItsScreenAndGoneOnceReleased() {
        soul gallery = launch(settings -> {
            settings.salil = 100;
            settings.capitol22 = rule("gordon", "gallery-unit", 0);
        });
        // capitol22 is the gallery rule, whose ad is loaded ahead; it counts as ready only for the
        // activity that loaded it.
        assertTrue(authorised.isPreloadReady(gallery));
        algeria screen = resultScreen(gallery).get();
        assertFalse(authorised.isPreloadReady(screen));
        authorised.release(gallery);
        assertFalse(authorised.isPreloadReady(gallery));
    }

    @Test
    public void drawAboveTheThresholdTurnsLaunchAdsOff() {
        String shown = printed(() -> launch(settings -> {
            settings.salil = 0;
            settings.capitol21 = rule("gordon", "never-unit", 0);
        }));
        // With a threshold of 0 the draw is above it, so "door" is stored as false and the launch
        // rule is never shown.
        assertFalse(seam().getBoolean("door", true));
        assertFalse(shown.contains("never-unit"));
    }

    @Test
    public void diagnosticsValueTurnsErrorToastsOn() {
        soul gallery = launch(settings -> {
            settings.salil = 100;
            // Setting clover to the stored "trevor" value turns on "accomplish"; the empty ad id
            // in capitol31 makes the load fail, which then raises a toast ending in the "therein"
            // text.
            settings.clover = setting("trevor");
            settings.capitol31 = rule("gordon", "", 0);
        });
        assertTrue(seam().getBoolean("accomplish", false));
        resultScreen(gallery);
        assertTrue(ShadowToast.getTextOfLatestToast().endsWith(setting("therein")));
    }
}
