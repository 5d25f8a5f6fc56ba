/*
 * Robolectric tests for the breathing screen. The screen runs a shrink/grow cycle on the shape
 * image, timed from inhale, exhale and pause seconds kept in the default shared preferences. The
 * tests also cover stopping the cycle by tapping the shape, holding it while the screen is
 * stopped, the settings panel with its four seek bars, the theme, shape and background buttons,
 * and the views hidden in landscape. Tests write preferences with commit() before opening the
 * screen, because the screen reads them when it is created. The cycle tests wait on the wall clock
 * with Thread.sleep, and helpers run the main looper and read the scale that each animation
 * applies.
 */
package com.lormelin.anxiety.Breathe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Matrix;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.RotateDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.Surface;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import resources.R;

@RunWith(RobolectricTestRunner.class)
public class BreatheMainActivityTest {

    /**
     * The same default preference store the screen reads and writes, so tests use it both to set
     * up stored choices and to check what was saved.
     */
    private static SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    private static BreatheMainActivity open() {
        // setup() takes the screen through create, start and resume, so the stored preferences
        // have already been applied when this returns.
        return Robolectric.buildActivity(BreatheMainActivity.class).setup().get();
    }

    private static void click(BreatheMainActivity a, int id) {
        // performClick returns true only when a click listener ran, so this fails the test if the
        // view has no click handler.
        assertTrue(a.findViewById(id).performClick());
    }

    private static int vis(BreatheMainActivity a, int id) {
        return a.findViewById(id).getVisibility();
    }

    private static int color(int id) {
        // Resolves a color resource to its ARGB int, the form used by color filters and text
        // colors.
        return ContextCompat.getColor(RuntimeEnvironment.getApplication(), id);
    }

    private static void assertTint(int colorId, Drawable d) {
        // The tint is expected as an SRC_ATOP color filter of the resolved color; any other mode
        // or color fails the equality check.
        assertEquals(new PorterDuffColorFilter(color(colorId), PorterDuff.Mode.SRC_ATOP), d.getColorFilter());
    }

    private static int shownRes(BreatheMainActivity a, int id) {
        // Robolectric's drawable shadow keeps the resource id the drawable was loaded from, so a
        // shown image can be compared with an R.drawable id.
        return shadowOf(((ImageView) a.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    /** Runs the main looper until the shape carries an animation other than {@code old}. */
    private static Animation nextAnimation(ImageView image, Animation old) throws InterruptedException {
        // Polls for up to 8 seconds. Each pass runs whatever the main looper has ready, returns
        // the first animation that is present and is not old, and otherwise sleeps 10 ms before
        // the next pass.
        long end = System.currentTimeMillis() + 8000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (image.getAnimation() != null && image.getAnimation() != old) return image.getAnimation();
            Thread.sleep(10);
        }
        throw new AssertionError("no animation");
    }

    /** The x scale the animation gives at its start and at its end, once it has been drawn. */
    private static float[] scales(Animation anim) {
        // The animation must already have started; its start time is then moved to now, so the
        // transformation at now is its first frame and at now plus its duration is its last.
        assertTrue(anim.hasStarted());
        long now = SystemClock.uptimeMillis();
        anim.setStartTime(now);
        Transformation t = new Transformation();
        float[] m = new float[9];
        anim.getTransformation(now, t);
        t.getMatrix().getValues(m);
        // Only the x scale is read from the matrix. For the shrink in the cycle test this gives
        // {1.0, 0.2}.
        float from = m[Matrix.MSCALE_X];
        anim.getTransformation(now + anim.getDuration(), t);
        t.getMatrix().getValues(m);
        return new float[] {from, m[Matrix.MSCALE_X]};
    }

    @Test
    public void startRunsTheCycleOnStoredTimesAndTappingTheShapeStopsIt() throws Exception {
        // Inhale 2 s, exhale 1 s, no pause after inhaling and 1 s after exhaling. The cycle opens
        // with a 1000 ms shrink (the exhale) and then a 2000 ms grow (the inhale).
        prefs().edit().putInt("inhaletime", 2).putInt("exhaletime", 1).putInt("inhaledpause", 0)
                .putInt("exhaledpause", 1).commit();
        BreatheMainActivity a = open();
        ImageView image = a.findViewById(R.id.breathingimage);

        long start = System.currentTimeMillis();
        click(a, R.id.startbutton);
        // The controls are hidden as soon as the cycle starts.
        assertEquals(View.INVISIBLE, vis(a, R.id.controls));
        Animation shrink = nextAnimation(image, null);
        assertEquals(1000, shrink.getDuration());
        float[] s = scales(shrink);
        assertEquals(1.0f, s[0], 0.01f);
        assertEquals(0.2f, s[1], 0.01f);

        // The grow waits for the exhale and its pause: 1 + 1 seconds.
        Animation grow = nextAnimation(image, shrink);
        // The grow arrives no sooner than 2000 ms after the start: 1 s of exhale plus the 1 s
        // exhaled pause.
        assertTrue(System.currentTimeMillis() - start >= 2000);
        assertEquals(2000, grow.getDuration());
        s = scales(grow);
        assertEquals(0.2f, s[0], 0.01f);
        assertEquals(1.0f, s[1], 0.01f);

        // Tapping the shape stops the cycle, brings the controls back and clears the running
        // animation.
        click(a, R.id.breathingimage);
        assertEquals(View.VISIBLE, vis(a, R.id.controls));
        assertNull(image.getAnimation());
        // The next shrink was due 4 seconds after the start; the stopped timers stay quiet.
        Thread.sleep(Math.max(0, start + 4500 - System.currentTimeMillis()));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(image.getAnimation());

        // The start button still works after a stop.
        click(a, R.id.startbutton);
        // A new start opens again with the 1000 ms shrink; the tap after it stops the cycle before
        // the test ends.
        assertEquals(1000, nextAnimation(image, null).getDuration());
        click(a, R.id.breathingimage);
    }

    @Test
    public void leavingTheScreenHoldsTheCycleUntilItComesBack() throws Exception {
        // Inhale and exhale are both 1 s here, so the grow that is held back later runs for 1000
        // ms.
        prefs().edit().putInt("inhaletime", 1).putInt("exhaletime", 1).commit();
        ActivityController<BreatheMainActivity> screen = Robolectric.buildActivity(BreatheMainActivity.class).setup();
        BreatheMainActivity a = screen.get();
        ImageView image = a.findViewById(R.id.breathingimage);
        click(a, R.id.startbutton);
        Animation shrink = nextAnimation(image, null);
        // Pauses and stops the screen while the first shrink is running.
        screen.pause().stop();
        // The grow was due a second after the start.
        Thread.sleep(1500);
        shadowOf(Looper.getMainLooper()).idle();
        // After 1.5 s and a looper pass, the shrink is still the attached animation, so the cycle
        // did not advance while the screen was stopped.
        assertSame(shrink, image.getAnimation());
        // Once restarted and resumed, the cycle carries on with the grow it was holding.
        screen.restart().resume();
        assertEquals(1000, nextAnimation(image, shrink).getDuration());
        click(a, R.id.breathingimage);
    }

    @Test
    public void settingsSaveCancelAndReset() {
        BreatheMainActivity a = open();
        // Seek bar progress is one less than the stored seconds for inhale and exhale (4 saves 5,
        // 5 saves 6), but equals the stored seconds for the two pauses (2 saves 2, 1 saves 1).
        SeekBar inhale = a.findViewById(R.id.inhaleseekbar), exhale = a.findViewById(R.id.exhaleseekbar);
        SeekBar inPause = a.findViewById(R.id.inhalepauseseekbar), outPause = a.findViewById(R.id.exhalepauseseekbar);

        // Opening settings hides the start and shape buttons; saving hides the panel and shows the
        // start and background buttons again.
        click(a, R.id.settingsbutton);
        assertEquals(View.VISIBLE, vis(a, R.id.settingslayout));
        assertEquals(View.INVISIBLE, vis(a, R.id.startbutton));
        assertEquals(View.INVISIBLE, vis(a, R.id.shape));
        inhale.setProgress(4);
        exhale.setProgress(5);
        inPause.setProgress(2);
        outPause.setProgress(1);
        click(a, R.id.savebutton);
        assertEquals(View.INVISIBLE, vis(a, R.id.settingslayout));
        assertEquals(View.VISIBLE, vis(a, R.id.startbutton));
        assertEquals(View.VISIBLE, vis(a, R.id.backgroundbutton));
        assertEquals(5, prefs().getInt("inhaletime", 0));
        assertEquals(6, prefs().getInt("exhaletime", 0));
        assertEquals(2, prefs().getInt("inhaledpause", 0));
        assertEquals(1, prefs().getInt("exhaledpause", 0));

        click(a, R.id.settingsbutton);
        inhale.setProgress(0);
        outPause.setProgress(7);
        // Cancel puts the bars back to the last saved positions (4 and 1) and leaves the stored
        // times unchanged.
        click(a, R.id.cancelbutton);
        assertEquals(View.INVISIBLE, vis(a, R.id.settingslayout));
        assertEquals(4, inhale.getProgress());
        assertEquals(1, outPause.getProgress());
        assertEquals(5, prefs().getInt("inhaletime", 0));

        click(a, R.id.settingsbutton);
        // Reset only moves the bars; the defaults of 3, 3, 0 and 0 are stored when Save is
        // pressed.
        click(a, R.id.resetbutton);
        click(a, R.id.savebutton);
        assertEquals(3, prefs().getInt("inhaletime", 0));
        assertEquals(3, prefs().getInt("exhaletime", 0));
        assertEquals(0, prefs().getInt("inhaledpause", -1));
        assertEquals(0, prefs().getInt("exhaledpause", -1));
    }

    @Test
    public void themeShapeBackgroundAndInfoButtons() {
        BreatheMainActivity a = open();
        ImageView image = a.findViewById(R.id.breathingimage);
        TextView info1 = a.findViewById(R.id.infotext1);
        int[] infos = {R.id.infotext1, R.id.infotext2, R.id.infotext3, R.id.infotext4, R.id.infotext5, R.id.infotext6};

        // First visit: the info texts show by themselves, in the theme every button reads by default.
        for (int id : infos) assertEquals(View.VISIBLE, vis(a, id));
        // After the first visit the first-launch flag is stored as false, and the shape is tinted
        // with theme 3 when no theme is stored.
        assertFalse(prefs().getBoolean("breathefirstlaunch", true));
        assertTint(R.color.theme3Color, image.getDrawable());
        // The info toggle hides and shows all six info texts together.
        click(a, R.id.infotoggle);
        for (int id : infos) assertEquals(View.INVISIBLE, vis(a, id));
        click(a, R.id.infotoggle);
        for (int id : infos) assertEquals(View.VISIBLE, vis(a, id));

        // The theme button moves from 3 to 4, stores the new value, and retints both the shape and
        // the settings button.
        click(a, R.id.theme);
        assertEquals(4, prefs().getInt("theme", -1));
        assertTint(R.color.theme4Color, image.getDrawable());
        assertTint(R.color.theme4Color, ((ImageView) a.findViewById(R.id.settingsbutton)).getDrawable());

        // With nothing stored shape 0 is shown, and the first press moves on to shape 1.
        click(a, R.id.shape);
        assertEquals(1, prefs().getInt("shape", -1));
        assertEquals(R.drawable.shape1_image, shownRes(a, R.id.breathingimage));
        assertEquals(R.drawable.shape1_icon, shownRes(a, R.id.shape));
        assertTint(R.color.theme4Color, image.getDrawable());

        // The first press stores whitebackground as false, so the default is a light background.
        // Each press swaps the background color and the info text color between dark and light.
        click(a, R.id.backgroundbutton);
        assertFalse(prefs().getBoolean("whitebackground", true));
        assertEquals(color(R.color.darkColor), ((ColorDrawable) a.findViewById(R.id.activity_breathe_main).getBackground()).getColor());
        assertEquals(color(R.color.lightColor), info1.getCurrentTextColor());
        click(a, R.id.backgroundbutton);
        assertTrue(prefs().getBoolean("whitebackground", false));
        assertEquals(color(R.color.lightColor), ((ColorDrawable) a.findViewById(R.id.activity_breathe_main).getBackground()).getColor());
        assertEquals(color(R.color.darkColor), info1.getCurrentTextColor());
    }

    @Test
    public void storedChoicesComeBackOnTheNextVisit() {
        // Stored choices for a returning user: no first launch, shape 3, theme 7, dark background,
        // inhale 5, exhale 4, pauses 2 and 1.
        prefs().edit().putBoolean("breathefirstlaunch", false).putInt("shape", 3).putInt("theme", 7)
                .putBoolean("whitebackground", false).putInt("inhaletime", 5).putInt("exhaletime", 4)
                .putInt("inhaledpause", 2).putInt("exhaledpause", 1).commit();
        BreatheMainActivity a = open();
        ImageView image = a.findViewById(R.id.breathingimage);

        // With the first-launch flag already false, the info texts stay hidden.
        assertEquals(View.INVISIBLE, vis(a, R.id.infotext1));
        // Shape 3 is loaded as a RotateDrawable.
        assertTrue(image.getDrawable() instanceof RotateDrawable);
        assertTint(R.color.theme7Color, image.getDrawable());
        assertEquals(color(R.color.darkColor), ((ColorDrawable) a.findViewById(R.id.activity_breathe_main).getBackground()).getColor());
        assertEquals(color(R.color.lightColor), ((TextView) a.findViewById(R.id.inhalelabel)).getCurrentTextColor());
        // The seek bars are set from the stored seconds by the same mapping the save uses: inhale
        // 5 gives 4, exhale 4 gives 3, and the pauses are unchanged.
        assertEquals(4, ((SeekBar) a.findViewById(R.id.inhaleseekbar)).getProgress());
        assertEquals(3, ((SeekBar) a.findViewById(R.id.exhaleseekbar)).getProgress());
        assertEquals(2, ((SeekBar) a.findViewById(R.id.inhalepauseseekbar)).getProgress());
        assertEquals(1, ((SeekBar) a.findViewById(R.id.exhalepauseseekbar)).getProgress());

        // Shape 3 wraps to 0 and keeps the stored theme.
        click(a, R.id.shape);
        // Moving past shape 3 wraps to shape 0, which is stored, and the stored theme tint is
        // kept.
        assertEquals(0, prefs().getInt("shape", -1));
        assertEquals(R.drawable.shape0_image, shownRes(a, R.id.breathingimage));
        assertTint(R.color.theme7Color, image.getDrawable());
    }

    @Test
    public void themeTwelveFollowsTheBackgroundAndThenWrapsToZero() {
        prefs().edit().putInt("theme", 11).commit();
        BreatheMainActivity a = open();
        ImageView image = a.findViewById(R.id.breathingimage);

        // Theme 12 has no color of its own: its tint is the dark color on the default light
        // background and the light color after switching to the dark background.
        click(a, R.id.theme);
        assertEquals(12, prefs().getInt("theme", -1));
        assertTint(R.color.darkColor, image.getDrawable());
        click(a, R.id.backgroundbutton);
        assertTint(R.color.lightColor, image.getDrawable());
        // The settings panel opens with dark text on its light buttons.
        click(a, R.id.settingsbutton);
        assertEquals(color(R.color.darkColor), ((TextView) a.findViewById(R.id.savebutton)).getCurrentTextColor());
        click(a, R.id.cancelbutton);
        // Pressing the theme button again moves past 12 and wraps to 0, whose tint is theme0Color.
        click(a, R.id.theme);
        assertEquals(0, prefs().getInt("theme", -1));
        assertTint(R.color.theme0Color, image.getDrawable());
    }

    @Test
    public void landscapeKeepsTheBackgroundButtonAndSixthInfoLineHidden() {
        WindowManager wm = (WindowManager) RuntimeEnvironment.getApplication().getSystemService(
                android.content.Context.WINDOW_SERVICE);
        // Rotating the display before the screen opens makes it start in landscape.
        shadowOf(wm.getDefaultDisplay()).setRotation(Surface.ROTATION_90);
        BreatheMainActivity a = open();

        // In landscape the fifth info line shows while the sixth info line and the background
        // button stay hidden.
        assertEquals(View.VISIBLE, vis(a, R.id.infotext5));
        assertEquals(View.INVISIBLE, vis(a, R.id.infotext6));
        assertEquals(View.INVISIBLE, vis(a, R.id.backgroundbutton));
        // Opening settings and then cancelling must not bring the sixth info line or the
        // background button back in landscape.
        click(a, R.id.settingsbutton);
        click(a, R.id.cancelbutton);
        assertEquals(View.VISIBLE, vis(a, R.id.infotext5));
        assertEquals(View.INVISIBLE, vis(a, R.id.infotext6));
        assertEquals(View.INVISIBLE, vis(a, R.id.backgroundbutton));

        Configuration portrait = new Configuration(a.getResources().getConfiguration());
        portrait.orientation = Configuration.ORIENTATION_PORTRAIT;
        // Passing a portrait configuration straight to the screen shows the sixth info line and
        // the background button again.
        a.onConfigurationChanged(portrait);
        assertEquals(View.VISIBLE, vis(a, R.id.infotext6));
        assertEquals(View.VISIBLE, vis(a, R.id.backgroundbutton));
    }
}
