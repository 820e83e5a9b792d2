/*
 * Checks PreferenceStore's integer preference: the default value, get after set, the flow of
 * values, and persistence across store instances.
 */
package com.tortaza.easybangumi4.base.preferences

import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PreferenceStoreTest {
    @Test
    fun defaultThenSetValuesInGetAndFlow() = runBlocking {
        val store = PreferenceStore(RuntimeEnvironment.getApplication())
        val count = store.getInteger("count", 7)
        assertEquals(7, count.get())
        // Starting undispatched makes the collector take the current 7 before the sets below run.
        val values = async(start = CoroutineStart.UNDISPATCHED) { count.flow().take(2).toList() }
        // A write to another key must not emit on count's flow, or the two values taken would not
        // be 7 and 9.
        store.getInteger("other").set(1)
        count.set(9)
        assertEquals(listOf(7, 9), values.await())
        // A new store on the same application reads 9, not the default, so the value was stored
        // and not only held in memory.
        assertEquals(9, PreferenceStore(RuntimeEnvironment.getApplication()).getInteger("count", 7).get())
    }
}
