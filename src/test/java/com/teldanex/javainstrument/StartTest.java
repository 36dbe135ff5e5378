/*
 * Checks that the launcher lists exactly two entries for the package, Gambang then Saron, and that
 * each one opens a screen that shows its own title and stays open.
 */
package com.teldanex.javainstrument;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void eachLauncherEntryOpensItsScreen() throws Exception {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage("com.teldanex.javainstrument");
        List<ResolveInfo> entries = RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(main, 0);
        // Names and titles below are matched by index, so the package manager must return the
        // entries in this order.
        assertEquals(2, entries.size());
        String[] names = {Gambang.class.getName(), Saron.class.getName()};
        String[] titles = {"Gambang", "Saron"};
        for (int i = 0; i < 2; i++) {
            String name = entries.get(i).activityInfo.name;
            assertEquals(names[i], name);
            Intent launch = new Intent(main).setClassName(entries.get(i).activityInfo.packageName, name);
            // asSubclass throws ClassCastException if the listed class is not an Activity, and
            // setup() takes the screen through create, start and resume until it is visible.
            Activity screen = Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class),
                    launch).setup().get();
            assertEquals(titles[i], screen.getTitle().toString());
            // A screen that finished itself during setup would fail here.
            assertFalse(screen.isFinishing());
        }
    }
}
