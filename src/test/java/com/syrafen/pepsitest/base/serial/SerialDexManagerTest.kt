package com.syrafen.pepsitest.base.serial

import com.syrafen.pepsitest.buz.SerialDelegate
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Plays the caller that ships dexMap.json and the jar it names (src/test/assets). The JVM loads no
 * dex, so DexClassLoader finds the named class through its parent, the app's class loader.
 */
@RunWith(RobolectricTestRunner::class)
class SerialDexManagerTest {

    @Test
    fun providesCachesAndDropsTheDelegateNamedInDexMap() {
        val context = RuntimeEnvironment.getApplication()
        // The factory takes a provider, and the lambda supplies the test application as the
        // context.
        val manager = SerialDexManager_Factory.create { context }.get()

        val first = manager.provideDexImpl("serial", "check")
        assertTrue(first is SerialDelegate)
        // Equal lengths show the jar asset was copied whole into the cache directory.
        assertEquals(context.assets.open("serial.jar").use { it.readBytes().size }.toLong(), File(FileUtils.getCacheDir(context), "serial.jar").length())
        // A cached delegate is found by its key alone, so a null first argument still returns it.
        assertSame(first, manager.provideDexImpl(null, "check"))
        assertNull(manager.provideDexImpl("unknown", "other"))

        // After removal the same key builds a fresh delegate instead of returning the cached one.
        manager.removeDexDelegate("check")
        val second = manager.provideDexImpl("serial", "check")
        assertTrue(second is SerialDelegate)
        assertNotSame(first, second)
    }
}
