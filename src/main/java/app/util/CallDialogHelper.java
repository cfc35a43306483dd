/*
 * Builds and shows a two-button call prompt on a host activity, through one lazily created shared
 * instance. The number is the dialog's message. The negative button dials it directly and the
 * positive button only closes the dialog. ResourcesBeans.isTourist is checked first, so a tourist
 * gets a toast and no call. The logging variant also sends a report before dialing.
 */
package app.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.dialog.MessageDialog;

import com.zalvodex.acuramanager.R;
import com.zalvodex.acuramanager.bean.ResourcesBeans;

public class CallDialogHelper {

    /**
     * Created on the first getInstance call. It holds no other state, so each call builds a fresh
     * dialog.
     */
    public static CallDialogHelper instance ;

    /**
     * Double-checked creation: the outer test skips the lock once the instance exists, and the
     * inner test under the class lock stops two threads from each building one.
     */
    public static CallDialogHelper getInstance() {
        if (instance == null) {
            synchronized (CallDialogHelper.class) {
                if (instance == null) {
                    instance = new CallDialogHelper();
                }
            }
        }
        return instance;
    }

    /**
     * The same number string is both the visible message and, after "tel:", the dial URI.
     */
    public void showCallDialog(final Activity hostActivity, final String serviceTel) {
        final MessageDialog dialog = new MessageDialog(hostActivity);
        dialog.setTitleText(hostActivity.getString(R.string.tip));
        dialog.setMessage(serviceTel);
        dialog.setNegativeButton(hostActivity.getString(R.string.call), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 跳转打电话界面
                if (ResourcesBeans.isTourist) {
                    // Tourists are stopped before any intent is built, and the dialog is still
                    // closed.
                    ToastUtils.showToast(hostActivity, hostActivity.getString(R.string.yet_login));
                    if (!hostActivity.isDestroyed()) {
                        dialog.dismiss();
                    }
                    return;
                }
                // ACTION_CALL dials with no confirm screen. Android requires the CALL_PHONE
                // permission for it, and without that permission startActivity throws
                // SecurityException.
                Intent call = new Intent("android.intent.action.CALL", Uri.parse("tel:" + serviceTel));
                hostActivity.startActivity(call);
                if (!hostActivity.isDestroyed()) {
                    dialog.dismiss();
                }
            }
        });
        dialog.setPositiveButton(hostActivity.getString(R.string.cancel), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!hostActivity.isDestroyed()) {
                    dialog.dismiss();
                }
            }
        });
        // A dialog built just above is not yet showing, so in practice the activity's destroyed
        // state decides whether it appears.
        if (!dialog.isShowing() && !hostActivity.isDestroyed()) {
            dialog.show();
        }
    }

    public void showCallDialogWithLog(final Activity hostActivity, final String title, final String serviceTel) {
        final MessageDialog dialog = new MessageDialog(hostActivity);
        dialog.setTitleText(hostActivity.getString(R.string.tip));
        dialog.setMessage(serviceTel);
        dialog.setNegativeButton(hostActivity.getString(R.string.call), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 跳转打电话界面
                if (ResourcesBeans.isTourist) {
                    ToastUtils.showToast(hostActivity, hostActivity.getString(R.string.yet_login));
                    if (!hostActivity.isDestroyed()) {
                        dialog.dismiss();
                    }
                    return;
                }
                //导航设定
                String traceId = UuidGenerator.generateUuid();
                String event = "导航设定";
                String param = "联系客服中心呼叫";
                String page = "首页模块";
                // The two timestamps are read one after the other, so the reported interval is
                // close to zero. The report is sent before the call intent starts.
                long startTime = System.currentTimeMillis();
                long endTime = System.currentTimeMillis();
                ReportUtils.reportConversation(hostActivity, traceId, event, param, page, startTime, endTime);
                Intent call = new Intent("android.intent.action.CALL", Uri.parse("tel:" + serviceTel));
                hostActivity.startActivity(call);
                if (!hostActivity.isDestroyed()) {
                    dialog.dismiss();
                }
            }
        });
        dialog.setPositiveButton(hostActivity.getString(R.string.cancel), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!hostActivity.isDestroyed()) {
                    dialog.dismiss();
                }
            }
        });
        if (!dialog.isShowing() && !hostActivity.isDestroyed()) {
            dialog.show();
        }
    }
}
