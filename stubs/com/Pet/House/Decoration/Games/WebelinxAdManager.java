package com.Pet.House.Decoration.Games;

import android.content.Context;

/**
 * Stand-in for the ad service's manager. No ad network is here: nothing loads, and the show calls
 * answer that no ad was shown, so the splash screen goes straight on to the game.
 */
public class WebelinxAdManager {

    public static boolean inApp = false;

    private static WebelinxAdManager instance;

    public WebelinxAdManager(Context context) {
        instance = this;
    }

    public WebelinxAdManager(Context context, boolean loadAds) {
        instance = this;
    }

    public static WebelinxAdManager getInstance() {
        return instance;
    }

    public void setAdManagerListener(AdManagerListener listener) {
    }

    public void loadBackToAppAd() {
    }

    public boolean showStartAd() {
        return false;
    }

    public boolean showBackToAppAd() {
        return false;
    }

    public interface AdManagerListener {
        void onBannerClicked();

        void onInterstitialShow(String adType);

        void onInterstitialClose(String adType);

        void onNativeClicked();
    }
}
