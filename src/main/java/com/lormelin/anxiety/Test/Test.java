/*
 * Runs a seven-question scored quiz with one-step undo. Each of four buttons adds 0 to 3 points,
 * moves to the next question through an animated TextSwitcher, and after the last question opens
 * Results with the total in the "SCORE" extra. The handlers and undo share currentIndex,
 * totalScore, lastButtonPress and undoButtonPressed. onSaveInstanceState writes these fields and
 * onCreate reads them back when the activity is recreated. Undo uses the recorded button code to
 * take back the most recent answer exactly once.
 */
package com.lormelin.anxiety.Test;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.appcompat.app.AppCompatActivity;

import app.resources.AnimRes;
import app.resources.IdRes;
import app.resources.LayoutRes;
import app.MenuRes;
import app.resources.StringRes;
import app.resources.StudyTracker;

public class Test extends AppCompatActivity {

    private TextSwitcher textSwitcher;
    Button zeroPointButton;
    Button onePointButton;
    Button twoPointButton;
    Button threePointButton;
    /**
     * Set from the questions array in onCreate, so it is 7 here; when currentIndex equals it,
     * every question has been answered.
     */
    int questionCount;
    /**
     * Starts true so undo does nothing before the first answer; each answer clears it and undo
     * sets it, so only one answer can be taken back between answers.
     */
    Boolean undoButtonPressed = true;
    /**
     * With seven questions worth at most 3 points each, this stays between 0 and 21.
     */
    int totalScore = 0;

    /**
     * Both the question on screen and the number of questions answered so far, from 0 up to
     * questionCount.
     */
    int currentIndex = 0;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //log screen view
        StudyTracker tracker = new StudyTracker(Test.this);
        tracker.logScreenView("TestView");

        //array of questions.
        final String[] questions = new String[]{
            getString(StringRes.test_question_1),
                getString(StringRes.test_question_2),
                getString(StringRes.test_question_3),
                getString(StringRes.test_question_4),
                getString(StringRes.test_question_5),
                getString(StringRes.test_question_6),
                getString(StringRes.test_question_7)
        };

        questionCount = questions.length;

        //restore saved instance
        if (savedInstanceState != null) {
            // Restored before the first setText below so a recreated screen shows the same
            // question and keeps the running score; the keys must match those written in
            // onSaveInstanceState.
            totalScore = savedInstanceState.getInt("totalscore");
            currentIndex = savedInstanceState.getInt("currentindex");
            lastButtonPress = savedInstanceState.getInt("lastbuttonpress");
            undoButtonPressed = savedInstanceState.getBoolean("undobuttonpress");
        }

        //set content view
        setContentView(LayoutRes.activity_test);

        //assign id to buttons and textswitcher
        zeroPointButton = findViewById(IdRes.zero_point_button);
        onePointButton = findViewById(IdRes.one_point_button);
        twoPointButton = findViewById(IdRes.two_point_button);
        threePointButton = findViewById(IdRes.three_point_button);
        textSwitcher = findViewById(IdRes.question_switcher);

        //set up the text switcher
        textSwitcher.setFactory(new ViewSwitcher.ViewFactory() {

            // The switcher keeps two views and animates between them, so this factory builds each
            // of them with the same text size.
            public View makeView() {

                TextView t = new TextView(Test.this);
                t.setTextSize(20);
                return t;
            }
        });

        //assign the animation for the text switcher.
        Animation in = AnimationUtils.loadAnimation(this,AnimRes.question_in);
        Animation out = AnimationUtils.loadAnimation(this,AnimRes.question_out);

        // The in and out animations play on every setText call, including the first one below.
        textSwitcher.setInAnimation(in);
        textSwitcher.setOutAnimation(out);

        //set initial view
        textSwitcher.setText(questions[currentIndex]);

        //Button Functionality
        zeroPointButton.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {

                // Once the last question is answered, further taps are ignored until undo.
                if (currentIndex == questionCount) return;
                // Advance first, then compare: answering the seventh question moves the index from
                // 6 to 7, which equals questionCount, so Results opens instead of reading past the
                // array.
                currentIndex++;
                // A zero-point answer leaves the total unchanged but still advances and records
                // code 1 for undo.
                totalScore = totalScore + 0;
                if (currentIndex == questionCount) {
                    Intent i = new Intent(Test.this, Results.class);
                    i.putExtra("SCORE", totalScore);
                    startActivity(i);
                } else {
                    textSwitcher.setText(questions[currentIndex]);
                }
                // Code 1 tells undo to step back without subtracting anything.
                lastButtonPress = 1;
                undoButtonPressed = false;

            }
        });

        onePointButton.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                if (currentIndex == questionCount) return;
                currentIndex++;
                // Example: answering question 2 here moves the index from 1 to 2 and adds 1 point;
                // undo later subtracts that same 1 through code 2.
                totalScore = totalScore + 1;
                if (currentIndex == questionCount) {
                    Intent i = new Intent(Test.this, Results.class);
                    i.putExtra("SCORE", totalScore);
                    startActivity(i);
                } else {
                    textSwitcher.setText(questions[currentIndex]);
                }
                lastButtonPress = 2;
                undoButtonPressed = false;
            }
        });

        twoPointButton.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                if (currentIndex == questionCount) return;
                currentIndex++;
                // Adds 2 points; undo takes them back through code 3.
                totalScore = totalScore + 2;
                if (currentIndex == questionCount) {
                    Intent i = new Intent(Test.this, Results.class);
                    i.putExtra("SCORE", totalScore);
                    startActivity(i);
                } else {
                    textSwitcher.setText(questions[currentIndex]);
                }
                lastButtonPress = 3;
                undoButtonPressed = false;
            }
        });

        threePointButton.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                if (currentIndex == questionCount) return;
                currentIndex++;
                // Adds 3 points; undo takes them back through code 4.
                totalScore = totalScore + 3;
                if (currentIndex == questionCount) {
                    Intent i = new Intent(Test.this, Results.class);
                    i.putExtra("SCORE", totalScore);
                    startActivity(i);
                } else {
                    textSwitcher.setText(questions[currentIndex]);
                }
                lastButtonPress = 4;
                undoButtonPressed = false;
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(MenuRes.test_menu, menu);
        return true;
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        // Keys here must match the getInt and getBoolean calls in onCreate, or the restored state
        // falls back to the Bundle defaults.
        savedInstanceState.putInt("totalscore", totalScore);
        savedInstanceState.putInt("currentindex", currentIndex);
        savedInstanceState.putInt("lastbuttonpress", lastButtonPress);
        savedInstanceState.putBoolean("undobuttonpress", undoButtonPressed);

    }

    //last button pressed.
    //0 if no button was pressed
    //1 for zeroPointButton's press
    //2 for onePointButton's press
    //3 for twoPointButton's press
    //4 for threepointButton's press
    int lastButtonPress = 0;

    /**
     * The questions array in onCreate is local, so the same strings are read again here to redraw
     * the previous question.
     */
    public void undo(View v) {

        final String[] questions = new String[]{
            getString(StringRes.test_question_1),
                getString(StringRes.test_question_2),
                getString(StringRes.test_question_3),
                getString(StringRes.test_question_4),
                getString(StringRes.test_question_5),
                getString(StringRes.test_question_6),
                getString(StringRes.test_question_7)
        };

        // Swaps in reversed slide animations so going back moves the other way from answering; the
        // quiz animations are put back at the end.
        final Animation slideRtoL = AnimationUtils.loadAnimation(this, android.R.anim.slide_in_left);
        final Animation slideLtoR = AnimationUtils.loadAnimation(this, android.R.anim.slide_out_right);

        textSwitcher.setInAnimation(slideRtoL);
        textSwitcher.setOutAnimation(slideLtoR);

        // Only the first undo after an answer has an effect; pressing undo twice in a row changes
        // nothing the second time.
        if (!undoButtonPressed) {
            undoButtonPressed = true;
            // At the first question there is nothing to go back to.
            if (currentIndex != 0) {
                // Code 0 redraws the current question without touching the index or score.
                if (lastButtonPress == 0) {
                    textSwitcher.setText(questions[currentIndex]);
                }
                else if (lastButtonPress == 1) {
                    // Undo also works after the final answer: an index of 7 becomes 6, question 7
                    // shows again and the buttons stop ignoring taps.
                    currentIndex = currentIndex - 1;
                    textSwitcher.setText(questions[currentIndex]);
                }
                else if (lastButtonPress == 2) {
                    currentIndex = currentIndex - 1;
                    textSwitcher.setText(questions[currentIndex]);
                    totalScore = totalScore - 1;
                }
                else if (lastButtonPress == 3) {
                    currentIndex = currentIndex - 1;
                    textSwitcher.setText(questions[currentIndex]);
                    // Example: a two-point answer at question 4 moved the index from 3 to 4 and
                    // the total from 5 to 7; this restores the index to 3 and the total to 5.
                    totalScore = totalScore - 2;
                }
                else if (lastButtonPress == 4) {
                    currentIndex--;
                    textSwitcher.setText(questions[currentIndex]);
                    totalScore = totalScore - 3;
                }
            }
        }

        // Restores the normal quiz animations so later answers slide in the usual direction.
        Animation in = AnimationUtils.loadAnimation(this, AnimRes.question_in);
        Animation out = AnimationUtils.loadAnimation(this, AnimRes.question_out);
        textSwitcher.setInAnimation(in);
        textSwitcher.setOutAnimation(out);
    }


}
