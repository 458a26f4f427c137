/*
 * Collects a number typed by the user and, on a button press, starts Hack with it under the
 * "phone" extra while requesting an interstitial ad. A banner ad loads once when the screen is
 * created, and the same AdRequest is reused for each interstitial load.
 */
package com.obmevel.newstar.snap.video;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class Phone extends Activity {

    private Button button1;
    private EditText phone;
    private InterstitialAd interstitial;
    private AdRequest adRequest;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.phone);
        interstitial = new InterstitialAd(this);
        interstitial.setAdUnitId(getResources().getString(R.string.inter_ad_unit_id));
        AdView mAdView = findViewById(R.id.adView);
        adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        button1 = findViewById(R.id.button1);
        phone = findViewById(R.id.editText1);
        button1.setOnClickListener(new View.OnClickListener() {
             @Override
             public void onClick(View v) {
                 // The listener is set on each click right after loadAd, so the ad shows whenever
                 // loading completes, which may be after Hack has opened; each click replaces the
                 // earlier listener.
                 interstitial.loadAd(adRequest);
                 interstitial.setAdListener(new AdListener() {
                     @Override
                     public void onAdLoaded() {
                         interstitial.show();
                     }
                 });
                 Intent mainIntent = new Intent(Phone.this, Hack.class);
                 // Passes the text as typed with no check, so an empty field gives Hack an empty
                 // dialog title.
                 mainIntent.putExtra("phone", phone.getText().toString());
                 Phone.this.startActivity(mainIntent);
             }
        });
    }
}
