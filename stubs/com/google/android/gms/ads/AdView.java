/*
 * Stand-in for the ad library's banner view, which no registry here serves. The ad service is not
 * rebuilt: this view only marks, at the banner's size, where the banner goes. It loads and shows
 * no ad.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

public class AdView extends TextView {

    public AdView(Context context) {
        super(context);
        setText("Ad banner");
        setGravity(Gravity.CENTER);
        setTextColor(Color.BLACK);
        setBackgroundColor(Color.rgb(255, 213, 79));
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdSize(AdSize adSize) {
        float density = getResources().getDisplayMetrics().density;
        setMinWidth((int) (adSize.width * density));
        setMinHeight((int) (adSize.height * density));
    }

    public void loadAd(AdRequest adRequest) {
    }
}
