/*
 * A test with no assertions that boots whichever activity the manifest names as the launcher. It
 * then walks that activity's content view tree depth first, printing each view that has an id.
 */
package com.obmevel.newstar.snap.video;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Starts the app as its host does, by the launcher activity, and prints what its screen shows. */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // The class name comes from the launch intent's component; asSubclass throws a
        // ClassCastException if that class is not an Activity.
        Class<? extends Activity> launcher =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        print(Robolectric.buildActivity(launcher, intent).setup().get().findViewById(android.R.id.content));
    }

    private static void print(View view) {
        // Views without an id carry View.NO_ID, which is -1, so they are skipped; their children
        // are still visited below.
        if (view.getId() > 0) {
            String name = view.getResources().getResourceEntryName(view.getId());
            String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
            // Prints, for example, the entry name, then the simple class name, then the quoted
            // text for TextView subclasses such as buttons and edit fields.
            System.out.println(name + " " + view.getClass().getSimpleName() + text);
        }
        // Recursing in child order prints each parent before its children, in layout order.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
