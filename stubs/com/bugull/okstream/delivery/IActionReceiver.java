package com.bugull.okstream.delivery;

import com.bugull.okstream.pojo.SerialData;

/**
 * Stand-in for the okstream library (no registry serves it): gets each frame the parser returns.
 */
public interface IActionReceiver {
    void onReceive(SerialData data);
}
