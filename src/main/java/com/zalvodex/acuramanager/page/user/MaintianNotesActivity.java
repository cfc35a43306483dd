/*
 * Shows a static notes layout that closes when its back view is tapped. It has no presenter, since
 * initPresenter returns null, and initData does nothing.
 */
package com.zalvodex.acuramanager.page.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.zalvodex.acuramanager.R;
import com.zalvodex.acuramanager.base.BaseActivity;
import com.zalvodex.acuramanager.base.BasePresenter;

public class MaintianNotesActivity extends BaseActivity {
  public View backView;
  public static void start(Context context){
    Intent intent = new Intent();
    intent.setClass(context, MaintianNotesActivity.class);
    context.startActivity(intent);
  }

  @Override
  public BasePresenter initPresenter() {
    return null;
  }

  @Override
  public void initView(Bundle bundle) {
    setContentView(R.layout.activity_maintian_notes);
    backView = findViewById(R.id.iv_activity_finish_back);
    // Tapping the back view finishes this activity and returns to the previous screen.
    backView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        MaintianNotesActivity.this.finish();
      }
    });

  }

  @Override
  public void initData() {

  }
}
