/*
 * Android entry point: starts the libGDX game with this activity as its ads controller, then
 * starts the ads SDK and requests a first interstitial ad. The ad's life runs through
 * mInterstitialAd: a successful load stores it, and a failed load or a shown ad clears it.
 * showInterstitialAd shows the stored ad on the UI thread if there is one, and otherwise starts a
 * new load; either way a short toast appears. Showing clears the field without reloading, so the
 * call after each shown ad finds none and triggers the reload.
 */
package com.lorvanor.monsters.game;

import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * Точка входа Android-версии игры, также отвечает за показ рекламы.
 */
public class AndroidLauncher extends AndroidApplication implements AdsController {
    private static final String INTERSTITIAL_AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000";

    /**
     * Holds the loaded ad. It is null before the first successful load, after a failed load and
     * once the ad has been shown.
     */
    private InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AndroidApplicationConfiguration config = new AndroidApplicationConfiguration();
        // The game receives this activity as its AdsController, so calls from game code come back
        // to the methods below.
        initialize(new CovidGame(this), config);

        // The initialization result is ignored, and the first load below starts without waiting
        // for this listener.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {}
        });

        loadInterstitialAd();
    }

    @Override
    public void loadInterstitialAd() {
        // Для показа рекламы, нужно вызвать loadInterstitialAd()
        AdRequest adRequest = new AdRequest.Builder().build();

        // The load is asynchronous, so mInterstitialAd is still unset when this method returns and
        // is filled in later by onAdLoaded.
        InterstitialAd.load(this, INTERSTITIAL_AD_UNIT_ID, adRequest,
            new InterstitialAdLoadCallback() {

                @Override
                public void onAdLoaded(InterstitialAd interstitialAd) {
                    mInterstitialAd = interstitialAd;

                    // The callback is attached to each newly loaded ad before it can be shown, so
                    // every shown ad clears the field.
                    mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback(){

                        @Override
                        public void onAdDismissedFullScreenContent() {
                            // Вызывается, когда полноэкранный контент был отклонён.
                            Log.d("TAG", "The ad was dismissed.");
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            // Вызывается, когда полноэкранный контент не удалось показать.
                            Log.d("TAG", "The ad failed to show.");
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            // Вызывается при отображении полноэкранного контента.
                            // Ссылка на рекламу сбрасывается в null,
                            // чтобы больше её не показывать.
                            mInterstitialAd = null;
                            Log.d("TAG", "The ad was shown.");
                        }
                    });

                    Log.i("TAG", "onAdLoaded");
                }

                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    // Обрабатывает ошибку.
                    Log.i("TAG", loadAdError.getMessage());
                    // With the field cleared, the next showInterstitialAd call takes the else
                    // branch and requests a new ad.
                    mInterstitialAd = null;
                }
            });
    }

    @Override
    public void showInterstitialAd() {
        // The body runs on the activity's UI thread, where the toast and the ad's show call are
        // made.
        runOnUiThread(() -> {
            // Показ рекламы
            if (mInterstitialAd != null) {
                // onAdShowedFullScreenContent then nulls the field, so each loaded ad is shown at
                // most once.
                mInterstitialAd.show(this);
                Toast.makeText(this, "Good job!", Toast.LENGTH_SHORT).show();
            } else {
                Log.d("TAG", "The interstitial ad wasn't ready yet.");
                // Nothing is shown this time apart from the toast; the load only prepares an ad
                // for a later call.
                loadInterstitialAd();
                Toast.makeText(this, "Good job!!", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
