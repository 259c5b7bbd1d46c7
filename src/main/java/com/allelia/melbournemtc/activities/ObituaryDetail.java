package com.allelia.melbournemtc.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.allelia.melbournemtc.R;
import com.allelia.melbournemtc.util.BaseActivity;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

/**
 * One obituary: the name as title, the description, and the photo from "url", shimmering until it
 * has loaded.
 */
public class ObituaryDetail extends BaseActivity {

    @BindView(R.id.achans_message_content)
    AppCompatTextView achansMessageContent;
    @BindView(R.id.achen_msg_detail)
    RelativeLayout achenMsgDetail;
    @BindView(R.id.obituary_img)
    AppCompatImageView obituaryImg;
    @BindView(R.id.shimmer_view_container)
    ShimmerFrameLayout shimmerViewContainer;

    @Override
    protected int getLayoutResource() {
        return R.layout.obituary_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        setToolBar(intent.getStringExtra("title"));
        achansMessageContent.setText(Html.fromHtml(intent.getStringExtra("msg_content")));
        String url = intent.getStringExtra("url");
        shimmerViewContainer.startShimmer();
        // An empty address has no photo to wait for.
        if (url == null || url.equals("")) {
            shimmerViewContainer.stopShimmer();
        } else {
            Picasso.get().load(url).into(obituaryImg, new Callback() {
                @Override
                public void onSuccess() {
                    shimmerViewContainer.stopShimmer();
                }

                @Override
                public void onError(Exception e) {
                    shimmerViewContainer.stopShimmer();
                }
            });
        }
    }
}
