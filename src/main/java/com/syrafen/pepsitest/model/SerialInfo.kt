/*
 * Carries a command type with optional sequence number, csq, imei and time values.
 */
package com.syrafen.pepsitest.model

data class SerialInfo(val cmdType: Int, val seqNum: Int?, val csq: Int?, val imei: String?, val time: Long?)
