/*
 * Lets the user view and replace their avatar by picking from the album or taking a photo, then
 * cropping and uploading the result. The title bar's right button opens PhotoPickDialog. Each
 * choice asks PermissionManager for permission, and its callback starts the album (request 100) or
 * the camera (request 101). onActivityResult sends both results to the system crop screen (request
 * 102), and when cropping ends, the presenter uploads the file at PhotoPickDialog.cropPath. The
 * camera, crop and upload steps share the URIs and path held in PhotoPickDialog's static fields,
 * and onRequestPermissionsResult must forward to PermissionManager so the pending callback fires.
 */
package com.zalvodex.acuramanager.page.user;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.zalvodex.acuramanager.R;
import com.zalvodex.acuramanager.base.BaseActivity;
import com.zalvodex.acuramanager.bean.LoginManager;
import com.zalvodex.acuramanager.widget.TitleBar;

import app.dialog.PhotoPickDialog;
import account.presenter.UserInfoPresenter2;
import app.ui.callback.TagListener;
import app.util.PermissionManager;
import app.util.ScreenUtils;
import app.util.ToastUtils;

import java.util.List;

public class ChangeHeadActivity extends BaseActivity<TagListener, UserInfoPresenter2> implements TagListener {

    @BindView(R.id.titlebar)
    public TitleBar mTitlebar;
    @BindView(R.id.iv_head)
    public ImageView mIvHead;

    /**
     * Read from the "isRelation" extra, false by default, and passed unchanged to the avatar
     * upload.
     */
    public boolean relation;
    public PhotoPickDialog sheet;
    /**
     * Each choice starts its flow and then closes the sheet.
     */
    public View.OnClickListener menuClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.pick) {
                onAlbumClicked();
                sheet.cancel();
            } else if (id == R.id.photo) {
                onCameraClicked();
                sheet.cancel();
            }
        }
    };

    @Override
    public UserInfoPresenter2 initPresenter() {
        return new UserInfoPresenter2(this);
    }

    @Override
    public void initData() {

        // Created here, and created again by the title-bar handler if it is null when the button
        // is pressed.
        sheet = new PhotoPickDialog(mActivity, menuClickListener);
        sheet.setTipText("更改头像");
        Intent intent = getIntent();
        relation = intent.getBooleanExtra("isRelation", false);

        String iconurl = LoginManager.getInstance().getUserinfo().getIconurl();

        // An empty URL skips loading, so the image view keeps what the layout gives it.
        if (!TextUtils.isEmpty(iconurl)) {
            DrawableTypeRequest<String> stringDrawableTypeRequest = Glide
                    .with(this)
                    .load(iconurl);

            stringDrawableTypeRequest
                    .placeholder(R.drawable.ic_user_head_default)
                    .error(R.drawable.ic_user_head_default)
                    .into(new SimpleTarget<GlideDrawable>() {
                        @Override
                        public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                            // The avatar is set as the view's background, not its image, so the
                            // square size set in initView controls how it is scaled.
                            mIvHead.setBackgroundDrawable(resource);
                        }

                        @Override
                        public void onLoadFailed(Exception e, Drawable errorDrawable) {
                            super.onLoadFailed(e, errorDrawable);
                            // The error drawable is also set directly, because this custom target
                            // does not put Glide's error drawable on the view.
                            mIvHead.setBackgroundResource(R.drawable.ic_user_head_default);
                        }
                    });
        }

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_change_head);
        ButterKnife.bind(this);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Width and height both equal the screen width, so the avatar shows as a full-width
        // square.
        params.width = ScreenUtils.getScreenWidth(mActivity);
        params.height = ScreenUtils.getScreenWidth(mActivity);
        mIvHead.setLayoutParams(params);

        mTitlebar.setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (sheet == null) {
                    sheet = new PhotoPickDialog(mActivity, menuClickListener);
                }
                sheet.show();
            }
        });
        mTitlebar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Goes through onBackPressed so the back arrow also sets result 302.
                onBackPressed();
            }
        });

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 100: album, 101: camera, 102: crop
        if (resultCode == RESULT_OK) {
            // For 100 the picked image comes from the returned Intent. For 101 the camera wrote to
            // cameraUri, which was passed as EXTRA_OUTPUT, so the Intent is not read. For 102 the
            // cropped file is uploaded.
            if (requestCode == 100) {
                cropImage(this, data.getData());
            } else if (requestCode == 101) {
                cropImage(this, PhotoPickDialog.cameraUri);
            } else if (requestCode == 102) {
                uploadCroppedHead(data != null ? data.getData() : null);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Set before super.onBackPressed finishes the activity, so the caller receives 302 on
        // every back exit.
        setResult(302);
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before any content view is set, so this comes before
        // super.onCreate.
        requestWindowFeature(Window.FEATURE_CONTENT_TRANSITIONS);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Without this forward, the callback registered in launchAlbumPicker or
        // launchCameraCapture would never run.
        PermissionManager.getInstance().onPermissionResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onAvatarUploaded(List<String> data) {
        ToastUtils.showToast(this, getString(R.string.success_modify));
        // Reloads the avatar from the URL LoginManager holds. With no error handler here, a failed
        // load leaves the old background in place.
        DrawableTypeRequest<String> stringDrawableTypeRequest = Glide
                .with(this)
                .load(LoginManager.getInstance().getUserinfo().getIconurl());

        stringDrawableTypeRequest
                .placeholder(R.drawable.ic_user_2)
                .into(new SimpleTarget<GlideDrawable>() {
                    @Override
                    public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                        mIvHead.setBackgroundDrawable(resource);
                    }
                });
    }

    /**
     * Required by TagListener; this screen does nothing when user info is saved.
     */
    @Override
    public void onUserInfoSaved() {

    }

    public final void onAlbumClicked() {
        launchAlbumPicker();
    }

    public final void onCameraClicked() {
        launchCameraCapture();
    }

    public void cropImage(Activity activity, Uri uri) {
        // Asks the system crop activity for a 1:1 crop scaled to 600×600 JPEG. The output goes to
        // PhotoPickDialog.cropUri, and "return-data" is false so no bitmap is sent back in the
        // result Intent.
        Intent intent = new Intent("com.android.camera.action.CROP");
        // From Android N (API 24) on, the crop app needs an explicit read grant on the source URI.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("scale", true);
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 600);
        intent.putExtra("outputY", 600);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, PhotoPickDialog.cropUri);
        intent.putExtra("circleCrop", false);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra("noFaceDetection", true);
        intent.putExtra("return-data", false);
        startActivityForResult(intent, 102);
    }

    public final void launchAlbumPicker() {
        PermissionManager pm = PermissionManager.getInstance();
        // The shared PermissionManager holds one callback at a time, so the most recent album or
        // camera request replaces the earlier one.
        pm.setCallback(new PermissionManager.PermissionCallback() {
            @Override
            public void onPermissionGranted(int requestCode) {
                Intent pickPhoto = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                startActivityForResult(pickPhoto, 100);
            }
        });
        // Uses request code 100, the same code as the album Intent that the callback starts.
        pm.requestWithCallback(this, PermissionManager.readStoragePermissions, 100);
    }

    public final void launchCameraCapture() {
        PermissionManager pm = PermissionManager.getInstance();
        pm.setCallback(new PermissionManager.PermissionCallback() {
            @Override
            public void onPermissionGranted(int requestCode) {
                Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // The photo is written to cameraUri, which the 101 branch of onActivityResult then
                // crops.
                cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, PhotoPickDialog.cameraUri);
                startActivityForResult(cameraIntent, 101);
            }
        });
        pm.requestWithCallback(this, PermissionManager.cameraPermissions, 101);
    }

    public final void uploadCroppedHead(Uri croppedUri) {
        // Uploads the file at PhotoPickDialog.cropPath, where the crop Intent wrote its output,
        // along with the relation flag from the launching Intent.
        mPresenter.uploadAvatar(this, PhotoPickDialog.cropPath, relation);
    }
}
