/*
 * Shows one exposure hierarchy of up to ten tasks, chosen by the "fear" number the launching
 * Intent carries, and opens a task's detail screen when its row is tapped. onCreate inflates the
 * layout, binds the ten fixed rows through bindViews, reads the fear number, then calls
 * hideUnusedRows and populateRows in that order. hideUnusedRows stores the saved task count for
 * that fear in the shared taskCount field and collapses the rows past it. populateRows relies on
 * that count to fill only the remaining rows from default SharedPreferences keys built from the
 * fear and row numbers. The toolbar's edit item starts Edit with the same fear number, and the
 * home item goes back.
 */
package com.lormelin.anxiety.Exposure;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import app.resources.IdRes;
import app.resources.ItemIds;
import app.resources.LayoutRes;
import resources.MenuRes;
import app.resources.StudyTracker;
import app.resources.ValueIds;

/**
 * Activity whose state is the selected fear number, its task count, and fifty view references,
 * five for each of the ten rows in the layout. The row fields are filled by bindViews and then
 * only read, so their order of use in onCreate matters.
 */
public class HierarchyView extends AppCompatActivity {

    /**
     * Hierarchy number taken from the "fear" Intent extra, 0 when the extra is absent. Both
     * hideUnusedRows and populateRows choose their preference keys from it, and only the values 1
     * to 10 match any of their branches.
     */
    int fear;
    /**
     * Number of saved tasks for the current fear. Only hideUnusedRows writes it and populateRows
     * reads it. It keeps Java's default of 0 when fear matches none of 1 to 10, so every row is
     * then hidden and none filled.
     */
    int taskCount;
    /**
     * Row containers 1 to 10. Each is collapsed when its index exceeds taskCount and, when filled,
     * carries the click listener that opens ExposureExperience.
     */
    LinearLayout taskLayout1, taskLayout2, taskLayout3, taskLayout4, taskLayout5, taskLayout6, taskLayout7, taskLayout8, taskLayout9, taskLayout10;
    /**
     * Separators, one per row, hidden together with their row so that no stray divider line
     * remains below the last visible task.
     */
    View divider1, divider2, divider3, divider4, divider5, divider6, divider7, divider8, divider9, divider10;
    /**
     * Task title views, one per row, set to the stored task string or to empty text when the key
     * is absent.
     */
    TextView taskText1, taskText2, taskText3, taskText4, taskText5, taskText6, taskText7, taskText8, taskText9, taskText10;
    /**
     * Rating views, one per row, showing the stored rating string with "/100" appended.
     */
    TextView ratingText1, ratingText2, ratingText3, ratingText4, ratingText5, ratingText6, ratingText7, ratingText8, ratingText9, ratingText10;
    /**
     * Status icons, one per row. They are swapped to the ItemIds.completed drawable only when the
     * row's stored flag is true, and otherwise keep whatever the layout inflated.
     */
    ImageView icon1, icon2, icon3, icon4, icon5, icon6, icon7, icon8, icon9, icon10;


    /**
     * Looks up all fifty row views from the inflated layout, five per row in row order. It must
     * run after setContentView and before hideUnusedRows and populateRows, which dereference these
     * fields directly.
     */
    public void bindViews() {
        // Row 1 group. Every row uses the same five id names with its own digit, which is how the
        // later methods address row k by name.
        taskLayout1 = findViewById(IdRes.taskLayout1);
        divider1 = findViewById(IdRes.divider1);
        taskText1 = findViewById(IdRes.taskText1);
        ratingText1 = findViewById(IdRes.ratingText1);
        icon1 = findViewById(IdRes.icon1);
        taskLayout2 = findViewById(IdRes.taskLayout2);
        divider2 = findViewById(IdRes.divider2);
        taskText2 = findViewById(IdRes.taskText2);
        ratingText2 = findViewById(IdRes.ratingText2);
        icon2 = findViewById(IdRes.icon2);
        taskLayout3 = findViewById(IdRes.taskLayout3);
        divider3 = findViewById(IdRes.divider3);
        taskText3 = findViewById(IdRes.taskText3);
        ratingText3 = findViewById(IdRes.ratingText3);
        icon3 = findViewById(IdRes.icon3);
        taskLayout4 = findViewById(IdRes.taskLayout4);
        divider4 = findViewById(IdRes.divider4);
        taskText4 = findViewById(IdRes.taskText4);
        ratingText4 = findViewById(IdRes.ratingText4);
        icon4 = findViewById(IdRes.icon4);
        taskLayout5 = findViewById(IdRes.taskLayout5);
        divider5 = findViewById(IdRes.divider5);
        taskText5 = findViewById(IdRes.taskText5);
        ratingText5 = findViewById(IdRes.ratingText5);
        icon5 = findViewById(IdRes.icon5);
        taskLayout6 = findViewById(IdRes.taskLayout6);
        divider6 = findViewById(IdRes.divider6);
        taskText6 = findViewById(IdRes.taskText6);
        ratingText6 = findViewById(IdRes.ratingText6);
        icon6 = findViewById(IdRes.icon6);
        taskLayout7 = findViewById(IdRes.taskLayout7);
        divider7 = findViewById(IdRes.divider7);
        taskText7 = findViewById(IdRes.taskText7);
        ratingText7 = findViewById(IdRes.ratingText7);
        icon7 = findViewById(IdRes.icon7);
        taskLayout8 = findViewById(IdRes.taskLayout8);
        divider8 = findViewById(IdRes.divider8);
        taskText8 = findViewById(IdRes.taskText8);
        ratingText8 = findViewById(IdRes.ratingText8);
        icon8 = findViewById(IdRes.icon8);
        taskLayout9 = findViewById(IdRes.taskLayout9);
        divider9 = findViewById(IdRes.divider9);
        taskText9 = findViewById(IdRes.taskText9);
        ratingText9 = findViewById(IdRes.ratingText9);
        icon9 = findViewById(IdRes.icon9);
        taskLayout10 = findViewById(IdRes.taskLayout10);
        divider10 = findViewById(IdRes.divider10);
        taskText10 = findViewById(IdRes.taskText10);
        ratingText10 = findViewById(IdRes.ratingText10);
        // Row 10 is the last group. The layout offers no eleventh row, so at most ten tasks can
        // appear whatever count is saved.
        icon10 = findViewById(IdRes.icon10);

    }

    /**
     * Loads the task count for the current fear and collapses every row whose index is above it.
     * The count goes into taskCount, so this must run before populateRows. Example: with fear 4
     * and "fear4number" = 3, rows 4 through 10 and their dividers become GONE, and rows 1 to 3
     * keep their layout visibility.
     */
    public void hideUnusedRows() {
        // hide the rows beyond the number of tasks saved for this fear
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(this);
        // Only one of these ten independent checks can match. A missing key yields 0, so a fear
        // with no saved tasks shows an empty list. For a fear outside 1 to 10 none match, and
        // taskCount keeps its prior value, which is 0 on a fresh activity.
        if (fear == 1) {
            taskCount = sharedPref.getInt("fear1number", 0);
        }
        // The key is "fear" plus the number plus "number", so fear 2 reads "fear2number".
        // populateRows uses the same prefix for its task, rating and bool keys.
        if (fear == 2) {
            taskCount = sharedPref.getInt("fear2number", 0);
        }
        if (fear == 3) {
            taskCount = sharedPref.getInt("fear3number", 0);
        }
        if (fear == 4) {
            taskCount = sharedPref.getInt("fear4number", 0);
        }
        if (fear == 5) {
            taskCount = sharedPref.getInt("fear5number", 0);
        }
        if (fear == 6) {
            taskCount = sharedPref.getInt("fear6number", 0);
        }
        if (fear == 7) {
            taskCount = sharedPref.getInt("fear7number", 0);
        }
        if (fear == 8) {
            taskCount = sharedPref.getInt("fear8number", 0);
        }
        if (fear == 9) {
            taskCount = sharedPref.getInt("fear9number", 0);
        }
        // Fear 10 is the highest number handled here. The digits are written in full, so this key
        // is "fear10number".
        if (fear == 10) {
            taskCount = sharedPref.getInt("fear10number", 0);
        }

        // The thresholds cascade because each test is independent: a count of k hides every row
        // from k+1 to 10. A count of 10 or more hides nothing, and ten stays the most rows shown.
        if (taskCount < 10) {
            // GONE rather than INVISIBLE removes the row from layout, so the visible rows close up
            // without blank gaps. No branch sets a row back to VISIBLE, so the method relies on
            // running once on freshly inflated views, as onCreate does.
            taskLayout10.setVisibility(View.GONE);
            // The divider is hidden with its row so that the list does not end in an orphan
            // separator.
            divider10.setVisibility(View.GONE);
        }
        // With a count of 8, this test and the one above both fire, hiding rows 9 and 10, while
        // row 8 stays.
        if (taskCount < 9) {
            taskLayout9.setVisibility(View.GONE);
            divider9.setVisibility(View.GONE);
        }
        if (taskCount < 8) {
            taskLayout8.setVisibility(View.GONE);
            divider8.setVisibility(View.GONE);
        }
        // With a count of 6, tests for rows 10 down to 7 fire, so exactly four rows vanish.
        if (taskCount < 7) {
            taskLayout7.setVisibility(View.GONE);
            divider7.setVisibility(View.GONE);
        }
        if (taskCount < 6) {
            taskLayout6.setVisibility(View.GONE);
            divider6.setVisibility(View.GONE);
        }
        // With a count of 5 this test is false, so row 5 and every row below it stay visible.
        if (taskCount < 5) {
            taskLayout5.setVisibility(View.GONE);
            divider5.setVisibility(View.GONE);
        }
        if (taskCount < 4) {
            taskLayout4.setVisibility(View.GONE);
            divider4.setVisibility(View.GONE);
        }
        // With a count of 2, rows 3 to 10 are hidden by this and the earlier tests, leaving two
        // rows.
        if (taskCount < 3) {
            taskLayout3.setVisibility(View.GONE);
            divider3.setVisibility(View.GONE);
        }
        if (taskCount < 2) {
            taskLayout2.setVisibility(View.GONE);
            divider2.setVisibility(View.GONE);
        }
        // Only a count of 0 or a negative value hides row 1, leaving no task rows at all. That is
        // also the result when fear was not 1 to 10.
        if (taskCount < 1) {
            taskLayout1.setVisibility(View.GONE);
            divider1.setVisibility(View.GONE);
        }
    }

    /**
     * Fills rows 1 to taskCount for the current fear from default SharedPreferences and attaches
     * each row's tap handler. One of ten else-if branches is chosen by fear, and each reads keys
     * of the form fear<N>task<K>, fear<N>rating<K> and fear<N>bool<K>. Nothing happens for other
     * fear values. It depends on hideUnusedRows having set taskCount; called first, taskCount
     * would still be 0 and no row would be filled.
     */
    public void populateRows() {

        // The same default store that hideUnusedRows read, so the count and the row data come from
        // one place. Nothing here checks that they agree, though.
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(this);

        //populate rows
        if (fear == 1) {
            //populate row 1
            if (taskCount >= 1) {
                // Fear 1 branch, row 1, entered when at least one task is saved. Each value is
                // read with an empty default, so a missing "fear1task1" shows a blank title
                // instead of throwing.
                final String task = sharedPref.getString("fear1task1", "");
                taskText1.setText(task);
                // The "/100" suffix is appended before display and before the value is captured
                // for the Intent. A stored "40" shows as "40/100", and an absent rating shows just
                // "/100". The string is never parsed as a number.
                final String rating = sharedPref.getString("fear1rating1", "") + "/100";
                ratingText1.setText(rating);
                // Only a stored true replaces the icon with ItemIds.completed. False or a missing
                // key leaves the icon the layout inflated with. ContextCompat.getDrawable resolves
                // the drawable in a way that works across API levels.
                if (sharedPref.getBoolean("fear1bool1", false)) {
                    icon1.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(this, ItemIds.completed));
                }
                // The listener captures task and rating as final locals read here. The values sent
                // on a tap are therefore the ones loaded when populateRows ran.
                taskLayout1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // ExposureExperience receives the title, the rating string with its "/100"
                        // suffix, the key name of the completion flag, and the fear and task
                        // numbers as ints.
                        Intent intent = new Intent(HierarchyView.this, ExposureExperience.class);
                        intent.putExtra("title", task);
                        intent.putExtra("rating", rating);
                        // The extra is the key name "fear1bool1" itself, not the boolean read
                        // above, so the receiver gets a string naming this row's flag.
                        intent.putExtra("boolean", "fear1bool1");
                        // The fear and task go as the ints 1 and 1, the same pair of numbers that
                        // built the keys this block read.
                        intent.putExtra("fear", 1);
                        intent.putExtra("task", 1);
                        // This activity is not finished here, so it stays below ExposureExperience
                        // in the back stack.
                        startActivity(intent);
                    }
                });
            }

            //populate row 2
            if (taskCount >= 2) {
                // Row 2 runs for a count of 2 or more. With a count of 1 this block is skipped,
                // and hideUnusedRows has already hidden row 2 and its divider.
                final String task = sharedPref.getString("fear1task2", "");
                taskText2.setText(task);
                final String rating = sharedPref.getString("fear1rating2", "") + "/100";
                ratingText2.setText(rating);
                if (sharedPref.getBoolean("fear1bool2", false)) {
                    icon2.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(this, ItemIds.completed));
                }
                taskLayout2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Same extras as row 1 except for the flag key "fear1bool2" and task 2. In
                        // every block, the row digit in the keys equals the task extra.
                        Intent intent = new Intent(HierarchyView.this, ExposureExperience.class);
                        intent.putExtra("title", task);
                        intent.putExtra("rating", rating);
                        intent.putExtra("boolean", "fear1bool2");
                        intent.putExtra("fear", 1);
                        intent.putExtra("task", 2);
                        startActivity(intent);
                    }
                });
            }

            //populate row 3
            if (taskCount >= 3) {
                // Row 3: a saved count of 3 fills rows 1 to 3 and stops here, since the checks for
                // rows 4 to 10 then fail.
                final String task = sharedPref.getString("fear1task3", "");
                taskText3.setText(task);
                final String rating = sharedPref.getString("fear1rating3", "") + "/100";
                ratingText3.setText(rating);
                if (sharedPref.getBoolean("fear1bool3", false)) {
                    icon3.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(this, ItemIds.completed));
                }
                // Only filled rows receive a listener. For a count of 3, rows 4 to 10 are hidden
                // and get none.
                taskLayout3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(HierarchyView.this, ExposureExperience.class);
                        intent.putExtra("title", task);
                        intent.putExtra("rating", rating);
                        intent.putExtra("boolean", "fear1bool3");
                        intent.putExtra("fear", 1);
                        intent.putExtra("task", 3);
                        startActivity(intent);
                    }
                });
            }

            //populate row 4
            if (taskCount >= 4) {
                // Row 4 reads "fear1task4" and "fear1rating4". A stored rating of "55" appears as
                // "55/100" both in the row and in the Intent.
                final String task = sharedPref.getString("fear1task4", "");
                taskText4.setText(task);
                final String rating = sharedPref.getString("fear1rating4", "") + "/100";
                ratingText4.setText(rating);
                // Row 4's completion comes from "fear1bool4", read once, so the icon reflects the
                // flag as stored when onCreate ran.
                if (sharedPref.getBoolean("fear1bool4", false)) {
                    icon4.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(this, ItemIds.completed));
                }
                taskLayout4.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(HierarchyView.this, ExposureExperience.class);
                        intent.putExtra("title", task);
                        intent.putExtra("rating", rating);
                        intent.putExtra("boolean", "fear1bool4");
                        intent.putExtra("fear", 1);
                        intent.putExtra("task", 4);
                        startActivity(intent);
                    }
                });
            }

            //populate row 5
            if (taskCount >= 5) {
                // Row 5 needs a taskCount of 5 or more. With a count of 7, this row and the next
                // two fill while rows 8 to 10 stay hidden.
                final String task = sharedPref.getString("fear1task5", "");
                taskText5.setText(task);
                final String rating = sharedPref.getString("fear1rating5", "") + "/100";
                ratingText5.setText(rating);
                if (sharedPref.getBoolean("fear1bool5", false)) {
                    icon5.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(this, ItemIds.completed));
                }
                taskLayout5.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The Intent repeats what row 5 shows, and adds the flag key "fear1bool5",
                        // fear 1 and task 5.
                        Intent intent = new Intent(HierarchyView.this, ExposureExperience.class);
                        intent.putExtra("title", task);
                        intent.putExtra("rating", rating);
                        intent.putExtra("boolean", "fear1bool5");
                        intent.putExtra("fear", 1);
                        intent.putExtra("task", 5);
                        startActivity(intent);
                    }
                });
            }

            //populate row 6
            if (taskCount >= 6) {
                // Row 6 of fear 1 fills for any count of 6 or above. A count of 5 skips it,
                // matching hideUnusedRows, which hid row 6 for any count below 6.
                final String task = sharedPref.getString("fear1task6", "");
                taskText6.setText(task);
                final String rating = sharedPref.getString("fear1rating6", "") + "/100";
                ratingText6.setText(rating);
                if (sharedPref.getBoolean("fear1bool6", false)) {
                    icon6.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(this, ItemIds.completed));
                }
                taskLayout6.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(HierarchyView.this, ExposureExperience.class);
                        intent.putExtra("title", task);
                        intent.putExtra("rating", rating);
                        // The flag key sent is "fear1bool6", the same key whose value chose the
                        // icon above.
                        intent.putExtra("boolean", "fear1bool6");
                        intent.putExtra("fear", 1);
                        intent.putExtra("task", 6);
                        startActivity(intent);
                    }
                });
            }

            //populate row 7
            if (taskCount >= 7) {
                // Row 7 takes its values from "fear1task7" and "fear1rating7". Both default to
                // empty, so an unsaved rating still renders as "/100".
                final String task = sharedPref.getString("fear1task7", "");
                taskText7.setText(task);
                final String rating = sharedPref.getString("fear1rating7", "") + "/100";
                ratingText7.setText(rating);
                if (sharedPref.getBoolean("fear1bool7", false)) {
                    icon7.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(this, ItemIds.completed));
                }
                taskLayout7.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping row 7 opens ExposureExperience with fear 1 and task 7, the two
                        // numbers that name this block's keys.
                        Intent intent = new Intent(HierarchyView.this, ExposureExperience.class);
                        intent.putExtra("title", task);
                        intent.putExtra("rating", rating);
                        intent.putExtra("boolean", "fear1bool7");
                        intent.putExtra("fear", 1);
                        intent.putExtra("task", 7);
                        startActivity(intent);
                    }
                });
            }

            //populate row 8
            if (taskCount >= 8) {
                // Row 8 fills for counts of 8 or more. With a count of 8 this is the last block
                // that runs, and rows 9 and 10 remain hidden.
                final String task = sharedPref.getString("fear1task8", "");
                taskText8.setText(task);
                final String rating = sharedPref.getString("fear1rating8", "") + "/100";
                ratingText8.setText(rating);
                if (sharedPref.getBoolean("fear1bool8", false)) {
                    icon8.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(this, ItemIds.completed));
                }
                taskLayout8.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Row 8's Intent carries task 8 and the flag key "fear1bool8". The title
                        // and rating are the strings captured above and are not read again at tap
                        // time.
                        Intent intent = new Intent(HierarchyView.this, ExposureExperience.class);
                        intent.putExtra("title", task);
                        intent.putExtra("rating", rating);
                        intent.putExtra("boolean", "fear1bool8");
                        intent.putExtra("fear", 1);
                        intent.putExtra("task", 8);
                        startActivity(intent);
                    }
                });
            }

            //populate row 9
            if (taskCount >= 9) {
                // Row 9 needs at least nine saved tasks, so only counts of 9 or more reach it.
                final String task = sharedPref.getString("fear1task9", "");
                taskText9.setText(task);
                final String rating = sharedPref.getString("fear1rating9", "") + "/100";
                ratingText9.setText(rating);
                if (sharedPref.getBoolean("fear1bool9", false)) {
                    icon9.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(this, ItemIds.completed));
                }
                taskLayout9.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Extras for row 9 are the title, the suffixed rating, the key
                        // "fear1bool9", fear 1 and task 9.
                        Intent intent = new Intent(HierarchyView.this, ExposureExperience.class);
                        intent.putExtra("title", task);
                        intent.putExtra("rating", rating);
                        intent.putExtra("boolean", "fear1bool9");
                        intent.putExtra("fear", 1);
                        intent.putExtra("task", 9);
                        startActivity(intent);
                    }
                });
            }

            //populate row 10
            if (taskCount >= 10) {
                // Row 10 is the last row the layout holds, so a saved count above 10 fills exactly
                // these ten rows and shows nothing more.
                final String task = sharedPref.getString("fear1task10", "");
                taskText10.setText(task);
                final String rating = sharedPref.getString("fear1rating10", "") + "/100";
                ratingText10.setText(rating);
                if (sharedPref.getBoolean("fear1bool10", false)) {
                    icon10.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(this, ItemIds.completed));
                }
                taskLayout10.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Row 10's Intent uses task 10 and the key "fear1bool10". This ends the
                        // fear 1 branch, and the else-if chain keeps every other fear branch from
                        // running.
                        Intent intent = new Intent(HierarchyView.this, ExposureExperience.class);
                        intent.putExtra("title", task);
                        intent.putExtra("rating", rating);
                        intent.putExtra("boolean", "fear1bool10");
                        intent.putExtra("fear", 1);
                        intent.putExtra("task", 10);
                        startActivity(intent);
                    }
                });
            }

        } //end fear 1 stuff

        else if (fear == 2) {
            //populate row 1
            if (taskCount >= 1) {
                // Fear 2 branch, reached only when fear is exactly 2. All its keys start with
                // "fear2", so its tasks, ratings and flags are stored apart from every other fear.
                // Row 1 reads "fear2task1".
                final String task = sharedPref.getString("fear2task1", "");
                taskText1.setText(task);
                final String rating = sharedPref.getString("fear2rating1", "") + "/100";
                ratingText1.setText(rating);
                if (sharedPref.getBoolean("fear2bool1", false)) {
                    icon1.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(this, ItemIds.completed));
                }
                taskLayout1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Row 1 of fear 2 starts ExposureExperience with fear 2, task 1 and the
                        // flag key "fear2bool1".
                        Intent intent = new Intent(HierarchyView.this, ExposureExperience.class);
                        intent.putExtra("title", task);
                        intent.putExtra("rating", rating);
                        intent.putExtra("boolean", "fear2bool1");
                        intent.putExtra("fear", 2);
                        intent.putExtra("task", 1);
                        startActivity(intent);
                    }
                });
            }

            //populate row 2
            if (taskCount >= 2) {
                // Row 2 of fear 2 fills when "fear2number", as copied into taskCount by
                // hideUnusedRows, was at least 2.
                final String task = sharedPref.getString("fear2task2", "");
                taskText2.setText(task);
                final String rating = sharedPref.getString("fear2rating2", "") + "/100";
                ratingText2.setText(rating);
                if (sharedPref.getBoolean("fear2bool2", false)) {
                    icon2.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(this, ItemIds.completed));
                }
                taskLayout2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Task 2 of fear 2. The key string "fear2bool2" goes in the "boolean"
                        // extra rather than the flag's value.
                        Intent intent = new Intent(HierarchyView.this, ExposureExperience.class);
                        intent.putExtra("title", task);
                        intent.putExtra("rating", rating);
                        intent.putExtra("boolean", "fear2bool2");
                        intent.putExtra("fear", 2);
                        intent.putExtra("task", 2);
                        startActivity(intent);
                    }
                });
            }

            //populate row 3
            if (taskCount >= 3) {
                // Row 3 reads "fear2task3". With a count of 2, this block and every later one in
                // the branch are skipped.
                final String task = sharedPref.getString("fear2task3", "");
                taskText3.setText(task);
                final String rating = sharedPref.getString("fear2rating3", "") + "/100";
                ratingText3.setText(rating);
                if (sharedPref.getBoolean("fear2bool3", false)) {
                    icon3.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(this, ItemIds.completed));
                }
                taskLayout3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Row 3's tap sends fear 2, task 3 and the captured title and rating.
                        Intent intent = new Intent(HierarchyView.this, ExposureExperience.class);
                        intent.putExtra("title", task);
                        intent.putExtra("rating", rating);
                        intent.putExtra("boolean", "fear2bool3");
                        intent.putExtra("fear", 2);
                        intent.putExtra("task", 3);
                        startActivity(intent);
                    }
                });
            }

            //populate row 4
            if (taskCount >= 4) {
                // Row 4 uses "fear2rating4". A stored "70" displays as "70/100" and is passed on
                // in that form.
                final String task = sharedPref.getString("fear2task4", "");
                taskText4.setText(task);
                final String rating = sharedPref.getString("fear2rating4", "") + "/100";
                ratingText4.setText(rating);
                if (sharedPref.getBoolean("fear2bool4", false)) {
                    icon4.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(this, ItemIds.completed));
                }
                taskLayout4.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Task 4 of fear 2, with the flag key "fear2bool4".
                        Intent intent = new Intent(HierarchyView.this, ExposureExperience.class);
                        intent.putExtra("title", task);
                        intent.putExtra("rating", rating);
                        intent.putExtra("boolean", "fear2bool4");
                        intent.putExtra("fear", 2);
                        intent.putExtra("task", 4);
                        startActivity(intent);
                    }
                });
            }

            //populate row 5
            if (taskCount >= 5) {
                // Row 5 of fear 2. A missing "fear2bool5" counts as not completed and leaves the
                // default icon.
                final String task = sharedPref.getString("fear2task5", "");
                taskText5.setText(task);
                final String rating = sharedPref.getString("fear2rating5", "") + "/100";
                ratingText5.setText(rating);
                if (sharedPref.getBoolean("fear2bool5", false)) {
                    icon5.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(this, ItemIds.completed));
                }
                taskLayout5.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Intent for fear 2, task 5, with the key "fear2bool5".
                        Intent intent = new Intent(HierarchyView.this, ExposureExperience.class);
                        intent.putExtra("title", task);
                        intent.putExtra("rating", rating);
                        intent.putExtra("boolean", "fear2bool5");
                        intent.putExtra("fear", 2);
                        intent.putExtra("task", 5);
                        startActivity(intent);
                    }
                });
            }

            //populate row 6
            if (taskCount >= 6) {
                // Row 6 of fear 2 fills for a count of 6 or more. A count of exactly 6 makes it
                // the last filled row, with rows 7 to 10 hidden.
                final String task = sharedPref.getString("fear2task6", "");
                taskText6.setText(task);
                final String rating = sharedPref.getString("fear2rating6", "") + "/100";
                ratingText6.setText(rating);
                if (sharedPref.getBoolean("fear2bool6", false)) {
                    icon6.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(this, ItemIds.completed));
                }
                taskLayout6.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Fear 2, task 6, key "fear2bool6". The title and rating come from this
                        // block's final locals.
                        Intent intent = new Intent(HierarchyView.this, ExposureExperience.class);
                        intent.putExtra("title", task);
                        intent.putExtra("rating", rating);
                        intent.putExtra("boolean", "fear2bool6");
                        intent.putExtra("fear", 2);
                        intent.putExtra("task", 6);
                        startActivity(intent);
                    }
                });
            }

            //populate row 7
            if (taskCount >= 7) {
                // Row 7 of fear 2 reads "fear2task7" once, so the text shown and the text sent on
                // a tap are the same string.
                final String task = sharedPref.getString("fear2task7", "");
                taskText7.setText(task);
                final String rating = sharedPref.getString("fear2rating7", "") + "/100";
                ratingText7.setText(rating);
                if (sharedPref.getBoolean("fear2bool7", false)) {
                    icon7.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(this, ItemIds.completed));
                }
                taskLayout7.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens the detail screen for fear 2, task 7, with the key "fear2bool7".
                        Intent intent = new Intent(HierarchyView.this, ExposureExperience.class);
                        intent.putExtra("title", task);
                        intent.putExtra("rating", rating);
                        intent.putExtra("boolean", "fear2bool7");
                        intent.putExtra("fear", 2);
                        intent.putExtra("task", 7);
                        startActivity(intent);
                    }
                });
            }

            //populate row 8
            if (taskCount >= 8) {
                // Row 8 of fear 2 needs eight saved tasks. With nine, rows 8 and 9 fill and row 10
                // stays hidden.
                final String task = sharedPref.getString("fear2task8", "");
                taskText8.setText(task);
                final String rating = sharedPref.getString("fear2rating8", "") + "/100";
                ratingText8.setText(rating);
                if (sharedPref.getBoolean("fear2bool8", false)) {
                    icon8.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(this, ItemIds.completed));
                }
                taskLayout8.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Task 8 of fear 2, with the flag key "fear2bool8".
                        Intent intent = new Intent(HierarchyView.this, ExposureExperience.class);
                        intent.putExtra("title", task);
                        intent.putExtra("rating", rating);
                        intent.putExtra("boolean", "fear2bool8");
                        intent.putExtra("fear", 2);
                        intent.putExtra("task", 8);
                        startActivity(intent);
                    }
                });
            }

            //populate row 9
            if (taskCount >= 9) {
                // Row 9 of fear 2, filled for counts of 9 or more.
                final String task = sharedPref.getString("fear2task9", "");
                taskText9.setText(task);
                final String rating = sharedPref.getString("fear2rating9", "") + "/100";
                ratingText9.setText(rating);
                if (sharedPref.getBoolean("fear2bool9", false)) {
                    icon9.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(this, ItemIds.completed));
                }
                taskLayout9.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Fear 2, task 9, key "fear2bool9".
                        Intent intent = new Intent(HierarchyView.this, ExposureExperience.class);
                        intent.putExtra("title", task);
                        intent.putExtra("rating", rating);
                        intent.putExtra("boolean", "fear2bool9");
                        intent.putExtra("fear", 2);
                        intent.putExtra("task", 9);
                        startActivity(intent);
                    }
                });
            }

            //populate row 10
            if (taskCount >= 10) {
                // Row 10 of fear 2 reads "fear2task10", the tenth and last task this screen can
                // show for it.
                final String task = sharedPref.getString("fear2task10", "");
                taskText10.setText(task);
                final String rating = sharedPref.getString("fear2rating10", "") + "/100";
                ratingText10.setText(rating);
                if (sharedPref.getBoolean("fear2bool10", false)) {
                    icon10.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(this, ItemIds.completed));
                }
                taskLayout10.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Final Intent of the fear 2 branch: task 10, with the key "fear2bool10".
                        Intent intent = new Intent(HierarchyView.this, ExposureExperience.class);
                        intent.putExtra("title", task);
                        intent.putExtra("rating", rating);
                        intent.putExtra("boolean", "fear2bool10");
                        intent.putExtra("fear", 2);
                        intent.putExtra("task", 10);
                        startActivity(intent);
                    }
                });
            }

        } //end fear 2 stuff

        else if (fear == 3) {
            //populate row 1
            if (taskCount >= 1) {
                // Fear 3 branch, chosen only when fear equals 3. Row 1 reads "fear3task1",
                // "fear3rating1" and "fear3bool1", each with an empty or false default.
                final String task = sharedPref.getString("fear3task1", "");
                taskText1.setText(task);
                final String rating = sharedPref.getString("fear3rating1", "") + "/100";
                ratingText1.setText(rating);
                if (sharedPref.getBoolean("fear3bool1", false)) {
                    icon1.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(this, ItemIds.completed));
                }
                taskLayout1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Fear 3, task 1. The three row values plus the two ints form the whole
                        // hand-off to ExposureExperience.
                        Intent intent = new Intent(HierarchyView.this, ExposureExperience.class);
                        intent.putExtra("title", task);
                        intent.putExtra("rating", rating);
                        intent.putExtra("boolean", "fear3bool1");
                        intent.putExtra("fear", 3);
                        intent.putExtra("task", 1);
                        startActivity(intent);
                    }
                });
            }

            //populate row 2
            if (taskCount >= 2) {
                // Row 2 of fear 3, filled when taskCount is at least 2.
                final String task = sharedPref.getString("fear3task2", "");
                taskText2.setText(task);
                final String rating = sharedPref.getString("fear3rating2", "") + "/100";
                ratingText2.setText(rating);
                if (sharedPref.getBoolean("fear3bool2", false)) {
                    icon2.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(this, ItemIds.completed));
                }
                taskLayout2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Sends fear 3, task 2 and the key "fear3bool2".
                        Intent intent = new Intent(HierarchyView.this, ExposureExperience.class);
                        intent.putExtra("title", task);
                        intent.putExtra("rating", rating);
                        intent.putExtra("boolean", "fear3bool2");
                        intent.putExtra("fear", 3);
                        intent.putExtra("task", 2);
                        startActivity(intent);
                    }
                });
            }

            //populate row 3
            if (taskCount >= 3) {
                // Row 3 of fear 3 pairs "fear3task3" with "fear3rating3"; both keys carry the row
                // digit 3.
                final String task = sharedPref.getString("fear3task3", "");
                taskText3.setText(task);
                final String rating = sharedPref.getString("fear3rating3", "") + "/100";
                ratingText3.setText(rating);
                if (sharedPref.getBoolean("fear3bool3", false)) {
                    icon3.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(this, ItemIds.completed));
                }
                taskLayout3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Task 3 of fear 3. The task extra 3 matches the row digit in every key
                        // above.
                        Intent intent = new Intent(HierarchyView.this, ExposureExperience.class);
                        intent.putExtra("title", task);
                        intent.putExtra("rating", rating);
                        intent.putExtra("boolean", "fear3bool3");
                        intent.putExtra("fear", 3);
                        intent.putExtra("task", 3);
                        startActivity(intent);
                    }
                });
            }

            //populate row 4
            if (taskCount >= 4) {
                // Row 4 of fear 3. With a count of 4, this is the last row filled.
                final String task = sharedPref.getString("fear3task4", "");
                taskText4.setText(task);
                final String rating = sharedPref.getString("fear3rating4", "") + "/100";
                ratingText4.setText(rating);
                if (sharedPref.getBoolean("fear3bool4", false)) {
                    icon4.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(this, ItemIds.completed));
                }
                taskLayout4.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Fear 3, task 4, key "fear3bool4".
                        Intent intent = new Intent(HierarchyView.this, ExposureExperience.class);
                        intent.putExtra("title", task);
                        intent.putExtra("rating", rating);
                        intent.putExtra("boolean", "fear3bool4");
                        intent.putExtra("fear", 3);
                        intent.putExtra("task", 4);
                        startActivity(intent);
                    }
                });
            }

            //populate row 5
            if (taskCount >= 5) {
                // Row 5 of fear 3. A stored true under "fear3bool5" switches icon5 to the
                // completed drawable.
                final String task = sharedPref.getString("fear3task5", "");
                taskText5.setText(task);
                final String rating = sharedPref.getString("fear3rating5", "") + "/100";
                ratingText5.setText(rating);
                if (sharedPref.getBoolean("fear3bool5", false)) {
                    icon5.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(this, ItemIds.completed));
                }
                taskLayout5.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Fear 3, task 5, key "fear3bool5".
                        Intent intent = new Intent(HierarchyView.this, ExposureExperience.class);
                        intent.putExtra("title", task);
                        intent.putExtra("rating", rating);
                        intent.putExtra("boolean", "fear3bool5");
                        intent.putExtra("fear", 3);
                        intent.putExtra("task", 5);
                        startActivity(intent);
                    }
                });
            }

            //populate row 6
            if (taskCount >= 6) {
                // Row 6 of fear 3 is filled for counts from 6 upward.
                final String task = sharedPref.getString("fear3task6", "");
                taskText6.setText(task);
                final String rating = sharedPref.getString("fear3rating6", "") + "/100";
                ratingText6.setText(rating);
                if (sharedPref.getBoolean("fear3bool6", false)) {
                    icon6.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(this, ItemIds.completed));
                }
                taskLayout6.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Fear 3, task 6, key "fear3bool6", with this row's captured title and
                        // rating.
                        Intent intent = new Intent(HierarchyView.this, ExposureExperience.class);
                        intent.putExtra("title", task);
                        intent.putExtra("rating", rating);
                        intent.putExtra("boolean", "fear3bool6");
                        intent.putExtra("fear", 3);
                        intent.putExtra("task", 6);
                        startActivity(intent);
                    }
                });
            }

            //populate row 7
            if (taskCount >= 7) {
                // Row 7 of fear 3. An empty stored title still fills the row and attaches the
                // listener, because only the count decides whether a row is filled.
                final String task = sharedPref.getString("fear3task7", "");
                taskText7.setText(task);
                final String rating = sharedPref.getString("fear3rating7", "") + "/100";
                ratingText7.setText(rating);
                if (sharedPref.getBoolean("fear3bool7", false)) {
                    icon7.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(this, ItemIds.completed));
                }
                taskLayout7.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Fear 3, task 7, key "fear3bool7".
                        Intent intent = new Intent(HierarchyView.this, ExposureExperience.class);
                        intent.putExtra("title", task);
                        intent.putExtra("rating", rating);
                        intent.putExtra("boolean", "fear3bool7");
                        intent.putExtra("fear", 3);
                        intent.putExtra("task", 7);
                        startActivity(intent);
                    }
                });
            }

            //populate row 8
            if (taskCount >= 8) {
                // Row 8 of fear 3, needing a count of 8 or more.
                final String task = sharedPref.getString("fear3task8", "");
                taskText8.setText(task);
                final String rating = sharedPref.getString("fear3rating8", "") + "/100";
                ratingText8.setText(rating);
                if (sharedPref.getBoolean("fear3bool8", false)) {
                    icon8.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(this, ItemIds.completed));
                }
                taskLayout8.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Fear 3, task 8, key "fear3bool8".
                        Intent intent = new Intent(HierarchyView.this, ExposureExperience.class);
                        intent.putExtra("title", task);
                        intent.putExtra("rating", rating);
                        intent.putExtra("boolean", "fear3bool8");
                        intent.putExtra("fear", 3);
                        intent.putExtra("task", 8);
                        startActivity(intent);
                    }
                });
            }

            //populate row 9
            if (taskCount >= 9) {
                // Row 9 of fear 3. With a count of 10 it fills along with row 10.
                final String task = sharedPref.getString("fear3task9", "");
                taskText9.setText(task);
                final String rating = sharedPref.getString("fear3rating9", "") + "/100";
                ratingText9.setText(rating);
                if (sharedPref.getBoolean("fear3bool9", false)) {
                    icon9.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(this, ItemIds.completed));
                }
                taskLayout9.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Fear 3, task 9, key "fear3bool9".
                        Intent intent = new Intent(HierarchyView.this, ExposureExperience.class);
                        intent.putExtra("title", task);
                        intent.putExtra("rating", rating);
                        intent.putExtra("boolean", "fear3bool9");
                        intent.putExtra("fear", 3);
                        intent.putExtra("task", 9);
                        startActivity(intent);
                    }
                });
            }

            //populate row 10
            if (taskCount >= 10) {
                // Row 10 of fear 3 reads "fear3task10" and "fear3rating10", the last pair for this
                // fear.
                final String task = sharedPref.getString("fear3task10", "");
                taskText10.setText(task);
                final String rating = sharedPref.getString("fear3rating10", "") + "/100";
                ratingText10.setText(rating);
                if (sharedPref.getBoolean("fear3bool10", false)) {
                    icon10.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(this, ItemIds.completed));
                }
                taskLayout10.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Last Intent of fear 3: task 10, key "fear3bool10".
                        Intent intent = new Intent(HierarchyView.this, ExposureExperience.class);
                        intent.putExtra("title", task);
                        intent.putExtra("rating", rating);
                        intent.putExtra("boolean", "fear3bool10");
                        intent.putExtra("fear", 3);
                        intent.putExtra("task", 10);
                        startActivity(intent);
                    }
                });
            }

        } //end fear 3 stuff

        else if (fear == 4) {
            //populate row 1
            if (taskCount >= 1) {
                // Fear 4 branch, entered only for fear 4. Every key begins with "fear4". Row 1
                // needs at least one saved task.
                final String task = sharedPref.getString("fear4task1", "");
                taskText1.setText(task);
                final String rating = sharedPref.getString("fear4rating1", "") + "/100";
                ratingText1.setText(rating);
                if (sharedPref.getBoolean("fear4bool1", false)) {
                    icon1.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(this, ItemIds.completed));
                }
                taskLayout1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Fear 4, task 1, key "fear4bool1".
                        Intent intent = new Intent(HierarchyView.this, ExposureExperience.class);
                        intent.putExtra("title", task);
                        intent.putExtra("rating", rating);
                        intent.putExtra("boolean", "fear4bool1");
                        intent.putExtra("fear", 4);
                        intent.putExtra("task", 1);
                        startActivity(intent);
                    }
                });
            }

            //populate row 2
            if (taskCount >= 2) {
                // Row 2 of fear 4. Rows are read independently, so a missing "fear4task2" gives a
                // blank row 2 while the rows after it still fill normally.
                final String task = sharedPref.getString("fear4task2", "");
                taskText2.setText(task);
                final String rating = sharedPref.getString("fear4rating2", "") + "/100";
                ratingText2.setText(rating);
                if (sharedPref.getBoolean("fear4bool2", false)) {
                    icon2.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(this, ItemIds.completed));
                }
                taskLayout2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Fear 4, task 2, key "fear4bool2".
                        Intent intent = new Intent(HierarchyView.this, ExposureExperience.class);
                        intent.putExtra("title", task);
                        intent.putExtra("rating", rating);
                        intent.putExtra("boolean", "fear4bool2");
                        intent.putExtra("fear", 4);
                        intent.putExtra("task", 2);
                        startActivity(intent);
                    }
                });
            }

            //populate row 3
            if (taskCount >= 3) {
                // Row 3 of fear 4, filled when the count is 3 or more.
                final String task = sharedPref.getString("fear4task3", "");
                taskText3.setText(task);
                final String rating = sharedPref.getString("fear4rating3", "") + "/100";
                ratingText3.setText(rating);
                if (sharedPref.getBoolean("fear4bool3", false)) {
                    icon3.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(this, ItemIds.completed));
                }
                taskLayout3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Fear 4, task 3, key "fear4bool3".
                        Intent intent = new Intent(HierarchyView.this, ExposureExperience.class);
                        intent.putExtra("title", task);
                        intent.putExtra("rating", rating);
                        intent.putExtra("boolean", "fear4bool3");
                        intent.putExtra("fear", 4);
                        intent.putExtra("task", 3);
                        startActivity(intent);
                    }
                });
            }

            //populate row 4
            if (taskCount >= 4) {
                // Row 4 of fear 4. Here the row digit and the fear digit are both 4, giving keys
                // such as "fear4task4".
                final String task = sharedPref.getString("fear4task4", "");
                taskText4.setText(task);
                final String rating = sharedPref.getString("fear4rating4", "") + "/100";
                ratingText4.setText(rating);
                if (sharedPref.getBoolean("fear4bool4", false)) {
                    icon4.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(this, ItemIds.completed));
                }
                taskLayout4.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Fear 4, task 4, key "fear4bool4".
                        Intent intent = new Intent(HierarchyView.this, ExposureExperience.class);
                        intent.putExtra("title", task);
                        intent.putExtra("rating", rating);
                        intent.putExtra("boolean", "fear4bool4");
                        intent.putExtra("fear", 4);
                        intent.putExtra("task", 4);
                        startActivity(intent);
                    }
                });
            }

            //populate row 5
            if (taskCount >= 5) {
                // Row 5 of fear 4. A count of 5 fills rows 1 to 5 and leaves rows 6 to 10
                // collapsed.
                final String task = sharedPref.getString("fear4task5", "");
                taskText5.setText(task);
                final String rating = sharedPref.getString("fear4rating5", "") + "/100";
                ratingText5.setText(rating);
                if (sharedPref.getBoolean("fear4bool5", false)) {
                    icon5.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(this, ItemIds.completed));
                }
                taskLayout5.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Fear 4, task 5, key "fear4bool5".
                        Intent intent = new Intent(HierarchyView.this, ExposureExperience.class);
                        intent.putExtra("title", task);
                        intent.putExtra("rating", rating);
                        intent.putExtra("boolean", "fear4bool5");
                        intent.putExtra("fear", 4);
                        intent.putExtra("task", 5);
                        startActivity(intent);
                    }
                });
            }

            //populate row 6
            if (taskCount >= 6) {
                // Row 6 of fear 4, filled for counts of 6 or more.
                final String task = sharedPref.getString("fear4task6", "");
                taskText6.setText(task);
                final String rating = sharedPref.getString("fear4rating6", "") + "/100";
                ratingText6.setText(rating);
                if (sharedPref.getBoolean("fear4bool6", false)) {
                    icon6.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(this, ItemIds.completed));
                }
                taskLayout6.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Fear 4, task 6, key "fear4bool6".
                        Intent intent = new Intent(HierarchyView.this, ExposureExperience.class);
                        intent.putExtra("title", task);
                        intent.putExtra("rating", rating);
                        intent.putExtra("boolean", "fear4bool6");
                        intent.putExtra("fear", 4);
                        intent.putExtra("task", 6);
                        startActivity(intent);
                    }
                });
            }

            //populate row 7
            if (taskCount >= 7) {
                // Row 7 of fear 4 reads "fear4task7" and appends "/100" to "fear4rating7".
                final String task = sharedPref.getString("fear4task7", "");
                taskText7.setText(task);
                final String rating = sharedPref.getString("fear4rating7", "") + "/100";
                ratingText7.setText(rating);
                if (sharedPref.getBoolean("fear4bool7", false)) {
                    icon7.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(this, ItemIds.completed));
                }
                taskLayout7.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Fear 4, task 7, key "fear4bool7".
                        Intent intent = new Intent(HierarchyView.this, ExposureExperience.class);
                        intent.putExtra("title", task);
                        intent.putExtra("rating", rating);
                        intent.putExtra("boolean", "fear4bool7");
                        intent.putExtra("fear", 4);
                        intent.putExtra("task", 7);
                        startActivity(intent);
                    }
                });
            }

            //populate row 8
            if (taskCount >= 8) {
                // Row 8 of fear 4, filled when at least eight tasks are saved.
                final String task = sharedPref.getString("fear4task8", "");
                taskText8.setText(task);
                final String rating = sharedPref.getString("fear4rating8", "") + "/100";
                ratingText8.setText(rating);
                if (sharedPref.getBoolean("fear4bool8", false)) {
                    icon8.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(this, ItemIds.completed));
                }
                taskLayout8.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Fear 4, task 8, key "fear4bool8".
                        Intent intent = new Intent(HierarchyView.this, ExposureExperience.class);
                        intent.putExtra("title", task);
                        intent.putExtra("rating", rating);
                        intent.putExtra("boolean", "fear4bool8");
                        intent.putExtra("fear", 4);
                        intent.putExtra("task", 8);
                        startActivity(intent);
                    }
                });
            }

            //populate row 9
            if (taskCount >= 9) {
                // Row 9 of fear 4, filled for counts of 9 or more.
                final String task = sharedPref.getString("fear4task9", "");
                taskText9.setText(task);
                final String rating = sharedPref.getString("fear4rating9", "") + "/100";
                ratingText9.setText(rating);
                if (sharedPref.getBoolean("fear4bool9", false)) {
                    icon9.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(this, ItemIds.completed));
                }
                taskLayout9.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Fear 4, task 9, key "fear4bool9".
                        Intent intent = new Intent(HierarchyView.this, ExposureExperience.class);
                        intent.putExtra("title", task);
                        intent.putExtra("rating", rating);
                        intent.putExtra("boolean", "fear4bool9");
                        intent.putExtra("fear", 4);
                        intent.putExtra("task", 9);
                        startActivity(intent);
                    }
                });
            }

            //populate row 10
            if (taskCount >= 10) {
                // Row 10 of fear 4. A count of 12 would still stop here, as no row 11 exists.
                final String task = sharedPref.getString("fear4task10", "");
                taskText10.setText(task);
                final String rating = sharedPref.getString("fear4rating10", "") + "/100";
                ratingText10.setText(rating);
                if (sharedPref.getBoolean("fear4bool10", false)) {
                    icon10.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(this, ItemIds.completed));
                }
                taskLayout10.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Fear 4, task 10, key "fear4bool10", closing this branch.
                        Intent intent = new Intent(HierarchyView.this, ExposureExperience.class);
                        intent.putExtra("title", task);
                        intent.putExtra("rating", rating);
                        intent.putExtra("boolean", "fear4bool10");
                        intent.putExtra("fear", 4);
                        intent.putExtra("task", 10);
                        startActivity(intent);
                    }
                });
            }

        } //end fear 4 stuff

        else if (fear == 5) {
            //populate row 1
            if (taskCount >= 1) {
                // Fear 5 branch, entered only when fear is 5. Keys start with "fear5". Row 1 shows
                // "fear5task1" and its rating.
                final String task = sharedPref.getString("fear5task1", "");
                taskText1.setText(task);
                final String rating = sharedPref.getString("fear5rating1", "") + "/100";
                ratingText1.setText(rating);
                if (sharedPref.getBoolean("fear5bool1", false)) {
                    icon1.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(this, ItemIds.completed));
                }
                taskLayout1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Fear 5, task 1, key "fear5bool1".
                        Intent intent = new Intent(HierarchyView.this, ExposureExperience.class);
                        intent.putExtra("title", task);
                        intent.putExtra("rating", rating);
                        intent.putExtra("boolean", "fear5bool1");
                        intent.putExtra("fear", 5);
                        intent.putExtra("task", 1);
                        startActivity(intent);
                    }
                });
            }

            //populate row 2
            if (taskCount >= 2) {
                // Row 2 of fear 5, filled for counts of 2 or more.
                final String task = sharedPref.getString("fear5task2", "");
                taskText2.setText(task);
                final String rating = sharedPref.getString("fear5rating2", "") + "/100";
                ratingText2.setText(rating);
                if (sharedPref.getBoolean("fear5bool2", false)) {
                    icon2.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(this, ItemIds.completed));
                }
                taskLayout2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Fear 5, task 2, key "fear5bool2".
                        Intent intent = new Intent(HierarchyView.this, ExposureExperience.class);
                        intent.putExtra("title", task);
                        intent.putExtra("rating", rating);
                        intent.putExtra("boolean", "fear5bool2");
                        intent.putExtra("fear", 5);
                        intent.putExtra("task", 2);
                        startActivity(intent);
                    }
                });
            }

            //populate row 3
            if (taskCount >= 3) {
                // Row 3 of fear 5. A stored rating of "30" shows as "30/100".
                final String task = sharedPref.getString("fear5task3", "");
                taskText3.setText(task);
                final String rating = sharedPref.getString("fear5rating3", "") + "/100";
                ratingText3.setText(rating);
                if (sharedPref.getBoolean("fear5bool3", false)) {
                    icon3.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(this, ItemIds.completed));
                }
                taskLayout3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Fear 5, task 3, key "fear5bool3".
                        Intent intent = new Intent(HierarchyView.this, ExposureExperience.class);
                        intent.putExtra("title", task);
                        intent.putExtra("rating", rating);
                        intent.putExtra("boolean", "fear5bool3");
                        intent.putExtra("fear", 5);
                        intent.putExtra("task", 3);
                        startActivity(intent);
                    }
                });
            }

            //populate row 4
            if (taskCount >= 4) {
                // Row 4 of fear 5, needing at least four saved tasks.
                final String task = sharedPref.getString("fear5task4", "");
                taskText4.setText(task);
                final String rating = sharedPref.getString("fear5rating4", "") + "/100";
                ratingText4.setText(rating);
                if (sharedPref.getBoolean("fear5bool4", false)) {
                    icon4.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(this, ItemIds.completed));
                }
                taskLayout4.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Fear 5, task 4, key "fear5bool4".
                        Intent intent = new Intent(HierarchyView.this, ExposureExperience.class);
                        intent.putExtra("title", task);
                        intent.putExtra("rating", rating);
                        intent.putExtra("boolean", "fear5bool4");
                        intent.putExtra("fear", 5);
                        intent.putExtra("task", 4);
                        startActivity(intent);
                    }
                });
            }

            //populate row 5
            if (taskCount >= 5) {
                // Row 5 of fear 5, whose keys repeat the digit 5, such as "fear5task5" and
                // "fear5rating5".
                final String task = sharedPref.getString("fear5task5", "");
                taskText5.setText(task);
                final String rating = sharedPref.getString("fear5rating5", "") + "/100";
                ratingText5.setText(rating);
                if (sharedPref.getBoolean("fear5bool5", false)) {
                    icon5.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(this, ItemIds.completed));
                }
                taskLayout5.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Fear 5, task 5, key "fear5bool5".
                        Intent intent = new Intent(HierarchyView.this, ExposureExperience.class);
                        intent.putExtra("title", task);
                        intent.putExtra("rating", rating);
                        intent.putExtra("boolean", "fear5bool5");
                        intent.putExtra("fear", 5);
                        intent.putExtra("task", 5);
                        startActivity(intent);
                    }
                });
            }

            //populate row 6
            if (taskCount >= 6) {
                // Row 6 of fear 5. With a count of 6 the list ends here.
                final String task = sharedPref.getString("fear5task6", "");
                taskText6.setText(task);
                final String rating = sharedPref.getString("fear5rating6", "") + "/100";
                ratingText6.setText(rating);
                if (sharedPref.getBoolean("fear5bool6", false)) {
                    icon6.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(this, ItemIds.completed));
                }
                taskLayout6.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Fear 5, task 6, key "fear5bool6".
                        Intent intent = new Intent(HierarchyView.this, ExposureExperience.class);
                        intent.putExtra("title", task);
                        intent.putExtra("rating", rating);
                        intent.putExtra("boolean", "fear5bool6");
                        intent.putExtra("fear", 5);
                        intent.putExtra("task", 6);
                        startActivity(intent);
                    }
                });
            }

            //populate row 7
            if (taskCount >= 7) {
                // Row 7 of fear 5, filled when the count is 7 or more.
                final String task = sharedPref.getString("fear5task7", "");
                taskText7.setText(task);
                final String rating = sharedPref.getString("fear5rating7", "") + "/100";
                ratingText7.setText(rating);
                if (sharedPref.getBoolean("fear5bool7", false)) {
                    icon7.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(this, ItemIds.completed));
                }
                taskLayout7.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Fear 5, task 7, key "fear5bool7".
                        Intent intent = new Intent(HierarchyView.this, ExposureExperience.class);
                        intent.putExtra("title", task);
                        intent.putExtra("rating", rating);
                        intent.putExtra("boolean", "fear5bool7");
                        intent.putExtra("fear", 5);
                        intent.putExtra("task", 7);
                        startActivity(intent);
                    }
                });
            }

            //populate row 8
            if (taskCount >= 8) {
                // Row 8 of fear 5. Its icon changes only if "fear5bool8" holds true.
                final String task = sharedPref.getString("fear5task8", "");
                taskText8.setText(task);
                final String rating = sharedPref.getString("fear5rating8", "") + "/100";
                ratingText8.setText(rating);
                if (sharedPref.getBoolean("fear5bool8", false)) {
                    icon8.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(this, ItemIds.completed));
                }
                taskLayout8.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Fear 5, task 8, key "fear5bool8".
                        Intent intent = new Intent(HierarchyView.this, ExposureExperience.class);
                        intent.putExtra("title", task);
                        intent.putExtra("rating", rating);
                        intent.putExtra("boolean", "fear5bool8");
                        intent.putExtra("fear", 5);
                        intent.putExtra("task", 8);
                        startActivity(intent);
                    }
                });
            }

            //populate row 9
            if (taskCount >= 9) {
                // Row 9 of fear 5, filled for counts of 9 or more.
                final String task = sharedPref.getString("fear5task9", "");
                taskText9.setText(task);
                final String rating = sharedPref.getString("fear5rating9", "") + "/100";
                ratingText9.setText(rating);
                if (sharedPref.getBoolean("fear5bool9", false)) {
                    icon9.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(this, ItemIds.completed));
                }
                taskLayout9.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Fear 5, task 9, key "fear5bool9".
                        Intent intent = new Intent(HierarchyView.this, ExposureExperience.class);
                        intent.putExtra("title", task);
                        intent.putExtra("rating", rating);
                        intent.putExtra("boolean", "fear5bool9");
                        intent.putExtra("fear", 5);
                        intent.putExtra("task", 9);
                        startActivity(intent);
                    }
                });
            }

            //populate row 10
            if (taskCount >= 10) {
                // Row 10 of fear 5, reading "fear5task10".
                final String task = sharedPref.getString("fear5task10", "");
                taskText10.setText(task);
                final String rating = sharedPref.getString("fear5rating10", "") + "/100";
                ratingText10.setText(rating);
                if (sharedPref.getBoolean("fear5bool10", false)) {
                    icon10.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(this, ItemIds.completed));
                }
                taskLayout10.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Fear 5, task 10, key "fear5bool10", ending this branch.
                        Intent intent = new Intent(HierarchyView.this, ExposureExperience.class);
                        intent.putExtra("title", task);
                        intent.putExtra("rating", rating);
                        intent.putExtra("boolean", "fear5bool10");
                        intent.putExtra("fear", 5);
                        intent.putExtra("task", 10);
                        startActivity(intent);
                    }
                });
            }

        } //end fear 5 stuff

        else if (fear == 6) {
            //populate row 1
            if (taskCount >= 1) {
                // Fear 6 branch, entered only when fear is 6. Keys start with "fear6", and row 1
                // needs a count of at least 1.
                final String task = sharedPref.getString("fear6task1", "");
                taskText1.setText(task);
                final String rating = sharedPref.getString("fear6rating1", "") + "/100";
                ratingText1.setText(rating);
                if (sharedPref.getBoolean("fear6bool1", false)) {
                    icon1.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(this, ItemIds.completed));
                }
                taskLayout1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Fear 6, task 1, key "fear6bool1".
                        Intent intent = new Intent(HierarchyView.this, ExposureExperience.class);
                        intent.putExtra("title", task);
                        intent.putExtra("rating", rating);
                        intent.putExtra("boolean", "fear6bool1");
                        intent.putExtra("fear", 6);
                        intent.putExtra("task", 1);
                        startActivity(intent);
                    }
                });
            }

            //populate row 2
            if (taskCount >= 2) {
                // Row 2 of fear 6, filled for counts of 2 or more.
                final String task = sharedPref.getString("fear6task2", "");
                taskText2.setText(task);
                final String rating = sharedPref.getString("fear6rating2", "") + "/100";
                ratingText2.setText(rating);
                if (sharedPref.getBoolean("fear6bool2", false)) {
                    icon2.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(this, ItemIds.completed));
                }
                taskLayout2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Fear 6, task 2, key "fear6bool2".
                        Intent intent = new Intent(HierarchyView.this, ExposureExperience.class);
                        intent.putExtra("title", task);
                        intent.putExtra("rating", rating);
                        intent.putExtra("boolean", "fear6bool2");
                        intent.putExtra("fear", 6);
                        intent.putExtra("task", 2);
                        startActivity(intent);
                    }
                });
            }

            //populate row 3
            if (taskCount >= 3) {
                // Row 3 of fear 6. With a count of 3, rows 4 to 10 of this branch are skipped.
                final String task = sharedPref.getString("fear6task3", "");
                taskText3.setText(task);
                final String rating = sharedPref.getString("fear6rating3", "") + "/100";
                ratingText3.setText(rating);
                if (sharedPref.getBoolean("fear6bool3", false)) {
                    icon3.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(this, ItemIds.completed));
                }
                taskLayout3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Fear 6, task 3, key "fear6bool3".
                        Intent intent = new Intent(HierarchyView.this, ExposureExperience.class);
                        intent.putExtra("title", task);
                        intent.putExtra("rating", rating);
                        intent.putExtra("boolean", "fear6bool3");
                        intent.putExtra("fear", 6);
                        intent.putExtra("task", 3);
                        startActivity(intent);
                    }
                });
            }

            //populate row 4
            if (taskCount >= 4) {
                // Row 4 of fear 6, reading "fear6task4" and "fear6rating4".
                final String task = sharedPref.getString("fear6task4", "");
                taskText4.setText(task);
                final String rating = sharedPref.getString("fear6rating4", "") + "/100";
                ratingText4.setText(rating);
                if (sharedPref.getBoolean("fear6bool4", false)) {
                    icon4.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(this, ItemIds.completed));
                }
                taskLayout4.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Fear 6, task 4, key "fear6bool4".
                        Intent intent = new Intent(HierarchyView.this, ExposureExperience.class);
                        intent.putExtra("title", task);
                        intent.putExtra("rating", rating);
                        intent.putExtra("boolean", "fear6bool4");
                        intent.putExtra("fear", 6);
                        intent.putExtra("task", 4);
                        startActivity(intent);
                    }
                });
            }

            //populate row 5
            if (taskCount >= 5) {
                // Row 5 of fear 6, filled for counts of 5 or more.
                final String task = sharedPref.getString("fear6task5", "");
                taskText5.setText(task);
                final String rating = sharedPref.getString("fear6rating5", "") + "/100";
                ratingText5.setText(rating);
                if (sharedPref.getBoolean("fear6bool5", false)) {
                    icon5.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(this, ItemIds.completed));
                }
                taskLayout5.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Fear 6, task 5, key "fear6bool5".
                        Intent intent = new Intent(HierarchyView.this, ExposureExperience.class);
                        intent.putExtra("title", task);
                        intent.putExtra("rating", rating);
                        intent.putExtra("boolean", "fear6bool5");
                        intent.putExtra("fear", 6);
                        intent.putExtra("task", 5);
                        startActivity(intent);
                    }
                });
            }

            //populate row 6
            if (taskCount >= 6) {
                // Row 6 of fear 6, with keys such as "fear6task6" built from two equal digits.
                final String task = sharedPref.getString("fear6task6", "");
                taskText6.setText(task);
                final String rating = sharedPref.getString("fear6rating6", "") + "/100";
                ratingText6.setText(rating);
                if (sharedPref.getBoolean("fear6bool6", false)) {
                    icon6.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(this, ItemIds.completed));
                }
                taskLayout6.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Fear 6, task 6, key "fear6bool6".
                        Intent intent = new Intent(HierarchyView.this, ExposureExperience.class);
                        intent.putExtra("title", task);
                        intent.putExtra("rating", rating);
                        intent.putExtra("boolean", "fear6bool6");
                        intent.putExtra("fear", 6);
                        intent.putExtra("task", 6);
                        startActivity(intent);
                    }
                });
            }

            //populate row 7
            if (taskCount >= 7) {
                // Row 7 of fear 6, needing at least seven saved tasks.
                final String task = sharedPref.getString("fear6task7", "");
                taskText7.setText(task);
                final String rating = sharedPref.getString("fear6rating7", "") + "/100";
                ratingText7.setText(rating);
                if (sharedPref.getBoolean("fear6bool7", false)) {
                    icon7.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(this, ItemIds.completed));
                }
                taskLayout7.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Fear 6, task 7, key "fear6bool7".
                        Intent intent = new Intent(HierarchyView.this, ExposureExperience.class);
                        intent.putExtra("title", task);
                        intent.putExtra("rating", rating);
                        intent.putExtra("boolean", "fear6bool7");
                        intent.putExtra("fear", 6);
                        intent.putExtra("task", 7);
                        startActivity(intent);
                    }
                });
            }

            //populate row 8
            if (taskCount >= 8) {
                // Row 8 of fear 6. An absent rating key still displays "/100".
                final String task = sharedPref.getString("fear6task8", "");
                taskText8.setText(task);
                final String rating = sharedPref.getString("fear6rating8", "") + "/100";
                ratingText8.setText(rating);
                if (sharedPref.getBoolean("fear6bool8", false)) {
                    icon8.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(this, ItemIds.completed));
                }
                taskLayout8.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Fear 6, task 8, key "fear6bool8".
                        Intent intent = new Intent(HierarchyView.this, ExposureExperience.class);
                        intent.putExtra("title", task);
                        intent.putExtra("rating", rating);
                        intent.putExtra("boolean", "fear6bool8");
                        intent.putExtra("fear", 6);
                        intent.putExtra("task", 8);
                        startActivity(intent);
                    }
                });
            }

            //populate row 9
            if (taskCount >= 9) {
                // Row 9 of fear 6, filled for counts of 9 or more.
                final String task = sharedPref.getString("fear6task9", "");
                taskText9.setText(task);
                final String rating = sharedPref.getString("fear6rating9", "") + "/100";
                ratingText9.setText(rating);
                if (sharedPref.getBoolean("fear6bool9", false)) {
                    icon9.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(this, ItemIds.completed));
                }
                taskLayout9.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Fear 6, task 9, key "fear6bool9".
                        Intent intent = new Intent(HierarchyView.this, ExposureExperience.class);
                        intent.putExtra("title", task);
                        intent.putExtra("rating", rating);
                        intent.putExtra("boolean", "fear6bool9");
                        intent.putExtra("fear", 6);
                        intent.putExtra("task", 9);
                        startActivity(intent);
                    }
                });
            }

            //populate row 10
            if (taskCount >= 10) {
                // Row 10 of fear 6, the final row for this fear.
                final String task = sharedPref.getString("fear6task10", "");
                taskText10.setText(task);
                final String rating = sharedPref.getString("fear6rating10", "") + "/100";
                ratingText10.setText(rating);
                if (sharedPref.getBoolean("fear6bool10", false)) {
                    icon10.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(this, ItemIds.completed));
                }
                taskLayout10.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Fear 6, task 10, key "fear6bool10".
                        Intent intent = new Intent(HierarchyView.this, ExposureExperience.class);
                        intent.putExtra("title", task);
                        intent.putExtra("rating", rating);
                        intent.putExtra("boolean", "fear6bool10");
                        intent.putExtra("fear", 6);
                        intent.putExtra("task", 10);
                        startActivity(intent);
                    }
                });
            }

        } //end fear 6 stuff

        else if (fear == 7) {
            //populate row 1
            if (taskCount >= 1) {
                // Fear 7 branch, entered only when fear is 7. Every key starts with "fear7", and
                // row 1 shows "fear7task1".
                final String task = sharedPref.getString("fear7task1", "");
                taskText1.setText(task);
                final String rating = sharedPref.getString("fear7rating1", "") + "/100";
                ratingText1.setText(rating);
                if (sharedPref.getBoolean("fear7bool1", false)) {
                    icon1.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(this, ItemIds.completed));
                }
                taskLayout1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Fear 7, task 1, key "fear7bool1".
                        Intent intent = new Intent(HierarchyView.this, ExposureExperience.class);
                        intent.putExtra("title", task);
                        intent.putExtra("rating", rating);
                        intent.putExtra("boolean", "fear7bool1");
                        intent.putExtra("fear", 7);
                        intent.putExtra("task", 1);
                        startActivity(intent);
                    }
                });
            }

            //populate row 2
            if (taskCount >= 2) {
                // Row 2 of fear 7, filled for counts of 2 or more.
                final String task = sharedPref.getString("fear7task2", "");
                taskText2.setText(task);
                final String rating = sharedPref.getString("fear7rating2", "") + "/100";
                ratingText2.setText(rating);
                if (sharedPref.getBoolean("fear7bool2", false)) {
                    icon2.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(this, ItemIds.completed));
                }
                taskLayout2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Fear 7, task 2, key "fear7bool2".
                        Intent intent = new Intent(HierarchyView.this, ExposureExperience.class);
                        intent.putExtra("title", task);
                        intent.putExtra("rating", rating);
                        intent.putExtra("boolean", "fear7bool2");
                        intent.putExtra("fear", 7);
                        intent.putExtra("task", 2);
                        startActivity(intent);
                    }
                });
            }

            //populate row 3
            if (taskCount >= 3) {
                // Row 3 of fear 7, reading "fear7task3" and "fear7rating3".
                final String task = sharedPref.getString("fear7task3", "");
                taskText3.setText(task);
                final String rating = sharedPref.getString("fear7rating3", "") + "/100";
                ratingText3.setText(rating);
                if (sharedPref.getBoolean("fear7bool3", false)) {
                    icon3.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(this, ItemIds.completed));
                }
                taskLayout3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Fear 7, task 3, key "fear7bool3".
                        Intent intent = new Intent(HierarchyView.this, ExposureExperience.class);
                        intent.putExtra("title", task);
                        intent.putExtra("rating", rating);
                        intent.putExtra("boolean", "fear7bool3");
                        intent.putExtra("fear", 7);
                        intent.putExtra("task", 3);
                        startActivity(intent);
                    }
                });
            }

            //populate row 4
            if (taskCount >= 4) {
                // Row 4 of fear 7, needing at least four saved tasks.
                final String task = sharedPref.getString("fear7task4", "");
                taskText4.setText(task);
                final String rating = sharedPref.getString("fear7rating4", "") + "/100";
                ratingText4.setText(rating);
                if (sharedPref.getBoolean("fear7bool4", false)) {
                    icon4.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(this, ItemIds.completed));
                }
                taskLayout4.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Fear 7, task 4, key "fear7bool4".
                        Intent intent = new Intent(HierarchyView.this, ExposureExperience.class);
                        intent.putExtra("title", task);
                        intent.putExtra("rating", rating);
                        intent.putExtra("boolean", "fear7bool4");
                        intent.putExtra("fear", 7);
                        intent.putExtra("task", 4);
                        startActivity(intent);
                    }
                });
            }

            //populate row 5
            if (taskCount >= 5) {
                // Row 5 of fear 7. A count of 5 makes it the last filled row.
                final String task = sharedPref.getString("fear7task5", "");
                taskText5.setText(task);
                final String rating = sharedPref.getString("fear7rating5", "") + "/100";
                ratingText5.setText(rating);
                if (sharedPref.getBoolean("fear7bool5", false)) {
                    icon5.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(this, ItemIds.completed));
                }
                taskLayout5.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Fear 7, task 5, key "fear7bool5".
                        Intent intent = new Intent(HierarchyView.this, ExposureExperience.class);
                        intent.putExtra("title", task);
                        intent.putExtra("rating", rating);
                        intent.putExtra("boolean", "fear7bool5");
                        intent.putExtra("fear", 7);
                        intent.putExtra("task", 5);
                        startActivity(intent);
                    }
                });
            }

            //populate row 6
            if (taskCount >= 6) {
                // Row 6 of fear 7, filled for counts of 6 or more.
                final String task = sharedPref.getString("fear7task6", "");
                taskText6.setText(task);
                final String rating = sharedPref.getString("fear7rating6", "") + "/100";
                ratingText6.setText(rating);
                if (sharedPref.getBoolean("fear7bool6", false)) {
                    icon6.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(this, ItemIds.completed));
                }
                taskLayout6.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Fear 7, task 6, key "fear7bool6".
                        Intent intent = new Intent(HierarchyView.this, ExposureExperience.class);
                        intent.putExtra("title", task);
                        intent.putExtra("rating", rating);
                        intent.putExtra("boolean", "fear7bool6");
                        intent.putExtra("fear", 7);
                        intent.putExtra("task", 6);
                        startActivity(intent);
                    }
                });
            }

            //populate row 7
            if (taskCount >= 7) {
                // Row 7 of fear 7, whose keys such as "fear7task7" repeat the digit 7.
                final String task = sharedPref.getString("fear7task7", "");
                taskText7.setText(task);
                final String rating = sharedPref.getString("fear7rating7", "") + "/100";
                ratingText7.setText(rating);
                if (sharedPref.getBoolean("fear7bool7", false)) {
                    icon7.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(this, ItemIds.completed));
                }
                taskLayout7.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Fear 7, task 7, key "fear7bool7".
                        Intent intent = new Intent(HierarchyView.this, ExposureExperience.class);
                        intent.putExtra("title", task);
                        intent.putExtra("rating", rating);
                        intent.putExtra("boolean", "fear7bool7");
                        intent.putExtra("fear", 7);
                        intent.putExtra("task", 7);
                        startActivity(intent);
                    }
                });
            }

            //populate row 8
            if (taskCount >= 8) {
                // Row 8 of fear 7, filled for counts of 8 or more.
                final String task = sharedPref.getString("fear7task8", "");
                taskText8.setText(task);
                final String rating = sharedPref.getString("fear7rating8", "") + "/100";
                ratingText8.setText(rating);
                if (sharedPref.getBoolean("fear7bool8", false)) {
                    icon8.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(this, ItemIds.completed));
                }
                taskLayout8.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Fear 7, task 8, key "fear7bool8".
                        Intent intent = new Intent(HierarchyView.this, ExposureExperience.class);
                        intent.putExtra("title", task);
                        intent.putExtra("rating", rating);
                        intent.putExtra("boolean", "fear7bool8");
                        intent.putExtra("fear", 7);
                        intent.putExtra("task", 8);
                        startActivity(intent);
                    }
                });
            }

            //populate row 9
            if (taskCount >= 9) {
                // Row 9 of fear 7. With a count of 9, row 10 stays hidden.
                final String task = sharedPref.getString("fear7task9", "");
                taskText9.setText(task);
                final String rating = sharedPref.getString("fear7rating9", "") + "/100";
                ratingText9.setText(rating);
                if (sharedPref.getBoolean("fear7bool9", false)) {
                    icon9.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(this, ItemIds.completed));
                }
                taskLayout9.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Fear 7, task 9, key "fear7bool9".
                        Intent intent = new Intent(HierarchyView.this, ExposureExperience.class);
                        intent.putExtra("title", task);
                        intent.putExtra("rating", rating);
                        intent.putExtra("boolean", "fear7bool9");
                        intent.putExtra("fear", 7);
                        intent.putExtra("task", 9);
                        startActivity(intent);
                    }
                });
            }

            //populate row 10
            if (taskCount >= 10) {
                // Row 10 of fear 7, reading "fear7task10".
                final String task = sharedPref.getString("fear7task10", "");
                taskText10.setText(task);
                final String rating = sharedPref.getString("fear7rating10", "") + "/100";
                ratingText10.setText(rating);
                if (sharedPref.getBoolean("fear7bool10", false)) {
                    icon10.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(this, ItemIds.completed));
                }
                taskLayout10.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Fear 7, task 10, key "fear7bool10", ending this branch.
                        Intent intent = new Intent(HierarchyView.this, ExposureExperience.class);
                        intent.putExtra("title", task);
                        intent.putExtra("rating", rating);
                        intent.putExtra("boolean", "fear7bool10");
                        intent.putExtra("fear", 7);
                        intent.putExtra("task", 10);
                        startActivity(intent);
                    }
                });
            }

        } //end fear 7 stuff

        else if (fear == 8) {
            //populate row 1
            if (taskCount >= 1) {
                // Fear 8 branch, entered only when fear is 8. Keys start with "fear8", and row 1
                // needs at least one saved task.
                final String task = sharedPref.getString("fear8task1", "");
                taskText1.setText(task);
                final String rating = sharedPref.getString("fear8rating1", "") + "/100";
                ratingText1.setText(rating);
                if (sharedPref.getBoolean("fear8bool1", false)) {
                    icon1.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(this, ItemIds.completed));
                }
                taskLayout1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Fear 8, task 1, key "fear8bool1".
                        Intent intent = new Intent(HierarchyView.this, ExposureExperience.class);
                        intent.putExtra("title", task);
                        intent.putExtra("rating", rating);
                        intent.putExtra("boolean", "fear8bool1");
                        intent.putExtra("fear", 8);
                        intent.putExtra("task", 1);
                        startActivity(intent);
                    }
                });
            }

            //populate row 2
            if (taskCount >= 2) {
                // Row 2 of fear 8, filled for counts of 2 or more.
                final String task = sharedPref.getString("fear8task2", "");
                taskText2.setText(task);
                final String rating = sharedPref.getString("fear8rating2", "") + "/100";
                ratingText2.setText(rating);
                if (sharedPref.getBoolean("fear8bool2", false)) {
                    icon2.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(this, ItemIds.completed));
                }
                taskLayout2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Fear 8, task 2, key "fear8bool2".
                        Intent intent = new Intent(HierarchyView.this, ExposureExperience.class);
                        intent.putExtra("title", task);
                        intent.putExtra("rating", rating);
                        intent.putExtra("boolean", "fear8bool2");
                        intent.putExtra("fear", 8);
                        intent.putExtra("task", 2);
                        startActivity(intent);
                    }
                });
            }

            //populate row 3
            if (taskCount >= 3) {
                // Row 3 of fear 8, reading "fear8task3".
                final String task = sharedPref.getString("fear8task3", "");
                taskText3.setText(task);
                final String rating = sharedPref.getString("fear8rating3", "") + "/100";
                ratingText3.setText(rating);
                if (sharedPref.getBoolean("fear8bool3", false)) {
                    icon3.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(this, ItemIds.completed));
                }
                taskLayout3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Fear 8, task 3, key "fear8bool3".
                        Intent intent = new Intent(HierarchyView.this, ExposureExperience.class);
                        intent.putExtra("title", task);
                        intent.putExtra("rating", rating);
                        intent.putExtra("boolean", "fear8bool3");
                        intent.putExtra("fear", 8);
                        intent.putExtra("task", 3);
                        startActivity(intent);
                    }
                });
            }

            //populate row 4
            if (taskCount >= 4) {
                // Row 4 of fear 8. A stored rating of "85" becomes "85/100".
                final String task = sharedPref.getString("fear8task4", "");
                taskText4.setText(task);
                final String rating = sharedPref.getString("fear8rating4", "") + "/100";
                ratingText4.setText(rating);
                if (sharedPref.getBoolean("fear8bool4", false)) {
                    icon4.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(this, ItemIds.completed));
                }
                taskLayout4.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Fear 8, task 4, key "fear8bool4".
                        Intent intent = new Intent(HierarchyView.this, ExposureExperience.class);
                        intent.putExtra("title", task);
                        intent.putExtra("rating", rating);
                        intent.putExtra("boolean", "fear8bool4");
                        intent.putExtra("fear", 8);
                        intent.putExtra("task", 4);
                        startActivity(intent);
                    }
                });
            }

            //populate row 5
            if (taskCount >= 5) {
                // Row 5 of fear 8, filled for counts of 5 or more.
                final String task = sharedPref.getString("fear8task5", "");
                taskText5.setText(task);
                final String rating = sharedPref.getString("fear8rating5", "") + "/100";
                ratingText5.setText(rating);
                if (sharedPref.getBoolean("fear8bool5", false)) {
                    icon5.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(this, ItemIds.completed));
                }
                taskLayout5.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Fear 8, task 5, key "fear8bool5".
                        Intent intent = new Intent(HierarchyView.this, ExposureExperience.class);
                        intent.putExtra("title", task);
                        intent.putExtra("rating", rating);
                        intent.putExtra("boolean", "fear8bool5");
                        intent.putExtra("fear", 8);
                        intent.putExtra("task", 5);
                        startActivity(intent);
                    }
                });
            }

            //populate row 6
            if (taskCount >= 6) {
                // Row 6 of fear 8, needing at least six saved tasks.
                final String task = sharedPref.getString("fear8task6", "");
                taskText6.setText(task);
                final String rating = sharedPref.getString("fear8rating6", "") + "/100";
                ratingText6.setText(rating);
                if (sharedPref.getBoolean("fear8bool6", false)) {
                    icon6.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(this, ItemIds.completed));
                }
                taskLayout6.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Fear 8, task 6, key "fear8bool6".
                        Intent intent = new Intent(HierarchyView.this, ExposureExperience.class);
                        intent.putExtra("title", task);
                        intent.putExtra("rating", rating);
                        intent.putExtra("boolean", "fear8bool6");
                        intent.putExtra("fear", 8);
                        intent.putExtra("task", 6);
                        startActivity(intent);
                    }
                });
            }

            //populate row 7
            if (taskCount >= 7) {
                // Row 7 of fear 8, filled for counts of 7 or more.
                final String task = sharedPref.getString("fear8task7", "");
                taskText7.setText(task);
                final String rating = sharedPref.getString("fear8rating7", "") + "/100";
                ratingText7.setText(rating);
                if (sharedPref.getBoolean("fear8bool7", false)) {
                    icon7.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(this, ItemIds.completed));
                }
                taskLayout7.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Fear 8, task 7, key "fear8bool7".
                        Intent intent = new Intent(HierarchyView.this, ExposureExperience.class);
                        intent.putExtra("title", task);
                        intent.putExtra("rating", rating);
                        intent.putExtra("boolean", "fear8bool7");
                        intent.putExtra("fear", 8);
                        intent.putExtra("task", 7);
                        startActivity(intent);
                    }
                });
            }

            //populate row 8
            if (taskCount >= 8) {
                // Row 8 of fear 8, whose keys such as "fear8task8" repeat the digit 8.
                final String task = sharedPref.getString("fear8task8", "");
                taskText8.setText(task);
                final String rating = sharedPref.getString("fear8rating8", "") + "/100";
                ratingText8.setText(rating);
                if (sharedPref.getBoolean("fear8bool8", false)) {
                    icon8.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(this, ItemIds.completed));
                }
                taskLayout8.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Fear 8, task 8, key "fear8bool8".
                        Intent intent = new Intent(HierarchyView.this, ExposureExperience.class);
                        intent.putExtra("title", task);
                        intent.putExtra("rating", rating);
                        intent.putExtra("boolean", "fear8bool8");
                        intent.putExtra("fear", 8);
                        intent.putExtra("task", 8);
                        startActivity(intent);
                    }
                });
            }

            //populate row 9
            if (taskCount >= 9) {
                // Row 9 of fear 8, filled for counts of 9 or more.
                final String task = sharedPref.getString("fear8task9", "");
                taskText9.setText(task);
                final String rating = sharedPref.getString("fear8rating9", "") + "/100";
                ratingText9.setText(rating);
                if (sharedPref.getBoolean("fear8bool9", false)) {
                    icon9.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(this, ItemIds.completed));
                }
                taskLayout9.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Fear 8, task 9, key "fear8bool9".
                        Intent intent = new Intent(HierarchyView.this, ExposureExperience.class);
                        intent.putExtra("title", task);
                        intent.putExtra("rating", rating);
                        intent.putExtra("boolean", "fear8bool9");
                        intent.putExtra("fear", 8);
                        intent.putExtra("task", 9);
                        startActivity(intent);
                    }
                });
            }

            //populate row 10
            if (taskCount >= 10) {
                // Row 10 of fear 8, the last row this fear can fill.
                final String task = sharedPref.getString("fear8task10", "");
                taskText10.setText(task);
                final String rating = sharedPref.getString("fear8rating10", "") + "/100";
                ratingText10.setText(rating);
                if (sharedPref.getBoolean("fear8bool10", false)) {
                    icon10.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(this, ItemIds.completed));
                }
                taskLayout10.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Fear 8, task 10, key "fear8bool10".
                        Intent intent = new Intent(HierarchyView.this, ExposureExperience.class);
                        intent.putExtra("title", task);
                        intent.putExtra("rating", rating);
                        intent.putExtra("boolean", "fear8bool10");
                        intent.putExtra("fear", 8);
                        intent.putExtra("task", 10);
                        startActivity(intent);
                    }
                });
            }

        } //end fear 8 stuff

        else if (fear == 9) {
            //populate row 1
            if (taskCount >= 1) {
                // Fear 9 branch, entered only when fear is 9. Keys start with "fear9", and row 1
                // reads "fear9task1".
                final String task = sharedPref.getString("fear9task1", "");
                taskText1.setText(task);
                final String rating = sharedPref.getString("fear9rating1", "") + "/100";
                ratingText1.setText(rating);
                if (sharedPref.getBoolean("fear9bool1", false)) {
                    icon1.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(this, ItemIds.completed));
                }
                taskLayout1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Fear 9, task 1, key "fear9bool1".
                        Intent intent = new Intent(HierarchyView.this, ExposureExperience.class);
                        intent.putExtra("title", task);
                        intent.putExtra("rating", rating);
                        intent.putExtra("boolean", "fear9bool1");
                        intent.putExtra("fear", 9);
                        intent.putExtra("task", 1);
                        startActivity(intent);
                    }
                });
            }

            //populate row 2
            if (taskCount >= 2) {
                // Row 2 of fear 9, filled for counts of 2 or more.
                final String task = sharedPref.getString("fear9task2", "");
                taskText2.setText(task);
                final String rating = sharedPref.getString("fear9rating2", "") + "/100";
                ratingText2.setText(rating);
                if (sharedPref.getBoolean("fear9bool2", false)) {
                    icon2.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(this, ItemIds.completed));
                }
                taskLayout2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Fear 9, task 2, key "fear9bool2".
                        Intent intent = new Intent(HierarchyView.this, ExposureExperience.class);
                        intent.putExtra("title", task);
                        intent.putExtra("rating", rating);
                        intent.putExtra("boolean", "fear9bool2");
                        intent.putExtra("fear", 9);
                        intent.putExtra("task", 2);
                        startActivity(intent);
                    }
                });
            }

            //populate row 3
            if (taskCount >= 3) {
                // Row 3 of fear 9, reading "fear9task3" and "fear9rating3".
                final String task = sharedPref.getString("fear9task3", "");
                taskText3.setText(task);
                final String rating = sharedPref.getString("fear9rating3", "") + "/100";
                ratingText3.setText(rating);
                if (sharedPref.getBoolean("fear9bool3", false)) {
                    icon3.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(this, ItemIds.completed));
                }
                taskLayout3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Fear 9, task 3, key "fear9bool3".
                        Intent intent = new Intent(HierarchyView.this, ExposureExperience.class);
                        intent.putExtra("title", task);
                        intent.putExtra("rating", rating);
                        intent.putExtra("boolean", "fear9bool3");
                        intent.putExtra("fear", 9);
                        intent.putExtra("task", 3);
                        startActivity(intent);
                    }
                });
            }

            //populate row 4
            if (taskCount >= 4) {
                // Row 4 of fear 9, needing at least four saved tasks.
                final String task = sharedPref.getString("fear9task4", "");
                taskText4.setText(task);
                final String rating = sharedPref.getString("fear9rating4", "") + "/100";
                ratingText4.setText(rating);
                if (sharedPref.getBoolean("fear9bool4", false)) {
                    icon4.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(this, ItemIds.completed));
                }
                taskLayout4.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Fear 9, task 4, key "fear9bool4".
                        Intent intent = new Intent(HierarchyView.this, ExposureExperience.class);
                        intent.putExtra("title", task);
                        intent.putExtra("rating", rating);
                        intent.putExtra("boolean", "fear9bool4");
                        intent.putExtra("fear", 9);
                        intent.putExtra("task", 4);
                        startActivity(intent);
                    }
                });
            }

            //populate row 5
            if (taskCount >= 5) {
                // Row 5 of fear 9, filled for counts of 5 or more.
                final String task = sharedPref.getString("fear9task5", "");
                taskText5.setText(task);
                final String rating = sharedPref.getString("fear9rating5", "") + "/100";
                ratingText5.setText(rating);
                if (sharedPref.getBoolean("fear9bool5", false)) {
                    icon5.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(this, ItemIds.completed));
                }
                taskLayout5.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Fear 9, task 5, key "fear9bool5".
                        Intent intent = new Intent(HierarchyView.this, ExposureExperience.class);
                        intent.putExtra("title", task);
                        intent.putExtra("rating", rating);
                        intent.putExtra("boolean", "fear9bool5");
                        intent.putExtra("fear", 9);
                        intent.putExtra("task", 5);
                        startActivity(intent);
                    }
                });
            }

            //populate row 6
            if (taskCount >= 6) {
                // Row 6 of fear 9. A count of 6 leaves rows 7 to 10 hidden.
                final String task = sharedPref.getString("fear9task6", "");
                taskText6.setText(task);
                final String rating = sharedPref.getString("fear9rating6", "") + "/100";
                ratingText6.setText(rating);
                if (sharedPref.getBoolean("fear9bool6", false)) {
                    icon6.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(this, ItemIds.completed));
                }
                taskLayout6.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Fear 9, task 6, key "fear9bool6".
                        Intent intent = new Intent(HierarchyView.this, ExposureExperience.class);
                        intent.putExtra("title", task);
                        intent.putExtra("rating", rating);
                        intent.putExtra("boolean", "fear9bool6");
                        intent.putExtra("fear", 9);
                        intent.putExtra("task", 6);
                        startActivity(intent);
                    }
                });
            }

            //populate row 7
            if (taskCount >= 7) {
                // Row 7 of fear 9, filled for counts of 7 or more.
                final String task = sharedPref.getString("fear9task7", "");
                taskText7.setText(task);
                final String rating = sharedPref.getString("fear9rating7", "") + "/100";
                ratingText7.setText(rating);
                if (sharedPref.getBoolean("fear9bool7", false)) {
                    icon7.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(this, ItemIds.completed));
                }
                taskLayout7.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Fear 9, task 7, key "fear9bool7".
                        Intent intent = new Intent(HierarchyView.this, ExposureExperience.class);
                        intent.putExtra("title", task);
                        intent.putExtra("rating", rating);
                        intent.putExtra("boolean", "fear9bool7");
                        intent.putExtra("fear", 9);
                        intent.putExtra("task", 7);
                        startActivity(intent);
                    }
                });
            }

            //populate row 8
            if (taskCount >= 8) {
                // Row 8 of fear 9, reading "fear9task8".
                final String task = sharedPref.getString("fear9task8", "");
                taskText8.setText(task);
                final String rating = sharedPref.getString("fear9rating8", "") + "/100";
                ratingText8.setText(rating);
                if (sharedPref.getBoolean("fear9bool8", false)) {
                    icon8.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(this, ItemIds.completed));
                }
                taskLayout8.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Fear 9, task 8, key "fear9bool8".
                        Intent intent = new Intent(HierarchyView.this, ExposureExperience.class);
                        intent.putExtra("title", task);
                        intent.putExtra("rating", rating);
                        intent.putExtra("boolean", "fear9bool8");
                        intent.putExtra("fear", 9);
                        intent.putExtra("task", 8);
                        startActivity(intent);
                    }
                });
            }

            //populate row 9
            if (taskCount >= 9) {
                // Row 9 of fear 9, whose keys such as "fear9task9" repeat the digit 9.
                final String task = sharedPref.getString("fear9task9", "");
                taskText9.setText(task);
                final String rating = sharedPref.getString("fear9rating9", "") + "/100";
                ratingText9.setText(rating);
                if (sharedPref.getBoolean("fear9bool9", false)) {
                    icon9.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(this, ItemIds.completed));
                }
                taskLayout9.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Fear 9, task 9, key "fear9bool9".
                        Intent intent = new Intent(HierarchyView.this, ExposureExperience.class);
                        intent.putExtra("title", task);
                        intent.putExtra("rating", rating);
                        intent.putExtra("boolean", "fear9bool9");
                        intent.putExtra("fear", 9);
                        intent.putExtra("task", 9);
                        startActivity(intent);
                    }
                });
            }

            //populate row 10
            if (taskCount >= 10) {
                // Row 10 of fear 9, filled only when the count is 10 or more.
                final String task = sharedPref.getString("fear9task10", "");
                taskText10.setText(task);
                final String rating = sharedPref.getString("fear9rating10", "") + "/100";
                ratingText10.setText(rating);
                if (sharedPref.getBoolean("fear9bool10", false)) {
                    icon10.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(this, ItemIds.completed));
                }
                taskLayout10.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Fear 9, task 10, key "fear9bool10".
                        Intent intent = new Intent(HierarchyView.this, ExposureExperience.class);
                        intent.putExtra("title", task);
                        intent.putExtra("rating", rating);
                        intent.putExtra("boolean", "fear9bool10");
                        intent.putExtra("fear", 9);
                        intent.putExtra("task", 10);
                        startActivity(intent);
                    }
                });
            }

        } //end fear 9 stuff

        else if (fear == 10) {
            //populate row 1
            if (taskCount >= 1) {
                // Fear 10 branch, the last in the chain. Its keys start with "fear10", so
                // "fear10task1" here and "fear1task10" in the fear 1 branch are different keys
                // despite sharing the same digits.
                final String task = sharedPref.getString("fear10task1", "");
                taskText1.setText(task);
                final String rating = sharedPref.getString("fear10rating1", "") + "/100";
                ratingText1.setText(rating);
                if (sharedPref.getBoolean("fear10bool1", false)) {
                    icon1.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(this, ItemIds.completed));
                }
                taskLayout1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Fear 10, task 1, key "fear10bool1".
                        Intent intent = new Intent(HierarchyView.this, ExposureExperience.class);
                        intent.putExtra("title", task);
                        intent.putExtra("rating", rating);
                        intent.putExtra("boolean", "fear10bool1");
                        intent.putExtra("fear", 10);
                        intent.putExtra("task", 1);
                        startActivity(intent);
                    }
                });
            }

            //populate row 2
            if (taskCount >= 2) {
                // Row 2 of fear 10, filled for counts of 2 or more.
                final String task = sharedPref.getString("fear10task2", "");
                taskText2.setText(task);
                final String rating = sharedPref.getString("fear10rating2", "") + "/100";
                ratingText2.setText(rating);
                if (sharedPref.getBoolean("fear10bool2", false)) {
                    icon2.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(this, ItemIds.completed));
                }
                taskLayout2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Fear 10, task 2, key "fear10bool2".
                        Intent intent = new Intent(HierarchyView.this, ExposureExperience.class);
                        intent.putExtra("title", task);
                        intent.putExtra("rating", rating);
                        intent.putExtra("boolean", "fear10bool2");
                        intent.putExtra("fear", 10);
                        intent.putExtra("task", 2);
                        startActivity(intent);
                    }
                });
            }

            //populate row 3
            if (taskCount >= 3) {
                // Row 3 of fear 10, reading "fear10task3".
                final String task = sharedPref.getString("fear10task3", "");
                taskText3.setText(task);
                final String rating = sharedPref.getString("fear10rating3", "") + "/100";
                ratingText3.setText(rating);
                if (sharedPref.getBoolean("fear10bool3", false)) {
                    icon3.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(this, ItemIds.completed));
                }
                taskLayout3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Fear 10, task 3, key "fear10bool3".
                        Intent intent = new Intent(HierarchyView.this, ExposureExperience.class);
                        intent.putExtra("title", task);
                        intent.putExtra("rating", rating);
                        intent.putExtra("boolean", "fear10bool3");
                        intent.putExtra("fear", 10);
                        intent.putExtra("task", 3);
                        startActivity(intent);
                    }
                });
            }

            //populate row 4
            if (taskCount >= 4) {
                // Row 4 of fear 10, needing at least four saved tasks.
                final String task = sharedPref.getString("fear10task4", "");
                taskText4.setText(task);
                final String rating = sharedPref.getString("fear10rating4", "") + "/100";
                ratingText4.setText(rating);
                if (sharedPref.getBoolean("fear10bool4", false)) {
                    icon4.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(this, ItemIds.completed));
                }
                taskLayout4.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Fear 10, task 4, key "fear10bool4".
                        Intent intent = new Intent(HierarchyView.this, ExposureExperience.class);
                        intent.putExtra("title", task);
                        intent.putExtra("rating", rating);
                        intent.putExtra("boolean", "fear10bool4");
                        intent.putExtra("fear", 10);
                        intent.putExtra("task", 4);
                        startActivity(intent);
                    }
                });
            }

            //populate row 5
            if (taskCount >= 5) {
                // Row 5 of fear 10, filled for counts of 5 or more.
                final String task = sharedPref.getString("fear10task5", "");
                taskText5.setText(task);
                final String rating = sharedPref.getString("fear10rating5", "") + "/100";
                ratingText5.setText(rating);
                if (sharedPref.getBoolean("fear10bool5", false)) {
                    icon5.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(this, ItemIds.completed));
                }
                taskLayout5.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Fear 10, task 5, key "fear10bool5".
                        Intent intent = new Intent(HierarchyView.this, ExposureExperience.class);
                        intent.putExtra("title", task);
                        intent.putExtra("rating", rating);
                        intent.putExtra("boolean", "fear10bool5");
                        intent.putExtra("fear", 10);
                        intent.putExtra("task", 5);
                        startActivity(intent);
                    }
                });
            }

            //populate row 6
            if (taskCount >= 6) {
                // Row 6 of fear 10, reading "fear10task6" and "fear10rating6".
                final String task = sharedPref.getString("fear10task6", "");
                taskText6.setText(task);
                final String rating = sharedPref.getString("fear10rating6", "") + "/100";
                ratingText6.setText(rating);
                if (sharedPref.getBoolean("fear10bool6", false)) {
                    icon6.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(this, ItemIds.completed));
                }
                taskLayout6.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Fear 10, task 6, key "fear10bool6".
                        Intent intent = new Intent(HierarchyView.this, ExposureExperience.class);
                        intent.putExtra("title", task);
                        intent.putExtra("rating", rating);
                        intent.putExtra("boolean", "fear10bool6");
                        intent.putExtra("fear", 10);
                        intent.putExtra("task", 6);
                        startActivity(intent);
                    }
                });
            }

            //populate row 7
            if (taskCount >= 7) {
                // Row 7 of fear 10, filled for counts of 7 or more.
                final String task = sharedPref.getString("fear10task7", "");
                taskText7.setText(task);
                final String rating = sharedPref.getString("fear10rating7", "") + "/100";
                ratingText7.setText(rating);
                if (sharedPref.getBoolean("fear10bool7", false)) {
                    icon7.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(this, ItemIds.completed));
                }
                taskLayout7.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Fear 10, task 7, key "fear10bool7".
                        Intent intent = new Intent(HierarchyView.this, ExposureExperience.class);
                        intent.putExtra("title", task);
                        intent.putExtra("rating", rating);
                        intent.putExtra("boolean", "fear10bool7");
                        intent.putExtra("fear", 10);
                        intent.putExtra("task", 7);
                        startActivity(intent);
                    }
                });
            }

            //populate row 8
            if (taskCount >= 8) {
                // Row 8 of fear 10. A count of 8 stops the branch here.
                final String task = sharedPref.getString("fear10task8", "");
                taskText8.setText(task);
                final String rating = sharedPref.getString("fear10rating8", "") + "/100";
                ratingText8.setText(rating);
                if (sharedPref.getBoolean("fear10bool8", false)) {
                    icon8.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(this, ItemIds.completed));
                }
                taskLayout8.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Fear 10, task 8, key "fear10bool8".
                        Intent intent = new Intent(HierarchyView.this, ExposureExperience.class);
                        intent.putExtra("title", task);
                        intent.putExtra("rating", rating);
                        intent.putExtra("boolean", "fear10bool8");
                        intent.putExtra("fear", 10);
                        intent.putExtra("task", 8);
                        startActivity(intent);
                    }
                });
            }

            //populate row 9
            if (taskCount >= 9) {
                // Row 9 of fear 10, filled for counts of 9 or more.
                final String task = sharedPref.getString("fear10task9", "");
                taskText9.setText(task);
                final String rating = sharedPref.getString("fear10rating9", "") + "/100";
                ratingText9.setText(rating);
                if (sharedPref.getBoolean("fear10bool9", false)) {
                    icon9.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(this, ItemIds.completed));
                }
                taskLayout9.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Fear 10, task 9, key "fear10bool9".
                        Intent intent = new Intent(HierarchyView.this, ExposureExperience.class);
                        intent.putExtra("title", task);
                        intent.putExtra("rating", rating);
                        intent.putExtra("boolean", "fear10bool9");
                        intent.putExtra("fear", 10);
                        intent.putExtra("task", 9);
                        startActivity(intent);
                    }
                });
            }

            //populate row 10
            if (taskCount >= 10) {
                // Row 10 of fear 10 reads "fear10task10" and "fear10rating10", the highest key
                // numbers used anywhere on this screen.
                final String task = sharedPref.getString("fear10task10", "");
                taskText10.setText(task);
                final String rating = sharedPref.getString("fear10rating10", "") + "/100";
                ratingText10.setText(rating);
                if (sharedPref.getBoolean("fear10bool10", false)) {
                    icon10.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(this, ItemIds.completed));
                }
                taskLayout10.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Fear 10, task 10, key "fear10bool10". No branch follows, so any other
                        // fear value falls through the whole chain doing nothing.
                        Intent intent = new Intent(HierarchyView.this, ExposureExperience.class);
                        intent.putExtra("title", task);
                        intent.putExtra("rating", rating);
                        intent.putExtra("boolean", "fear10bool10");
                        intent.putExtra("fear", 10);
                        intent.putExtra("task", 10);
                        startActivity(intent);
                    }
                });
            }

        } //end fear 10 stuff
    } //end populateRows


    /**
     * Builds the screen in a fixed order: layout, screen-view log, toolbar, view binding, fear
     * number, then hiding and filling the rows. Because onCreate is the only caller of the row
     * methods, the rows reflect the preferences as they stood when the activity was created.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The superclass call comes first, as AppCompatActivity requires, before any view work.
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById call, including those in bindViews, or
        // they would find nothing.
        setContentView(LayoutRes.hierarchyView);
        // StudyTracker takes this activity as its context.
        StudyTracker tracker = new StudyTracker(this);
        // Passes the label "ExposureHierarchyTable" to logScreenView on every onCreate, so a
        // recreated activity logs again.
        tracker.logScreenView("ExposureHierarchyTable");

        Toolbar toolbar = findViewById(IdRes.toolbar);
        // setSupportActionBar must precede getSupportActionBar, which would otherwise have no
        // toolbar to return.
        setSupportActionBar(toolbar);
        // Enabling home-as-up makes the toolbar's back arrow send android.R.id.home, which
        // onOptionsItemSelected handles.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // Window.setStatusBarColor exists from API level 21. The colour comes from the
        // ValueIds.statusBar resource.
        getWindow().setStatusBarColor(androidx.core.content.ContextCompat.getColor(this, ValueIds.statusBar));

        // Binding must happen before hideUnusedRows and populateRows, which use the row fields
        // without null checks.
        bindViews();

        // A missing extra gives 0, which matches no branch in either row method. The result is an
        // empty list with every row hidden.
        fear = getIntent().getIntExtra("fear", 0);

        // Sets taskCount from preferences, so it has to run before populateRows.
        hideUnusedRows();
        // Fills exactly the rows hideUnusedRows left visible, using the count it just stored.
        populateRows();
    } //end onCreate


    /**
     * Returning true makes the inflated menu, including the edit item checked in
     * onOptionsItemSelected, appear in the toolbar.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(MenuRes.hierarchy, menu);
        return true;
    }


    /**
     * Handles the toolbar's up arrow and the edit item. Other items go straight to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // android.R.id.home is the id the up arrow enabled in onCreate reports.
        if (id == android.R.id.home) {
            // Treats the up arrow like the system back action and consumes the event by returning
            // true.
            onBackPressed();
            return true;
        }
        // Compares by calling getItemId again, which gives the same value as id above.
        if (item.getItemId() == IdRes.edit) {
            Intent myIntent = new Intent(this, Edit.class);
            // Edit receives the fear number under the extra name "fearnumber", which differs from
            // the "fear" name this activity reads.
            myIntent.putExtra("fearnumber", fear);
            // This activity stays beneath Edit in the back stack, since nothing here finishes it.
            startActivity(myIntent);
        }
        // The edit case does not return early, so it also reaches the superclass and returns that
        // result. Only the home case returns true directly.
        return super.onOptionsItemSelected(item);
    }

}
