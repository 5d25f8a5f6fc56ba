/*
 * Displays the exposure info layout, logs the screen view as "ExposureActivityInstructions" and
 * sets the status bar colour; it has no other behaviour.
 */
package com.lormelin.anxiety.Exposure;

import android.os.Bundle;

import app.resources.LayoutRes;
import app.resources.StudyTracker;
import app.resources.ValueIds;

public class Info extends androidx.appcompat.app.AppCompatActivity {
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		setContentView(LayoutRes.activityExposureInfo);
		new StudyTracker(this).logScreenView("ExposureActivityInstructions");
		getWindow().setStatusBarColor(androidx.core.content.ContextCompat.getColor(this, ValueIds.statusBar));
	}				
}
