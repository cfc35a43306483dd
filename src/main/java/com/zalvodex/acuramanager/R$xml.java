/*
 * Holds the int IDs for five xml resources under type byte 0x13, numbered 0 to 4 in name order,
 * with the underscore-prefixed name first.
 */
package com.zalvodex.acuramanager;

public final class R$xml {
    public static final int __picker_provider_paths = 0x7f130000;
    public static final int dvr_provider_paths = 0x7f130001;
    public static final int network_security = 0x7f130002;
    public static final int permission_file_paths = 0x7f130003;
    public static final int provider_paths = 0x7f130004;

    private R$xml() {
    }
}
