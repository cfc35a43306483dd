/*
 * Cleans and validates form input. Each check method shows a toast, taken from a string resource
 * or from the given message, when the input fails, and returns whether it passed, so a caller can
 * stop at the first false. Phone validation also reads the shared tourist flag and stays silent
 * when it is set.
 */
package app.util;

import android.content.Context;
import android.text.TextUtils;

import com.zalvodex.acuramanager.R;
import com.zalvodex.acuramanager.bean.ResourcesBeans;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class InputValidator {
    /**
     * Because the pattern ends in $, only a run of characters outside the allowed set at the very
     * end is removed before trimming, so "ab#%" becomes "ab" while "a#b" is kept as it is.
     */
    public static String stripIllegalChars(String content) {
        String regEx = "[^a-zA-Z0-9\\u4E00-\\u9FA5\\u3002\\uFF0C\\uFF1A\\uFF08\\uFF09\\uFF1f\\u201C\\u201D\\u3001\\uFF01,/.!:()?_@\\\"\\\"-]*$";
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(content);
        return m.replaceAll("").trim();
    }
    public static boolean checkAgreed(Context context, boolean checked) {
        if (!checked) {
            ToastUtils.showToast(context, context.getString(R.string.error_allow_disclaimer));
            return false;
        }
        return true;
    }

    public static boolean isEmail(String email) {
        Pattern p = Pattern.compile("[A-Z0-9a-z._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,4}");
        Matcher m = p.matcher(email);
        return m.matches();
    }

    public static boolean checkNotEmpty(Context context, String text) {
        if (TextUtils.isEmpty(text)) {
            ToastUtils.showToast(context, context.getString(R.string.error_field_required));
            return false;
        }
        return true;
    }

    public static boolean checkNotEmptyPassword(Context context, String password) {
        if (TextUtils.isEmpty(password)) {
            ToastUtils.showToast(context, context.getString(R.string.error_invalid_password));
            return false;
        }
        return true;
    }

    public static boolean checkNotEmptyWithMessage(Context context, String str, String message) {
        if(TextUtils.isEmpty(str)){
            ToastUtils.showToast(context, message);
            return false;
        }
        return true;
    }

    public static boolean checkPhone(Context context, String phone) {
        // When the tourist flag is set, neither message is shown, and an empty number falls
        // through to the pattern and returns false quietly.
        if (TextUtils.isEmpty(phone) && !ResourcesBeans.isTourist) {
            ToastUtils.showToast(context, context.getString(R.string.error_phone_number_empty));
            return false;
        }

        // Accepts exactly 11 digits starting with 1, for example "13812345678"; matches() already
        // anchors both ends.
        Pattern p = Pattern.compile("(1[0-9])\\d{9}$");
        Matcher m = p.matcher(phone);
        boolean isValid = m.matches();

        if (!isValid && !ResourcesBeans.isTourist) {
            ToastUtils.showToast(context, context.getString(R.string.error_phone_number));
        }
        return isValid;
    }

    public static boolean checkPlateNumber(Context context, String plateNumber) {
        if (TextUtils.isEmpty(plateNumber)) {
            ToastUtils.showToast(context, context.getString(R.string.error_plate_number_empty));
            return false;
        }
        // After a leading character from the fixed set and a letter, two forms are accepted: six
        // positions with the listed per-place rules (eight characters in all), or five letters or
        // digits (seven in all).
        String regex = "^([京津晋冀蒙辽吉黑沪苏浙皖闽赣鲁豫鄂湘粤桂琼渝川贵云藏陕甘青宁新][ABCDEFGHJKLMNPQRSTUVWXY][1-9DF][1-9ABCDEFGHJKLMNPQRSTUVWXYZ]\\d{3}[1-9DF]|[京津晋冀蒙辽吉黑沪苏浙皖闽赣鲁豫鄂湘粤桂琼渝川贵云藏陕甘青宁新][ABCDEFGHJKLMNPQRSTUVWXY][\\dABCDEFGHJKLNMxPQRSTUVWXYZ]{5})$";
        Pattern p = Pattern.compile(regex);
        Matcher m = p.matcher(plateNumber);
        boolean isValid = m.matches();
        if (!isValid) {
            ToastUtils.showToast(context, context.getString(R.string.error_plate_number));
        }
        return isValid;
    }

}
