/*
 * Drives PepsiCheckActivity end to end. attachBoard starts a Python board process in a temporary
 * folder and points serialport.dir there, so the activity finds the port when it is built. scan
 * types an IMEI as key events, and awaitResult steps the main looper until the waiting text is
 * gone or ten seconds pass. stopBoard ends the process and clears the property after each test.
 */
package com.syrafen.pepsitest.ui

import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.orhanobut.hawk.Hawk
import com.syrafen.pepsitest.R
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import kotlin.concurrent.thread
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/**
 * Runs the check screen against the board stand-in (stubs/board.py) on a pseudo-terminal.
 */
@RunWith(RobolectricTestRunner::class)
class PepsiCheckActivityTest {
    @get:Rule
    val folder = TemporaryFolder()

    private var board: Process? = null
    private val boardOutput = LinkedBlockingQueue<String>()

    @Before
    fun storeLimits() {
        Hawk.put("csq_low", 20)
        // Limits of 20 to 32 include the board's csq of 25, giving a pass, and exclude 40, giving
        // a failure.
        Hawk.put("csq_high", 32)
    }

    @After
    fun stopBoard() {
        board?.destroy()
        board?.waitFor()
        System.clearProperty("serialport.dir")
    }

    private fun attachBoard(imei: String?, csq: Int) {
        val dir = folder.newFolder()
        // A null imei starts no process and leaves the folder empty, so the activity finds no
        // port.
        if (imei != null) {
            val process = ProcessBuilder("python3", "stubs/board.py", dir.path, "--imei", imei, "--csq", "$csq")
                .redirectErrorStream(true).start()
            board = process
            // A daemon thread drains the board's merged output into the queue, where tests read
            // the lines it prints.
            thread(isDaemon = true) { process.inputStream.bufferedReader().forEachLine { boardOutput.add(it) } }
            // The board's first line must start with ready within ten seconds, so the port exists
            // before the activity looks for it.
            assertTrue(boardOutput.poll(10, TimeUnit.SECONDS)!!.startsWith("ready"))
        }
        System.setProperty("serialport.dir", dir.path)
    }

    private fun openCheckScreen() = Robolectric.buildActivity(PepsiCheckActivity::class.java).setup().get()

    private fun PepsiCheckActivity.text(id: Int) = findViewById<TextView>(id).text.toString()

    private fun PepsiCheckActivity.press(keyCode: Int) {
        dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, keyCode))
        dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, keyCode))
    }

    /** Types digits as a keyboard-wedge scanner does, then Enter. */
    private fun PepsiCheckActivity.scan(digits: String) {
        // Only digits work here: KEYCODE_0 to KEYCODE_9 are consecutive, so '7' gives KEYCODE_0 +
        // 7.
        digits.forEach { press(KeyEvent.KEYCODE_0 + (it - '0')) }
        press(KeyEvent.KEYCODE_ENTER)
    }

    /** Advances the paused main looper in small steps while the board answers in real time. */
    private fun PepsiCheckActivity.awaitResult(): String {
        val deadline = System.currentTimeMillis() + 10_000
        // Both clocks must move. Idling the paused looper runs the posted UI updates, and the
        // sleep gives the board real time to answer.
        while (text(R.id.tv_result) == "检测中，请稍后" && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
            Thread.sleep(50)
        }
        return text(R.id.tv_result)
    }

    @Test
    fun scanReadsBoardAndPasses() {
        attachBoard("861234567890123", 25)
        val activity = openCheckScreen()

        activity.scan("861234567890123")

        assertEquals("861234567890123", activity.text(R.id.tv_imei))
        assertEquals("检测中，请稍后", activity.text(R.id.tv_result))
        assertEquals("通过", activity.awaitResult())
        assertEquals("861234567890123", activity.text(R.id.tv_imei2))
        assertEquals("25", activity.text(R.id.tv_csq))
        assertEquals(ContextCompat.getColor(activity, R.color.green_c34a), activity.findViewById<TextView>(R.id.tv_result).currentTextColor)
    }

    @Test
    fun otherImeiOrCsqOutOfLimitsFails() {
        attachBoard("861234567890123", 40)
        val activity = openCheckScreen()

        activity.scan("861234567890123")
        assertEquals("失败,原因:csq不在范围内", activity.awaitResult())
        assertEquals(ContextCompat.getColor(activity, R.color.red1c23), activity.findViewById<TextView>(R.id.tv_result).currentTextColor)

        // The board still reports csq 40, so a failure on the IMEI shows that the IMEI is compared
        // before the csq range.
        activity.scan("869999999999999")
        assertEquals("失败,原因:imei不一致", activity.awaitResult())
    }

    @Test
    fun unsavedLimitsFallBackToDefaults() {
        // With Hawk emptied, the activity falls back to its own default limits, and csq 33 lies
        // outside them.
        Hawk.deleteAll()
        attachBoard("861234567890123", 33)
        val activity = openCheckScreen()

        activity.scan("861234567890123")
        assertEquals("失败,原因:csq不在范围内", activity.awaitResult())
    }

    @Test
    fun loneEnterDoesNothingAndNoBoardEndsInReadFailure() {
        attachBoard(null, 0)
        val activity = openCheckScreen()

        activity.press(KeyEvent.KEYCODE_ENTER)
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        assertEquals("", activity.text(R.id.tv_imei))
        assertEquals("", activity.text(R.id.tv_result))

        activity.scan("861234567890123")
        // With no port there is no reply, and seventeen seconds of looper time lets the activity's
        // wait end in the read-failure text.
        ShadowLooper.idleMainLooper(17, TimeUnit.SECONDS)
        assertEquals("检测失败，请重新上电后重试", activity.text(R.id.tv_result))
    }

    @Test
    fun doorButtonsReachBoard() {
        attachBoard("861234567890123", 25)
        val activity = openCheckScreen()

        activity.findViewById<View>(R.id.open).performClick()
        // The board prints the name of each command it receives, so the queue shows which frame
        // each button sent.
        assertEquals("openDoor", boardOutput.poll(5, TimeUnit.SECONDS))
        activity.findViewById<View>(R.id.close).performClick()
        assertEquals("closeDoor", boardOutput.poll(5, TimeUnit.SECONDS))
    }

    @Test
    fun backArrowFinishesCheckScreen() {
        attachBoard(null, 0)
        val controller = Robolectric.buildActivity(PepsiCheckActivity::class.java).setup()

        controller.get().findViewById<View>(R.id.iv_back).performClick()

        assertTrue(controller.get().isFinishing)
        controller.destroy()
    }
}
