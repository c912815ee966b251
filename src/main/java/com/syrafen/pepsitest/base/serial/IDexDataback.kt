/*
 * Reply channel that carries either a JSON string result or an optional error.
 */
package com.syrafen.pepsitest.base.serial

interface IDexDataback{
    fun onData(jsonData: String)
    fun onError(error: Throwable? = null)
}
