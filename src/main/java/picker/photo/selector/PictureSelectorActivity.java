/*
 * Runs one photo pick for a caller and returns file paths. onCreate opens a chooser for the system
 * picker, with the camera added when asked. onActivityResult copies the results into a cache
 * folder through copyPicked and may send a single photo through the crop screen first. deliver
 * then optionally shrinks each file with compress and finishes with the list. The paths and the
 * camera file live in fields saved with the instance state, so a result still finds them after the
 * screen is recreated.
 */
package picker.photo.selector;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * Screen without a view of its own behind PictureSelector: it opens the system picker, copies the
 * chosen photos into the app's cache (a camera shot is written there directly), optionally crops
 * a single photo and shrinks them, then returns their paths.
 */
public class PictureSelectorActivity extends Activity {

    static final String EXTRA_MAX = "max";
    static final String EXTRA_COMPRESS = "compress";
    static final String EXTRA_CROP = "crop";
    static final String EXTRA_CAMERA = "camera";

    /**
     * Request code of the chooser; crop results come back under UCrop.REQUEST_CROP instead.
     */
    private static final int REQUEST_PICK = 1;
    private static final int MAX_SIDE = 1080;

    private File dir;
    /**
     * Where the camera is asked to write its shot; it stays null unless the camera was offered.
     */
    private File cameraFile;
    private ArrayList<String> paths = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dir = new File(getCacheDir(), "picker");
        dir.mkdirs();
        // A recreated screen only restores its fields and starts no second picker; the result of
        // the screen opened earlier is then handled with the restored paths.
        if (savedInstanceState != null) {
            String camera = savedInstanceState.getString("cameraFile");
            cameraFile = camera == null ? null : new File(camera);
            ArrayList<String> saved = savedInstanceState.getStringArrayList("paths");
            if (saved != null) {
                paths = saved;
            }
            return;
        }
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
        pick.setType("image/*");
        // Multiple selection is offered only when more than one photo is allowed; an intent
        // without the max extra counts as 1.
        pick.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, getIntent().getIntExtra(EXTRA_MAX, 1) > 1);
        Intent chooser = Intent.createChooser(pick, null);
        if (getIntent().getBooleanExtra(EXTRA_CAMERA, false)) {
            cameraFile = new File(dir, "camera_" + System.currentTimeMillis() + ".jpg");
            Intent camera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            camera.putExtra(MediaStore.EXTRA_OUTPUT,
                    FileProvider.getUriForFile(this, "com.zalvodex.acuramanager.provider", cameraFile));
            camera.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{camera});
        }
        startActivityForResult(chooser, REQUEST_PICK);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (cameraFile != null) {
            outState.putString("cameraFile", cameraFile.getAbsolutePath());
        }
        outState.putStringArrayList("paths", paths);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than OK, whether from the picker or from the crop screen, cancels the
        // whole selection.
        if (resultCode != RESULT_OK) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        if (requestCode == REQUEST_PICK) {
            paths = copyPicked(data);
            // Cropping applies only when exactly one photo was picked; in that case delivery waits
            // for the crop screen's answer.
            if (paths.size() == 1 && getIntent().getBooleanExtra(EXTRA_CROP, false)) {
                File cropped = new File(dir, "crop_" + System.currentTimeMillis() + ".jpg");
                UCrop.of(Uri.fromFile(new File(paths.get(0))), Uri.fromFile(cropped)).start(this);
                return;
            }
        } else if (requestCode == UCrop.REQUEST_CROP) {
            Uri output = UCrop.getOutput(data);
            if (output != null) {
                // Relies on paths still holding the picked photo, which after recreation comes
                // from the saved state.
                paths.set(0, output.getPath());
            }
        }
        deliver();
    }

    private ArrayList<String> copyPicked(Intent data) {
        ArrayList<Uri> uris = new ArrayList<>();
        ClipData clip = data == null ? null : data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                uris.add(clip.getItemAt(i).getUri());
            }
        } else if (data != null && data.getData() != null) {
            uris.add(data.getData());
        }
        ArrayList<String> result = new ArrayList<>();
        int max = getIntent().getIntExtra(EXTRA_MAX, 1);
        // The camera shot is used only when the picker returned no URI and the camera file is not
        // empty.
        if (uris.isEmpty() && cameraFile != null && cameraFile.length() > 0) {
            result.add(cameraFile.getAbsolutePath());
        }
        // The cap counts files actually copied, so a failed copy frees its slot: with max 2 and
        // three URIs where the first fails, the second and third are kept.
        for (int i = 0; i < uris.size() && result.size() < max; i++) {
            File file = new File(dir, "pick_" + System.currentTimeMillis() + "_" + i);
            try (InputStream in = getContentResolver().openInputStream(uris.get(i));
                 OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
                // Added only after the whole stream was copied; a failed copy leaves a partial
                // file in the folder that is not returned.
                result.add(file.getAbsolutePath());
            } catch (IOException | NullPointerException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    private void deliver() {
        // Each path is replaced by compress's result, which is the unchanged path when the file
        // cannot be shrunk.
        if (getIntent().getBooleanExtra(EXTRA_COMPRESS, false)) {
            for (int i = 0; i < paths.size(); i++) {
                paths.set(i, compress(paths.get(i)));
            }
        }
        Intent result = new Intent();
        result.putStringArrayListExtra(PictureSelector.KEY_SELECTED_PHOTOS, paths);
        setResult(RESULT_OK, result);
        finish();
    }

    /**
     * Writes a JPEG beside the photo, scaled down by powers of two until the longer side is at
     * most 1080 px; a file that does not decode (a video, say) is returned unchanged.
     */
    private String compress(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            return path;
        }
        int sample = 1;
        // Doubles the sample until the longer side divided by it is at most 1080. For 4000 x 3000,
        // 4000 and 2000 are too large, so the sample ends at 4 and the bitmap decodes at 1000 x
        // 750.
        while (Math.max(options.outWidth, options.outHeight) / sample > MAX_SIDE) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            return path;
        }
        // The source file is kept; the JPEG is written beside it with "_c.jpg" appended to the
        // path.
        File out = new File(path + "_c.jpg");
        try (OutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, stream);
        } catch (IOException e) {
            return path;
        } finally {
            bitmap.recycle();
        }
        return out.getAbsolutePath();
    }
}
