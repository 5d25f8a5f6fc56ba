/*
 * Shows the thought-diary list from DiaryDatabase, with a navigation drawer to the app's other
 * sections, a context menu to delete an entry and an options menu for instructions and data
 * export. onCreate opens the database, fills the list through loadDiaryList and wires up the list,
 * drawer and add button, and onDestroy closes the database. Tapping an entry opens EntryView with
 * its row id. The add button clears the "DIARYDATA" draft preferences before it opens
 * NewDiaryEntry. A delete from the context menu removes the row and rebuilds the list from a fresh
 * query.
 */
package com.lormelin.anxiety.Diary;

import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.ContextMenu;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.drawerlayout.widget.DrawerLayout;

import app.diary.DiaryDatabase;
import app.resources.AnimRes;
import app.resources.IdRes;
import app.resources.ItemIds;
import app.resources.LayoutIds;
import app.resources.LayoutRes;
import app.resources.StringRes;
import app.resources.StudyTracker;
import app.resources.TextImageArrayAdapter;

import com.lormelin.anxiety.Breathe.BreatheMainActivity;
import com.lormelin.anxiety.Exposure.ExposureMainActivity;
import com.lormelin.anxiety.Information.InformationMainActivity;
import com.lormelin.anxiety.MainActivity;
import com.lormelin.anxiety.Settings;
import com.lormelin.anxiety.Test.TestMainActivity;
import com.lormelin.anxiety.Videos.GuidedVideoMainActivity;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class CBTAssistantMainActivity extends AppCompatActivity {
    /**
     * Icon i belongs to drawer row i, and MenuItemClickListener sends the same position to its
     * destination, so this order, the navigationTitles array and the switch cases must change
     * together.
     */
    public static final Integer[] menuIcons = {ItemIds.iconHome, ItemIds.iconInformation, ItemIds.iconTest, ItemIds.iconVideos, ItemIds.iconDiary, ItemIds.iconExposure, ItemIds.iconBreathe, ItemIds.iconSettings};
    private ActionBarDrawerToggle drawerToggle;
    private DrawerLayout drawerLayout;
    /**
     * Opened in onCreate before the first loadDiaryList and closed in onDestroy; every query and
     * delete in this screen goes through it.
     */
    private DiaryDatabase mDbHelper;
    private ListView menuList;
    private String[] menuTitles;

    private void openExportData() {
        startActivity(new Intent(this, ExportData.class));
    }

    /**
     * Rebuilds the list adapter from a new query of all rows, so it serves both the first load and
     * the refresh after a delete. The cursor goes to startManagingCursor so the activity handles
     * its lifecycle. SimpleCursorAdapter needs an "_id" column in the cursor, and that value is
     * the row id the click and context-menu handlers receive.
     */
    private void loadDiaryList() {
        Cursor cursor = this.mDbHelper.queryAll();
        startManagingCursor(cursor);
        // Pairs by index with toViews: the "date" column fills entryDate and "title" fills
        // entryTitle.
        String[] fromColumns = {"date", "title"};
        int[] toViews = {IdRes.entryDate, IdRes.entryTitle};
        SimpleCursorAdapter entries = new SimpleCursorAdapter(this, LayoutRes.diaryListRow, cursor, fromColumns, toViews);
        ListView myListView = findViewById(IdRes.diaryList);
        // Each call replaces the previous adapter, so the list always shows the latest query.
        myListView.setAdapter(entries);
    }

    /**
     * Drawer click handler: positions 0 to 7 follow the order of menuIcons, and any other position
     * does nothing.
     */
    private class MenuItemClickListener implements AdapterView.OnItemClickListener {
        private MenuItemClickListener() {
        }

        @Override
        public void onItemClick(AdapterView parent, View view, int position, long id) {
            switch (position) {
                case 0:
                    Intent i0 = new Intent(CBTAssistantMainActivity.this, MainActivity.class);
                    CBTAssistantMainActivity.this.startActivity(i0);
                    return;
                case 1:
                    Intent i1 = new Intent(CBTAssistantMainActivity.this, InformationMainActivity.class);
                    CBTAssistantMainActivity.this.startActivity(i1);
                    return;
                case 2:
                    Intent i2 = new Intent(CBTAssistantMainActivity.this, TestMainActivity.class);
                    CBTAssistantMainActivity.this.startActivity(i2);
                    return;
                case 3:
                    Intent i3 = new Intent(CBTAssistantMainActivity.this, GuidedVideoMainActivity.class);
                    CBTAssistantMainActivity.this.startActivity(i3);
                    return;
                case 4:
                    // The diary row targets this activity class itself.
                    Intent i4 = new Intent(CBTAssistantMainActivity.this, CBTAssistantMainActivity.class);
                    CBTAssistantMainActivity.this.startActivity(i4);
                    return;
                case 5:
                    Intent i5 = new Intent(CBTAssistantMainActivity.this, ExposureMainActivity.class);
                    CBTAssistantMainActivity.this.startActivity(i5);
                    return;
                case 6:
                    Intent i6 = new Intent(CBTAssistantMainActivity.this, BreatheMainActivity.class);
                    CBTAssistantMainActivity.this.startActivity(i6);
                    return;
                case 7:
                    Intent i7 = new Intent(CBTAssistantMainActivity.this, Settings.class);
                    CBTAssistantMainActivity.this.startActivity(i7);
                    return;
                default:
                    return;
            }
        }
    }

    @Override
    public void onBackPressed() {
        startActivity(new Intent(this, MainActivity.class));
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        // Id 2 is the delete item added in onCreateContextMenu. The menu info carries the
        // long-pressed row's adapter id, which is the cursor's _id. The list is then reloaded so
        // the removed row disappears.
        switch (item.getItemId()) {
            case 2:
                AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) item.getMenuInfo();
                this.mDbHelper.deleteEntry(info.id);
                loadDiaryList();
                return true;
            default:
                return super.onContextItemSelected(item);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.activityDiaryMain);
        // final because the add-button listener below also logs through it.
        final StudyTracker tracker = new StudyTracker(this);
        tracker.logScreenView("ThoughtDiaryMain");
        this.menuTitles = getResources().getStringArray(LayoutIds.navigationTitles);
        this.drawerLayout = findViewById(IdRes.drawerLayout);
        this.menuList = findViewById(IdRes.drawerList);
        this.drawerToggle = new ActionBarDrawerToggle(this, this.drawerLayout, StringRes.drawerOpen, StringRes.drawerClose) {
            @Override
            public void onDrawerClosed(View view) {
                super.onDrawerClosed(view);
            }

            @Override
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
            }
        };
        // The toggle listens to the drawer so the home icon follows its open and closed state;
        // syncState in onPostCreate sets the starting state.
        this.drawerLayout.setDrawerListener(this.drawerToggle);
        this.drawerToggle.setDrawerIndicatorEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        TextImageArrayAdapter adapter = new TextImageArrayAdapter(this, this.menuTitles, menuIcons);
        this.menuList.setAdapter(adapter);
        this.menuList.setOnItemClickListener(new MenuItemClickListener());
        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
        TextView empty = findViewById(IdRes.emptyDiaryText);
        LinearLayout details = findViewById(IdRes.diaryDetails);
        // The database must be open before loadDiaryList, which queries it at once.
        this.mDbHelper = new DiaryDatabase(this);
        this.mDbHelper.open();
        loadDiaryList();
        ListView myListView = findViewById(IdRes.diaryList);
        // A long press on a row opens the menu built in onCreateContextMenu.
        registerForContextMenu(myListView);
        myListView.setEmptyView(findViewById(IdRes.emptyDiaryText));
        myListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long rowId) {
                Intent i = new Intent(view.getContext(), EntryView.class);
                // The entry's row id is passed to EntryView as a long extra under "id".
                i.putExtra("id", rowId);
                CBTAssistantMainActivity.this.startActivity(i);
            }
        });
        // The check comes after setEmptyView, which sets the empty view from the adapter, so the
        // details layout is hidden when there are no entries. It runs only here, not after a delete.
        if (empty.getVisibility() == View.VISIBLE) {
            details.setVisibility(View.GONE);
        }
        FloatingActionButton addNewEntry = findViewById(IdRes.addEntryButton);
        addNewEntry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tracker.logEvent("ThoughtDiaryEntry_Start", -1);
                // Every draft field is reset before NewDiaryEntry opens so nothing carries over
                // from an earlier entry: strings become empty and both distress ratings become -1.
                SharedPreferences diaryData = CBTAssistantMainActivity.this.getSharedPreferences("DIARYDATA", MODE_PRIVATE);
                SharedPreferences.Editor editor = diaryData.edit();
                editor.putString("DATE", "");
                editor.putString("TITLE", "");
                editor.putInt("DISTRESS1", -1);
                editor.putString("SITUATION", "");
                editor.putString("NEGATIVETHOUGHTS", "");
                editor.putString("CHALLENGES", "");
                editor.putString("OUTCOME", "");
                editor.putInt("DISTRESS2", -1);
                editor.putString("EMOTION1", "");
                editor.putString("EMOTION2", "");
                editor.putString("EMOTION3", "");
                editor.putString("EMOTION4", "");
                editor.putString("EMOTION5", "");
                editor.putString("EMOTION6", "");
                editor.putString("EMOTION7", "");
                editor.putString("EMOTION8", "");
                editor.putString("EMOTION9", "");
                editor.putString("EMOTION10", "");
                editor.putString("EMOTION11", "");
                editor.putString("DISTORTION1", "");
                editor.putString("DISTORTION2", "");
                editor.putString("DISTORTION3", "");
                editor.putString("DISTORTION4", "");
                editor.putString("DISTORTION5", "");
                editor.putString("DISTORTION6", "");
                editor.putString("DISTORTION7", "");
                editor.putString("DISTORTION8", "");
                editor.putString("DISTORTION9", "");
                editor.putString("DISTORTION10", "");
                editor.putString("DISTORTION11", "");
                editor.putString("DISTORTION12", "");
                editor.putString("DISTORTION13", "");
                editor.putString("DISTORTION14", "");
                // commit writes synchronously, so the cleared values are stored before
                // NewDiaryEntry starts.
                editor.commit();
                Intent i = new Intent(CBTAssistantMainActivity.this, NewDiaryEntry.class);
                CBTAssistantMainActivity.this.startActivity(i);
            }
        });
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);
        // Group 0, item id 2, order 0; the id must match the case in onContextItemSelected.
        menu.add(0, 2, 0, StringRes.deleteEntry);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(AnimRes.diaryMenu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The drawer toggle handles the item first so the home button opens or closes the drawer;
        // only other items reach the id checks.
        if (this.drawerToggle.onOptionsItemSelected(item)) {
            return true;
        }
        int id = item.getItemId();
        if (id == IdRes.menuInstructions) {
            openInstructions();
            return true;
        } else if (id != IdRes.menuExportData) {
            return super.onOptionsItemSelected(item);
        } else {
            openExportData();
            return true;
        }
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Runs after the restored state has been applied, so the indicator matches whether the
        // drawer is open.
        this.drawerToggle.syncState();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the database opened in onCreate.
        this.mDbHelper.close();
    }

    private void openInstructions() {
        Intent i = new Intent(this, Instructions.class);
        startActivity(i);
    }
}
