/*
 * Wraps one SharedPreferences file in typed Preference objects. Each object reads and writes
 * through the lambdas given to getObject. set emits its key on a shared flow, and flow() re-reads
 * the value whenever its own key passes by. The extension functions only supply the typed getter
 * and putter for each key.
 */
package com.tortaza.easybangumi4.base.preferences

import android.content.Context
import android.content.SharedPreferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart

interface Preference<T> {
    fun get(): T
    fun set(value: T)

    /** The current value, then the value after every later set. */
    fun flow(): Flow<T>
}

/**
 * Preferences kept in the app's SharedPreferences.
 */
class PreferenceStore(context: Context) {
    private val prefs: SharedPreferences =
        context.getSharedPreferences("preferences", Context.MODE_PRIVATE)
    /**
     * tryEmit never suspends: with no collector the key is dropped, and with collectors up to 64
     * keys can wait unread before tryEmit returns false.
     */
    private val changes = MutableSharedFlow<String>(extraBufferCapacity = 64)

    fun <T> getObject(
        key: String,
        read: SharedPreferences.() -> T,
        write: SharedPreferences.Editor.(T) -> Unit,
    ): Preference<T> = object : Preference<T> {
        override fun get(): T = prefs.read()

        // apply() updates memory at once, so the get() that a collector runs after the emit
        // already sees the new value.
        override fun set(value: T) {
            prefs.edit().apply { write(value) }.apply()
            changes.tryEmit(key)
        }

        // The current value comes first; after that, each change re-reads the stored value, so two
        // quick sets can both show up as the later value.
        override fun flow(): Flow<T> =
            changes.filter { it == key }.map { get() }.onStart { emit(get()) }
    }
}

fun PreferenceStore.getBoolean(key: String, defaultValue: Boolean = false) =
    getObject(key, { getBoolean(key, defaultValue) }, { putBoolean(key, it) })

fun PreferenceStore.getLong(key: String, defaultValue: Long = 0L) =
    getObject(key, { getLong(key, defaultValue) }, { putLong(key, it) })

fun PreferenceStore.getInteger(key: String, defaultValue: Int = 0) =
    getObject(key, { getInt(key, defaultValue) }, { putInt(key, it) })

/**
 * A null stored value falls back to defaultValue, so get() never returns null.
 */
fun PreferenceStore.getString(key: String, defaultValue: String = "") =
    getObject(key, { getString(key, defaultValue) ?: defaultValue }, { putString(key, it) })

fun PreferenceStore.getStringSet(key: String, defaultValue: Set<String> = emptySet()) =
    getObject(key, { getStringSet(key, defaultValue) ?: defaultValue }, { putStringSet(key, it) })
