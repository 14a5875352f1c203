/*
 * Stand-in for the ad library's ad request, which no registry here serves. It carries nothing:
 * the AdView stand-in loads no ad.
 */
package com.google.android.gms.ads;

public final class AdRequest {

    private AdRequest() {
    }

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
