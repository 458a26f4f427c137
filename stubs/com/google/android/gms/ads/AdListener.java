// Stand-in for Google's Mobile Ads SDK: told when an ad has loaded.
package com.google.android.gms.ads;

public class AdListener {
    public void onAdLoaded() {
    }
}
