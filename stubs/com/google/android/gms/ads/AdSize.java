// Stand-in for Google Mobile Ads, which no registry here serves: no banner is drawn, so a size
// carries nothing.
package com.google.android.gms.ads;

import android.content.Context;

public class AdSize {
    /**
     * The width is ignored here, unlike in the library.
     */
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        return new AdSize();
    }
}
