/*
 * Robolectric tests of algeria, the screen shown after a wallpaper is set. Each test reaches it
 * through Driver.resultScreen on a launched gallery, then checks the texts taken from the
 * settings, the rate button lodge and the links it opens, and how the screen closes. The last test
 * shows how the layout changes after repeated use. Links are checked through the intents the
 * screen starts, since Robolectric opens nothing.
 */
package com.zenrera.wallpaper.snowfallbackground;

import static com.zenrera.wallpaper.snowfallbackground.Driver.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ResultScreenTest {
    private static String text(algeria screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void showsSettingsTextsAndRatePromptAndCloses() {
        algeria screen = resultScreen(launch()).get();
        // The three texts are expected to equal the stored "selvan", "qualify" and "lopez" values.
        assertEquals(setting("selvan"), text(screen, R.id.graham));
        assertEquals(setting("qualify"), text(screen, R.id.ruin));
        assertEquals(setting("lopez"), text(screen, R.id.lodge));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.shelton).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.analysed).getVisibility());

        // The danville button closes the screen.
        screen.findViewById(R.id.danville).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void rateOpensTheStorePageOnceThenTheGallery() {
        algeria screen = resultScreen(launch()).get();
        screen.findViewById(R.id.lodge).performClick();
        Intent page = nextStarted();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        // With no store app installed, the page opens as the "separator" prefix followed by the
        // package name, and the "cylinder" count becomes 1.
        assertEquals(Uri.parse(setting("separator") + screen.getPackageName()), page.getData());
        assertEquals(1, seam().getLong("cylinder", 0));

        screen.findViewById(R.id.lodge).performClick();
        // A second press opens the gallery instead of the store again.
        assertEquals(soul.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void rateUsesTheStoreAppWhenInstalled() {
        algeria screen = resultScreen(launch()).get();
        Intent store = new Intent(Intent.ACTION_VIEW, Uri.parse(setting("scored") + screen.getPackageName()));
        ResolveInfo app = new ResolveInfo();
        app.activityInfo = new ActivityInfo();
        app.activityInfo.name = "Store";
        app.activityInfo.packageName = setting("molecules");
        app.activityInfo.applicationInfo = new android.content.pm.ApplicationInfo();
        app.activityInfo.applicationInfo.packageName = setting("molecules");
        // Registers an app that resolves the "scored" URI, so the app finds the store installed
        // and aims its intent at that package.
        shadowOf(screen.getPackageManager()).addResolveInfoForIntent(store, app);

        screen.findViewById(R.id.lodge).performClick();
        Intent page = nextStarted();
        assertEquals(store.getData(), page.getData());
        assertEquals(setting("molecules"), page.getComponent().getPackageName());
    }

    @Test
    public void staysForItsOwnMarkerAndClosesAfterTheMoreLink() {
        // utopia set to the stored "prisoners" marker keeps the screen open after it returns from
        // the first link.
        ActivityController<algeria> controller = resultScreen(launch(settings -> settings.utopia = setting("prisoners")));
        algeria screen = controller.get();
        screen.findViewById(R.id.lodge).performClick();
        nextStarted();
        // Pausing and resuming imitates coming back from the opened page.
        controller.pause().resume();
        assertFalse(screen.isFinishing());

        screen.findViewById(R.id.lodge).performClick();
        Intent more = nextStarted();
        // The second press opens the "rule" + "bondage" link, and returning from it closes the
        // screen.
        assertEquals(Uri.parse(setting("rule") + setting("bondage")), more.getData());
        controller.pause().resume();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void frequentUseLeavesOnlyTheRateButtonCentred() {
        soul gallery = launch();
        // "preceding" holds the number of uses before the layout changes.
        long threshold = Long.parseLong(setting("preceding"));
        for (long use = 0; use < threshold; use++) {
            resultScreen(gallery);
            // Up to the threshold, each visit to the result screen leaves the gallery's set button
            // visible.
            assertEquals(View.VISIBLE, gallery.findViewById(R.id.doughty).getVisibility());
        }
        algeria screen = resultScreen(gallery).get();
        // On the next use analysed is hidden and lodge is centred in its parent, and the
        // "rulemaking" count is 1.
        assertEquals(View.GONE, screen.findViewById(R.id.analysed).getVisibility());
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) screen.findViewById(R.id.lodge).getLayoutParams();
        assertEquals(RelativeLayout.TRUE, params.getRules()[RelativeLayout.CENTER_IN_PARENT]);
        assertEquals(1, seam().getLong("rulemaking", 0));
    }
}
