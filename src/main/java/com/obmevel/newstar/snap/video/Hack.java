/*
 * Shows a screen that, for fifteen seconds, refills six text views about every 50 ms with lines
 * picked at random from a fixed list of command strings. When the time runs out, it vibrates and
 * pops up a dialog titled with the "phone" extra it was started with. onCreate must look up the
 * six views before timers() starts the countdown, because every tick writes to them. The timer
 * field is shared with onDestroy, which cancels the countdown. The dialog's button leads back to
 * Phone.
 */
package com.obmevel.newstar.snap.video;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Vibrator;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.Random;

@SuppressLint("NewApi") public class Hack extends Activity {

    private InterstitialAd interstitial;
    private AdRequest adRequest;
    /**
     * Held so onDestroy can cancel the countdown; only timers() sets it, so onDestroy relies on
     * timers() having run in onCreate.
     */
    private CountDownTimer timer;
    private TextView textView1, textView2, textView3, textView4, textView5, textView6;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hack);
        interstitial = new InterstitialAd(this);
        interstitial.setAdUnitId(getResources().getString(R.string.inter_ad_unit_id));
        adRequest = new AdRequest.Builder().build();
        textView1 = findViewById(R.id.textView1);
        textView2 = findViewById(R.id.textView2);
        textView3 = findViewById(R.id.textView3);
        textView4 = findViewById(R.id.textView4);
        textView5 = findViewById(R.id.textView5);
        textView6 = findViewById(R.id.textView6);
        timers();
    }

    public void timers() {
        // Runs 15000 ms in total with a tick every 50 ms, so roughly 300 ticks refresh the text
        // before onFinish runs once.
        timer = new CountDownTimer(15000, 50) {

            public void onTick(long timeLeft) {
                // Splits the remaining milliseconds into clock parts; for example 12345 ms gives
                // seconds 12, minutes 0 and hours 0.
                int seconds = (int) (timeLeft / 1000) % 60;
                int minutes = (int) ((timeLeft / (1000 * 60)) % 60);
                int hours = (int) ((timeLeft / (1000 * 60 * 60)) % 24);

                String timeCount = String.format(" %02d:%02d", minutes, seconds);

                Random random = new Random();

                String [] commands = {" odump-ng -c (channel) -w (file name) --bssid", "aireplay-ng -1 0 -a (bssid) -h 00:11:22:33:44:55:", "aireplay-ng -1 0 -a (bssid) -h 00:91:22:85:44:99", "aireplay-ng -3 -b (bssid) -h 00:11:22:33:44:55", "aircrack-ng -b (bssid) PASSWORD : *********"};

                // Each of the six draws is independent, so one line can appear in several views at
                // once; nextInt(5) yields an index from 0 to 4.
                String randString = commands[random.nextInt(commands.length)];
                String randString2 = commands[random.nextInt(commands.length)];
                String randString3 = commands[random.nextInt(commands.length)];
                String randString4 = commands[random.nextInt(commands.length)];
                String randString5 = commands[random.nextInt(commands.length)];
                String randString6 = commands[random.nextInt(commands.length)];

                textView1.setText(randString);
                textView2.setText(randString2);
                textView3.setText(randString3);
                textView4.setText(randString4);
                textView5.setText(randString5);
                textView6.setText(randString6);
            }

            public void onFinish() {
                // The vibration runs on its own thread so the 1.5 s sleeps between the three
                // repeats don't block the UI thread, which goes on to build and show the dialog.
                final Vibrator v = (Vibrator) Hack.this.getSystemService(Context.VIBRATOR_SERVICE);
                if(v.hasVibrator()) {
                    // Waits 0 ms, vibrates 500 ms, then pauses 1000 ms; repeat index -1 plays it
                    // once per vibrate call, and the 1500 ms sleep matches the pattern's length so
                    // the three calls run back to back.
                    final long[] pattern = {0, 500, 1000};
                    Thread thread = new Thread() {
                        public void run() {
                            for (int i = 0; i < 3; i++) {
                                v.vibrate(pattern, -1);
                                try {
                                    Thread.sleep(1500);
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    };

                    thread.start();

                }
                Intent intent = getIntent();
                AlertDialog alertDialog = new AlertDialog.Builder(Hack.this).create();
                // Reads the text Phone put under the "phone" key; getExtras() returns null if the
                // activity was started without extras.
                alertDialog.setTitle(intent.getExtras().getString("phone"));
                alertDialog.setMessage(" IMPORTANT WARNING: Excuse me, there is pressure on the program ; or did not enter the numbers correctly  ; Click here to try again");
                // The button opens Phone again and clears this activity and the Phone below it off
                // the back stack, so retries don't pile up.
                alertDialog.setButton(DialogInterface.BUTTON_NEUTRAL, "try again",
                        new DialogInterface.OnClickListener() {
                                public void onClick(final DialogInterface dialog, int which) {
                                        Intent mainIntent = new Intent(Hack.this, Phone.class);
                                        mainIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        Hack.this.startActivity(mainIntent);
                                        dialog.dismiss();
                    }
                });
                alertDialog.show();
            }

        }.start();
    }

    protected void onDestroy() {
        // Cancelling here stops further ticks and keeps onFinish from showing a dialog after the
        // activity is gone.
        timer.cancel();
        super.onDestroy();
    }
}
