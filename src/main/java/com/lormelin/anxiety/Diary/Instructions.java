package com.lormelin.anxiety.Diary;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import resources.R;

/**
 * Short help screen on how to fill in a thought diary entry, opened from the diary list and from
 * the entry pager.
 */
public class Instructions extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_diary_instructions);
    }
}
