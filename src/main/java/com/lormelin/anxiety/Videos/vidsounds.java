/*
 * Lists the ambient sound videos and, on a tap, opens that row's link through an ACTION_VIEW
 * intent. Rows come from the titles and icons arrays, and the tapped position indexes urls. The
 * three arrays must keep the same length and order, or a row would open a different sound or go
 * past the end of urls.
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

public class vidsounds extends androidx.appcompat.app.AppCompatActivity {

    ListView list;
    String titles[] = {"Forest", "Waterfall and birds", "Classical music", "Waves", "Snowstorm", "Wind", "Box fan", "White noise", "Brown noise", "Pink noise"};
    Integer icons[] = {ItemIds.soundForest, ItemIds.soundWaterfall, ItemIds.soundClassical, ItemIds.soundWaves,
            ItemIds.soundSnowstorm, ItemIds.soundWind, ItemIds.soundBoxFan, ItemIds.soundWhiteNoise,
            ItemIds.soundBrownNoise, ItemIds.soundPinkNoise};
    String urls[] = {"https://www.youtube.com/watch?v=OdIJ2x3nxzQ", "https://www.youtube.com/watch?v=rzM7R6Vzp4s", "https://www.youtube.com/watch?v=BjOmE53niTE",
            "https://www.youtube.com/watch?v=7F-F8-qHmq0", "https://www.youtube.com/watch?v=rYXX0VePUe4", "https://www.youtube.com/watch?v=qzo0wJyac0g",
            "https://www.youtube.com/watch?v=WedvnI3L8dg", "https://www.youtube.com/watch?v=1KaOrSuWZeM", "https://www.youtube.com/watch?v=iMrjYpU3YD4",
            "https://www.youtube.com/watch?v=CQBigIRlbk8"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.soundVideos);

        //Obtain the FirebaseAnalytics instance.
        final FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(this);
        // Final so that the click listener created below can reach both loggers.
        final StudyTracker tracker = new StudyTracker(this);

        tracker.logScreenView("VideosSounds");

        TextImageArrayAdapter adapter = new TextImageArrayAdapter(this, titles, icons);
        list = findViewById(IdRes.soundsList);
        list.setAdapter(adapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            // Sends one Firebase event with no parameters and one StudyTracker event for every
            // tap, then views the URL. Tapping row 7, "White noise", opens urls[7]. If nothing
            // installed can open the link, startActivity throws ActivityNotFoundException.
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                analytics.logEvent("VideoOpened_Sounds", null);
                tracker.logEvent("VideoOpened_Sounds", -1);
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(urls[position]));
                startActivity(intent);
            }
        });
    }
}
