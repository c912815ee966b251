package com.bugull.okstream.iocore;

import com.bugull.okstream.pojo.SerialData;

import java.nio.ByteBuffer;
import java.util.List;

/**
 * Stand-in for the okstream library (no registry serves it): cuts frames out of the bytes read.
 * The buffer comes in write mode; a parser flips it, takes whole frames and compacts the rest.
 * Returns null when no frame is complete.
 */
public interface IParser {
    List<SerialData> parse(ByteBuffer byteBuffer);
}
