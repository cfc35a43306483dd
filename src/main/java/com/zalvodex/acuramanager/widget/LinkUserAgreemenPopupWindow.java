package com.zalvodex.acuramanager.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.zalvodex.acuramanager.R;

/**
 * Consent dialog of the link service agreement before a link module opens: state 1 when it has not
 * been agreed yet, state 2 when it was updated. The user may agree or ask to contact the dealer.
 */
public class LinkUserAgreemenPopupWindow extends Dialog implements View.OnClickListener {
    public OnAgreementListener agreementListener;

    public LinkUserAgreemenPopupWindow(Context context, int state) {
        super(context, R.style.CustomDialog);
        setContentView(R.layout.activity_link_user_agreement);
        TextView contentView = findViewById(R.id.tv_agreement_content);
        // Any state other than 2 shows the first-time agreement text.
        contentView.setText(state == 2 ? R.string.link_service_agreement_update : R.string.link_service_agreement);
        findViewById(R.id.btn_contact_dealer).setOnClickListener(this);
        findViewById(R.id.btn_agree).setOnClickListener(this);
        findViewById(R.id.iv_agreement_close).setOnClickListener(this);
    }

    public void setOnAgreementListener(OnAgreementListener listener) {
        this.agreementListener = listener;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_contact_dealer) {
            if (agreementListener != null) {
                agreementListener.onContactDealer();
            }
        } else if (id == R.id.btn_agree) {
            if (agreementListener != null) {
                agreementListener.onConfirm();
            }
        }
        // Every click closes the dialog, after the listener has run. The close icon only
        // dismisses.
        dismiss();
    }

    public interface OnAgreementListener {
        void onContactDealer();

        void onConfirm();
    }
}
