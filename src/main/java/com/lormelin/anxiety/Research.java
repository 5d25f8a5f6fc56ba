/*
 * Registers the user for a research study in two steps on one screen. validateParticipantCode
 * shows the participant-ID label, field and register button only when the typed study code matches
 * one of three accepted strings. registerParticipant then logs the entered ID to Firebase
 * Analytics, enrolls it with StudyTracker, logs the device's UTC offset and hides every input.
 * onCreate must store the FirebaseAnalytics instance in FirebaseAnalyticsHolder first, because
 * registerParticipant reads it back from there.
 */
package com.lormelin.anxiety;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Date;
import java.util.TimeZone;

import app.resources.FirebaseAnalyticsHolder;
import app.resources.IdRes;
import app.resources.LayoutRes;
import app.resources.StudyTracker;

public final class Research extends AppCompatActivity {

    // Reveals the participant ID fields once a valid study code is entered
    private static final void validateParticipantCode(EditText participantCode, TextView participantInfo, EditText participantID, Button participantRegister, View view) {
        String participantBase = participantCode.getText().toString();

        // equals is exact, so case, spacing and surrounding whitespace must match; any other text
        // leaves the ID fields hidden.
        if (participantBase.equals("UrbanL1FE1021") || participantBase.equals("urbanlife") || participantBase.equals("urban life"))
        {
            // participantInfo is the ID label view, passed from onCreate as studyInfoTwo.
            participantInfo.setVisibility(View.VISIBLE);
            participantID.setVisibility(View.VISIBLE);
            participantRegister.setVisibility(View.VISIBLE);
        }

        return;
    }

    private static final void registerParticipant(EditText studyID, TextView studyInfo, Research activity, EditText studyCode, Button validateCode, TextView studyInfoTwo, Button registerID, View view) {
        // The ID is not checked, so an empty field is logged and enrolled as the empty string.
        String pID = studyID.getText().toString();

        Bundle participantBundle = new Bundle();
        participantBundle.putString("ParticipantID", pID);

        FirebaseAnalyticsHolder.getAnalytics().logEvent("UserPID", participantBundle);

        studyInfo.setText("Your Participant ID is " + pID + ". If this is incorrect, please delete and reinstall the application to try again.");

        new  StudyTracker(activity).enroll(pID);

        TimeZone tz = TimeZone.getDefault();
        Date now = new Date();
        // getOffset returns milliseconds, including daylight saving at that instant; for UTC+2,
        // 7200000 / 1000 = 7200 seconds.
        int offsetFromUtc = tz.getOffset(now.getTime()) / 1000;
        new StudyTracker(activity).logEvent("SecondsFromGMT", offsetFromUtc);

        // Every input is hidden, including the study-code field and its button, which leaves no
        // way to register again from this screen.
        studyCode.setVisibility(View.INVISIBLE);
        validateCode.setVisibility(View.INVISIBLE);
        studyInfoTwo.setVisibility(View.INVISIBLE);
        studyID.setVisibility(View.INVISIBLE);
        registerID.setVisibility(View.INVISIBLE);

        FirebaseAnalyticsHolder.getAnalytics().setAnalyticsCollectionEnabled(true);

        return;
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.activityResearch);

        FirebaseAnalytics firebase = FirebaseAnalytics.getInstance(this);
        // Must run before either button can be used, since registerParticipant gets the instance
        // through the holder.
        FirebaseAnalyticsHolder.setAnalytics(firebase);

        final TextView studyInfo = this.findViewById(IdRes.participantInfoText);
        final EditText studyCode = this.findViewById(IdRes.studyCodeInput);
        final Button validateCode = this.findViewById(IdRes.validateCodeButton);
        final TextView studyInfoTwo = this.findViewById(IdRes.participantIdLabel);
        final EditText studyID = this.findViewById(IdRes.participantIdInput);
        final Button registerID = this.findViewById(IdRes.registerIdButton);

        new StudyTracker(this).logEvent("MenuResearch", -1);

        // Only the study-code input and its button start visible; the ID step appears after a
        // valid code.
        studyInfoTwo.setVisibility(View.INVISIBLE);
        studyID.setVisibility(View.INVISIBLE);
        registerID.setVisibility(View.INVISIBLE);

        validateCode.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                validateParticipantCode(studyCode, studyInfoTwo, studyID, registerID, view);
            }
        });

        registerID.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                registerParticipant(studyID, studyInfo, Research.this, studyCode, validateCode, studyInfoTwo, registerID, view);
            }
        });
    }
}
