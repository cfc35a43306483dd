/*
 * text() parses HTML with Html.fromHtml and records each image source as the ImageGetter is asked
 * for it. It then replaces each URLSpan with a ClickableSpan that asks the callback first, and
 * lays a ClickableSpan over each ImageSpan. The callback field is read at click time, so setting
 * it after text() still affects taps. onImageLoad, though, runs during text(), so it only fires if
 * the callback was set before.
 */
package com.zalvodex.acuramanager.widget.richtext;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.text.style.URLSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * TextView showing simple HTML. Taps on links and images go to the Callback first; a link whose
 * onLinkClick returns false opens as usual.
 */
public class XRichText extends TextView {
    public Callback callback;

    public XRichText(Context context) {
        super(context);
    }

    public XRichText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XRichText callback(Callback callback) {
        this.callback = callback;
        return this;
    }

    /**
     * The three-argument fromHtml without flags is deprecated on newer platform levels, hence the
     * suppression.
     */
    @SuppressWarnings("deprecation")
    public void text(String html) {
        final List<String> images = new ArrayList<>();
        Spanned spanned = Html.fromHtml(html, new Html.ImageGetter() {
            @Override
            public Drawable getDrawable(String source) {
                // The position is the list size before adding: 0 for the first image, 1 for the
                // next, matching its index in images.
                ImageHolder holder = new ImageHolder(source, images.size());
                images.add(source);
                if (callback != null) {
                    callback.onImageLoad(holder);
                }
                // A transparent zero-size drawable takes no room in the text. The ImageHolder
                // given to onImageLoad carries the source and its position.
                Drawable drawable = new ColorDrawable(Color.TRANSPARENT);
                drawable.setBounds(0, 0, 0, 0);
                return drawable;
            }
        }, null);
        SpannableStringBuilder builder = new SpannableStringBuilder(spanned);
        // getSpans returns an array, so removing and adding spans inside the loop does not disturb
        // it. The removed span stays referenced for its default onClick.
        for (final URLSpan span : builder.getSpans(0, builder.length(), URLSpan.class)) {
            int start = builder.getSpanStart(span);
            int end = builder.getSpanEnd(span);
            builder.removeSpan(span);
            builder.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    // The link's default action runs only when there is no callback or onLinkClick
                    // returns false.
                    if (callback == null || !callback.onLinkClick(span.getURL())) {
                        span.onClick(widget);
                    }
                }
            }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // Each image's position is its index in this getSpans array, and that index is used into
        // images on click.
        ImageSpan[] imageSpans = builder.getSpans(0, builder.length(), ImageSpan.class);
        for (int i = 0; i < imageSpans.length; i++) {
            final int position = i;
            // The ImageSpan stays in place; a ClickableSpan is added over the same range.
            builder.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    if (callback != null) {
                        callback.onImageClick(images, position);
                    }
                }
            }, builder.getSpanStart(imageSpans[i]), builder.getSpanEnd(imageSpans[i]), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // ClickableSpan taps reach onClick only with LinkMovementMethod set.
        setMovementMethod(LinkMovementMethod.getInstance());
        setText(builder);
    }

    public interface Callback {
        /** true when the tap was handled */
        boolean onLinkClick(String url);

        void onImageLoad(ImageHolder imageHolder);

        void onImageClick(List<String> imageUrls, int position);
    }

    /** An image of the text: its source and its place among the images. */
    public static class ImageHolder {
        public final String src;
        public final int position;

        public ImageHolder(String src, int position) {
            this.src = src;
            this.position = position;
        }
    }
}
