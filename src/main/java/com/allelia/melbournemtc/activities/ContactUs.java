/*
 * Sends the user's typed message, together with the stored username, to the admin. Tapping submit
 * with an empty message only shows a toast. Otherwise a progress dialog is shown and a
 * ContactRequest is posted through RestManager, and the dialog is hidden when the call returns or
 * fails. The screen closes only when the response body reports status "1".
 */
package com.allelia.melbournemtc.activities;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.allelia.melbournemtc.R;
import com.allelia.melbournemtc.model.ContactRequest;
import com.allelia.melbournemtc.util.BaseActivity;
import com.allelia.melbournemtc.util.CommonUtil;
import com.allelia.melbournemtc.util.RestManager;
import com.allelia.melbournemtc.util.SharedPrefsUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ContactUs extends BaseActivity {

    @BindView(R.id.message)
    AppCompatEditText message;

    @Override
    protected int getLayoutResource() {
        return R.layout.contact;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        setToolBar("Contact Us");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // With no break, the home case goes on to the superclass call after onBackPressed.
        switch (item.getItemId()) {
            // Respond to the action bar's Up/Home button
            case android.R.id.home:
                onBackPressed();
        }
        return super.onOptionsItemSelected(item);

    }



    @OnClick({ R.id.submit_bt})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.submit_bt:
                if(message.getText().toString().equals(""))
                    Toast.makeText(context, "Enter Message", Toast.LENGTH_SHORT).show();
                else {
                    ShowDialog(true);
                    // Request fields are the stored username, the fixed recipient "Admin", the
                    // message text and a key from CommonUtil.generateKey.
                    ContactRequest request = new ContactRequest(SharedPrefsUtils.getUsername(context), "Admin",message.getText().toString(), CommonUtil.generateKey(context));
                    Call<JsonObject> call = RestManager.Contact(context, request);
                    // enqueue runs the call asynchronously, so the callbacks below arrive after
                    // this method has returned.
                    call.enqueue(new Callback<JsonObject>() {
                        @Override
                        public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                            ShowDialog(false);
                            // With any other status, or a null body, the dialog is hidden but the
                            // screen stays open and no message is shown.
                            if (response.body() != null && response.body().get("status").getAsString().equals("1")) {
                                Toast.makeText(context, "Message Sent Successfully", Toast.LENGTH_SHORT).show();
                                finish();
                            }
                        }

                        @Override
                        public void onFailure(Call<JsonObject> call, Throwable t) {
                            ShowDialog(false);
                            // The text stays for another try.
                            t.printStackTrace();
                            Toast.makeText(context, "No Response,Check internet connection", Toast.LENGTH_SHORT).show();
                        }
                    });
                }
                break;
        }
    }
}
