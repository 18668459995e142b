/*
 * Builds a standard banner ad, requests it, and places it in a RelativeLayout. showBanner creates
 * the AdView and loads it with a request whose child-directed and family tags follow the show
 * flag. It then adds the view to the given layout and pins it with the caller's RelativeLayout
 * rule, centred horizontally. A listener attached last prints failure, open, close and
 * leave-application events to standard output.
 */
package com.telteza.sishupath.ads;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class BannerAds {
    /**
     * position is a RelativeLayout verb such as ALIGN_PARENT_BOTTOM and goes straight to addRule;
     * show sets both audience tags on the request.
     */
    public static void showBanner(Activity activity, RelativeLayout relativeLayout, int position, boolean show){
        final AdView adView = new AdView(activity);
        adView.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");
        adView.setAdSize(AdSize.BANNER);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        adView.setLayoutParams(params);
        AdRequest adRequest = new AdRequest.Builder()
                .setRequestAgent("android_studio:ad_template").tagForChildDirectedTreatment(show).setIsDesignedForFamilies(show).build();
        // Size and unit id are both set just above, so this test passes and the request is sent.
        if (adView.getAdSize() != null || adView.getAdUnitId() != null) {
            adView.loadAd(adRequest);
        }
        try {
            // The view is added before its params are read, because RelativeLayout converts the
            // plain ViewGroup params into RelativeLayout.LayoutParams on add, and the cast below
            // relies on that.
            relativeLayout.addView(adView);
            RelativeLayout.LayoutParams layoutParams =
                    (RelativeLayout.LayoutParams) adView.getLayoutParams();
            layoutParams.addRule(position);
            layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            adView.setLayoutParams(layoutParams);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            adView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                }

                @Override
                public void onAdFailedToLoad(int i) {
                    super.onAdFailedToLoad(i);
                    // The int is the ad library's error code for the failed request.
                    System.out.println("I am onAdFailedToLoad =====    " + i);
                }

                @Override
                public void onAdOpened() {
                    super.onAdOpened();
                    System.out.println("I am onAdOpened ");
                }

                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    System.out.println("I am onAdClosed ");

                }

                @Override
                public void onAdLeftApplication() {
                    super.onAdLeftApplication();
                    System.out.println("I am onAdLeftApplication ");
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
