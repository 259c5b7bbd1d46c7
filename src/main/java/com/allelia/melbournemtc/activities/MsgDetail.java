package com.allelia.melbournemtc.activities;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MenuItem;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.allelia.melbournemtc.R;
import com.allelia.melbournemtc.util.BaseActivity;

public class MsgDetail extends BaseActivity {

    @BindView(R.id.achans_message_content)
    WebView achansMessageContent;
    @BindView(R.id.achen_msg_detail)
    RelativeLayout achenMsgDetail;

    private Intent intent;
    private String title;
    private String msgcontent;


    @Override
    protected int getLayoutResource() {
        return R.layout.achen_msg_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);


        intent = getIntent();
        msgcontent = intent.getStringExtra("msg_content");
        title = intent.getStringExtra("title");

        setToolBar(title);

        // Color.TRANSPARENT is a fully transparent colour, so the layout behind shows through the page.
        achansMessageContent.setBackgroundColor(Color.TRANSPARENT);
        // The javascript: URL below sets the margin, and runs only with JavaScript on.
        achansMessageContent.getSettings().setJavaScriptEnabled(true);
        // msgcontent is HTML from the "msg_content" extra, loaded as UTF-8. loadData would read a
        // '#' or '%' in it as URL encoding.
        achansMessageContent.loadDataWithBaseURL(null, msgcontent, "text/html", "UTF-8", null);
        achansMessageContent.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {

                // Runs after every page load to set the body margin. The trailing "void 0" stops
                // the javascript: URL from replacing the page with its result.
                achansMessageContent.loadUrl("javascript:document.body.style.margin=\"8%\"; void 0");

            }
        });


    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {

            // Up navigation acts as Back, then the call falls through to super.
            case android.R.id.home: {

                onBackPressed();

            }
        }


        return super.onOptionsItemSelected(item);
    }
}
