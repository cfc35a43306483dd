/*
 * Collects text segments and joins them into one Spannable when build is called. Each segment has
 * a dimension resource id, a color resource id and an optional click span. Segments keep the order
 * they were appended in. The resources are looked up through the stored Context only when build
 * runs, so the ids must be valid at that point. build reads the list without clearing it, so a
 * second call produces the same text again, plus any segments appended since.
 */
package app.util;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;

import androidx.annotation.ColorRes;
import androidx.annotation.DimenRes;

import java.util.ArrayList;
import java.util.List;

public class SpannableBuilder
{
    public List<Segment> segments;

    public Context       context;

    public SpannableBuilder(Context context) {
        this.context = context;
        segments = new ArrayList<>();
    }

    public static SpannableBuilder create(Context context)
    {
        return new SpannableBuilder(context);
    }

    public SpannableBuilder append(String text,@DimenRes int sizeRes,@ColorRes int colorRes)
    {
        segments.add(new Segment(text,sizeRes,colorRes));
        return this;
    }

    public SpannableBuilder append(String text,int sizeRes,int colorRes, ClickableSpan span)
    {
        segments.add(new Segment(text,sizeRes,colorRes,span));
        return this;
    }

    public Spannable build()
    {
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        int len = 0;
        for (int i = 0 ; i < segments.size() ; i++)
        {
            Segment segment = segments.get(i);
            String text = segment.getText();
            // Each range runs from the running length to that length plus the segment's length:
            // appending "ab" then "cde" styles 0–2 and 2–5.
            int start = len;
            len += text.length();
            int end = len;
            ssb.append(text);
            AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(getContext().getResources().getDimensionPixelSize(segment.getSizeRes()));
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(getContext().getResources().getColor(segment.getColorRes()));
            // INCLUSIVE_INCLUSIVE lets text typed at either edge of a segment take on its size and
            // color.
            ssb.setSpan(absoluteSizeSpan,start,end, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            ssb.setSpan(foregroundColorSpan,start,end,Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            if(segment.getSpan()!=null)
            {
                // The click span uses EXCLUSIVE_EXCLUSIVE, so it does not spread to text inserted
                // at its edges.
                ssb.setSpan(segment.getSpan(),start,end,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return ssb;
    }

    /**
     * Segment is an inner, non-static class, so a Segment can only be created through a
     * SpannableBuilder instance.
     */
    public class Segment
    {
        public String text;
        public int sizeRes;
        public int colorRes;
        public ClickableSpan span;

        public Segment(String text, int sizeRes, int colorRes) {
            this.text = text;
            this.sizeRes = sizeRes;
            this.colorRes = colorRes;
        }

        public Segment(String text, int sizeRes, int colorRes, ClickableSpan span) {
            this(text, sizeRes, colorRes);
            this.span = span;
        }

        public ClickableSpan getSpan() {
            return span;
        }

        public String getText() {
            return text;
        }

        public int getColorRes()
        {
            return colorRes;
        }

        public int getSizeRes()
        {
            return sizeRes;
        }
    }

    public Context getContext()
    {
        return context;
    }
}
