/*
 * Holds the IDs for two raw resources under type byte 0x0f, entries 0 and 1.
 */
package com.zalvodex.acuramanager;

public final class R$raw {
    public static final int beep = 0x7f0f0000;
    public static final int modlename = 0x7f0f0001;

    private R$raw() {
    }
}
