/*
 * Resolves the app's launcher activity through the package manager and builds it in Robolectric.
 * It then runs queued main-looper work and prints the launcher's class name and title, followed by
 * the visible text in its window in depth-first order.
 */
package com.lormelin.anxiety;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/**
 * The README's start command (mvn -q test -Dtest=StartApp): launches the manifest's launcher
 * activity in Robolectric and prints what that screen shows. Not a test: surefire's default
 * includes leave it out of the test run.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        // setPackage limits the query to this app's activities. If the manifest declares no
        // launcher, found.get(0) throws IndexOutOfBoundsException.
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(main, 0);
        Class<? extends Activity> launcher =
                Class.forName(found.get(0).activityInfo.name).asSubclass(Activity.class);
        // Passing the launcher intent makes the activity see the same
        // ACTION_MAIN/CATEGORY_LAUNCHER intent a normal start would give it.
        Activity activity = Robolectric.buildActivity(launcher, main).setup().get();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        StringBuilder out = new StringBuilder("== " + launcher.getName() + ": " + activity.getTitle() + "\n");
        print(activity.getWindow().getDecorView(), out);
        System.out.print(out);
    }

    /**
     * A view that is not VISIBLE is skipped together with its whole subtree. An empty TextView
     * prints nothing, but its children, if it is a group, are still visited.
     */
    private static void print(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) print(group.getChildAt(i), out);
        }
    }
}
