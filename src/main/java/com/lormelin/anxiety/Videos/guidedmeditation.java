/*
 * Shows the guided meditation videos as a list and opens the tapped one in whatever app handles
 * web links. The titles, icons and urls arrays run in parallel. The adapter pairs titles with
 * icons by index, and the click listener uses the row position to pick the URL, so all three
 * arrays must keep the same length and order.
 */
package com.lormelin.anxiety.Videos;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.google.firebase.analytics.FirebaseAnalytics;

import app.resources.TextImageArrayAdapter;
import app.resources.IdRes;
import app.resources.ItemIds;
import app.resources.LayoutRes;
import app.resources.StudyTracker;

public class guidedmeditation extends androidx.appcompat.app.AppCompatActivity {

    ListView list;
    String titles[] = {"Mindfulness Meditation", "Clearing Negativity", "Stress Relief", "Anxiety Relief", "Positive Affirmations",
            "Muscle Relaxation 1", "Muscle Relaxation 2", "Healing Spirit 1", "Healing Spirit 2"};
    Integer icons[] = {ItemIds.meditationMindfulness, ItemIds.meditationClearingNegativity, ItemIds.meditationStressRelief,
            ItemIds.meditationAnxietyRelief, ItemIds.meditationAffirmations, ItemIds.meditationMuscleRelaxation1,
            ItemIds.meditationMuscleRelaxation2, ItemIds.meditationHealingSpirit1, ItemIds.meditationHealingSpirit2};
    String urls[] = {"https://www.youtube.com/watch?v=6p_yaNFSYao", "https://www.youtube.com/watch?v=EPWpV064K24", "https://www.youtube.com/watch?v=o94tvFUttco",
            "https://www.youtube.com/watch?v=8_jcEpwKQXc", "https://www.youtube.com/watch?v=s6Eer8WjOqk", "https://www.youtube.com/watch?v=zqJ2OMwP2n4",
            "https://www.youtube.com/watch?v=fDZI-4udE_o", "https://www.youtube.com/watch?v=bEl6_pRK4-w", "https://www.youtube.com/watch?v=EIJQsE8C5Is"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.meditationVideos);

        //Obtain the FirebaseAnalytics instance.
        final FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(this);
        // Both loggers are final so that the anonymous click listener below can capture them.
        final StudyTracker tracker = new StudyTracker(this);

        tracker.logScreenView("VideosMeditations");

        TextImageArrayAdapter adapter = new TextImageArrayAdapter(this, titles, icons);
        list = findViewById(IdRes.meditationList);
        list.setAdapter(adapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            // Each tap records one Firebase event with no parameters and one StudyTracker event,
            // then sends an ACTION_VIEW intent. Tapping row 0, "Mindfulness Meditation", opens
            // urls[0]. If no installed app can view the link, startActivity throws
            // ActivityNotFoundException.
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                analytics.logEvent("VideoOpened_Meditation", null);
                tracker.logEvent("VideoOpened_Meditations", -1);
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(urls[position]));
                startActivity(intent);
            }
        });
    }
}
