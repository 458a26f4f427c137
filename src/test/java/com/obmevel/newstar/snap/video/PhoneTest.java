/*
 * Robolectric tests check that Phone is the app's launcher activity and shows its number field,
 * "Start" button and banner. They also check that clicking the button starts Hack, carrying the
 * typed number in the "phone" extra.
 */
package com.obmevel.newstar.snap.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.Button;
import android.widget.EditText;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PhoneTest {

    @Test
    public void launchIntentOpensPhoneWithFieldButtonAndBanner() {
        Context context = RuntimeEnvironment.getApplication();
        // Resolved from the manifest's launcher entry, so this fails if another activity is marked
        // as the launcher.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(Phone.class.getName(), intent.getComponent().getClassName());
        Activity phone = Robolectric.buildActivity(Phone.class, intent).setup().get();
        assertTrue(phone.findViewById(R.id.editText1).isShown());
        assertEquals("Start", ((Button) phone.findViewById(R.id.button1)).getText().toString());
        // isShown is true only if the banner and every ancestor are visible and attached to a
        // window.
        assertTrue(((AdView) phone.findViewById(R.id.adView)).isShown());
    }

    @Test
    public void buttonOpensHackWithTheNumber() {
        // Built without an intent, since the button only needs the typed text.
        Activity phone = Robolectric.buildActivity(Phone.class).setup().get();
        ((EditText) phone.findViewById(R.id.editText1)).setText("5551234");
        phone.findViewById(R.id.button1).performClick();
        // The shadow records started intents instead of launching them, so the intent's target and
        // extras can be checked directly.
        Intent started = shadowOf(phone).getNextStartedActivity();
        assertEquals(Hack.class.getName(), started.getComponent().getClassName());
        assertEquals("5551234", started.getStringExtra("phone"));
    }
}
