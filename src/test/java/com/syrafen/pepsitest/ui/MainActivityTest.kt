/*
 * Starts MainActivity under Robolectric and checks its screen and start button against the limits
 * stored in Hawk. The first test also checks that MApp.app holds the running application.
 */
package com.syrafen.pepsitest.ui

import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.orhanobut.hawk.Hawk
import com.syrafen.pepsitest.R
import com.syrafen.pepsitest.app.MApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    @Test
    fun startShowsTitleAndStoredLimits() {
        assertSame(RuntimeEnvironment.getApplication(), MApp.app)
        // Only csq_high is stored, so the 20 expected in csq_low is what the screen shows when no
        // low limit is saved.
        Hawk.put("csq_high", 30)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

        assertEquals(activity.getString(R.string.main_title), activity.findViewById<TextView>(R.id.tv_title).text.toString())
        assertEquals(View.INVISIBLE, activity.findViewById<ImageView>(R.id.iv_back).visibility)
        assertEquals("20", activity.findViewById<EditText>(R.id.csq_low).text.toString())
        assertEquals("30", activity.findViewById<EditText>(R.id.csq_high).text.toString())
    }

    @Test
    fun startButtonStoresNumbersOnlyAndOpensCheckScreen() {
        Hawk.put("csq_high", 31)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.findViewById<EditText>(R.id.csq_low).setText("15")
        // The non-numeric high limit must leave the stored 31 unchanged, while the valid 15
        // replaces the low limit.
        activity.findViewById<EditText>(R.id.csq_high).setText("abc")

        activity.findViewById<View>(R.id.btn_start).performClick()

        assertEquals(15, Hawk.get<Int>("csq_low"))
        assertEquals(31, Hawk.get<Int>("csq_high"))
        // Robolectric records the started intent instead of launching it, so the test checks the
        // intent's target class.
        assertEquals(PepsiCheckActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }
}
