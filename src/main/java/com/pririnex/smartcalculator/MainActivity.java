package com.pririnex.smartcalculator;

import android.app.Activity;
import android.os.Bundle;

/**
 * The app's start: holds R.id.container, where the history list opens.
 */
public class MainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        if (savedInstanceState == null)
            getFragmentManager().beginTransaction().add(R.id.container, new ListFragment()).commit();
    }
}
