/*
 * Shows the terms and conditions text that it fetches from the server. onCreate builds a
 * RequestData from the platform name, a device id, a key from CommonUtil.generateKey and a fixed
 * church id, queues the call from RestManager.Disclaimer with the activity as its Retrofit
 * callback, and shows a progress dialog. When the call ends, onResponse or onFailure hides the
 * dialog, then either renders the returned HTML into content or shows a toast.
 */
package com.allelia.melbournemtc.activities;

import android.os.Bundle;
import android.text.Html;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.DeviceUtils;
import com.google.gson.JsonObject;
import com.allelia.melbournemtc.R;
import com.allelia.melbournemtc.model.RequestData;
import com.allelia.melbournemtc.util.BaseActivity;
import com.allelia.melbournemtc.util.CommonUtil;
import com.allelia.melbournemtc.util.RestManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Disclaimer extends BaseActivity implements Callback<JsonObject> {

    /**
     * Set by ButterKnife.bind in onCreate; it is only written to later, from onResponse.
     */
    @BindView(R.id.content)
    AppCompatTextView content;

    @Override
    protected int getLayoutResource() {
        return R.layout.disclaimer;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding happens before the request is queued, so content is already set when onResponse
        // runs.
        ButterKnife.bind(this);
        setToolBar("Terms & Conditions");

        String deviceID = DeviceUtils.getUniqueDeviceId();
        String dateTime = CommonUtil.generateKey(this);
        String churchID = "31516200";
        RequestData requestData = new RequestData("android", deviceID, dateTime, churchID);
        Call<JsonObject> callLoad = RestManager.Disclaimer(context, requestData);
        // enqueue returns at once; Retrofit calls onResponse or onFailure on the main thread, so
        // the callbacks can change views directly.
        callLoad.enqueue(this);
        // Both callbacks call ShowDialog(false), so the dialog shown here closes whether the call
        // succeeds or fails.
        ShowDialog(true);

    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar's home arrow acts like the back button; the event is still passed to the
        // superclass afterwards.
        if (id == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
        ShowDialog(false);
        // Only status 1 counts as success. The body must then hold a "terms" object with a
        // "term_condition" HTML string. An error status comes without a body.
        if (response.body() != null && response.body().get("status").getAsInt() == 1) {
            JsonObject object = response.body();
            // From here object refers to the nested "terms" object, not to the whole body.
            object = object.get("terms").getAsJsonObject();
            content.setText(Html.fromHtml(object.get("term_condition").getAsString()));
        } else {
            // This toast also covers a body whose status is not 1, not only a missing body.
            Toast.makeText(context, "No response,Please try after some time", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFailure(Call<JsonObject> call, Throwable t) {
        // Reached when the request could not be completed at all, for example when there is no
        // connection.
        ShowDialog(false);
        Toast.makeText(context, "No Response,Check internet connection", Toast.LENGTH_SHORT).show();
    }
}
