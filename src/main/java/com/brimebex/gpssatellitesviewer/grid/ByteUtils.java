/*
 * Decodes big- or little-endian integers, floats and doubles from byte arrays by reassembling
 * their bit patterns with shifts and masks, and reads fixed-length strings from a file.
 */
package com.brimebex.gpssatellitesviewer.grid;

import java.io.IOException;
import java.io.RandomAccessFile;

public class ByteUtils {

    public static double readDouble(byte[] bytes, boolean bigEndian) {
        int i, left, right;
        if (bigEndian) {
            i = 0;
            left = readIntBe(bytes, i);
            right = readIntBe(bytes, i + 4);
        } else {
            // The little-endian high word comes from bytes 4..7 and the low word from bytes 0..3.
            i = 4;
            left = readIntLe(bytes, i);
            right = readIntLe(bytes, i - 4);
        }
        // Masking keeps the sign of the low word from spreading into the high 32 bits.
        long lValue = ((long) left << 32) | (right & 0xffffffffl);
        return Double.longBitsToDouble(lValue);
    }

    public static float readFloat(byte[] bytes, boolean bigEndian) {
        int fValue;
        if (bigEndian)
            fValue = readIntBe(bytes, 0);
        else
            fValue = readIntLe(bytes, 0);
        return Float.intBitsToFloat(fValue);
    }

    public static int readUnsignedShort(byte[] bytes, boolean bigEndian) {
        return bigEndian ? readUnsignedShortBe(bytes, 0) : readUnsignedShortLe(bytes, 0);
    }

    public static int readIntLe(byte[] bytes, int i) {
        // Java bytes are signed, so each lower byte is masked; bytes 01 02 03 04 give 0x04030201.
        return bytes[i++] & 0xff | bytes[i++] << 8 & 0xff00 |
                bytes[i++] << 16 & 0xff0000 | bytes[i] << 24;
    }

    public static int readIntBe(byte[] bytes, int i) {
        return bytes[i++] << 24 | bytes[i++] << 16 & 0xff0000 |
                bytes[i++] << 8 & 0xff00 | bytes[i] & 0xff;
    }

    public static int readUnsignedShortBe(byte[] bytes, int i) {
        // Result is 0..65535; bytes FF FF give 65535.
        return bytes[i] << 8 & 0xff00 | bytes[i + 1] & 0xff;
    }

    public static int readUnsignedShortLe(byte[] bytes, int i) {
        return bytes[i] & 0xff | bytes[i + 1] << 8 & 0xff00;
    }

    public static String readString(RandomAccessFile file, int size) {
        byte[] bytes = new byte[size];
        try {
            // A short read leaves the remaining bytes 0; decoded with the default charset; returns
            // null on IOException.
            file.read(bytes);
        } catch (IOException e) {
            return null;
        }
        return new String(bytes);
    }
}
