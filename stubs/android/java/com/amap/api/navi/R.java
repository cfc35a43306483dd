// Stand-in for the AMap navigation SDK's R (not served by any registry): the one id the app names. In the SDK's own numbering layouts
// are type 0x03 and this is its first layout; in the app that number is the first string array, which is what MirrorInfoActivity reads.
package com.amap.api.navi;

public final class R {
    public static final class layout {
        public static final int ae_navigation_footer_portrait = 0x7f030000;
    }
}
