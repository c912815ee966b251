package com.syrafen.pepsitest.app

/**
 * CRC-16/MODBUS (reflected polynomial 0xA001, initial 0xFFFF) of bytes, low byte first.
 */
fun getCrc16(bytes: ByteArray): ByteArray {
    var crc = 0xFFFF
    for (b in bytes) {
        // Masking stops a negative byte from setting bits above the low eight.
        crc = crc xor (b.toInt() and 0xFF)
        repeat(8) {
            // Each of the eight shifts drops one bit. A dropped 1 folds in the reflected
            // polynomial.
            crc = if (crc and 1 != 0) (crc ushr 1) xor 0xA001 else crc ushr 1
        }
    }
    return byteArrayOf(crc.toByte(), (crc ushr 8).toByte())
}
