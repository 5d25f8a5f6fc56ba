package com.lormelin.anxiety.Information;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import resources.R;

/**
 * Information page: a short text on the common types of anxiety.
 */
public class infotypes extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.info_page);
        ((TextView) findViewById(R.id.infoPageText)).setText(R.string.infotypes_text);
    }
}
