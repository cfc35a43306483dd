/*
 * Binds the fragment's views from the inflated layout and routes clicks on the select-all, delete
 * and cancel buttons to MsgListFragment.onViewClicked, which switches on the view id.
 */
package com.zalvodex.acuramanager.page.actmsg;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvodex.acuramanager.R;
import com.zalvodex.acuramanager.widget.SwipeRecyclerView;

public class MsgListFragment_ViewBinding implements Unbinder {
   /**
    * Holds the clickable views the listeners are attached to.
    */
   public View tvCheckallView;
   public View tvClearView;
   public View tvCancelView;

   @UiThread
   public MsgListFragment_ViewBinding(MsgListFragment target, View view) {
      // findRequiredViewAsType throws if the id is missing from the layout or the view has another
      // type; the quoted text names the field in that error.
      target.mSwipeRecyclerView = Utils.findRequiredViewAsType(view, R.id.swipe_view, "field 'mSwipeRecyclerView'", SwipeRecyclerView.class);
      View aView = Utils.findRequiredView(view, R.id.tv_checkall, "field 'tvCheckall' and method 'onViewClicked'");
      target.tvCheckall = Utils.castView(aView, R.id.tv_checkall, "field 'tvCheckall'", TextView.class);
      this.tvCheckallView = aView;
      // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
      // does not send two delete requests.
      aView.setOnClickListener(new DebouncingOnClickListener() {
          @Override
         public void doClick(View clickedView) {
            target.onViewClicked(clickedView);
         }
      });
      View bView = Utils.findRequiredView(view, R.id.tv_clear, "field 'tvClear' and method 'onViewClicked'");
      target.tvClear = Utils.castView(bView, R.id.tv_clear, "field 'tvClear'", TextView.class);
      this.tvClearView = bView;
      bView.setOnClickListener(new DebouncingOnClickListener() {
          @Override
         public void doClick(View clickedView) {
            target.onViewClicked(clickedView);
         }
      });
      View cView = Utils.findRequiredView(view, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
      target.tvCancel = Utils.castView(cView, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
      this.tvCancelView = cView;
      cView.setOnClickListener(new DebouncingOnClickListener() {
          @Override
         public void doClick(View clickedView) {
            target.onViewClicked(clickedView);
         }
      });
      // The edit bar is bound last as a plain field with no listener.
      target.mLlEdit = Utils.findRequiredViewAsType(view, R.id.ll_edit, "field 'mLlEdit'", LinearLayout.class);
   }

   @Override
   public void unbind() {
   }
}
