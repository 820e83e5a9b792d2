/*
 * Unit tests for helpers in utils. getByPath is checked on a small JSON tree. ShuanqNetworkUtils
 * is checked against the member server by registering a fresh account, registering it again,
 * trying a wrong password and logging in. An invite is recorded on the share server with
 * defaultHttpClient, then the login is deserialized into a User to read the invite count from its
 * private data.
 */
package com.tortaza.easybangumi4.utils

import com.tortaza.easybangumi4.ui.user.User
import com.tortaza.easybangumi4.utils.extension.getByPath
import java.io.IOException
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.putJsonObject
import okhttp3.FormBody
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class UtilsTest {
    @Test
    fun getByPathFollowsKeysAndStopsAtAMissingOne() {
        // Builds {"a": {"b": {}}}, so the path "a.b" gives the empty object.
        val json = buildJsonObject { putJsonObject("a") { putJsonObject("b") {} } }
        assertEquals(buildJsonObject {}, json.getByPath("a.b"))
        // The missing key "x" gives null, even though "b" exists deeper in the tree.
        assertNull(json.getByPath("a.x.b"))
    }

    @Test
    fun memberServerCodesBecomeResults() = runBlocking {
        // The nanoTime suffix gives each run a new account, so the first register succeeds.
        val form = mapOf("account" to "u${System.nanoTime()}", "password" to "pw", "machine_code" to "m")
        assertTrue(ShuanqNetworkUtils.post("/api/member_app/register", form).isSuccess)
        // Registering the same account again fails, and the server's message comes back inside a
        // ShuanqException.
        val again = ShuanqNetworkUtils.post("/api/member_app/register", form).exceptionOrNull()
        assertEquals("账号已存在", (again as ShuanqException).message)
        // Overriding "password" with "x" in the form makes the login fail with a ShuanqException.
        val wrong = ShuanqNetworkUtils.post("/api/member_app/login", form + ("password" to "x")).exceptionOrNull()
        assertTrue(wrong is ShuanqException)

        // an invite to this account shows in the login's private data
        val invite = FormBody.Builder().add("appid", "a").add("account", form.getValue("account")).build()
        // A PUT with the account name records one invite for it on the share server.
        defaultHttpClient.newCall(Request.Builder().url("${System.getProperty("easybangumi.share_url")}/vs-user").put(invite).build()).execute().close()
        val user = ShuanqNetworkUtils.postAndDeserialize("/api/member_app/login", form, User.serializer()).getOrThrow()
        // The login reply is turned into a User, and its private data carries the invite count of
        // 1.
        assertEquals(1, user.privateData.inviteCount)

        // the '@' makes the base URL user info, so the post goes to a closed port
        assertTrue(ShuanqNetworkUtils.post("@127.0.0.1:1/api", form).exceptionOrNull() is IOException)
    }
}
