package com.zalvodex.acuraapisdk.pay;

/**
 * Result of one PayManager.pay call, on the main thread. Codes: 0 paid, -1 failed, -2 cancelled by
 * the user.
 */
public interface PayCallback {

    void onSuccess(int code, String msg);

    /**
     * code is -1 or -2 here; 0 arrives only through onSuccess.
     */
    void onFailure(int code, String msg);
}
