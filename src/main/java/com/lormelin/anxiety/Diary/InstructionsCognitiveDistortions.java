package com.lormelin.anxiety.Diary;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import resources.R;

/**
 * Short help screen listing the common cognitive distortions, opened from the info button on the
 * distortions page of a diary entry.
 */
public class InstructionsCognitiveDistortions extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_diary_distortions_help);
    }
}
