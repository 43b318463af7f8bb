/*
 * Runs a prompt screen whose texts, thresholds and intent targets all come from the "seam"
 * SharedPreferences. Its buttons either open a store-style page for this app, show an ad, or close
 * the screen. onCreate loads the keys into fields and parses the "ekaaksha" JSON into a prayer,
 * whose capitol31 and capitol32 strings each build a staring with limits and ad details. It then
 * chooses between the rating layout and the alternative text, and may load one ad and preload
 * another through authorised. The "cher" preference works as a marker: one click path sets it
 * before leaving, and onResume reads it to decide whether the screen stays open. onCreate,
 * onDestroy and later onResume calls reset it to admiralValue.
 */
package com.zenrera.wallpaper.snowfallbackground;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.InterstitialAd;
import com.google.gson.Gson;

public class algeria extends Activity {
    /**
     * Default "cher" marker value, written back on create, destroy and resume; onResume treats a
     * marker equal to it as a reason to stay open.
     */
    String admiralValue;
    String arrested;
    Button analysedButton;
    String bells;

    String butteValue;
    String cartValue;
    String chubby;
    /**
     * Read from "shripal"; its sum with saveCount decides a path by parity in MainClickListener
     * and by threshold in onCreate.
     */
    long setCount;
    String controlledValue;
    String courageValue;
    /**
     * Mirror of the persisted "cylinder" counter; once it reaches 1 the store-launch path is
     * skipped, and the ad gates, which read the persisted value directly, fail too.
     */
    long cylinderClicks;
    private InterstitialAd interstitialAd;
    String intentFlagsText;
    String firstgovValue;
    /**
     * Prefix used by launchViewer when no activity from targetPackage can view the first URI.
     */
    String fallbackUriPrefix;
    String therein;
    long launchCount;
    String reseller;
    SharedPreferences.Editor prefsEditor;
    long saveCount;
    /**
     * Prefix joined with the app's package name to build the URI that launchViewer tries first.
     */
    String uriPrefix;
    String niueValue;
    /**
     * Parsed from "yajat", or from the "sleepy" text when "yajat" is absent; Integer.parseInt
     * throws NumberFormatException on empty or non-numeric text, so onCreate needs a number stored
     * under one of them.
     */
    int intentFlags;
    Button lodgeButton;
    String muscles;
    long totalSetCount;
    /**
     * Counts how often the single-button layout was set up; the rating path is offered only while
     * it is below 5.
     */
    long rulemakingCount;
    /**
     * Package whose activity launchViewer prefers among those that can view the URI.
     */
    String targetPackage;
    String shoorsenValue;
    SharedPreferences prefs;
    String opinion;
    long totalSaveCount;
    /**
     * Prefix joined with the "bondage" preference for the view intent in MainClickListener's
     * second branch.
     */
    String ruleUriPrefix;
    prayer prayerInstance;
    String emptyString;
    String speedsValue;
    String prisonersValue;
    String stonesValue;
    /**
     * Reset in onCreate, so the first onResume after creation does nothing and only later returns
     * run the marker check.
     */
    long resumeCount;


    /**
     * Handles the "analysed" button: if every limit from the capitol32 staring allows, it shows an
     * ad preloaded earlier, otherwise it closes the screen.
     */
    class AuthClickListener implements View.OnClickListener {
        final algeria activity;

        AuthClickListener(algeria activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View view) {
            // Re-reads the config on each click, so values saved since onCreate apply; "ekaaksha"
            // is expected to hold a JSON object.
            prayer settings = new Gson().fromJson(algeria.this.prefs.getString("ekaaksha", ""), prayer.class);
            // A null capitol32 becomes empty, so staring always receives a string.
            if (settings.capitol32 == null) {
                settings.capitol32 = "";
            }
            staring check = new staring(settings.capitol32);
            // All five must hold: today's shows and clicks for the stonesValue placement are under
            // their caps, "cylinder" is still 0, "door" is true, and frequencyAllows passes with
            // the start count, interval and total cap. For example, with dailyShowLimit 3 and two
            // shows today, the first test passes.
            if (authorised.shownToday(activity, algeria.this.stonesValue) < check.dailyShowLimit && authorised.clickedToday(activity, algeria.this.stonesValue) < check.dailyClickLimit && algeria.this.prefs.getLong("cylinder", 0L) < 1L && algeria.this.prefs.getBoolean("door", false) && authorised.frequencyAllows(activity, algeria.this.stonesValue, check.waitStartCount, check.interval, check.maxTotalCount)) {
                // If no preloaded ad is ready, the screen closes rather than waiting for one.
                if (authorised.isPreloadReady(activity)) {
                    authorised.showPreloaded(activity, check.delayMillis, algeria.this.stonesValue);
                } else {
                    activity.finish();
                }
            } else {
                activity.finish();
            }
        }
    }

    /**
     * Closes the screen from the "danville" view without touching preferences or ads.
     */
    class FinishClickListener implements View.OnClickListener {
        final algeria activity;

        FinishClickListener(algeria activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View view) {
            activity.finish();
        }
    }


    /**
     * Handles the "lodge" button, choosing among the store launch, the "bondage" view intent and
     * opening soul.
     */
    class MainClickListener implements View.OnClickListener {
        final algeria activity;
        /**
         * Parsed once when onCreate builds the listener, after prefs is set, so utopia does not
         * follow later changes to "ekaaksha".
         */
        prayer prayerConfig = new Gson().fromJson(algeria.this.prefs.getString("ekaaksha", ""), prayer.class);

        MainClickListener(algeria activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View view) {
            // Same gate as the rating layout in onCreate, but without the interstitial test: no
            // shows yet for butteValue, no earlier store launch, and fewer than 5 single-button
            // setups.
            if (authorised.shownToday(activity, algeria.this.butteValue) == 0L && activity.cylinderClicks < 1L && activity.rulemakingCount < 5L) {
                try {
                    algeria.this.launchViewer(activity, activity.getPackageName());
                    activity.prefsEditor = activity.prefs.edit();
                    // Persisting "cylinder" as 1 or more turns off this branch and every ad gate
                    // on later visits.
                    activity.prefsEditor.putLong("cylinder", 1L + activity.prefs.getLong("cylinder", 0L));
                    activity.prefsEditor.apply();
                    algeria.this.prefs = algeria.this.getSharedPreferences("seam", MODE_PRIVATE);
                    activity.cylinderClicks = activity.cylinderClicks + 1L;
                } catch (ActivityNotFoundException e) {
                    activity.finish();
                }
            } else if ((activity.setCount + activity.saveCount) % 2L == 0L && this.prayerConfig.utopia.toLowerCase().equals(algeria.this.cartValue) || this.prayerConfig.utopia.toLowerCase().equals(algeria.this.prisonersValue)) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(algeria.this.ruleUriPrefix + activity.prefs.getString("bondage", "")));
                intent.addFlags(algeria.this.intentFlags);
                try {
                    // Sets the marker to speedsValue before leaving; unless that equals a value
                    // onResume accepts, the screen closes on return.
                    algeria.this.getSharedPreferences("seam", MODE_PRIVATE).edit().putString("cher", algeria.this.speedsValue).apply();
                    activity.startActivity(intent);
                } catch (ActivityNotFoundException e2) {
                    activity.finish();
                }
            } else {
                // Otherwise opens soul within this app.
                activity.startActivity(new Intent(activity, soul.class));
            }
        }
    }


    /**
     * Order matters here: prefs must be set before the listeners are built, and the counters
     * loaded before the layout and ad gates read them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.resumeCount = 0L;
        this.prayerInstance = new prayer();
        this.prefs = getSharedPreferences("seam", MODE_PRIVATE);
        this.admiralValue = this.prefs.getString("admiral", "");
        this.firstgovValue = this.prefs.getString("firstgov", "");
        this.stonesValue = this.prefs.getString("stones", "");
        this.shoorsenValue = this.prefs.getString("shoorsen", "");
        this.controlledValue = this.prefs.getString("controlled", "");
        this.speedsValue = this.prefs.getString("speeds", "");
        this.butteValue = this.prefs.getString("butte", "");
        this.cartValue = this.prefs.getString("cart", "");
        this.prisonersValue = this.prefs.getString("prisoners", "");
        this.targetPackage = this.prefs.getString("molecules", "");
        this.emptyString = "";
        this.therein = this.prefs.getString("therein", "");
        this.reseller = this.prefs.getString("reseller", "");
        this.muscles = this.prefs.getString("muscles", "");
        this.arrested = this.prefs.getString("arrested", "");
        this.opinion = this.prefs.getString("opinion", "");
        this.courageValue = this.prefs.getString("courage", "");
        this.chubby = this.prefs.getString("chubby", "");
        this.uriPrefix = this.prefs.getString("scored", "");
        this.fallbackUriPrefix = this.prefs.getString("separator", "");
        this.ruleUriPrefix = this.prefs.getString("rule", "");
        this.bells = this.prefs.getString("stuart", "");
        this.intentFlagsText = this.prefs.getString("sleepy", "");
        this.niueValue = this.prefs.getString("niue", "");
        this.intentFlags = Integer.parseInt(this.prefs.getString("yajat", this.intentFlagsText));
        // Starts each run with the marker at admiralValue, a value onResume accepts.
        getSharedPreferences("seam", MODE_PRIVATE).edit().putString("cher", this.admiralValue).apply();
        prayer settings = new Gson().fromJson(this.prefs.getString("ekaaksha", ""), prayer.class);
        this.setCount = this.prefs.getLong("shripal", 0L);
        this.saveCount = this.prefs.getLong("palms", 0L);
        this.totalSetCount = this.prefs.getLong("thinking", 0L);
        this.totalSaveCount = this.prefs.getLong("bern", 0L);
        this.launchCount = this.prefs.getLong("saline", 0L);
        this.cylinderClicks = this.prefs.getLong("cylinder", 0L);
        this.rulemakingCount = this.prefs.getLong("rulemaking", 0L);
        setContentView(R.layout.janya);
        this.lodgeButton = findViewById(R.id.lodge);
        this.lodgeButton.setText(this.prefs.getString("lopez", ""));
        this.analysedButton = findViewById(R.id.analysed);
        this.analysedButton.setText(this.prefs.getString("zoning", ""));
        this.lodgeButton.setOnClickListener(new MainClickListener(this));
        this.analysedButton.setOnClickListener(new AuthClickListener(this));
        findViewById(R.id.danville).setOnClickListener(new FinishClickListener(this));
        RatingBar ratingBar = findViewById(R.id.shelton);
        // The rating bar stays hidden unless the rate branch below makes it visible.
        ratingBar.setVisibility(View.GONE);
        if (settings.capitol31 == null) {
            settings.capitol31 = "";
        }
        authorised.init(this);
        // check holds the limits and ad details for the firstgovValue placement, built from
        // capitol31.
        staring check = new staring(settings.capitol31);
        // Same five-part gate as AuthClickListener but for firstgovValue; it is computed first
        // because the rating layout appears only when no interstitial is due.
        boolean showInterstitial = authorised.shownToday(this, this.firstgovValue) < check.dailyShowLimit && authorised.clickedToday(this, this.firstgovValue) < check.dailyClickLimit && this.prefs.getLong("cylinder", 0L) < 1L && this.prefs.getBoolean("door", false) && authorised.frequencyAllows(this, this.firstgovValue, check.waitStartCount, check.interval, check.maxTotalCount);
        if (authorised.shownToday(this, this.butteValue) == 0L && !showInterstitial && this.cylinderClicks < 1L && this.rulemakingCount < 5L) {
            ((TextView) findViewById(R.id.ruin)).setText(this.prefs.getString("qualify", ""));
            ratingBar.setVisibility(View.VISIBLE);
            settings = new Gson().fromJson(this.prefs.getString("ekaaksha", ""), prayer.class);
            if (settings.capitol32 == null) {
                settings.capitol32 = "";
            }
            new staring(settings.capitol32);
            // Hides the second button when either the first clause holds ("door" off or no butte
            // shows, setCount + saveCount above customary, and refugee equal to niueValue), or
            // lifetime counts top 15 while the current counts exceed 1. For example, totals 10 and
            // 7 give 17 and current counts 1 and 1 give 2, so the second clause alone passes.
            if (((!this.prefs.getBoolean("door", false) || authorised.shownToday(this, this.butteValue) == 0) && (this.setCount + this.saveCount) > settings.customary && settings.refugee.equals(this.niueValue)) || ((this.totalSetCount + this.totalSaveCount) > 15 && this.setCount + this.saveCount > 1)) {
                findViewById(R.id.analysed).setVisibility(View.GONE);
                Button lodgeButton = findViewById(R.id.lodge);
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) lodgeButton.getLayoutParams();
                // The remaining button is centred once the other one is hidden.
                params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 0);
                params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
                lodgeButton.setLayoutParams(params);
                this.prefsEditor = this.prefs.edit();
                // Counts single-button setups; at 5 the rating path is no longer offered here or
                // in MainClickListener.
                this.prefsEditor.putLong("rulemaking", this.prefs.getLong("rulemaking", 0L) + 1L);
                this.prefsEditor.apply();
                this.prefs = getSharedPreferences("seam", MODE_PRIVATE);
                this.rulemakingCount++;
            }
        } else {
            ((TextView) findViewById(R.id.ruin)).setText(this.prefs.getString("shopzilla", ""));
        }
        ((TextView) findViewById(R.id.graham)).setText(this.prefs.getString("selvan", ""));
        ((TextView) findViewById(R.id.yukon)).setText(this.prefs.getString("jagadip", ""));
        // The interstitial for firstgovValue loads and shows after the layout is set, using
        // check's network, ad id and delay.
        if (showInterstitial) {
            authorised.setNetwork(check.network);
            authorised.loadAndShow(check.adId, this, check.delayMillis, this.firstgovValue);
        }
        if (settings.capitol32 == null) {
            settings.capitol32 = "";
        }
        // check2 covers the stonesValue placement used by AuthClickListener and onResume; this
        // preload gate tests the caps, "cylinder" and "door", but not frequencyAllows.
        staring check2 = new staring(settings.capitol32);
        if (authorised.shownToday(this, this.stonesValue) < check2.dailyShowLimit && authorised.clickedToday(this, this.stonesValue) < check2.dailyClickLimit && this.prefs.getLong("cylinder", 0L) < 1L && this.prefs.getBoolean("door", false)) {
            authorised.setNetwork(check2.network);
            authorised.preload(check2.adId, this, this.stonesValue);
        }
    }

    @Override
    protected void onDestroy() {
        // Leaves the marker at admiralValue for the next run.
        getSharedPreferences("seam", MODE_PRIVATE).edit().putString("cher", this.admiralValue).apply();
        super.onDestroy();
    }


    /**
     * Skips the first call after onCreate; on later returns it decides from "cher" whether to
     * stay, preloads the stonesValue ad again if needed, and resets the marker.
     */
    @Override
    protected void onResume() {
        super.onResume();
        this.resumeCount = resumeCount + 1;
        boolean isActive = false;
        if (resumeCount > 1) {

            if (resumeCount > 1) {
                // The activity stays open when "cher" matches shoorsen, admiral, or controlled
                // together with shownPlacement equal to firstgovValue. Any other marker value
                // closes it.
                if (!getSharedPreferences("seam", MODE_PRIVATE).getString("cher", "").equals(this.shoorsenValue)) {
                    if (getSharedPreferences("seam", MODE_PRIVATE).getString("cher", "").equals(this.controlledValue)) {
                        if (!authorised.shownPlacement.equals(this.firstgovValue)) {
                            authorised.shownPlacement.equals(this.stonesValue);
                        } else {
                            isActive = true;
                        }
                    } else if (getSharedPreferences("seam", MODE_PRIVATE).getString("cher", "").equals(this.admiralValue)) {
                        isActive = true;
                    }
                } else {
                    isActive = true;
                }
            } else {
                isActive = false;
            }
            if (isActive) {
                prayer settings = new Gson().fromJson(this.prefs.getString("ekaaksha", ""), prayer.class);
                if (settings.capitol32 == null) {
                    settings.capitol32 = "";
                }
                staring check2 = new staring(settings.capitol32);
                if (authorised.shownToday(this, this.stonesValue) < check2.dailyShowLimit && authorised.clickedToday(this, this.stonesValue) < check2.dailyClickLimit && this.prefs.getLong("cylinder", 0L) < 1L && this.prefs.getBoolean("door", false)) {
                    // When an ad is ready but was preloaded for another placement, it is released
                    // before the new request so only one stays held.
                    if (authorised.isPreloadReady(this)) {
                        // When isPreloadReady() holds, the ad is skipped if preloadPlacement
                        // already equals stonesValue. Otherwise release runs first, before the ad
                        // request.
                        if (!authorised.preloadPlacement.equals(this.stonesValue)) {
                            authorised.release(this);
                            authorised.setNetwork(check2.network);
                            authorised.preload(check2.adId, this, this.stonesValue);
                        }
                    } else {
                        authorised.setNetwork(check2.network);
                        authorised.preload(check2.adId, this, this.stonesValue);
                    }
                }
            }
            // Both branches rewrite the marker, so the next resume starts from admiralValue; only
            // the inactive branch closes the screen.
            if (!isActive) {
                getSharedPreferences("seam", MODE_PRIVATE).edit().putString("cher", this.admiralValue).apply();
                finish();
            } else {
                getSharedPreferences("seam", MODE_PRIVATE).edit().putString("cher", this.admiralValue).apply();
            }


        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Passes every result straight to authorised without calling the superclass method.
        authorised.onActivityResult(requestCode, resultCode, intent);
    }


    /**
     * Starts the first resolved activity from targetPackage with an explicit component and stops
     * the loop. If none matches, a plain view intent with fallbackUriPrefix goes to whatever
     * handler the system picks, and ActivityNotFoundException reaches the caller when there is
     * none.
     */
    public void launchViewer(Context context, String uri) {
        Intent viewIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(this.uriPrefix + uri));
        PackageManager packageManager = context.getPackageManager();
        boolean isPackageAvailable = false;
        for (ResolveInfo resolveInfo : packageManager.queryIntentActivities(viewIntent, 0)) {
            if (!resolveInfo.activityInfo.applicationInfo.packageName.equals(this.targetPackage)) {
                continue;
            }

            ActivityInfo activityInfo = resolveInfo.activityInfo;
            ComponentName componentName = new ComponentName(activityInfo.applicationInfo.packageName, activityInfo.name);
            // NEW_TASK lets the start work from a non-activity context.
            viewIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // RESET_TASK_IF_NEEDED and CLEAR_TOP bring the target's task forward and clear
            // activities above an existing instance of the target.
            viewIntent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
            viewIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            viewIntent.setComponent(componentName);
            context.startActivity(viewIntent);
            isPackageAvailable = true;
            break;
        }
        if (!isPackageAvailable) {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(this.fallbackUriPrefix + uri)));
        }
    }
}
