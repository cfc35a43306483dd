// Stand-in for XRichText (not served by any registry): a vertical list of text and image blocks whose content is simple HTML.
package com.sendtion.xrichtext;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.squareup.picasso.Picasso;

import java.io.File;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Text blocks become {@code <p>..</p>} (escaped, line breaks as {@code <br/>}), image blocks
 * {@code <img src="url"/>} with the uploaded URL; showContent reads that form back.
 */
public class RichTextEditor extends LinearLayout {
    private static final Pattern IMG = Pattern.compile("<img[^>]*?src\\s*=\\s*[\"']([^\"']*)[\"'][^>]*>",
            Pattern.CASE_INSENSITIVE);
    private static final Pattern PARAGRAPH = Pattern.compile("<p>(.*?)</p>", Pattern.DOTALL);

    private String hint;
    private EditText lastFocusEdit;

    public RichTextEditor(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public RichTextEditor(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /** The hint of the first text block, from the next initEditor or showContent on. */
    public void setHint(String hint) {
        this.hint = hint;
    }

    /** Empties the editor down to one text block. */
    public void initEditor() {
        removeAllViews();
        lastFocusEdit = addEdit(0, "");
    }

    /**
     * Inserts an image at the cursor of the last focused text block: the text after the cursor
     * moves into a new block below the image. localPath is shown, url is what getContent writes.
     */
    public void insertImage(String localPath, String url) {
        EditText edit = lastFocusEdit != null && indexOfChild(lastFocusEdit) >= 0 ? lastFocusEdit : lastEdit();
        if (edit == null) {
            edit = addEdit(getChildCount(), "");
        }
        String text = edit.getText().toString();
        int cursor = edit.getSelectionStart();
        if (cursor < 0 || cursor > text.length()) {
            cursor = text.length();
        }
        edit.setText(text.substring(0, cursor));
        int index = indexOfChild(edit);
        addImage(index + 1, localPath, url);
        EditText next = addEdit(index + 2, text.substring(cursor));
        next.requestFocus();
        lastFocusEdit = next;
    }

    /** The blocks as HTML; "" when there is no text and no image. */
    public String getContent() {
        StringBuilder html = new StringBuilder();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof EditText) {
                String text = ((EditText) child).getText().toString();
                if (text.trim().length() > 0) {
                    html.append("<p>").append(TextUtils.htmlEncode(text).replace("\n", "<br/>")).append("</p>");
                }
            } else if (child instanceof ImageView && child.getTag() != null) {
                html.append("<img src=\"").append(TextUtils.htmlEncode((String) child.getTag())).append("\"/>");
            }
        }
        return html.toString();
    }

    /** Replaces the blocks with those of html (as getContent writes it), ending with a text block. */
    public void showContent(String html) {
        removeAllViews();
        if (html != null) {
            Matcher matcher = IMG.matcher(html);
            int start = 0;
            while (matcher.find()) {
                addText(html.substring(start, matcher.start()));
                String url = decode(matcher.group(1));
                addImage(getChildCount(), url, url);
                start = matcher.end();
            }
            addText(html.substring(start));
        }
        if (getChildCount() == 0 || !(getChildAt(getChildCount() - 1) instanceof EditText)) {
            addEdit(getChildCount(), "");
        }
        lastFocusEdit = lastEdit();
    }

    /** Each <p> block becomes a text block; other markup is read as plain HTML text. */
    private void addText(String htmlPart) {
        Matcher matcher = PARAGRAPH.matcher(htmlPart);
        boolean paragraphs = false;
        while (matcher.find()) {
            paragraphs = true;
            addEdit(getChildCount(), decode(matcher.group(1).replace("<br/>", "\n")));
        }
        if (!paragraphs) {
            String text = Html.fromHtml(htmlPart).toString().trim();
            if (text.length() > 0) {
                addEdit(getChildCount(), text);
            }
        }
    }

    /** Undoes TextUtils.htmlEncode. */
    private static String decode(String text) {
        return text.replace("&lt;", "<").replace("&gt;", ">").replace("&quot;", "\"")
                .replace("&#39;", "'").replace("&amp;", "&");
    }

    private EditText lastEdit() {
        for (int i = getChildCount() - 1; i >= 0; i--) {
            if (getChildAt(i) instanceof EditText) {
                return (EditText) getChildAt(i);
            }
        }
        return null;
    }

    private EditText addEdit(int index, String text) {
        EditText edit = new EditText(getContext());
        edit.setBackground(null);
        edit.setGravity(Gravity.TOP | Gravity.START);
        edit.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        edit.setText(text);
        if (index == 0) {
            edit.setHint(hint);
        }
        edit.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                lastFocusEdit = (EditText) v;
            }
        });
        addView(edit, index, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return edit;
    }

    /** source is a local file path or a URL. */
    private void addImage(int index, String source, String url) {
        ImageView image = new ImageView(getContext());
        image.setAdjustViewBounds(true);
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        image.setTag(url);
        addView(image, index, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        if (TextUtils.isEmpty(source)) {
            return;
        }
        if (source.startsWith("/")) {
            Picasso.with(getContext()).load(new File(source)).into(image);
        } else {
            Picasso.with(getContext()).load(source).into(image);
        }
    }
}
