/*
 * Drives a set of serial ports through one life cycle: init, then open, then close. init builds,
 * for each port, a connection manager, a sender and a receiver in three parallel lists, so index i
 * in each list belongs to /dev/ttyS(i+1). open starts each port and attaches its receiver, and
 * close detaches the receivers before closing the ports. Subclasses supply the parser, the sender
 * and the parse step that handles incoming data.
 */
package com.syrafen.pepsitest.buz;

import com.bugull.okserial.SerialConnectionManager;
import com.bugull.okstream.Options;
import com.bugull.okstream.delivery.IActionReceiver;
import com.bugull.okstream.iocore.IParser;
import com.bugull.okstream.iocore.ISendable;
import com.bugull.okstream.pojo.SerialData;
import com.orhanobut.logger.Logger;
import com.syrafen.pepsitest.base.serial.IDexDelegate;

import java.util.ArrayList;
import java.util.HashMap;

public abstract class AbsSerialDexDelegate implements IDexDelegate {

    /**
     * These three lists must stay the same length and order; open, close and the receivers look
     * entries up by shared index.
     */
    public final ArrayList<SerialConnectionManager> managers = new ArrayList<>();
    public final ArrayList<IActionReceiver> receivers = new ArrayList<>();
    public final ArrayList<ISendable> senders = new ArrayList<ISendable>();
    public HashMap<String, String> params;

    public AbsSerialDexDelegate() {
    }

    @Override
    public void init(HashMap<String, String> params) {
        this.params = params;
        Logger.d("init it");
        // The baud rate defaults to 115200 when the key is absent. A non-numeric value throws
        // NumberFormatException, as does a bad SERIAL_COUNT; count defaults to 4, giving
        // /dev/ttyS1 to /dev/ttyS4.
        String baund = params.get("BAUNDRATE");
        int baundRate = baund == null ? 115200 : Integer.parseInt(baund);
        String serialCount = params.get("SERIAL_COUNT");
        int count = serialCount == null ? 4 : Integer.parseInt(serialCount);
        for (int i = 0; i < count; i++) {
            // A copy of the loop index is captured so each receiver keeps its own port number.
            int finalI = i;
            Options options = new Options.OptionsBuilder()
                    .isDebug(true)
                    .parser(provideParser())
                    //delay for waiting for comming （ms）, read frequency
                    .readInterval(100)
                    // write delay (ms）
                    .writeDelay(100)
                    .build();
            // one manager per port, /dev/ttyS1 .. /dev/ttyS<count>
            managers.add(new SerialConnectionManager(options, "/dev/ttyS" + (i + 1), baundRate));
            senders.add(provideSender());
            receivers.add(new IActionReceiver() {
                @Override
                public void onReceive(SerialData data) {
                    // The manager and sender are looked up when data arrives, by the same index
                    // that built this receiver.
                    parse(data, finalI, managers.get(finalI), senders.get(finalI));
                }
            });
        }
    }


    @Override
    public void open() {
        // Each receiver is registered only after its port is opened.
        for (int i = 0; i < this.managers.size(); i++) {
            managers.get(i).open();
            managers.get(i).registerReceiver(receivers.get(i));
        }
    }

    @Override
    public void close() {
        // All receivers are unregistered first so no data is delivered while the ports are
        // closing.
        for (int i = 0; i < this.managers.size(); i++) {
            managers.get(i).unRegisterReceiver(receivers.get(i));
        }
        for (SerialConnectionManager manager : this.managers) {
            manager.close();
        }
    }

    protected abstract void parse(SerialData data, int i, SerialConnectionManager manager, ISendable sender);

    public abstract IParser provideParser();

    public abstract ISendable provideSender();
}
