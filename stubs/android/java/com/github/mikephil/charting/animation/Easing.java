// Stand-in for MPAndroidChart (not served by any registry): names of animation curves.
package com.github.mikephil.charting.animation;

public class Easing {
    public enum EasingOption {
        EaseInOutQuad
    }
}
