package com.lormelin.anxiety.Exposure;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import app.resources.AnimRes;
import app.resources.IdRes;
import app.resources.LayoutRes;
import app.resources.StringRes;
import app.resources.StudyTracker;
import app.resources.ValueIds;
import resources.R;

/**
 * Builds the task list of a new fear, named by the "title" extra from SelectFear, on Edit's layout.
 * Saving stores it as slot n = "fearnumber" + 1 in the default SharedPreferences, under the keys
 * Edit, HierarchyView and ExposureMainActivity read: fear{n}name, fear{n}number (count of tasks),
 * fear{n}done (0), fear{n}task1..10 and fear{n}rating1..10 (strings, blank past the count),
 * fear{n}bool1..10 (false), and then "fearnumber" = n. Filled rows are stored in order with the
 * blank ones left out, so rows 1 to fear{n}number hold the tasks.
 */
public class CreateHierarchy extends AppCompatActivity {

    static final int MAX_TASKS = 10;
    static final int MAX_FEARS = 10;

    LinearLayout[] taskRows = new LinearLayout[MAX_TASKS];
    EditText[] taskInputs = new EditText[MAX_TASKS];
    EditText[] ratingInputs = new EditText[MAX_TASKS];
    EditText fearName;
    Button addTaskButton;

    // Rows shown so far; rows 6 to 10 are revealed one at a time by the add button.
    int visibleRows;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.activity_edit);
        new StudyTracker(this).logScreenView("ExposureCreateHierarchy");

        Toolbar toolbar = findViewById(IdRes.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getWindow().setStatusBarColor(androidx.core.content.ContextCompat.getColor(this, ValueIds.status_bar));

        bindViews();
        fearName.setText(getIntent().getStringExtra("title"));

        // A new fear has nothing to delete.
        findViewById(IdRes.delete_button).setVisibility(View.GONE);

        visibleRows = 5;
        for (int row = visibleRows; row < MAX_TASKS; row++) {
            taskRows[row].setVisibility(View.GONE);
        }
    }

    public void bindViews() {
        int[] rowIds = {IdRes.task_row1, IdRes.task_row2, IdRes.task_row3, IdRes.task_row4, IdRes.task_row5,
                IdRes.task_row6, IdRes.task_row7, IdRes.task_row8, IdRes.task_row9, IdRes.task_row10};
        int[] taskIds = {IdRes.task1, IdRes.task2, IdRes.task3, IdRes.task4, IdRes.task5,
                IdRes.task6, IdRes.task7, IdRes.task8, IdRes.task9, IdRes.task10};
        int[] ratingIds = {IdRes.rating1, IdRes.rating2, IdRes.rating3, IdRes.rating4, IdRes.rating5,
                IdRes.rating6, IdRes.rating7, IdRes.rating8, IdRes.rating9, IdRes.rating10};
        for (int row = 0; row < MAX_TASKS; row++) {
            taskRows[row] = findViewById(rowIds[row]);
            taskInputs[row] = findViewById(taskIds[row]);
            ratingInputs[row] = findViewById(ratingIds[row]);
        }
        fearName = findViewById(IdRes.fear_name);

        addTaskButton = findViewById(IdRes.add_task_button);
        addTaskButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showNextTask();
            }
        });
    }

    public void showNextTask() {
        if (visibleRows < MAX_TASKS) {
            taskRows[visibleRows].setVisibility(View.VISIBLE);
            visibleRows++;
        }
        if (visibleRows == MAX_TASKS) {
            addTaskButton.setVisibility(View.GONE);
        }
    }

    /**
     * The fear needs a name and at least one task; each task needs a rating and each rating a
     * task, as in Edit; ratings are whole numbers from 0 to 100. Shows the first rule broken.
     */
    public boolean validateInput() {
        if (fearName.getText().toString().equals("")) {
            showError(StringRes.missing_fear_name);
            return false;
        }
        int tasks = 0;
        for (int row = 0; row < MAX_TASKS; row++) {
            String task = taskInputs[row].getText().toString();
            String rating = ratingInputs[row].getText().toString();
            if (task.isEmpty() != rating.isEmpty()) {
                showError(StringRes.missing_task_or_rating);
                return false;
            }
            if (!task.isEmpty()) {
                tasks++;
            }
        }
        if (tasks == 0) {
            showError(R.string.missing_tasks);
            return false;
        }
        for (int row = 0; row < MAX_TASKS; row++) {
            String rating = ratingInputs[row].getText().toString();
            if (!rating.isEmpty() && parseRating(rating) < 0) {
                showError(R.string.rating_out_of_range);
                return false;
            }
        }
        return true;
    }

    // The rating as a number from 0 to 100, or -1 for anything else.
    static int parseRating(String rating) {
        try {
            int value = Integer.parseInt(rating.trim());
            return (value >= 0 && value <= 100) ? value : -1;
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    void showError(int messageId) {
        AlertDialog dialog = new AlertDialog.Builder(this).create();
        dialog.setTitle(getString(StringRes.error_title));
        dialog.setMessage(getString(messageId));
        dialog.setButton(AlertDialog.BUTTON_NEUTRAL, "OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface d, int which) {
                d.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Writes the fear into the next free slot and returns its number, or -1 when all ten slots
     * that the exposure screens show are taken. Call it only after validateInput has passed.
     */
    public int saveFear() {
        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(this);
        int fearCount = settings.getInt("fearnumber", 0);
        if (fearCount >= MAX_FEARS) {
            return -1;
        }
        int slot = fearCount + 1;
        String prefix = "fear" + slot;

        SharedPreferences.Editor editor = settings.edit();
        int taskCount = 0;
        for (int row = 0; row < MAX_TASKS; row++) {
            String task = taskInputs[row].getText().toString();
            if (!task.isEmpty()) {
                taskCount++;
                editor.putString(prefix + "task" + taskCount, task);
                editor.putString(prefix + "rating" + taskCount,
                        String.valueOf(parseRating(ratingInputs[row].getText().toString())));
            }
        }
        // A slot freed by a deletion may still hold old values: blank the rest and clear every flag.
        for (int task = taskCount + 1; task <= MAX_TASKS; task++) {
            editor.putString(prefix + "task" + task, "");
            editor.putString(prefix + "rating" + task, "");
        }
        for (int task = 1; task <= MAX_TASKS; task++) {
            editor.putBoolean(prefix + "bool" + task, false);
        }
        editor.putString(prefix + "name", fearName.getText().toString());
        editor.putInt(prefix + "number", taskCount);
        editor.putInt(prefix + "done", 0);
        editor.putInt("fearnumber", slot);
        editor.apply();
        return slot;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(AnimRes.menu_edit, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        if (item.getItemId() == IdRes.action_save) {
            if (validateInput()) {
                if (saveFear() < 0) {
                    showError(R.string.too_many_fears);
                } else {
                    startActivity(new Intent(this, ExposureMainActivity.class));
                }
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
