// Stand-in for the Google Mobile Ads SDK (see MobileAds): native ad options, none of which apply here.
package com.google.android.gms.ads.formats;

public class NativeAdOptions {
    public static class Builder {
        public NativeAdOptions build() {
            return new NativeAdOptions();
        }
    }
}
