/*
 * Static bitmap helpers for an Android app: PNG encoding, choosing a sample size, decoding a file
 * downscaled and then recompressed under 500 KB, grayscale conversion, matching image paths,
 * downloading a URL into the external cache, and saving a bitmap as a JPEG under the public
 * pictures directory. decodeSampledFile chains a bounds-only decode, calculateInSampleSize, a full
 * decode and compressToSizeLimit, then recycles the intermediate bitmap. saveBitmapToGallery
 * writes the file before calling scanMediaFile. IMAGE_PATTERN is the only field and holds no
 * mutable state.
 */
package app.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;

import com.zalvodex.acuraapisdk.http.OKClientManager;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.regex.Pattern;

import com.zalvodex.payment.crypto.DigestUtils;

public class ImageUtils {


        /**
         * 图片
         */
        public static final Pattern IMAGE_PATTERN = Pattern.compile(".*?(gif|jpeg|png|jpg|bmp)");

        /**
         * 把bitmap转换成byte[]
         *
         * @return 返回byte[] 数组
         */
        public static byte[] toPngBytes(Bitmap bitmap) {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            // PNG is lossless, so Android ignores the quality argument of 100 here.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
            byte[] src = baos.toByteArray();
            return src;
        }


        /**
         * 计算 options.inSampleSize大小
         *
         * @param options 大小
         * @param reqWidth 要压缩的宽度
         * @param reqHeight 要压缩的高度
         */
        public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
            // Stays 1 when both dimensions already fit. Otherwise it takes the smaller of the two
            // rounded ratios, e.g. 4000x3000 against 1000x1000 gives ratios 4 and 3 and returns 3.
            // BitmapFactory then rounds that value down to a power of two, which is 2.
            int sampleSize = 1;
            // Raw height and width of image
            final int height = options.outHeight;
            final int width = options.outWidth;
            if (height > reqHeight || width > reqWidth) {
                final int halfHeight = Math.round((float) height / (float) reqHeight);
                final int halfWidth = Math.round((float) width / (float) reqWidth);
                sampleSize = halfHeight < halfWidth ? halfHeight : halfWidth;
            }
            return sampleSize;
        }

        /**
         * 宿放至指定大小
         *
         * @param sizeLimitKb 大小上限(KB)
         */
        public static Bitmap compressToSizeLimit(Bitmap bitmap, int sizeLimitKb) {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            // 质量压缩方法，把压缩后的数据存放到baos中
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, baos);
            // Starts at the same quality of 80 used for the first pass. Each loop pass lowers it
            // by 10 (70, 60, …) and recompresses from the original bitmap into the cleared stream.
            int quality = 80;
            // 循环判断如果压缩后图片是否大于指定大小,大于继续压缩,小于保存图片
            while (baos.toByteArray().length / 1024 > sizeLimitKb) {
                baos.reset();
                quality = quality - 10;

                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);

            }
            byte[] byteArray = baos.toByteArray();
            // The returned bitmap is decoded fresh from the JPEG bytes, so the input bitmap is
            // left untouched and the caller still owns it.
            if (byteArray.length != 0) {
                return BitmapFactory.decodeByteArray(byteArray, 0, byteArray.length);
            }

            return null;
        }

        /**
         * 将彩色图转换为灰度图
         *
         * @param img 位图
         * @return 返回转换好的位图
         */
        public static Bitmap toGrayscale(Bitmap img) {
            int bitmapWidth = img.getWidth();
            int bitmapHeight = img.getHeight();
            // 创建一个相同尺寸的可变的位图区,用于绘制调色后的图片
            Bitmap bitmap = null;
            // RGB_565 has no alpha channel and fewer bits per colour, so the grey values lose some
            // precision when stored.
            bitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight,
                    Bitmap.Config.RGB_565);
            // Pixels are laid out row by row, so pixel (row i, column j) sits at index width*i+j.
            int[] pixels = new int[bitmapWidth * bitmapHeight]; //通过位图的大小创建像素点数组

            img.getPixels(pixels, 0, bitmapWidth, 0, 0, bitmapWidth, bitmapHeight);
            int alpha = 0xFF << 24;
            for (int i = 0; i < bitmapHeight; i++) {
                for (int j = 0; j < bitmapWidth; j++) {
                    int grey = pixels[bitmapWidth * i + j];
                    int red = ((grey & 0x00FF0000) >> 16);
                    int green = ((grey & 0x0000FF00) >> 8);
                    int blue = (grey & 0x000000FF);
                    // Weighted luminance, e.g. red 200, green 100, blue 50 gives 60 + 59 + 5.5 =
                    // 124.5, which the cast truncates to 124.
                    grey = (int) ((float) red * 0.3 + (float) green * 0.59 + (float) blue * 0.11);
                    // The source alpha is discarded and every output pixel is fully opaque, with
                    // the same grey value in all three channels.
                    grey = alpha | (grey << 16) | (grey << 8) | grey;
                    pixels[bitmapWidth * i + j] = grey;
                }
            }

//产生一个灰色图片

            bitmap.setPixels(pixels, 0, bitmapWidth, 0, 0, bitmapWidth, bitmapHeight);
            return bitmap;
        }


    /**
     * 下载图片到外部缓存目录
     */
    public static void downloadImage(final Context context,String url) {
        // The cache file is named from DigestUtils.digest(url), and the listener receives the same
        // context and file.
        final File file = new File(context.getExternalCacheDir(), DigestUtils.digest(url) + ".jpg");
        OKClientManager.getInstance().download(url, file, new ImageDownloadListener(context, file));
    }

    public static void scanMediaFile(Context context, String path) {
        Intent scanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        // Asks the media scanner to index just this one file.
        scanIntent.setData(Uri.fromFile(new File(path)));
        context.sendBroadcast(scanIntent);
    }


    public static Bitmap decodeFile(String fileName){
        FileInputStream fis = null;
        try {
            fis = new FileInputStream(fileName);
            // The decode finishes before the finally block closes the stream, so a missing file
            // yields null after the trace is printed.
            return BitmapFactory.decodeStream(fis);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } finally {
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }

    /**
     * 图片压缩
     */
    public static Bitmap decodeSampledFile(String path, int reqWidth, int reqHeight) {

        // First decode with inJustDecodeBounds=true to check dimensions
        final BitmapFactory.Options options = new BitmapFactory.Options();
        // The bounds-only pass fills outWidth and outHeight without allocating pixels, and
        // calculateInSampleSize reads those values.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);

        // Calculate inSampleSize
        options.inSampleSize = ImageUtils.calculateInSampleSize(options, reqWidth, reqHeight);

        // Decode bitmap with inSampleSize set
        options.inJustDecodeBounds = false;
        Bitmap bitmapOld = BitmapFactory.decodeFile(path, options);

        // compressToSizeLimit returns a separate bitmap, so recycling bitmapOld afterwards frees
        // the larger decode without touching the result.
        Bitmap bitmap = bitmapOld == null ? null : ImageUtils.compressToSizeLimit(bitmapOld, 500);
        if (bitmapOld != null) {
            bitmapOld.recycle();
        }
        return bitmap;
    }

    /**
     * 根据文件全路径判断文件是否是图片
     */
    public static boolean isImageFile(String fileFullPath) {
        if (fileFullPath == null || fileFullPath.trim().length() == 0)
            return false;
        // matches() must consume the whole string, so the path has to end in one of the lowercase
        // extensions. "photo.PNG" fails, while "photo.jpg" matches.
        return IMAGE_PATTERN.matcher(fileFullPath).matches();
    }

    /**
     * 保存图片到本地
     */
    public static void saveBitmapToGallery(Context baseContext, Bitmap finalBb) {
        File appDir;
        // The millisecond timestamp gives each save its own file name.
        String fileName = "JPEG_down" + System.currentTimeMillis() + ".jpg";
        appDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + "images");
        boolean result = true;
        // If the directory cannot be created, nothing is written and no toast is shown.
        if (!appDir.exists()) {
            result = appDir.mkdirs();
        }
        if (result) {
            File file = new File(appDir, fileName);
            String filePath = file.getAbsolutePath();

            try {
                FileOutputStream fos = new FileOutputStream(file);
                finalBb.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                fos.close();
            } catch (Exception e) {
                e.printStackTrace();
                ToastUtils.showToast(baseContext,"保存图片失败");
                return;
            }

            // The scan runs only after the write succeeded, so the gallery indexes a complete
            // file.
            ImageUtils.scanMediaFile(baseContext, filePath);

            ToastUtils.showToast(baseContext,"图片保存成功");
        }
    }
}
