/*
 * Collects a fear name and hands it to CreateHierarchy. onCreate sets up a toolbar with an up
 * arrow and a save button. The save handler either warns about an empty name in a dialog or starts
 * CreateHierarchy with the typed text as the "title" extra. Nothing is stored on this screen.
 */
package com.lormelin.anxiety.Exposure;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

import app.resources.IdRes;
import app.resources.LayoutRes;
import app.resources.StringRes;
import app.resources.StudyTracker;
import app.resources.ValueIds;

public class SelectFear extends androidx.appcompat.app.AppCompatActivity {
	EditText fearNameInput;
	Button addFearButton;
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Only the up arrow is handled, by running the normal back behaviour. Any other item
		// returns false without calling the superclass.
		switch (item.getItemId()) {
	    case android.R.id.home:
	        onBackPressed();
	        return true;
		}				
			return false;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {	
		super.onCreate(savedInstanceState);	
		setContentView(LayoutRes.activitySelectFear);		
		new StudyTracker(this).logScreenView("ExposureAddFear");
		Toolbar toolbar = findViewById(IdRes.toolbar);
		setSupportActionBar(toolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setDisplayShowHomeEnabled(true);
		getWindow().setStatusBarColor(androidx.core.content.ContextCompat.getColor(this, ValueIds.statusBar));
		
		addFearButton = this.findViewById(IdRes.saveFearButton);
		fearNameInput = this.findViewById(IdRes.fearNameInput);
		
		addFearButton.setOnClickListener((new View.OnClickListener() {
	        public void onClick(View v) {
	        	
	        	// This is an exact comparison with the empty string, so a name made only of spaces
	        	// is not equal to it and passes on to CreateHierarchy.
	        	if (fearNameInput.getText().toString().equals("")) {
				androidx.appcompat.app.AlertDialog alertDialog = new androidx.appcompat.app.AlertDialog.Builder(SelectFear.this).create();
				alertDialog.setTitle(SelectFear.this.getString(StringRes.emptyFearTitle));
				alertDialog.setMessage(getString(StringRes.emptyFearMessage));
				// The dialog's single button only dismisses it, which leaves the user on this
				// screen to type a name.
				alertDialog.setButton(DialogInterface.BUTTON_NEUTRAL, "OK",
				  new DialogInterface.OnClickListener() {
				      public void onClick(DialogInterface dialog, int which) {
				          dialog.dismiss();
				      }
				});
				alertDialog.show();
	        	} else {
	        	
	        	Intent intent = new Intent(SelectFear.this, CreateHierarchy.class);
				intent.putExtra("title", fearNameInput.getText().toString());
				startActivity(intent);
				}
			}
		}));			
		}
}
