package com.hp.nis.util;

/**
 * Stand-in for the IP utilities: dotted IPv4 address checks.
 */
public class IpUtils
{
    /**
     * @return true for four dot-separated numbers from 0 to 255
     */
    public static boolean isValidIp(String ip)
    {
        if (ip == null || !ip.matches("\\d{1,3}(\\.\\d{1,3}){3}"))
            return false;
        String[] octets = ip.split("\\.");
        for (int i = 0; i < octets.length; i++) {
            if (Integer.parseInt(octets[i]) > 255)
                return false;
        }
        return true;
    }

    private static int firstOctet(String ip)
    {
        return isValidIp(ip) ? Integer.parseInt(ip.substring(0, ip.indexOf('.'))) : -1;
    }

    public static boolean isMulticast(String ip)
    {
        int first = firstOctet(ip);
        return first >= 224 && first <= 239;
    }

    public static boolean isLoopback(String ip)
    {
        return firstOctet(ip) == 127;
    }
}
