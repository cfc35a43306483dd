/*
 * Shows a dialog with a remote image and a close button, built from a Popup's image URL, link URL
 * and title. Glide loads the image, which then becomes the image view's background; the view is
 * resized in a posted task and the optional ImageReadyCallback fires. Tapping the image opens the
 * link, as an ACTION_VIEW intent for market: links or in HtmlActivity otherwise, and then closes
 * the dialog.
 */
package com.zalvodex.acuramanager.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalvodex.acuraapisdk.entity.Popup;
import com.zalvodex.acuramanager.R;
import com.zalvodex.acuramanager.page.home.HtmlActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.ViewTarget;

public class PopupDialog extends Dialog {

    public Context context;
    public String imageUrl;
    public String linkUrl;
    public String title;
    public ImageReadyCallback callback;

    public PopupDialog(@NonNull Context context, Popup popup) {
        super(context, R.style.MyDialogStyle);
        this.context = context;
        View view = View.inflate(context, R.layout.prompt_page, null);
        getWindow().setContentView(view);
        // Binding must come before the Glide request below, because that request targets
        // image_url, which ButterKnife fills in here.
        ButterKnife.bind(this, view);
        imageUrl = popup.getImageUrl();
        linkUrl = popup.getLinkUrl();
        title = popup.getTitle();
        Glide.with(context).load(imageUrl).into(new ViewTarget<ImageView, GlideDrawable>(image_url) {
            @Override
            public void onResourceReady(GlideDrawable resource, GlideAnimation transition) {
                Drawable drawable = resource.getCurrent();
                // The resize is posted to run later on the UI thread, so it reads the view's width
                // and height after the view has had a chance to be laid out.
                image_url.post(new Runnable() {
                    @Override
                    public void run() {
                        ViewGroup.LayoutParams layoutParams = image_url.getLayoutParams();
                        int imageWidth = drawable.getIntrinsicWidth();
                        int viewWidth = image_url.getWidth();
                        // The view height is scaled by view width over image width. For example, a
                        // 600 px wide view, a 300 px wide image and a 400 px high view give a
                        // ratio of 2.0 and a new height of 800.
                        float ratio = 1.0f * viewWidth / imageWidth;
                        int viewHeight = image_url.getHeight();
                        float scaledHeight = viewHeight * ratio;
                        layoutParams.height = (int) scaledHeight;
                        image_url.setLayoutParams(layoutParams);
                    }
                });
                image_url.setBackground(drawable);
                if (callback != null) {
                    callback.onReady();
                }
            }
        });
    }

    public void setCallback(ImageReadyCallback callback) {
        this.callback = callback;
    }

    @BindView(R.id.notes_close)
    public ImageView notes_close;
    @BindView(R.id.image_url)
    public ImageView image_url;

    @OnClick({R.id.notes_close})
    public void closeActivity() {
        dismiss();
    }

    @OnClick({R.id.image_url})
    public void turnDetailPage() {
        // A null or empty link makes the tap do nothing and leaves the dialog open.
        if (linkUrl != null && !"".equals(linkUrl)) {
            if (linkUrl.startsWith("market:")) {
                Uri uri = Uri.parse(linkUrl);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                // NEW_TASK is added because the dialog's Context need not be an Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            } else {
                HtmlActivity.startPage(context, title, linkUrl);
            }
            dismiss();
        }
    }

    public interface ImageReadyCallback {
        void onReady();
    }
}
