/*
 * Keeps one Config in memory and saves it as Base64-encoded JSON in a subfolder of the public
 * documents directory. Each save goes to a new read-only file named with the current millisecond
 * time. The first read of cachedConfig loads the newest such file, and later reads return the
 * cached value. updateConfig replaces the cached value and writes a fresh file.
 */
package com.tortaza.easybangumi4.utils.verify

import android.os.Environment
import android.util.Base64
import java.io.File
import kotlinx.serialization.Serializable
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

object PersistentDataStore {

    @Serializable
    data class Config(
        val code: String = "",
        val uuid: String = "",
        val isActivated: Boolean = true
    )

    private val configFolder = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS), "lvaxa")

    private val json = Json {
        ignoreUnknownKeys = true
        isLenient = true
        encodeDefaults = true
    }

    /**
     * The cachedConfig setter sets this to false, so any assignment ends lazy loading, including
     * the one the getter makes.
     */
    private var firstLoad = true
    private var cachedConfig = Config()
        // 首次读取时从磁盘加载
        set(value) {
            if (firstLoad) {
                firstLoad = false
            }
            field = value
        }
        get() {
            if (firstLoad) {
                cachedConfig = loadConfig()
            }
            return field
        }

    private fun encodeAndWriteConfig(config: Config): Result<Unit> {
        return runCatching {
            val bytes = json.encodeToString(config).toByteArray()
            val base64 = Base64.encode(bytes, Base64.DEFAULT)
            writeConfig(base64)
        }.also {
            it.exceptionOrNull()?.printStackTrace()
        }
    }

    private fun loadConfig(): Config {
        return if (!configFolder.exists()) {
            // 配置文件夹不存在，创建文件夹并写入未激活的配置
            configFolder.mkdir()
            // A newly created folder gives a config that is not activated, and that config is
            // saved at once.
            Config(isActivated = false).apply {
                encodeAndWriteConfig(this)
            }
        } else {
            // 配置文件夹存在，判断有没有配置文件
            try {
                val configFile = configFolder.listFiles()?.let {
                    // 选择最新文件
                    if (it.isEmpty()) {
                        return@let null
                    }
                    var latestConfigFile = it.first()
                    // File names take the form loader-<millis>, so the text after the first dash
                    // is the timestamp; given loader-1000 and loader-2000, the second wins. If a
                    // suffix is not a number, toLong throws and the catch returns a default
                    // Config.
                    var latestTimestamp = latestConfigFile.name.substringAfter("-").toLong()
                    it.forEach { file ->
                        val timestamp = file.name.substringAfter("-").toLong()
                        if (latestTimestamp < timestamp) {
                            latestConfigFile = file
                            latestTimestamp = timestamp
                        }
                    }
                    latestConfigFile
                } ?: return Config()
                val bytes = Base64.decode(configFile.readBytes(), Base64.DEFAULT)
                json.decodeFromString<Config>(String(bytes))
            } catch (e: Exception) {
                e.printStackTrace()
                Config()
            }
        }
    }

    private fun writeConfig(bytes: ByteArray) {
        val configName = "loader-${System.currentTimeMillis()}"
        val configFile = File(configFolder, configName)
        configFile.writeBytes(bytes)
        configFile.setReadOnly()
    }

    val config: Config
        get() { return cachedConfig }

    fun updateConfig(block: (Config) -> Config = {it}): Result<Unit> {
        // Reading config first forces the lazy load, so block always receives the stored state and
        // not the blank default.
        cachedConfig = block(config)
        return encodeAndWriteConfig(config)
    }
}
