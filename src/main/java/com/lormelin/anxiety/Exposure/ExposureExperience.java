/*
 * Runs one timed exposure session. The user must submit a rating from 0 to 100 before starting;
 * after that a one-second tick counts elapsed time, shows a new prompt every three minutes and
 * asks for a fresh rating every five. A background Timer posts each tick to timerHandler, which
 * updates the clock on the main thread; onPause cancels that Timer and onResume starts a new one
 * while the session is running. The latest rating decides how leaving goes: 20 or below saves
 * progress and opens ExposureMainActivity, while above 20 asks for confirmation and leaves without
 * saving. Saving sets the task's preference flag and recounts how many of the fear's ten task
 * flags are set.
 */
package com.lormelin.anxiety.Exposure;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

import app.resources.AnimRes;
import app.resources.AnimationIds;
import app.resources.BoolRes;
import app.resources.IdRes;
import app.resources.ItemIds;
import app.resources.LayoutIds;
import app.resources.LayoutRes;
import app.resources.StringRes;
import app.resources.StudyTracker;
import app.resources.ValueIds;

public class ExposureExperience extends AppCompatActivity {
    Button startButton;
    Button completeButton;
    Button submitButton;
    TextView statusText;
    TextView timerText;
    EditText ratingInput;

    TextSwitcher ratingSwitcher, promptSwitcher;
    String title;
    String rating;
    String prefKey;
    String ratingLabel;
    String[] prompts;

    int fearNumber;
    int taskNumber;

    /**
     * -1 means no valid rating yet. It fails every "> 20" check, so leaving before any rating
     * needs no confirmation.
     */
    int ratingValue = -1;

    Timer timer;
    /**
     * timerStarted tells onResume whether to restart ticking and tells submitRating whether to
     * recolour the finish button; ratingSubmitted is what lets the start button begin the session.
     */
    Boolean timerStarted = false, ratingSubmitted = false;

    /**
     * Elapsed session time, starting from zero. onPause does not reset these, so a resumed session
     * continues the count from where it stopped.
     */
    int minutes;
    int seconds;

    private FirebaseAnalytics analytics;

    /**
     * Created along with the activity on the main thread, so handleMessage runs there and may
     * touch views. Each message counts as one second, whatever it carries.
     */
    public Handler timerHandler = new Handler() {
        public void handleMessage(Message msg) {

            // Rolls seconds over into minutes, so 00:59 becomes 01:00. Minutes have no upper
            // bound, so an hour shows as 60:00.
            if (seconds == 59) {
                minutes++;
                seconds = 0;
            } else {
                seconds++;
            }

            // Pads each part to two digits, so 5 minutes and 7 seconds shows as "05:07"; 100 or
            // more minutes prints in full.
            String seconds_ = (seconds < 10 ? "0"+Integer.toString(seconds) : Integer.toString(seconds));
            String minutes_ = (minutes < 10 ? "0"+Integer.toString(minutes) : Integer.toString(minutes));

            String timeelapsedtext = (minutes_)+":"+seconds_;
            timerText.setText(timeelapsedtext);


            // Every five minutes, open the keyboard for a new rating and play a reminder sound
            if ((minutes % 5 == 0) && (seconds == 0) ) {
                // The first tick already shows 00:01, so 00:00 never reaches this check and the
                // first reminder comes at 05:00. At 15:00 this block and the prompt change below
                // both run.
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.showSoftInput(ratingInput, InputMethodManager.SHOW_IMPLICIT);
                MediaPlayer mp = MediaPlayer.create(ExposureExperience.this, BoolRes.rating_reminder);
                // Each reminder's player is released once its sound has played.
                mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    public void onCompletion(MediaPlayer player) {
                        player.release();
                    }
                });
                mp.start();
            }

            // Every three minutes, show a new random prompt
            if ((minutes % 3 == 0) && (seconds == 0)) {
                // nextInt needs prompts to hold at least one entry. The same prompt can be drawn
                // twice in a row, and then the switcher animates to identical text.
                int index = new Random().nextInt(prompts.length);
                String s = prompts[index];
                promptSwitcher.setText(s);
            }

        }
    };



    /**
     * Writes this task's completion flag, then stores under "fear<N>done" how many of the fear's
     * task flags 1 to 10 are set. It is called from the complete button and from finishing with a
     * rating of 20 or less.
     */
    public void saveProgress() {

        analytics.logEvent("ExposureSave", null);
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        SharedPreferences.Editor editor = prefs.edit();

        editor.putBoolean(prefKey, true);
        // apply updates the in-memory preferences at once, so the reads below already see the flag
        // written above. If prefKey is one of the ten keys built below, this task is counted.
        editor.apply();

        // Keys follow "fear" + number + "bool" + task index, so fear 2, task 7 gives "fear2bool7".
        // With no "fear" extra, fearNumber is 0 and the keys start "fear0".
        String boolKey1 = "fear"+fearNumber+"bool1";
        String boolKey2 = "fear"+fearNumber+"bool2";
        String boolKey3 = "fear"+fearNumber+"bool3";
        String boolKey4 = "fear"+fearNumber+"bool4";
        String boolKey5 = "fear"+fearNumber+"bool5";
        String boolKey6 = "fear"+fearNumber+"bool6";
        String boolKey7 = "fear"+fearNumber+"bool7";
        String boolKey8 = "fear"+fearNumber+"bool8";
        String boolKey9 = "fear"+fearNumber+"bool9";
        String boolKey10 = "fear"+fearNumber+"bool10";

        boolean task1Done = prefs.getBoolean(boolKey1, false);
        boolean task2Done = prefs.getBoolean(boolKey2, false);
        boolean task3Done = prefs.getBoolean(boolKey3, false);
        boolean task4Done = prefs.getBoolean(boolKey4, false);
        boolean task5Done = prefs.getBoolean(boolKey5, false);
        boolean task6Done = prefs.getBoolean(boolKey6, false);
        boolean task7Done = prefs.getBoolean(boolKey7, false);
        boolean task8Done = prefs.getBoolean(boolKey8, false);
        boolean task9Done = prefs.getBoolean(boolKey9, false);
        boolean task10Done = prefs.getBoolean(boolKey10, false);

        // A flag that was never written counts as not done. For example, with only tasks 1, 3 and
        // 4 set, doneCount ends at 3.
        int doneCount = 0;

        if (task1Done) { doneCount += 1; }
        if (task2Done) { doneCount += 1; }
        if (task3Done) { doneCount += 1; }
        if (task4Done) { doneCount += 1; }
        if (task5Done) { doneCount += 1; }
        if (task6Done) { doneCount += 1; }
        if (task7Done) { doneCount += 1; }
        if (task8Done) { doneCount += 1; }
        if (task9Done) { doneCount += 1; }
        if (task10Done) { doneCount += 1; }

        String doneKey = "fear" + fearNumber + "done";

        editor.putInt(doneKey, (doneCount));
        editor.apply();

    }

    /**
     * Sets the starting texts and wires the buttons and the Enter key. It calls setText on both
     * switchers, so onCreate must give them their factories first.
     */
    public void setupListeners() {
        StudyTracker tracker = new StudyTracker(this);

        statusText.setText(getString(StringRes.status_initial));
        ratingSwitcher.setText(rating);
        promptSwitcher.setText(getString(StringRes.prompt_initial));

        completeButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Marking the session complete saves progress with no rating or running timer
                // required.
                tracker.logEvent("ExposureCompleteExposure", -1);
                saveProgress();
                Intent i = new Intent(ExposureExperience.this, ExposureMainActivity.class);
                startActivity(i);
            }
        });

        startButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // A valid rating must come first; until then a tap only shows an error dialog.
                // startTimer replaces this listener, so the start path can run only once per
                // activity.
                if (ratingSubmitted) {
                    startTimer();

                    tracker.logEvent("ExposureStartExposure", -1);

                } else {
                    final AlertDialog alertDialog = new AlertDialog.Builder(ExposureExperience.this).create();

                    alertDialog.setTitle(getString(StringRes.rating_error_title));

                    alertDialog.setMessage(getString(StringRes.rating_required));
                    alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, "OK", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                });
                    alertDialog.show();
                }

            }
        });

        submitButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                submitRating();
            }
        });

        // Enter on key down submits the rating, and returning true consumes the key so the field
        // gets no newline. Every other key returns false and is handled normally.
        ratingInput.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    switch (keyCode) {
                        case KeyEvent.KEYCODE_ENTER:
                            submitRating();
                            return true;
                        default:
                            break;
                    }
                }
                return false;
            }
        });
    }

    /**
     * Turns the start button into a finish button, hides the complete button, shows a first random
     * prompt and begins ticking. timerStarted is set last, and from then on onResume and
     * submitRating treat the session as running.
     */
    public void startTimer() {
        int index = new Random().nextInt(prompts.length);
        String s = prompts[index];
        promptSwitcher.setText(s);
        completeButton.setVisibility(View.GONE);
        startButton.setText(getString(StringRes.finish_exposure));
        startButton.setBackground(ContextCompat.getDrawable(ExposureExperience.this, ItemIds.finish_waiting_background));
        // Replacing the listener means later taps finish the session instead of starting it again.
        startButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Uses the same threshold as submitRating's button colours. A latest rating of 35
                // shows the leave dialog, while 15 saves and returns to the main screen.
                if (ratingValue > 20) {
                    final AlertDialog alertDialog = new AlertDialog.Builder(ExposureExperience.this).create();

                    alertDialog.setTitle(getString(StringRes.leave_title));
                    alertDialog.setMessage(getString(StringRes.leave_message));

                    alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, getString(StringRes.leave_confirm),
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    // Confirming leaves through onBackPressed, which does not call
                                    // saveProgress.
                                    onBackPressed();
                                }
                            });
                    alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, getString(StringRes.cancel),
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                    alertDialog.show();
                } else {
                    saveProgress();
                    Intent i = new Intent(ExposureExperience.this, ExposureMainActivity.class);
                    startActivity(i);
                }
            }
        });

        // With zero delay the first tick runs at once, so the clock shows 00:01 as soon as the
        // session starts.
        scheduleTimer(0);

        timerStarted = true;
    }

    /** Starts a new Timer whose one-second tick first comes after delay ms. */
    private void scheduleTimer(long delay) {
        timer = new Timer();

        // Ticks every 1000 ms. TimerTask runs on a background thread, so it sends a message to
        // timerHandler instead of touching views.
        timer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                timerHandler.obtainMessage(1).sendToTarget();
            }
        }, delay, 1000);
    }

    /**
     * Parses the field and accepts whole numbers from 0 to 100. Text that is not a number leaves
     * value at -1, which fails the range check and shows the invalid-rating dialog.
     */
    public void submitRating() {
        int value = -1;
        try {
            value = Integer.parseInt(ratingInput.getText().toString());
        } catch (Exception ignored) { }

        // For example "0" and "100" pass, while "101", "-5" and an empty field fail.
        if ((value < 101) & (value > -1)) {
            ratingValue = value;
            ratingSubmitted = true;
            ratingInput.setText("");
            // The label shows the accepted value out of 100, e.g. "85/100".
            ratingLabel = value+"/100";
            ratingSwitcher.setText(ratingLabel);
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(ratingInput.getWindowToken(), 0);
            statusText.setText(getString(StringRes.status_rated));

            // Before the session starts the button colour is left alone. Once it is running, 0 to
            // 20 gets the ready background and 21 to 100 the waiting one, matching the rule the
            // finish button applies.
            if ((value < 21) && (timerStarted)) {
                startButton.setBackground(ContextCompat.getDrawable(this, ItemIds.finish_ready_background));
            } else if ((value > 20) && (timerStarted)) {
                startButton.setBackground(ContextCompat.getDrawable(this, ItemIds.finish_waiting_background));
            }
        } else {
            final AlertDialog alertDialog = new AlertDialog.Builder(this).create();

            alertDialog.setTitle(getString(StringRes.rating_error_title));
            alertDialog.setMessage(getString(StringRes.rating_invalid));

            alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, "OK", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });

            alertDialog.show();
        }

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(LayoutRes.activity_exposure_experience);

        // Obtain the FirebaseAnalytics instance.
        analytics = FirebaseAnalytics.getInstance(this);

        StudyTracker tracker = new StudyTracker(this);
        tracker.logScreenView("ExposureActivityView");

        // A missing extra gives null for the strings and 0 for the fear and task numbers.
        Intent i = getIntent();
        title = i.getStringExtra("title");
        rating = i.getStringExtra("rating");
        prefKey = i.getStringExtra("boolean");
        fearNumber = i.getIntExtra("fear", 0);
        taskNumber = i.getIntExtra("task", 0);

        Log.d("hey", title + rating + prefKey + fearNumber + taskNumber);

        Toolbar toolbar = findViewById(IdRes.toolbar);

        setSupportActionBar(toolbar);

        getSupportActionBar().setTitle(title);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        getWindow().setStatusBarColor(ContextCompat.getColor(this, ValueIds.status_bar));
        // FLAG_KEEP_SCREEN_ON keeps the display on while this window is showing, so the clock
        // stays visible for the whole session.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        startButton = findViewById(IdRes.start_button);
        completeButton = findViewById(IdRes.complete_button);
        submitButton = findViewById(IdRes.submit_button);
        statusText = findViewById(IdRes.status_text);
        ratingSwitcher = findViewById(IdRes.rating_switcher);
        timerText = findViewById(IdRes.timer_text);
        ratingInput = findViewById(IdRes.rating_input);
        promptSwitcher = findViewById(IdRes.prompt_switcher);

        // The factories must be in place before setupListeners runs, since TextSwitcher.setText
        // fills a view that the factory made.
        ratingSwitcher.setFactory(new ViewSwitcher.ViewFactory() {
            @Override
            public View makeView() {
                TextView tv = new TextView(ExposureExperience.this);
                tv.setTextSize(24);
                return tv;
            }});

        promptSwitcher.setFactory(new ViewSwitcher.ViewFactory() {
            @Override
            public View makeView() {
                TextView tv = new TextView(ExposureExperience.this);
                tv.setTextSize(16);
                tv.setGravity(Gravity.CENTER_VERTICAL);
                tv.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                return tv;
            }});

        // The same in animation object serves both switchers; only the prompt switcher uses its
        // own out animation.
        Animation in = AnimationUtils.loadAnimation(this, AnimationIds.switcher_in);
        Animation out = AnimationUtils.loadAnimation(this, AnimationIds.switcher_out);
        Animation promptout = AnimationUtils.loadAnimation(this, AnimationIds.prompt_out);

        ratingSwitcher.setInAnimation(in);
        ratingSwitcher.setOutAnimation(out);
        promptSwitcher.setInAnimation(in);
        promptSwitcher.setOutAnimation(promptout);

        setupListeners();

        // Loaded after setupListeners. prompts is read only by startTimer and the tick handler,
        // and neither can run before a tap on the start button.
        prompts = getResources().getStringArray(LayoutIds.exposure_prompts);

    }



    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        MenuInflater inflater = getMenuInflater();
        inflater.inflate(AnimRes.exposure_menu, menu);
        return true;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The Up button follows the same rule as the finish button: above 20 asks first, anything
        // else goes straight back without saving.
        if (id == android.R.id.home) {
            if (ratingValue > 20) {
                final AlertDialog alertDialog = new AlertDialog.Builder(this).create();

                alertDialog.setTitle(getString(StringRes.leave_title));
                alertDialog.setMessage(getString(StringRes.leave_message));

                alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, getString(StringRes.leave_confirm),
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                onBackPressed();
                            }
                        });
                alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, getString(StringRes.cancel),
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                alertDialog.show();
            } else {
                onBackPressed();
            }

            return true;

        } else if (item.getItemId() == IdRes.action_instructions) {

            // The instructions screen gets the fear number under the "fearnumber" key. This branch
            // then falls through to the superclass call and returns its result.
            Intent i = new Intent(ExposureExperience.this, ExposureInstructions.class);
            i.putExtra("fearnumber", fearNumber);
            startActivity(i);
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        super.onPause();

        // timer is null until startTimer has run; the catch also covers that case. A cancelled
        // Timer cannot be scheduled again, so onResume starts a new one.
        try {
            timer.cancel();
        } catch (Exception ignored) { }


    }

    @Override
    protected void onResume() {
        super.onResume();

        // The session goes on counting from where it paused; the first tick is a second away.
        if (timerStarted) {
            scheduleTimer(1000);
        }
    }


}
