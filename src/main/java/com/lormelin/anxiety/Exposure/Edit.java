/*
 * Lets the user edit or delete one exposure hierarchy kept in the default SharedPreferences, under
 * keys of the form fear<N>name, fear<N>number, fear<N>done, fear<N>taskK, fear<N>ratingK and
 * fear<N>boolK, with K from 1 to 10. onCreate binds the views, reads the slot number from the
 * launching Intent and fills the form through loadFear, which also hides unused task rows. The
 * save menu action runs validateInput and then saveFear, which moves blank rows to the end before
 * writing. The delete button confirms first, then deleteFear moves every later slot down one. Both
 * paths then start ExposureMainActivity, and the views must be bound before loadFear runs.
 */
package com.lormelin.anxiety.Exposure;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import app.resources.StudyTracker;
import app.resources.ValueIds;
import app.resources.IdRes;
import app.resources.LayoutRes;
import app.resources.AnimRes;
import app.resources.StringRes;

/**
 * One screen holds the form for a single hierarchy. Its state lives in the bound views and two int
 * fields, and everything it persists goes through the default SharedPreferences, read and written
 * key by key.
 */
public class Edit extends AppCompatActivity {

    /**
     * Containers of the ten task rows. Only rows 6 to 10 are ever hidden or shown by this class;
     * rows 1 to 5 keep whatever visibility the layout gives them.
     */
    LinearLayout taskRow1, taskRow2, taskRow3, taskRow4, taskRow5, taskRow6, taskRow7, taskRow8, taskRow9, taskRow10;
    /**
     * Text fields for the hierarchy's name and its ten task texts. Index K here matches the key
     * suffix taskK of the stored slot.
     */
    EditText fearName, task1Input, task2Input, task3Input, task4Input, task5Input, task6Input, task7Input, task8Input, task9Input, task10Input;
    /**
     * Rating fields, paired with the task fields by index. Ratings are kept and stored as raw
     * strings, and nothing here parses them as numbers, so validateInput only checks whether they
     * are filled.
     */
    EditText rating1Input, rating2Input, rating3Input, rating4Input, rating5Input, rating6Input, rating7Input, rating8Input, rating9Input, rating10Input;

    Button addTaskButton;
    Button deleteButton;

    /**
     * Number of task rows currently shown, from 5 to 10. onCreate starts it at 10, loadFear
     * subtracts one for each row it hides, and showNextTask adds one for each row it reveals.
     */
    int visibleRows;

    /**
     * Slot number of the hierarchy being edited, taken from the launching Intent. It is spliced
     * into every preference key, so slot 3 reads and writes fear3name, fear3task1 and so on. It is
     * -1 when the Intent carries no such extra.
     */
    int fearIndex;

    /**
     * Sets up the toolbar and the form, then loads the chosen slot. The order of the steps
     * matters: the row counter must be set before loadFear lowers it, the views must be bound
     * before loadFear writes into them, and fearIndex must be read before loadFear builds keys
     * from it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        // The layout must contain every id that bindViews looks up. findViewById returns null for
        // an id that is absent, and the later calls on that field would then throw a
        // NullPointerException.
        setContentView(LayoutRes.activity_edit);
        // Passes a fixed screen name to StudyTracker on every run of onCreate, which includes
        // re-creations of the activity such as after a rotation.
        new StudyTracker(this).logScreenView("ExposureHierarchyEdit");


        // The toolbar becomes the action bar. onCreateOptionsMenu can then place the menu on it,
        // and the up arrow reports android.R.id.home to onOptionsItemSelected.
        Toolbar toolbar = findViewById(IdRes.toolbar);
        setSupportActionBar(toolbar);
        // getSupportActionBar returns non-null here because setSupportActionBar ran just before.
        // Enabling the home button as up is what makes the back arrow appear.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // ContextCompat resolves the color resource to an ARGB int before it is handed to the
        // window.
        getWindow().setStatusBarColor(androidx.core.content.ContextCompat.getColor(this, ValueIds.status_bar));


        // Starts from the full ten rows, and loadFear then counts down to the number of rows it
        // leaves visible.
        visibleRows = 10;


        // Must come before loadFear, which writes into the fields assigned here. It also installs
        // the click handlers of the add-task and delete buttons.
        bindViews();

        // The extra is read under the name fearnumber, the same name deleteFear uses as a
        // preference key for the stored count. Here, though, it holds the slot being edited and
        // not a count.
        fearIndex = getIntent().getIntExtra("fearnumber", -1);
        // Fills the form from storage and trims the hidden rows. Nothing is written until the user
        // picks save or confirms a delete.
        loadFear();


        // Keeps the soft keyboard closed when the window first appears, even though the form is
        // made of EditTexts that could take focus.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    }

    /**
     * Reveals the next hidden task row, one row per click of the add button. It steps visibleRows
     * up from wherever loadFear left it. After loading a fear with 6 tasks, visibleRows is 6, so a
     * click shows row 7 and sets it to 7. For any value outside 5 to 9 a click changes nothing.
     */
    public void showNextTask(){
        // loadFear hides rows from the top down, so revealing them in order keeps the shown rows a
        // run that starts at row 1.
        if (visibleRows == 5){
            visibleRows = 6;
            taskRow6.setVisibility(View.VISIBLE);
        } else if (visibleRows == 6){
            visibleRows = 7;
            taskRow7.setVisibility(View.VISIBLE);
        } else if (visibleRows == 7){
            visibleRows = 8;
            taskRow8.setVisibility(View.VISIBLE);
        } else if (visibleRows == 8){
            visibleRows = 9;
            taskRow9.setVisibility(View.VISIBLE);
        } else if (visibleRows == 9){
            visibleRows = 10;
            taskRow10.setVisibility(View.VISIBLE);
            // With all ten rows shown there is no row left to add, so the button is taken out of
            // the layout.
            addTaskButton.setVisibility(View.GONE);
        }
    }

    /**
     * Checks the form and, on the first problem found, shows one error dialog and returns false. A
     * missing name is checked first, so a form with no name and a half-filled row reports only the
     * name. Otherwise each of the ten rows must have both a task and a rating, or neither. Hidden
     * rows are checked too, since their fields still hold whatever loadFear put in them.
     */
    public Boolean validateInput(){
        // Texts are compared with the empty string exactly. A field holding only spaces therefore
        // counts as filled, both here and in saveFear.
        String fear = fearName.getText().toString();
        String task1 = task1Input.getText().toString();
        String task2 = task2Input.getText().toString();
        String task3 = task3Input.getText().toString();
        String task4 = task4Input.getText().toString();
        String task5 = task5Input.getText().toString();
        String task6 = task6Input.getText().toString();
        String task7 = task7Input.getText().toString();
        String task8 = task8Input.getText().toString();
        String task9 = task9Input.getText().toString();
        String task10 = task10Input.getText().toString();
        // Ratings are read as text. An entry such as abc passes, because only emptiness is
        // compared.
        String rating1 = rating1Input.getText().toString();
        String rating2 = rating2Input.getText().toString();
        String rating3 = rating3Input.getText().toString();
        String rating4 = rating4Input.getText().toString();
        String rating5 = rating5Input.getText().toString();
        String rating6 = rating6Input.getText().toString();
        String rating7 = rating7Input.getText().toString();
        String rating8 = rating8Input.getText().toString();
        String rating9 = rating9Input.getText().toString();
        String rating10 = rating10Input.getText().toString();

        // The result starts true and is set to false only by one of the two error branches.
        Boolean goodInput = true;

        // A fear with no tasks at all is accepted, since every empty row has neither a task nor a
        // rating. The name is the only field that is required.
        if(fear.equals("")){
            goodInput = false;
            AlertDialog alertDialog = new AlertDialog.Builder(this).create();
            alertDialog.setTitle(getString(StringRes.error_title));
            alertDialog.setMessage(getString(StringRes.missing_fear_name));
            // The neutral button only dismisses the dialog. The form stays as typed, so the user
            // can add the name and save again.
            alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, "OK",
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int num) {

                            dialog.dismiss();

                        }});
            // show returns at once. The method goes on to return false while the dialog is still
            // open, and the caller skips saving.
            alertDialog.show();

        } else if ((task1.isEmpty() && !rating1.isEmpty())||(!task1.isEmpty() && rating1.isEmpty())||
                (task2.isEmpty() && !rating2.isEmpty())||(!task2.isEmpty() && rating2.isEmpty())||
                (task3.isEmpty() && !rating3.isEmpty())||(!task3.isEmpty() && rating3.isEmpty())||
                (task4.isEmpty() && !rating4.isEmpty())||(!task4.isEmpty() && rating4.isEmpty())||
                (task5.isEmpty() && !rating5.isEmpty())||(!task5.isEmpty() && rating5.isEmpty())||
                (task6.isEmpty() && !rating6.isEmpty())||(!task6.isEmpty() && rating6.isEmpty())||
                (task7.isEmpty() && !rating7.isEmpty())||(!task7.isEmpty() && rating7.isEmpty())||
                (task8.isEmpty() && !rating8.isEmpty())||(!task8.isEmpty() && rating8.isEmpty())||
                (task9.isEmpty() && !rating9.isEmpty())||(!task9.isEmpty() && rating9.isEmpty())||
                (task10.isEmpty() && !rating10.isEmpty())||(!task10.isEmpty() && rating10.isEmpty())){

            // Reached when some row has exactly one of its two fields filled; for example, task 3
            // typed with rating 3 left empty. Each row adds two terms, task empty with rating
            // filled and the reverse, which together mean the two fields differ in emptiness.
            goodInput = false;
            AlertDialog alertDialog = new AlertDialog.Builder(this).create();
            alertDialog.setTitle(getString(StringRes.error_title));
            alertDialog.setMessage(getString(StringRes.missing_task_or_rating));
            alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, "OK",
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int num) {

                            dialog.dismiss();

                        }});
            alertDialog.show();

        } else {
            // Both checks passed. saveFear relies on this, because when it moves blank rows to the
            // end it decides by the task text alone and moves the rating along with it.
            goodInput = true;
        }

        return goodInput;
    }

    /**
     * Looks up every form view once, stores it in the fields, then wires the two buttons. It must
     * run after setContentView and before loadFear, validateInput and saveFear, all of which read
     * these fields.
     */
    public void bindViews(){
        fearName = findViewById(IdRes.fear_name);
        // Task and rating ids pair by number, task1 with rating1. validateInput and saveFear treat
        // fields with the same number as one row.
        task1Input = findViewById(IdRes.task1);
        task2Input = findViewById(IdRes.task2);
        task3Input = findViewById(IdRes.task3);
        task4Input = findViewById(IdRes.task4);
        task5Input = findViewById(IdRes.task5);
        task6Input = findViewById(IdRes.task6);
        task7Input = findViewById(IdRes.task7);
        task8Input = findViewById(IdRes.task8);
        task9Input = findViewById(IdRes.task9);
        task10Input = findViewById(IdRes.task10);
        rating1Input = findViewById(IdRes.rating1);
        rating2Input = findViewById(IdRes.rating2);
        rating3Input = findViewById(IdRes.rating3);
        rating4Input = findViewById(IdRes.rating4);
        rating5Input = findViewById(IdRes.rating5);
        rating6Input = findViewById(IdRes.rating6);
        rating7Input = findViewById(IdRes.rating7);
        rating8Input = findViewById(IdRes.rating8);
        rating9Input = findViewById(IdRes.rating9);
        rating10Input = findViewById(IdRes.rating10);

        // Each row has its own container, apart from its inputs, so that loadFear and showNextTask
        // can hide or show a whole row, task and rating together.
        taskRow1 = findViewById(IdRes.task_row1);
        taskRow2 = findViewById(IdRes.task_row2);
        taskRow3 = findViewById(IdRes.task_row3);
        taskRow4 = findViewById(IdRes.task_row4);
        taskRow5 = findViewById(IdRes.task_row5);
        taskRow6 = findViewById(IdRes.task_row6);
        taskRow7 = findViewById(IdRes.task_row7);
        taskRow8 = findViewById(IdRes.task_row8);
        taskRow9 = findViewById(IdRes.task_row9);
        taskRow10 = findViewById(IdRes.task_row10);


        // The add button only reveals the next row; it saves nothing.
        addTaskButton = findViewById(IdRes.add_task_button);
        // The delete button's click asks for confirmation before deleteFear runs.
        deleteButton = findViewById(IdRes.delete_button);

        addTaskButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showNextTask();
            }
        });

        deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The builder is given Edit.this because a plain this inside the listener would be
                // the anonymous OnClickListener, not a Context.
                AlertDialog.Builder builder = new AlertDialog.Builder(Edit.this);
                builder.setTitle(getString(StringRes.delete_title));
                builder.setMessage(getString(StringRes.delete_message));

                // Yes runs deleteFear before dismissing. By the time the dialog closes, the stored
                // slots have been rewritten and ExposureMainActivity has been requested.
                builder.setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        deleteFear();

                        dialog.dismiss();
                    }
                });

                // No only closes the dialog and leaves both the slot and the form as they were.
                builder.setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                        dialog.dismiss();
                    }
                });

                // create builds the dialog from the title, message and both buttons set above.
                // show displays it without waiting for an answer.
                builder.create().show();
            }
        });


///////////////////////////////////// Shift the following fears down when deleting one ///////////////////////////////////
    }

    /**
     * Rewrites slots by copying slot k into slot k-1 for every k above fearIndex, up to slot
     * 10; deleting slot 10 blanks it. It stores the count less one in "fearnumber". It ends by
     * starting ExposureMainActivity.
     */
    public void deleteFear(){

        // Reads and writes both use the default SharedPreferences, the same store that loadFear
        // and saveFear use. One editor collects the puts of every block below.
        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(this);
        SharedPreferences.Editor editor = settings.edit();
        // The count after the deletion, which every block that runs stores.
        int newFearNumber = settings.getInt("fearnumber", 0) -1;

        // The blocks are not exclusive: each one whose bound exceeds fearIndex runs. Deleting
        // fear 4 runs the blocks for bounds 5 to 10, copying slot 5 into 4, 6 into 5, and so on
        // up to 10 into 9.
        if(fearIndex < 2){

            // The next* locals are reused in every block and always hold the slot named in the
            // keys being read.
            String nextName = settings.getString("fear2name", "");
            // The slot's task count is copied unchanged, so the moved hierarchy keeps its own row
            // count and loadFear shows as many rows for it as before.
            int nextTaskCount = settings.getInt("fear2number", 0);
            // The done count is also copied unchanged, which keeps it paired with the ten flags
            // that move with it.
            int nextDone = settings.getInt("fear2done", 0);
            // Task texts are moved row for row, keeping their positions. Deletion never reorders
            // the rows inside a hierarchy.
            String nextTask1 = settings.getString("fear2task1", "");
            String nextTask2 = settings.getString("fear2task2", "");
            String nextTask3 = settings.getString("fear2task3", "");
            String nextTask4 = settings.getString("fear2task4", "");
            String nextTask5 = settings.getString("fear2task5", "");
            String nextTask6 = settings.getString("fear2task6", "");
            String nextTask7 = settings.getString("fear2task7", "");
            String nextTask8 = settings.getString("fear2task8", "");
            String nextTask9 = settings.getString("fear2task9", "");
            String nextTask10 = settings.getString("fear2task10", "");
            // Ratings are copied exactly as stored, as strings.
            String nextRating1 = settings.getString("fear2rating1", "");
            String nextRating2 = settings.getString("fear2rating2", "");
            String nextRating3 = settings.getString("fear2rating3", "");
            String nextRating4 = settings.getString("fear2rating4", "");
            String nextRating5 = settings.getString("fear2rating5", "");
            String nextRating6 = settings.getString("fear2rating6", "");
            String nextRating7 = settings.getString("fear2rating7", "");
            String nextRating8 = settings.getString("fear2rating8", "");
            String nextRating9 = settings.getString("fear2rating9", "");
            String nextRating10 = settings.getString("fear2rating10", "");

            // The done flags are read with false as the default, so a slot that never stored a
            // flag moves over as not done.
            Boolean nextBool1 = settings.getBoolean("fear2bool1", false);
            Boolean nextBool2 = settings.getBoolean("fear2bool2", false);
            Boolean nextBool3 = settings.getBoolean("fear2bool3", false);
            Boolean nextBool4 = settings.getBoolean("fear2bool4", false);
            Boolean nextBool5 = settings.getBoolean("fear2bool5", false);
            Boolean nextBool6 = settings.getBoolean("fear2bool6", false);
            Boolean nextBool7 = settings.getBoolean("fear2bool7", false);
            Boolean nextBool8 = settings.getBoolean("fear2bool8", false);
            Boolean nextBool9 = settings.getBoolean("fear2bool9", false);
            Boolean nextBool10 = settings.getBoolean("fear2bool10", false);

            // Every block that runs writes the same newFearNumber, so the number of blocks does
            // not matter. With fearIndex 4 and a stored count of 7, six blocks run and each one
            // writes 6.
            editor.putInt("fearnumber", newFearNumber);
            // Writes go to slot 1, one below the slot that was read; that is what moves the
            // hierarchy down a place.
            editor.putInt("fear1number", nextTaskCount);
            editor.putInt("fear1done", nextDone);
            editor.putString("fear1name", nextName);
            editor.putString("fear1task1", nextTask1);
            editor.putString("fear1task2", nextTask2);
            editor.putString("fear1task3", nextTask3);
            editor.putString("fear1task4", nextTask4);
            editor.putString("fear1task5", nextTask5);
            editor.putString("fear1task6", nextTask6);
            editor.putString("fear1task7", nextTask7);
            editor.putString("fear1task8", nextTask8);
            editor.putString("fear1task9", nextTask9);
            editor.putString("fear1task10", nextTask10);
            editor.putString("fear1rating1", nextRating1);
            editor.putString("fear1rating2", nextRating2);
            editor.putString("fear1rating3", nextRating3);
            editor.putString("fear1rating4", nextRating4);
            editor.putString("fear1rating5", nextRating5);
            editor.putString("fear1rating6", nextRating6);
            editor.putString("fear1rating7", nextRating7);
            editor.putString("fear1rating8", nextRating8);
            editor.putString("fear1rating9", nextRating9);
            editor.putString("fear1rating10", nextRating10);

            editor.putBoolean("fear1bool1", nextBool1);
            editor.putBoolean("fear1bool2", nextBool2);
            editor.putBoolean("fear1bool3", nextBool3);
            editor.putBoolean("fear1bool4", nextBool4);
            editor.putBoolean("fear1bool5", nextBool5);
            editor.putBoolean("fear1bool6", nextBool6);
            editor.putBoolean("fear1bool7", nextBool7);
            editor.putBoolean("fear1bool8", nextBool8);
            editor.putBoolean("fear1bool9", nextBool9);
            editor.putBoolean("fear1bool10", nextBool10);

            // Applying at the end of each block commits its puts to the in-memory store at once,
            // while the disk write happens in the background. Each later block reads only a higher
            // slot that no earlier block has written, so it still sees the value from before the
            // deletion.
            editor.apply();

        }

        // Runs for fearIndex 2 or lower and moves slot 3 into slot 2. For fearIndex 2 this is the
        // first block that runs, so the deleted slot's content is overwritten here.
        if(fearIndex < 3){

            String nextName = settings.getString("fear3name", "");
            int nextTaskCount = settings.getInt("fear3number", 0);
            int nextDone = settings.getInt("fear3done", 0);
            String nextTask1 = settings.getString("fear3task1", "");
            String nextTask2 = settings.getString("fear3task2", "");
            String nextTask3 = settings.getString("fear3task3", "");
            String nextTask4 = settings.getString("fear3task4", "");
            String nextTask5 = settings.getString("fear3task5", "");
            String nextTask6 = settings.getString("fear3task6", "");
            String nextTask7 = settings.getString("fear3task7", "");
            String nextTask8 = settings.getString("fear3task8", "");
            String nextTask9 = settings.getString("fear3task9", "");
            String nextTask10 = settings.getString("fear3task10", "");
            String nextRating1 = settings.getString("fear3rating1", "");
            String nextRating2 = settings.getString("fear3rating2", "");
            String nextRating3 = settings.getString("fear3rating3", "");
            String nextRating4 = settings.getString("fear3rating4", "");
            String nextRating5 = settings.getString("fear3rating5", "");
            String nextRating6 = settings.getString("fear3rating6", "");
            String nextRating7 = settings.getString("fear3rating7", "");
            String nextRating8 = settings.getString("fear3rating8", "");
            String nextRating9 = settings.getString("fear3rating9", "");
            String nextRating10 = settings.getString("fear3rating10", "");

            Boolean nextBool1 = settings.getBoolean("fear3bool1", false);
            Boolean nextBool2 = settings.getBoolean("fear3bool2", false);
            Boolean nextBool3 = settings.getBoolean("fear3bool3", false);
            Boolean nextBool4 = settings.getBoolean("fear3bool4", false);
            Boolean nextBool5 = settings.getBoolean("fear3bool5", false);
            Boolean nextBool6 = settings.getBoolean("fear3bool6", false);
            Boolean nextBool7 = settings.getBoolean("fear3bool7", false);
            Boolean nextBool8 = settings.getBoolean("fear3bool8", false);
            Boolean nextBool9 = settings.getBoolean("fear3bool9", false);
            Boolean nextBool10 = settings.getBoolean("fear3bool10", false);

            // fear2number takes slot 3's task count, so opening slot 2 afterwards shows as many
            // rows as slot 3 used to.
            editor.putInt("fearnumber", newFearNumber);
            editor.putInt("fear2number", nextTaskCount);
            editor.putInt("fear2done", nextDone);
            editor.putString("fear2name", nextName);
            editor.putString("fear2task1", nextTask1);
            editor.putString("fear2task2", nextTask2);
            editor.putString("fear2task3", nextTask3);
            editor.putString("fear2task4", nextTask4);
            editor.putString("fear2task5", nextTask5);
            editor.putString("fear2task6", nextTask6);
            editor.putString("fear2task7", nextTask7);
            editor.putString("fear2task8", nextTask8);
            editor.putString("fear2task9", nextTask9);
            editor.putString("fear2task10", nextTask10);
            editor.putString("fear2rating1", nextRating1);
            editor.putString("fear2rating2", nextRating2);
            editor.putString("fear2rating3", nextRating3);
            editor.putString("fear2rating4", nextRating4);
            editor.putString("fear2rating5", nextRating5);
            editor.putString("fear2rating6", nextRating6);
            editor.putString("fear2rating7", nextRating7);
            editor.putString("fear2rating8", nextRating8);
            editor.putString("fear2rating9", nextRating9);
            editor.putString("fear2rating10", nextRating10);

            editor.putBoolean("fear2bool1", nextBool1);
            editor.putBoolean("fear2bool2", nextBool2);
            editor.putBoolean("fear2bool3", nextBool3);
            editor.putBoolean("fear2bool4", nextBool4);
            editor.putBoolean("fear2bool5", nextBool5);
            editor.putBoolean("fear2bool6", nextBool6);
            editor.putBoolean("fear2bool7", nextBool7);
            editor.putBoolean("fear2bool8", nextBool8);
            editor.putBoolean("fear2bool9", nextBool9);
            editor.putBoolean("fear2bool10", nextBool10);

            editor.apply();
        }

        // Runs for fearIndex 3 or lower and moves slot 4 into slot 3. With fearIndex 3 the deleted
        // slot is overwritten here, and slots 5 to 10 follow in the blocks below.
        if(fearIndex < 4){

            String nextName = settings.getString("fear4name", "");
            int nextTaskCount = settings.getInt("fear4number", 0);
            int nextDone = settings.getInt("fear4done", 0);
            String nextTask1 = settings.getString("fear4task1", "");
            String nextTask2 = settings.getString("fear4task2", "");
            String nextTask3 = settings.getString("fear4task3", "");
            String nextTask4 = settings.getString("fear4task4", "");
            String nextTask5 = settings.getString("fear4task5", "");
            String nextTask6 = settings.getString("fear4task6", "");
            String nextTask7 = settings.getString("fear4task7", "");
            String nextTask8 = settings.getString("fear4task8", "");
            String nextTask9 = settings.getString("fear4task9", "");
            String nextTask10 = settings.getString("fear4task10", "");
            String nextRating1 = settings.getString("fear4rating1", "");
            String nextRating2 = settings.getString("fear4rating2", "");
            String nextRating3 = settings.getString("fear4rating3", "");
            String nextRating4 = settings.getString("fear4rating4", "");
            String nextRating5 = settings.getString("fear4rating5", "");
            String nextRating6 = settings.getString("fear4rating6", "");
            String nextRating7 = settings.getString("fear4rating7", "");
            String nextRating8 = settings.getString("fear4rating8", "");
            String nextRating9 = settings.getString("fear4rating9", "");
            String nextRating10 = settings.getString("fear4rating10", "");

            Boolean nextBool1 = settings.getBoolean("fear4bool1", false);
            Boolean nextBool2 = settings.getBoolean("fear4bool2", false);
            Boolean nextBool3 = settings.getBoolean("fear4bool3", false);
            Boolean nextBool4 = settings.getBoolean("fear4bool4", false);
            Boolean nextBool5 = settings.getBoolean("fear4bool5", false);
            Boolean nextBool6 = settings.getBoolean("fear4bool6", false);
            Boolean nextBool7 = settings.getBoolean("fear4bool7", false);
            Boolean nextBool8 = settings.getBoolean("fear4bool8", false);
            Boolean nextBool9 = settings.getBoolean("fear4bool9", false);
            Boolean nextBool10 = settings.getBoolean("fear4bool10", false);

            editor.putInt("fearnumber", newFearNumber);
            editor.putInt("fear3number", nextTaskCount);
            editor.putInt("fear3done", nextDone);
            editor.putString("fear3name", nextName);
            editor.putString("fear3task1", nextTask1);
            editor.putString("fear3task2", nextTask2);
            editor.putString("fear3task3", nextTask3);
            editor.putString("fear3task4", nextTask4);
            editor.putString("fear3task5", nextTask5);
            editor.putString("fear3task6", nextTask6);
            editor.putString("fear3task7", nextTask7);
            editor.putString("fear3task8", nextTask8);
            editor.putString("fear3task9", nextTask9);
            editor.putString("fear3task10", nextTask10);
            editor.putString("fear3rating1", nextRating1);
            editor.putString("fear3rating2", nextRating2);
            editor.putString("fear3rating3", nextRating3);
            editor.putString("fear3rating4", nextRating4);
            editor.putString("fear3rating5", nextRating5);
            editor.putString("fear3rating6", nextRating6);
            editor.putString("fear3rating7", nextRating7);
            editor.putString("fear3rating8", nextRating8);
            editor.putString("fear3rating9", nextRating9);
            editor.putString("fear3rating10", nextRating10);

            editor.putBoolean("fear3bool1", nextBool1);
            editor.putBoolean("fear3bool2", nextBool2);
            editor.putBoolean("fear3bool3", nextBool3);
            editor.putBoolean("fear3bool4", nextBool4);
            editor.putBoolean("fear3bool5", nextBool5);
            editor.putBoolean("fear3bool6", nextBool6);
            editor.putBoolean("fear3bool7", nextBool7);
            editor.putBoolean("fear3bool8", nextBool8);
            editor.putBoolean("fear3bool9", nextBool9);
            editor.putBoolean("fear3bool10", nextBool10);

            editor.apply();

        }

        // Runs for fearIndex 4 or lower and moves slot 5 into slot 4. The key names pair the slot
        // read with the slot written, so an edit to any block must change the fear5 reads and the
        // fear4 writes together.
        if(fearIndex < 5){

            String nextName = settings.getString("fear5name", "");
            int nextTaskCount = settings.getInt("fear5number", 0);
            int nextDone = settings.getInt("fear5done", 0);
            String nextTask1 = settings.getString("fear5task1", "");
            String nextTask2 = settings.getString("fear5task2", "");
            String nextTask3 = settings.getString("fear5task3", "");
            String nextTask4 = settings.getString("fear5task4", "");
            String nextTask5 = settings.getString("fear5task5", "");
            String nextTask6 = settings.getString("fear5task6", "");
            String nextTask7 = settings.getString("fear5task7", "");
            String nextTask8 = settings.getString("fear5task8", "");
            String nextTask9 = settings.getString("fear5task9", "");
            String nextTask10 = settings.getString("fear5task10", "");
            String nextRating1 = settings.getString("fear5rating1", "");
            String nextRating2 = settings.getString("fear5rating2", "");
            String nextRating3 = settings.getString("fear5rating3", "");
            String nextRating4 = settings.getString("fear5rating4", "");
            String nextRating5 = settings.getString("fear5rating5", "");
            String nextRating6 = settings.getString("fear5rating6", "");
            String nextRating7 = settings.getString("fear5rating7", "");
            String nextRating8 = settings.getString("fear5rating8", "");
            String nextRating9 = settings.getString("fear5rating9", "");
            String nextRating10 = settings.getString("fear5rating10", "");

            Boolean nextBool1 = settings.getBoolean("fear5bool1", false);
            Boolean nextBool2 = settings.getBoolean("fear5bool2", false);
            Boolean nextBool3 = settings.getBoolean("fear5bool3", false);
            Boolean nextBool4 = settings.getBoolean("fear5bool4", false);
            Boolean nextBool5 = settings.getBoolean("fear5bool5", false);
            Boolean nextBool6 = settings.getBoolean("fear5bool6", false);
            Boolean nextBool7 = settings.getBoolean("fear5bool7", false);
            Boolean nextBool8 = settings.getBoolean("fear5bool8", false);
            Boolean nextBool9 = settings.getBoolean("fear5bool9", false);
            Boolean nextBool10 = settings.getBoolean("fear5bool10", false);

            editor.putInt("fearnumber", newFearNumber);
            editor.putInt("fear4number", nextTaskCount);
            editor.putInt("fear4done", nextDone);
            editor.putString("fear4name", nextName);
            editor.putString("fear4task1", nextTask1);
            editor.putString("fear4task2", nextTask2);
            editor.putString("fear4task3", nextTask3);
            editor.putString("fear4task4", nextTask4);
            editor.putString("fear4task5", nextTask5);
            editor.putString("fear4task6", nextTask6);
            editor.putString("fear4task7", nextTask7);
            editor.putString("fear4task8", nextTask8);
            editor.putString("fear4task9", nextTask9);
            editor.putString("fear4task10", nextTask10);
            editor.putString("fear4rating1", nextRating1);
            editor.putString("fear4rating2", nextRating2);
            editor.putString("fear4rating3", nextRating3);
            editor.putString("fear4rating4", nextRating4);
            editor.putString("fear4rating5", nextRating5);
            editor.putString("fear4rating6", nextRating6);
            editor.putString("fear4rating7", nextRating7);
            editor.putString("fear4rating8", nextRating8);
            editor.putString("fear4rating9", nextRating9);
            editor.putString("fear4rating10", nextRating10);

            editor.putBoolean("fear4bool1", nextBool1);
            editor.putBoolean("fear4bool2", nextBool2);
            editor.putBoolean("fear4bool3", nextBool3);
            editor.putBoolean("fear4bool4", nextBool4);
            editor.putBoolean("fear4bool5", nextBool5);
            editor.putBoolean("fear4bool6", nextBool6);
            editor.putBoolean("fear4bool7", nextBool7);
            editor.putBoolean("fear4bool8", nextBool8);
            editor.putBoolean("fear4bool9", nextBool9);
            editor.putBoolean("fear4bool10", nextBool10);

            editor.apply();

        }

        // Runs for fearIndex 5 or lower and moves slot 6 into slot 5. It covers the name, task
        // count, done count, ten texts, ten ratings and ten flags, which are all the per-slot keys
        // this class reads or writes.
        if(fearIndex < 6){

            String nextName = settings.getString("fear6name", "");
            int nextTaskCount = settings.getInt("fear6number", 0);
            int nextDone = settings.getInt("fear6done", 0);
            String nextTask1 = settings.getString("fear6task1", "");
            String nextTask2 = settings.getString("fear6task2", "");
            String nextTask3 = settings.getString("fear6task3", "");
            String nextTask4 = settings.getString("fear6task4", "");
            String nextTask5 = settings.getString("fear6task5", "");
            String nextTask6 = settings.getString("fear6task6", "");
            String nextTask7 = settings.getString("fear6task7", "");
            String nextTask8 = settings.getString("fear6task8", "");
            String nextTask9 = settings.getString("fear6task9", "");
            String nextTask10 = settings.getString("fear6task10", "");
            String nextRating1 = settings.getString("fear6rating1", "");
            String nextRating2 = settings.getString("fear6rating2", "");
            String nextRating3 = settings.getString("fear6rating3", "");
            String nextRating4 = settings.getString("fear6rating4", "");
            String nextRating5 = settings.getString("fear6rating5", "");
            String nextRating6 = settings.getString("fear6rating6", "");
            String nextRating7 = settings.getString("fear6rating7", "");
            String nextRating8 = settings.getString("fear6rating8", "");
            String nextRating9 = settings.getString("fear6rating9", "");
            String nextRating10 = settings.getString("fear6rating10", "");

            Boolean nextBool1 = settings.getBoolean("fear6bool1", false);
            Boolean nextBool2 = settings.getBoolean("fear6bool2", false);
            Boolean nextBool3 = settings.getBoolean("fear6bool3", false);
            Boolean nextBool4 = settings.getBoolean("fear6bool4", false);
            Boolean nextBool5 = settings.getBoolean("fear6bool5", false);
            Boolean nextBool6 = settings.getBoolean("fear6bool6", false);
            Boolean nextBool7 = settings.getBoolean("fear6bool7", false);
            Boolean nextBool8 = settings.getBoolean("fear6bool8", false);
            Boolean nextBool9 = settings.getBoolean("fear6bool9", false);
            Boolean nextBool10 = settings.getBoolean("fear6bool10", false);

            editor.putInt("fearnumber", newFearNumber);
            editor.putInt("fear5number", nextTaskCount);
            editor.putInt("fear5done", nextDone);
            editor.putString("fear5name", nextName);
            editor.putString("fear5task1", nextTask1);
            editor.putString("fear5task2", nextTask2);
            editor.putString("fear5task3", nextTask3);
            editor.putString("fear5task4", nextTask4);
            editor.putString("fear5task5", nextTask5);
            editor.putString("fear5task6", nextTask6);
            editor.putString("fear5task7", nextTask7);
            editor.putString("fear5task8", nextTask8);
            editor.putString("fear5task9", nextTask9);
            editor.putString("fear5task10", nextTask10);
            editor.putString("fear5rating1", nextRating1);
            editor.putString("fear5rating2", nextRating2);
            editor.putString("fear5rating3", nextRating3);
            editor.putString("fear5rating4", nextRating4);
            editor.putString("fear5rating5", nextRating5);
            editor.putString("fear5rating6", nextRating6);
            editor.putString("fear5rating7", nextRating7);
            editor.putString("fear5rating8", nextRating8);
            editor.putString("fear5rating9", nextRating9);
            editor.putString("fear5rating10", nextRating10);

            editor.putBoolean("fear5bool1", nextBool1);
            editor.putBoolean("fear5bool2", nextBool2);
            editor.putBoolean("fear5bool3", nextBool3);
            editor.putBoolean("fear5bool4", nextBool4);
            editor.putBoolean("fear5bool5", nextBool5);
            editor.putBoolean("fear5bool6", nextBool6);
            editor.putBoolean("fear5bool7", nextBool7);
            editor.putBoolean("fear5bool8", nextBool8);
            editor.putBoolean("fear5bool9", nextBool9);
            editor.putBoolean("fear5bool10", nextBool10);

            editor.apply();

        }

        // Runs for fearIndex 6 or lower and moves slot 7 into slot 6. Keys missing from slot 7
        // come across as their defaults, so moving an unused slot writes an empty name, zero
        // counts, blank rows and false flags.
        if(fearIndex < 7){

            String nextName = settings.getString("fear7name", "");
            int nextTaskCount = settings.getInt("fear7number", 0);
            int nextDone = settings.getInt("fear7done", 0);
            String nextTask1 = settings.getString("fear7task1", "");
            String nextTask2 = settings.getString("fear7task2", "");
            String nextTask3 = settings.getString("fear7task3", "");
            String nextTask4 = settings.getString("fear7task4", "");
            String nextTask5 = settings.getString("fear7task5", "");
            String nextTask6 = settings.getString("fear7task6", "");
            String nextTask7 = settings.getString("fear7task7", "");
            String nextTask8 = settings.getString("fear7task8", "");
            String nextTask9 = settings.getString("fear7task9", "");
            String nextTask10 = settings.getString("fear7task10", "");
            String nextRating1 = settings.getString("fear7rating1", "");
            String nextRating2 = settings.getString("fear7rating2", "");
            String nextRating3 = settings.getString("fear7rating3", "");
            String nextRating4 = settings.getString("fear7rating4", "");
            String nextRating5 = settings.getString("fear7rating5", "");
            String nextRating6 = settings.getString("fear7rating6", "");
            String nextRating7 = settings.getString("fear7rating7", "");
            String nextRating8 = settings.getString("fear7rating8", "");
            String nextRating9 = settings.getString("fear7rating9", "");
            String nextRating10 = settings.getString("fear7rating10", "");

            Boolean nextBool1 = settings.getBoolean("fear7bool1", false);
            Boolean nextBool2 = settings.getBoolean("fear7bool2", false);
            Boolean nextBool3 = settings.getBoolean("fear7bool3", false);
            Boolean nextBool4 = settings.getBoolean("fear7bool4", false);
            Boolean nextBool5 = settings.getBoolean("fear7bool5", false);
            Boolean nextBool6 = settings.getBoolean("fear7bool6", false);
            Boolean nextBool7 = settings.getBoolean("fear7bool7", false);
            Boolean nextBool8 = settings.getBoolean("fear7bool8", false);
            Boolean nextBool9 = settings.getBoolean("fear7bool9", false);
            Boolean nextBool10 = settings.getBoolean("fear7bool10", false);

            editor.putInt("fearnumber", newFearNumber);
            editor.putInt("fear6number", nextTaskCount);
            editor.putInt("fear6done", nextDone);
            editor.putString("fear6name", nextName);
            editor.putString("fear6task1", nextTask1);
            editor.putString("fear6task2", nextTask2);
            editor.putString("fear6task3", nextTask3);
            editor.putString("fear6task4", nextTask4);
            editor.putString("fear6task5", nextTask5);
            editor.putString("fear6task6", nextTask6);
            editor.putString("fear6task7", nextTask7);
            editor.putString("fear6task8", nextTask8);
            editor.putString("fear6task9", nextTask9);
            editor.putString("fear6task10", nextTask10);
            editor.putString("fear6rating1", nextRating1);
            editor.putString("fear6rating2", nextRating2);
            editor.putString("fear6rating3", nextRating3);
            editor.putString("fear6rating4", nextRating4);
            editor.putString("fear6rating5", nextRating5);
            editor.putString("fear6rating6", nextRating6);
            editor.putString("fear6rating7", nextRating7);
            editor.putString("fear6rating8", nextRating8);
            editor.putString("fear6rating9", nextRating9);
            editor.putString("fear6rating10", nextRating10);

            editor.putBoolean("fear6bool1", nextBool1);
            editor.putBoolean("fear6bool2", nextBool2);
            editor.putBoolean("fear6bool3", nextBool3);
            editor.putBoolean("fear6bool4", nextBool4);
            editor.putBoolean("fear6bool5", nextBool5);
            editor.putBoolean("fear6bool6", nextBool6);
            editor.putBoolean("fear6bool7", nextBool7);
            editor.putBoolean("fear6bool8", nextBool8);
            editor.putBoolean("fear6bool9", nextBool9);
            editor.putBoolean("fear6bool10", nextBool10);

            editor.apply();

        }

        // Runs for fearIndex 7 or lower and moves slot 8 into slot 7. With fearIndex 7, only this
        // block and the two after it run, moving 8 to 7, 9 to 8 and 10 to 9.
        if(fearIndex < 8){

            String nextName = settings.getString("fear8name", "");
            int nextTaskCount = settings.getInt("fear8number", 0);
            int nextDone = settings.getInt("fear8done", 0);
            String nextTask1 = settings.getString("fear8task1", "");
            String nextTask2 = settings.getString("fear8task2", "");
            String nextTask3 = settings.getString("fear8task3", "");
            String nextTask4 = settings.getString("fear8task4", "");
            String nextTask5 = settings.getString("fear8task5", "");
            String nextTask6 = settings.getString("fear8task6", "");
            String nextTask7 = settings.getString("fear8task7", "");
            String nextTask8 = settings.getString("fear8task8", "");
            String nextTask9 = settings.getString("fear8task9", "");
            String nextTask10 = settings.getString("fear8task10", "");
            String nextRating1 = settings.getString("fear8rating1", "");
            String nextRating2 = settings.getString("fear8rating2", "");
            String nextRating3 = settings.getString("fear8rating3", "");
            String nextRating4 = settings.getString("fear8rating4", "");
            String nextRating5 = settings.getString("fear8rating5", "");
            String nextRating6 = settings.getString("fear8rating6", "");
            String nextRating7 = settings.getString("fear8rating7", "");
            String nextRating8 = settings.getString("fear8rating8", "");
            String nextRating9 = settings.getString("fear8rating9", "");
            String nextRating10 = settings.getString("fear8rating10", "");

            Boolean nextBool1 = settings.getBoolean("fear8bool1", false);
            Boolean nextBool2 = settings.getBoolean("fear8bool2", false);
            Boolean nextBool3 = settings.getBoolean("fear8bool3", false);
            Boolean nextBool4 = settings.getBoolean("fear8bool4", false);
            Boolean nextBool5 = settings.getBoolean("fear8bool5", false);
            Boolean nextBool6 = settings.getBoolean("fear8bool6", false);
            Boolean nextBool7 = settings.getBoolean("fear8bool7", false);
            Boolean nextBool8 = settings.getBoolean("fear8bool8", false);
            Boolean nextBool9 = settings.getBoolean("fear8bool9", false);
            Boolean nextBool10 = settings.getBoolean("fear8bool10", false);

            editor.putInt("fearnumber", newFearNumber);
            editor.putInt("fear7number", nextTaskCount);
            editor.putInt("fear7done", nextDone);
            editor.putString("fear7name", nextName);
            editor.putString("fear7task1", nextTask1);
            editor.putString("fear7task2", nextTask2);
            editor.putString("fear7task3", nextTask3);
            editor.putString("fear7task4", nextTask4);
            editor.putString("fear7task5", nextTask5);
            editor.putString("fear7task6", nextTask6);
            editor.putString("fear7task7", nextTask7);
            editor.putString("fear7task8", nextTask8);
            editor.putString("fear7task9", nextTask9);
            editor.putString("fear7task10", nextTask10);
            editor.putString("fear7rating1", nextRating1);
            editor.putString("fear7rating2", nextRating2);
            editor.putString("fear7rating3", nextRating3);
            editor.putString("fear7rating4", nextRating4);
            editor.putString("fear7rating5", nextRating5);
            editor.putString("fear7rating6", nextRating6);
            editor.putString("fear7rating7", nextRating7);
            editor.putString("fear7rating8", nextRating8);
            editor.putString("fear7rating9", nextRating9);
            editor.putString("fear7rating10", nextRating10);

            editor.putBoolean("fear7bool1", nextBool1);
            editor.putBoolean("fear7bool2", nextBool2);
            editor.putBoolean("fear7bool3", nextBool3);
            editor.putBoolean("fear7bool4", nextBool4);
            editor.putBoolean("fear7bool5", nextBool5);
            editor.putBoolean("fear7bool6", nextBool6);
            editor.putBoolean("fear7bool7", nextBool7);
            editor.putBoolean("fear7bool8", nextBool8);
            editor.putBoolean("fear7bool9", nextBool9);
            editor.putBoolean("fear7bool10", nextBool10);

            editor.apply();

        }

        // Runs for fearIndex 8 or lower and moves slot 9 into slot 8. Deleting slot 8 runs only
        // this block and the next.
        if(fearIndex < 9){

            String nextName = settings.getString("fear9name", "");
            int nextTaskCount = settings.getInt("fear9number", 0);
            int nextDone = settings.getInt("fear9done", 0);
            String nextTask1 = settings.getString("fear9task1", "");
            String nextTask2 = settings.getString("fear9task2", "");
            String nextTask3 = settings.getString("fear9task3", "");
            String nextTask4 = settings.getString("fear9task4", "");
            String nextTask5 = settings.getString("fear9task5", "");
            String nextTask6 = settings.getString("fear9task6", "");
            String nextTask7 = settings.getString("fear9task7", "");
            String nextTask8 = settings.getString("fear9task8", "");
            String nextTask9 = settings.getString("fear9task9", "");
            String nextTask10 = settings.getString("fear9task10", "");
            String nextRating1 = settings.getString("fear9rating1", "");
            String nextRating2 = settings.getString("fear9rating2", "");
            String nextRating3 = settings.getString("fear9rating3", "");
            String nextRating4 = settings.getString("fear9rating4", "");
            String nextRating5 = settings.getString("fear9rating5", "");
            String nextRating6 = settings.getString("fear9rating6", "");
            String nextRating7 = settings.getString("fear9rating7", "");
            String nextRating8 = settings.getString("fear9rating8", "");
            String nextRating9 = settings.getString("fear9rating9", "");
            String nextRating10 = settings.getString("fear9rating10", "");

            Boolean nextBool1 = settings.getBoolean("fear9bool1", false);
            Boolean nextBool2 = settings.getBoolean("fear9bool2", false);
            Boolean nextBool3 = settings.getBoolean("fear9bool3", false);
            Boolean nextBool4 = settings.getBoolean("fear9bool4", false);
            Boolean nextBool5 = settings.getBoolean("fear9bool5", false);
            Boolean nextBool6 = settings.getBoolean("fear9bool6", false);
            Boolean nextBool7 = settings.getBoolean("fear9bool7", false);
            Boolean nextBool8 = settings.getBoolean("fear9bool8", false);
            Boolean nextBool9 = settings.getBoolean("fear9bool9", false);
            Boolean nextBool10 = settings.getBoolean("fear9bool10", false);

            editor.putInt("fearnumber", newFearNumber);
            editor.putInt("fear8number", nextTaskCount);
            editor.putInt("fear8done", nextDone);
            editor.putString("fear8name", nextName);
            editor.putString("fear8task1", nextTask1);
            editor.putString("fear8task2", nextTask2);
            editor.putString("fear8task3", nextTask3);
            editor.putString("fear8task4", nextTask4);
            editor.putString("fear8task5", nextTask5);
            editor.putString("fear8task6", nextTask6);
            editor.putString("fear8task7", nextTask7);
            editor.putString("fear8task8", nextTask8);
            editor.putString("fear8task9", nextTask9);
            editor.putString("fear8task10", nextTask10);
            editor.putString("fear8rating1", nextRating1);
            editor.putString("fear8rating2", nextRating2);
            editor.putString("fear8rating3", nextRating3);
            editor.putString("fear8rating4", nextRating4);
            editor.putString("fear8rating5", nextRating5);
            editor.putString("fear8rating6", nextRating6);
            editor.putString("fear8rating7", nextRating7);
            editor.putString("fear8rating8", nextRating8);
            editor.putString("fear8rating9", nextRating9);
            editor.putString("fear8rating10", nextRating10);

            editor.putBoolean("fear8bool1", nextBool1);
            editor.putBoolean("fear8bool2", nextBool2);
            editor.putBoolean("fear8bool3", nextBool3);
            editor.putBoolean("fear8bool4", nextBool4);
            editor.putBoolean("fear8bool5", nextBool5);
            editor.putBoolean("fear8bool6", nextBool6);
            editor.putBoolean("fear8bool7", nextBool7);
            editor.putBoolean("fear8bool8", nextBool8);
            editor.putBoolean("fear8bool9", nextBool9);
            editor.putBoolean("fear8bool10", nextBool10);

            editor.apply();

        }

        // The last shifting block runs for any fearIndex below 10 and moves slot 10 into slot 9.
        // With fearIndex 9, it is the only block that runs.
        if(fearIndex < 10){

            String nextName = settings.getString("fear10name", "");
            int nextTaskCount = settings.getInt("fear10number", 0);
            int nextDone = settings.getInt("fear10done", 0);
            String nextTask1 = settings.getString("fear10task1", "");
            String nextTask2 = settings.getString("fear10task2", "");
            String nextTask3 = settings.getString("fear10task3", "");
            String nextTask4 = settings.getString("fear10task4", "");
            String nextTask5 = settings.getString("fear10task5", "");
            String nextTask6 = settings.getString("fear10task6", "");
            String nextTask7 = settings.getString("fear10task7", "");
            String nextTask8 = settings.getString("fear10task8", "");
            String nextTask9 = settings.getString("fear10task9", "");
            String nextTask10 = settings.getString("fear10task10", "");
            String nextRating1 = settings.getString("fear10rating1", "");
            String nextRating2 = settings.getString("fear10rating2", "");
            String nextRating3 = settings.getString("fear10rating3", "");
            String nextRating4 = settings.getString("fear10rating4", "");
            String nextRating5 = settings.getString("fear10rating5", "");
            String nextRating6 = settings.getString("fear10rating6", "");
            String nextRating7 = settings.getString("fear10rating7", "");
            String nextRating8 = settings.getString("fear10rating8", "");
            String nextRating9 = settings.getString("fear10rating9", "");
            String nextRating10 = settings.getString("fear10rating10", "");

            Boolean nextBool1 = settings.getBoolean("fear10bool1", false);
            Boolean nextBool2 = settings.getBoolean("fear10bool2", false);
            Boolean nextBool3 = settings.getBoolean("fear10bool3", false);
            Boolean nextBool4 = settings.getBoolean("fear10bool4", false);
            Boolean nextBool5 = settings.getBoolean("fear10bool5", false);
            Boolean nextBool6 = settings.getBoolean("fear10bool6", false);
            Boolean nextBool7 = settings.getBoolean("fear10bool7", false);
            Boolean nextBool8 = settings.getBoolean("fear10bool8", false);
            Boolean nextBool9 = settings.getBoolean("fear10bool9", false);
            Boolean nextBool10 = settings.getBoolean("fear10bool10", false);

            editor.putInt("fearnumber", newFearNumber);
            editor.putInt("fear9number", nextTaskCount);
            editor.putInt("fear9done", nextDone);
            editor.putString("fear9name", nextName);
            editor.putString("fear9task1", nextTask1);
            editor.putString("fear9task2", nextTask2);
            editor.putString("fear9task3", nextTask3);
            editor.putString("fear9task4", nextTask4);
            editor.putString("fear9task5", nextTask5);
            editor.putString("fear9task6", nextTask6);
            editor.putString("fear9task7", nextTask7);
            editor.putString("fear9task8", nextTask8);
            editor.putString("fear9task9", nextTask9);
            editor.putString("fear9task10", nextTask10);
            editor.putString("fear9rating1", nextRating1);
            editor.putString("fear9rating2", nextRating2);
            editor.putString("fear9rating3", nextRating3);
            editor.putString("fear9rating4", nextRating4);
            editor.putString("fear9rating5", nextRating5);
            editor.putString("fear9rating6", nextRating6);
            editor.putString("fear9rating7", nextRating7);
            editor.putString("fear9rating8", nextRating8);
            editor.putString("fear9rating9", nextRating9);
            editor.putString("fear9rating10", nextRating10);

            editor.putBoolean("fear9bool1", nextBool1);
            editor.putBoolean("fear9bool2", nextBool2);
            editor.putBoolean("fear9bool3", nextBool3);
            editor.putBoolean("fear9bool4", nextBool4);
            editor.putBoolean("fear9bool5", nextBool5);
            editor.putBoolean("fear9bool6", nextBool6);
            editor.putBoolean("fear9bool7", nextBool7);
            editor.putBoolean("fear9bool8", nextBool8);
            editor.putBoolean("fear9bool9", nextBool9);
            editor.putBoolean("fear9bool10", nextBool10);

            editor.apply();

        }

        // Blanks slot 10 to the same defaults the reads above fall back to: empty strings, 0 and
        // false. This runs only when fearIndex is exactly 10.
        if(fearIndex == 10){
            // No block above runs when fearIndex is 10. This is then the only write, so it stores
            // the reduced count itself.
            editor.putInt("fearnumber", newFearNumber);
            editor.putInt("fear10number", 0);
            editor.putInt("fear10done", 0);
            editor.putString("fear10name", "");
            editor.putString("fear10task1", "");
            editor.putString("fear10task2", "");
            editor.putString("fear10task3", "");
            editor.putString("fear10task4", "");
            editor.putString("fear10task5", "");
            editor.putString("fear10task6", "");
            editor.putString("fear10task7", "");
            editor.putString("fear10task8", "");
            editor.putString("fear10task9", "");
            editor.putString("fear10task10", "");
            editor.putString("fear10rating1", "");
            editor.putString("fear10rating2", "");
            editor.putString("fear10rating3", "");
            editor.putString("fear10rating4", "");
            editor.putString("fear10rating5", "");
            editor.putString("fear10rating6", "");
            editor.putString("fear10rating7", "");
            editor.putString("fear10rating8", "");
            editor.putString("fear10rating9", "");
            editor.putString("fear10rating10", "");

            editor.putBoolean("fear10bool1", false);
            editor.putBoolean("fear10bool2", false);
            editor.putBoolean("fear10bool3", false);
            editor.putBoolean("fear10bool4", false);
            editor.putBoolean("fear10bool5", false);
            editor.putBoolean("fear10bool6", false);
            editor.putBoolean("fear10bool7", false);
            editor.putBoolean("fear10bool8", false);
            editor.putBoolean("fear10bool9", false);
            editor.putBoolean("fear10bool10", false);

            editor.apply();
        }


        Intent toMain = new Intent(this, ExposureMainActivity.class);
        startActivity(toMain);
    }

    /**
     * Fills the form from slot fearIndex and hides the unused rows above the stored task count.
     * Each key is built as "fear" + fearIndex + suffix, so fearIndex 2 reads fear2name, fear2task1
     * to fear2task10 and fear2rating1 to fear2rating10. The flags and the done count are not read
     * here; only saveFear reads them.
     */
    public void loadFear(){

        // The keys are built once here and used below. With fearIndex 10 they read fear10name,
        // fear10task10 and so on, with no separator between the slot number and the row number.
        String fname = "fear" + fearIndex + "name";

        String t1 = "fear" + fearIndex + "task1";
        String t2 = "fear" + fearIndex + "task2";
        String t3 = "fear" + fearIndex + "task3";
        String t4 = "fear" + fearIndex + "task4";
        String t5 = "fear" + fearIndex + "task5";
        String t6 = "fear" + fearIndex + "task6";
        String t7 = "fear" + fearIndex + "task7";
        String t8 = "fear" + fearIndex + "task8";
        String t9 = "fear" + fearIndex + "task9";
        String t10 = "fear" + fearIndex + "task10";
        String r1 = "fear" + fearIndex + "rating1";
        String r2 = "fear" + fearIndex + "rating2";
        String r3 = "fear" + fearIndex + "rating3";
        String r4 = "fear" + fearIndex + "rating4";
        String r5 = "fear" + fearIndex + "rating5";
        String r6 = "fear" + fearIndex + "rating6";
        String r7 = "fear" + fearIndex + "rating7";
        String r8 = "fear" + fearIndex + "rating8";
        String r9 = "fear" + fearIndex + "rating9";
        String r10 = "fear" + fearIndex + "rating10";
        // Key of the stored task count, which saveFear writes as the number of non-blank rows
        // after moving the blanks to the end.
        String numberKey = "fear" + fearIndex + "number";



        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(this);
        String fearNameString = settings.getString(fname, "");

        // Absent keys give empty text, so a slot with nothing stored opens as an empty form.
        String task1String = settings.getString(t1, "");
        String task2String = settings.getString(t2, "");
        String task3String =  settings.getString(t3, "");
        String task4String = settings.getString(t4, "");
        String task5String =  settings.getString(t5, "");
        String task6String = settings.getString(t6, "");
        String task7String =  settings.getString(t7, "");
        String task8String = settings.getString(t8, "");
        String task9String =  settings.getString(t9, "");
        String task10String =  settings.getString(t10, "");
        String rating1String = settings.getString(r1, "");
        String rating2String = settings.getString(r2, "");
        String rating3String = settings.getString(r3, "");
        String rating4String = settings.getString(r4, "");
        String rating5String = settings.getString(r5, "");
        String rating6String = settings.getString(r6, "");
        String rating7String = settings.getString(r7, "");
        String rating8String = settings.getString(r8, "");
        String rating9String = settings.getString(r9, "");
        String rating10String = settings.getString(r10, "");




        // All ten rows get their text, including rows about to be hidden. Hidden rows therefore
        // still hold stored text and still take part in validation and saving.
        fearName.setText(fearNameString);
        task1Input.setText(task1String);
        task2Input.setText(task2String);
        task3Input.setText(task3String);
        task4Input.setText(task4String);
        task5Input.setText(task5String);
        task6Input.setText(task6String);
        task7Input.setText(task7String);
        task8Input.setText(task8String);
        task9Input.setText(task9String);
        task10Input.setText(task10String);
        rating1Input.setText(rating1String);
        rating2Input.setText(rating2String);
        rating3Input.setText(rating3String);
        rating4Input.setText(rating4String);
        rating5Input.setText(rating5String);
        rating6Input.setText(rating6String);
        rating7Input.setText(rating7String);
        rating8Input.setText(rating8String);
        rating9Input.setText(rating9String);
        rating10Input.setText(rating10String);

        // The default -1 covers a slot with no stored count. It then behaves like any count below
        // 6 and hides rows 6 to 10.
        int taskCount = settings.getInt(numberKey, -1);

        // The five checks are separate ifs, not else-ifs, so a low count hides several rows. A
        // count of 7 fails the tests against 7 and 6 but passes those against 10, 9 and 8. That
        // hides rows 10, 9 and 8 and takes visibleRows from 10 to 7, the value showNextTask
        // continues from.
        if ((taskCount < 10)){
                taskRow10.setVisibility(View.GONE);
                visibleRows--;

        }

        if ((taskCount < 9)){
            taskRow9.setVisibility(View.GONE);
            visibleRows--;
        }

        if ((taskCount < 8)){
            taskRow8.setVisibility(View.GONE);
            visibleRows--;
        }

        if ((taskCount < 7)){
            taskRow7.setVisibility(View.GONE);
            visibleRows--;
        }

        // Row 6 is the last row hidden here. Rows 1 to 5 stay visible for every count, so
        // visibleRows ends between 5 and 10.
        if ((taskCount < 6)){
            taskRow6.setVisibility(View.GONE);
            visibleRows--;
        }
    }

    /**
     * Saves the fields into slot fearIndex in three steps. First it clears the done flag of any
     * completed task whose text changed. Then it moves blank rows to the end. Finally it
     * writes every key. Call it only after validateInput has passed.
     */
    public void saveFear(){

        // These are local copies of the current texts. The reordering below works on these copies
        // only and leaves the views unchanged.
        String fearNameInput = fearName.getText().toString();
        String t1Input = task1Input.getText().toString();
        String t2Input = task2Input.getText().toString();
        String t3Input = task3Input.getText().toString();
        String t4Input = task4Input.getText().toString();
        String t5Input = task5Input.getText().toString();
        String t6Input = task6Input.getText().toString();
        String t7Input = task7Input.getText().toString();
        String t8Input = task8Input.getText().toString();
        String t9Input = task9Input.getText().toString();
        String t10Input = task10Input.getText().toString();
        String r1Input = rating1Input.getText().toString();
        String r2Input = rating2Input.getText().toString();
        String r3Input = rating3Input.getText().toString();
        String r4Input = rating4Input.getText().toString();
        String r5Input = rating5Input.getText().toString();
        String r6Input = rating6Input.getText().toString();
        String r7Input = rating7Input.getText().toString();
        String r8Input = rating8Input.getText().toString();
        String r9Input = rating9Input.getText().toString();
        String r10Input = rating10Input.getText().toString();


        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(this);

        // Old texts are read before anything is written, since the done check compares against
        // what was stored.
        String old1Task = settings.getString("fear" + fearIndex + "task1", "");
        String old2Task = settings.getString("fear" + fearIndex + "task2", "");
        String old3Task = settings.getString("fear" + fearIndex + "task3", "");
        String old4Task = settings.getString("fear" + fearIndex + "task4", "");
        String old5Task = settings.getString("fear" + fearIndex + "task5", "");
        String old6Task = settings.getString("fear" + fearIndex + "task6", "");
        String old7Task = settings.getString("fear" + fearIndex + "task7", "");
        String old8Task = settings.getString("fear" + fearIndex + "task8", "");
        String old9Task = settings.getString("fear" + fearIndex + "task9", "");
        String old10Task = settings.getString("fear" + fearIndex + "task10", "");

        // Stored done flags, one per row. The default false means a row with no stored flag counts
        // as not done.
        Boolean task1Bool = settings.getBoolean("fear" + fearIndex + "bool1", false);
        Boolean task2Bool = settings.getBoolean("fear" + fearIndex + "bool2", false);
        Boolean task3Bool = settings.getBoolean("fear" + fearIndex + "bool3", false);
        Boolean task4Bool = settings.getBoolean("fear" + fearIndex + "bool4", false);
        Boolean task5Bool = settings.getBoolean("fear" + fearIndex + "bool5", false);
        Boolean task6Bool = settings.getBoolean("fear" + fearIndex + "bool6", false);
        Boolean task7Bool = settings.getBoolean("fear" + fearIndex + "bool7", false);
        Boolean task8Bool = settings.getBoolean("fear" + fearIndex + "bool8", false);
        Boolean task9Bool = settings.getBoolean("fear" + fearIndex + "bool9", false);
        Boolean task10Bool = settings.getBoolean("fear" + fearIndex + "bool10", false);

        // Stored count of done tasks, lowered below by one for each flag that gets cleared.
        int doneCount = settings.getInt("fear" + fearIndex + "done", 0);


        // One editor serves both the early write of the cleared flags and the final write of every
        // key.
        SharedPreferences.Editor editor = settings.edit();


        // A done task loses its flag when its text differs in any way from the stored one, even by
        // case or a trailing space. Example: stored task 1 is Ride bus, marked done, with a done
        // count of 3. Typing Ride train into it clears flag 1 and leaves the count at 2. Erasing a
        // done task's text is also a change and clears it the same way. Rows not marked done never
        // change the count.
        if (!old1Task.equals(t1Input) && task1Bool){
            doneCount--;
            editor.putBoolean("fear" + fearIndex + "bool1", false);
            // The local is cleared too, because the reordering below moves these locals and the
            // final write stores them. Without this step the flag would be written back as true.
            task1Bool = false;
        }

        if (!old2Task.equals(t2Input) && task2Bool){
            doneCount--;
            editor.putBoolean("fear" + fearIndex + "bool2", false);
            task2Bool = false;
        }

        if (!old3Task.equals(t3Input) && task3Bool){
            doneCount--;
            editor.putBoolean("fear" + fearIndex + "bool3", false);
            task3Bool = false;
        }

        if (!old4Task.equals(t4Input) && task4Bool){
            doneCount--;
            editor.putBoolean("fear" + fearIndex + "bool4", false);
            task4Bool = false;
        }

        if (!old5Task.equals(t5Input) && task5Bool){
            doneCount--;
            editor.putBoolean("fear" + fearIndex + "bool5", false);
            task5Bool = false;
        }

        if (!old6Task.equals(t6Input) && task6Bool){
            doneCount--;
            editor.putBoolean("fear" + fearIndex + "bool6", false);
            task6Bool = false;
        }

        if (!old7Task.equals(t7Input) && task7Bool){
            doneCount--;
            editor.putBoolean("fear" + fearIndex + "bool7", false);
            task7Bool = false;
        }

        if (!old8Task.equals(t8Input) && task8Bool){
            doneCount--;
            editor.putBoolean("fear" + fearIndex + "bool8", false);
            task8Bool = false;
        }

        if (!old9Task.equals(t9Input) && task9Bool){
            doneCount--;
            editor.putBoolean("fear" + fearIndex + "bool9", false);
            task9Bool = false;
        }

        // Row 10 follows the same rule. The ten checks are independent, so several edited done
        // tasks lower the count by several.
        if (!old10Task.equals(t10Input) && task10Bool){
            doneCount--;
            editor.putBoolean("fear" + fearIndex + "bool10", false);
            task10Bool = false;
        }

        // The adjusted count is stored under the slot's done key. The reordering below moves flags
        // between rows without changing any flag's value, so the number of true flags is the same
        // after it.
        editor.putInt("fear" + fearIndex + "done", doneCount);
        // This apply commits the cleared flags and the done count before any reordering. The final
        // apply later writes the flags again in their new row order.
        editor.apply();


///////////////////////////////////////  Rebuilding exposure hierarchy without blanked tasks ///////////////////////



        ///// each of 10 rows - is it blank? if so, set values of this and all future to be that of the next

        String placeHolder = "none";
        // Blank means exactly the empty string. placeHolder holds the value carried out of a row
        // during a rotation, and it is assigned before each use.
        String blank = "";

        // Every blank row that a task still follows triggers a shift, whether it held a task
        // before or was always empty. The blank row's task, rating and flag move to slot 10, and
        // every row below it moves up one. Example: tasks A, B, C, D in rows 1–4 with B erased
        // become A, C, D in rows 1–3, with a blank row 10; with B and C erased they become A, D;
        // a task typed into row 4 below an empty row 3 moves up to row 3.
        while (t1Input.equals(blank) && !(t2Input + t3Input + t4Input + t5Input + t6Input + t7Input + t8Input + t9Input + t10Input).equals(blank)){
            // Each pass rotates the task texts of rows 1 to 10 left by one and carries row 1's
            // empty text round to row 10. At least one later row holds text, so after at most nine
            // passes a non-empty text reaches row 1 and the loop stops.
            placeHolder = t1Input;
            t1Input = t2Input;
            t2Input = t3Input;
            t3Input = t4Input;
            t4Input = t5Input;
            t5Input = t6Input;
            t6Input = t7Input;
            t7Input = t8Input;
            t8Input = t9Input;
            t9Input = t10Input;
            t10Input = placeHolder;

            // Ratings rotate in the same pass and the same direction, so each rating stays with
            // its task.
            placeHolder = r1Input;
            r1Input = r2Input;
            r2Input = r3Input;
            r3Input = r4Input;
            r4Input = r5Input;
            r5Input = r6Input;
            r6Input = r7Input;
            r7Input = r8Input;
            r8Input = r9Input;
            r9Input = r10Input;
            r10Input = placeHolder;

            // The Boolean travels through the String placeHolder: toString gives true or false,
            // and Boolean.valueOf turns that back into the same value at row 10.
            placeHolder = task1Bool.toString();
            task1Bool = task2Bool;
            task2Bool = task3Bool;
            task3Bool = task4Bool;
            task4Bool = task5Bool;
            task5Bool = task6Bool;
            task6Bool = task7Bool;
            task7Bool = task8Bool;
            task8Bool = task9Bool;
            task9Bool = task10Bool;
            task10Bool = Boolean.valueOf(placeHolder);

        }

        // The checks go from row 1 to row 9, and each sees values already shifted by earlier
        // checks. Row 10 needs no check because no row follows it.
        while (t2Input.equals(blank) && !(t3Input + t4Input + t5Input + t6Input + t7Input + t8Input + t9Input + t10Input).equals(blank)){
            // Example: texts A, blank, blank, D in rows 1 to 4, with rows 5 to 10 blank. Row 1 is
            // kept. This loop rotates twice, first giving A, blank, D and then A, D. The loops for
            // rows 3 to 8 find only blank text after them and do not run, and the row 9 step swaps
            // two blank rows.
            placeHolder = t2Input;
            t2Input = t3Input;
            t3Input = t4Input;
            t4Input = t5Input;
            t5Input = t6Input;
            t6Input = t7Input;
            t7Input = t8Input;
            t8Input = t9Input;
            t9Input = t10Input;
            t10Input = placeHolder;

            placeHolder = r2Input;
            r2Input = r3Input;
            r3Input = r4Input;
            r4Input = r5Input;
            r5Input = r6Input;
            r6Input = r7Input;
            r7Input = r8Input;
            r8Input = r9Input;
            r9Input = r10Input;
            r10Input = placeHolder;

            placeHolder = task2Bool.toString();
            task2Bool = task3Bool;
            task3Bool = task4Bool;
            task4Bool = task5Bool;
            task5Bool = task6Bool;
            task6Bool = task7Bool;
            task7Bool = task8Bool;
            task8Bool = task9Bool;
            task9Bool = task10Bool;
            task10Bool = Boolean.valueOf(placeHolder);

        }

        // From here on, each loop rotates only the rows from its own row to row 10, here rows 3 to
        // 10, and leaves the rows above it, already settled, in place.
        while (t3Input.equals(blank) && !(t4Input + t5Input + t6Input + t7Input + t8Input + t9Input + t10Input).equals(blank)){
            placeHolder = t3Input;
            t3Input = t4Input;
            t4Input = t5Input;
            t5Input = t6Input;
            t6Input = t7Input;
            t7Input = t8Input;
            t8Input = t9Input;
            t9Input = t10Input;
            t10Input = placeHolder;

            placeHolder = r3Input;
            r3Input = r4Input;
            r4Input = r5Input;
            r5Input = r6Input;
            r6Input = r7Input;
            r7Input = r8Input;
            r8Input = r9Input;
            r9Input = r10Input;
            r10Input = placeHolder;

            placeHolder = task3Bool.toString();
            task3Bool = task4Bool;
            task4Bool = task5Bool;
            task5Bool = task6Bool;
            task6Bool = task7Bool;
            task7Bool = task8Bool;
            task8Bool = task9Bool;
            task9Bool = task10Bool;
            task10Bool = Boolean.valueOf(placeHolder);

        }

        // Rows 4 to 10. A loop that starts at row k runs at most 10 - k passes, here six, which
        // happens when only row 10 holds text.
        while (t4Input.equals(blank) && !(t5Input + t6Input + t7Input + t8Input + t9Input + t10Input).equals(blank)){
            placeHolder = t4Input;
            t4Input = t5Input;
            t5Input = t6Input;
            t6Input = t7Input;
            t7Input = t8Input;
            t8Input = t9Input;
            t9Input = t10Input;
            t10Input = placeHolder;

            placeHolder = r4Input;
            r4Input = r5Input;
            r5Input = r6Input;
            r6Input = r7Input;
            r7Input = r8Input;
            r8Input = r9Input;
            r9Input = r10Input;
            r10Input = placeHolder;

            placeHolder = task4Bool.toString();
            task4Bool = task5Bool;
            task5Bool = task6Bool;
            task6Bool = task7Bool;
            task7Bool = task8Bool;
            task8Bool = task9Bool;
            task9Bool = task10Bool;
            task10Bool = Boolean.valueOf(placeHolder);
        }

        // Rows 5 to 10. The condition joins the later texts into one string, which is empty only
        // when every one of them is empty.
        while (t5Input.equals(blank) && !(t6Input + t7Input + t8Input + t9Input + t10Input).equals(blank)){
            placeHolder = t5Input;
            t5Input = t6Input;
            t6Input = t7Input;
            t7Input = t8Input;
            t8Input = t9Input;
            t9Input = t10Input;
            t10Input = placeHolder;

            placeHolder = r5Input;
            r5Input = r6Input;
            r6Input = r7Input;
            r7Input = r8Input;
            r8Input = r9Input;
            r9Input = r10Input;
            r10Input = placeHolder;

            placeHolder = task5Bool.toString();
            task5Bool = task6Bool;
            task6Bool = task7Bool;
            task7Bool = task8Bool;
            task8Bool = task9Bool;
            task9Bool = task10Bool;
            task10Bool = Boolean.valueOf(placeHolder);
        }

        // Rows 6 to 10. After validateInput a blank task also has a blank rating, so rotating the
        // ratings only carries blanks down to row 10.
        while (t6Input.equals(blank) && !(t7Input + t8Input + t9Input + t10Input).equals(blank)){
            placeHolder = t6Input;
            t6Input = t7Input;
            t7Input = t8Input;
            t8Input = t9Input;
            t9Input = t10Input;
            t10Input = placeHolder;

            placeHolder = r6Input;
            r6Input = r7Input;
            r7Input = r8Input;
            r8Input = r9Input;
            r9Input = r10Input;
            r10Input = placeHolder;

            placeHolder = task6Bool.toString();
            task6Bool = task7Bool;
            task7Bool = task8Bool;
            task8Bool = task9Bool;
            task9Bool = task10Bool;
            task10Bool = Boolean.valueOf(placeHolder);
        }

        // Rows 7 to 10, with at most three passes, when only row 10 holds text.
        while (t7Input.equals(blank) && !(t8Input + t9Input + t10Input).equals(blank)){
            placeHolder = t7Input;
            t7Input = t8Input;
            t8Input = t9Input;
            t9Input = t10Input;
            t10Input = placeHolder;

            placeHolder = r7Input;
            r7Input = r8Input;
            r8Input = r9Input;
            r9Input = r10Input;
            r10Input = placeHolder;

            placeHolder = task7Bool.toString();
            task7Bool = task8Bool;
            task8Bool = task9Bool;
            task9Bool = task10Bool;
            task10Bool = Boolean.valueOf(placeHolder);
        }

        // Rows 8 to 10, with at most two passes.
        while (t8Input.equals(blank) && !(t9Input + t10Input).equals(blank)){
            placeHolder = t8Input;
            t8Input = t9Input;
            t9Input = t10Input;
            t10Input = placeHolder;

            placeHolder = r8Input;
            r8Input = r9Input;
            r9Input = r10Input;
            r10Input = placeHolder;

            placeHolder = task8Bool.toString();
            task8Bool = task9Bool;
            task9Bool = task10Bool;
            task10Bool = Boolean.valueOf(placeHolder);
        }

        // Row 9 needs only a swap with row 10, done without checking row 10. If both are blank,
        // the swap leaves the texts blank and only exchanges their ratings and flags.
        if (t9Input.equals(blank)){
            placeHolder = t9Input;
            t9Input = t10Input;
            t10Input = placeHolder;

            placeHolder = r9Input;
            r9Input = r10Input;
            r10Input = placeHolder;

            placeHolder = task9Bool.toString();
            task9Bool = task10Bool;
            task10Bool = Boolean.valueOf(placeHolder);
        }

        // After the reordering, the non-blank rows fill rows 1 to taskCount with no gaps. This
        // count is therefore also the number of the last filled row, which loadFear uses to decide
        // how many rows to show.
        int taskCount = 0;

        if (!t1Input.equals(blank)){
            taskCount++;
        }

        if (!t2Input.equals(blank)){
            taskCount++;
        }

        if (!t3Input.equals(blank)){
            taskCount++;
        }

        if (!t4Input.equals(blank)){
            taskCount++;
        }

        if (!t5Input.equals(blank)){
            taskCount++;
        }

        if (!t6Input.equals(blank)){
            taskCount++;
        }

        if (!t7Input.equals(blank)){
            taskCount++;
        }

        if (!t8Input.equals(blank)){
            taskCount++;
        }

        if (!t9Input.equals(blank)){
            taskCount++;
        }

        // Row 10 counts like the rest. With ten tasks the stored count is 10, and loadFear hides
        // no row.
        if (!t10Input.equals(blank)){
            taskCount++;
        }

//////////////////////////////////////////// Storing the data //////////////////////////////////////////

        editor.putString("fear" + fearIndex + "name", fearNameInput);
        // The name and task count are written together with the rows. Nothing here touches the
        // overall fearnumber key, so saving leaves the stored fear count as it was.
        editor.putInt("fear" + fearIndex + "number", taskCount);
        // Texts are stored in their reordered positions, which can differ from what the user saw.
        // A task typed into row 4 below blank rows is stored as task 1 when it is the only one.
        editor.putString("fear" + fearIndex + "task1", t1Input);
        editor.putString("fear" + fearIndex + "task2", t2Input);
        editor.putString("fear" + fearIndex + "task3", t3Input);
        editor.putString("fear" + fearIndex + "task4", t4Input);
        editor.putString("fear" + fearIndex + "task5", t5Input);
        editor.putString("fear" + fearIndex + "task6", t6Input);
        editor.putString("fear" + fearIndex + "task7", t7Input);
        editor.putString("fear" + fearIndex + "task8", t8Input);
        editor.putString("fear" + fearIndex + "task9", t9Input);
        editor.putString("fear" + fearIndex + "task10", t10Input);
        editor.putString("fear" + fearIndex + "rating1", r1Input);
        editor.putString("fear" + fearIndex + "rating2", r2Input);
        editor.putString("fear" + fearIndex + "rating3", r3Input);
        editor.putString("fear" + fearIndex + "rating4", r4Input);
        editor.putString("fear" + fearIndex + "rating5", r5Input);
        editor.putString("fear" + fearIndex + "rating6", r6Input);
        editor.putString("fear" + fearIndex + "rating7", r7Input);
        editor.putString("fear" + fearIndex + "rating8", r8Input);
        editor.putString("fear" + fearIndex + "rating9", r9Input);
        editor.putString("fear" + fearIndex + "rating10", r10Input);

        // Flags are written after the early clearing above, so a cleared flag ends up false at
        // whatever row its task moved to.
        editor.putBoolean("fear" + fearIndex + "bool1", task1Bool);
        editor.putBoolean("fear" + fearIndex + "bool2", task2Bool);
        editor.putBoolean("fear" + fearIndex + "bool3", task3Bool);
        editor.putBoolean("fear" + fearIndex + "bool4", task4Bool);
        editor.putBoolean("fear" + fearIndex + "bool5", task5Bool);
        editor.putBoolean("fear" + fearIndex + "bool6", task6Bool);
        editor.putBoolean("fear" + fearIndex + "bool7", task7Bool);
        editor.putBoolean("fear" + fearIndex + "bool8", task8Bool);
        editor.putBoolean("fear" + fearIndex + "bool9", task9Bool);
        editor.putBoolean("fear" + fearIndex + "bool10", task10Bool);

        // A single apply commits the whole slot to memory at once. The caller starts
        // ExposureMainActivity right after, while the disk write may still be in progress.
        editor.apply();
    }

    /**
     * Inflates the menu whose items onOptionsItemSelected handles, and returns true so the menu is
     * shown on the toolbar.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(AnimRes.menu_edit, menu);
        return true;
    }

    /**
     * Handles the up arrow and the save action. Any other item goes straight to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // android.R.id.home is the id the action bar reports for the up arrow enabled in onCreate.
        // It goes back without saving, so any edits are dropped.
        if(item.getItemId() == android.R.id.home){
            onBackPressed();
            return true;
        }

        // Saving proceeds only when validateInput returns true. On failure, the dialog it showed
        // is the only feedback and the form stays open.
        if (item.getItemId() == IdRes.action_save) {

            if(validateInput()){
                // saveFear runs before the new screen starts, so its apply has already updated the
                // in-memory preferences by then.
                saveFear();

                Intent toMain = new Intent(this, ExposureMainActivity.class);
                startActivity(toMain);
            }
        }
        // After handling save, the method still returns the superclass result, as it does for
        // items not matched above.
        return super.onOptionsItemSelected(item);
    }
}
