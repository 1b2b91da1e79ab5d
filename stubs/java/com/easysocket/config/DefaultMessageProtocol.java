// Replaces EasySocket (not served): the app's message frame, an 8-byte little-endian header (int message
// type, int body length) followed by the body, as the app's senders and its socket server write it.
package com.easysocket.config;

import com.easysocket.interfaces.config.IMessageProtocol;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class DefaultMessageProtocol implements IMessageProtocol {
    @Override
    public int getHeaderLength() {
        return 8;
    }

    @Override
    public int getBodyLength(byte[] header, ByteOrder byteOrder) {
        if (header == null || header.length < getHeaderLength()) {
            return 0;
        }
        return ByteBuffer.wrap(header, 4, 4).order(ByteOrder.LITTLE_ENDIAN).getInt();
    }
}
