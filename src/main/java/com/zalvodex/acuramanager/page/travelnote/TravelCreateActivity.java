/*
 * Runs a two-step form that creates or edits a travel note. Step one collects a title, a cover
 * image and checked tags; step two collects a place, a start time and a rich-text body, then hands
 * a TourBaseInfo and a one-element TourInfos list to the presenter to save or update. The newFlag
 * extra picks the mode. In edit mode the tags and the tour detail load separately, and showTags
 * and showTourInfos both call checkSelectedTags, so checks are applied once both have arrived.
 * Images come from a cover dialog, the camera (request 201) and a multi-picker (request 233), all
 * routed through onActivityResult and the presenter's upload callbacks.
 */
package com.zalvodex.acuramanager.page.travelnote;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.amap.api.location.AMapLocation;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.sendtion.xrichtext.RichTextEditor;
import com.zalvodex.acuraapisdk.entity.TourBaseInfo;
import com.zalvodex.acuraapisdk.entity.TourInfoTag;
import com.zalvodex.acuraapisdk.entity.TourInfos;
import com.zalvodex.acuraapisdk.entity.Userinfo;
import com.zalvodex.acuramanager.R;
import com.zalvodex.acuramanager.adapter.TourTagAdapter;
import com.zalvodex.acuramanager.base.BaseActivity;
import com.zalvodex.acuramanager.bean.LoginManager;
import com.zalvodex.acuramanager.bean.ResourcesBeans;
import com.zalvodex.acuramanager.widget.TitleBar;

import picker.photo.selector.PictureSelector;
import app.util.ToastUtils;
import app.dialog.MessageDialog;
import app.dialog.PhotoPickDialog;
import app.dialog.RoundedCornerTransformation;
import app.tour.presenter.TourDetailPresenter;
import app.tour.view2.TourTagView;
import app.util.ClickGuard;
import app.util.DateUtils;
import app.util.DensityUtils;
import app.util.ImageUtils;
import app.util.InputValidator;
import app.util.KeyboardUtils;
import app.util.PermissionManager;
import app.util.PermissionRequester;
import app.util.ScreenUtils;
import map.marker.LocationListener;
import shared.media.bitmap.helper.BitmapHelper;

import java.io.File;
import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Serves both as the presenter's TourTagView, receiving its callbacks, and as the form controller.
 */
public class TravelCreateActivity extends BaseActivity<TourTagView, TourDetailPresenter> implements TourTagView {
    /**
     * Each TourInfoTag's checked flag in this adapter is the only source getSelectedTagIds reads.
     */
    public TourTagAdapter tagAdapter;

    @BindView(R.id.titleBar)
    public TitleBar mTitleBar;
    @BindView(R.id.iv_upload)
    public ImageView mIvUpload;
    @BindView(R.id.btn_next)
    public Button mBtnNext;
    @BindView(R.id.ll_step1)
    public LinearLayout mLlStep1;
    @BindView(R.id.et_title)
    public EditText mEtTitle;
    @BindView(R.id.grid_view)
    public GridView mGridView;
    @BindView(R.id.ll_step2)
    public LinearLayout mLlStep2;
    @BindView(R.id.et_place)
    public EditText mEtPlace;
    @BindView(R.id.ll_date)
    public LinearLayout mLlDate;
    @BindView(R.id.tv_date)
    public TextView mTvDate;
    @BindView(R.id.rteContent)
    public RichTextEditor mRteContent;
    @BindView(R.id.iv_select_album)
    public ImageView mIvSelectAlbum;
    @BindView(R.id.iv_takephotos)
    public ImageView mIvTakephotos;

    public Unbinder unbinder;

    /**
     * True when creating and false when editing; initData reads it from the intent, defaulting to
     * true.
     */
    public boolean newFlag;
    /**
     * True while the second panel is shown; only switchStep writes it, and onBackPressed reads it
     * to decide where back goes.
     */
    public boolean step2Flag = false;

    /**
     * Captured by validateBaseInfo on step one and reused by submitTour on step two.
     */
    public String title;
    /**
     * Set by showPhotos after an upload, by fillBaseInfo when editing, or to a local path in
     * tourist mode; step one refuses to advance while it is empty.
     */
    public String coverUrl;
    public String tagIds;
    /**
     * Holds the picker's choice in the yyyyMMddHHmmss pattern, or the loaded AddTime when editing.
     */
    public String startTime;
    /**
     * Stays null until the location callback fires, in which case submitTour leaves lat and lng
     * unset.
     */
    public AMapLocation location;

    public TimePickerView datePicker;
    public TimePickerBuilder pickerBuilder;

    /**
     * Set just before the camera launches, then read when result 201 returns, so it must survive
     * until that result arrives.
     */
    public File photoFile;
    public Uri photoUri = null;
    public File photoDir = new File(Environment.getExternalStorageDirectory().getPath() + "/zalvodex/image");

    public TourBaseInfo tourBaseInfo;
    public TourInfos tourInfos;

    /**
     * Sends only one of the two payload extras: the tag list in create mode, the tour in edit
     * mode. The list is cast to Serializable, so the runtime list type must implement it.
     */
    public static void launch(Activity activity, boolean newFlag, List<TourInfoTag> list, TourBaseInfo tourBaseInfo) {
        if (ClickGuard.isFastClick()) return;
        Intent intent = new Intent();
        intent.setClass(activity, TravelCreateActivity.class);
        intent.putExtra("newFlag", newFlag);
        if (newFlag) {
            intent.putExtra("list", (Serializable) list);
        } else {
            intent.putExtra("tourBaseInfo", tourBaseInfo);
        }
        activity.startActivity(intent);
    }

    @Override
    public void showPhotos(List<String> urlList) {
        ToastUtils.show(this, getString(R.string.upload_success));
        coverUrl = urlList.get(0);
        mIvUpload.setScaleType(ImageView.ScaleType.FIT_XY);
        DrawableRequestBuilder<String> requestBuilder = Glide.with(this).load(coverUrl);
        requestBuilder.transform(new RoundedCornerTransformation(this, DensityUtils.dp2px(this, 5.0F)));
        requestBuilder.into(mIvUpload);
    }

    @Override
    public void onImagesUploaded(List<String> localPaths, List<String> fileUrls) {
        // An empty or null result shows a toast and inserts nothing into the editor.
        if (fileUrls == null || fileUrls.size() == 0) {
            ToastUtils.show(mActivity, getString(R.string.null_tags));
            return;
        }
        int size = fileUrls.size();
        // Assumes localPaths has at least as many entries as fileUrls; each pair is inserted into
        // the editor as one image in order.
        for (int i = 0; i < size; i++) {
            mRteContent.insertImage(localPaths.get(i), fileUrls.get(i));
        }
    }

    /**
     * The location arrives asynchronously, so a submit made before it arrives carries no
     * coordinates.
     */
    public final void requestLocation() {
        PermissionRequester.requestLocationPermission(mActivity, new LocationListener() {
            @Override
            public void onLocation(AMapLocation aMapLocation) {
                location = aMapLocation;
            }

            @Override
            public void onError(int error, String msg) {
                ToastUtils.show(TravelCreateActivity.this, getString(R.string.request_permission_location_error));
            }
        });
    }

    /**
     * Joins the ids of checked tags with commas and trims the trailing comma. With tags 3 and 7
     * checked the builder holds "3,7," and "3,7" is returned; with none checked the result is "",
     * which fails the tag check in validateBaseInfo.
     */
    public final String getSelectedTagIds() {
        List<TourInfoTag> list = tagAdapter.getData();
        StringBuilder ids = new StringBuilder();
        for (TourInfoTag tag : list) {
            if (tag.isChecked()) {
                ids.append(tag.getTagId()).append(",");
            }
        }
        if (!TextUtils.isEmpty(ids.toString())) {
            return ids.toString().substring(0, ids.toString().length() - 1);
        }
        return "";
    }

    /**
     * Does nothing until both the adapter data and tourInfos exist. It marks tags whose id, as a
     * string, appears in the saved comma list; for example "2,5" checks tags 2 and 5 and sets the
     * count to 2. A failure while parsing, such as null saved tags, is caught and printed.
     */
    public final void checkSelectedTags() {
        List<TourInfoTag> list = tagAdapter.getData();
        if (list == null || list.size() == 0 || tourInfos == null) {
            return;
        }
        try {
            List<String> tagIds = Arrays.asList(tourInfos.getTags().split(","));
            TourInfoTag tag;
            int checkCount = 0;
            for (int index = 0; index < list.size(); index++) {
                tag = list.get(index);
                if (tagIds.contains(String.valueOf(tag.getTagId()))) {
                    tag.setChecked(true);
                    checkCount++;
                }
            }
            tagAdapter.notifyDataSetChanged();
            tagAdapter.setCheckedCount(checkCount);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fills step-one fields from the passed tour. The cover goes through a SimpleTarget, so the
     * scale type changes only once the image is ready. The body shown here may be replaced later
     * by showTourInfos.
     */
    public final void fillBaseInfo(TourBaseInfo tourBaseInfo) {
        mEtTitle.setText(tourBaseInfo.getTitle());
        mEtPlace.setText(tourBaseInfo.getAddress());
        coverUrl = tourBaseInfo.getCoveUrl();
        DrawableTypeRequest<String> requestBuilder = Glide.with(this).load(coverUrl);
        requestBuilder.transform(new RoundedCornerTransformation(this, 5));
        requestBuilder.into(new SimpleTarget<GlideDrawable>() {
            @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
            @Override
            public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                mIvUpload.setScaleType(ImageView.ScaleType.FIT_XY);
                mIvUpload.setImageDrawable(resource);
            }
        });
        mRteContent.showContent(tourBaseInfo.getContentBody());
    }

    @Override
    public TourDetailPresenter initPresenter() {
        return new TourDetailPresenter(this);
    }

    /**
     * Limits the choice to 2000-01-01 through the moment the picker is built. A later time is
     * rejected with a toast and startTime is left unchanged. The stored value keeps seconds while
     * the label shows minutes only.
     */
    public final void initDatePicker() {
        Calendar currentCal = Calendar.getInstance();
        Calendar start = Calendar.getInstance();
        Calendar end = Calendar.getInstance();
        // Calendar months are zero-based, so 0 is January.
        start.set(2000, 0, 1);
        pickerBuilder = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                Date now = new Date();
                if (date.after(now)) {
                    ToastUtils.show(TravelCreateActivity.this, getString(R.string.check_time_limit));
                    return;
                }
                startTime = DateUtils.format(date, DateUtils.DatePattern.yyyyMMddHHmmss);
                mTvDate.setText(DateUtils.format(date, DateUtils.DatePattern.yyyyMMddHHmm));
            }
        });
        pickerBuilder.setDate(currentCal);
        // Flags are year, month, day, hour, minute and second, which hides the seconds column.
        pickerBuilder.setType(new boolean[]{true, true, true, true, true, false});
        pickerBuilder.setLabel("年", "月", "日", "时", "分", "秒");
        pickerBuilder.setTitleText(getString(R.string.travel_create_start_time));
        pickerBuilder.setCancelText(getString(R.string.cancel));
        pickerBuilder.setContentTextSize(14);//滚轮文字大小
        pickerBuilder.setRangeDate(start, end);//起始终止年月日设定
        pickerBuilder.setTitleColor(Color.BLACK);
        pickerBuilder.setCancelColor(Color.BLACK);

        datePicker = pickerBuilder.build();
    }

    /**
     * 下一步，并验证数据合法性
     */
    public final void validateBaseInfo() {
        // The checks are chained with &&, so they stop at the first failure and show only its
        // message, in the order title, cover, then tags.
        title = mEtTitle.getText().toString().trim();
        tagIds = getSelectedTagIds();
        if (InputValidator.checkNotEmptyWithMessage(this, title, getString(R.string.travel_module_input_hint))
                && InputValidator.checkNotEmptyWithMessage(this, coverUrl, getString(R.string.upload_cover_hint))
                && InputValidator.checkNotEmptyWithMessage(this, tagIds, getString(R.string.travel_create_tag_hint))) {
            switchStep(true);
        }
    }


    /**
     * Validates step two in the order address, start time, then body, then builds the payload. In
     * edit mode the TourBaseInfo passed by the intent is reused, so fields not set here keep their
     * loaded values.
     */
    public final void submitTour() {
        String address = mEtPlace.getText().toString().trim();
        String date = startTime;
        String richContent = mRteContent.getContent();
        if (InputValidator.checkNotEmptyWithMessage(this, address, getString(R.string.travel_create_address_hint))
                && InputValidator.checkNotEmptyWithMessage(this, date, getString(R.string.travel_create_start_time_hint))
                && InputValidator.checkNotEmptyWithMessage(this, richContent, getString(R.string.travel_create_rich_content_hint))) {

            if (tourBaseInfo == null)
                tourBaseInfo = new TourBaseInfo();
            tourBaseInfo.setTitle(title);
            tourBaseInfo.setCoveUrl(coverUrl);
            // Update time is the device's current local time, formatted to the second.
            tourBaseInfo.setUpdateTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
            tourBaseInfo.setAddress(address);

            // When the logged-in user has a blank nickname, a fixed string from resources is used
            // instead.
            String userName = "";
            Userinfo userinfo = LoginManager.getInstance().getUserinfo();
            if (userinfo != null) {
                userName = userinfo.getNickname();
                if (TextUtils.isEmpty(userName)) {
                    userName = getString(R.string.user_name_unique);
                }
            }
            tourBaseInfo.setUserNickName(userName);
            tourBaseInfo.setUserId(LoginManager.getInstance().getUserinfo().getUserid());

            // Exactly one TourInfos is sent per submission; when editing, the loaded one is reused
            // so its other fields travel unchanged.
            List<TourInfos> tourInfoList = new ArrayList<>();
            if (tourInfos == null)
                tourInfos = new TourInfos();
            tourInfos.setTitle("");
            tourInfos.setContent(richContent);
            tourInfos.setStartTime(date);
            if (location != null) {
                tourInfos.setLat(location.getLatitude());
                tourInfos.setLng(location.getLongitude());
            }
            tourInfoList.add(tourInfos);

            // Create mode calls saveTour and edit mode calls updateTour; the same payload and tag
            // string go to either.
            if (newFlag) {
                mPresenter.saveTour(tourBaseInfo, tourInfoList, tagIds);
            } else {
                mPresenter.updateTour(tourBaseInfo, tourInfoList, tagIds);
            }
        }
    }

    /**
     * Used only from step two in edit mode. The negative button labelled as discard just closes
     * the dialog, while the positive button returns to step one and then closes it.
     */
    public void confirmDiscard() {
        final MessageDialog dialog = new MessageDialog(mActivity);
        dialog.setTitleText(getString(R.string.tips));
        dialog.setMessage("请问您想放弃编辑？");
        dialog.setNegativeButton(getString(R.string.discard), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        dialog.setPositiveButton(getString(R.string.ok), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switchStep(false);
                dialog.cancel();
            }
        });
        dialog.show();
    }

    @Override
    public void initData() {
        // The adapter has to exist before any tag callback arrives, because showTags and
        // checkSelectedTags use it.
        tagAdapter = new TourTagAdapter(this);
        mGridView.setAdapter(tagAdapter);

        mRteContent.setHint("请输入游记内容");
        mRteContent.initEditor();
        Intent intent = getIntent();
        newFlag = intent.getBooleanExtra("newFlag", true);
        if (newFlag) {
            // Passed tags are unchecked first so no earlier selection carries over. When none are
            // passed they are fetched instead, and the early return also skips requestLocation in
            // that case.
            List<TourInfoTag> topTags = (List<TourInfoTag>) getIntent().getSerializableExtra("list");
            if (topTags == null || topTags.size() == 0) {// 未传入标签时重新加载
                mPresenter.loadTags();
                return;
            } else {
                for (int index = 0; index < topTags.size(); index++) {
                    topTags.get(index).setChecked(false);
                }
                tagAdapter.setData(topTags);
            }
        } else {
            mTitleBar.setTitleText(getString(R.string.travel_create_edit));
            // Tags and detail load asynchronously, while fillBaseInfo shows the passed summary at
            // once.
            tourBaseInfo = (TourBaseInfo) intent.getSerializableExtra("tourBaseInfo");
            mPresenter.loadTags();
            mPresenter.loadTourDetail(tourBaseInfo.getTourId());
            fillBaseInfo(tourBaseInfo);
        }
        requestLocation();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Views must be bound before anything below touches them, and the date picker is built
        // here so the date row's click can show it.
        setContentView(R.layout.activity_travel_create);
        unbinder = ButterKnife.bind(this);
        if (ResourcesBeans.isTourist) {
            mTitleBar.touristLoginView.setVisibility(View.GONE);
        }

        // Clearing the left icon and setting text makes the title bar's left control a cancel
        // label.
        mTitleBar.setLeftRes(0);
        mTitleBar.setLeftText(R.string.cancel);
        mEtPlace.addTextChangedListener(new ContentFilterWatcher(mEtPlace));
        // 初始化时间选择器
        initDatePicker();
    }

    @Override
    public void showTags(List<TourInfoTag> list) {
        if (list != null && list.size() != 0) {
            tagAdapter.setData(list);
            checkSelectedTags();
        }
    }

    @OnClick({R.id.tv_left, R.id.btn_next, R.id.iv_right, R.id.iv_takephotos,
            R.id.iv_upload, R.id.iv_select_album, R.id.ll_date})
    public void onClickView(View v) {
        switch (v.getId()) {
            case R.id.tv_left:
                KeyboardUtils.hideKeyboard(mActivity, getWindow().getDecorView());
                onBackPressed();
                break;
            case R.id.btn_next:
                validateBaseInfo();
                break;
            case R.id.iv_right:
                submitTour();
                break;
            case R.id.iv_takephotos:
                requestCamera();
                break;
            case R.id.iv_upload: {
                // Cover flow: after camera permission the PhotoPickDialog opens, and its result
                // comes back through PhotoPickDialog.onActivityResult into uploadImage.
                PermissionManager permissionManager = PermissionManager.getInstance();
                permissionManager.setCallback(new PermissionManager.PermissionCallback() {
                    @Override
                    public void onPermissionGranted(int requestCode) {
                        new PhotoPickDialog(TravelCreateActivity.this).show();
                    }
                });
                permissionManager.requestWithCallback(this, PermissionManager.cameraPermissions, 101);
                break;
            }
            case R.id.iv_select_album:
                openImagePicker();
                break;
            case R.id.ll_date:
                KeyboardUtils.hideKeyboard(TravelCreateActivity.this, getWindow().getDecorView());
                // Prevents a second show while the picker is already open.
                if (!datePicker.isShowing()) {
                    datePicker.show();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Allows up to five items; request code 233 is matched in onActivityResult.
     */
    public final void openImagePicker() {
        PictureSelector.PictureSelectionModel model = PictureSelector.create();
        model.setMaxSelectNum(5);
        model.setCompress(true);
        model.setCropEnabled(true);
        model.setShowCamera(true);
        model.forResult(this, 233);
    }

    public final void requestCamera() {
        takePhoto();
    }

    public final void takePhoto() {
        PermissionManager permissionManager = PermissionManager.getInstance();
        permissionManager.setCallback(new PermissionManager.PermissionCallback() {
            @Override
            public void onPermissionGranted(int requestCode) {
                Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                if (!photoDir.exists()) {
                    photoDir.mkdirs();
                }
                photoFile = new File(photoDir, new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + ".jpg");
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    //7.0及以上
                    photoUri = FileProvider.getUriForFile(TravelCreateActivity.this, "com.zalvodex.acuramanager.provider", photoFile);
                    cameraIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                } else {
                    //7.0以下
                    photoUri = Uri.fromFile(photoFile);
                }
                cameraIntent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
                cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
                startActivityForResult(cameraIntent, 201);
            }
        });
        permissionManager.requestWithCallback(this, PermissionManager.cameraPermissions, 101);
    }

    /**
     * Reads the cropped file from PhotoPickDialog.cropPath rather than from the given uri.
     */
    public final void uploadImage(Uri uri) {
        // Tourist mode only previews the crop locally and stores its local path as coverUrl, with
        // no upload.
        if (ResourcesBeans.isTourist) {
            mIvUpload.setScaleType(ImageView.ScaleType.FIT_XY);
            String photoPath = PhotoPickDialog.cropPath;

            byte[] bytes = ImageUtils.toPngBytes(ImageUtils.decodeFile(photoPath));
            DrawableRequestBuilder<byte[]> builder = Glide.with(this).load(bytes);
            builder.placeholder(R.drawable.bg_corners_gray);
            builder.error(R.drawable.bg_corners_gray);
            builder.centerCrop();
            builder.transform(new RoundedCornerTransformation(this,
                    DensityUtils.dp2px(this, 5.0F)));
            builder.dontAnimate();
            builder.into(mIvUpload);
            coverUrl = photoPath;
        } else {
            String photoPath = PhotoPickDialog.cropPath;
            // Non-tourist mode downsamples to fit 1020 by 540, overwrites the cropped file, then
            // uploads that file.
            Bitmap bitmap = ImageUtils.decodeSampledFile(photoPath, 1020, 540);
            BitmapHelper.saveBitmap(bitmap, photoPath);
            mPresenter.uploadFile(photoPath);
        }
    }

    @Override
    public void onActivityResult(final int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Every result is first offered to the dialog, which calls uploadImage only for results it
        // recognises; the picker and camera codes are handled below, and only when the result is
        // OK.
        PhotoPickDialog.onActivityResult(this, requestCode, resultCode, data, new PhotoPickDialog.OnPhotoResultListener() {
            @Override
            public void onPhotoResult(Uri uri) {
                uploadImage(uri);
            }
        });

        if (resultCode == RESULT_OK) {
            if (requestCode == 233) {
                mRteContent.measure(0, 0);
                int width = ScreenUtils.getScreenWidth(mActivity);
                int height = ScreenUtils.getScreenHeight(mActivity);

                // Videos ending in mp4 are skipped. For example, if three items are chosen and one
                // is an mp4, two images are uploaded; if all are videos, a toast is shown and
                // nothing is uploaded.
                ArrayList<String> mSelectList = data.getStringArrayListExtra("SELECTED_PHOTOS");
                List<String> list = new ArrayList();
                for (String path : mSelectList) {
                    // 不允许上传视频
                    if (path.endsWith("mp4")) {
                        System.out.println(path);
                        continue;
                    }
                    // Images are downsampled to about screen size and written back before upload
                    // to limit the upload size.
                    Bitmap bitmap = ImageUtils.decodeSampledFile(path, width, height);
                    // Overwrites the original file with the downsampled bitmap, so the upload
                    // sends the smaller version.
                    BitmapHelper.saveBitmap(bitmap, path);
                    list.add(path);
                }
                if (list.size() == 0) {
                    ToastUtils.show(mActivity, "不允许上传视频文件");
                    return;
                }
                mPresenter.uploadImages(list);
            } else if (requestCode == 201) {
                if (photoFile != null) {
                    // Uploads the full-size file the camera wrote, with no downsampling.
                    mPresenter.uploadImage(photoFile + "");
                }
            }
        }
    }

    @Override
    public void showEmptyView() {
        KeyboardUtils.hideKeyboard(mActivity, getWindow().getDecorView());
        ToastUtils.show(this, getString(R.string.tour_empty_data));
        MyTravelListActivity.launch(this);
        finish();
    }

    @Override
    public boolean isUpAnayticsData() {
        return true;
    }

    @Override
    public void showTourInfos(List<TourInfos> infos) {
        if (infos != null && infos.size() != 0) {
            tourInfos = infos.get(0);
            startTime = tourInfos.getAddTime();
            mTvDate.setText(getString(R.string.travel_create_date_prefix) + startTime);
            mRteContent.showContent(tourInfos.getContentBody());
            // 选中标签
            checkSelectedTags();
        }
    }

    @Override
    public void onTourSaved() {
        ToastUtils.show(this, getString(R.string.travel_notes_save_success));
        MyTravelListActivity.launch(this);
        finish();
    }

    @Override
    public void onBackPressed() {
        if (step2Flag) {
            if (!newFlag) {
                confirmDiscard();
            } else {
                switchStep(false);
            }
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Moving forward hides the keyboard opened by the title field. Panel visibility and the right
     * control always change together, so submit is reachable only on step two.
     */
    public final void switchStep(boolean flag) {
        step2Flag = flag;
        if (flag) {
            KeyboardUtils.hideKeyboard(mActivity, mEtTitle);
            mLlStep1.setVisibility(View.GONE);
            mLlStep2.setVisibility(View.VISIBLE);
            // 填入控件动画
            Animation anim1 = AnimationUtils.loadAnimation(this, R.anim.slide_out_left);
            Animation anim2 = AnimationUtils.loadAnimation(this, R.anim.slide_in_right);
            mLlStep1.startAnimation(anim1);
            mLlStep2.startAnimation(anim2);
            mTitleBar.setRightVisibility(true);
        } else {
            mLlStep1.setVisibility(View.VISIBLE);
            mLlStep2.setVisibility(View.GONE);
            // 填入控件动画
            Animation anim1 = AnimationUtils.loadAnimation(this, R.anim.slide_in_left);
            Animation anim2 = AnimationUtils.loadAnimation(this, R.anim.slide_out_right);
            mLlStep1.startAnimation(anim1);
            mLlStep2.startAnimation(anim2);
            mTitleBar.setRightVisibility(false);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.getInstance().onPermissionResult(requestCode, permissions, grantResults);
    }

    /**
     * Removes characters rejected by InputValidator as the user types into the place field.
     */
    public class ContentFilterWatcher implements TextWatcher {
        public EditText editText;

        public ContentFilterWatcher(EditText editText) {
            this.editText = editText;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // 过滤特殊字符
            String oldStr = editText.getText().toString();
            String newStr = InputValidator.stripIllegalChars(oldStr);

            // Calling setText inside onTextChanged fires this watcher again. On that pass the text
            // is already clean, so the equals check ends the loop, and the cursor is moved to the
            // end of the cleaned text.
            if (!oldStr.equals(newStr)) {
                editText.setText(newStr);
                editText.setSelection(newStr.length());
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }
}
