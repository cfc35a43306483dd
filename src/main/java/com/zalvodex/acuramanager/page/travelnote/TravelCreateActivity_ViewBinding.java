/*
 * Binds the travel-note creation screen's views into a TravelCreateActivity. The constructor looks
 * up each required view under source by id and type through ButterKnife's Utils and stores it in
 * the activity's field. For seven clickable views it also attaches a DebouncingOnClickListener
 * that forwards the click to target.onClickView. The numbered fields keep references to exactly
 * those seven listened-to views. A missing id or a wrong view type makes the lookup throw, with
 * the quoted text naming the field or method involved, so the activity's layout with these ids
 * must already be in place when this runs on the UI thread.
 */
package com.zalvodex.acuramanager.page.travelnote;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sendtion.xrichtext.RichTextEditor;
import com.zalvodex.acuramanager.R;
import com.zalvodex.acuramanager.widget.TitleBar;

public class TravelCreateActivity_ViewBinding implements Unbinder {
  /**
   * Each numbered field holds one view that gets a click listener in the constructor; they are
   * assigned there and read nowhere else in this class.
   */
  public View view2131296390;

  public View view2131296682;

  public View view2131296687;

  public View view2131296694;

  public View view2131296697;

  public View view2131296738;

  public View view2131297182;

  @UiThread
  public TravelCreateActivity_ViewBinding(final TravelCreateActivity target, View source) {
    View view;
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", TitleBar.class);
    target.mEtTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'mEtTitle'", EditText.class);
    // A view that is both a field and a click source is found once with findRequiredView and then
    // cast with castView, so the same instance is stored, listened to and kept in a numbered
    // field.
    view = Utils.findRequiredView(source, R.id.iv_upload, "field 'mIvUpload' and method 'onClickView'");
    target.mIvUpload = Utils.castView(view, R.id.iv_upload, "field 'mIvUpload'", ImageView.class);
    view2131296697 = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier click is still being
    // dispatched, so a quick double tap does not reach onClickView twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All seven listeners call the same onClickView with the clicked view, so that method has
        // to tell its sources apart, for example by p0's id.
        target.onClickView(p0);
      }
    });
    target.mGridView = Utils.findRequiredViewAsType(source, R.id.grid_view, "field 'mGridView'", GridView.class);
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'mBtnNext' and method 'onClickView'");
    target.mBtnNext = Utils.castView(view, R.id.btn_next, "field 'mBtnNext'", Button.class);
    view2131296390 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.mLlStep1 = Utils.findRequiredViewAsType(source, R.id.ll_step1, "field 'mLlStep1'", LinearLayout.class);
    target.mEtPlace = Utils.findRequiredViewAsType(source, R.id.et_place, "field 'mEtPlace'", EditText.class);
    target.mTvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mTvDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_date, "field 'mLlDate' and method 'onClickView'");
    target.mLlDate = Utils.castView(view, R.id.ll_date, "field 'mLlDate'", LinearLayout.class);
    view2131296738 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_takephotos, "field 'mIvTakephotos' and method 'onClickView'");
    target.mIvTakephotos = Utils.castView(view, R.id.iv_takephotos, "field 'mIvTakephotos'", ImageView.class);
    view2131296694 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_select_album, "field 'mIvSelectAlbum' and method 'onClickView'");
    target.mIvSelectAlbum = Utils.castView(view, R.id.iv_select_album, "field 'mIvSelectAlbum'", ImageView.class);
    view2131296687 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.mRteContent = Utils.findRequiredViewAsType(source, R.id.rteContent, "field 'mRteContent'", RichTextEditor.class);
    target.mLlStep2 = Utils.findRequiredViewAsType(source, R.id.ll_step2, "field 'mLlStep2'", LinearLayout.class);
    // iv_right and tv_left are bound only for their clicks; the activity keeps no field for them,
    // but the lookups still throw if either id is absent.
    view = Utils.findRequiredView(source, R.id.iv_right, "method 'onClickView'");
    view2131297182 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_left, "method 'onClickView'");
    view2131296682 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
  }
}
