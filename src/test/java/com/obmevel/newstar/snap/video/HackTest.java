/*
 * Robolectric tests drive the Hack activity, started with a "phone" extra, by advancing the paused
 * main-looper clock by hand. Each test checks part of what the activity does over time: the text
 * lines it redraws, the dialog it shows at the end, the vibration pattern, and the Phone activity
 * that the dialog's button opens. finish() is the shared step that jumps 15 seconds ahead and
 * returns the dialog, which must be showing.
 */
package com.obmevel.newstar.snap.video;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.Vibrator;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowVibrator;

import java.time.Duration;
import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class HackTest {

    /**
     * JUnit makes a new instance for each test method, so these initializers give every test its
     * own activity, already created, started and resumed by setup().
     */
    private final ActivityController<Hack> controller = Robolectric.buildActivity(Hack.class,
            new Intent().putExtra("phone", "5551234")).setup();
    private final Hack hack = controller.get();
    /**
     * Shadow of the activity's own vibrator service, read later for the pattern it was given or
     * whether it is vibrating.
     */
    private final ShadowVibrator vibrator =
            shadowOf((Vibrator) hack.getSystemService(Context.VIBRATOR_SERVICE));

    private AlertDialog finish() {
        // Delayed main-thread work runs only when the looper is idled, and the tests expect the
        // end dialog to appear within 15 simulated seconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15));
        // If no dialog was shown, the next line throws a NullPointerException, and the cast fails
        // if the latest dialog is not an AlertDialog; either way the test fails.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    @Test
    public void linesHoldEntriesAndAreRedrawnAsItTicks() {
        int[] ids = {R.id.textView1, R.id.textView2, R.id.textView3, R.id.textView4, R.id.textView5, R.id.textView6};
        Set<String> seen = new HashSet<>();
        // Twenty 50 ms steps cover one simulated second, reading six lines per step, so up to 120
        // texts land in the set.
        for (int tick = 0; tick < 20; tick++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            for (int id : ids) {
                String line = ((TextView) hack.findViewById(id)).getText().toString();
                assertTrue(line, line.contains("-ng "));
                seen.add(line);
            }
        }
        // A set size above 1 proves that some line's text changed between steps.
        assertTrue(seen.size() > 1);
        // One second is before the end, so no dialog may exist yet.
        assertTrue(ShadowDialog.getLatestDialog() == null);
    }

    @Test
    public void leavingBeforeTheEndShowsNoDialog() {
        // The activity is destroyed before any time passes, so the work it scheduled for the end
        // must not produce a dialog.
        controller.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15));
        assertTrue(ShadowDialog.getLatestDialog() == null);
    }

    @Test
    public void endVibratesAndShowsTheDialogForTheNumber() throws InterruptedException {
        AlertDialog dialog = finish();
        assertEquals("5551234", shadowOf(dialog).getTitle().toString());
        assertTrue(shadowOf(dialog).getMessage().toString().contains("IMPORTANT WARNING"));
        assertEquals("try again", dialog.getButton(DialogInterface.BUTTON_NEUTRAL).getText().toString());
        // The pattern may not be set yet when finish() returns, so this polls in real time for at
        // most 40 × 50 ms = 2 s and stops as soon as a pattern appears.
        for (int wait = 0; wait < 40 && vibrator.getPattern() == null; wait++) {
            Thread.sleep(50);
        }
        // Pattern read as 0 ms delay, 500 ms on, then 1000 ms off.
        assertArrayEquals(new long[] {0, 500, 1000}, vibrator.getPattern());
    }

    @Test
    public void tryAgainOpensPhoneAndDismissesTheDialog() {
        AlertDialog dialog = finish();
        dialog.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        // Runs the work that the click posted, such as the dismissal and the activity start.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Phone.class.getName(), shadowOf(hack).getNextStartedActivity().getComponent().getClassName());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void withoutVibratorNothingVibratesAndTheDialogShows() throws InterruptedException {
        // Set before finish() so the end sees no vibrator. finish() still asserts that the dialog
        // shows, and the real 200 ms sleep gives any vibration time to start.
        vibrator.setHasVibrator(false);
        finish();
        Thread.sleep(200);
        assertFalse(vibrator.isVibrating());
    }
}
