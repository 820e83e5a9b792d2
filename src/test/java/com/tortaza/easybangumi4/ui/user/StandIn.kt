/*
 * Makes HTTP calls to the server whose base URL comes from the easybangumi.base_url system
 * property, so tests can set up other users and devices. call sends a form body with the given
 * method and parses the reply as a JSON object. The other functions wrap fixed paths and form
 * fields for registering, activating, binding and reading an account.
 */
package com.tortaza.easybangumi4.ui.user

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request

/** Sets up accounts on the stand-in server over HTTP, as other users and devices would. */
object StandIn {
    private val client = OkHttpClient()
    /**
     * Read once when StandIn is first used. Every path is appended to this URL.
     */
    private val url = System.getProperty("easybangumi.base_url")

    /** A name no other test of this run uses. */
    fun newName(tag: String) = tag + System.nanoTime() % 100_000_000

    fun call(method: String, path: String, vararg form: Pair<String, String>): JsonObject {
        val body = FormBody.Builder().apply { form.forEach { (k, v) -> add(k, v) } }.build()
        val request = Request.Builder().url("$url$path").method(method, body).build()
        // A reply that is not a JSON object, or has no body, throws here.
        return client.newCall(request).execute().use { Json.parseToJsonElement(it.body!!.string()).jsonObject }
    }

    /**
     * Every account gets the password "pw", which is the password UserTest types to log in.
     */
    fun register(name: String) = call("POST", "/api/member_app/register", "account" to name, "password" to "pw")

    /** Another user entering [name]'s share code. */
    fun activate(name: String) = call("PUT", "/vs-user", "account" to name)

    /** Binds [name] to a device other than this one. */
    fun bindOtherDevice(name: String) =
        call("PUT", "/vs-user/pic", "account" to name, "pic" to "0", "aet" to "0", "pet" to "0", "uuid" to "another-device")

    /** The share server's answer for [name]: code 1 and its private data when it exists. */
    fun account(name: String): JsonObject {
        // A GET without a body. UserTest reads code 0 from this reply when the account does not
        // exist.
        val request = Request.Builder().url("$url/vs-user?appid=a&account=$name").build()
        return client.newCall(request).execute().use { Json.parseToJsonElement(it.body!!.string()).jsonObject }
    }

    /**
     * Throws when the reply has no "data" object.
     */
    fun privateData(name: String) = account(name)["data"]!!.jsonObject
}
