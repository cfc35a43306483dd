package com.zalvodex.lib_update;

/**
 * lib_update's resources live in the app's res, so its R names the app's R values (as a library
 * module's R does in an Android build). The first commit's R$layout and R$string of this package
 * stand for this class under the same binary names and stay out of the build.
 */
public final class R {
    public static final class drawable {
        public static final int ic_launcher = com.zalvodex.acuramanager.R.drawable.ic_launcher;
    }

    public static final class id {
        public static final int rl_title = com.zalvodex.acuramanager.R.id.rl_title;
        public static final int tv_title = com.zalvodex.acuramanager.R.id.tv_title;
        public static final int tv_message = com.zalvodex.acuramanager.R.id.tv_message;
        public static final int btn_sure = com.zalvodex.acuramanager.R.id.btn_sure;
        public static final int btn_cancel = com.zalvodex.acuramanager.R.id.btn_cancel;
    }

    public static final class layout {
        public static final int dialog_update_alert = com.zalvodex.acuramanager.R.layout.dialog_update_alert;
    }

    public static final class style {
        public static final int DialogAlertStyle = com.zalvodex.acuramanager.R.style.DialogAlertStyle;
    }
}
