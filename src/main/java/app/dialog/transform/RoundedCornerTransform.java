/*
 * Produces a new bitmap of exactly width × height, ignoring the outWidth and outHeight Glide
 * requests. It paints the source into that bitmap through a shader clipped to a rounded rectangle.
 * getId folds the size and radius into the cache key, so results with different shapes are kept
 * apart.
 */
package app.dialog.transform;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

/**
 * Glide transformation: center-crops the picture to width x height (pixels) and rounds its
 * corners by radius pixels.
 */
public class RoundedCornerTransform extends BitmapTransformation {
    public final int width;
    public final int height;
    public final int radius;

    public RoundedCornerTransform(Context context, int width, int height, int radius) {
        super(context);
        this.width = width;
        this.height = height;
        this.radius = radius;
    }

    @Override
    public Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        // Reuses a pooled bitmap of the right size and config if one is available, and otherwise
        // allocates a new one.
        Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        }
        Canvas canvas = new Canvas(result);
        drawRounded(canvas, toTransform);
        return result;
    }

    /** Draws the picture center-cropped into the rounded rectangle of the canvas. */
    public final void drawRounded(Canvas canvas, Bitmap source) {
        // Takes the larger of the two scale factors so that the picture covers the whole target.
        // For example, a 400×300 source drawn into 200×200 uses 0.667, which gives 267×200 shifted
        // left by 33. Clamp tiling only matters for sub-pixel edges.
        float scale = Math.max((float) width / source.getWidth(), (float) height / source.getHeight());
        Matrix matrix = new Matrix();
        matrix.setScale(scale, scale);
        matrix.postTranslate((width - source.getWidth() * scale) / 2f, (height - source.getHeight() * scale) / 2f);
        BitmapShader shader = new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        shader.setLocalMatrix(matrix);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(shader);
        canvas.drawRoundRect(new RectF(0, 0, width, height), radius, radius, paint);
    }

    @Override
    public String getId() {
        return getClass().getName() + width + "x" + height + "r" + radius;
    }
}
