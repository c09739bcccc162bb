/*
 * Static helper that packs a dotted IPv4 address into a 32-bit int.
 */
package com.melrolin.dbapi;

import java.util.StringTokenizer;

public class UTILS
{
    /**
     * Dotted address to int, first octet in the high byte. Text that is no dotted address gives 0.
     */
    public static int ConvertIPAddrToLong(String IPAddress)
    {
        int nRetVal = 0;

        try {
            StringTokenizer strTok = new StringTokenizer(IPAddress, ".");
            for (int i = 0; i < 4; i++)
                nRetVal = (nRetVal << 8) | (Integer.parseInt(strTok.nextToken().trim()) & 0xff);
        } catch (Exception e) {
            return 0;
        }
        return nRetVal;
    }
}
