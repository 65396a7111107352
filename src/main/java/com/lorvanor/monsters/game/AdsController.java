/*
 * Game-side hook for loading, then showing, a full-screen interstitial ad.
 */
package com.lorvanor.monsters.game;

public interface AdsController {
    void loadInterstitialAd();
    void showInterstitialAd();
}
