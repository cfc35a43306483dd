/*
 * Animates a view between a small on-screen rectangle and its own full bounds by scaling from the
 * top-left pivot and translating. createZoomInfo captures a source view's screen position and size
 * in a Parcelable ZoomInfo, which can be carried in an Intent or a Bundle. zoomIn snaps the full
 * view onto that rectangle through toZoomInfo and then animates the scale and translation back to
 * identity, while zoomOut animates the reverse. Each animation runs for DURATION milliseconds and
 * reports to the given listener.
 */
package com.zalvodex.acuramanager.utils;

import android.animation.Animator;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

/**
 * Zoom between a tapped view and a full-screen view: createZoomInfo records where the tapped view
 * is on screen, zoomIn grows the full view out of that place and zoomOut shrinks it back.
 */
public class ZoomAnimationUtils {
    public static final long DURATION = 300;

    public static ZoomInfo createZoomInfo(View view) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        return new ZoomInfo(location[0], location[1], view.getWidth(), view.getHeight());
    }

    public static void zoomIn(final ZoomInfo info, final View target, final Animator.AnimatorListener listener) {
        // Before layout the size is zero and toZoomInfo would divide by it, so the call is posted
        // to the view's queue again until the view has a size.
        if (target.getWidth() == 0 || target.getHeight() == 0) {
            target.post(new Runnable() {
                @Override
                public void run() {
                    zoomIn(info, target, listener);
                }
            });
            return;
        }
        // For example, a 100×100 thumbnail at (40, 300) and a 1000×2000 target at (0, 0) start at
        // scale 0.1 by 0.05 and translation (40, 300).
        toZoomInfo(info, target);
        target.animate().scaleX(1f).scaleY(1f).translationX(0f).translationY(0f)
                .setDuration(DURATION).setListener(listener).start();
    }

    public static void zoomOut(ZoomInfo info, View target, Animator.AnimatorListener listener) {
        int[] location = new int[2];
        target.getLocationOnScreen(location);
        // A top-left pivot lets the translation alone place the corner, so the view's corner lands
        // exactly on info.x and info.y.
        target.setPivotX(0f);
        target.setPivotY(0f);
        // getLocationOnScreen already includes the current translation, so it is added back to
        // reach the layout position. A zero size keeps the scale at 1 instead of dividing by zero.
        target.animate()
                .scaleX(target.getWidth() == 0 ? 1f : (float) info.width / target.getWidth())
                .scaleY(target.getHeight() == 0 ? 1f : (float) info.height / target.getHeight())
                .translationX(info.x - location[0] + target.getTranslationX())
                .translationY(info.y - location[1] + target.getTranslationY())
                .setDuration(DURATION).setListener(listener).start();
    }

    /** Shrinks and moves the target onto the recorded place, the start of zoomIn. */
    public static void toZoomInfo(ZoomInfo info, View target) {
        int[] location = new int[2];
        target.getLocationOnScreen(location);
        target.setPivotX(0f);
        target.setPivotY(0f);
        target.setScaleX((float) info.width / target.getWidth());
        target.setScaleY((float) info.height / target.getHeight());
        target.setTranslationX(info.x - location[0]);
        target.setTranslationY(info.y - location[1]);
    }

    /** Screen place and size of a view. */
    public static class ZoomInfo implements Parcelable {
        /**
         * Screen coordinates and size, in pixels, as getLocationOnScreen and getWidth/getHeight
         * reported them.
         */
        public final int x;
        public final int y;
        public final int width;
        public final int height;

        public ZoomInfo(int x, int y, int width, int height) {
            this.x = x;
            this.y = y;
            this.width = width;
            this.height = height;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(x);
            dest.writeInt(y);
            dest.writeInt(width);
            dest.writeInt(height);
        }

        public static final Creator<ZoomInfo> CREATOR = new Creator<ZoomInfo>() {
            @Override
            public ZoomInfo createFromParcel(Parcel source) {
                // Java evaluates the arguments from left to right, so the reads follow the write
                // order: x, y, width, height.
                return new ZoomInfo(source.readInt(), source.readInt(), source.readInt(), source.readInt());
            }

            @Override
            public ZoomInfo[] newArray(int size) {
                return new ZoomInfo[size];
            }
        };
    }
}
