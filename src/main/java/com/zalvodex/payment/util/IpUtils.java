package com.zalvodex.payment.util;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;

/**
 * The device's own address, sent as spbill_create_ip with a payment order.
 */
public class IpUtils {

    /**
     * First IPv4 address of an interface that is up and not loopback; 127.0.0.1 when there is none.
     */
    public static String getIpAddress() {
        try {
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (!ni.isUp() || ni.isLoopback()) {
                    continue;
                }
                for (InetAddress address : Collections.list(ni.getInetAddresses())) {
                    // IPv6 addresses are skipped. When there are several IPv4 addresses, the
                    // enumeration order decides, and the platform does not fix that order.
                    if (address instanceof Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (SocketException e) {
            e.printStackTrace();
        }
        // Also reached when listing the interfaces throws.
        return "127.0.0.1";
    }
}
