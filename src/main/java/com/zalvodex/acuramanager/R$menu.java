/*
 * Holds the int IDs for four menu resources under type byte 0x0d, numbered 0 to 3 in name order.
 */
package com.zalvodex.acuramanager;

public final class R$menu {
    public static final int __picker_menu_picker = 0x7f0d0000;
    public static final int __picker_menu_preview = 0x7f0d0001;
    public static final int main = 0x7f0d0002;
    public static final int ucrop_menu_activity = 0x7f0d0003;

    private R$menu() {
    }
}
