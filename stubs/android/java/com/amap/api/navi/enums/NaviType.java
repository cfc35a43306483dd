// Stand-in for the AMap navigation SDK (not served by any registry): guidance from the GPS position or a simulated drive.
package com.amap.api.navi.enums;

public class NaviType {
    public static final int GPS = 1;
    public static final int EMULATOR = 2;
}
