/*
 * Listener with an id that receives JSON text and may get a reply channel.
 */
package com.syrafen.pepsitest.base.serial

interface IDexCallback{
    fun getId():String
    fun handlerData(jsonData: String,databack:IDexDataback ? = null)
}
