/*
 * Hosts the entry editor as three swipeable pages in a ViewPager, with three progress dots that
 * follow the selected page. The pages are fragments supplied by DiaryPagerAdapter. The activity
 * itself keeps no entry data and only manages the dots, the instructions text, the title and
 * leaving the screen. The back button and the toolbar home arrow both show the same Discard/Cancel
 * dialog, and only Discard finishes the activity. An intent with an "Edit" key switches to the
 * edit title.
 */
package com.lormelin.anxiety.Diary;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.diary.DiaryEntryFragment;
import app.diary.DistortionDiaryFragment;
import app.diary.ThoughtDiaryFragment;
import resources.R;
import app.resources.StudyTracker;

public class NewDiaryEntry extends AppCompatActivity {
    /**
     * Set once in onCreate, where the adapter is attached before the page listener.
     */
    ViewPager pager;

    // show a popup message alerting the user that they will lose this entry
    @Override
    public void onBackPressed() {
        // Back never leaves directly: super.onBackPressed is not called, so only the Discard
        // button finishes the activity.
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        alertDialog.setPositiveButton("Discard", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int arg1) {
                finish();
            }
        });

        // A null listener makes Cancel just close the dialog and keep the draft pages as they are.
        alertDialog.setNegativeButton("Cancel", null);
        alertDialog.setMessage("Discard draft?");
        alertDialog.show();
    }

    private void openInstructions() {
        // Instructions opens on top, so the editor and its pages stay in place underneath.
        Intent intent = new Intent(this, Instructions.class);
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_diary_entry);

        // log the screen view
        StudyTracker studyTracker = new StudyTracker(this);
        studyTracker.logScreenView("ThoughtDiaryClassicNewEntry");

        final View progress1 = findViewById(R.id.progress1);
        final View progress2 = findViewById(R.id.progress2);
        final View progress3 = findViewById(R.id.progress3);

        final TextView instructionsView = findViewById(R.id.instructions1);

        // highlight only the first progress dot
        progress1.setBackgroundColor(getResources().getColor(R.color.progressActive));
        progress2.setBackgroundColor(getResources().getColor(R.color.progressInactive));
        progress3.setBackgroundColor(getResources().getColor(R.color.progressInactive));

        pager = findViewById(R.id.pager);
        pager.setAdapter(new DiaryPagerAdapter(getSupportFragmentManager()));
        // With three pages, a limit of 2 covers every other page from any position. From page 0,
        // pages 1 and 2 are both within 2, and from page 2, pages 0 and 1 are. So no page's
        // fragment view is torn down while swiping.
        pager.setOffscreenPageLimit(2);  // used for keeping all 3 screens in memory

        pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
                // do nothing
            }

            @Override
            public void onPageSelected(int position) {
                // Each branch sets exactly one dot active and the other two inactive. The
                // instructions are hidden on reaching page 1 or 2, and nothing shows them again,
                // so returning to page 0 keeps them hidden.
                if (position == 0) {
                    // set first dot as nonempty
                    progress1.setBackgroundColor(getResources().getColor(R.color.progressActive));
                    progress2.setBackgroundColor(getResources().getColor(R.color.progressInactive));
                    progress3.setBackgroundColor(getResources().getColor(R.color.progressInactive));
                } else if (position == 1) {
                    // stop displaying instructions text
                    instructionsView.setVisibility(View.GONE);

                    // set second dot as nonempty
                    progress1.setBackgroundColor(getResources().getColor(R.color.progressInactive));
                    progress2.setBackgroundColor(getResources().getColor(R.color.progressActive));
                    progress3.setBackgroundColor(getResources().getColor(R.color.progressInactive));
                } else if (position == 2) {
                    // stop displaying instructions text
                    instructionsView.setVisibility(View.GONE);

                    // set third dot as nonempty
                    progress1.setBackgroundColor(getResources().getColor(R.color.progressInactive));
                    progress2.setBackgroundColor(getResources().getColor(R.color.progressInactive));
                    progress3.setBackgroundColor(getResources().getColor(R.color.progressActive));
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {
                // do nothing
            }
        });

        // if we are editing an entry, then show different title text than if we are creating
        // a new one
        Intent intent = getIntent();
        // getExtras is null when the intent has no extras, hence the first test. After that only
        // the presence of the Edit key counts, not its boolean value.
        if (intent.getExtras() != null && intent.getExtras().containsKey("Edit")) {
            setTitle(getResources().getString(R.string.title_edit_entry));
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        // Adds the menu that holds the instructions action.
        inflater.inflate(R.menu.menu_new_entry, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            case R.id.action_instructions:
                openInstructions();
                return true;
            // The home arrow gets the same discard dialog as onBackPressed, so both ways out ask
            // before dropping the draft.
            case android.R.id.home:
                // show a popup message alerting the user that they will lose this entry
                AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
                alertDialog.setPositiveButton("Discard", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int arg1) {
                        finish();
                    }
                });

                alertDialog.setNegativeButton("Cancel", null);
                alertDialog.setMessage("Discard draft?");
                alertDialog.show();
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    // page adapter class for the 3 screens
    class DiaryPagerAdapter extends FragmentPagerAdapter
    {
        /**
         * FragmentPagerAdapter keeps the fragments it creates in the manager, so getItem runs only
         * for a page that has not been made yet.
         */
        public DiaryPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            // Fixed at three, which limits positions to 0 to 2 and matches the three progress
            // dots.
            return 3;
        }

        @Override
        public Fragment getItem(int pos)
        {
            // Position 0 gives DiaryEntryFragment, 1 gives DistortionDiaryFragment and 2 gives
            // ThoughtDiaryFragment. Any other position would return null, which the count of three
            // prevents.
            Fragment f = null;
            if(pos==0) f = new DiaryEntryFragment();
            if(pos==1) f = new DistortionDiaryFragment();
            if(pos==2) return new ThoughtDiaryFragment();

            return f;
        }
    }
}
