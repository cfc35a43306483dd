/*
 * Holds the int IDs for five mipmap resources under type byte 0x0e, numbered 0 through 4 in name
 * order.
 */
package com.zalvodex.acuramanager;

public final class R$mipmap {
    public static final int gift_img = 0x7f0e0000;
    public static final int ic_launcher = 0x7f0e0001;
    public static final int ic_launcher_round = 0x7f0e0002;
    public static final int ic_next = 0x7f0e0003;
    public static final int ic_previous = 0x7f0e0004;

    private R$mipmap() {
    }
}
