/*
 * Tests, under Robolectric, the app's verification layer against a local HTTP server chosen by the
 * system property easybangumi.verification_url. Installing VerificationModule(app) again repeats
 * the app's start-up work. That work loads the application information (Online or Offline), resets
 * the reward count on the first launch of a day and makes one statistics call. The server's own
 * count of that call is read back from its state file. Further tests cover the update offer sent
 * to moeSnackBarQueue, a refused key check, a heartbeat that clears the stored key, and a write
 * and read of private data.
 */
package com.tortaza.easybangumi4.utils.verify

import android.app.Application
import com.tortaza.easybangumi4.App
import com.tortaza.easybangumi4.R
import com.tortaza.easybangumi4.base.preferences.PreferenceStore
import com.tortaza.easybangumi4.base.preferences.getString
import com.tortaza.easybangumi4.ui.common.moeSnackBarQueue
import com.tortaza.easybangumi4.ui.user.PrivateData
import com.tortaza.easybangumi4.ui.user.StandIn
import com.tortaza.easybangumi4.utils.defaultHttpClient
import com.tortaza.easybangumi4.utils.verify.data.ApplicationState
import com.tortaza.easybangumi4.utils.verify.exception.AbnormalResponseException
import com.tortaza.easybangumi4.utils.verify.exception.NoUpdateAvailableException
import com.tortaza.inject.api.get
import com.tortaza.inject.core.Inject
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

/** Against the stand-in server (stubs/), whose app information gives rewardShowCount 3. */
@RunWith(RobolectricTestRunner::class)
class VerificationTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    /**
     * Polls every 20 ms and fails with IllegalStateException("timed out") once 10 s have passed
     * without the condition holding.
     */
    private fun await(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(20)
        }
    }

    /** The server's count of the daily statistics call, from its state file. */
    private fun dailyCount() = Json.parseToJsonElement(File("target/stub-server/state.json").readText())
        .jsonObject["statistics"]!!.jsonObject[app.getString(R.string.app_open_today)]?.jsonPrimitive?.int ?: 0

    @Test
    fun appInformationOnlineThenOfflineWithoutServer() {
        val state = Inject.get<ApplicationState>()
        // The type check also smart-casts state, so the next line can read applicationInformation.
        assertTrue(state is ApplicationState.Online)
        assertEquals(3, state.applicationInformation.rewardShowCount)
        // Kept so the finally block can put back the URL the other tests use.
        val url = System.getProperty("easybangumi.verification_url")
        // Port 1 on the loopback address, where the connection is expected to fail.
        System.setProperty("easybangumi.verification_url", "http://127.0.0.1:1")
        try {
            // Installing the module again loads the application information from the new URL.
            Inject.installModule(VerificationModule(app))
            assertEquals(ApplicationState.Offline, Inject.get<ApplicationState>())
            assertEquals(app.getString(R.string.load_application_info_failed), ShadowToast.getTextOfLatestToast())
            // a server that answers with a page, not JSON: offline as well
            val page = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
                createContext("/") {
                    // In com.sun.net.httpserver, a length of 0 sends the body chunked, with no
                    // fixed size.
                    it.sendResponseHeaders(200, 0)
                    it.responseBody.use { body -> body.write("<html></html>".toByteArray()) }
                }
                start()
            }
            System.setProperty("easybangumi.verification_url", "http://127.0.0.1:${page.address.port}")
            Inject.installModule(VerificationModule(app))
            page.stop(0)
            assertEquals(ApplicationState.Offline, Inject.get<ApplicationState>())
        } finally {
            System.setProperty("easybangumi.verification_url", url)
        }
    }

    @Test
    fun firstLaunchOfADayResetsRewardsAndCountsOnce() {
        val rewards = Inject.get<RewardPreferences>()
        val lastLaunchDay = Inject.get<PreferenceStore>().getString("last_launch_day")
        // the app's own start was this test's first launch: let its statistics call finish
        await { rewards.remainingCount().get() == 3 }
        // Gives the start-up statistics call time to be enqueued; without the pause the dispatcher
        // could report 0 running calls before that call has begun.
        Thread.sleep(500)
        // The OkHttp dispatcher's running count falls to 0 once no call of defaultHttpClient is in
        // flight, so the count read next is settled.
        await { defaultHttpClient.dispatcher.runningCallsCount() == 0 }
        val count = dailyCount()

        // A past day makes the next launch the first one of a new day.
        lastLaunchDay.set("2000-01-01")
        rewards.remainingCount().set(0)
        Inject.installModule(VerificationModule(app))
        // Passes only if the server's count rose by exactly one.
        await { dailyCount() == count + 1 }
        assertEquals(3, rewards.remainingCount().get())

        // a second launch the same day
        rewards.remainingCount().set(0)
        Inject.installModule(VerificationModule(app))
        // Gives a wrongly made statistics call time to reach the server before the count is read.
        Thread.sleep(500)
        assertEquals(count + 1, dailyCount())
        assertEquals(0, rewards.remainingCount().get())
    }

    @Test
    fun updateOfferedOnlyForANewerVersion() = runBlocking {
        // UNDISPATCHED runs the block up to receive() at once, so the receiver is already waiting
        // when checkUpdate sends. withTimeout fails the test after 10 s without a message.
        val shown = async(start = CoroutineStart.UNDISPATCHED) { withTimeout(10_000) { moeSnackBarQueue.receive() } }
        // 0.9.0 is older than the server's 1.0.0, so a message built from the new version and its
        // notes is sent.
        UpdateChecker().checkUpdate("0.9.0")
        assertEquals("发现新版本 1.0.0\n修复已知问题，提升播放稳定性", shown.await())
        // the server lists the app's own version, 1.0.0, as the newest
        assertTrue(VerificationUtils().checkUpdate("1.0.0").exceptionOrNull() is NoUpdateAvailableException)
    }

    @Test
    fun cardCheckAndHeartbeatAreRefused() = runBlocking {
        val checked = VerificationUtils().verifyKey("KEY", "machine")
        // The cast fails the test if the check succeeded or failed with a different exception.
        assertEquals(0, (checked.exceptionOrNull() as AbnormalResponseException).errorDetail.code)

        // An activated key stored: the app's heartbeat is refused and sets the key inactive.
        val helper = VerificationHelper(Inject.get())
        // Stores KEY as activated, so that startHeartbeat has a key to send.
        helper.setToActivated("KEY", 0L)
        (app as App).startHeartbeat()
        // The refused heartbeat clears the key, and the next line checks that activated is false
        // as well.
        await { helper.key.isEmpty() }
        assertTrue(!helper.activated)
    }

    @Test
    fun privateDataUpdatedThenReadBack() = runBlocking {
        // A fresh name on each run keeps earlier private data from affecting this test.
        val name = StandIn.newName("pd")
        StandIn.register(name)
        val helper = PrivateDataHelper("appid")
        assertTrue(helper.updatePrivateData(name, 3, 1000L, -1L, "device-1"))
        assertEquals(PrivateData(0, 3, 1000L, -1L, "device-1"), helper.getPrivateData(name))
        // A name that was never registered reads back as null, not as empty data.
        assertEquals(null, helper.getPrivateData(StandIn.newName("nobody")))
    }
}
