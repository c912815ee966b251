package com.syrafen.pepsitest

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import com.syrafen.pepsitest.ui.MainActivity
import com.syrafen.pepsitest.ui.PepsiCheckActivity
import java.io.File
import java.util.concurrent.TimeUnit
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper

/**
 * The app's start in its host: Robolectric launches MApp and MainActivity from the manifest and
 * writes target/main-screen.png. With -Dscan=IMEI it taps the start button, types the IMEI as a
 * scanner does and writes target/check-screen.png once the board (-Dserialport.dir) answers.
 * Run only on request: mvn test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w960dp-h600dp-mdpi")
class AppStart {

    @Test
    fun start() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        save(main, "target/main-screen.png")
        // Without -Dscan the run ends after the main screen is saved.
        val imei = System.getProperty("scan") ?: return

        main.findViewById<View>(R.id.btn_start).performClick()
        // Robolectric only records the started intent, so the check screen is built here from that
        // intent.
        val check = Robolectric.buildActivity(PepsiCheckActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        (imei.map { KeyEvent.KEYCODE_0 + (it - '0') } + KeyEvent.KEYCODE_ENTER).forEach {
            check.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, it))
            check.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, it))
        }
        val result = check.findViewById<TextView>(R.id.tv_result)
        // This polls until the waiting text is replaced, stepping the paused main looper while the
        // board answers on other threads.
        while (result.text == "检测中，请稍后") {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
            Thread.sleep(50)
        }
        save(check, "target/check-screen.png")
    }

    private fun save(activity: Activity, path: String) {
        val view = activity.window.decorView
        // The decor view's size comes from the qualifiers. At mdpi one dp is one pixel, so the
        // bitmap is 960 by 600.
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        File(path).outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("wrote $path")
    }
}
