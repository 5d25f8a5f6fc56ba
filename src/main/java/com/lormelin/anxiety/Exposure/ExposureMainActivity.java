/*
 * Shows the user's stored fears as up to ten fixed rows, each with a name and a done/total count,
 * and opens HierarchyView for a tapped row. onCreate sets the layout and builds the navigation
 * drawer and the add button. It then calls bindViews, reads the count stored under "fearnumber" in
 * the default SharedPreferences, and passes that count to updateFearVisibility and then
 * bindFearItems. Both methods use the same count, so the rows that get hidden are exactly the rows
 * left with no text and no click listener. Drawer taps and the options menu start other screens,
 * and back always starts MainActivity.
 */
package com.lormelin.anxiety.Exposure;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import app.resources.AnimRes;
import app.resources.IdRes;
import app.resources.ItemIds;
import app.resources.LayoutIds;
import app.resources.LayoutRes;
import app.resources.StringRes;
import app.resources.StudyTracker;
import app.resources.TextImageArrayAdapter;
import app.resources.ValueIds;

import com.lormelin.anxiety.Breathe.BreatheMainActivity;
import com.lormelin.anxiety.Diary.CBTAssistantMainActivity;
import com.lormelin.anxiety.Information.InformationMainActivity;
import com.lormelin.anxiety.MainActivity;
import com.lormelin.anxiety.Settings;
import com.lormelin.anxiety.Test.TestMainActivity;
import com.lormelin.anxiety.Videos.GuidedVideoMainActivity;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class ExposureMainActivity extends androidx.appcompat.app.AppCompatActivity {

	private DrawerLayout drawerLayout;
	private ListView drawerList;
	private String[] drawerTitles;
	/**
	 * Created in onCreate; onPostCreate and onOptionsItemSelected both use it without a null
	 * check, so they rely on onCreate having run first.
	 */
	private androidx.appcompat.app.ActionBarDrawerToggle drawerToggle;
	
	/**
	 * Eight icon ids that are handed with drawerTitles to TextImageArrayAdapter. The switch in
	 * NavigationItemClickListener handles positions 0 to 7, so a new drawer entry needs an icon
	 * here and a matching case there.
	 */
	public static final Integer[] drawerIconIds = {
		ItemIds.navHome,
		ItemIds.navInformation,
		ItemIds.navTest,
		ItemIds.navVideos,
		ItemIds.navDiary,
		ItemIds.navExposure,
		ItemIds.navBreathe,
		ItemIds.navSettings
	};
	
	/**
	 * Ten hand-numbered slots. Slot N shows the preference keys fearNname, fearNnumber and
	 * fearNdone, so a stored count above ten still shows only these ten rows.
	 */
	LinearLayout fearRow1, fearRow2, fearRow3, fearRow4, fearRow5, fearRow6, fearRow7, fearRow8, fearRow9, fearRow10;
	View fearDivider1, fearDivider2, fearDivider3, fearDivider4, fearDivider5, fearDivider6, fearDivider7, fearDivider8, fearDivider9, fearDivider10;
	TextView fearName1, fearName2, fearName3, fearName4, fearName5, fearName6, fearName7, fearName8, fearName9, fearName10;
	TextView fearProgress1, fearProgress2, fearProgress3, fearProgress4, fearProgress5, fearProgress6, fearProgress7, fearProgress8, fearProgress9, fearProgress10;
	/**
	 * Empty-state texts. updateFearVisibility shows three of them only when the count is below
	 * one, and it hides emptyHint only in that same case.
	 */
	TextView emptyTitle, emptySubtitle, emptyHint, emptyAction;

	/**
	 * Looks up every row, divider, name, progress and empty-state view. It must run after
	 * setContentView and before updateFearVisibility or bindFearItems, because those methods use
	 * these fields without null checks.
	 */
	public void bindViews() {
		fearRow1 = findViewById(IdRes.fearRow1);
		fearDivider1 = findViewById(IdRes.fearDivider1);
		fearName1 = findViewById(IdRes.fearName1);
		fearProgress1 = findViewById(IdRes.fearProgress1);
		fearRow2 = findViewById(IdRes.fearRow2);
		fearDivider2 = findViewById(IdRes.fearDivider2);
		fearName2 = findViewById(IdRes.fearName2);
		fearProgress2 = findViewById(IdRes.fearProgress2);
		fearRow3 = findViewById(IdRes.fearRow3);
		fearDivider3 = findViewById(IdRes.fearDivider3);
		fearName3 = findViewById(IdRes.fearName3);
		fearProgress3 = findViewById(IdRes.fearProgress3);
		fearRow4 = findViewById(IdRes.fearRow4);
		fearDivider4 = findViewById(IdRes.fearDivider4);
		fearName4 = findViewById(IdRes.fearName4);
		fearProgress4 = findViewById(IdRes.fearProgress4);
		fearRow5 = findViewById(IdRes.fearRow5);
		fearDivider5 = findViewById(IdRes.fearDivider5);
		fearName5 = findViewById(IdRes.fearName5);
		fearProgress5 = findViewById(IdRes.fearProgress5);
		fearRow6 = findViewById(IdRes.fearRow6);
		fearDivider6 = findViewById(IdRes.fearDivider6);
		fearName6 = findViewById(IdRes.fearName6);
		fearProgress6 = findViewById(IdRes.fearProgress6);
		fearRow7 = findViewById(IdRes.fearRow7);
		fearDivider7 = findViewById(IdRes.fearDivider7);
		fearName7 = findViewById(IdRes.fearName7);
		fearProgress7 = findViewById(IdRes.fearProgress7);
		fearRow8 = findViewById(IdRes.fearRow8);
		fearDivider8 = findViewById(IdRes.fearDivider8);
		fearName8 = findViewById(IdRes.fearName8);
		fearProgress8 = findViewById(IdRes.fearProgress8);
		fearRow9 = findViewById(IdRes.fearRow9);
		fearDivider9 = findViewById(IdRes.fearDivider9);
		fearName9 = findViewById(IdRes.fearName9);
		fearProgress9 = findViewById(IdRes.fearProgress9);
		fearRow10 = findViewById(IdRes.fearRow10);
		fearDivider10 = findViewById(IdRes.fearDivider10);
		fearName10 = findViewById(IdRes.fearName10);
		fearProgress10 = findViewById(IdRes.fearProgress10);
		emptyTitle = findViewById(IdRes.emptyTitle);
		emptySubtitle = findViewById(IdRes.emptySubtitle);
		emptyHint = findViewById(IdRes.emptyHint);
		emptyAction = findViewById(IdRes.emptyAction);
	}

	// Hides rows beyond the stored fear count; with no fears, shows the empty-state texts instead.
	public void updateFearVisibility(int fearCount) {
		// The three empty-state texts start out hidden and are made visible again only in the
		// fearCount < 1 branch below.
		emptyTitle.setVisibility(View.GONE);
		emptySubtitle.setVisibility(View.GONE);
		emptyAction.setVisibility(View.GONE);

		// Each check hides one slot, so together the checks cut the list at fearCount. For
		// example, a count of 3 hides rows 4 to 10 and their dividers and leaves rows 1 to 3
		// alone. Nothing here ever makes a row visible, so rows up to the count keep whatever
		// visibility the layout gives them.
		if (fearCount < 10) {
			fearRow10.setVisibility(View.GONE);
			fearDivider10.setVisibility(View.GONE);
		}
		if (fearCount < 9) {
			fearRow9.setVisibility(View.GONE);
			fearDivider9.setVisibility(View.GONE);
		}
		if (fearCount < 8) {
			fearRow8.setVisibility(View.GONE);
			fearDivider8.setVisibility(View.GONE);
		}
		if (fearCount < 7) {
			fearRow7.setVisibility(View.GONE);
			fearDivider7.setVisibility(View.GONE);
		}
		if (fearCount < 6) {
			fearRow6.setVisibility(View.GONE);
			fearDivider6.setVisibility(View.GONE);
		}
		if (fearCount < 5) {
			fearRow5.setVisibility(View.GONE);
			fearDivider5.setVisibility(View.GONE);
		}
		if (fearCount < 4) {
			fearRow4.setVisibility(View.GONE);
			fearDivider4.setVisibility(View.GONE);
		}
		if (fearCount < 3) {
			fearRow3.setVisibility(View.GONE);
			fearDivider3.setVisibility(View.GONE);
		}
		if (fearCount < 2) {
			fearRow2.setVisibility(View.GONE);
			fearDivider2.setVisibility(View.GONE);
		}
		// A count of zero, or a negative stored value, hides every row and shows the empty state
		// instead. When at least one fear exists, emptyHint is left as the layout set it.
		if (fearCount < 1) {
			fearRow1.setVisibility(View.GONE);
			fearDivider1.setVisibility(View.GONE);
			emptyTitle.setVisibility(View.VISIBLE);
			emptySubtitle.setVisibility(View.VISIBLE);
			emptyAction.setVisibility(View.VISIBLE);
			emptyHint.setVisibility(View.GONE);
		}
	}

	/**
	 * Fills slots 1 to fearCount from the default SharedPreferences and attaches a click handler
	 * to each of them. Slots above the count get neither text nor a handler.
	 */
	public void bindFearItems(int fearCount) {
		SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
		// These three strings are reused by every slot block below.
		String fearTotal;
		String fearDone;
		String fearDoneAndTotal;

		// Missing keys fall back to an empty name and 0, so a slot with no stored data shows a
		// blank name and 0/0. The done count comes before the total: fear1done of 2 and
		// fear1number of 5 give the text 2/5.
		if (fearCount >= 1) {
			fearName1.setText(preferences.getString("fear1name", ""));
			fearTotal = String.valueOf(preferences.getInt("fear1number", 0));
			fearDone = String.valueOf(preferences.getInt("fear1done", 0));
			fearDoneAndTotal = fearDone + "/" + fearTotal;
			fearProgress1.setText(fearDoneAndTotal);

			// The "fear" extra carries the 1-based slot number, the same N used in this slot's
			// preference keys. The other nine blocks differ only in that number.
			fearRow1.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					Intent intent = new Intent(ExposureMainActivity.this, HierarchyView.class);
					intent.putExtra("fear", 1);
					startActivity(intent);
				}
			});
		}
		if (fearCount >= 2) {
			fearName2.setText(preferences.getString("fear2name", ""));
			fearTotal = String.valueOf(preferences.getInt("fear2number", 0));
			fearDone = String.valueOf(preferences.getInt("fear2done", 0));
			fearDoneAndTotal = fearDone + "/" + fearTotal;
			fearProgress2.setText(fearDoneAndTotal);

			fearRow2.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					Intent intent = new Intent(ExposureMainActivity.this, HierarchyView.class);
					intent.putExtra("fear", 2);
					startActivity(intent);
				}
			});
		}
		if (fearCount >= 3) {
			fearName3.setText(preferences.getString("fear3name", ""));
			fearTotal = String.valueOf(preferences.getInt("fear3number", 0));
			fearDone = String.valueOf(preferences.getInt("fear3done", 0));
			fearDoneAndTotal = fearDone + "/" + fearTotal;
			fearProgress3.setText(fearDoneAndTotal);

			fearRow3.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					Intent intent = new Intent(ExposureMainActivity.this, HierarchyView.class);
					intent.putExtra("fear", 3);
					startActivity(intent);
				}
			});
		}
		if (fearCount >= 4) {
			fearName4.setText(preferences.getString("fear4name", ""));
			fearTotal = String.valueOf(preferences.getInt("fear4number", 0));
			fearDone = String.valueOf(preferences.getInt("fear4done", 0));
			fearDoneAndTotal = fearDone + "/" + fearTotal;
			fearProgress4.setText(fearDoneAndTotal);

			fearRow4.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					Intent intent = new Intent(ExposureMainActivity.this, HierarchyView.class);
					intent.putExtra("fear", 4);
					startActivity(intent);
				}
			});
		}
		if (fearCount >= 5) {
			fearName5.setText(preferences.getString("fear5name", ""));
			fearTotal = String.valueOf(preferences.getInt("fear5number", 0));
			fearDone = String.valueOf(preferences.getInt("fear5done", 0));
			fearDoneAndTotal = fearDone + "/" + fearTotal;
			fearProgress5.setText(fearDoneAndTotal);

			fearRow5.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					Intent intent = new Intent(ExposureMainActivity.this, HierarchyView.class);
					intent.putExtra("fear", 5);
					startActivity(intent);
				}
			});
		}
		if (fearCount >= 6){
			fearName6.setText(preferences.getString("fear6name", ""));
			fearTotal = String.valueOf(preferences.getInt("fear6number", 0));
			fearDone = String.valueOf(preferences.getInt("fear6done", 0));
			fearDoneAndTotal = fearDone + "/" + fearTotal;
			fearProgress6.setText(fearDoneAndTotal);

			fearRow6.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					Intent intent = new Intent(ExposureMainActivity.this, HierarchyView.class);
					intent.putExtra("fear", 6);
					startActivity(intent);
				}
			});
		}
		if (fearCount >= 7) {
			fearName7.setText(preferences.getString("fear7name", ""));
			fearTotal = String.valueOf(preferences.getInt("fear7number", 0));
			fearDone = String.valueOf(preferences.getInt("fear7done", 0));
			fearDoneAndTotal = fearDone + "/" + fearTotal;
			fearProgress7.setText(fearDoneAndTotal);

			fearRow7.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					Intent intent = new Intent(ExposureMainActivity.this, HierarchyView.class);
					intent.putExtra("fear", 7);
					startActivity(intent);
				}
			});
		}
		if (fearCount >= 8) {
			fearName8.setText(preferences.getString("fear8name", ""));
			fearTotal = String.valueOf(preferences.getInt("fear8number", 0));
			fearDone = String.valueOf(preferences.getInt("fear8done", 0));
			fearDoneAndTotal = fearDone + "/" + fearTotal;
			fearProgress8.setText(fearDoneAndTotal);

			fearRow8.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					Intent intent = new Intent(ExposureMainActivity.this, HierarchyView.class);
					intent.putExtra("fear", 8);
					startActivity(intent);
				}
			});
		}
		if (fearCount >= 9) {
			fearName9.setText(preferences.getString("fear9name", ""));
			fearTotal = String.valueOf(preferences.getInt("fear9number", 0));
			fearDone = String.valueOf(preferences.getInt("fear9done", 0));
			fearDoneAndTotal = fearDone + "/" + fearTotal;
			fearProgress9.setText(fearDoneAndTotal);

			fearRow9.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					Intent intent = new Intent(ExposureMainActivity.this, HierarchyView.class);
					intent.putExtra("fear", 9);
					startActivity(intent);
				}
			});
		}
		if (fearCount >= 10) {
			fearName10.setText(preferences.getString("fear10name", ""));
			fearTotal = String.valueOf(preferences.getInt("fear10number", 0));
			fearDone = String.valueOf(preferences.getInt("fear10done", 0));
			fearDoneAndTotal = fearDone + "/" + fearTotal;
			fearProgress10.setText(fearDoneAndTotal);

			fearRow10.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					Intent intent = new Intent(ExposureMainActivity.this, HierarchyView.class);
					intent.putExtra("fear", 10);
					startActivity(intent);
				}
			});
		}
	}

	/**
	 * Starts MainActivity instead of calling super, so the superclass's default back handling,
	 * which would finish this activity, never runs.
	 */
	@Override
	public void onBackPressed() {
			startActivity(new Intent(this, MainActivity.class));
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {	
		super.onCreate(savedInstanceState);	
		setContentView(LayoutRes.activityExposureMain);
		new StudyTracker(this).logScreenView("ExposureMain");

		drawerTitles = getResources().getStringArray(LayoutIds.navigationItems);		
		drawerLayout = findViewById(IdRes.drawerLayout);
		drawerList = findViewById(IdRes.drawerList);
		// Both overrides only call super, so the toggle behaves like a stock
		// ActionBarDrawerToggle; the two string resources are its open and close accessibility
		// descriptions.
		drawerToggle = new androidx.appcompat.app.ActionBarDrawerToggle(this,	drawerLayout, StringRes.drawerOpen,	StringRes.drawerClose) {
			public void onDrawerClosed(View drawerView) {
				super.onDrawerClosed(drawerView);
			}

			public void onDrawerOpened(View drawerView) {
				super.onDrawerOpened(drawerView);
			}
		};
		// Registering the toggle as the drawer listener keeps the action bar indicator in step
		// with the drawer as it slides.
		this.drawerLayout.setDrawerListener(drawerToggle);		
		this.drawerToggle.setDrawerIndicatorEnabled(true);
		// These calls show the toggle's indicator in the action bar. Taps on it arrive in
		// onOptionsItemSelected, where drawerToggle handles them.
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setHomeButtonEnabled(true);
		TextImageArrayAdapter adapter = new TextImageArrayAdapter(this, drawerTitles, drawerIconIds);
		drawerList.setAdapter(adapter);		
		drawerList.setOnItemClickListener(new NavigationItemClickListener());

		FloatingActionButton addButton = this.findViewById(IdRes.addFearButton);
		addButton.setOnClickListener((new View.OnClickListener() {
	        public void onClick(View v) {	
				Intent intent = new Intent(ExposureMainActivity.this, SelectFear.class);
				startActivity(intent);
				}
			}));

		// Must come before updateFearVisibility and bindFearItems below, which use the fields this
		// call fills.
		bindViews();

		// Fear data is read only here in onCreate, so the rows change only when a new instance of
		// this activity is created.
		SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
		// Number of stored fears. It is 0 when the key is absent, which leads to the empty state.
		int fearCount = preferences.getInt("fearnumber", 0);

		getWindow().setStatusBarColor(androidx.core.content.ContextCompat.getColor(this, ValueIds.statusBar));
		updateFearVisibility(fearCount);
		bindFearItems(fearCount);
	}
	
	public boolean onCreateOptionsMenu(Menu menu) {		
		getMenuInflater().inflate(AnimRes.exposureMenu, menu);
		// Returning true makes the inflated menu appear.
		return true;
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {		
		int id = item.getItemId();	
		// The toggle is asked first, so a tap on the drawer indicator opens or closes the drawer
		// instead of reaching the menu checks.
		if (drawerToggle.onOptionsItemSelected(item)) {
			return true;
	      }		
		// The info item opens the Info screen; any other item goes to the superclass.
		if (id == IdRes.actionInfo) {
			startActivity(new Intent(this, Info.class));
			return true;
		}
		return super.onOptionsItemSelected(item);
	}	

	/**
	 * syncState runs after onCreate and any restored state, so the indicator matches whether the
	 * drawer is currently open.
	 */
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
		drawerToggle.syncState();		
	}	
	
	/**
	 * Maps drawer positions 0 to 7 to their screens, in the same order as drawerIconIds. Position
	 * 5 starts ExposureMainActivity again, and any position outside 0 to 7 does nothing.
	 */
	private class NavigationItemClickListener implements ListView.OnItemClickListener {
	    @Override
	    public void onItemClick(AdapterView parent, View view, int position, long id) {	    
	        switch (position) {    
	        	case 0:
	        		Intent i = new Intent(ExposureMainActivity.this, MainActivity.class);
	        		startActivity(i);
	        	break;
	        	case 1:
	        		Intent j = new Intent(ExposureMainActivity.this, InformationMainActivity.class);
	        		startActivity(j);
	        	break;
	        	case 2:
	        		Intent k = new Intent(ExposureMainActivity.this, TestMainActivity.class);
	        		startActivity(k);
	        	break;
	        	case 3:
	        		Intent l = new Intent(ExposureMainActivity.this, GuidedVideoMainActivity.class);
	        		startActivity(l);
	        	break;	
	        	case 4:
	        		Intent m = new Intent(ExposureMainActivity.this, CBTAssistantMainActivity.class);
	        		startActivity(m);
	        	break;
	        	case 5:
	        		Intent n = new Intent(ExposureMainActivity.this, ExposureMainActivity.class);
	        		startActivity(n);
	        	break;
	        	case 6:
	        		Intent o = new Intent(ExposureMainActivity.this, BreatheMainActivity.class);
	        		startActivity(o);
	        	break;
	        	case 7:
	        		Intent p = new Intent(ExposureMainActivity.this, Settings.class);
	        		startActivity(p);
	        	break;
	        	}	        
	         }
	    }	
}
