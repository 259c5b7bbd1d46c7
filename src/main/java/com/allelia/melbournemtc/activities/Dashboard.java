package com.allelia.melbournemtc.activities;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.location.Location;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.DeviceUtils;
import com.google.android.material.navigation.NavigationView;
import com.allelia.melbournemtc.R;
import com.allelia.melbournemtc.custom.SquareLayout;
import com.allelia.melbournemtc.database.Database;
import com.allelia.melbournemtc.model.RequestData;
import com.allelia.melbournemtc.model.flashnews.FlashNewsResponse;
import com.allelia.melbournemtc.model.flashnews.Flashnews;
import com.allelia.melbournemtc.model.imdoothan.IMDoothanResponse;
import com.allelia.melbournemtc.model.imdoothan.Immanueldoothan;
import com.allelia.melbournemtc.util.BaseActivity;
import com.allelia.melbournemtc.util.CommonUtil;
import com.allelia.melbournemtc.util.RestManager;
import com.allelia.melbournemtc.util.SharedPrefsUtils;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Home screen: the user's card, the flash news, the tiles and the drawer that open every screen.
 */
public class Dashboard extends BaseActivity implements View.OnClickListener, NavigationView.OnNavigationItemSelectedListener {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.nav_view)
    NavigationView navView;
    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;
    @BindView(R.id.flash_news)
    TextView flashNews;
    @BindView(R.id.profile_image)
    CircleImageView profileImage;
    @BindView(R.id.upload_profile)
    ImageView uploadProfile;
    @BindView(R.id.username)
    AppCompatTextView username;
    @BindView(R.id.usermobile)
    AppCompatTextView usermobile;
    @BindView(R.id.pg_name)
    AppCompatTextView pgName;
    @BindView(R.id.app_version)
    AppCompatTextView appVersion;
    @BindView(R.id.company_logo)
    RelativeLayout companyLogo;
    @BindView(R.id.menu1)
    SquareLayout menu1;
    @BindView(R.id.menu2)
    SquareLayout menu2;
    @BindView(R.id.menu3)
    SquareLayout menu3;
    @BindView(R.id.menu4)
    SquareLayout menu4;
    @BindView(R.id.menu5)
    SquareLayout menu5;
    @BindView(R.id.menu6)
    SquareLayout menu6;
    @BindView(R.id.menu7)
    SquareLayout menu7;
    @BindView(R.id.menu8)
    SquareLayout menu8;
    @BindView(R.id.menu9)
    SquareLayout menu9;
    @BindView(R.id.menus)
    LinearLayout menus;

    @Override
    protected int getLayoutResource() {
        return R.layout.dashboard;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar, R.string.app_name, R.string.app_name);
        drawerLayout.addDrawerListener(toggle);
        toggle.syncState();
        navView.setNavigationItemSelectedListener(this);
        for (SquareLayout tile : new SquareLayout[]{menu1, menu2, menu3, menu4, menu5, menu6, menu7, menu8, menu9}) {
            tile.setOnClickListener(this);
        }

        username.setText(SharedPrefsUtils.getUsername(context));
        usermobile.setText(SharedPrefsUtils.getUserphone(context));
        pgName.setText(SharedPrefsUtils.getPrayerGroup(context));
        if (!SharedPrefsUtils.getProfile_pic(context).equals("")) {
            Picasso.get().load(SharedPrefsUtils.getProfile_pic(context)).placeholder(R.mipmap.ic_launcher).into(profileImage);
        }
        try {
            appVersion.setText("Version " + getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // Notifications need the user's consent from Android 13.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && ActivityCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.POST_NOTIFICATIONS}, 2);
        }

        fetchPublications();
    }

    /**
     * The sync that Login and Splash start stores the flash news server date after Dashboard has
     * opened, so the check runs again each time Dashboard comes back.
     */
    @Override
    protected void onResume() {
        super.onResume();
        fetchFlashNews();
    }

    /**
     * Flash news is fetched only when the server date that AutoUpdate stored differs from the
     * stored flash news date; the stored rows are shown either way.
     */
    private void fetchFlashNews() {
        if (SharedPrefsUtils.get_flashnews_server(context).equals(SharedPrefsUtils.get_flashnews_date(context))) {
            showFlashNews();
            return;
        }
        RequestData req = new RequestData("android", DeviceUtils.getUniqueDeviceId(), CommonUtil.generateKey(context),
                SharedPrefsUtils.get_flashnews_date(context));
        RestManager.FlashNews(context, req).enqueue(new Callback<FlashNewsResponse>() {
            @Override
            public void onResponse(@NonNull Call<FlashNewsResponse> call, @NonNull Response<FlashNewsResponse> response) {
                FlashNewsResponse body = response.body();
                if (body != null && body.getStatus() == 1 && body.getFlashnews() != null) {
                    Database db = new Database(context);
                    db.openToWrite();
                    for (Flashnews news : body.getFlashnews()) {
                        // del_status "1" removes the row; any other updates it, or inserts it.
                        if ("1".equals(news.getDel_status())) {
                            db.delete_flashnews(news.getId());
                        } else if (db.update_flashnews(news.getId(), news.getNews(), news.getDisplay_status(), news.getLast_modified()) == 0) {
                            db.insert_flashnews(news.getId(), news.getNews(), news.getDisplay_status(), news.getLast_modified());
                        }
                    }
                    db.close();
                    SharedPrefsUtils.set_flashnews_date(context, body.getModified_date());
                }
                showFlashNews();
            }

            @Override
            public void onFailure(@NonNull Call<FlashNewsResponse> call, @NonNull Throwable t) {
                showFlashNews();
            }
        });
    }

    private void showFlashNews() {
        Database db = new Database(context);
        db.openToRead();
        Cursor cursor = db.get_flashnews();
        StringBuilder text = new StringBuilder();
        while (cursor.moveToNext()) {
            if (text.length() > 0) text.append("     ");
            text.append(cursor.getString(cursor.getColumnIndex(Database.FLASH_CONTENT)));
        }
        cursor.close();
        db.close();
        flashNews.setText(text);
        // A single-line TextView scrolls its marquee only while selected.
        flashNews.setSelected(true);
    }

    /**
     * Publications changed since the stored date are written to the table that IMDoothan lists.
     */
    private void fetchPublications() {
        RequestData req = new RequestData("android", DeviceUtils.getUniqueDeviceId(), CommonUtil.generateKey(context),
                SharedPrefsUtils.get_imdoothan_date(context));
        RestManager.IMDoothan(context, req).enqueue(new Callback<IMDoothanResponse>() {
            @Override
            public void onResponse(@NonNull Call<IMDoothanResponse> call, @NonNull Response<IMDoothanResponse> response) {
                IMDoothanResponse body = response.body();
                if (body == null || body.getStatus() != 1 || body.getImmanueldoothan() == null) return;
                Database db = new Database(context);
                db.openToWrite();
                for (Immanueldoothan item : body.getImmanueldoothan()) {
                    if ("1".equals(item.getDel_status())) {
                        db.delete_imdoothan(item.getId());
                    } else {
                        // The date is dd/MM/yyyy, as for news.
                        String date = item.getDate();
                        String timeStamp = String.valueOf(CommonUtil.getTimeStamp(Integer.parseInt(date.substring(6, 10)),
                                Integer.parseInt(date.substring(3, 5)), Integer.parseInt(date.substring(0, 2)), 12, 1));
                        if (db.update_imdoothan(item.getId(), date, item.getTitle(), item.getUrl(), item.getLast_modified(), timeStamp) == 0) {
                            db.insert_imdoothan(item.getId(), date, item.getTitle(), item.getUrl(), item.getLast_modified(), timeStamp);
                        }
                    }
                }
                db.close();
                SharedPrefsUtils.set_imdoothan_date(context, body.getModified_date());
            }

            @Override
            public void onFailure(@NonNull Call<IMDoothanResponse> call, @NonNull Throwable t) {
                t.printStackTrace();
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.menu1: open(Directory.class); break;
            case R.id.menu2: open(PrayerMeeting.class); break;
            case R.id.menu3: open(NewsEvents.class); break;
            case R.id.menu4: open(DailyDevotion.class); break;
            case R.id.menu5: open(AboutChurch.class); break;
            case R.id.menu6: open(ParishOrganisation.class); break;
            case R.id.menu7: open(IMDoothan.class); break;
            case R.id.menu8: open(Obituary.class); break;
            case R.id.menu9: open(SpecialOccasions.class); break;
            default: break;
        }
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        drawerLayout.closeDrawer(GravityCompat.START);
        switch (item.getItemId()) {
            case R.id.nav_directory: open(Directory.class); break;
            case R.id.nav_prayer_meeting: open(PrayerMeeting.class); break;
            case R.id.nav_news_events: open(NewsEvents.class); break;
            case R.id.nav_obituary: open(Obituary.class); break;
            case R.id.nav_about_church: open(AboutChurch.class); break;
            case R.id.nav_parish: open(ParishOrganisation.class); break;
            case R.id.nav_committee: open(CommitteeMembers.class); break;
            case R.id.nav_daily_devotion: open(DailyDevotion.class); break;
            case R.id.nav_publications: open(IMDoothan.class); break;
            case R.id.nav_special_occasions: open(SpecialOccasions.class); break;
            case R.id.nav_member_location: openMemberLocation(); break;
            case R.id.nav_ex_members: open(ExMembers.class); break;
            case R.id.nav_contact_us: open(ContactUs.class); break;
            case R.id.nav_vicar_message: openMessage(Database.VICAR_MESSAGE, item.getTitle()); break;
            case R.id.nav_asst_vicar_message: openMessage(Database.ASSOCIATE_VICAR_MESSAGE, item.getTitle()); break;
            case R.id.nav_secretary_message: openMessage(Database.SECRETARY_MESSAGE, item.getTitle()); break;
            case R.id.nav_vicar_schedule: openMessage(Database.VICAR_SCHEDULE, item.getTitle()); break;
            default: return false;
        }
        return true;
    }

    private void open(Class<?> screen) {
        startActivity(new Intent(this, screen));
    }

    /**
     * Shows one column of the stored messages row in MsgDetail.
     */
    private void openMessage(String column, CharSequence title) {
        Database db = new Database(context);
        db.openToRead();
        Cursor cursor = db.getachenMessage();
        String content = cursor.moveToFirst() ? cursor.getString(cursor.getColumnIndex(column)) : "";
        cursor.close();
        db.close();
        startActivity(new Intent(this, MsgDetail.class).putExtra("title", title.toString()).putExtra("msg_content", content));
    }

    /**
     * Member_Location orders members by distance from the stored latitude and longitude, so the
     * device's last known location is stored first.
     */
    private void openMemberLocation() {
        // A user may grant only the approximate (coarse) location, which the network provider needs.
        boolean fine = ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
        if (!fine && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, 1);
            return;
        }
        LocationManager manager = (LocationManager) getSystemService(LOCATION_SERVICE);
        Location location = fine ? manager.getLastKnownLocation(LocationManager.GPS_PROVIDER) : null;
        if (location == null) {
            location = manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        }
        if (location == null) {
            Toast.makeText(context, "Location not available, turn on location and try again", Toast.LENGTH_SHORT).show();
            return;
        }
        SharedPrefsUtils.setStringLatitudePreference(context, String.valueOf(location.getLatitude()));
        SharedPrefsUtils.setStringLongitudePreference(context, String.valueOf(location.getLongitude()));
        open(Member_Location.class);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1 && (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED
                || grantResults.length > 1 && grantResults[1] == PackageManager.PERMISSION_GRANTED)) {
            openMemberLocation();
        }
    }

    @Override
    public void onBackPressed() {
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }
}
