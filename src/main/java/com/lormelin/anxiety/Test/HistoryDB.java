/*
 * Lists every saved test score and lets the user delete entries. onCreate opens ScoreDatabase,
 * which stays open until onDestroy closes it, and then loadScores binds a cursor of all rows to
 * the list. Tapping or long-pressing a row opens a context menu whose delete item removes that row
 * by its id and reloads the list.
 */
package com.lormelin.anxiety.Test;

import android.database.Cursor;
import android.os.Bundle;
import android.view.ContextMenu;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;

import androidx.appcompat.app.AppCompatActivity;

import app.core.ScoreDatabase;
import app.resources.AnimRes;
import app.resources.IdRes;
import app.resources.LayoutRes;
import app.resources.StringRes;
import app.resources.StudyTracker;

public class HistoryDB extends AppCompatActivity
{
    private ScoreDatabase scoreDatabase;

    private void loadScores() {
        Cursor scoreCursor = scoreDatabase.getAllScores();
        // Managing the cursor ties it to the activity's lifecycle, so the activity closes it on
        // destroy instead of this method.
        startManagingCursor(scoreCursor);

        // Each column name is shown in the view at the same index of to; SimpleCursorAdapter also
        // needs the cursor to contain an _id column, whose value becomes each row's id.
        String[] from = new String[] { "date", "score", "severity" };
        int[] to = new int[] { IdRes.historyDate, IdRes.historyScore, IdRes.historySeverity};

        SimpleCursorAdapter scores =
                new SimpleCursorAdapter(this,
                        LayoutRes.historyRow, scoreCursor, from, to);
        ListView myList = findViewById(IdRes.historyList);
        myList.setAdapter(scores);
    }

    @Override
    public boolean onContextItemSelected(MenuItem item)
    {
        switch (item.getItemId())
        {
            // 2 is the id given to the delete item in onCreateContextMenu; the menu info's id is
            // the row's _id, so that score row is deleted before the list is rebuilt with a fresh
            // cursor.
            case 2:
            {
                AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) item.getMenuInfo();
                scoreDatabase.deleteScore(info.id);
                // refresh the score list.
                loadScores();
                return true;
            }
        }
        return super.onContextItemSelected(item);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.history);

        StudyTracker studyTracker = new StudyTracker(this);
        studyTracker.logScreenView("TestHistory");


        scoreDatabase = new ScoreDatabase(this);
        scoreDatabase.open();
        loadScores();

        ListView myList = findViewById(IdRes.historyList);
        registerForContextMenu(myList);
        // The empty-state view is shown whenever the adapter holds no rows, including after the
        // last entry is deleted.
        myList.setEmptyView(findViewById(IdRes.historyEmpty));
        myList.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id)
            {
                // when clicked, show the context menu
                view.showContextMenu();
            }
        });
    }



    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo)
    {
        super.onCreateContextMenu(menu, v, menuInfo);
        menu.add(0, 2, 0, StringRes.deleteEntry);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {

        MenuInflater inflater = getMenuInflater();
        inflater.inflate(AnimRes.historyMenu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        scoreDatabase.close();
    }


}
