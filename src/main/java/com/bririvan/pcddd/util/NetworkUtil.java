/*
 * Searches the device's network interfaces for an address that is IPv4 and not loopback, and
 * returns it as text.
 */
package com.bririvan.pcddd.util;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;

/**
 * 网络信息.
 */
public class NetworkUtil {

    /**
     * @return 本机第一个非回环的 IPv4 地址, 没有时为 null
     */
    public static String getLocalIpAddress() {
        try {
            // Interfaces and addresses are visited in the order the system enumerates them. The
            // first match wins, and whether the interface is up is not checked.
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(ni.getInetAddresses())) {
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (SocketException e) {
            // After logging, the method falls through to null, the same result as finding no
            // address.
            Logger.error("NetworkUtil", e.toString());
        }
        return null;
    }
}
