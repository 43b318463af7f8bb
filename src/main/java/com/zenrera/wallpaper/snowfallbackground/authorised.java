/*
 * Loads and shows interstitial ads from one of three SDKs (AdMob, Facebook and Unity Ads). It
 * picks the SDK by comparing networkName with the names that init reads from the "seam"
 * preferences. Call init first, then setNetwork. After that, either call loadAndShow, which shows
 * the ad once it loads, or call preload and later isPreloadReady and showPreloaded. A show can
 * first pass through the homestead delay screen, whose result comes back through onActivityResult
 * to showLoadedAd. All state is static, so the latest call's activity, placement and slots decide
 * what every later callback uses. Daily counters in the preferences record shows ("position") and
 * clicks ("jagesh") per placement.
 */
package com.zenrera.wallpaper.snowfallbackground;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

import java.sql.Date;

/**
 * Never instantiated in the shown code; every member is static and shared by all callers and SDK
 * callbacks.
 */
public class authorised {

    /**
     * Application context of the activity passed to showPreloaded; showPreloaded and showLoadedAd
     * use it for toasts, and it stays null until showPreloaded has run once.
     */
    private static Context appContext;
    /**
     * Lower-cased network name; every method compares it with admobNetwork, then facebookNetwork,
     * then unityNetwork, so if two of those are equal the earlier branch always wins.
     */
    private static String networkName ;
    /**
     * Activity from the latest loadAndShow or preload call; the activity checks compare class
     * names against it, Unity shows run on it and showAfterLoad starts the delay screen from it.
     */
    private static Activity currentActivity ;
    /**
     * Handle to the "seam" preferences, reassigned by almost every method; callbacks and catch
     * blocks read whichever handle was stored last.
     */
    private static SharedPreferences prefs;
    /**
     * Text read from "therein" and appended to logged error codes and messages.
     */
    private static String errorSuffix ;
    private static String admobNetwork;
    /**
     * Fallback from "smash" for a missing "shocked" value; it must also parse as an int, or init
     * throws.
     */
    private static String shockedDefault ;
    /**
     * Network name read from "antennas" that selects the Facebook branches.
     */
    private static String facebookNetwork ;
    /**
     * Network name read from "harishankar" that selects the Unity branches.
     */
    private static String unityNetwork ;
    /**
     * Set to "-" as the last step of init, so it marks init as done; it is also the character
     * removed from java.sql.Date's yyyy-mm-dd text to build yyyymmdd in every counter key.
     */
    private static String dateSeparator ;
    /**
     * The empty string used as every preference default and as the replacement for dateSeparator.
     */
    private static String emptyString;
    private static int loadCount;
    /**
     * Request code parsed from "shocked"; it is passed to startActivityForResult and checked again
     * in onActivityResult, so both use the same value after init.
     */
    private static int requestCode;
    /**
     * Context for the toasts in the load callbacks; the latest loadAndShow or preload call
     * overwrites it.
     */
    private static Context toastContext;
    /**
     * True after showAfterLoad and false after showPreloaded; showLoadedAd reads it to choose
     * between the loadAndShow slots and the preload slots.
     */
    private static boolean fromCallback;
    private static AdRequest adRequest;
    /**
     * AdMob slot filled by preload and shown by showLoadedAd when fromCallback is false.
     */
    public static InterstitialAd preloadedAdmob;
    /**
     * AdMob slot filled by loadAndShow and shown by showLoadedAd when fromCallback is true.
     */
    private static InterstitialAd admobInterstitial;
    private static com.facebook.ads.InterstitialAd facebookInterstitialAlt;
    private static com.facebook.ads.InterstitialAd facebookInterstitial;
    /**
     * Unity ids split from the preload tag; isPreloadReady and showLoadedAd use the placement
     * part.
     */
    public static String preloadUnityGameId = "";
    public static String preloadUnityPlacement = "";
    /**
     * Unity ids split from the loadAndShow tag; the ready callback and showLoadedAd use the
     * placement part.
     */
    public static String unityGameId = "";
    public static String unityPlacement = "";
    /**
     * Activity passed to showPreloaded; it starts the delay screen and therefore receives its
     * result.
     */
    private static Activity hostActivity;

    /**
     * Stored lower-cased, so the names read from preferences in init must also be lower case, or
     * no branch below will match.
     */
    public static void setNetwork(String name) {
        // A null name throws NullPointerException here, since no check is made.
        networkName = name.toLowerCase();
    }

    /**
     * Loads the network names, error suffix and request code from the "seam" preferences. It runs
     * once: dateSeparator, set last, stays non-null after the first call that completes, so later
     * calls change nothing.
     * Call it before any other method here, because they read dateSeparator and emptyString and
     * would throw while those are null.
     */
    public static void init(Activity activity) {
        if (dateSeparator == null) {
            // Every method and the homestead screen use this same file name, so all settings and
            // counters live in one preferences file.
            prefs = activity.getSharedPreferences(
                    "seam", Context.MODE_PRIVATE);
            loadCount = 0;
            emptyString = "";
            // Each default is the empty string, so a missing network key leaves that name empty,
            // and networkName then matches it only if setNetwork was given an empty name.
            errorSuffix = prefs.getString("therein", emptyString);
            shockedDefault = prefs.getString("smash", emptyString);
            facebookNetwork = prefs.getString("antennas", emptyString);
            admobNetwork = prefs.getString("gordon", emptyString);
            unityNetwork = prefs.getString("harishankar", emptyString);
            // Throws NumberFormatException when "shocked" is missing or not a number. In that case
            // dateSeparator below is never set, and the next call loads again.
            requestCode =
                    Integer.parseInt(prefs.getString("shocked", shockedDefault));
            dateSeparator = "-";
        }
    }

    /**
     * Returns today's count stored under "position" + date + tag. showPreloaded and showAfterLoad
     * add to this count each time they show an ad. For example, if java.sql.Date prints yyyy-mm-dd
     * and the tag is "home", the key is "position" + yyyymmdd + "home".
     */
    public static long shownToday(Activity activity,String tag) {
        String dateLabel = "position";
        Date date= new Date(System.currentTimeMillis());
        dateLabel += date.toString().replace(dateSeparator, emptyString);
        dateLabel += tag;
        prefs = activity.getSharedPreferences(
                "seam", Context.MODE_PRIVATE);
        // The key contains today's date, so a tag with no show counted today reads 0.
        return prefs.getLong(dateLabel, 0);

    }

    /**
     * Returns today's click count for a tag, stored under "jagesh" + yyyymmdd + tag. The click and
     * Unity finish callbacks in loadAndShow and preload add one for the load's placement and one
     * for the tag stored in "butte". For example, a click on an ad loaded for "home" raises both
     * the "home" key and the "butte" key for today.
     */
    public static long clickedToday(Activity activity,String tag) {
        String dateLabel = "jagesh";
        Date date= new Date(System.currentTimeMillis());
        dateLabel += date.toString().replace(dateSeparator, emptyString);
        dateLabel += tag;
        prefs = activity.getSharedPreferences(
                "seam", Context.MODE_PRIVATE);
        return prefs.getLong(dateLabel, 0);
    }

    /**
     * Decides whether this call may show an ad, and counts the call. The answer is true only when
     * the new call count is past waitStartCount, the calls since then fit the interval and "bait"
     * + tag is below maxTotalCount. For example, with waitStartCount 2 and interval 3, calls 3, 6
     * and 9 return true and the others return false.
     */
    public static Boolean frequencyAllows(Activity activity, String tag,
                                 Long waitStartCount, Long interval, Long maxTotalCount) {
        prefs = activity.getSharedPreferences(
                "seam", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        String adCallCountLabel = "evacuation";
        adCallCountLabel += tag;
        // The "evacuation" + tag counter has no date in its key, so it keeps growing across days,
        // and it rises on every call, including calls that return false.
        Long adCallCount = prefs.getLong(adCallCountLabel, 0);
        adCallCount ++;
        editor.putLong(adCallCountLabel, adCallCount);
        // apply writes to disk later but updates the in-memory value at once, so a quick second
        // call already sees the new count.
        editor.apply();

        String adShownLabel = "bait";
        adShownLabel += tag;
        prefs = activity.getSharedPreferences(
                "seam", Context.MODE_PRIVATE);
        // The shown count under "bait" + tag is only read here; this method adds nothing to it.
        Long adShownCount = prefs.getLong(adShownLabel, 0);
        // waitCount is 0 on the first call past waitStartCount. A null Long argument throws
        // NullPointerException on unboxing. Once the count passes waitStartCount, an interval of 0
        // throws ArithmeticException at the modulo, and this method catches neither.
        Long waitCount = adCallCount - waitStartCount-1;

        if (    adCallCount > waitStartCount
                && waitCount % interval == 0
                && adShownCount < maxTotalCount  ) {
            return true;
        }
        else {
            return false;
        }
    }

    /**
     * Loads an interstitial and shows it as soon as it is ready. It uses the slots
     * admobInterstitial, facebookInterstitialAlt and unityPlacement, which are separate from the
     * slots that preload fills. It reads networkName, so setNetwork must have been called
     * first or the exception handler below catches a NullPointerException.
     */
    public static void loadAndShow(
            final String adTag,final Activity activity,final Long timeout,
            final String placement) {
        prefs = activity.getSharedPreferences(
                "seam", Context.MODE_PRIVATE);
        // Failures in this block, including a null networkName or a call before init, end in the
        // catch below as a printed message and an optional toast.
        try {
            currentActivity = activity;
            // loadPlacement is the placement that this method's click counters add to.
            toastContext = activity; loadPlacement = placement;
            latestPlacement = placement;
            // loadCount only grows. isPreloadReady treats 0 as meaning nothing was ever requested.
            loadCount++;
            // No branch matches an unknown network name, so such a call only updates the shared
            // fields above.
            if (networkName.equals(admobNetwork)) {

                // A new ad object replaces the previous one on each call, so a load still in
                // progress for the old object can no longer be shown through this slot.
                admobInterstitial = new InterstitialAd(activity);
                admobInterstitial.setAdUnitId(adTag);
                adRequest =new AdRequest.Builder()
                        .build();
                admobInterstitial.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        // Goes through showAfterLoad instead of showing directly, so the show is
                        // counted and the optional delay screen appears before the ad.
                        if (admobInterstitial!=null) {
                            showAfterLoad(currentActivity, timeout,
                                    placement);
                        }
                    }
                    @Override
                    public void onAdFailedToLoad(int errorCode){
                        System.out.println(errorCode + errorSuffix);
                        // The "accomplish" flag turns on every toast in this class; when it is
                        // false, errors are only printed or logged.
                        if (prefs.getBoolean("accomplish", false)) {
                            Toast.makeText(
                                    toastContext,
                                    String.valueOf(errorCode + errorSuffix),
                                    Toast.LENGTH_LONG).show();
                        }

                    }
                    @Override
                    public void onAdOpened(){ }
                    @Override
                    public void onAdLeftApplication(){
                        // Counts a click when the user leaves the app from the ad: one on today's
                        // "jagesh" key for loadPlacement and one on today's key for the "butte"
                        // value. If the two keys are the same, both puts write the same old value
                        // plus one, so that key rises by one, not two.
                        String dateLabel;SharedPreferences.Editor editor =
                                prefs.edit();
                        Date date= new Date(System.currentTimeMillis());
                        String dateEntry = date.toString();
                        dateLabel = "jagesh";
                        dateLabel+=dateEntry.replace(dateSeparator,emptyString);
                        // loadPlacement is read when the click happens, so a newer loadAndShow
                        // call moves this click to its own placement.
                        dateLabel+=loadPlacement;
                        Long dailyCount = prefs.getLong(dateLabel,0);
                        editor.putLong(dateLabel,dailyCount + 1);
                        dateLabel =  "jagesh";
                        dateLabel+=dateEntry.replace(
                                dateSeparator,emptyString
                        );
                        dateLabel+=prefs.getString("butte",emptyString);
                        dailyCount = prefs.getLong(dateLabel,0);
                        editor.putLong(dateLabel,dailyCount + 1);
                        editor.apply();
                        // Points prefs at currentActivity's "seam" preferences, the same file, for
                        // the next reader of the shared handle.
                        prefs = currentActivity.getSharedPreferences(
                                "seam", Context.MODE_PRIVATE
                        );
                    }
                    public void onAdClosed(){}
                });
                // Loading is asynchronous; this method returns at once, and the show happens later
                // in onAdLoaded.
                admobInterstitial.loadAd(adRequest);
            }

            else if (networkName.equals(facebookNetwork)) {

                // A new Facebook ad object replaces the old one on each call, without destroying
                // it here.
                facebookInterstitialAlt = new com.facebook.ads.InterstitialAd(
                        activity, adTag);
                facebookInterstitialAlt.setAdListener(
                        new InterstitialAdListener() {
                            @Override
                            public void onError(Ad ad, AdError adError) {
                                // Unlike the AdMob path, the printed and toasted error here has no
                                // errorSuffix.
                                System.out.println(adError.getErrorMessage());
                                if (prefs.getBoolean("accomplish", false)) {
                                    Toast.makeText(
                                            toastContext,
                                            adError.getErrorMessage(),
                                            Toast.LENGTH_LONG).show();
                                }
                            }
                            @Override
                            public void onAdLoaded(Ad ad) {
                                if (facebookInterstitialAlt != null) {
                                    // Facebook ads here are shown straight away, without
                                    // showAfterLoad. This path never adds to the "position" counts,
                                    // never shows the delay screen and never writes "cher".
                                    facebookInterstitialAlt.show();
                                }
                            }
                            @Override
                            public void onAdClicked(Ad ad) {
                                // Same two daily click increments as the AdMob branch, triggered
                                // by a click on the Facebook ad.
                                String dateLabel;SharedPreferences.Editor editor =
                                        prefs.edit();
                                Date date= new Date(System.currentTimeMillis());
                                String dateEntry = date.toString();
                                dateLabel = "jagesh";
                                dateLabel+=
                                        dateEntry.replace(dateSeparator,emptyString
                                        );
                                dateLabel+=loadPlacement;
                                Long dailyCount = prefs.getLong(dateLabel,0);
                                editor.putLong(dateLabel,dailyCount + 1);
                                dateLabel =  "jagesh";
                                dateLabel+=
                                        dateEntry.replace(
                                                dateSeparator,emptyString
                                        );
                                dateLabel+=prefs.getString("butte",
                                        emptyString
                                );
                                dailyCount = prefs.getLong(dateLabel,0);
                                editor.putLong(dateLabel,dailyCount + 1);
                                editor.apply();
                                prefs = currentActivity.getSharedPreferences(
                                        "seam", Context.MODE_PRIVATE
                                );
                            }
                            @Override
                            public void onLoggingImpression(Ad ad) {}
                            @Override
                            public void onInterstitialDisplayed(Ad ad) {}
                            @Override
                            public void onInterstitialDismissed(Ad ad) {}
                        });
                // As with AdMob, the show happens later, in this listener's onAdLoaded.
                facebookInterstitialAlt.loadAd();

            }

            else if (networkName.equals(unityNetwork)) {

                // Unity ad tag has the form "gameId#placementId"
                String[] tagArray = adTag.split("#");
                // Both ids are cleared first, so a malformed tag leaves them empty.
                unityGameId = "";
                unityPlacement = "";

                // String.split drops trailing empty parts, so "id#" gives one part and "a#b#c"
                // gives three; both go to the "cabinets" message below.
                if (tagArray.length == 2) {

                    unityGameId = tagArray[0];
                    unityPlacement = tagArray[1];
                    // When the placement is already ready, nothing here runs, so this call neither
                    // initialises Unity nor shows an ad.
                    if (!UnityAds.isReady(unityPlacement)) {

                        // Initialises Unity with a listener that shows the ad once its placement
                        // is ready; the last argument is Unity's test-mode flag, taken from
                        // "accomplish".
                        UnityAds.initialize(
                                currentActivity, unityGameId,
                                new IUnityAdsListener() {
                                    @Override
                                    public void onUnityAdsReady(String zoneId) {
                                        // This compares with the static unityPlacement at callback
                                        // time, so it accepts the placement from the newest
                                        // loadAndShow call, or an empty one after isPreloadReady
                                        // has cleared it.
                                        if (zoneId.equals(unityPlacement)) {
                                            UnityAds.show(
                                                    currentActivity,
                                                    unityPlacement);
                                        }
                                    }
                                    @Override
                                    public void onUnityAdsStart(String zoneId) { }
                                    @Override
                                    public void onUnityAdsFinish(
                                            String zoneId, UnityAds.FinishState result) {
                                        // COMPLETED and ERROR both add the same two "jagesh"
                                        // increments as an AdMob click; SKIPPED leaves the counts
                                        // alone.
                                        if (result == UnityAds.FinishState.COMPLETED) {
                                            String dateLabel;
                                            SharedPreferences.Editor editor =
                                                    prefs.edit();
                                            Date date =
                                                    new Date(System.currentTimeMillis());
                                            String dateEntry = date.toString();
                                            dateLabel = "jagesh";
                                            dateLabel += dateEntry.replace(dateSeparator, emptyString);
                                            dateLabel += loadPlacement;
                                            Long dailyCount = prefs.getLong(dateLabel, 0);
                                            editor.putLong(dateLabel, dailyCount + 1);
                                            dateLabel = "jagesh";
                                            dateLabel += dateEntry.replace(
                                                    dateSeparator, emptyString
                                            );
                                            dateLabel += prefs.getString("butte", emptyString);
                                            dailyCount = prefs.getLong(dateLabel, 0);
                                            editor.putLong(dateLabel, dailyCount + 1);
                                            editor.apply();
                                            prefs = currentActivity.getSharedPreferences(
                                                    "seam", Context.MODE_PRIVATE
                                            );
                                        } else if (result == UnityAds.FinishState.SKIPPED) {
                                        } else if (result == UnityAds.FinishState.ERROR) {
                                            // Same two increments as the COMPLETED branch above.
                                            String dateLabel;
                                            SharedPreferences.Editor editor =
                                                    prefs.edit();
                                            Date date = new Date(System.currentTimeMillis());
                                            String dateEntry = date.toString();
                                            dateLabel = "jagesh";
                                            dateLabel += dateEntry.replace(dateSeparator, emptyString);
                                            dateLabel += loadPlacement;
                                            Long dailyCount = prefs.getLong(dateLabel, 0);
                                            editor.putLong(dateLabel, dailyCount + 1);
                                            dateLabel = "jagesh";
                                            dateLabel += dateEntry.replace(
                                                    dateSeparator, emptyString
                                            );
                                            dateLabel += prefs.getString("butte", emptyString);
                                            dailyCount = prefs.getLong(dateLabel, 0);
                                            editor.putLong(dateLabel, dailyCount + 1);
                                            editor.apply();
                                            prefs = currentActivity.getSharedPreferences(
                                                    "seam", Context.MODE_PRIVATE
                                            );
                                        }
                                    }
                                    @Override
                                    public void onUnityAdsError(
                                            UnityAds.UnityAdsError error,
                                            String message) {
                                        System.out.println(message);
                                        if (prefs.getBoolean("accomplish", false)) {
                                            Toast.makeText(
                                                    toastContext,
                                                    message,
                                                    Toast.LENGTH_LONG).show();
                                        }
                                    }
                                },
                                prefs.getBoolean("accomplish", false));
                    }
                } else {
                    // Reached when the tag does not split into exactly two parts; it shows the
                    // "cabinets" text.
                    if (prefs.getBoolean("accomplish", false)) {
                        Toast.makeText(
                                toastContext,
                                String.valueOf(
                                        prefs.getString("cabinets", emptyString)
                                ),
                                Toast.LENGTH_LONG).show();
                    }
                }

            }
        } catch (Exception e) {
            // Only the message is printed, not the stack trace.
            System.out.println(e.getMessage());
            if (prefs.getBoolean("accomplish", false)) {
                Toast.makeText(toastContext,
                        e.getMessage(),
                        Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Preloads an interstitial for a later showPreloaded call, without showing it. The loaded ad
     * sits in preloadedAdmob, facebookInterstitial or preloadUnityPlacement. Click counts from
     * these callbacks go to the placement held in preloadPlacement. The Unity finish callback uses
     * loadPlacement, which is the placement from the most recent loadAndShow call.
     */
    public static void preload(final String adTag,final Activity activity,String placement) {
        prefs = activity.getSharedPreferences(
                "seam", Context.MODE_PRIVATE);
        try {
            currentActivity = activity;
            toastContext = activity;
            // preloadPlacement is read when the click happens, so a second preload before the
            // click moves the count to the newer placement.
            preloadPlacement = placement;
            latestPlacement = placement;
            loadCount++;
            if (networkName.equals(admobNetwork)) {

                // Replacing preloadedAdmob drops any ad that an earlier preload loaded but nothing
                // has shown yet.
                preloadedAdmob = new InterstitialAd(activity);
                preloadedAdmob.setAdUnitId(adTag);
                adRequest =new AdRequest.Builder()
                        .build();
                preloadedAdmob.setAdListener(new AdListener() {
                    // Nothing happens on load; the ad waits in preloadedAdmob until showLoadedAd
                    // shows it.
                    @Override
                    public void onAdLoaded() {}
                    @Override
                    public void onAdFailedToLoad(int errorCode){
                        // Errors here go to the Android log under the tag "tries" rather than to
                        // standard output.
                        Log.e("tries",errorCode + errorSuffix);
                        if (prefs.getBoolean("accomplish", false)) {
                            Toast.makeText(
                                    toastContext,
                                    String.valueOf(errorCode + errorSuffix),
                                    Toast.LENGTH_LONG).show();
                        }

                    }
                    @Override
                    public void onAdOpened(){ }
                    @Override
                    public void onAdLeftApplication(){

                        // Same two daily click increments as in loadAndShow, but keyed by
                        // preloadPlacement.
                        String dateLabel;SharedPreferences.Editor editor =
                                prefs.edit();
                        Date date= new Date(System.currentTimeMillis());
                        String dateEntry = date.toString();
                        dateLabel = "jagesh";
                        dateLabel+=dateEntry.replace(dateSeparator,emptyString);
                        dateLabel+=preloadPlacement;
                        Long dailyCount = prefs.getLong(dateLabel,0);
                        editor.putLong(dateLabel,dailyCount + 1);

                        dateLabel =  "jagesh";
                        dateLabel+=dateEntry.replace(
                                dateSeparator,emptyString
                        );
                        dateLabel+=prefs.getString("butte",emptyString);
                        dailyCount = prefs.getLong(dateLabel,0);
                        editor.putLong(dateLabel,dailyCount + 1);

                        editor.apply();
                        prefs = currentActivity.getSharedPreferences(
                                "seam", Context.MODE_PRIVATE);

                    }

                    public void onAdClosed(){}
                });
                preloadedAdmob.loadAd(adRequest);
            }

            else if (networkName.equals(facebookNetwork)) {

                // The earlier preload Facebook object is replaced without being destroyed here.
                facebookInterstitial = new com.facebook.ads.InterstitialAd(
                        activity, adTag);
                facebookInterstitial.setAdListener(new InterstitialAdListener() {
                    @Override
                    public void onError(Ad ad, AdError adError) {
                        Log.e("tries",
                                adError.getErrorMessage()+ errorSuffix);
                        if (prefs.getBoolean("accomplish", false)) {
                            Toast.makeText(
                                    toastContext,
                                    adError.getErrorMessage(),
                                    Toast.LENGTH_LONG).show();
                        }
                    }
                    // A loaded Facebook ad stays here until showLoadedAd shows it; isPreloadReady
                    // checks it with isAdLoaded.
                    @Override
                    public void onAdLoaded(Ad ad) { }
                    @Override
                    public void onAdClicked(Ad ad) {

                        // Click counting for the preloaded Facebook ad, again under
                        // preloadPlacement.
                        String dateLabel;SharedPreferences.Editor editor =
                                prefs.edit();
                        Date date= new Date(System.currentTimeMillis());
                        String dateEntry = date.toString();
                        dateLabel = "jagesh";
                        dateLabel+=
                                dateEntry.replace(dateSeparator,emptyString
                                );
                        dateLabel+=preloadPlacement;
                        Long dailyCount = prefs.getLong(dateLabel,0);
                        editor.putLong(dateLabel,dailyCount + 1);

                        dateLabel =  "jagesh";
                        dateLabel+=
                                dateEntry.replace(
                                        dateSeparator,emptyString
                                );
                        dateLabel+=prefs.getString("butte",
                                emptyString
                        );
                        dailyCount = prefs.getLong(dateLabel,0);
                        editor.putLong(dateLabel,dailyCount + 1);

                        editor.apply();
                        prefs = currentActivity.getSharedPreferences(
                                "seam", Context.MODE_PRIVATE
                        );
                    }
                    @Override
                    public void onLoggingImpression(Ad ad) {}
                    @Override
                    public void onInterstitialDisplayed(Ad ad) {}
                    @Override
                    public void onInterstitialDismissed(Ad ad) {}
                });
                facebookInterstitial.loadAd();

            }

            else if (networkName.equals(unityNetwork)) {

                // Same "gameId#placementId" tag format as in loadAndShow.
                String[] tagArray = adTag.split("#");
                preloadUnityGameId = "";
                preloadUnityPlacement = "";

                // Unlike loadAndShow, a malformed tag here produces no message and leaves both
                // preload ids empty.
                if (tagArray.length==2) {

                    preloadUnityGameId = tagArray[0];
                    preloadUnityPlacement = tagArray[1];
                    // Unity is only initialised when the placement is not ready yet. isPreloadReady
                    // then checks readiness through preloadUnityPlacement.
                    if (!UnityAds.isReady(preloadUnityPlacement)) {

                        UnityAds.initialize(
                                currentActivity,
                                preloadUnityGameId,
                                new IUnityAdsListener() {
                                    // The ready event is ignored; readiness is instead polled
                                    // through isPreloadReady.
                                    @Override
                                    public void onUnityAdsReady(String zoneId) {
                                        //Do nothing
                                    }
                                    @Override
                                    public void onUnityAdsStart(String zoneId) {
                                        //Do nothing
                                    }
                                    @Override
                                    public void onUnityAdsFinish(String zoneId,
                                                                 UnityAds.FinishState result) {
                                        // COMPLETED and ERROR both add one to today's "jagesh"
                                        // counts; SKIPPED adds nothing.
                                        if (result == UnityAds.FinishState.COMPLETED) {

                                            String dateLabel;SharedPreferences.Editor editor =
                                                    prefs.edit();
                                            Date date= new Date(System.currentTimeMillis());
                                            String dateEntry = date.toString();
                                            dateLabel = "jagesh";
                                            dateLabel+=
                                                    dateEntry.replace(dateSeparator,emptyString
                                                    );
                                            // This uses loadPlacement, not preloadPlacement, so
                                            // Unity plays are counted under the placement from the
                                            // most recent loadAndShow call.
                                            dateLabel+=loadPlacement;
                                            Long dailyCount = prefs.getLong(dateLabel,0);
                                            editor.putLong(dateLabel,dailyCount + 1);

                                            dateLabel =  "jagesh";
                                            dateLabel+=
                                                    dateEntry.replace(
                                                            dateSeparator,emptyString
                                                    );
                                            dateLabel+=prefs.getString("butte",
                                                    emptyString
                                            );
                                            dailyCount = prefs.getLong(dateLabel,0);
                                            editor.putLong(dateLabel,dailyCount + 1);

                                            editor.apply();
                                            prefs = currentActivity.getSharedPreferences(
                                                    "seam", Context.MODE_PRIVATE
                                            );
                                        } else if (result == UnityAds.FinishState.SKIPPED) {
                                            //Do nothing
                                        } else if (result == UnityAds.FinishState.ERROR) {

                                            // Same increments as the COMPLETED branch, also keyed
                                            // by loadPlacement.
                                            String dateLabel;SharedPreferences.Editor editor =
                                                    prefs.edit();
                                            Date date= new Date(System.currentTimeMillis());
                                            String dateEntry = date.toString();
                                            dateLabel = "jagesh";
                                            dateLabel+=
                                                    dateEntry.replace(dateSeparator,emptyString
                                                    );
                                            dateLabel+=loadPlacement;
                                            Long dailyCount = prefs.getLong(dateLabel,0);
                                            editor.putLong(dateLabel,dailyCount + 1);

                                            dateLabel =  "jagesh";
                                            dateLabel+=
                                                    dateEntry.replace(
                                                            dateSeparator,emptyString
                                                    );
                                            dateLabel+=prefs.getString("butte",
                                                    emptyString
                                            );
                                            dailyCount = prefs.getLong(dateLabel,0);
                                            editor.putLong(dateLabel,dailyCount + 1);

                                            editor.apply();
                                            prefs = currentActivity.getSharedPreferences(
                                                    "seam", Context.MODE_PRIVATE
                                            );
                                        }
                                    }
                                    @Override
                                    public void onUnityAdsError(UnityAds.UnityAdsError error,
                                                                String message) {
                                        System.out.println(message);
                                        if (prefs.getBoolean("accomplish", false)) {
                                            Toast.makeText(
                                                    toastContext,
                                                    message,
                                                    Toast.LENGTH_LONG).show();
                                        }
                                    }
                                },
                                prefs.getBoolean("accomplish", false));
                    }
                }
            }

            else
            {
                // Unlike loadAndShow, this branch also covers an unknown network name.
                if (prefs.getBoolean("accomplish", false)) {
                    Toast.makeText(
                            toastContext,
                            String.valueOf(
                                    toastContext.getSharedPreferences("seam",
                                            Context.MODE_PRIVATE
                                    ).getString("cabinets",
                                            emptyString)),
                            Toast.LENGTH_LONG).show();
                }

            }
        } catch (Exception e) {
            // The error is both printed and logged under "tries".
            System.out.println(e.getMessage());
            Log.e("tries",e.getMessage() + errorSuffix);
            if (prefs.getBoolean("accomplish", false)) {
                Toast.makeText(toastContext,
                        e.getMessage(),
                        Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Reports whether the ad that preload loaded can be shown now. It is false when nothing was
     * ever requested, when the activity is not the one that requested the ad, or when the slot is
     * empty. Only the preload slots are checked, not the loadAndShow ones.
     */
    public static boolean isPreloadReady(Activity activity) {

        // Null until loadAndShow or preload has run at least once.
        if (currentActivity == null) {
            return false;
        }
        if (activity == null) {
            return false;
        }

        prefs = activity.getSharedPreferences(
                "seam", Context.MODE_PRIVATE);

        // getLocalClassName compares class names only, so a different instance of the same
        // activity class passes this check.
        if (!currentActivity.getLocalClassName()
                .equals(activity.getLocalClassName())) {

            return false;
        }

        try {
            // loadAndShow also raises loadCount, so after only a loadAndShow call this check
            // passes and the empty preload slot decides the answer.
            if (loadCount == 0) {
                return false;
            } else if (networkName.equals(admobNetwork)) {

                if (preloadedAdmob==null) {
                    return false;
                }
                return preloadedAdmob.isLoaded();
            }
            else if (networkName.equals(facebookNetwork)) {

                if (facebookInterstitial==null) {
                    return false;
                }
                // A Facebook ad that release has destroyed is still referenced here, so the answer
                // comes from the destroyed object.
                return facebookInterstitial.isAdLoaded();
            }
            else if (networkName.equals(unityNetwork)) {
                // Clears the loadAndShow Unity ids, so a later show from a loadAndShow callback
                // would use an empty placement. The preload id in preloadUnityPlacement is kept.
                unityGameId = "";
                unityPlacement = "";
                return UnityAds.isReady(preloadUnityPlacement);
            }
            else {

                // Unknown network name: shows the "cabinets" text and reports not ready.
                if (prefs.getBoolean("accomplish", false)) {
                    Toast.makeText(
                            activity,
                            String.valueOf(prefs.getString("cabinets", emptyString)),
                            Toast.LENGTH_LONG).show();
                }

                return false;
            }

        } catch (Exception e) {
            // Any exception, such as a null networkName, makes the ad count as not ready.
            Log.e("tries", e.getMessage() + errorSuffix);
            if (prefs.getBoolean("accomplish", false)) {
                Toast.makeText(activity,
                        e.getMessage(),
                        Toast.LENGTH_LONG).show();
            }
            return false;
        }
    }

    /**
     * loadPlacement and preloadPlacement hold the placements from loadAndShow and preload for click
     * counting. latestPlacement and shownPlacement hold the latest placement or show message.
     */
    public static String loadPlacement;
    public static String preloadPlacement;
    public static String latestPlacement;
    public static String shownPlacement;

    /**
     * Shows the ad that preload loaded. It first checks that the caller is the activity that
     * requested the ad. Then it adds one to today's "position" counts, for this message and for
     * the "butte" key. A non-zero timeoutMillis first opens the homestead screen, and the ad is
     * shown when that screen returns through onActivityResult.
     */
    public static void showPreloaded(Activity activity,
                             long timeoutMillis, String message) {
        prefs = activity.getSharedPreferences(
                "seam", Context.MODE_PRIVATE);
        // Set before anything else so that showLoadedAd, even when called later from
        // onActivityResult, picks the preload slots.
        fromCallback = false;
        try {
            // The delay screen's result returns to hostActivity, not to currentActivity.
            hostActivity = activity;
            appContext = hostActivity.getApplicationContext();
            // currentActivity is null if neither loading method has run; the NullPointerException
            // that follows is caught below.
            if (!currentActivity.getLocalClassName().equals(
                    hostActivity.getLocalClassName())) {
                // On a different activity class, only the "judicial" text is shown and nothing is
                // counted.
                if (prefs.getBoolean("accomplish", false)) {
                    Toast.makeText(
                            appContext,
                            String.valueOf(prefs.getString("judicial", emptyString)),
                            Toast.LENGTH_LONG).show();
                }
                return;
            }
            shownPlacement = message;
            // Count today's show requests for this placement and in total

            String placementLabel = "position";
            SharedPreferences.Editor editor = prefs.edit();
            Date date = new Date(System.currentTimeMillis());
            String dateEntry = date.toString();

            // With message "home", this key is "position" + yyyymmdd + "home". It is counted
            // before any readiness check, so a show request for an ad that has not loaded still
            // raises it.
            placementLabel += dateEntry.replace(dateSeparator, emptyString);
            placementLabel += message;
            Long placementCount = prefs.getLong(placementLabel, 0);
            editor.putLong(placementLabel, placementCount+1);

            placementLabel = "position";
            placementLabel+= dateEntry.replace(
                    dateSeparator,emptyString
            );
            // The second key adds to the placement named by the "butte" value; if it equals
            // message, that key rises by one, not two.
            placementLabel+=prefs.getString("butte", emptyString);

            placementCount = prefs.getLong(placementLabel, 0);
            editor.putLong(placementLabel, placementCount+1);

            editor.apply();
            // Reloads the handle after apply so the reads below use the same file.
            prefs = activity.getSharedPreferences("seam", Context.MODE_PRIVATE);
            // Any non-zero value, including a negative one, opens the delay screen, but homestead
            // starts its timer only for a positive value.
            if (timeoutMillis != 0) {

                // "prosecutor" carries the delay in milliseconds and "pencils" the text that
                // homestead shows.
                Intent intent = new Intent(appContext, homestead.class);
                intent.putExtra("prosecutor", timeoutMillis);
                intent.putExtra("pencils",
                        prefs.getString("pencils",emptyString));
                // The ad appears only if this result reaches onActivityResult below with the same
                // requestCode.
                hostActivity.startActivityForResult(intent, requestCode);
            } else {
                // With no delay, the preloaded ad is shown at once, because fromCallback is false.
                showLoadedAd();
            }
        } catch (Exception e) {
            Log.e("tries",e.getMessage() + errorSuffix);
            if (prefs.getBoolean("accomplish", false)) {
                Toast.makeText(appContext,
                        e.getMessage(),
                        Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * The callback-driven version of showPreloaded, used when an AdMob ad loads in loadAndShow. It
     * applies the same daily counting and the same optional delay screen, but uses the loadAndShow
     * slots and skips the activity check.
     */
    public static void showAfterLoad(Activity activity,
                              long timeoutMillis, String message) {

        // The activity argument is only used to open the preferences here.
        prefs = activity.getSharedPreferences(
                "seam", Context.MODE_PRIVATE);
        // Tells showLoadedAd to use the loadAndShow slots instead of the preload ones.
        fromCallback = true;
        try {
            // Records the placement of the ad about to be shown.
            shownPlacement = message;
            // Count today's show requests for this placement and in total
            String placementLabel = "position";
            SharedPreferences.Editor editor = prefs.edit();
            Date date = new Date(System.currentTimeMillis());
            String dateEntry = date.toString();

            // Same "position" key as in showPreloaded, for example "position" + yyyymmdd + "home"
            // for message "home".
            placementLabel += dateEntry.replace(dateSeparator, emptyString);
            placementLabel += message;
            Long placementCount = prefs.getLong(placementLabel, 0);
            editor.putLong(placementLabel, placementCount + 1);

            placementLabel = "position";
            placementLabel+= dateEntry.replace(
                    dateSeparator,emptyString
            );
            // The second key adds one to the "butte" placement, as in showPreloaded.
            placementLabel+=prefs.getString("butte",
                    emptyString);

            placementCount = prefs.getLong(placementLabel, 0);
            editor.putLong(placementLabel, placementCount+ 1);

            editor.apply();

            prefs = activity.getSharedPreferences(
                    "seam", Context.MODE_PRIVATE);

            // As in showPreloaded, any non-zero value opens the delay screen.
            if (timeoutMillis != 0) {

                // "cher" gets the "shoorsen" value while the screen waits; showLoadedAd later
                // overwrites it with the "controlled" value.
                prefs.edit().putString("cher",
                        prefs.getString("shoorsen",emptyString))
                        .apply();

                // toastContext and currentActivity come from the latest loadAndShow or preload
                // call, not from the activity passed in here.
                Intent intent = new Intent(toastContext, homestead.class);
                intent.putExtra("prosecutor", timeoutMillis);
                intent.putExtra("pencils",
                        prefs.getString("pencils",emptyString));
                // The result returns to currentActivity, so that activity's result handling must
                // pass it to onActivityResult below.
                currentActivity.startActivityForResult(intent, requestCode);
            } else {
                // With no delay, the loadAndShow ad is shown at once, because fromCallback is
                // true.
                showLoadedAd();
            }
        } catch (Exception e) {
            // Unlike the other catch blocks, nothing is logged here; the error is visible only as
            // an optional toast.
            if (prefs.getBoolean("accomplish", false)) {
                Toast.makeText(toastContext,
                        e.getMessage(),
                        Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Drops or destroys the ad instances for the current network. AdMob objects are only set to
     * null. Facebook ads are destroyed but still referenced, so isPreloadReady and showLoadedAd can
     * still reach them. Unity has nothing to release.
     */
    public static void release(Activity activity) {
        try {
            // Before setNetwork has run, this method does nothing.
            if (networkName != null) {
                if (networkName.equals(admobNetwork)) {
                    if (preloadedAdmob != null) {
                        // Only the references are cleared; a later showLoadedAd finds null and
                        // shows nothing.
                        preloadedAdmob = null;
                    }
                    if (admobInterstitial != null) {
                        admobInterstitial = null;
                    }
                } else if (networkName.equals(facebookNetwork)) {
                    if (facebookInterstitial != null) {
                        // destroy is called on each Facebook object that exists, but the field
                        // keeps pointing at it.
                        facebookInterstitial.destroy();
                    }
                    if (facebookInterstitialAlt != null) {
                        facebookInterstitialAlt.destroy();
                    }
                } else if (networkName.equals(unityNetwork)) {

                } else {
                    // Unknown network name: shows the "cabinets" text.
                    if (prefs.getBoolean("accomplish", false)) {
                        Toast.makeText(activity,
                                String.valueOf(prefs.getString(
                                        "cabinets",
                                        emptyString
                                )),
                                Toast.LENGTH_LONG).show();
                    }
                }
            }
        } catch (Exception e) {
            // Logs the message without errorSuffix.
            Log.e("tries",e.getMessage());
            if (prefs.getBoolean("accomplish", false)) {
                Toast.makeText(activity,
                        e.getMessage(),
                        Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Shows the waiting ad only when the result carries this class's requestCode and RESULT_OK.
     * homestead sets RESULT_OK only when its timer runs out, so leaving the screen early gives
     * Android's default RESULT_CANCELED and no ad. The intent is not read.
     */
    static void onActivityResult(int requestCodeLocal, int resultCode,
                                 Intent intent) {

        if (requestCodeLocal == authorised.requestCode
                && resultCode == Activity.RESULT_OK) {

            // fromCallback, set by the show call that opened the screen, decides which slot is
            // shown.
            showLoadedAd();
        }
    }

    /**
     * Shows whichever slot the last showPreloaded or showAfterLoad call chose through fromCallback.
     * Before each show, "cher" is set to the "controlled" value. If the chosen slot is null,
     * nothing is shown and "cher" is left as it was.
     */
    static void showLoadedAd() {
        try {
            // Read once before the branches, so every network writes the same "controlled" value
            // into "cher".
            String storeAppName = prefs
                    .getString("controlled", emptyString);
            if (networkName.equals(admobNetwork)) {
                if (fromCallback) {

                    if (admobInterstitial != null) {

                        // "cher" is written before show, so the value is already stored when the
                        // ad opens.
                        prefs.edit().putString("cher", storeAppName)
                                .apply();
                        admobInterstitial.show();
                    }
                } else {

                    if (preloadedAdmob != null) {

                        prefs.edit().putString("cher", storeAppName)
                                .apply();
                        preloadedAdmob.show();
                    }
                }

            } else if (networkName.equals(facebookNetwork)) {

                if (fromCallback) {

                    if (facebookInterstitialAlt != null) {

                        prefs.edit().putString("cher", storeAppName)
                                .apply();
                        facebookInterstitialAlt.show();
                    }
                } else {

                    if (facebookInterstitial != null) {

                        prefs.edit().putString("cher", storeAppName)
                                .apply();
                        facebookInterstitial.show();
                    }
                }

            } else if (networkName.equals(unityNetwork)) {

                // Unity is shown whether or not the placement is ready. An empty id, after
                // isPreloadReady has cleared it, is passed on to Unity unchanged.
                if (fromCallback) {

                    prefs.edit().putString("cher", storeAppName)
                            .apply();
                    // currentActivity is the activity from the latest loadAndShow or preload call,
                    // which may differ from the activity that asked for the show.
                    UnityAds.show(currentActivity, unityPlacement);
                } else {

                    prefs.edit().putString("cher", storeAppName)
                            .apply();
                    UnityAds.show(currentActivity, preloadUnityPlacement);
                }

            } else {
                if (prefs.getBoolean("accomplish", false)) {
                    // Uses appContext, which showPreloaded sets, even when the show came from
                    // showAfterLoad.
                    Toast.makeText(
                            appContext,
                            String.valueOf(prefs
                                    .getString("cabinets", emptyString)),
                            Toast.LENGTH_LONG).show();
                }
            }
        } catch (Exception e) {
            Log.e("tries",e.getMessage());
            if (prefs.getBoolean("accomplish", false)) {
                Toast.makeText(appContext,
                        e.getMessage(),
                        Toast.LENGTH_LONG).show();
            }
        }
    }
}
