package com.bugull.okstream.iocore;

/**
 * Stand-in for the okstream library (no registry serves it): the bytes of one frame to send.
 */
public interface ISendable {
    byte[] getBytes();
}
