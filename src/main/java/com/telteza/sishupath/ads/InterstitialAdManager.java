/*
 * Keeps one full-screen interstitial ad for an activity and replaces it whenever it is closed or
 * not yet ready. reload builds a fresh ad through createAd, stores it in interstitialAd and starts
 * loading it. showAd shows the stored ad only once it has loaded and otherwise reloads. loadAd and
 * isLoaded use the stored ad directly, so reload must run once before either of them is called.
 */
package com.telteza.sishupath.ads;

import android.app.Activity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class InterstitialAdManager {

    private InterstitialAd interstitialAd;

    private Activity activity;

    public InterstitialAdManager(Activity activity) {
        this.activity = activity;
    }


    /**
     * Returns a new, unloaded ad without storing it; only reload puts it into interstitialAd.
     */
    public InterstitialAd createAd() {
        InterstitialAd ad = new InterstitialAd(activity);
        ad.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");
        ad.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                try {
                    System.out.println("===FullScreenAdd====I am in onAdLoaded");

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onAdFailedToLoad(int i) {
                try {
                    System.out.println("===FullScreenAdd====I am in onAdFailed to Load");

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onAdClosed() {
                try {
                    System.out.println("===FullScreenAdd====I am in onAd Closed");

                } catch (Exception e) {
                    e.printStackTrace();
                }
                // load a fresh ad once the shown one is closed
                reload();
            }
        });

        return ad;
    }

    public void showAd() {
        // An ad that is missing or still loading is replaced, so repeated early calls restart the
        // load each time instead of waiting for the current one.
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            interstitialAd.show();
        } else {
            reload();
        }
    }

    public void loadAd() {
        // Tags the request as child-directed and designed for families.
        AdRequest adRequest = new AdRequest.Builder()
                .setRequestAgent("android_studio:ad_template").tagForChildDirectedTreatment(true)
                .setIsDesignedForFamilies(true).build();
        interstitialAd.loadAd(adRequest);
    }

    public boolean isLoaded() {
        return interstitialAd.isLoaded();
    }

    public void reload() {
        interstitialAd = createAd();
        loadAd();
    }


}
