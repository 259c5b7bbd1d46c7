/*
 * Shows one family's directory entry, looked up by the "hof_id" extra, and offers ways to reach
 * them. onCreate reads the member, the family list, the head member's photo and the spouse from
 * Database in one pass, merging the spouse's name, mobile and email into the member's views after
 * a newline. The call, contact and share actions then read those views instead of the database, so
 * they split or forward the merged text. EventBus is registered between onResume and onStop; its
 * events either open a bottom sheet of numbers or close that sheet and show an alert.
 */
package com.allelia.melbournemtc.activities;

import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.provider.ContactsContract;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.chrisbanes.photoview.PhotoView;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.allelia.melbournemtc.R;
import com.allelia.melbournemtc.adapter.FamilyMemberAdapter;
import com.allelia.melbournemtc.adapter.PhoneAdapter;
import com.allelia.melbournemtc.custom.DynamicProgressDialog;
import com.allelia.melbournemtc.custom.DynamicProgressDialog1;
import com.allelia.melbournemtc.database.Database;
import com.allelia.melbournemtc.model.FamilyViewData;
import com.allelia.melbournemtc.util.BaseActivity;
import com.allelia.melbournemtc.util.Util;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class FamilyDetails extends BaseActivity {

    @BindView(R.id.famity_photo)
    PhotoView famityPhoto;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.membership_no)
    AppCompatTextView membershipNo;
    @BindView(R.id.name_tv)
    AppCompatTextView nameTv;
    @BindView(R.id.knownname_tv)
    AppCompatTextView knownnameTv;
    @BindView(R.id.address_tv)
    AppCompatTextView addressTv;
    @BindView(R.id.mem_map)
    AppCompatImageView memMap;
    @BindView(R.id.mobile1_tv)
    AppCompatTextView mobile1Tv;
    @BindView(R.id.mobile1_bt)
    AppCompatImageView mobile1Bt;
    @BindView(R.id.mobile1_call)
    AppCompatImageView mobile1Call;
    @BindView(R.id.telephone_tv)
    AppCompatTextView telephoneTv;
    @BindView(R.id.telephone_call)
    AppCompatImageView telephoneCall;
    @BindView(R.id.email1_tv)
    AppCompatTextView email1Tv;
    @BindView(R.id.prayer_group)
    AppCompatTextView prayerGroup;
    @BindView(R.id.home_parish_tv)
    AppCompatTextView homeParishTv;
    @BindView(R.id.recycler_family)
    RecyclerView recyclerFamily;
    @BindView(R.id.family_scroll)
    NestedScrollView familyScroll;
    @BindView(R.id.family_details)
    LinearLayout familyDetails;
    @BindView(R.id.mobile_lyt1)
    LinearLayout mobileLyt1;
    @BindView(R.id.telephone_lyt)
    LinearLayout telephoneLyt;
    @BindView(R.id.email_lyt1)
    LinearLayout emailLyt1;
    @BindView(R.id.homeparish_lyt)
    LinearLayout homeparishLyt;

    /**
     * Key passed to getMember and get_allFamily; read once from the launch intent in onCreate.
     */
    private String hof_id;
    private String spouse_id;

    /**
     * Launch intent, kept after onCreate reads the member id from it.
     */
    private Intent intent;
    /**
     * Rows for the family list: the member first, then each row from get_allFamily. The adapter
     * gets this list once at the end of onCreate, so later additions would need a notify call to
     * show.
     */
    private ArrayList<FamilyViewData> mDataset;
    private RecyclerView.Adapter mAdapter;
    /**
     * Filled from the member row; they stay "" when no member row is found.
     */
    private String lat = "";
    private String lon = "";

    @Override
    protected int getLayoutResource() {
        return R.layout.family_details;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills every @BindView field, so it must run before any view is touched below.
        ButterKnife.bind(this);
        setToolBar("");

        intent = getIntent();
        hof_id = intent.getStringExtra("hof_id");

        mDataset = new ArrayList<>();

        // Any exception from the database or a cursor is caught and printed, so the screen still
        // opens with whatever was filled before the failure, and the list setup after this block
        // still runs.
        try {
            Database db = new Database(context);
            db.openToRead();

            Cursor cursor = db.getMember(hof_id);
            // Each optional section (mobile, telephone, email, home parish) is hidden when its
            // column holds the empty string; the text is set either way.
            if (cursor.moveToFirst()) {
                nameTv.setText(cursor.getString(cursor.getColumnIndex("name")));
                knownnameTv.setText(cursor.getString(cursor.getColumnIndex("knownname")));
                membershipNo.setText(cursor.getString(cursor.getColumnIndex("membership_no")));
                // The parts are joined with ", " even when some are empty, e.g. address1 "a",
                // address2 "", city "c", zip "z" gives "a, , c, z".
                addressTv.setText(cursor.getString(cursor.getColumnIndex("address1")) + ", " + cursor.getString(cursor.getColumnIndex("address2"))
                        + ", " + cursor.getString(cursor.getColumnIndex("city")) + ", " + cursor.getString(cursor.getColumnIndex("zip")));
                if (cursor.getString(cursor.getColumnIndex("mobile1")).equals(""))
                    mobileLyt1.setVisibility(View.GONE);
                mobile1Tv.setText(cursor.getString(cursor.getColumnIndex("mobile1")));
                if (cursor.getString(cursor.getColumnIndex("telephone")).equals(""))
                    telephoneLyt.setVisibility(View.GONE);
                telephoneTv.setText(cursor.getString(cursor.getColumnIndex("telephone")));
                if (cursor.getString(cursor.getColumnIndex("email1")).equals(""))
                    emailLyt1.setVisibility(View.GONE);
                email1Tv.setText(cursor.getString(cursor.getColumnIndex("email1")));
                prayerGroup.setText(cursor.getString(cursor.getColumnIndex("prayer_group")));
                if (cursor.getString(cursor.getColumnIndex("home_parish")).equals(""))
                    homeparishLyt.setVisibility(View.GONE);
                homeParishTv.setText(cursor.getString(cursor.getColumnIndex("home_parish")));
                lat = cursor.getString(cursor.getColumnIndex("lat"));
                lon = cursor.getString(cursor.getColumnIndex("lon"));

                // The map icon depends only on address1; lat and lon play no part in it or in the
                // map search.
                if (cursor.getString(cursor.getColumnIndex("address1")).equals(""))
                    memMap.setVisibility(View.GONE);
                else
                    memMap.setVisibility(View.VISIBLE);


                mDataset.add(new FamilyViewData(cursor.getString(cursor.getColumnIndex("relationship")),
                        cursor.getString(cursor.getColumnIndex("name")),
                        cursor.getString(cursor.getColumnIndex("mobile1")),
                        cursor.getString(cursor.getColumnIndex("telephone"))));
            }

            // The member cursor is still on its first row here; membership_no from it also drives
            // the photo and spouse queries, which is why it is closed last.
            Cursor cursor1 = db.get_allFamily(cursor.getString(cursor.getColumnIndex("membership_no")), hof_id);
            if (cursor1.moveToFirst()) {
                do {
                    mDataset.add(new FamilyViewData(cursor1.getString(cursor1.getColumnIndex("relationship")),
                            cursor1.getString(cursor1.getColumnIndex("name")),
                            cursor1.getString(cursor1.getColumnIndex("mobile1")),
                            cursor1.getString(cursor1.getColumnIndex("telephone"))));
                } while (cursor1.moveToNext());
            }
            cursor1.close();

            Cursor cursor3 = db.getHeadMember(cursor.getString(cursor.getColumnIndex("membership_no")));
            if (cursor3.moveToFirst()) {
                // An empty photo path leaves the layout's own image; otherwise the placeholder
                // shows until Picasso finishes loading.
                if (!cursor3.getString(cursor3.getColumnIndex("family_photo")).equals("")) {
                    Picasso.get().load(cursor3.getString(cursor3.getColumnIndex("family_photo")))
                            .placeholder(R.drawable.family).into(famityPhoto);
                }
            }
            cursor3.close();

            Cursor cursor4 = db.getSpouseMember(cursor.getString(cursor.getColumnIndex("membership_no")));
            if (cursor4.moveToFirst()) {
                // The spouse is appended after a newline to name, mobile and email; telephone,
                // known name and address stay the member's own.
                nameTv.setText(nameTv.getText() + "\n" + cursor4.getString(cursor4.getColumnIndex("name")));
                // Visibility is decided from the member's mobile before the append: member "" and
                // spouse "X" give the text "\nX" and a visible row. Add_Contact and the mobile
                // buttons rely on this newline layout.
                if (cursor4.getString(cursor4.getColumnIndex("mobile1")).equals("") && mobile1Tv.getText().toString().equals(""))
                    mobileLyt1.setVisibility(View.GONE);
                else
                    mobileLyt1.setVisibility(View.VISIBLE);
                mobile1Tv.setText(mobile1Tv.getText() + "\n" + cursor4.getString(cursor4.getColumnIndex("mobile1")));

                if (cursor4.getString(cursor4.getColumnIndex("email1")).equals("") && email1Tv.getText().toString().equals(""))
                    emailLyt1.setVisibility(View.GONE);
                else
                    emailLyt1.setVisibility(View.VISIBLE);
                email1Tv.setText(email1Tv.getText() + "\n" + cursor4.getString(cursor4.getColumnIndex("email1")));
            }
            cursor4.close();
            // Closed only now because the three queries above read membership_no from it.
            cursor.close();

            db.close();

        } catch (Exception e) {
            e.printStackTrace();
        }

        // Runs outside the try, so a failed or empty lookup still gets an adapter, just with fewer
        // or no rows.
        recyclerFamily.setHasFixedSize(true);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(this);
        recyclerFamily.setLayoutManager(mLayoutManager);
        mAdapter = new FamilyMemberAdapter(FamilyDetails.this, mDataset);
        recyclerFamily.setAdapter(mAdapter);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // EventBus rejects registering the same subscriber twice, so the check guards a resume
        // that follows no stop.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Acts only while a phone sheet is open: the sheet is dismissed, then the string is shown as
     * an alert. A string posted with no sheet open is dropped.
     */
    @Subscribe
    public void onReceived(String value) {
        if (mBottomSheetDialog != null) {
            mBottomSheetDialog.dismiss();
            Util.CustomAlert(context, value);
        }
    }

    /**
     * An empty list gives a toast; a non-empty one opens the bottom sheet of numbers. Both
     * subscribers use the default thread mode, so they run on the thread that posts.
     */
    @Subscribe
    public void onReceivedPhone(ArrayList<String> value) {
        if (value.size() > 0) {
            showBottomSheetDialog(value);
        } else
            Toast.makeText(context, "No Phone number found", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Paired with onResume, so events posted between onStop and the next onResume are not
        // delivered here.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

    }

    /**
     * Non-null only from showBottomSheetDialog until the sheet's dismiss listener clears it;
     * onReceived uses this to tell whether a sheet is showing.
     */
    private BottomSheetDialog mBottomSheetDialog;

    private void showBottomSheetDialog(ArrayList<String> phone) {
        // The size check is repeated here so a direct call with an empty list also gets the toast.
        if (phone.size() > 0) {
            mBottomSheetDialog = new BottomSheetDialog(this);
            View sheetView = getLayoutInflater().inflate(R.layout.phone_layout, null);
            RecyclerView recycler_phone = sheetView.findViewById(R.id.recycler_phone);
            recycler_phone.setHasFixedSize(true);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(FamilyDetails.this);
            recycler_phone.setLayoutManager(linearLayoutManager);
            PhoneAdapter phoneAdapter = new PhoneAdapter(context, phone);
            recycler_phone.setAdapter(phoneAdapter);
            mBottomSheetDialog.setContentView(sheetView);
            mBottomSheetDialog.show();

            // Remove dialog reference when dialog dismiss.
            mBottomSheetDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    mBottomSheetDialog = null;
                }
            });
        } else
            Toast.makeText(context, "No Phone number found", Toast.LENGTH_SHORT).show();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.family_details_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Both handled items return true; any other item, such as the toolbar's home button, goes
        // to the superclass.
        if (item.getItemId() == R.id.action_add_contact) {
            Add_Contact();
            return true;
        } else if (item.getItemId() == R.id.action_share) {
            onShareClick();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Prefills the contacts insert screen from the displayed text, so the name, mobile and email
     * may carry the spouse's line after a newline. It stops with a toast only when both mobile and
     * telephone are empty; a mobile view holding only the spouse merge's newline counts as empty.
     */
    public void Add_Contact() {
        if (mobile1Tv.getText().toString().trim().equals("") && telephoneTv.getText().toString().equals("")) {
            Toast.makeText(context, "No phone number found", Toast.LENGTH_SHORT).show();
        } else {
            Intent i = new Intent(Intent.ACTION_INSERT);
            i.setType(ContactsContract.Contacts.CONTENT_TYPE);
            i.putExtra(ContactsContract.Intents.Insert.NAME, nameTv.getText().toString());
            i.putExtra(ContactsContract.Intents.Insert.PHONE, mobile1Tv.getText().toString());
            i.putExtra(ContactsContract.Intents.Insert.SECONDARY_PHONE, telephoneTv.getText().toString());
            i.putExtra(ContactsContract.Intents.Insert.EMAIL, email1Tv.getText().toString());
            startActivity(i);
        }
    }

    /**
     * Builds a chooser limited to the installed apps that accept plain text and whose package
     * names contain one of the five names listed. If no app accepts plain text, or none matches,
     * nothing is shown and only a log line is written.
     */
    public void onShareClick() {
        List<Intent> targetedShareIntents = new ArrayList<>();
        Intent share = new Intent();
        share.setAction(Intent.ACTION_SEND);
        share.setType("text/plain");
        List<ResolveInfo> resInfo = getPackageManager().queryIntentActivities(share, 0);

        if (!resInfo.isEmpty()) {
            for (ResolveInfo info : resInfo) {
                String packageNames = info.activityInfo.packageName;
                Log.i("Package Name", packageNames);
                // contains() is used, so any package whose name includes one of these strings also
                // matches.
                if (packageNames.contains("com.twitter.android") || packageNames.contains("com.facebook.katana")
                        || packageNames.contains("com.whatsapp") || packageNames.contains("com.facebook.orca")
                        || packageNames.contains("com.viber.voip")) {
                    Intent targeted1 = new Intent();
                    targeted1.setComponent(new ComponentName(packageNames, info.activityInfo.name));
                    targeted1.setAction(Intent.ACTION_SEND);
                    targeted1.setType("text/plain");
                    // The values carry the spouse merge, e.g. a merged name gives "Name:A\nB"
                    // before "\nMobile:".
                    targeted1.putExtra(Intent.EXTRA_TEXT, "Name:" + nameTv.getText().toString()
                            + "\nMobile:" + mobile1Tv.getText().toString() + "\nLandline:" + telephoneTv.getText().toString());
                    targeted1.setPackage(packageNames);
                    targetedShareIntents.add(targeted1);

                }
            }
            if (!targetedShareIntents.isEmpty()) {
                System.out.println("Have Intent");
                // The first match becomes the chooser's main intent and is removed from the list
                // so it is not offered twice among the extra initial intents.
                Intent chooserIntent = Intent.createChooser(targetedShareIntents.remove(0), "Choose app to share");
                chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, targetedShareIntents.toArray(new Parcelable[]{}));
                intent.putExtra(Intent.EXTRA_TEXT, "Name:" + nameTv.getText().toString() + "\nMobile:" + mobile1Tv.getText().toString() + "\nLandline:" + telephoneTv.getText().toString());
                startActivity(chooserIntent);
            } else {
                System.out.println("Do not Have Intent");
            }
        }
    }

    /**
     * One handler for the four clickable views; the binding class routes each of their clicks
     * here.
     */
    @OnClick({R.id.mem_map, R.id.mobile1_bt, R.id.mobile1_call, R.id.telephone_call})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mem_map:
                // "geo:0,0" with a q= parameter asks the maps app to search for the address text
                // rather than centre on coordinates. The text is encoded, so a '#' or '&' in it
                // stays part of the address.
                Uri gmmIntentUri = Uri.parse("geo:0,0?q=" + Uri.encode(addressTv.getText().toString()));
                Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
                // Sent only to this one maps package, not to any app that handles geo URIs.
                mapIntent.setPackage("com.google.android.apps.maps");
                startActivity(mapIntent);
                break;
            case R.id.mobile1_bt:
                // Splitting on "\r?\n" separates the member's and spouse's numbers that the spouse
                // merge joined with a newline. An empty number (the member's, when only the spouse
                // has one) is left out.
                String[] split1 = mobile1Tv.getText().toString().split("\\r?\\n");
                // Arrays.asList returns a fixed-size list, so it is copied into an ArrayList
                // before removeAll can drop the empty entries.
                ArrayList<String> list1 = new ArrayList<>(Arrays.asList(split1));
                list1.removeAll(Collections.singleton(""));
                if (list1.size() != 0) {
                    DynamicProgressDialog1 dynamicProgressDialog1 = new DynamicProgressDialog1(context, true, list1, null);
                    dynamicProgressDialog1.show();
                } else
                    Toast.makeText(context, "No Phone number Found", Toast.LENGTH_SHORT).show();
                break;
            case R.id.mobile1_call:
                // Same splitting and empty-entry removal as the mobile1_bt case; only the dialog
                // class differs.
                String[] split = mobile1Tv.getText().toString().split("\\r?\\n");
                ArrayList<String> list = new ArrayList<>(Arrays.asList(split));
                list.removeAll(Collections.singleton(""));
                if (list.size() != 0) {
                    DynamicProgressDialog dynamicProgressDialog = new DynamicProgressDialog(context, true, list, null);
                    dynamicProgressDialog.show();
                } else
                    Toast.makeText(context, "No Phone number Found", Toast.LENGTH_SHORT).show();
                break;
            case R.id.telephone_call:
                // The telephone text is never merged with the spouse's, so it holds at most the
                // member's single number and is passed as it stands.
                Util.call(context, telephoneTv.getText().toString());
                break;
        }
    }

}
