/*
 * Inflates a bar of four text buttons (check all, download, delete, cancel) and forwards each tap
 * to a single OnEditListener. ButterKnife binds the buttons in the constructor, after inflation,
 * and every button shares this class as its click handler, which switches on the view id. Taps are
 * dropped while no listener is set.
 */
package com.zalvodex.acuramanager.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalvodex.acuramanager.R;

public class RecyclerViewControl extends FrameLayout implements View.OnClickListener {

    @BindView(R.id.tv_check_all)
    public TextView mTvCheckAll;
    @BindView(R.id.tv_download)
    public TextView mTvDownload;
    @BindView(R.id.tv_revocation)
    public TextView mTvDelete;
    @BindView(R.id.tv_cancel)
    public TextView mTvCancel;

    /**
     * 接口回调事件
     */
    public OnEditListener editListener;

    public RecyclerViewControl(@NonNull Context context) {
        this(context, null);
    }

    public RecyclerViewControl(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecyclerViewControl(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.item_recycler_view_control, this);
        // Binding must follow inflate, because it looks the buttons up among this view's children;
        // the listener calls below need the bound fields.
        ButterKnife.bind(this);
        mTvCheckAll.setOnClickListener(this);
        mTvDownload.setOnClickListener(this);
        mTvDelete.setOnClickListener(this);
        mTvCancel.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (editListener == null) return;
        switch (v.getId()) {
            case R.id.tv_check_all:
                editListener.onCheckAll();
                break;
            case R.id.tv_download:
                editListener.onDownload();
                break;
            // The tv_revocation id is the button mapped to onDelete, held in mTvDelete.
            case R.id.tv_revocation:
                editListener.onDelete();
                break;
            case R.id.tv_cancel:
                editListener.cancel();
                break;
        }
    }

    /**
     * Takes a View visibility constant such as View.GONE and applies it only to the download
     * button.
     */
    public void setDownloadVisible(int visible) {
        mTvDownload.setVisibility(visible);
    }

    /**
     * One callback per button, called from onClick on the thread that delivers the click.
     */
    public interface OnEditListener {
        void onCheckAll();

        void onDownload();

        void onDelete();

        void cancel();
    }

    public void setOnEditListener(OnEditListener listener) {
        editListener = listener;
    }
}
