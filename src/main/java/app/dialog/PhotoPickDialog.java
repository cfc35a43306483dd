/*
 * Bottom sheet that lets the user pick an image from the gallery or take one with the camera, then
 * sends either result through the uCrop screen at a 16:9 ratio into a fixed crop file. The dialog
 * only launches the pick or capture activity with request code 100 or 101 and then cancels itself.
 * The host activity must forward its onActivityResult to the static onActivityResult here, which
 * starts cropping and, when UCrop.REQUEST_CROP returns, passes the output Uri to the listener. The
 * camera and crop locations are static and shared by every instance, so each new capture or crop
 * overwrites the previous file.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import app.util.AppUtils;

import com.yalantis.ucrop.UCrop;

import com.zalvodex.acuramanager.MainApplication;
import com.zalvodex.acuramanager.R;

import java.io.File;

public class PhotoPickDialog extends Dialog implements View.OnClickListener {
    /**
     * Built through getFileUri, so on API 24 and later the camera app receives a FileProvider
     * content Uri instead of a file Uri.
     */
    public static final Uri cameraUri = getFileUri(MainApplication.getAppContext(),new File(AppUtils.FileStorage.getRootPath(MainApplication.getAppContext())+"/camera.jpg"));
    public static final String cropPath = AppUtils.FileStorage.getRootPath(MainApplication.getAppContext())+"/crop.jpg";
    public static final Uri cropUri = Uri.fromFile(new File(cropPath));
    public Activity activity;
    public View contentView;
    public TextView tipView;

    public static void startCrop(Activity activity,Uri uri){
        UCrop.Options options = new UCrop.Options();
        options.setHideBottomControls(true);
        options.setToolbarColor(activity.getResources().getColor(R.color.rowBlackColor));
        options.setStatusBarColor(activity.getResources().getColor(R.color.rowBlackColor));
        options.setToolbarWidgetColor(activity.getResources().getColor(R.color.tab_lable_selected));
        // The source may be a gallery content Uri or cameraUri, but the result always lands at
        // cropUri and replaces any earlier crop.
        UCrop crop = UCrop.of(uri, cropUri);
        crop.withAspectRatio(16,9);
        crop.withOptions(options);
        crop.start(activity);
    }

    public static Uri getFileUri(Context context, File file) {
        // From API 24 the authority must match the FileProvider the app declares; on older
        // versions a plain file Uri is returned.
        if (Build.VERSION.SDK_INT >= 24)
            return FileProvider.getUriForFile(context, "com.zalvodex.acuramanager.provider", file);
        else
            return Uri.fromFile(file);
    }

    public static void onActivityResult(Activity activity,int requestCode, int resultCode, Intent data,OnPhotoResultListener listener) {
        // Any result other than RESULT_OK, such as a cancelled pick, capture or crop, is ignored
        // and the listener is not called.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 100) {
                startCrop(activity, data.getData());
            } else if (requestCode == 101) {
                // The capture intent wrote its image to cameraUri through EXTRA_OUTPUT, so that
                // file is cropped and data is not read.
                startCrop(activity, cameraUri);
            } else if (requestCode == UCrop.REQUEST_CROP) {
                // result of the crop screen
                if(listener!=null) listener.onPhotoResult(UCrop.getOutput(data));
            }
        }
    }

    /**
     * Runs this(activity) first and then replaces the pick and photo handlers with clickListener.
     * Those two buttons then run pickFromGallery or takePhoto only if the caller's listener does
     * so, while cancel still closes the dialog.
     */
    public PhotoPickDialog(Activity activity,View.OnClickListener clickListener){
        this(activity);
        contentView.findViewById(R.id.pick).setOnClickListener(clickListener);
        contentView.findViewById(R.id.photo).setOnClickListener(clickListener);
    }
    public PhotoPickDialog(Activity activity) {
        super(activity,R.style.MyDialog);
        this.activity = activity;
        contentView = LayoutInflater.from(activity).inflate(R.layout.dialog_pickphoto,null);
        tipView = contentView.findViewById(R.id.tip);
        contentView.findViewById(R.id.pick).setOnClickListener(this);
        contentView.findViewById(R.id.photo).setOnClickListener(this);
        contentView.findViewById(R.id.cancel).setOnClickListener(this);
        setContentView(contentView);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,WindowManager.LayoutParams.WRAP_CONTENT);
        getWindow().setGravity(Gravity.BOTTOM);
    }
    public void setTipText(String text) {
        tipView.setText(text);
    }
    public final void pickFromGallery(){
        Intent intent =new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        activity.startActivityForResult(intent, 100);
        // The dialog is cancelled right after launching, so it is already gone when the result
        // comes back.
        cancel();
    }

    public final void takePhoto(){
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT,cameraUri);
        activity.startActivityForResult(intent, 101);
        cancel();
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.pick:
                pickFromGallery();
                break;
            case R.id.photo:
                takePhoto();
                break;
            case R.id.cancel:
                cancel();
                break;
        }
    }

    public interface OnPhotoResultListener{
        void onPhotoResult(Uri uri);
    }
}
