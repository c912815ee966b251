/*
 * Checks how PepsiParser cuts board replies out of one ByteBuffer that keeps leftover bytes
 * between calls, and that SerialDelegate's fixed outgoing frames end in their CRC. reply builds a
 * frame around a JSON string. read appends byte arrays to the buffer and parses once. payloads
 * turns the returned frames' raw data back into strings.
 */
package com.syrafen.pepsitest.buz

import com.bugull.okstream.iocore.ISendable
import com.syrafen.pepsitest.app.getCrc16
import java.nio.ByteBuffer
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class PepsiParserTest {
    private val parser = PepsiParser()
    private val buffer = ByteBuffer.allocate(1024)

    /** A board reply: 02 17, eight 00, big-endian length, eight-byte device number, JSON, CRC. */
    private fun reply(json: String): ByteArray {
        val payload = json.toByteArray()
        // The length field counts the eight-byte device number plus the JSON, so a 30-byte payload
        // gives 38, sent as 00 26.
        val length = payload.size + 8
        val body = byteArrayOf(2, 0x17, 0, 0, 0, 0, 0, 0, 0, 0, (length shr 8).toByte(), length.toByte()) +
            ByteArray(8) { if (it == 7) 1 else 0 } + payload
        return body + getCrc16(body)
    }

    private fun read(vararg bytes: ByteArray) = bytes.forEach { buffer.put(it) }.let { parser.parse(buffer) }

    private fun payloads(vararg bytes: ByteArray) = read(*bytes)?.map { String(it.rawData) }

    @Test
    fun frameSplitOverTwoReadsIsReturnedOnceWhenComplete() {
        val frame = reply("""{"cmdType":95,"imei":"861234567890123","csq":25}""")

        // These twenty bytes end right after the device number, before any JSON, so nothing comes
        // back until the rest arrives. A third parse of the emptied buffer then gives null.
        assertNull(read(frame.copyOfRange(0, 20)))
        assertEquals(listOf("""{"cmdType":95,"imei":"861234567890123","csq":25}"""), payloads(frame.copyOfRange(20, frame.size)))
        assertNull(read())
    }

    @Test
    fun bytesBeforeAFrameAreSkippedAndBytesAfterItWait() {
        val next = reply("""{"cmdType":95,"csq":9}""")

        assertEquals(listOf("""{"cmdType":95,"csq":7}"""), payloads(byteArrayOf(0x55, 2, 0), reply("""{"cmdType":95,"csq":7}"""), next.copyOfRange(0, 15)))
        assertEquals(listOf("""{"cmdType":95,"csq":9}"""), payloads(next.copyOfRange(15, next.size)))
    }

    @Test
    fun frameWithWrongCrcIsDropped() {
        val bad = reply("""{"cmdType":95,"csq":1}""")
        // Raising the last byte by one breaks the checksum. The good frame after it must still
        // come back alone.
        bad[bad.size - 1] = (bad[bad.size - 1] + 1).toByte()

        assertNull(read(bad))
        assertEquals(listOf("""{"cmdType":95,"csq":2}"""), payloads(reply("""{"cmdType":95,"csq":2}""")))
    }

    @Test
    @Suppress("UNCHECKED_CAST")
    fun fixedFramesEndInTheirCrc16() {
        // Kotlin keeps a by-lazy property's delegate in a field named after the property plus
        // $delegate, so reflection can reach the private list of frames.
        val field = SerialDelegate::class.java.getDeclaredField("sendDatas\$delegate").apply { isAccessible = true }
        val frames = (field.get(SerialDelegate()) as Lazy<List<ISendable>>).value.map { it.bytes }

        assertEquals(3, frames.size)
        frames.forEach { assertArrayEquals(it.copyOfRange(it.size - 2, it.size), getCrc16(it.copyOfRange(0, it.size - 2))) }
    }
}
