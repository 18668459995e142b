// Stand-in for the Google Mobile Ads SDK (see com.google.android.gms.ads.MobileAds): a native ad,
// with no content here.
package com.google.android.gms.ads.formats;

public class UnifiedNativeAd {
    /** Frees the ad; this stand-in holds nothing to free. */
    public void destroy() {
    }

    public interface OnUnifiedNativeAdLoadedListener {
        void onUnifiedNativeAdLoaded(UnifiedNativeAd ad);
    }
}
