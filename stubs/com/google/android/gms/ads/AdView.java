// Stand-in for Google Mobile Ads' banner AdView, which no registry here serves. The ad service
// is not rebuilt: loadAd serves no ad and only logs that a request came.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

public class AdView extends View {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest request) {
        Log.i("Ads", "Ad request received; no ad is served.");
    }
}
