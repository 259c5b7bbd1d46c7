/*
 * Shows the parish's contact details and its vicar, read from the local Database, and turns taps
 * into dial, browse, mail and map intents. onCreateView inflates contact_us and binds the views.
 * onViewCreated reads the first parish row, fills the texts, keeps parish_vicar_id in vicar_id and
 * loads the vicar's member row. onViewClicked serves seven buttons. The vicar phone and vicar
 * email cases read vicar_id, so they rely on onViewCreated having found a parish row; otherwise
 * vicar_id is still null when passed to getMember. Every handler opens its own Database handle and
 * closes it before returning.
 */
package com.allelia.melbournemtc.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.allelia.melbournemtc.R;
import com.allelia.melbournemtc.database.Database;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class FragmentContact extends Fragment {
    /**
     * newInstance writes the page under this key; nothing in this class reads it back.
     */
    public static final String ARG_PAGE = "ARG_PAGE";
    @BindView(R.id.church_address)
    AppCompatTextView churchAddress;
    @BindView(R.id.parish_phone_no)
    AppCompatTextView parishPhoneNo;
    @BindView(R.id.parish_land_no)
    AppCompatTextView parishLandNo;
    @BindView(R.id.website_parish)
    AppCompatTextView websiteParish;
    @BindView(R.id.parish_email)
    AppCompatTextView parishEmail;
    @BindView(R.id.vicar_photo)
    AppCompatImageView vicarPhoto;
    @BindView(R.id.vicar_name)
    AppCompatTextView vicarName;
    @BindView(R.id.vicar_phone)
    AppCompatTextView vicarPhone;
    @BindView(R.id.vicar_email)
    AppCompatTextView vicarEmail;
    /**
     * Set once in onViewCreated from the first parish row and read only by the vicar phone and
     * vicar email cases.
     */
    private String vicar_id;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passing false keeps the inflater from attaching the view to container. Container only
        // supplies layout parameters, and the fragment manager adds the view.
        View contact = inflater.inflate(R.layout.contact_us, container, false);
        // Binding fills the @BindView fields and installs the click handlers. It must happen here,
        // before onViewCreated writes to those fields.
        ButterKnife.bind(this, contact);
        return contact;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(getActivity());
        // openToRead must come before get_Parish. The handle stays open until the cursor is closed
        // at the end of this method.
        Database database = new Database(getContext());
        database.openToRead();
        Cursor cursor = database.get_Parish();
        // Only the first parish row is used. With an empty table, every view keeps its layout text
        // and vicar_id stays null.
        if (cursor.moveToFirst()) {
            churchAddress.setText(cursor.getString(cursor.getColumnIndex("parish_address")));
            // Empty columns are skipped so no stray comma appears. With "111" and "222" the view
            // shows "111,222". If only the second number is set, it replaces the layout's text.
            if (!cursor.getString(cursor.getColumnIndex("parish_phone")).equals("")) {
                parishPhoneNo.setText(cursor.getString(cursor.getColumnIndex("parish_phone")));
            }

            if (!cursor.getString(cursor.getColumnIndex("parish_phone1")).equals("")) {
                parishPhoneNo.setText((cursor.getString(cursor.getColumnIndex("parish_phone")).equals("") ? "" : parishPhoneNo.getText() + ",") + cursor.getString(cursor.getColumnIndex("parish_phone1")));
            }
            // Landlines follow the phone rule. With landline1 "444" and landline2 empty the view
            // shows "444"; with landline1 empty and landline2 "333" it shows "333".
            if (!cursor.getString(cursor.getColumnIndex("parish_landline1")).equals("")) {
                parishLandNo.setText(cursor.getString(cursor.getColumnIndex("parish_landline1")));
            }
            if (!cursor.getString(cursor.getColumnIndex("parish_landline2")).equals("")) {
                parishLandNo.setText((cursor.getString(cursor.getColumnIndex("parish_landline1")).equals("") ? "" : parishLandNo.getText() + ",") + cursor.getString(cursor.getColumnIndex("parish_landline2")));
            }
            websiteParish.setText(cursor.getString(cursor.getColumnIndex("parish_website")));
            parishEmail.setText(cursor.getString(cursor.getColumnIndex("parish_email")));
            vicar_id = cursor.getString(cursor.getColumnIndex("parish_vicar_id"));
            // A second handle serves the member lookup, so two Database handles are open until
            // database1 is closed below.
            Database database1 = new Database(getContext());
            database1.openToRead();
            // Reads the same column that was just saved in vicar_id, so the lookup key and the
            // stored id are equal.
            Cursor cursor1 = database1.getMember(cursor.getString(cursor.getColumnIndex("parish_vicar_id")));
            if (cursor1.moveToFirst()) {
                // A photo is requested only for a non-empty image value; otherwise the layout's
                // own image stays. fit() waits until the view is measured, centerCrop fills it,
                // and ic_priest shows while loading.
                if (!cursor1.getString(cursor1.getColumnIndex("image")).equals("")) {
                    Picasso.get().load(cursor1.getString(cursor1.getColumnIndex("image"))).fit().centerCrop().placeholder(R.drawable.ic_priest).into(vicarPhoto);
                }
                vicarName.setText(cursor1.getString(cursor1.getColumnIndex("name")));
                // An empty mobile1 or email1 leaves the layout's text in place instead of blanking
                // the view.
                if (!cursor1.getString(cursor1.getColumnIndex("mobile1")).equals("")) {
                    vicarPhone.setText(cursor1.getString(cursor1.getColumnIndex("mobile1")));
                }
                if (!cursor1.getString(cursor1.getColumnIndex("email1")).equals("")) {
                    vicarEmail.setText(cursor1.getString(cursor1.getColumnIndex("email1")));
                }
            }
            // The member cursor and its handle are closed only inside the parish branch, because
            // they are opened only there.
            cursor1.close();
            database1.close();
        }
        // The cursor is closed before the handle that produced it.
        cursor.close();
        database.close();
    }

    /**
     * Creates the fragment with its page number in the arguments bundle. Arguments should be set
     * before the fragment is attached, which holds here because it was just constructed.
     */
    public static FragmentContact newInstance(int page) {
        Bundle args = new Bundle();
        args.putInt(ARG_PAGE, page);
        FragmentContact fragment = new FragmentContact();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * One handler serves seven view ids, and the switch on view.getId() picks the branch. Each id
     * must also appear in this list to get a listener.
     */
    @OnClick({R.id.parish_phone, R.id.parish_land_bt, R.id.parish_website, R.id.parish_email_bt, R.id.parish_map, R.id.vicar_phone_bt, R.id.vicar_email_bt})
    public void onViewClicked(View view) {
        // Each click opens its own handle, and each case closes it before breaking.
        Database database = new Database(getContext());
        database.openToRead();
        // Collects the non-empty entries for the picker dialog. The list is new on each click, so
        // entries never pile up between taps.
        ArrayList<String> s = new ArrayList<>();
        switch (view.getId()) {
            case R.id.parish_phone: {
                // The parish row is queried again instead of reading parishPhoneNo, so each number
                // is a separate list item rather than the joined "111,222" text.
                Cursor cursor1 = database.get_Parish();
                if (cursor1.moveToFirst()) {

                    if (!cursor1.getString(cursor1.getColumnIndex("parish_phone")).equals("")) {
                        s.add(cursor1.getString(cursor1.getColumnIndex("parish_phone")));
                    }

                    if (!cursor1.getString(cursor1.getColumnIndex("parish_phone1")).equals("")) {
                        s.add(cursor1.getString(cursor1.getColumnIndex("parish_phone1")));
                    }
                    // With "111" and "222" the dialog lists two items. With both columns empty it
                    // shows only its title and no items.
                    final CharSequence[] phone = s.toArray(new CharSequence[s.size()]);
                    AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                    builder.setTitle("Select Phone number");

                    builder.setItems(phone, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, final int which) {
                            // which is the tapped item's index into phone. ACTION_DIAL only fills
                            // in the dialer, so no call is placed and no call permission is
                            // needed.
                            String phone_number = String.valueOf(phone[which]);
                            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone_number));
                            startActivity(intent);
                        }
                    });
                    builder.show();
                }
                cursor1.close();
                database.close();

                break;
            }
            case R.id.parish_land_bt: {
                // Same pattern as the phone case, using the two landline columns.
                Cursor cursor2 = database.get_Parish();
                if (cursor2.moveToFirst()) {

                    if (!cursor2.getString(cursor2.getColumnIndex("parish_landline1")).equals("")) {
                        s.add(cursor2.getString(cursor2.getColumnIndex("parish_landline1")));
                    }

                    if (!cursor2.getString(cursor2.getColumnIndex("parish_landline2")).equals("")) {
                        s.add(cursor2.getString(cursor2.getColumnIndex("parish_landline2")));
                    }
                    // With landline1 empty and landline2 "333", the list has one item, "333", at
                    // index 0.
                    final CharSequence[] phone = s.toArray(new CharSequence[s.size()]);
                    AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                    builder.setTitle("Select Phone number");

                    builder.setItems(phone, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, final int which) {
                            String phone_number = String.valueOf(phone[which]);
                            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone_number));
                            startActivity(intent);
                        }
                    });
                    builder.show();
                }
                cursor2.close();
                database.close();

                break;
            }
            case R.id.parish_website: {
                String website;
                String lowerWebsite = websiteParish.getText().toString().toLowerCase();
                // Prefix a scheme only when none is present
                if (!lowerWebsite.contains("http://") && !lowerWebsite.contains("https://")) {
                    website = "http://" + websiteParish.getText().toString();
                } else {
                    website = websiteParish.getText().toString();
                }
                // An empty stored address opens nothing; the scheme prefix alone is no address.
                if (!websiteParish.getText().toString().equals("")) {
                    Intent i = new Intent(Intent.ACTION_VIEW);
                    i.setData(Uri.parse(website));
                    startActivity(i);
                }
                database.close();
                break;
            }
            case R.id.parish_email_bt: {
                // Reads the displayed text, which holds parish_email when onViewCreated found a
                // row, or the layout's text otherwise.
                String email = parishEmail.getText().toString();
                if (!email.toString().equals("")) {
                    // ACTION_SENDTO with a mailto: URI limits the chooser to mail apps. The null
                    // chooser title uses the platform's default.
                    startActivity(Intent.createChooser(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + email)), null));
                }
                database.close();
                break;
            }
            case R.id.parish_map: {
                Cursor cursor3 = database.get_Parish();
                if (cursor3.moveToFirst()) {
                    String uri = "http://maps.google.com/maps?q=loc:" + cursor3.getString(cursor3.getColumnIndex("parish_latitude")) + "," + cursor3.getString(cursor3.getColumnIndex("parish_longitude")) + " (" + cursor3.getString(cursor3.getColumnIndex("parish_name")) + ")";
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
                    startActivity(intent);
                }
                cursor3.close();
                database.close();
                break;
            }
            case R.id.vicar_phone_bt: {
                // Looks up the vicar by the id saved in onViewCreated. Only mobile1 is read, so
                // the dialog has at most one item.
                Cursor cursor = database.getMember(vicar_id);
                if (cursor.moveToFirst()) {
                    if (!cursor.getString(cursor.getColumnIndex("mobile1")).equals("")) {
                        s.add(cursor.getString(cursor.getColumnIndex("mobile1")));
                    }
                    final CharSequence[] phone = s.toArray(new CharSequence[s.size()]);
                    AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                    builder.setTitle("Select Phone number");

                    builder.setItems(phone, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, final int which) {
                            String phone_number = String.valueOf(phone[which]);
                            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone_number));
                            startActivity(intent);
                        }
                    });
                    builder.show();
                }
                cursor.close();
                database.close();
                break;
            }
            case R.id.vicar_email_bt: {
                Cursor cursor4 = database.getMember(vicar_id);
                if (cursor4.moveToFirst()) {
                    if (!cursor4.getString(cursor4.getColumnIndex("email1")).equals("")) {
                        s.add(cursor4.getString(cursor4.getColumnIndex("email1")));
                    }
                    // The vicar email picker lists only email1. Unlike the parish email case, the
                    // chosen address is sent without a chooser.
                    final CharSequence[] email1 = s.toArray(new CharSequence[s.size()]);
                    AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                    builder.setTitle("Select Email");

                    builder.setItems(email1, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, final int which) {
                            String email_address = String.valueOf(email1[which]);
                            // The tapped address is put into a mailto: URI.
                            Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + email_address));
                            startActivity(intent);
                        }
                    });
                    builder.show();
                }
                cursor4.close();
                database.close();
                break;
            }
        }
    }
}
