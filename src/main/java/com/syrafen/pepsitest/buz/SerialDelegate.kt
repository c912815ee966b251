/*
 * Implements IDexDelegate over a serial port: it sends fixed command frames and passes every
 * received packet to the registered callbacks. The connection manager is created lazily on first
 * use. It takes the first device path containing ttyUSB and is configured with PepsiParser. open
 * opens the port and then registers the receiver. close clears the callbacks, unregisters the
 * receiver and closes the port. Each received packet reaches every IDexCallback as a string built
 * from its raw bytes, with no reply channel.
 */
package com.syrafen.pepsitest.buz

import android_serialport_api.SerialPortFinder
import com.bugull.okserial.SerialConnectionManager
import com.bugull.okstream.Options
import com.bugull.okstream.delivery.IActionReceiver
import com.bugull.okstream.iocore.IParser
import com.bugull.okstream.iocore.ISendable
import com.google.gson.Gson
import com.syrafen.pepsitest.base.serial.IDexCallback
import com.syrafen.pepsitest.base.serial.IDexDataback
import com.syrafen.pepsitest.base.serial.IDexDelegate
import java.util.ArrayList
import java.util.HashMap
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class SerialDelegate @Inject constructor() : IDexDelegate {
    private val gson: Gson by lazy { Gson() }
    /**
     * Nothing is built until open, close or setData first reads manager. The same instance is
     * reused after close and a later open.
     */
    private val manager by lazy {
        val options: Options = Options.OptionsBuilder()
            .isDebug(true)
            .parser(provideParser())
            .readInterval(100)
            .writeDelay(100)
            .build()
        val serialPortFinder = SerialPortFinder()
        val paths = serialPortFinder.getAllDevicesPath()

        var path = ""

        // The first match in enumeration order wins. For [/dev/ttyS0, /dev/ttyUSB1, /dev/ttyUSB2]
        // the result is /dev/ttyUSB1. With no match, path stays empty and the fixed fallback below
        // is used.
        for (str in paths) {
            val isHaved = str.contains("ttyUSB")
            if (isHaved) {
                path = str
                break
            }

        }
        val device = path.ifEmpty {
            "/dev/ttyUSB8"
        }
        SerialConnectionManager(options, device, 230400)
    }
    private val receiver by lazy {
        // String(bytes) decodes with the platform default charset. handlerData is called without
        // databack, so callbacks get its default.
        IActionReceiver { data ->
            cbarray.forEach { cb ->
                cb.handlerData(String(data.getRawData()))
            }

        }
    }

    private val cbarray: ArrayList<IDexCallback> by lazy {
        ArrayList<IDexCallback>()
    }
    // Fixed command frames for "info", "openDoor" and "closeDoor"
    private val sendDatas by lazy {
        listOf(
            ISendable {
                byteArrayOf(2, 23, 0, 33, -3, -4, -5, -6, 100, 0, 25, 0, 123,
                    34, 99, 109, 100, 84, 121, 112, 101, 34, 58, 57, 53, 44, 34, 115, 101, 113, 78, 117, 109, 34, 58, 48,
                    125, 68, -6)
            },
            ISendable {
                byteArrayOf(2, 23, 0, 33, -3, -4, -5, -6, 100, 0, 25, 0,
                        123, 34, 99, 109, 100, 84, 121, 112, 101, 34, 58, 57, 52, 44, 34, 115, 101, 113,
                        78, 117, 109, 34, 58, 48, 125, 70,
                        123)
            },
            ISendable {
                byteArrayOf(2, 23, 0, 33, -3, -4, -5, -6, 100, 0, 25, 0,
                        123, 34, 99, 109, 100, 84, 121, 112, 101, 34, 58, 57, 51, 44, 34, 115, 101, 113,
                        78, 117, 109, 34, 58, 48, 125, 77,
                        60)
            }
        )
    }
    private fun provideParser(): IParser {
        return PepsiParser()
    }

    override fun init(initData: HashMap<String, String>) {

    }

    override fun close() {
        // Callbacks are dropped here, so they must be added again after a reopen.
        cbarray.clear()
        manager.unRegisterReceiver(receiver)
        manager.close()
    }

    override fun open() {
        manager.open()
        manager.registerReceiver(receiver)
    }

    override fun addCallback(callback: IDexCallback) {
        cbarray.add(callback)
    }

    override fun removeCallback(callback: IDexCallback) {
        cbarray.remove(callback)
    }

    override fun removeCallback(id: String) {

    }

    /**
     * Only the exact strings info, openDoor and closeDoor send a frame. Any other input, JSON
     * included, is ignored, and databack is never called.
     */
    override fun setData(jsonData: String, databack: IDexDataback?) {
        if(jsonData == "info"){
            manager.send(sendDatas[0])
        }
        if(jsonData == "openDoor"){
            manager.send(sendDatas[1])

        }
        if(jsonData == "closeDoor"){
            manager.send(sendDatas[2])

        }

    }
}
