/*
 * Shows a short list of strings as numbered rows, each with an action button chosen by position.
 * Row 0's button opens BindMirrorActivity and closes the current activity, and row 1 has no
 * button. Row 2's button offers the user's dealer phone numbers in a DealerPhoneDialog, or opens
 * DealerQueryActivity when no number is known. A picked number goes through callPhone, which asks
 * for call permission and opens the dialer only once permission is granted.
 */
package com.zalvodex.acuramanager.adapter;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalvodex.acuraapisdk.entity.DealerPhone;
import com.zalvodex.acuraapisdk.entity.Userinfo;
import com.zalvodex.acuramanager.R;
import com.zalvodex.acuramanager.bean.LoginManager;
import com.zalvodex.acuramanager.page.carlife.DealerQueryActivity;
import com.zalvodex.acuramanager.page.mirror.BindMirrorActivity;

import app.ui.adapter.base.BaseListAdapter;
import app.util.PermissionManager;
import app.util.PermissionRequester;
import app.dialog.DealerPhoneDialog;

import java.util.ArrayList;

public class MirrorInfoAdapter extends BaseListAdapter<String, MirrorInfoAdapter.ViewHolder> {

	public MirrorInfoAdapter(Activity activity) {
		super(activity);
	}

	@Override
	public int getLayoutId() {
		return R.layout.list_item_mitror_info;
	}

	@Override
	public ViewHolder createViewHolder(View view) {
		return new ViewHolder(view);
	}

	@Override
	public void bindItem(ViewHolder holder, int position) {
		// Numbers are 1-based, so position 0 shows 1.
		holder.mTvNumber.setText((position + 1) + "");
		holder.mTvContent.setText(items.get(position));
		if (position == 1) {
			holder.mBtn.setVisibility(View.GONE);
		} else if (position == 0) {
			holder.mBtn.setVisibility(View.VISIBLE);
			holder.mBtn.setText("\u53bb\u7ed1\u5b9a");
			holder.mBtn.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					context.startActivity(new Intent(context, BindMirrorActivity.class));
					// finish runs right after startActivity, so the bind screen replaces this
					// activity instead of stacking above it.
					context.finish();
				}
			});
		} else if (position == 2) {
			holder.mBtn.setVisibility(View.VISIBLE);
			holder.mBtn.setText("\u54a8\u8be2\u8d2d\u8f66\u5e97");
			holder.mBtn.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Userinfo userinfo = LoginManager.getInstance().getUserinfo();
					String customserver = userinfo.getDealerPhone();
					String repairphone = userinfo.getLikeServiceLine();
					// The dealer phone is used first, and the liked dealer phone is only a
					// fallback when the first is null or empty.
					if (TextUtils.isEmpty(customserver)) {
						customserver = userinfo.getLikeDealerPhone();
					}
					if (TextUtils.isEmpty(customserver)) {
						// No dealer phone known yet: let the user pick a dealer first
						DealerQueryActivity.start(context, 31);
						return;
					}
					DealerPhoneDialog dialog = new DealerPhoneDialog(context);
					ArrayList<DealerPhone> mDealerPhones = new ArrayList<DealerPhone>();
					DealerPhone dcustomserver = new DealerPhone();
					dcustomserver.setTypeName("\u5ba2\u670d\u7535\u8bdd:");
					dcustomserver.setPhoneNum(customserver);
					DealerPhone drepairphone = new DealerPhone();
					drepairphone.setTypeName("\u552e\u540e\u7535\u8bdd:");
					drepairphone.setPhoneNum(repairphone);
					// The customserver entry is always added first, and the repairphone entry
					// follows only when that number is non-empty, so the dialog lists one or two
					// phones.
					mDealerPhones.add(dcustomserver);
					if (!TextUtils.isEmpty(repairphone)) {
						mDealerPhones.add(drepairphone);
					}
					dialog.setPhones(mDealerPhones);
					// Picking a phone starts the permission request and dismisses the dialog at
					// once, without waiting for the permission result.
					dialog.setOnPhoneClickListener(new DealerPhoneDialog.OnDealerPhoneClickListener() {
						@Override
						public void onPhoneSelected(DealerPhone phone) {
							callPhone(phone.getPhoneNum());
							dialog.dismiss();
						}
					});
					dialog.show();
				}
			});
		}
	}

	/**
	 * Dialling waits on the permission callback; on denial the call only passes to the base
	 * callback and nothing is dialled.
	 */
	public final void callPhone(String phone) {
		PermissionRequester.requestCallPhonePermission(context, new PermissionManager.PermissionCallback() {
			@Override
			public void onPermissionDenied(int requestCode) {
				super.onPermissionDenied(requestCode);
			}

			@Override
			public void onPermissionGranted(int requestCode) {
				// ACTION_DIAL with a tel: URI opens the dialer with the number filled in, so
				// 400123 becomes tel:400123; the user still places the call.
				Intent intent = new Intent(Intent.ACTION_DIAL);
				Uri data = Uri.parse("tel:" + phone);
				intent.setData(data);
				context.startActivity(intent);
			}
		});
	}

	public static class ViewHolder {
		@BindView(R.id.tv_number)
		public TextView mTvNumber;
		@BindView(R.id.tv_mirror_info)
		public TextView mTvContent;
		@BindView(R.id.btn)
		public Button mBtn;

		public ViewHolder(View view) {
			ButterKnife.bind(this, view);
		}
	}

}
