/*
 * Draws a rounded, 60%-opaque black layer over the cropped picture and writes the white text
 * centred in it, at one sixth of the picture's height.
 */
package app.dialog.transform;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

/**
 * RoundedCornerTransform that also greys the picture out and writes a text across its middle
 * (an expired activity).
 */
public class TextPlaceholderTransform extends RoundedCornerTransform {
    public final String text;

    public TextPlaceholderTransform(Context context, int width, int height, int radius, String text) {
        super(context, width, height, radius);
        this.text = text;
    }

    @Override
    public Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap result = super.transform(pool, toTransform, outWidth, outHeight);
        Canvas canvas = new Canvas(result);
        Paint shade = new Paint(Paint.ANTI_ALIAS_FLAG);
        // An alpha of 0x99 is 153 out of 255, so the black layer is about 60% opaque.
        shade.setColor(Color.argb(0x99, 0, 0, 0));
        canvas.drawRoundRect(new RectF(0, 0, width, height), radius, radius, shade);
        Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(height / 6f);
        textPaint.setTextAlign(Paint.Align.CENTER);
        // Ascent is negative and descent is positive, so subtracting their mean from the middle
        // centres the glyphs vertically; a height of 120 gives 20-pixel text.
        float y = height / 2f - (textPaint.descent() + textPaint.ascent()) / 2f;
        canvas.drawText(text, width / 2f, y, textPaint);
        return result;
    }

    @Override
    public String getId() {
        // The text is added to the key so that different labels on the same shape get separate
        // cache entries.
        return super.getId() + text;
    }
}
