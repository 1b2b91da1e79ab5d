// Replaces EasySocket (not served): one received message, header and body.
package com.easysocket.entity;


public class OriginReadData {
    private final byte[] headerData;
    private final byte[] bodyData;

    public OriginReadData(byte[] headerData, byte[] bodyData) {
        this.headerData = headerData;
        this.bodyData = bodyData;
    }

    public byte[] getHeaderData() {
        return headerData;
    }

    public byte[] getBodyData() {
        return bodyData;
    }

}
