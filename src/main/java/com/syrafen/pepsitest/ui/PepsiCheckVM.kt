/*
 * A Hilt view model for a device check over a serial channel: on creation it registers itself with
 * SerialDelegate and opens it. getDatas then sends "info" every 200 ms until a reply is handled or
 * the attempts run out. handlerData parses each JSON reply into SerialInfo. A non-blank imei stops
 * the polling and, on the main thread, is compared with the scanned IMEI while csq is checked
 * against bounds stored in Hawk, and the verdict is published through resultLd.
 */
package com.syrafen.pepsitest.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.orhanobut.hawk.Hawk
import com.orhanobut.logger.Logger
import com.syrafen.pepsitest.base.serial.IDexCallback
import com.syrafen.pepsitest.base.serial.IDexDataback
import com.syrafen.pepsitest.buz.SerialDelegate
import com.syrafen.pepsitest.model.SerialInfo
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@HiltViewModel
class PepsiCheckVM @Inject constructor
    (private val scm: SerialDelegate) : ViewModel(), IDexCallback {
    private val gson: Gson by lazy { Gson() }

    init {
        scm.addCallback(this)
        scm.open()
    }

    var resultHint: String? = null //失败提示
    val scanImeiLd = MutableLiveData<String>()
    val readImeiLd = MutableLiveData<String>()
    val currentCsqLd = MutableLiveData<Int>()
    val resultLd = MutableLiveData<Int>() // 0:检测失败 1：检测通过 2:无结果 3：读取数据 4：读取失败
    private var getDataJob: Job? = null
    fun reset() {
        scanImeiLd.value = null
        readImeiLd.value = null
        currentCsqLd.value = null
        // Clearing scanImeiLd means a check fails on IMEI mismatch until a new scan value is set.
        resultLd.value = 2
    }

    fun random() {
        scanImeiLd.value = "12"
        readImeiLd.value = "34"
        currentCsqLd.value = 12
        resultLd.value = 0
    }

    fun getDatas() {
        resultLd.value = 3
        // Only one poll loop runs at a time, and each call restarts the attempt count.
        getDataJob?.cancel()
        getDataJob = viewModelScope.launch(CoroutineExceptionHandler { _, _ -> }) {
            // 81 sends with a 200 ms delay each take about 16.2 s before the timeout value 4 is
            // posted, unless handlerData cancels the job first.
            repeat(81) {
                scm.setData("info")
                Logger.d("getDataInfo")
                delay(200)
            }
            //超时
            resultLd.value = 4
        }
    }

    fun doorOp(toOpen: Boolean) {
        scm.setData(if (toOpen) "openDoor" else "closeDoor")
    }

    override fun handlerData(jsonData: String, databack: IDexDataback?) {
        try {
            val info = gson.fromJson(jsonData, SerialInfo::class.java)
            if (!info.imei.isNullOrBlank()) {
                // Cancelling here keeps the timeout from overwriting the verdict posted below.
                getDataJob?.cancel()
                viewModelScope.launch {
                    withContext(Dispatchers.Main) {
                        readImeiLd.value = info.imei
                        currentCsqLd.value = info.csq
                        if (readImeiLd.value == null || readImeiLd.value != scanImeiLd.value) {
                            resultHint = "imei不一致"
                            resultLd.value = 0
                        } else if (currentCsqLd.value == null || currentCsqLd.value!! < Hawk.get(
                                "csq_low", 20
                            ) || currentCsqLd.value!! > Hawk.get(
                                "csq_high", 32
                            )
                        ) {
                            // With the default bounds 20 and 32 (inclusive), a csq of 19 or 33
                            // fails, 25 passes, and a null csq also fails.
                            resultHint = "csq不在范围内"
                            resultLd.value = 0
                        } else {
                            resultLd.value = 1
                        }
                    }
                }

            }
            // Replies without an imei are only logged and leave the state and the polling
            // unchanged.
            Logger.d(info)
        } catch (e: Exception) {
            // Malformed JSON ends up here, so polling continues.
            e.printStackTrace()
        }
    }

    override fun getId(): String {
        return "PepsiCheckVM"
    }

    override fun onCleared() {
        // Undoes the registration made in init.
        scm.removeCallback(this)
        super.onCleared()
    }
}
