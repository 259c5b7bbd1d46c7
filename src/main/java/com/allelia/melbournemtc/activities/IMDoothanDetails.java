package com.allelia.melbournemtc.activities;

import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.allelia.melbournemtc.R;
import com.allelia.melbournemtc.util.BaseActivity;

/**
 * Shows the publication PDF at the "pdf_url" extra, titled by the "news_title" extra. A WebView
 * does not render PDF itself, so the document is shown through an online document viewer.
 */
public class IMDoothanDetails extends BaseActivity {

    static final String PDF_VIEWER = "https://docs.google.com/gview?embedded=true&url=";

    @Override
    protected int getLayoutResource() {
        return R.layout.imdoothan_details;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolBar(getIntent().getStringExtra("news_title"));
        WebView pdfView = findViewById(R.id.pdf_view);
        pdfView.getSettings().setJavaScriptEnabled(true);
        pdfView.setWebViewClient(new WebViewClient());
        pdfView.loadUrl(PDF_VIEWER + Uri.encode(getIntent().getStringExtra("pdf_url")));
    }
}
