/*
 * Lists the talk videos and hands the chosen link to the system viewer. The titles, icons and urls
 * arrays are matched by index. The adapter draws row i from titles[i] and icons[i], and a tap on
 * row i opens urls[i], so adding or reordering a talk means editing all three arrays together.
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

public class vidother extends androidx.appcompat.app.AppCompatActivity {
        ListView list;
        String titles[] = {"All it takes is 10 mindful minutes", "Rethinking Anxiety: Learning to face fear", "A new plan for anxious feelings: escape the custard!",
                "How to make stress your friend", "Feeling good", "The power of vulnerability", "Your body language shapes who you are"};
        Integer icons[] = {ItemIds.talkMindfulMinutes, ItemIds.talkRethinkingAnxiety, ItemIds.talkEscapeCustard, ItemIds.talkStressFriend,
                ItemIds.talkFeelingGood, ItemIds.talkVulnerability, ItemIds.talkBodyLanguage};
        String urls[] = {"https://www.youtube.com/watch?v=qzR62JJCMBQ", "https://www.youtube.com/watch?v=jryCoo0BrRk", "https://www.youtube.com/watch?v=bM06o26PCDQ",
                "https://www.youtube.com/watch?v=RcGyVTAoXEU", "https://www.youtube.com/watch?v=H1T5uMeYv9Q", "https://www.youtube.com/watch?v=iCvmsMzlF7o",
                "https://www.youtube.com/watch?v=Ks-_Mh1QhMc"};

        @Override
        protected void onCreate(Bundle savedInstanceState) {
                super.onCreate(savedInstanceState);
                setContentView(LayoutRes.talkVideos);

                //Obtain the FirebaseAnalytics instance.
                final FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(this);
                // Declared final so the anonymous listener can use both the Firebase logger and
                // the StudyTracker logger.
                final StudyTracker tracker = new StudyTracker(this);

                tracker.logScreenView("VideosTEDTalks");

                TextImageArrayAdapter adapter = new TextImageArrayAdapter(this, titles, icons);
                list = findViewById(IdRes.talksList);
                list.setAdapter(adapter);

                list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                        // Logs the tap to Firebase with no parameters and to StudyTracker, then
                        // parses the URL at the tapped position. Tapping row 1, "Rethinking
                        // Anxiety: Learning to face fear", opens urls[1]. The ACTION_VIEW intent
                        // lets the system choose the app, and startActivity throws
                        // ActivityNotFoundException if no app can handle it.
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                analytics.logEvent("VideoOpened_TEDTalks", null);
                                tracker.logEvent("VideoOpened_TEDTalks", -1);
                                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(urls[position]));
                                startActivity(intent);
                        }
                });
        }
}
