/*
 * Check screen that forwards buttons to PepsiCheckVM (next fetches data; open and close send a
 * door command) and mirrors four of its LiveData streams into text views. Key presses double as
 * scanner input: each key-down is mapped to a character and buffered, and Enter or D-pad-down ends
 * the code. The finished code resets the view model, becomes the scanned IMEI and triggers
 * getDatas. Result codes 0 to 4 choose the result text and colour.
 */
package com.syrafen.pepsitest.ui

import android.os.Bundle
import android.view.KeyEvent
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.orhanobut.logger.Logger
import com.syrafen.pepsitest.R
import com.syrafen.pepsitest.databinding.ActivityPepsiCheckBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class PepsiCheckActivity : Hilt_PepsiCheckActivity() {

    private val vm: PepsiCheckVM by viewModels()
    private val mBinding by lazy {
        ActivityPepsiCheckBinding.inflate(layoutInflater)
    }
    /**
     * Collects scanner characters between terminators; it is emptied on every Enter or D-pad-down,
     * so a partial scan cannot run into the next one.
     */
    private val sb = StringBuilder()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContentView(mBinding.root)
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
        mBinding.title.ivBack.setOnClickListener {
            finish()
        }
        mBinding.next.setOnClickListener {
            vm.getDatas()
        }
        mBinding.open.setOnClickListener {
            vm.doorOp(true)
        }
        mBinding.close.setOnClickListener {
            vm.doorOp(false)
        }
        vm.scanImeiLd.observe(this) {
            if (it != null) {
                mBinding.tvImei.text = it
            } else {
                mBinding.tvImei.text = ""
            }
        }
        vm.readImeiLd.observe(this) {
            if (it != null) {
                mBinding.tvImei2.text = it
            } else {
                mBinding.tvImei2.text = ""
            }
        }
        vm.currentCsqLd.observe(this) {
            if (it != null) {
                mBinding.tvCsq.text = "${it}"
            } else {
                mBinding.tvCsq.text = ""
            }
        }
        vm.resultLd.observe(this) {
            //0检测失败，1通过，2未检测，3检测中，4检测失败，请重试
            when (it) {
                1 -> {
                    mBinding.tvResult.text = "通过"
                    mBinding.tvResult.setTextColor(ContextCompat.getColor(this, R.color.green_c34a))
                }

                0 -> {
                    // resultHint is read when the 0 arrives, so the view model must set it before
                    // posting 0.
                    mBinding.tvResult.text = "失败,原因:${vm.resultHint}"
                    mBinding.tvResult.setTextColor(ContextCompat.getColor(this, R.color.red1c23))
                }

                2 -> {
                    // Clearing the hint on 2 stops an old failure reason from appearing on a later
                    // failed check.
                    vm.resultHint = ""
                    mBinding.tvResult.text = ""
                }

                3 -> {
                    mBinding.tvResult.setTextColor(ContextCompat.getColor(this, R.color.white))
                    mBinding.tvResult.text = "检测中，请稍后"
                }

                4 -> {
                    mBinding.tvResult.setTextColor(ContextCompat.getColor(this, R.color.white))
                    mBinding.tvResult.text = "检测失败，请重新上电后重试"
                }
            }
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Scanner handling does not consume the key, so the default key handling still runs after
        // it.
        handleScanEvent(event)
        return super.onKeyDown(keyCode, event)
    }

    private fun handleScanEvent(event: KeyEvent?) {
        event ?: return
        if (event.action == KeyEvent.ACTION_DOWN) {
            val code = getInputCode(event)
            // Unmapped keys, including Enter itself (keyCode 66), yield the zero char and add
            // nothing to the buffer.
            if (code != 0.toChar()) {
                sb.append(code)
            }
            if (event.keyCode == KeyEvent.KEYCODE_ENTER || event.keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
                val content = sb.toString()
                Logger.d(content)
                sb.setLength(0)
                // Only a non-empty code starts a check; a bare Enter just clears the buffer.
                if (content.isNotEmpty()) {
                    // The order is reset, then publish the IMEI, then getDatas, so the new IMEI is
                    // already set when the fetch starts.
                    vm.reset()
                    vm.scanImeiLd.value = content
                    vm.getDatas()
                }
            }
        }
    }

    /**
     * Maps key codes to ASCII by fixed offsets: KEYCODE_A is 29, and 29 + 68 = 97 gives 'a', so
     * letters come out lowercase; KEYCODE_0 is 7, and 7 + 41 = 48 gives '0'.
     */
    private fun getInputCode(event: KeyEvent): Char {
        return when (event.keyCode) {
            in KeyEvent.KEYCODE_A..KeyEvent.KEYCODE_Z -> {    //A~Z(29~54)
                (event.keyCode + 68).toChar()
            }

            in KeyEvent.KEYCODE_0..KeyEvent.KEYCODE_9 -> {    //0~9(7~16)
                (event.keyCode + 41).toChar()
            }

            // Space maps to 32; every other key returns the zero char, which handleScanEvent
            // skips.
            KeyEvent.KEYCODE_SPACE -> 32.toChar()
            else -> 0.toChar()
        }
    }
}
