// Replaces EasySocket (com.github.jiusetian:EasySocket, JitPack only, not served): how a received byte
// stream splits into messages: a fixed-length header that tells the body's length.
package com.easysocket.interfaces.config;

import java.nio.ByteOrder;

public interface IMessageProtocol {
    int getHeaderLength();

    int getBodyLength(byte[] header, ByteOrder byteOrder);
}
