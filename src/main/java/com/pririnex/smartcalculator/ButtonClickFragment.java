package com.pririnex.smartcalculator;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * The screen that Duplicate opens: shows the stored value handed to it under "dup".
 */
public class ButtonClickFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView view = (TextView) inflater.inflate(R.layout.button_click, container, false);
        view.setText(getArguments().getString("dup"));
        return view;
    }
}
