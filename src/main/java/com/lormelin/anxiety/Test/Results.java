/*
 * Shows the result of a completed test. The score arrives as the SCORE extra and is sorted into
 * one of four bands that choose the advice text and severity label, and it is saved once to
 * ScoreDatabase with today's date. Scores of 5 or more reveal links to outside help pages. If
 * reminders are off, a prompt lets enableTwoWeekReminder arm the repeating alarm that
 * AlarmReceiver1, BootReceiver and NotificationService1 keep going through shared preferences.
 */
package com.lormelin.anxiety.Test;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.text.DateFormat;
import java.util.Calendar;
import java.util.Locale;

import app.core.ScoreDatabase;
import app.resources.AnimRes;
import app.resources.IdRes;
import app.resources.ItemIds;
import app.resources.LayoutRes;
import app.resources.StringRes;
import app.resources.StudyTracker;
import app.resources.ValueIds;

public class Results extends AppCompatActivity {
    TextView scoreText;
    TextView adviceText;
    int score;
    private ScoreDatabase scoreDatabase;
    String helpGuideUrl;
    String webMdUrl;
    private FirebaseAnalytics analytics;


    /**
     * Bands are 0–4 minimal, 5–9 mild, 10–14 moderate and 15 or more severe, and negative values
     * fall into minimal; for example, 12 fails the first two tests and returns the moderate
     * string. The text is localized, so the saved severity is in the language in use when the test
     * was taken.
     */
    public String getScoreLevelText(int scoreInt)
    {
        if(scoreInt<5)
        {
            return getString(StringRes.severityMinimal);
        } else if(scoreInt>4 && scoreInt<10)
        {
            return getString(StringRes.severityMild);
        } else if(scoreInt>9 && scoreInt<15)
        {
            return getString(StringRes.severityModerate);
        } else
        {
            return getString(StringRes.severitySevere);
        }

    }

    @Override
    public void onBackPressed()
    {
        // Starts the test screen without calling super, so this screen is not finished and remains
        // underneath.
        Intent intent = new Intent(this, TestMainActivity.class);
        this.startActivity(intent);
    }

    public void enableTwoWeekReminder()
    {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this.getBaseContext());
        SharedPreferences.Editor editor = prefs.edit();

        FirebaseAnalytics.getInstance(this).logEvent("TestNotificationEnabled2weeks",null);
        StudyTracker studyTracker = new StudyTracker(this);
        studyTracker.logEvent("TestNotificationEnabled",30);

        AlarmManager am = ( AlarmManager ) getSystemService(Context.ALARM_SERVICE);
        Intent i = new Intent(this, AlarmReceiver1.class);
        // Same receiver and request code 0 as BootReceiver, so this PendingIntent matches the one
        // armed there and cancel removes any earlier schedule.
        PendingIntent pi = PendingIntent.getBroadcast(this, 0, i, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        am.cancel(pi);

        Calendar calendar = Calendar.getInstance(); //This weeks timestamp
        long twoweeks = 1209600000; // milliseconds in two weeks
        // The first reminder comes two weeks from now and then every 14 days; armed at T, it fires
        // near T + 1,209,600,000. Inexact repeating lets the system shift delivery to batch
        // alarms.
        am.setInexactRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis()+twoweeks, AlarmManager.INTERVAL_DAY * 14, pi);

        // Storing the same first trigger time and frequency "2" lets BootReceiver rebuild this
        // exact schedule after a reboot, and NotificationService1 advances alarmtime by two weeks
        // each time the reminder fires.
        long time = calendar.getTimeInMillis()+twoweeks;
        editor.putBoolean("pref_notification",true);
        editor.putLong("alarmtime",time);
        editor.putString("pref_frequency","2");
        String logTime = String.valueOf(time);
        Log.d("DepTest", "Notification every 2 weeks enabled @ "+logTime);
        editor.apply();

        //Once enabled, hide the reminder prompt.
        Button button = findViewById(IdRes.reminderButton);
        TextView txt = findViewById(IdRes.reminderHint);
        button.setVisibility(View.GONE);
        txt.setVisibility(View.GONE);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.results);

        analytics = FirebaseAnalytics.getInstance(this);

        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "TestResults");
        analytics.logEvent("ScreenView", bundle);


        StudyTracker studyTracker = new StudyTracker(this);
        studyTracker.logScreenView("TestResults");

        //score passed in with the intent
        Bundle extras = getIntent().getExtras();
        if(extras != null)
        {


            // getInt returns 0 when the key is absent, and score also stays 0 when there are no
            // extras, which lands in the minimal band.
            score = extras.getInt("SCORE");


        }



        TextView textView = findViewById(IdRes.resourcesHeading);
        scoreText = findViewById(IdRes.scoreText);
        adviceText = findViewById(IdRes.adviceText);

        Button helpguideButton = findViewById(IdRes.helpGuideButton);
        Button webMDButton = findViewById(IdRes.webMdButton);
        Button betterHelpButton = findViewById(IdRes.betterHelpButton);
        View betterHelpDivider = findViewById(IdRes.betterHelpDivider);
        View helpguideDivider = findViewById(IdRes.helpGuideDivider);
        View webMDDivider = findViewById(IdRes.webMdDivider);
        View wikimdDivider = findViewById(IdRes.wikiMdDivider);




        helpGuideUrl = this.getString(StringRes.helpGuideUrl);

        webMdUrl = this.getString(StringRes.webMdUrl);


        // Each of the three link buttons logs to both trackers and opens its address with
        // ACTION_VIEW, leaving the choice of app to the system.
        helpguideButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                analytics.logEvent("TestResource_Helpguide",null);
                studyTracker.logEvent("TestResults_HelpGuide",-1);

                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(helpGuideUrl));
                startActivity(intent);


            }
        });

        webMDButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                analytics.logEvent("TestResource_WebMD",null);
                studyTracker.logEvent("TestResults_WebMD",-1);

                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(webMdUrl));
                startActivity(intent);


            }
        });

        betterHelpButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                analytics.logEvent("TestResource_BetterHelp",null);
                studyTracker.logEvent("OnlineTherapy",-1);

                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("http://betterhelp.go2cloud.org/aff_c?offer_id=2&aff_id=AFFILIATE_ID&url_id=2&source=androidfeartoolstest"));
                startActivity(intent);


            }
        });


        // These bands match getScoreLevelText, and together the four tests cover every int, so
        // exactly one advice text is always set.
        if(score<5)
        {
            scoreText.setText(getString(StringRes.scorePrefix) +" " + score + ". ");
            adviceText.setText(getString(StringRes.adviceMinimal));
        } else if(score>4 && score<10)
        {
            scoreText.setText(getString(StringRes.scorePrefix) +" " + score + ". ");
            adviceText.setText(getString(StringRes.adviceMild));
        } else if(score>9 && score<15)
        {
            scoreText.setText(getString(StringRes.scorePrefix) +" " + score + ". ");
            adviceText.setText(getString(StringRes.adviceModerate));
        } else if(score>14)
        {
            scoreText.setText(getString(StringRes.scorePrefix) +" " + score + ". ");
            adviceText.setText(getString(StringRes.adviceSevere));
        }

        Bundle scorebundle = new Bundle();
        scorebundle.putString(FirebaseAnalytics.Param.ITEM_NAME, String.valueOf(score));
        analytics.logEvent("TestScore", scorebundle);

        // One tinted drawable instance serves as the left icon of both of the first two link
        // buttons.
        Drawable d = ContextCompat.getDrawable(this, ItemIds.resourceLinkIcon);
        d.setColorFilter(ContextCompat.getColor(this, ValueIds.tintColor), PorterDuff.Mode.SRC_ATOP);
        helpguideButton.setCompoundDrawablesWithIntrinsicBounds(d, null, null, null);
        webMDButton.setCompoundDrawablesWithIntrinsicBounds(d, null, null, null);


        // Below 5 the whole resources section (heading, buttons and dividers) is hidden; otherwise
        // the resources-shown event is logged with the same score bundle.
        if(score<5)
        {
            textView.setVisibility(View.GONE);
            helpguideButton.setVisibility(View.GONE);
            webMDButton.setVisibility(View.GONE);
            betterHelpButton.setVisibility(View.GONE);
            betterHelpDivider.setVisibility(View.GONE);
            helpguideDivider.setVisibility(View.GONE);
            webMDDivider.setVisibility(View.GONE);
            wikimdDivider.setVisibility(View.GONE);
        } else
        {
            analytics.logEvent("TestResourcesShown_ALL",scorebundle);
        }

        // The date is stored as a short, locale-formatted string rather than a timestamp.
        DateFormat df = DateFormat.getDateInstance(DateFormat.SHORT);
        Calendar cal = Calendar.getInstance();
        String date = df.format(cal.getTime());

        String severity = getScoreLevelText(score);

        String currentScore = String.valueOf(score);

        // Saved once per test: a screen recreated from its saved state holds a score already stored.
        if (savedInstanceState == null) {
            scoreDatabase = new ScoreDatabase(this);
            scoreDatabase.open();
            scoreDatabase.insertScore(date, currentScore, severity);
            scoreDatabase.close();
        }

        Locale current = Locale.getDefault();
        String language = current.getLanguage();

        // Outside English locales only the third link and its divider are hidden; for scores under
        // 5 they are already gone.
        if(!language.equals("en"))
        {
            betterHelpButton.setVisibility(View.GONE);
            betterHelpDivider.setVisibility(View.GONE);
        }

        Button turnOnButton = findViewById(IdRes.reminderButton);
        TextView turnOnTextView = findViewById(IdRes.reminderHint);

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        boolean notifPrefs = prefs.getBoolean("pref_notification", false);

        // The reminder prompt appears only while pref_notification is false, and
        // enableTwoWeekReminder hides it again once tapped.
        if(!notifPrefs) {
            turnOnButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    enableTwoWeekReminder();

                }
            });

            Drawable e = ContextCompat.getDrawable(this, ItemIds.reminderIcon);
            e.setColorFilter(ContextCompat.getColor(this, ValueIds.tintColor), PorterDuff.Mode.SRC_ATOP);

            turnOnButton.setCompoundDrawablesWithIntrinsicBounds(e, null, null, null);
        } else
        {
            //Notifications are already enabled, so hide the reminder prompt.
            turnOnButton.setVisibility(View.GONE);
            turnOnTextView.setVisibility(View.GONE);
        }


    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(AnimRes.resultsMenu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == IdRes.backToTest) {
            Intent intent = new Intent(this, TestMainActivity.class);
            // If a test screen is already in this task, CLEAR_TOP finishes the activities above
            // it, this one included; onBackPressed starts the test screen without this flag.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
