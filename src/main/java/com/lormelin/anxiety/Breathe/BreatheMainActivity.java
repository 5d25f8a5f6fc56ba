/*
 * Runs a paced-breathing screen: an image shrinks and grows on a repeating schedule built from
 * four saved durations, and the user can restyle the screen and edit those durations. onCreate
 * reads SharedPreferences for shape, theme, background colour and timings, applies them, and wires
 * every button; the shape, theme and background buttons save their choice and re-tint the views
 * through setShape and applyTheme. The start button builds two scale animations and calls
 * startBreathing, which hides the controls and drives the animations from two java.util.Timer
 * objects whose tasks post to the main thread; tapping the image calls stopBreathing to cancel
 * them. The settings panel edits the durations on seek bars, and the fields inhaleTime,
 * exhaleTime, inhalePause and exhalePause are shared between that panel and startBreathing. The
 * visibility of controlsLayout doubles as the running flag that onRestart reads after onStop has
 * cancelled the timers.
 */
package com.lormelin.anxiety.Breathe;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.Surface;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.lormelin.anxiety.MainActivity;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Timer;
import java.util.TimerTask;

import app.resources.ItemIds;
import common.LayoutIds;
import app.resources.StudyTracker;
import app.resources.ValueIds;
import common.ViewIds;

public class BreatheMainActivity extends AppCompatActivity {
    /**
     * Created while the activity is constructed on the main thread, so a Handler built with no
     * arguments is bound to the main looper; the timer tasks post through it because views may
     * only be changed from the main thread, while Timer runs its tasks on its own background
     * thread.
     */
    private Handler uiHandler = new Handler();
    /**
     * Both tasks are rebuilt by every startBreathing call, because a TimerTask that has been
     * scheduled on a Timer cannot be scheduled again.
     */
    private TimerTask shrinkTask;
    private TimerTask growTask;
    private FirebaseAnalytics analytics;

    ImageButton infoToggleButton, themeButton, shapeButton, backgroundButton;
    ImageButton settingsButton;
    ImageView breathingImage;
    TextView infoText1, infoText2, infoText3, infoText4, infoText5, infoText6;
    TextView inhaleLabel, exhaleLabel, inhalePauseLabel, exhalePauseLabel;
    /**
     * Boxed Booleans, so each must be assigned before it is read or unboxing throws; onCreate sets
     * landscape during orientation detection and infoVisible before the listeners that read them
     * can run.
     */
    Boolean infoVisible, landscape;
    /**
     * Set by the first press of the start button, so startBreathing must not be reached before
     * that press; later sessions reuse the same two objects.
     */
    Animation growAnimation;
    Animation shrinkAnimation;
    RelativeLayout controlsLayout;
    LinearLayout settingsLayout;
    FrameLayout backgroundLayout;
    SeekBar inhalePauseSeekBar, exhalePauseSeekBar, inhaleSeekBar, exhaleSeekBar;
    Button cancelButton, saveButton, resetButton, startButton;
    /**
     * Durations in whole seconds: inhaleTime and exhaleTime are at least 1 when they come from the
     * seek bars (progress plus one), and the two pauses may be 0.
     */
    int inhaleTime, exhaleTime, inhalePause, exhalePause;
    /**
     * breathTimer runs the shrink task and exhaleTimer the grow task; both are replaced by new
     * Timer objects each session, since a cancelled Timer accepts no more tasks.
     */
    private Timer breathTimer;
    private Timer exhaleTimer;

    /**
     * Starts one breathing session that repeats until stopBreathing or onStop cancels the timers;
     * growAnimation and shrinkAnimation must already exist and the four duration fields must hold
     * the values to use.
     */
    private void startBreathing() {
        //Set animation lengths based on input
        growAnimation.setDuration(inhaleTime * 1000);
        shrinkAnimation.setDuration(exhaleTime * 1000);
        // Fill-after keeps the image at the end scale of the last animation, so it stays small
        // through the exhale pause and large through the inhale pause instead of snapping back to
        // its layout size.
        growAnimation.setFillAfter(true);
        shrinkAnimation.setFillAfter(true);
        // Hiding the controls also marks a session as running, which onRestart checks when the
        // screen comes back.
        controlsLayout.setVisibility(View.INVISIBLE);
        // While a session runs, tapping the image ends it; this listener stays attached after the
        // session ends, and a later tap calls stopBreathing again.
        breathingImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stopBreathing();
            }
        });
        // New timers are needed every time, because stopBreathing and onStop cancel the previous
        // ones and a cancelled Timer cannot schedule anything.
        breathTimer = new Timer();
        exhaleTimer = new Timer();

        // Runs on the timer thread, so it only posts the animation start to the main thread
        // through uiHandler.
        shrinkTask = new TimerTask() {
            public void run() {
                uiHandler.post(new Runnable() {
                    public void run() {
                        breathingImage.startAnimation(shrinkAnimation);
                    }
                });
            }

        };
        // Same pattern as the shrink task, starting the grow animation on the main thread.
        growTask = new TimerTask() {
            public void run() {
                uiHandler.post(new Runnable() {
                    public void run() {
                        breathingImage.startAnimation(growAnimation);
                    }
                });
            }
        };

        // One full cycle in milliseconds. Example: inhale 4, exhale 5, inhale pause 2, exhale
        // pause 1 gives (4 + 5 + 2 + 1) * 1000 = 12000.
        int breathLength = (inhaleTime + exhaleTime + inhalePause + exhalePause) * 1000;

        // The cycle begins with the exhale: the image shrinks from full size right away and again
        // every breathLength. In the 4/5/2/1 example it shrinks over 0–5000 ms and then holds
        // small.
        breathTimer.scheduleAtFixedRate(shrinkTask, 0, breathLength);
        // Growing starts once the exhale and its pause are over. In the 4/5/2/1 example it starts
        // at (5 + 1) * 1000 = 6000 ms, grows until 10000 ms, holds large for the 2-second inhale
        // pause, and the next shrink begins at 12000 ms.
        exhaleTimer.scheduleAtFixedRate(growTask, (exhaleTime+exhalePause) * 1000, breathLength);
    }

    /**
     * Ends a session started by startBreathing; both timers must have been created, so it is only
     * reached after a start.
     */
    private void stopBreathing() {
        controlsLayout.setVisibility(View.VISIBLE);
        // cancel stops further runs, and purge then drops the cancelled tasks from each timer's
        // queue.
        breathTimer.cancel();
        breathTimer.purge();
        exhaleTimer.cancel();
        exhaleTimer.purge();
        // Clearing the animation removes the held fill-after scale, so the image returns to its
        // layout size.
        breathingImage.clearAnimation();
        // Replaces the start button's listener: from here on a press logs the Firebase "Breathe"
        // event and reuses the animation objects built by the first press, rather than logging to
        // the study tracker and building new ones.
        startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                analytics.logEvent("Breathe", null);
                startBreathing();
            }
        });
    }

    /**
     * Shows shape 0 to 3 in both the breathing image and the shape button; any other value leaves
     * both images as they are. Because it puts a fresh drawable into the breathing image, any tint
     * from applyTheme is lost there until applyTheme runs again, which is why callers apply the
     * theme after it.
     */
    public void setShape(int shape) {
        switch (shape) {
            case 0:
                breathingImage.setImageDrawable(ContextCompat.getDrawable(BreatheMainActivity.this, ItemIds.shape0Image));
                shapeButton.setImageDrawable(ContextCompat.getDrawable(BreatheMainActivity.this, ItemIds.shape0Icon));
                break;
            case 1:
                breathingImage.setImageDrawable(ContextCompat.getDrawable(BreatheMainActivity.this, ItemIds.shape1Image));
                shapeButton.setImageDrawable(ContextCompat.getDrawable(BreatheMainActivity.this, ItemIds.shape1Icon));
                break;
            case 2:
                breathingImage.setImageDrawable(ContextCompat.getDrawable(BreatheMainActivity.this, ItemIds.shape2Image));
                shapeButton.setImageDrawable(ContextCompat.getDrawable(BreatheMainActivity.this, ItemIds.shape2Icon));
                break;
            case 3:
                breathingImage.setImageDrawable(ContextCompat.getDrawable(BreatheMainActivity.this, ItemIds.shape3Image));
                shapeButton.setImageDrawable(ContextCompat.getDrawable(BreatheMainActivity.this, ItemIds.shape3Icon));
                break;

        }
    }

    /**
     * Tints the four top-row icons, the breathing image and the background button with SRC_ATOP,
     * which keeps each drawable's alpha but paints its visible pixels in the theme colour, and
     * tints the cancel, reset and save button backgrounds the same way. Themes 0 to 11 each use
     * one fixed colour resource; theme 12 follows the background setting; any other value changes
     * nothing.
     */
    public void applyTheme(int theme) {
        // The drawables are fetched once, before the branch, so every branch tints the objects the
        // views are currently showing; a drawable set afterwards by setShape is not covered.
        Drawable icon1 = infoToggleButton.getDrawable();
        Drawable icon2 = settingsButton.getDrawable();
        Drawable icon3 = themeButton.getDrawable();
        Drawable icon4 = shapeButton.getDrawable();
        Drawable icon5 = breathingImage.getDrawable();
        Drawable icon6 = backgroundButton.getDrawable();

        // Theme 3 is the default everywhere the theme is read, so a fresh install lands in this
        // chain at theme 3.
        if (theme == 0) {
            icon1.setColorFilter(ContextCompat.getColor(this, ValueIds.theme0Color), PorterDuff.Mode.SRC_ATOP);
            icon2.setColorFilter(ContextCompat.getColor(this, ValueIds.theme0Color), PorterDuff.Mode.SRC_ATOP);
            icon3.setColorFilter(ContextCompat.getColor(this, ValueIds.theme0Color), PorterDuff.Mode.SRC_ATOP);
            icon4.setColorFilter(ContextCompat.getColor(this, ValueIds.theme0Color), PorterDuff.Mode.SRC_ATOP);
            icon5.setColorFilter(ContextCompat.getColor(this, ValueIds.theme0Color), PorterDuff.Mode.SRC_ATOP);
            icon6.setColorFilter(ContextCompat.getColor(this, ValueIds.theme0Color), PorterDuff.Mode.SRC_ATOP);
            cancelButton.getBackground().setColorFilter(ContextCompat.getColor(this, ValueIds.theme0Color), PorterDuff.Mode.SRC_ATOP);
            resetButton.getBackground().setColorFilter(ContextCompat.getColor(this, ValueIds.theme0Color), PorterDuff.Mode.SRC_ATOP);
            saveButton.getBackground().setColorFilter(ContextCompat.getColor(this, ValueIds.theme0Color), PorterDuff.Mode.SRC_ATOP);
        } else if (theme == 1) {
            icon1.setColorFilter(ContextCompat.getColor(this, ValueIds.theme1Color), PorterDuff.Mode.SRC_ATOP);
            icon2.setColorFilter(ContextCompat.getColor(this, ValueIds.theme1Color), PorterDuff.Mode.SRC_ATOP);
            icon3.setColorFilter(ContextCompat.getColor(this, ValueIds.theme1Color), PorterDuff.Mode.SRC_ATOP);
            icon4.setColorFilter(ContextCompat.getColor(this, ValueIds.theme1Color), PorterDuff.Mode.SRC_ATOP);
            icon5.setColorFilter(ContextCompat.getColor(this, ValueIds.theme1Color), PorterDuff.Mode.SRC_ATOP);
            icon6.setColorFilter(ContextCompat.getColor(this, ValueIds.theme1Color), PorterDuff.Mode.SRC_ATOP);
            cancelButton.getBackground().setColorFilter(ContextCompat.getColor(this, ValueIds.theme1Color), PorterDuff.Mode.SRC_ATOP);
            resetButton.getBackground().setColorFilter(ContextCompat.getColor(this, ValueIds.theme1Color), PorterDuff.Mode.SRC_ATOP);
            saveButton.getBackground().setColorFilter(ContextCompat.getColor(this, ValueIds.theme1Color), PorterDuff.Mode.SRC_ATOP);
        } else if (theme == 2) {
            icon1.setColorFilter(ContextCompat.getColor(this, ValueIds.theme2Color), PorterDuff.Mode.SRC_ATOP);
            icon2.setColorFilter(ContextCompat.getColor(this, ValueIds.theme2Color), PorterDuff.Mode.SRC_ATOP);
            icon3.setColorFilter(ContextCompat.getColor(this, ValueIds.theme2Color), PorterDuff.Mode.SRC_ATOP);
            icon4.setColorFilter(ContextCompat.getColor(this, ValueIds.theme2Color), PorterDuff.Mode.SRC_ATOP);
            icon5.setColorFilter(ContextCompat.getColor(this, ValueIds.theme2Color), PorterDuff.Mode.SRC_ATOP);
            icon6.setColorFilter(ContextCompat.getColor(this, ValueIds.theme2Color), PorterDuff.Mode.SRC_ATOP);
            cancelButton.getBackground().setColorFilter(ContextCompat.getColor(this, ValueIds.theme2Color), PorterDuff.Mode.SRC_ATOP);
            resetButton.getBackground().setColorFilter(ContextCompat.getColor(this, ValueIds.theme2Color), PorterDuff.Mode.SRC_ATOP);
            saveButton.getBackground().setColorFilter(ContextCompat.getColor(this, ValueIds.theme2Color), PorterDuff.Mode.SRC_ATOP);
        } else if (theme == 3) {
            icon1.setColorFilter(ContextCompat.getColor(this, ValueIds.theme3Color), PorterDuff.Mode.SRC_ATOP);
            icon2.setColorFilter(ContextCompat.getColor(this, ValueIds.theme3Color), PorterDuff.Mode.SRC_ATOP);
            icon3.setColorFilter(ContextCompat.getColor(this, ValueIds.theme3Color), PorterDuff.Mode.SRC_ATOP);
            icon4.setColorFilter(ContextCompat.getColor(this, ValueIds.theme3Color), PorterDuff.Mode.SRC_ATOP);
            icon5.setColorFilter(ContextCompat.getColor(this, ValueIds.theme3Color), PorterDuff.Mode.SRC_ATOP);
            icon6.setColorFilter(ContextCompat.getColor(this, ValueIds.theme3Color), PorterDuff.Mode.SRC_ATOP);
            cancelButton.getBackground().setColorFilter(ContextCompat.getColor(this, ValueIds.theme3Color), PorterDuff.Mode.SRC_ATOP);
            resetButton.getBackground().setColorFilter(ContextCompat.getColor(this, ValueIds.theme3Color), PorterDuff.Mode.SRC_ATOP);
            saveButton.getBackground().setColorFilter(ContextCompat.getColor(this, ValueIds.theme3Color), PorterDuff.Mode.SRC_ATOP);
        } else if (theme == 4) {
            icon1.setColorFilter(ContextCompat.getColor(this, ValueIds.theme4Color), PorterDuff.Mode.SRC_ATOP);
            icon2.setColorFilter(ContextCompat.getColor(this, ValueIds.theme4Color), PorterDuff.Mode.SRC_ATOP);
            icon3.setColorFilter(ContextCompat.getColor(this, ValueIds.theme4Color), PorterDuff.Mode.SRC_ATOP);
            icon4.setColorFilter(ContextCompat.getColor(this, ValueIds.theme4Color), PorterDuff.Mode.SRC_ATOP);
            icon5.setColorFilter(ContextCompat.getColor(this, ValueIds.theme4Color), PorterDuff.Mode.SRC_ATOP);
            icon6.setColorFilter(ContextCompat.getColor(this, ValueIds.theme4Color), PorterDuff.Mode.SRC_ATOP);
            cancelButton.getBackground().setColorFilter(ContextCompat.getColor(this, ValueIds.theme4Color), PorterDuff.Mode.SRC_ATOP);
            resetButton.getBackground().setColorFilter(ContextCompat.getColor(this, ValueIds.theme4Color), PorterDuff.Mode.SRC_ATOP);
            saveButton.getBackground().setColorFilter(ContextCompat.getColor(this, ValueIds.theme4Color), PorterDuff.Mode.SRC_ATOP);
        } else if (theme == 5) {
            icon1.setColorFilter(ContextCompat.getColor(this, ValueIds.theme5Color), PorterDuff.Mode.SRC_ATOP);
            icon2.setColorFilter(ContextCompat.getColor(this, ValueIds.theme5Color), PorterDuff.Mode.SRC_ATOP);
            icon3.setColorFilter(ContextCompat.getColor(this, ValueIds.theme5Color), PorterDuff.Mode.SRC_ATOP);
            icon4.setColorFilter(ContextCompat.getColor(this, ValueIds.theme5Color), PorterDuff.Mode.SRC_ATOP);
            icon5.setColorFilter(ContextCompat.getColor(this, ValueIds.theme5Color), PorterDuff.Mode.SRC_ATOP);
            icon6.setColorFilter(ContextCompat.getColor(this, ValueIds.theme5Color), PorterDuff.Mode.SRC_ATOP);
            cancelButton.getBackground().setColorFilter(ContextCompat.getColor(this, ValueIds.theme5Color), PorterDuff.Mode.SRC_ATOP);
            resetButton.getBackground().setColorFilter(ContextCompat.getColor(this, ValueIds.theme5Color), PorterDuff.Mode.SRC_ATOP);
            saveButton.getBackground().setColorFilter(ContextCompat.getColor(this, ValueIds.theme5Color), PorterDuff.Mode.SRC_ATOP);
        } else if (theme == 6) {
            icon1.setColorFilter(ContextCompat.getColor(this, ValueIds.theme6Color), PorterDuff.Mode.SRC_ATOP);
            icon2.setColorFilter(ContextCompat.getColor(this, ValueIds.theme6Color), PorterDuff.Mode.SRC_ATOP);
            icon3.setColorFilter(ContextCompat.getColor(this, ValueIds.theme6Color), PorterDuff.Mode.SRC_ATOP);
            icon4.setColorFilter(ContextCompat.getColor(this, ValueIds.theme6Color), PorterDuff.Mode.SRC_ATOP);
            icon5.setColorFilter(ContextCompat.getColor(this, ValueIds.theme6Color), PorterDuff.Mode.SRC_ATOP);
            icon6.setColorFilter(ContextCompat.getColor(this, ValueIds.theme6Color), PorterDuff.Mode.SRC_ATOP);
            cancelButton.getBackground().setColorFilter(ContextCompat.getColor(this, ValueIds.theme6Color), PorterDuff.Mode.SRC_ATOP);
            resetButton.getBackground().setColorFilter(ContextCompat.getColor(this, ValueIds.theme6Color), PorterDuff.Mode.SRC_ATOP);
            saveButton.getBackground().setColorFilter(ContextCompat.getColor(this, ValueIds.theme6Color), PorterDuff.Mode.SRC_ATOP);
        } else if (theme == 7) {
            icon1.setColorFilter(ContextCompat.getColor(this, ValueIds.theme7Color), PorterDuff.Mode.SRC_ATOP);
            icon2.setColorFilter(ContextCompat.getColor(this, ValueIds.theme7Color), PorterDuff.Mode.SRC_ATOP);
            icon3.setColorFilter(ContextCompat.getColor(this, ValueIds.theme7Color), PorterDuff.Mode.SRC_ATOP);
            icon4.setColorFilter(ContextCompat.getColor(this, ValueIds.theme7Color), PorterDuff.Mode.SRC_ATOP);
            icon5.setColorFilter(ContextCompat.getColor(this, ValueIds.theme7Color), PorterDuff.Mode.SRC_ATOP);
            icon6.setColorFilter(ContextCompat.getColor(this, ValueIds.theme7Color), PorterDuff.Mode.SRC_ATOP);
            cancelButton.getBackground().setColorFilter(ContextCompat.getColor(this, ValueIds.theme7Color), PorterDuff.Mode.SRC_ATOP);
            resetButton.getBackground().setColorFilter(ContextCompat.getColor(this, ValueIds.theme7Color), PorterDuff.Mode.SRC_ATOP);
            saveButton.getBackground().setColorFilter(ContextCompat.getColor(this, ValueIds.theme7Color), PorterDuff.Mode.SRC_ATOP);
        } else if (theme == 8) {
            icon1.setColorFilter(ContextCompat.getColor(this, ValueIds.theme8Color), PorterDuff.Mode.SRC_ATOP);
            icon2.setColorFilter(ContextCompat.getColor(this, ValueIds.theme8Color), PorterDuff.Mode.SRC_ATOP);
            icon3.setColorFilter(ContextCompat.getColor(this, ValueIds.theme8Color), PorterDuff.Mode.SRC_ATOP);
            icon4.setColorFilter(ContextCompat.getColor(this, ValueIds.theme8Color), PorterDuff.Mode.SRC_ATOP);
            icon5.setColorFilter(ContextCompat.getColor(this, ValueIds.theme8Color), PorterDuff.Mode.SRC_ATOP);
            icon6.setColorFilter(ContextCompat.getColor(this, ValueIds.theme8Color), PorterDuff.Mode.SRC_ATOP);
            cancelButton.getBackground().setColorFilter(ContextCompat.getColor(this, ValueIds.theme8Color), PorterDuff.Mode.SRC_ATOP);
            resetButton.getBackground().setColorFilter(ContextCompat.getColor(this, ValueIds.theme8Color), PorterDuff.Mode.SRC_ATOP);
            saveButton.getBackground().setColorFilter(ContextCompat.getColor(this, ValueIds.theme8Color), PorterDuff.Mode.SRC_ATOP);
        } else if (theme == 9) {
            icon1.setColorFilter(ContextCompat.getColor(this, ValueIds.theme9Color), PorterDuff.Mode.SRC_ATOP);
            icon2.setColorFilter(ContextCompat.getColor(this, ValueIds.theme9Color), PorterDuff.Mode.SRC_ATOP);
            icon3.setColorFilter(ContextCompat.getColor(this, ValueIds.theme9Color), PorterDuff.Mode.SRC_ATOP);
            icon4.setColorFilter(ContextCompat.getColor(this, ValueIds.theme9Color), PorterDuff.Mode.SRC_ATOP);
            icon5.setColorFilter(ContextCompat.getColor(this, ValueIds.theme9Color), PorterDuff.Mode.SRC_ATOP);
            icon6.setColorFilter(ContextCompat.getColor(this, ValueIds.theme9Color), PorterDuff.Mode.SRC_ATOP);
            cancelButton.getBackground().setColorFilter(ContextCompat.getColor(this, ValueIds.theme9Color), PorterDuff.Mode.SRC_ATOP);
            resetButton.getBackground().setColorFilter(ContextCompat.getColor(this, ValueIds.theme9Color), PorterDuff.Mode.SRC_ATOP);
            saveButton.getBackground().setColorFilter(ContextCompat.getColor(this, ValueIds.theme9Color), PorterDuff.Mode.SRC_ATOP);
        } else if (theme == 10) {
            icon1.setColorFilter(ContextCompat.getColor(this, ValueIds.theme10Color), PorterDuff.Mode.SRC_ATOP);
            icon2.setColorFilter(ContextCompat.getColor(this, ValueIds.theme10Color), PorterDuff.Mode.SRC_ATOP);
            icon3.setColorFilter(ContextCompat.getColor(this, ValueIds.theme10Color), PorterDuff.Mode.SRC_ATOP);
            icon4.setColorFilter(ContextCompat.getColor(this, ValueIds.theme10Color), PorterDuff.Mode.SRC_ATOP);
            icon5.setColorFilter(ContextCompat.getColor(this, ValueIds.theme10Color), PorterDuff.Mode.SRC_ATOP);
            icon6.setColorFilter(ContextCompat.getColor(this, ValueIds.theme10Color), PorterDuff.Mode.SRC_ATOP);
            cancelButton.getBackground().setColorFilter(ContextCompat.getColor(this, ValueIds.theme10Color), PorterDuff.Mode.SRC_ATOP);
            resetButton.getBackground().setColorFilter(ContextCompat.getColor(this, ValueIds.theme10Color), PorterDuff.Mode.SRC_ATOP);
            saveButton.getBackground().setColorFilter(ContextCompat.getColor(this, ValueIds.theme10Color), PorterDuff.Mode.SRC_ATOP);
        } else if (theme == 11) {
            icon1.setColorFilter(ContextCompat.getColor(this, ValueIds.theme11Color), PorterDuff.Mode.SRC_ATOP);
            icon2.setColorFilter(ContextCompat.getColor(this, ValueIds.theme11Color), PorterDuff.Mode.SRC_ATOP);
            icon3.setColorFilter(ContextCompat.getColor(this, ValueIds.theme11Color), PorterDuff.Mode.SRC_ATOP);
            icon4.setColorFilter(ContextCompat.getColor(this, ValueIds.theme11Color), PorterDuff.Mode.SRC_ATOP);
            icon5.setColorFilter(ContextCompat.getColor(this, ValueIds.theme11Color), PorterDuff.Mode.SRC_ATOP);
            icon6.setColorFilter(ContextCompat.getColor(this, ValueIds.theme11Color), PorterDuff.Mode.SRC_ATOP);
            cancelButton.getBackground().setColorFilter(ContextCompat.getColor(this, ValueIds.theme11Color), PorterDuff.Mode.SRC_ATOP);
            resetButton.getBackground().setColorFilter(ContextCompat.getColor(this, ValueIds.theme11Color), PorterDuff.Mode.SRC_ATOP);
            saveButton.getBackground().setColorFilter(ContextCompat.getColor(this, ValueIds.theme11Color), PorterDuff.Mode.SRC_ATOP);
        } else if (theme == 12) {
            // Theme 12 reads the saved background choice rather than taking it as a parameter, so
            // callers that change "whitebackground" must save it first; apply() updates the
            // in-memory preferences at once, so the read here sees the new value.
            SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
            boolean whiteBackground = sharedPreferences.getBoolean("whitebackground", true);

            // Dark tint with light button text on a white background, and the reverse on a dark
            // one, so icons and button labels contrast with whatever is behind them. Only theme 12
            // sets button text colour here; for the other themes, text colour comes from the
            // background handling in onCreate and the background button.
            if (whiteBackground) {
                icon1.setColorFilter(ContextCompat.getColor(this, ValueIds.darkColor), PorterDuff.Mode.SRC_ATOP);
                icon2.setColorFilter(ContextCompat.getColor(this, ValueIds.darkColor), PorterDuff.Mode.SRC_ATOP);
                icon3.setColorFilter(ContextCompat.getColor(this, ValueIds.darkColor), PorterDuff.Mode.SRC_ATOP);
                icon4.setColorFilter(ContextCompat.getColor(this, ValueIds.darkColor), PorterDuff.Mode.SRC_ATOP);
                icon5.setColorFilter(ContextCompat.getColor(this, ValueIds.darkColor), PorterDuff.Mode.SRC_ATOP);
                icon6.setColorFilter(ContextCompat.getColor(this, ValueIds.darkColor), PorterDuff.Mode.SRC_ATOP);
                cancelButton.getBackground().setColorFilter(ContextCompat.getColor(this, ValueIds.darkColor), PorterDuff.Mode.SRC_ATOP);
                resetButton.getBackground().setColorFilter(ContextCompat.getColor(this, ValueIds.darkColor), PorterDuff.Mode.SRC_ATOP);
                saveButton.getBackground().setColorFilter(ContextCompat.getColor(this, ValueIds.darkColor), PorterDuff.Mode.SRC_ATOP);
                resetButton.setTextColor(ContextCompat.getColor(this, ValueIds.lightColor));
                saveButton.setTextColor(ContextCompat.getColor(this, ValueIds.lightColor));
                cancelButton.setTextColor(ContextCompat.getColor(this, ValueIds.lightColor));
            } else {
                icon1.setColorFilter(ContextCompat.getColor(this, ValueIds.lightColor), PorterDuff.Mode.SRC_ATOP);
                icon2.setColorFilter(ContextCompat.getColor(this, ValueIds.lightColor), PorterDuff.Mode.SRC_ATOP);
                icon3.setColorFilter(ContextCompat.getColor(this, ValueIds.lightColor), PorterDuff.Mode.SRC_ATOP);
                icon4.setColorFilter(ContextCompat.getColor(this, ValueIds.lightColor), PorterDuff.Mode.SRC_ATOP);
                icon5.setColorFilter(ContextCompat.getColor(this, ValueIds.lightColor), PorterDuff.Mode.SRC_ATOP);
                icon6.setColorFilter(ContextCompat.getColor(this, ValueIds.lightColor), PorterDuff.Mode.SRC_ATOP);
                cancelButton.getBackground().setColorFilter(ContextCompat.getColor(this, ValueIds.lightColor), PorterDuff.Mode.SRC_ATOP);
                resetButton.getBackground().setColorFilter(ContextCompat.getColor(this, ValueIds.lightColor), PorterDuff.Mode.SRC_ATOP);
                saveButton.getBackground().setColorFilter(ContextCompat.getColor(this, ValueIds.lightColor), PorterDuff.Mode.SRC_ATOP);
                resetButton.setTextColor(ContextCompat.getColor(this, ValueIds.darkColor));
                saveButton.setTextColor(ContextCompat.getColor(this, ValueIds.darkColor));
                cancelButton.setTextColor(ContextCompat.getColor(this, ValueIds.darkColor));
            }

        }
    }

    /**
     * Back opens MainActivity with a new intent instead of calling the superclass, so this
     * activity is not finished here.
     */
    @Override
    public void onBackPressed(){
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
    }

    /**
     * A running session's timers are cancelled while the screen is not shown; onRestart starts
     * the session again.
     */
    @Override
    protected void onStop() {
        super.onStop();
        if (breathTimer != null) {
            breathTimer.cancel();
            exhaleTimer.cancel();
        }
    }

    /**
     * The session is restarted from its beginning with freshly built timers, using the duration
     * fields as they stand.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        // The controls are hidden only while a session runs.
        if (controlsLayout.getVisibility() == View.INVISIBLE) {
            startBreathing();
        }
    }

    /**
     * Keeps the landscape flag and the portrait-only views in step when the orientation changes on
     * screen: in landscape the background button and the sixth info text are hidden. Orientations
     * other than landscape and portrait leave everything unchanged.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if(newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE){
            landscape = true;
            backgroundButton.setVisibility(View.INVISIBLE);
            infoText6.setVisibility(View.INVISIBLE);
        }
        else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT){
            // The sixth info text returns only if the info panel was open, so a closed panel stays
            // closed after rotating.
            backgroundButton.setVisibility(View.VISIBLE);
            if (infoVisible) {
                infoText6.setVisibility(View.VISIBLE);
            }
            landscape = false;
        }
    }

    /**
     * Builds the screen in a fixed order: look up the views, apply the saved shape and then theme,
     * detect orientation, apply the dark background if chosen, hide the info and settings panels,
     * attach the listeners, load the timings, and finally open the info panel on the first launch.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        analytics = FirebaseAnalytics.getInstance(this);
        StudyTracker studyTracker = new StudyTracker(this);
        studyTracker.logScreenView("BreatheMain");
        // Hides the status bar before the layout is set.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
        setContentView(LayoutIds.activity_breathe_main);

        infoToggleButton = findViewById(ViewIds.infotoggle);
        settingsButton = findViewById(ViewIds.settingsbutton);
        themeButton = findViewById(ViewIds.theme);
        shapeButton = findViewById(ViewIds.shape);
        backgroundButton = findViewById(ViewIds.backgroundbutton);

        breathingImage = findViewById(ViewIds.breathingimage);
        infoText1 = findViewById(ViewIds.infotext1);
        infoText2 = findViewById(ViewIds.infotext2);
        infoText4 = findViewById(ViewIds.infotext4);
        infoText5 = findViewById(ViewIds.infotext5);
        infoText3 = findViewById(ViewIds.infotext3);
        infoText6 = findViewById(ViewIds.infotext6);
        controlsLayout = findViewById(ViewIds.controls);
        backgroundLayout = findViewById(ViewIds.activity_breathe_main);
        settingsLayout = findViewById(ViewIds.settingslayout);
        inhaleSeekBar = findViewById(ViewIds.inhaleseekbar);
        exhaleSeekBar = findViewById(ViewIds.exhaleseekbar);
        inhalePauseSeekBar = findViewById(ViewIds.inhalepauseseekbar);
        exhalePauseSeekBar = findViewById(ViewIds.exhalepauseseekbar);
        resetButton = findViewById(ViewIds.resetbutton);
        saveButton = findViewById(ViewIds.savebutton);
        cancelButton = findViewById(ViewIds.cancelbutton);
        inhaleLabel = findViewById(ViewIds.inhalelabel);
        exhaleLabel = findViewById(ViewIds.exhalelabel);
        inhalePauseLabel = findViewById(ViewIds.inhalepauselabel);
        exhalePauseLabel = findViewById(ViewIds.exhalepauselabel);

        startButton = findViewById(ViewIds.startbutton);

        // Default preferences shared with every listener below; keys read here are written by
        // those listeners.
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
        int shape = (sharedPreferences.getInt("shape", 0));
        // Shape is applied before the theme so that the tint lands on the breathing image drawable
        // that is actually shown.
        setShape(shape);

        // Theme 3 is the default when nothing has been saved.
        int theme = (sharedPreferences.getInt("theme", 3));
        applyTheme(theme);

        //Detect orientation...
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        // Rotation is counted from the display's natural orientation, and a quarter turn either
        // way is treated as landscape, which hides the views that are only shown in portrait.
        int rotation = wm.getDefaultDisplay().getRotation();
        if (rotation == Surface.ROTATION_90 || rotation == Surface.ROTATION_270) {
            landscape = true;
            backgroundButton.setVisibility(View.INVISIBLE);
            infoText6.setVisibility(View.INVISIBLE);
        } else {
            landscape = false;
        }

        // The white background is the default, so the layout's own colours are kept unless the
        // user has switched to dark.
        boolean whiteBackground = sharedPreferences.getBoolean("whitebackground", true);

        // The dark background needs light text on the info lines, duration labels and settings
        // buttons; the light background keeps the layout's text colours.
        if (!whiteBackground) {
            backgroundLayout.setBackgroundColor(ContextCompat.getColor(this, ValueIds.darkColor));

            // Re-tinting after the background is set means theme 12 picks its colour from the same
            // "whitebackground" value read here.
            applyTheme(theme);
            infoText1.setTextColor(ContextCompat.getColor(this, ValueIds.lightColor));
            infoText2.setTextColor(ContextCompat.getColor(this, ValueIds.lightColor));
            infoText3.setTextColor(ContextCompat.getColor(this, ValueIds.lightColor));
            infoText4.setTextColor(ContextCompat.getColor(this, ValueIds.lightColor));
            infoText5.setTextColor(ContextCompat.getColor(this, ValueIds.lightColor));
            infoText6.setTextColor(ContextCompat.getColor(this, ValueIds.lightColor));
            inhaleLabel.setTextColor(ContextCompat.getColor(this, ValueIds.lightColor));
            exhaleLabel.setTextColor(ContextCompat.getColor(this, ValueIds.lightColor));
            inhalePauseLabel.setTextColor(ContextCompat.getColor(this, ValueIds.lightColor));
            exhalePauseLabel.setTextColor(ContextCompat.getColor(this, ValueIds.lightColor));
            resetButton.setTextColor(ContextCompat.getColor(this, ValueIds.lightColor));
            saveButton.setTextColor(ContextCompat.getColor(this, ValueIds.lightColor));
            cancelButton.setTextColor(ContextCompat.getColor(this, ValueIds.lightColor));
        }

        //Hide all of the various UI elements also adding a listener to the theme button
        infoText1.setVisibility(View.INVISIBLE);
        // The info lines and the settings panel start hidden; the first-launch block at the end
        // may show the info lines again.
        infoText2.setVisibility(View.INVISIBLE);
        infoText4.setVisibility(View.INVISIBLE);
        infoText5.setVisibility(View.INVISIBLE);
        infoText3.setVisibility(View.INVISIBLE);
        infoText6.setVisibility(View.INVISIBLE);
        settingsLayout.setVisibility(View.INVISIBLE);

        // Advances the theme and saves it before applying it, so the choice survives the next
        // onCreate.
        themeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
                SharedPreferences.Editor editor = sharedPreferences.edit();
                int theme = (sharedPreferences.getInt("theme", 3));
                // Cycles 0 through 12 and back to 0, 13 themes in all. Example: saved theme 11
                // becomes 12, and 12 becomes 0; with nothing saved, the default 3 becomes 4.
                if (theme > 11) {
                    theme = 0;
                } else {
                    theme += 1;
                }
                editor.putInt("theme", theme);
                editor.apply();
                applyTheme(theme);
            }
        });


        shapeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
                SharedPreferences.Editor editor = sharedPreferences.edit();
                int shape = (sharedPreferences.getInt("shape", 0));
                int theme = (sharedPreferences.getInt("theme", 3));
                // Cycles 0, 1, 2, 3 and back to 0. With nothing saved, shape 0 is shown, so the
                // first press moves on to 1.
                if (shape > 2) {
                    shape = 0;
                } else {
                    shape += 1;
                }
                editor.putInt("shape", shape);
                editor.apply();
                setShape(shape);
                applyTheme(theme);
            }
        });

        // Toggles between the white and the dark background, saving the new choice, then re-tints
        // and recolours the text so it contrasts with the new background.
        backgroundButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
                SharedPreferences.Editor editor = sharedPreferences.edit();
                // The current choice is read before the write below, and the branch taken depends
                // on that old value.
                boolean isWhite = sharedPreferences.getBoolean("whitebackground", true);

                // Switching to dark: the value is saved before applyTheme runs, so theme 12 sees
                // the dark background and picks the light tint.
                if (isWhite) {
                    editor.putBoolean("whitebackground", false);
                    editor.apply();

                    backgroundLayout.setBackgroundColor(ContextCompat.getColor(BreatheMainActivity.this, ValueIds.darkColor));

                    int theme = (sharedPreferences.getInt("theme", 3));

                    applyTheme(theme);
                    infoText1.setTextColor(ContextCompat.getColor(BreatheMainActivity.this, ValueIds.lightColor));
                    infoText2.setTextColor(ContextCompat.getColor(BreatheMainActivity.this, ValueIds.lightColor));
                    infoText3.setTextColor(ContextCompat.getColor(BreatheMainActivity.this, ValueIds.lightColor));
                    infoText4.setTextColor(ContextCompat.getColor(BreatheMainActivity.this, ValueIds.lightColor));
                    infoText5.setTextColor(ContextCompat.getColor(BreatheMainActivity.this, ValueIds.lightColor));
                    infoText6.setTextColor(ContextCompat.getColor(BreatheMainActivity.this, ValueIds.lightColor));
                    inhaleLabel.setTextColor(ContextCompat.getColor(BreatheMainActivity.this, ValueIds.lightColor));
                    exhaleLabel.setTextColor(ContextCompat.getColor(BreatheMainActivity.this, ValueIds.lightColor));
                    inhalePauseLabel.setTextColor(ContextCompat.getColor(BreatheMainActivity.this, ValueIds.lightColor));
                    exhalePauseLabel.setTextColor(ContextCompat.getColor(BreatheMainActivity.this, ValueIds.lightColor));
                    resetButton.setTextColor(ContextCompat.getColor(BreatheMainActivity.this, ValueIds.lightColor));
                    saveButton.setTextColor(ContextCompat.getColor(BreatheMainActivity.this, ValueIds.lightColor));
                    cancelButton.setTextColor(ContextCompat.getColor(BreatheMainActivity.this, ValueIds.lightColor));
                } else {
                    // Switching back to white: the same order of save and re-tint, with dark text
                    // on the light background.
                    editor.putBoolean("whitebackground", true);
                    editor.apply();

                    backgroundLayout.setBackgroundColor(ContextCompat.getColor(BreatheMainActivity.this, ValueIds.lightColor));

                    int theme = (sharedPreferences.getInt("theme", 3));

                    applyTheme(theme);
                    infoText1.setTextColor(ContextCompat.getColor(BreatheMainActivity.this, ValueIds.darkColor));
                    infoText2.setTextColor(ContextCompat.getColor(BreatheMainActivity.this, ValueIds.darkColor));
                    infoText3.setTextColor(ContextCompat.getColor(BreatheMainActivity.this, ValueIds.darkColor));
                    infoText4.setTextColor(ContextCompat.getColor(BreatheMainActivity.this, ValueIds.darkColor));
                    infoText5.setTextColor(ContextCompat.getColor(BreatheMainActivity.this, ValueIds.darkColor));
                    infoText6.setTextColor(ContextCompat.getColor(BreatheMainActivity.this, ValueIds.darkColor));
                    inhaleLabel.setTextColor(ContextCompat.getColor(BreatheMainActivity.this, ValueIds.darkColor));
                    exhaleLabel.setTextColor(ContextCompat.getColor(BreatheMainActivity.this, ValueIds.darkColor));
                    inhalePauseLabel.setTextColor(ContextCompat.getColor(BreatheMainActivity.this, ValueIds.darkColor));
                    exhalePauseLabel.setTextColor(ContextCompat.getColor(BreatheMainActivity.this, ValueIds.darkColor));
                    resetButton.setTextColor(ContextCompat.getColor(BreatheMainActivity.this, ValueIds.darkColor));
                    saveButton.setTextColor(ContextCompat.getColor(BreatheMainActivity.this, ValueIds.darkColor));
                    cancelButton.setTextColor(ContextCompat.getColor(BreatheMainActivity.this, ValueIds.darkColor));
                }
            }
        });

        // Set here so the listeners below never unbox a null; the first-launch block may turn it
        // to true.
        infoVisible = false;

        // Shows or hides the info lines as a group and tracks the state in infoVisible, which
        // rotation, cancel and save read to restore the panel.
        infoToggleButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!infoVisible) {
                    infoText1.setVisibility(View.VISIBLE);
                    infoText2.setVisibility(View.VISIBLE);
                    infoText4.setVisibility(View.VISIBLE);
                    infoText5.setVisibility(View.VISIBLE);
                    infoText3.setVisibility(View.VISIBLE);
                    // The sixth line is portrait-only, so in landscape it stays hidden even while
                    // the panel is open; hiding the panel always hides it.
                    if (!landscape) {
                        infoText6.setVisibility(View.VISIBLE);
                    }
                    infoVisible = true;
                } else {
                    infoText1.setVisibility(View.INVISIBLE);
                    infoText2.setVisibility(View.INVISIBLE);
                    infoText4.setVisibility(View.INVISIBLE);
                    infoText5.setVisibility(View.INVISIBLE);
                    infoText3.setVisibility(View.INVISIBLE);
                    infoText6.setVisibility(View.INVISIBLE);
                    infoVisible = false;
                }
            }
        });



        //Load the breathing timings and show them on the seek bars
        inhaleTime = sharedPreferences.getInt("inhaletime", 3);
        exhaleTime = sharedPreferences.getInt("exhaletime", 3);
        inhalePause = sharedPreferences.getInt("inhaledpause", 0);
        exhalePause = sharedPreferences.getInt("exhaledpause", 0);

        // The inhale and exhale seek bars count from 0 while their durations start at 1 second, so
        // progress is the duration minus one. Example: the default 3 seconds shows as progress 2.
        // The pause bars show seconds directly.
        inhaleSeekBar.setProgress(inhaleTime-1);
        exhaleSeekBar.setProgress(exhaleTime-1);
        inhalePauseSeekBar.setProgress(inhalePause);
        exhalePauseSeekBar.setProgress(exhalePause);

        // Swaps the main screen for the settings panel and reloads the four durations from the
        // saved preferences into the fields and the seek bars, so the panel always opens on the
        // saved values.
        settingsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
                int theme = sharedPreferences.getInt("theme", 3);

                settingsLayout.setVisibility(View.VISIBLE);
                breathingImage.setVisibility(View.INVISIBLE);
                startButton.setVisibility(View.INVISIBLE);
                infoText1.setVisibility(View.INVISIBLE);
                infoText2.setVisibility(View.INVISIBLE);
                infoText4.setVisibility(View.INVISIBLE);
                infoText5.setVisibility(View.INVISIBLE);
                infoText3.setVisibility(View.INVISIBLE);
                infoText6.setVisibility(View.INVISIBLE);
                infoToggleButton.setVisibility(View.INVISIBLE);
                settingsButton.setVisibility(View.INVISIBLE);
                themeButton.setVisibility(View.INVISIBLE);
                shapeButton.setVisibility(View.INVISIBLE);
                backgroundButton.setVisibility(View.INVISIBLE);
                applyTheme(theme);

                // Overwriting the fields here also means the next session uses the saved values,
                // not any unsaved seek bar positions.
                inhaleTime = sharedPreferences.getInt("inhaletime", 3);
                exhaleTime = sharedPreferences.getInt("exhaletime", 3);
                inhalePause = sharedPreferences.getInt("inhaledpause", 0);
                exhalePause = sharedPreferences.getInt("exhaledpause", 0);


                inhaleSeekBar.setProgress(inhaleTime-1);
                exhaleSeekBar.setProgress(exhaleTime-1);
                inhalePauseSeekBar.setProgress(inhalePause);
                exhalePauseSeekBar.setProgress(exhalePause);

            }
        });

        // Leaves the settings panel without saving: the seek bars are put back to the current
        // field values, which match what the panel opened with, and the main screen is restored.
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Resetting the bars here means the next time the panel opens, unsaved moves are
                // gone even before the reload in the settings listener.
                inhaleSeekBar.setProgress(inhaleTime-1);
                exhaleSeekBar.setProgress(exhaleTime-1);
                inhalePauseSeekBar.setProgress(inhalePause);
                exhalePauseSeekBar.setProgress(exhalePause);

                settingsLayout.setVisibility(View.INVISIBLE);
                breathingImage.setVisibility(View.VISIBLE);
                startButton.setVisibility(View.VISIBLE);
                infoToggleButton.setVisibility(View.VISIBLE);
                settingsButton.setVisibility(View.VISIBLE);
                themeButton.setVisibility(View.VISIBLE);
                shapeButton.setVisibility(View.VISIBLE);

                // Portrait-only views are restored only in portrait, and the info lines only if
                // the panel was open before settings were shown.
                if (!landscape) {
                    backgroundButton.setVisibility(View.VISIBLE);
                }

                if (infoVisible) {
                    infoText1.setVisibility(View.VISIBLE);
                    infoText2.setVisibility(View.VISIBLE);
                    infoText4.setVisibility(View.VISIBLE);
                    infoText5.setVisibility(View.VISIBLE);
                    infoText3.setVisibility(View.VISIBLE);
                    if (!landscape) {
                        infoText6.setVisibility(View.VISIBLE);
                    }
                }
            }
        });

        // Moves the bars to the default timings of 3 seconds for inhale and exhale and no pauses;
        // nothing is saved until the save button is pressed.
        resetButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Progress 2 stands for 3 seconds, because the inhale and exhale bars are offset
                // by one.
                inhaleSeekBar.setProgress(2);
                exhaleSeekBar.setProgress(2);
                inhalePauseSeekBar.setProgress(0);
                exhalePauseSeekBar.setProgress(0);
            }
        });

        // Stores the seek bar values as the new durations in both the fields and the preferences,
        // then restores the main screen the same way as cancel.
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
                SharedPreferences.Editor editor = sharedPreferences.edit();

                // Converts progress back to seconds: plus one for inhale and exhale, as is for the
                // pauses. Example: progress 4 on the inhale bar saves an inhale of 5 seconds.
                inhaleTime = inhaleSeekBar.getProgress()+1;
                exhaleTime = exhaleSeekBar.getProgress()+1;
                inhalePause = inhalePauseSeekBar.getProgress();
                exhalePause = exhalePauseSeekBar.getProgress();

                editor.putInt("inhaletime", inhaleTime);
                editor.putInt("exhaletime", exhaleTime);
                editor.putInt("inhaledpause", inhalePause);
                editor.putInt("exhaledpause", exhalePause);

                // commit writes synchronously, so the new timings are stored before the panel
                // closes.
                editor.commit();

                settingsLayout.setVisibility(View.INVISIBLE);
                breathingImage.setVisibility(View.VISIBLE);
                startButton.setVisibility(View.VISIBLE);
                infoToggleButton.setVisibility(View.VISIBLE);
                settingsButton.setVisibility(View.VISIBLE);
                themeButton.setVisibility(View.VISIBLE);
                shapeButton.setVisibility(View.VISIBLE);

                if (!landscape) {
                    backgroundButton.setVisibility(View.VISIBLE);
                }
                if (infoVisible) {
                    infoText1.setVisibility(View.VISIBLE);
                    infoText2.setVisibility(View.VISIBLE);
                    infoText4.setVisibility(View.VISIBLE);
                    infoText5.setVisibility(View.VISIBLE);
                    infoText3.setVisibility(View.VISIBLE);
                    if (!landscape) {
                        infoText6.setVisibility(View.VISIBLE);
                    }
                }
            }
        });


        // The first start builds the animations that startBreathing needs; stopBreathing later
        // replaces this listener with one that reuses them.
        startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                studyTracker.logEvent("BreathePress", -1);
                // Grow scales from 20% to full size and shrink from full size to 20%, both about
                // the image's own centre (pivot 0.5 relative to itself), so the image pulses in
                // place.
                growAnimation = new ScaleAnimation(0.2f, 1.0f, 0.2f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                shrinkAnimation = new ScaleAnimation(1.0f, 0.2f, 1.0f, 0.2f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                startBreathing();
            }
        });

        // On the first visit the flag is cleared at once and the info panel is opened, so
        // instructions show automatically only once.
        if (sharedPreferences.getBoolean("breathefirstlaunch", true)) {
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putBoolean("breathefirstlaunch", false);
            editor.apply();

            // infoVisible must match the shown panel so the toggle's next press hides it and
            // rotation, cancel and save restore it.
            infoVisible = true;
            infoText1.setVisibility(View.VISIBLE);
            infoText2.setVisibility(View.VISIBLE);
            infoText4.setVisibility(View.VISIBLE);
            infoText5.setVisibility(View.VISIBLE);
            infoText3.setVisibility(View.VISIBLE);
            if (!landscape) {
                infoText6.setVisibility(View.VISIBLE);
            }
        }
    }
}
