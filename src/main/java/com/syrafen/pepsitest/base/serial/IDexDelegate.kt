/*
 * Contract for a pluggable channel: set it up from string settings, register listeners, open and
 * close it, and send JSON text with an optional reply.
 */
package com.syrafen.pepsitest.base.serial

import java.util.HashMap

interface IDexDelegate {

    fun init(initData:HashMap<String,String>)

    fun addCallback(callback: IDexCallback)
    fun removeCallback(callback: IDexCallback)
    fun removeCallback(id:String)

    fun open()
    fun close()


    fun setData(jsonData: String,databack:IDexDataback ?= null)
}
