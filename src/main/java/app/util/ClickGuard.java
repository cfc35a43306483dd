/*
 * Guards against fast repeated taps using one static timestamp that every caller shares.
 */
package app.util;

public class ClickGuard
{
    public static long lastClickTime = 0;

    /**
     * 防止快速点击
     *
     * @return true:是快速点击 ; false:不是快速点击
     */
    public static boolean isFastClick()
    {
        long time = System.currentTimeMillis();
        boolean result = (time - lastClickTime) < 500;
        // The time is stored even on a fast tap, so taps 400 ms apart keep counting as fast; the
        // first call compares against 0 and returns false.
        lastClickTime = time;
        return result;
    }
}
