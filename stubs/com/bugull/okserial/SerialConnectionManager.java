package com.bugull.okserial;

import android.util.Log;

import com.bugull.okstream.Options;
import com.bugull.okstream.delivery.IActionReceiver;
import com.bugull.okstream.iocore.ISendable;
import com.bugull.okstream.pojo.SerialData;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Stand-in for the okserial library (no registry serves it): one serial port opened as the device
 * file at path. Every read interval, a reader thread appends what it read to one buffer, runs the
 * options' parser on it and hands each frame to the registered receivers; send writes a frame
 * after the write delay.
 * The baud rate is kept but not applied: a device file opened from Java has no line settings here.
 */
public class SerialConnectionManager {
    private static final String TAG = "SerialConnection";

    private final Options options;
    private final String path;
    private final int baudRate;
    private final List<IActionReceiver> receivers = new CopyOnWriteArrayList<>();
    private final ByteBuffer buffer = ByteBuffer.allocate(1 << 17);
    private final ScheduledExecutorService writer = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread thread = new Thread(r, "serial-writer");
        thread.setDaemon(true);
        return thread;
    });
    private volatile boolean open;
    private FileInputStream input;
    private FileOutputStream output;
    private Thread reader;

    public SerialConnectionManager(Options options, String path, int baudRate) {
        this.options = options;
        this.path = path;
        this.baudRate = baudRate;
    }

    public synchronized void open() {
        if (open) {
            return;
        }
        try {
            input = new FileInputStream(path);
            output = new FileOutputStream(path);
        } catch (IOException e) {
            Log.e(TAG, "cannot open " + path + " at " + baudRate, e);
            closeStreams();
            return;
        }
        open = true;
        reader = new Thread(this::readLoop, "serial-reader " + path);
        reader.setDaemon(true);
        reader.start();
    }

    private void readLoop() {
        byte[] chunk = new byte[4096];
        while (open) {
            try {
                Thread.sleep(options.getReadInterval());
                int count = input.read(chunk, 0, Math.min(chunk.length, buffer.remaining()));
                if (count < 0) {
                    return;
                }
                if (options.isDebug()) {
                    Log.d(TAG, "read " + count + " bytes from " + path);
                }
                buffer.put(chunk, 0, count);
                List<SerialData> frames = options.getParser().parse(buffer);
                if (frames != null) {
                    for (SerialData frame : frames) {
                        for (IActionReceiver receiver : receivers) {
                            receiver.onReceive(frame);
                        }
                    }
                }
            } catch (InterruptedException e) {
                return;
            } catch (IOException e) {
                Log.e(TAG, "read failed on " + path, e);
                return;
            }
        }
    }

    public void send(ISendable sendable) {
        writer.schedule(() -> {
            try {
                if (open) {
                    output.write(sendable.getBytes());
                    output.flush();
                }
            } catch (IOException e) {
                Log.e(TAG, "write failed on " + path, e);
            }
        }, options.getWriteDelay(), TimeUnit.MILLISECONDS);
    }

    public void registerReceiver(IActionReceiver receiver) {
        receivers.add(receiver);
    }

    public void unRegisterReceiver(IActionReceiver receiver) {
        receivers.remove(receiver);
    }

    public synchronized void close() {
        open = false;
        if (reader != null) {
            reader.interrupt();
            reader = null;
        }
        closeStreams();
    }

    private void closeStreams() {
        try {
            if (input != null) {
                input.close();
            }
            if (output != null) {
                output.close();
            }
        } catch (IOException e) {
            Log.e(TAG, "close failed on " + path, e);
        }
        input = null;
        output = null;
    }
}
