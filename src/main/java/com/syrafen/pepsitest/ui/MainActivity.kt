/*
 * Start screen that loads two stored csq bounds from Hawk into input fields and, on the start
 * button, saves them back and opens PepsiCheckActivity. Hawk is the only place these bounds
 * persist, under the keys csq_low and csq_high.
 */
package com.syrafen.pepsitest.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.enableEdgeToEdge
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.orhanobut.hawk.Hawk
import com.syrafen.pepsitest.R
import com.syrafen.pepsitest.databinding.ActivityMainBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MainActivity : Hilt_MainActivity() {

    private val mBinding by lazy {
        ActivityMainBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContentView(mBinding.root)
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
        mBinding.title.ivBack.visibility = View.INVISIBLE
        mBinding.title.tvTitle.text = getString(R.string.main_title)

        // Defaults of 20 and 32 apply only until a value has been saved under the key; after that
        // the stored value is shown.
        val csqLow = Hawk.get("csq_low", 20)
        mBinding.csqLow.setText(csqLow.toString())
        val csqHigh = Hawk.get("csq_high", 32)
        mBinding.csqHigh.setText(csqHigh.toString())

        mBinding.btnStart.setOnClickListener {
            // Text that does not parse as an integer, such as an empty field or "abc", skips the
            // put and keeps the previously stored value; each bound is saved on its own and the
            // two are not compared.
            mBinding.csqLow.text.toString().toIntOrNull()?.let {
                Hawk.put("csq_low", it)
            }
            mBinding.csqHigh.text.toString().toIntOrNull()?.let {
                Hawk.put("csq_high", it)
            }
            // Both saves complete before the launch, so Hawk already holds the new bounds when the
            // next screen starts.
            startActivity(Intent(this@MainActivity, PepsiCheckActivity::class.java))
        }
    }

}
