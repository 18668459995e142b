// Stand-in for the Google Mobile Ads SDK, which no registry here serves (see README). There is no ad
// network: every load answers its listener with the no-fill code, unless a test's own call to
// setTestFill(true) makes loads fill.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class MobileAds {
    private static boolean fill;

    public static void initialize(Context context, String applicationCode) {
    }

    /**
     * For tests only: true makes every later load fill, false (the default) leaves it unfilled.
     */
    public static void setTestFill(boolean fill) {
        MobileAds.fill = fill;
    }

    /**
     * Answers a load later on the main thread, as a network answer would come: onAdLoaded when
     * loads fill, otherwise onAdFailedToLoad with the no-fill code.
     */
    static void answerLoad(final AdListener answer) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (fill) {
                    answer.onAdLoaded();
                } else {
                    answer.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
                }
            }
        });
    }
}
