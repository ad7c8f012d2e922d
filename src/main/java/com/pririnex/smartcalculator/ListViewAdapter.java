/*
 * Turns each DataItem into a list_item_row view, filling the label, calc, date and value text
 * views from the list given to the constructor. Rows alternate between two background selectors by
 * position. getView inflates a new row view on every call.
 */
package com.pririnex.smartcalculator;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

public class ListViewAdapter extends ArrayAdapter<DataItem> {

    Context context;
    LayoutInflater inflater;
    List<DataItem> dataItems;

    public ListViewAdapter(Context context, List<DataItem> objects) {
        super(context, R.layout.list_item_row, objects);
        this.context = context;
        dataItems = objects;
    }

    public View getView (int position, View convertView, ViewGroup parent) {
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.list_item_row, parent,false);
        // Positions 0 and 2 get bg_selector_2, and positions 1 and 3 get bg_selector_3. Because
        // the cycle repeats every four rows, even rows and odd rows alternate, so position 5 gets
        // bg_selector_3.
        if (position % 4 == 0)
            view.setBackgroundResource(R.drawable.bg_selector_2);
        if (position % 4 == 1)
            view.setBackgroundResource(R.drawable.bg_selector_3);
        if (position % 4 == 2)
            view.setBackgroundResource(R.drawable.bg_selector_2);
        if (position % 4 == 3)
            view.setBackgroundResource(R.drawable.bg_selector_3);


        TextView label_textview = view.findViewById(R.id.label);
        TextView calc_textview = view.findViewById(R.id.calc);
        TextView date_textview = view.findViewById(R.id.date);
        TextView sonuc_textview = view.findViewById(R.id.value);

        // The calc view shows the expression part and the value view shows the result part
        // (sonuc).
        label_textview.setText(dataItems.get(position).getLabeldata().toString());
        calc_textview.setText(dataItems.get(position).getValuedata().toString());
        date_textview.setText(dataItems.get(position).getDatedata().toString());
        sonuc_textview.setText(dataItems.get(position).getSonucdata().toString());

        return view;
    }

}
