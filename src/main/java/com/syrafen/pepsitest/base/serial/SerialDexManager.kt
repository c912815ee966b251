/*
 * Loads IDexDelegate implementations from jar files bundled in assets and hands out cached
 * instances. provideDexImpl forwards to findDex. findDex first checks the per-mapKey instance
 * cache, then reads the jar name and class name for serverKey from assets/dexMap.json, calls
 * loadClass only when that jar has no cached class, and creates an instance. Classes are cached
 * per jar name and instances per mapKey, so two mapKeys that map to the same jar share one class
 * but get separate instances. removeDexDelegate drops only the instance, so the next request
 * builds a new one from the cached class.
 */
package com.syrafen.pepsitest.base.serial

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import dalvik.system.DexClassLoader
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.nio.charset.Charset
import java.util.HashMap
import javax.inject.Inject
import javax.inject.Singleton
import org.json.JSONObject

/**
 * dex数据通讯代理类
 */
@Singleton
class SerialDexManager @Inject constructor(@ApplicationContext private val context: Context) {

    private val dexClassMap: HashMap<String, Class<*>>
    private val delegatesMap: HashMap<String, IDexDelegate>

    init {
        dexClassMap = HashMap<String, Class<*>>()
        delegatesMap = HashMap<String, IDexDelegate>()
    }

    // Resolves dexName/fullClassName for serverKey from assets/dexMap.json and caches the instance under mapKey
    private fun findDex(serverKey: String?, mapKey: String?): IDexDelegate? {
        if (mapKey == null) {
            return null
        }
        // A cached instance is returned even when serverKey is null. For example,
        // findDex("a","k1") followed by findDex(null,"k1") returns the same object, while
        // findDex(null,"k2") returns null.
        if (delegatesMap.get(mapKey) != null) {
            return delegatesMap.get(mapKey)
        }
        if (serverKey == null) {
            return null
        }
        // A missing dexMap.json throws IOException, which is not caught here and reaches the
        // caller.
        val inputStream: InputStream = context.assets.open("dexMap.json")
        val buffer = inputStream.use { it.readBytes() }
        val charsets: Charset = Charset.forName("utf-8")
        val jsonStr = String(buffer, charsets)
        // If serverKey has no entry in dexMap.json, the method returns here.
        val dexName = JSONObject(jsonStr).optJSONObject(serverKey)?.optString("dexName") ?: return null
        val fullClassName = JSONObject(jsonStr).optJSONObject(serverKey)?.optString("fullClassName") ?: return null
        if (dexClassMap[dexName] == null) {
            loadClass(dexName, fullClassName)
        }
        val cls = dexClassMap[dexName]
        // newInstance needs an accessible no-argument constructor, and its exceptions are not
        // caught here. If loadClass failed, cls is null and the method returns null.
        val obj = cls?.newInstance()
        // Nothing is stored under mapKey when the result is null. After a failed load, the next
        // call tries loadClass again.
        return if (obj is IDexDelegate) {
            delegatesMap[mapKey] = obj
            obj
        } else {
            null
        }
    }

    private fun loadClass(dexKey: String, fullClassName: String) {
        val filesDir: File = FileUtils.getCacheDir(context)
        val dexPath = filesDir.absolutePath + File.separator + dexKey + ".jar"
        val dexInternalStoragePath = File(dexPath)
        try {
            // Any earlier copy is deleted before FileUtils.copyFilesFromAssets writes to this
            // file.
            if (dexInternalStoragePath.exists()) dexInternalStoragePath.delete()
            dexInternalStoragePath.createNewFile()
            FileUtils.copyFilesFromAssets(context, "$dexKey.jar", dexInternalStoragePath)

        } catch (e: IOException) {
            // A copy failure is only printed, and class loading is still attempted.
            e.printStackTrace()
        }
        try {
            // The app's class loader is the parent, so the loaded class sees the app's own
            // IDexDelegate type and the is-check in findDex can match.
            val classloader = DexClassLoader(dexPath, filesDir.absolutePath, null, context.classLoader)
            val aidlClass = classloader.loadClass(fullClassName)
            dexClassMap[dexKey] = aidlClass

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     *移除
     */
    fun removeDexDelegate(mapKey: String){
        delegatesMap.remove(mapKey)
    }

    /**
     * 获取dex代理
     */
    fun provideDexImpl(serverKey: String?, mapKey: String?): IDexDelegate? {
        return findDex(serverKey, mapKey)
    }
}
