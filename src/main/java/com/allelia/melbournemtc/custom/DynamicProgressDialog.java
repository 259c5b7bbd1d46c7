/*
 * Shows a list of phone numbers in a dialog and hands the tapped one to onNumberPicked, which by
 * default places a call through Util.call. The list view is built in code in onCreate from the
 * numbers given to the constructor. Subclasses change the action by overriding onNumberPicked.
 */
package com.allelia.melbournemtc.custom;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.allelia.melbournemtc.util.Util;

import java.util.ArrayList;

/**
 * Lists a member's phone numbers; a tap on one opens the dialer with it.
 */
public class DynamicProgressDialog extends Dialog {

    private final ArrayList<String> numbers;

    public DynamicProgressDialog(Context context, boolean cancelable, ArrayList<String> numbers, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.numbers = numbers;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("Call");
        ListView list = new ListView(getContext());
        // Each number becomes one stock one-line row, so a row's position is the number's index in
        // numbers.
        list.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, numbers));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The dialog is dismissed before the action runs, so it is already gone when the
                // other app opens.
                dismiss();
                onNumberPicked(numbers.get(position));
            }
        });
        setContentView(list);
    }

    /**
     * The hook for the action on a picked number; the subclass replaces the call with a message.
     */
    protected void onNumberPicked(String number) {
        Util.call(getContext(), number);
    }
}
