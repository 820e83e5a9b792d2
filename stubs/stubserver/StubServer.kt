// Stands in for the app's three servers, which can't be reached here: the verification server
// (VerificationServerRequester), the member and feedback server (Constants.BASE_URL) and the share
// server (Constants.SHARE_SYSTEM_URL). One program on 127.0.0.1 that answers from its own state:
// app information and versions from stubs/server-data.json, accounts in memory (login and share
// use the same usernames), statistics counters and feedback also written to stateFile so that
// tests, which run in another class loader, can read them. The card routes are a licence check:
// they always refuse.
package stubserver

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonObject
import java.io.File
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.nio.file.Files
import java.nio.file.StandardCopyOption
import java.security.MessageDigest
import java.util.Base64
import java.util.UUID

class StubServer(
    private val port: Int = 18330,
    dataFile: File = File("stubs/server-data.json"),
    private val stateFile: File = File("target/stub-server/state.json"),
) {
    private class Account(val id: Int, val password: String) {
        var inviteCount = 0
        var previousInviteCount = 0
        var adsEndTime = 0L
        var premiumEndTime = 0L
        var uuid = ""

        fun privateData() = buildJsonObject {
            put("inviteCount", inviteCount)
            put("previousInviteCount", previousInviteCount)
            put("adsEndTime", adsEndTime)
            put("premiumEndTime", premiumEndTime)
            put("uuid", uuid)
        }
    }

    private val data = Json.parseToJsonElement(dataFile.readText()).jsonObject
    private val accounts = HashMap<String, Account>()
    private val statistics = LinkedHashMap<String, Int>()
    private val feedback = ArrayList<JsonObject>()
    private var server: HttpServer? = null

    fun start() {
        writeState()
        // No executor: one thread answers the requests in turn, so the state needs no locks.
        server = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0).apply {
            createContext("/") { exchange ->
                try {
                    handle(exchange)
                } finally {
                    exchange.close()
                }
            }
            start()
        }
    }

    fun stop() {
        server?.stop(0)
    }

    private fun handle(exchange: HttpExchange) {
        val method = exchange.requestMethod
        val form = parseForm(
            if (method == "GET") exchange.requestURI.rawQuery
            else exchange.requestBody.readBytes().decodeToString()
        )
        // a request without its fields is refused, an unknown route is not found
        val answer = runCatching { answer("$method ${exchange.requestURI.path}", form) }
            .getOrElse { reply(0, "参数错误") }
        val bytes = (answer ?: reply(0, "接口不存在")).toString().toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        exchange.sendResponseHeaders(if (answer == null) 404 else 200, bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }

    private fun answer(route: String, form: Map<String, String>): JsonObject? = when (route) {
        "POST /app/get_app_info" -> signed(1, "获取成功", buildJsonObject {
            putJsonObject("info") { put("param_extend_config", data["info"]!!) }
        })
        "POST /app/get_version_update" -> signed(1, "获取成功", buildJsonObject {
            put("list", data["versions"]!!)
        })
        "POST /app/increase_custom_statistics_data" -> {
            val id = form.getValue("id")
            statistics[id] = (statistics[id] ?: 0) + form.getValue("value").toInt()
            writeState()
            signed(1, "统计成功", JsonObject(emptyMap()))
        }
        // the licence check: no card passes here
        "POST /card_app/check", "POST /card_app/get_card_info" ->
            signed(0, "卡密无效", JsonObject(emptyMap()))
        "POST /api/member_app/register" -> {
            val account = form.getValue("account")
            if (account in accounts) {
                reply(0, "账号已存在")
            } else {
                accounts[account] = Account(accounts.size + 1, form.getValue("password"))
                reply(1, "注册成功")
            }
        }
        "POST /api/member_app/login" -> {
            val account = accounts[form["account"]]
            if (account == null || account.password != form["password"]) {
                reply(0, "账号或密码错误")
            } else {
                reply(1, "登录成功", buildJsonObject {
                    put("user_id", account.id)
                    put("user_token", UUID.randomUUID().toString())
                    putJsonObject("data") {
                        putJsonObject("userInfo") { put("private_data", account.privateData()) }
                    }
                })
            }
        }
        "POST /api/app/push_feedback_info" -> {
            feedback.add(JsonObject(form.mapValues { JsonPrimitive(it.value) }))
            writeState()
            reply(1, "提交成功")
        }
        "GET /vs-user" -> accounts[form["account"]]?.let { reply(1, "获取成功", it.privateData()) }
            ?: reply(0, "用户不存在")
        // activating a share code: the code is the inviter's account
        "PUT /vs-user" -> accounts[form["account"]]?.let {
            it.inviteCount++
            reply(1, "激活成功")
        } ?: reply(0, "邀请码无效")
        "PUT /vs-user/pic" -> accounts[form["account"]]?.let {
            it.previousInviteCount = form.getValue("pic").toInt()
            it.adsEndTime = form.getValue("aet").toLong()
            it.premiumEndTime = form.getValue("pet").toLong()
            it.uuid = form.getValue("uuid")
            reply(1, "更新成功")
        } ?: reply(0, "用户不存在")
        else -> null
    }

    private fun reply(code: Int, message: String, data: JsonElement = JsonNull) = buildJsonObject {
        put("code", code)
        put("message", message)
        put("data", data)
    }

    /** The verification server's form: data is Base64 of the JSON, signed with the time. */
    private fun signed(code: Int, message: String, data: JsonObject): JsonObject {
        val encoded = Base64.getEncoder().encodeToString(data.toString().toByteArray())
        val timestamp = (System.currentTimeMillis() / 1000).toString()
        val signature = MessageDigest.getInstance("MD5").digest((encoded + timestamp).toByteArray())
            .joinToString("") { "%02x".format(it) }
        return buildJsonObject {
            put("code", code)
            put("message", message)
            put("data", encoded)
            put("signature", signature)
            put("timestamp", timestamp)
        }
    }

    private fun parseForm(text: String?): Map<String, String> =
        text.orEmpty().split('&').filter { it.isNotEmpty() }.associate {
            URLDecoder.decode(it.substringBefore('='), Charsets.UTF_8) to
                URLDecoder.decode(it.substringAfter('=', ""), Charsets.UTF_8)
        }

    /** Written aside and moved in place, so a reader never sees a half-written file. */
    private fun writeState() {
        stateFile.absoluteFile.parentFile.mkdirs()
        val written = File(stateFile.path + ".tmp")
        written.writeText(buildJsonObject {
            put("statistics", JsonObject(statistics.mapValues { JsonPrimitive(it.value) }))
            put("feedback", JsonArray(feedback))
        }.toString())
        Files.move(written.toPath(), stateFile.toPath(), StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.ATOMIC_MOVE)
    }
}

/** Starts the stand-in server on the port given as the first argument (default 18330). */
fun main(args: Array<String>) {
    StubServer(args.firstOrNull()?.toInt() ?: 18330).start()
}
