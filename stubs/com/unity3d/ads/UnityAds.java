/*
 * Stand-in for Unity Ads (ad services are not rebuilt here). Initialising with a game id makes
 * every placement that was asked about through isReady ready, and tells the listener so on the
 * main thread; an empty game id is an error. A show of a ready placement prints one line naming
 * it, then reports start and a completed finish.
 */
package com.unity3d.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.HashSet;
import java.util.Set;

public final class UnityAds {
    public enum FinishState { COMPLETED, SKIPPED, ERROR }

    public enum UnityAdsError { INVALID_ARGUMENT, SHOW_ERROR }

    private static final Set<String> askedPlacements = new HashSet<>();
    private static final Set<String> readyPlacements = new HashSet<>();
    private static IUnityAdsListener listener;

    private UnityAds() {
    }

    public static synchronized boolean isReady(String placementId) {
        // Recording asked ids lets initialize ready them; in Unity Ads, asking never readies a
        // placement.
        askedPlacements.add(placementId);
        return readyPlacements.contains(placementId);
    }

    public static void initialize(Activity activity, final String gameId,
                                  final IUnityAdsListener unityAdsListener, boolean testMode) {
        // testMode is ignored here; Unity Ads serves test ads when it is set.
        listener = unityAdsListener;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (gameId == null || gameId.isEmpty()) {
                    unityAdsListener.onUnityAdsError(UnityAdsError.INVALID_ARGUMENT, "empty game id");
                    return;
                }
                Set<String> nowReady;
                synchronized (UnityAds.class) {
                    nowReady = new HashSet<>(askedPlacements);
                    readyPlacements.addAll(nowReady);
                }
                for (String placementId : nowReady) {
                    unityAdsListener.onUnityAdsReady(placementId);
                }
            }
        });
    }

    public static void show(Activity activity, final String placementId) {
        final IUnityAdsListener showListener = listener;
        final boolean ready = isReady(placementId);
        if (ready) {
            System.out.println("Unity ad shown: " + placementId);
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (showListener == null) {
                    return;
                }
                if (!ready) {
                    showListener.onUnityAdsError(UnityAdsError.SHOW_ERROR, "placement not ready: " + placementId);
                    return;
                }
                showListener.onUnityAdsStart(placementId);
                showListener.onUnityAdsFinish(placementId, FinishState.COMPLETED);
            }
        });
    }
}
