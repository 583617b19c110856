/*
 * Launches MainActivity under Robolectric and prints its title and view tree, one line per view,
 * indented two spaces per level. Each line shows the id's resource name, any TextView text, and a
 * hidden marker for views that are not shown.
 */
package com.calteto.cerradofm.app;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calteto.cerradofm.app.ui.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The start: Robolectric, the Android host, launches the launcher screen; this prints what it shows. */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void start() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        System.out.println("Screen: " + activity.getTitle());
        print(activity.findViewById(android.R.id.content), "");
    }

    static void print(View view, String indent) {
        // Views without a positive id are printed with no name, since getResourceEntryName would
        // fail for them.
        String id = view.getId() > 0 ? " " + view.getResources().getResourceEntryName(view.getId()) : "";
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        System.out.println(indent + view.getClass().getSimpleName() + id + text + (view.isShown() ? "" : " (hidden)"));
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            print(((ViewGroup) view).getChildAt(i), indent + "  ");
        }
    }
}
