/*
 * Reuses the number list of DynamicProgressDialog but titles it Message and opens a new text
 * message to the tapped number.
 */
package com.allelia.melbournemtc.custom;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import java.util.ArrayList;

/**
 * Lists a member's phone numbers like DynamicProgressDialog, but a tap opens a new message to the
 * number.
 */
public class DynamicProgressDialog1 extends DynamicProgressDialog {

    public DynamicProgressDialog1(Context context, boolean cancelable, ArrayList<String> numbers, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, numbers, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after the parent's onCreate, so this title replaces Call.
        setTitle("Message");
    }

    @Override
    protected void onNumberPicked(String number) {
        // The number goes into the smsto: URI unchanged and is started from the dialog's context.
        getContext().startActivity(new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + number)));
    }
}
