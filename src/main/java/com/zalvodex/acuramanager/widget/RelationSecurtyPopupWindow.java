/*
 * Declares a dialog whose content text and agree and decline buttons are bound by id. Each button
 * has its own handler method, wired through ButterKnife click annotations, and the onClick
 * override from View.OnClickListener has an empty body.
 */
package com.zalvodex.acuramanager.widget;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalvodex.acuramanager.R;

public class RelationSecurtyPopupWindow extends Dialog implements android.view.View.OnClickListener {

	@BindView(R.id.security_content)
	public TextView security_content;

	@BindView(R.id.btn_agree_sec)
	public Button btn_agree_sec;

	@BindView(R.id.btn_unagree_sec)
	public Button btn_unagree_sec;

	protected RelationSecurtyPopupWindow() {
		super(null);
	}

	@OnClick(R.id.btn_agree_sec)
	public void agreeSecurityContent() {
		throw null;
	}

	@OnClick(R.id.btn_unagree_sec)
	public void unAgreeSecurityContent() {
		throw null;
	}

	@Override
	public void onClick(final View v) {

	}

}
