/*
 * Runs the sign-in screen. A button click validates the mobile number, password and terms
 * checkbox, then sends a login request. The result comes back to this same activity through the
 * Retrofit Callback methods. A status of "1" stores the returned user fields in SharedPrefsUtils,
 * starts the AutoUpdate service and replaces the task with Dashboard; any other status shows the
 * server's message in a dialog. ShowDialog(true) is raised after the request is queued and lowered
 * in both onResponse and onFailure.
 */
package com.allelia.melbournemtc.activities;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.DeviceUtils;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.allelia.melbournemtc.R;
import com.allelia.melbournemtc.app.App;
import com.allelia.melbournemtc.model.login.LoginData;
import com.allelia.melbournemtc.model.login.LoginRequestData;
import com.allelia.melbournemtc.service.AutoUpdate;
import com.allelia.melbournemtc.util.BaseActivity;
import com.allelia.melbournemtc.util.CommonUtil;
import com.allelia.melbournemtc.util.RestManager;
import com.allelia.melbournemtc.util.SharedPrefsUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Login extends BaseActivity implements Callback<LoginData>, View.OnClickListener {


    /**
     * The bound fields are package-visible because Login_ViewBinding assigns them directly; they
     * stay null until ButterKnife.bind runs in onCreate.
     */
    @BindView(R.id.login_mobile)
    AppCompatEditText loginMobile;
    @BindView(R.id.login_bt)
    AppCompatButton loginBt;
    @BindView(R.id.login_pass)
    AppCompatEditText loginPass;
    @BindView(R.id.accept_terms)
    AppCompatCheckBox acceptTerms;
    @BindView(R.id.terms)
    AppCompatTextView terms;
    private String mobile_number;

    private Tracker mTracker;

    @Override
    protected int getLayoutResource() {
        return R.layout.login;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // bind must run before init, which sets listeners on loginBt and terms and would otherwise
        // hit null fields.
        ButterKnife.bind(this);
        init();

        App application = (App) getApplication();
        // The screen name is set on the tracker before the hits are sent, so both the screen view
        // and the "Activity"/"Login" event carry "Login".
        mTracker = application.getDefaultTracker();
        mTracker.setScreenName("Login");
        mTracker.send(new HitBuilders.ScreenViewBuilder().build());

        mTracker.send(new HitBuilders.EventBuilder().setCategory("Activity")
                .setAction("Login")
                .build());

        // underline the terms link
        terms.setPaintFlags(terms.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    private void init() {
        loginBt.setOnClickListener(this);
        terms.setOnClickListener(this);
    }

    @Override
    public void onResponse(@NonNull Call<LoginData> call, @NonNull Response<LoginData> response) {
        // The progress dialog is hidden first so it closes whatever the outcome, including an
        // exception thrown below.
        ShowDialog(false);

        try {
            // Retrofit gives a null body for an HTTP error status, so that case throws here and
            // ends in the catch, which shows the exception as a toast.
            if (response.body().getStatus().equals("1")) {

                SharedPrefsUtils.setLogin(this, true);
                SharedPrefsUtils.setUser_id(context, response.body().getData().getId());
                SharedPrefsUtils.setUserHead_id(context, response.body().getData().getHeadid());
                SharedPrefsUtils.setUsername(context, response.body().getData().getName());
                SharedPrefsUtils.setUserphone(context, response.body().getData().getPhone());
                SharedPrefsUtils.setPrayerGroup(context, response.body().getData().getPrayer_group_name());
                SharedPrefsUtils.setPrayerGroupId(context, response.body().getData().getPrayer_group());
                SharedPrefsUtils.setProfile_pic(context, response.body().getData().getProfile_pic());
                SharedPrefsUtils.setFamily_pic(context, response.body().getData().getFamily_photo());

                startService(new Intent(getBaseContext(), AutoUpdate.class));


                Intent i = new Intent(this, Dashboard.class);
                // CLEAR_TASK together with NEW_TASK removes every activity in the current task, so
                // Back from Dashboard cannot return to this screen; finish() ends this instance as
                // well.
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(i);
                finish();
            } else {

                AlertDialog.Builder alert = new AlertDialog.Builder(this);
                alert.setTitle("Alert");
                alert.setMessage(response.body().getMsg());
                // The listener does nothing; the positive button dismisses the dialog on its own.
                alert.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {

                    }
                });
                alert.create().show();

            }

        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(context, "Exception" + e, Toast.LENGTH_SHORT).show();

        }

    }

    @Override
    public void onFailure(@NonNull Call<LoginData> call, @NonNull Throwable t) {
        // Retrofit calls this when no usable HTTP response arrives, such as on a network error;
        // the progress dialog is hidden as in onResponse.
        ShowDialog(false);
        Toast.makeText(context, "No Response,Check internet connection", Toast.LENGTH_SHORT).show();

    }


    /**
     * Checks run in a fixed order and stop at the first failure with one toast: empty number,
     * length outside 8 to 13 characters, empty password, unchecked terms, then no network. Only
     * when all pass is the request sent. For example, "0412345678" has 10 characters and passes,
     * while "1234567" has 7 and fails.
     */
    private void Authentication() {

        mobile_number = loginMobile.getText().toString();

        if (mobile_number.equals("")) {

            Toast.makeText(this, "Mobile number should not be empty", Toast.LENGTH_SHORT).show();

        } else if (mobile_number.length() < 8 || mobile_number.length() > 13) {
            Toast.makeText(this, "Enter a Valid Mobile Number", Toast.LENGTH_SHORT).show();
        } else if (loginPass.getText().toString().equals("")) {
            Toast.makeText(this, "Password should not be empty", Toast.LENGTH_SHORT).show();
        } else if (!acceptTerms.isChecked()) {
            Toast.makeText(this, "Please accept the terms & conditions.", Toast.LENGTH_SHORT).show();
            Intent disclaimer = new Intent(this, Disclaimer.class);
            startActivity(disclaimer);

        } else if (CommonUtil.isNetworkAvailable(this)) {
            // The request carries "android", the device id, CommonUtil.generateKey, the mobile
            // number, the stored FCM token and the password, in the order LoginRequestData's
            // constructor takes them.
            LoginRequestData loginRequestData = new LoginRequestData("android", DeviceUtils.getUniqueDeviceId(), CommonUtil.generateKey(this), loginMobile.getText().toString(), SharedPrefsUtils.getFcm(context), loginPass.getText().toString());

            // enqueue returns at once and delivers the result on the main thread, so the dialog
            // shown next is already up when onResponse or onFailure hides it.
            RestManager.Loginrequest(context, loginRequestData).enqueue(this);
            ShowDialog(true);
        } else {
            Toast.makeText(this, "No internet connection", Toast.LENGTH_SHORT).show();
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.login_bt:
                Authentication();
                break;
            case R.id.terms:
                Intent disclaimer = new Intent(this, Disclaimer.class);

                startActivity(disclaimer);

                break;
            default:
                break;
        }
    }

}
