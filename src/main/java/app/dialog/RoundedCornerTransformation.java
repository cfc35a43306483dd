/*
 * Provides a Glide bitmap transformation that redraws an image with rounded corners of a radius
 * given in dp. The radius is held in a static field. Each new instance overwrites it, so every
 * instance draws with the most recently set value. transform draws the source into a same-sized
 * ARGB_8888 bitmap, taken from the pool when possible, and getId names the cached result by the
 * rounded radius.
 */
package app.dialog;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

/**
 * Description:圆角
 */
public class RoundedCornerTransformation extends BitmapTransformation {
    /**
     * Stored in pixels and shared by every instance.
     */
    private static float radius = 0.0f;

    public RoundedCornerTransformation(Context context) {
        // The default radius is 4 dp.
        this(context, 4);
    }

    public RoundedCornerTransformation(Context context, int dp) {
        super(context);
        // Uses the system display density, not the context's; for example, 4 dp at density 3.0
        // gives 12 px.
        radius = dp * Resources.getSystem().getDisplayMetrics().density;
    }

    /**
     * Returns null for a null input; otherwise the output has the same size as the input, not the
     * requested size.
     */
    public static Bitmap roundBitmap(BitmapPool pool, Bitmap bmp) {
        if (bmp == null){
            return null;
        }

        final Bitmap bitmap = pool.get(bmp.getWidth(), bmp.getHeight(), Bitmap.Config.ARGB_8888);
        Bitmap result = bitmap;
        // Falls back to a new bitmap when the pool has none of this size and config.
        if (result == null) {
            result = Bitmap.createBitmap(bmp.getWidth(), bmp.getHeight(), Bitmap.Config.ARGB_8888);
        }

        // canvas将bmp画入result
        Canvas canvas = new Canvas(result);
        Paint mPaint = new Paint();
        // 配置画笔
        mPaint.setShader(new BitmapShader(bmp, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        mPaint.setAntiAlias(true);
        RectF rectF = new RectF(0f, 0f, bmp.getWidth(), bmp.getHeight());
        // Everything outside the rounded corners stays as in the target bitmap, so it is
        // transparent for a fresh bitmap.
        canvas.drawRoundRect(rectF, radius, radius, mPaint);
        return result;
    }

    @Override
    public Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // outWidth and outHeight are ignored; the result keeps the source size.
        return roundBitmap(pool, toTransform);
    }

    @Override
    public String getId() {
        // The rounded radius makes the id differ by corner size, so a 12 px radius gives the class
        // name followed by 12.
        return RoundedCornerTransformation.class.getName() + Math.round(radius);
    }
}
