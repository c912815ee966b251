/*
 * Extracts framed messages from a serial read buffer and returns the payloads whose CRC matches. A
 * frame is 0x02 0x17, eight zero bytes, a two-byte big-endian length msgLen, an 8-byte device
 * number, msgLen-8 payload bytes, then two CRC bytes, 14+msgLen bytes in all. The buffer arrives
 * in write mode and is flipped to read. After each consumed frame or skipped byte it is compacted
 * and flipped back, so position stays 0 and the absolute indices 0..13+msgLen address the current
 * candidate frame. The final compact returns the buffer to write mode with any unread tail kept at
 * the front for the next read.
 */
package com.syrafen.pepsitest.buz;

import com.bugull.okstream.iocore.IParser;
import com.bugull.okstream.pojo.SerialData;
import com.orhanobut.logger.Logger;
import com.syrafen.pepsitest.app.ConstKt;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PepsiParser implements IParser {

    @Override
    public List<SerialData> parse(ByteBuffer byteBuffer) {
        Logger.d("in Parser");
        ((Buffer) byteBuffer).flip();
        List<SerialData> list = null;
        while (byteBuffer.hasRemaining()) {
            // Fewer than 12 bytes cannot hold the header and length, so parsing waits for more
            // input.
            if (byteBuffer.remaining() < 12) {
                break;
            }
            if (byteBuffer.get(0) == 0x02 &&
                    byteBuffer.get(1) == 0x17 &&
                    byteBuffer.get(2) == 0x00 &&
                    byteBuffer.get(3) == 0x00 &&
                    byteBuffer.get(4) == 0x00 &&
                    byteBuffer.get(5) == 0x00 &&
                    byteBuffer.get(6) == 0x00 &&
                    byteBuffer.get(7) == 0x00 &&
                    byteBuffer.get(8) == 0x00 &&
                    byteBuffer.get(9) == 0x00
            ) {
                if (byteBuffer.remaining() < 12) {
                    break;
                }
                // Big-endian and unsigned: bytes 0x00 0x0A give msgLen 10, so the frame needs 24
                // bytes, with 2 payload bytes.
                int msgLen = (byteBuffer.get(10) & 0xff) * 256 + (byteBuffer.get(11) & 0xff);
                if (msgLen < 8) {
                    // length too short to hold the device number: drop one byte and resync
                    byteBuffer.get();
                    byteBuffer.compact();
                    ((Buffer) byteBuffer).flip();
                    continue;
                }
                // An incomplete frame is left in place; the closing compact keeps it so the next
                // call can finish it.
                if (byteBuffer.remaining() < 14 + msgLen) {
                    break;
                }
                // The CRC is taken over the frame's 12 + msgLen bytes, and compared against the two
                // bytes that follow them.
                byte[] crc16 = ConstKt.getCrc16(Arrays.copyOfRange(byteBuffer.array(), 0, 12 + msgLen));
                boolean safe = false;
                // A CRC result shorter than two bytes leaves the frame marked unsafe.
                if (crc16.length >= 2) {
                    if (crc16[0] == byteBuffer.get(12 + msgLen) && crc16[1] == byteBuffer.get(13 + msgLen)) {
                        safe = true;
                    }
                }

                // The getLong and getInt calls consume the 10 header bytes and the 2 length bytes,
                // moving the position to the device number.
                long ctrlCode = byteBuffer.getLong();

                int faceId = byteBuffer.getInt();
                long devNo = byteBuffer.getLong();

                byte[] data = new byte[msgLen - 8];
                byteBuffer.get(data);
                // Skips the two CRC bytes.
                byteBuffer.getShort();

                // A frame is consumed whether or not its CRC matched, so a corrupt frame is
                // dropped instead of being rescanned.
                byteBuffer.compact();
                ((Buffer) byteBuffer).flip();

                if (safe) {
                    // The list is created lazily, so the method returns null when no frame with a
                    // matching CRC was found.
                    if (list == null) {
                        list = new ArrayList<>();
                    }
                    Logger.d(new String(data));
                    list.add(new SerialData(data));
                }
            } else {
                // not a frame header: drop one byte and resync
                byteBuffer.get();
                byteBuffer.compact();
                ((Buffer) byteBuffer).flip();
            }
        }
        // Moves the unread bytes to the start and leaves the buffer ready for the next read to
        // append after them.
        byteBuffer.compact();
        return list;
    }

}
