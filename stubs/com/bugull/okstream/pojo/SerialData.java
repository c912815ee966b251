package com.bugull.okstream.pojo;

/**
 * Stand-in for the okstream library (no registry serves it): one received frame's payload.
 */
public class SerialData {
    private final byte[] rawData;

    public SerialData(byte[] rawData) {
        this.rawData = rawData;
    }

    public byte[] getRawData() {
        return rawData;
    }
}
