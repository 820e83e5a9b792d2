/*
 * Drives the invite-sharing screen by holding one State (loading flag, own share code, invite
 * count, activation flag and at most one dialog) and replacing it through mutableState.
 * activeShareCode sends someone else's code to the share server to activate it.
 * refreshTotalInvited fetches this user's record, checks the device UUID and picks the reward rule
 * for the invite count. It then either shows the reward end times already stored or computes new
 * ones, saves them on the server and applies them locally. Every request goes through sendRequest,
 * where a JSON "code" of 1 means success and failures end in the NetworkError dialog. initialize
 * should run before activeShareCode so that localShareCode is filled in for the self-activation
 * check.
 */
package com.tortaza.easybangumi4.ui.share

import android.content.Context

import androidx.compose.runtime.Immutable

import com.tortaza.easybangumi4.Constants
import com.tortaza.easybangumi4.R
import com.tortaza.easybangumi4.ui.StateScreenModel
import com.tortaza.easybangumi4.ui.user.PrivateData
import com.tortaza.easybangumi4.ui.user.UserPreferences
import com.tortaza.easybangumi4.utils.ShuanqException
import com.tortaza.easybangumi4.utils.extension.GET
import com.tortaza.easybangumi4.utils.extension.PUT
import com.tortaza.easybangumi4.utils.extension.getContentOrNull
import com.tortaza.easybangumi4.utils.extension.withIOContext
import com.tortaza.easybangumi4.utils.verify.AdFreeFlag
import com.tortaza.easybangumi4.utils.verify.PersistentDataStore
import com.tortaza.easybangumi4.utils.verify.PremiumSourceHelper
import com.tortaza.inject.api.FullTypeReference
import com.tortaza.inject.core.Inject

import java.util.UUID

import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.decodeFromJsonElement
import kotlinx.serialization.json.int
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonPrimitive

import okhttp3.FormBody
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * The context is used only to load string resources, and appid is sent with every request to the
 * share server.
 */
class ShareScreenViewModel(
    private val context: Context,
    private val appid: String,
) : StateScreenModel<ShareScreenViewModel.State>(State()) {

    /**
     * One client per view model; every request goes through sendRequest with it.
     */
    private val client = OkHttpClient()

    @Immutable
    data class State(
        val isLoading: Boolean = true,
        val localShareCode: String = "",
        val totalInvited: Int = 0,
        val isActivated: Boolean = false,
        val dialog: Dialog? = null,
    )

    /**
     * State holds at most one dialog at a time; setting a new one replaces the old one, and
     * closeDialog clears it.
     */
    sealed class Dialog {
        // adsEnd and premiumSourceEnd are the formatted dates read back after the end times have
        // been stored locally.
        data class GetIncentive(val rule: Rule, val adsEnd: String, val premiumSourceEnd: String) :
            Dialog()

        data object NetworkError : Dialog()
        data object ActiveSuccess : Dialog()
        data class ShareSpecifications(val rules: List<Rule>) : Dialog()
        data class Custom(val message: String) : Dialog()
    }

    /**
     * Resolved lazily, on first use, through the injector.
     */
    private val preferences: UserPreferences by lazy {
        Inject.getInstance<UserPreferences>(object : FullTypeReference<UserPreferences>() {}.type)
    }

    /**
     * The UUID is created once and then persisted, so later calls return the same value;
     * refreshTotalInvited compares it with the UUID on the server record.
     */
    private fun getLocalUUID(): String {
        var uuid = PersistentDataStore.config.uuid
        if (uuid.isEmpty()) {
            uuid = UUID.randomUUID().toString()
            PersistentDataStore.updateConfig { it.copy(uuid = uuid) }
        }
        return uuid
    }

    /**
     * Returns null after it has already shown the network error dialog, so callers only need to
     * stop.
     */
    private suspend fun requestPrivateData(username: String): PrivateData? {
        return try {
            val url =
                (Constants.SHARE_SYSTEM_URL + "/vs-user").toHttpUrl().newBuilder()
                    .addQueryParameter("appid", appid)
                    .addQueryParameter("account", username).build()

            val jsonObject = sendRequest(GET(url))


            // A missing "code" field makes the !! throw. Like a non-1 code, that error is caught
            // below, which gives the generic network error dialog and null.
            if (jsonObject["code"]!!.jsonPrimitive.int != 1) {
                throw ShuanqException(jsonObject["message"].getContentOrNull() ?: "网络错误")
            }
            Json.decodeFromJsonElement<PrivateData>(jsonObject["data"]!!)
        } catch (e: Throwable) {
            showNetworkError()
            null
        }
    }

    /**
     * Runs the blocking call on the IO context. A null body or a body that is not a JSON object
     * throws to the caller, and each caller catches it.
     */
    private suspend fun sendRequest(request: Request): JsonObject = withIOContext {
        val result = client.newCall(request).execute()
        val string = result.body!!.string()
        Json.decodeFromString<JsonObject>(string)
    }

    private fun showGetIncentiveDialog(
        totalInvitedCount: Int,
        rule: Rule,
        adsEndTime: Long,
        premiumSourceEndTime: Long,
    ) {
        // The end times are stored before the expiry strings are read, so the dialog shows the
        // values just set.
        AdFreeFlag.setFreeAdsEndTime(adsEndTime)
        PremiumSourceHelper.setPremiumEndTime(premiumSourceEndTime)
        mutableState.update {
            it.copy(
                isLoading = false,
                totalInvited = totalInvitedCount,
                dialog = Dialog.GetIncentive(
                    rule,
                    adsEnd = AdFreeFlag.getExpiredDate(),
                    premiumSourceEnd = PremiumSourceHelper.getExpiredDate()
                )
            )
        }
    }

    /**
     * True only when the server answers with code 1; any thrown error is printed and turned into
     * false.
     */
    private suspend fun updatePrivateData(
        username: String,
        totalInvitedCount: Int,
        adsEndTime: Long,
        premiumSourceEndTime: Long,
        localUUID: String
    ): Boolean {
        return try {
            val formBody = FormBody.Builder()
                .add("appid", appid)
                .add("account", username)
                .add("pic", totalInvitedCount.toString())
                .add("aet", adsEndTime.toString())
                .add("pet", premiumSourceEndTime.toString())
                .add("uuid", localUUID)
                .build()

            (sendRequest(PUT(Constants.SHARE_SYSTEM_URL + "/vs-user/pic", body = formBody))["code"]!!.jsonPrimitive.int == 1)
        } catch (e: Throwable) {
            e.printStackTrace()
            false
        }
    }

    fun activeShareCode(code: String) {
        coroutineScope.launch {
            // Checked before the loading flag is set, so an empty code never shows the spinner.
            if (code.isEmpty()) {
                mutableState.update { it.copy(dialog = Dialog.Custom("邀请码不能为空!")) }
                return@launch
            }

            mutableState.update { it.copy(isLoading = true) }

            // initialize sets localShareCode to the username, so this blocks activating one's own
            // account name.
            if (code == this@ShareScreenViewModel.state.value.localShareCode) {
                mutableState.update {
                    it.copy(
                        isLoading = false,
                        dialog = Dialog.Custom("你不能激活自己的分享码！")
                    )
                }
                return@launch
            }

            runCatching {
                val formBody = FormBody.Builder()
                    .add("appid", appid)
                    .add("account", code)
                    .build()

                sendRequest(PUT(Constants.SHARE_SYSTEM_URL + "/vs-user", body = formBody))
            }.onSuccess { activeResult ->
                val resultCode = activeResult["code"]?.jsonPrimitive?.intOrNull ?: 0
                // A missing or non-text message falls back to a generic failure text.
                val message = activeResult["message"]?.jsonPrimitive?.contentOrNull ?: "激活失败！"

                if (resultCode == 1) {
                    // Stored so that initialize can restore isActivated in a later session.
                    PersistentDataStore.updateConfig {
                        it.copy(isActivated = true)
                    }
                    mutableState.update {
                        it.copy(
                            isLoading = false,
                            isActivated = true,
                            dialog = Dialog.ActiveSuccess
                        )
                    }
                } else {
                    mutableState.update {
                        it.copy(
                            isLoading = false,
                            dialog = Dialog.Custom(message)
                        )
                    }
                }
            }.onFailure {
                showNetworkError()
            }
        }
    }

    fun closeDialog() {
        mutableState.update { it.copy(dialog = null) }
    }

    /**
     * Reads only local preferences and config, with no request, and clears the loading flag.
     */
    fun initialize() {
        coroutineScope.launch {
            mutableState.update {
                it.copy(
                    isLoading = false,
                    localShareCode = preferences.username().get(),
                    totalInvited = preferences.inviteCount().get(),
                    isActivated = PersistentDataStore.config.isActivated
                )
            }
        }
    }

    fun refreshTotalInvited() {
        coroutineScope.launch {
            // Turns a number of days into an end timestamp; -1 is passed through unchanged
            fun calculateEndTime(durationDays: Int): Long {
                return if (durationDays == -1) {
                    -1L
                } else {
                    // 24L makes the product a Long, so large day counts don't overflow Int; for
                    // example, 7 days adds 604,800,000 ms to the current time.
                    System.currentTimeMillis() + (durationDays * 24L * 60 * 60 * 1000)
                }
            }

            mutableState.update { it.copy(isLoading = true) }

            val localUUID = getLocalUUID()
            val username = preferences.username().get()
            // requestPrivateData has already cleared loading and shown the error.
            val privateData = requestPrivateData(username) ?: return@launch

            // An empty server UUID passes, but a different one means the record is tied to another
            // device, so it is rejected.
            if (privateData.uuid.isNotEmpty() && privateData.uuid != localUUID) {
                mutableState.update {
                    it.copy(isLoading = false, dialog = Dialog.Custom(context.getString(R.string.invitation_code_verification_failed))
                    )
                }
                return@launch
            }

            val totalInvitedCount = privateData.inviteCount
            val previousTotalInvitedCount = privateData.previousInviteCount

            // With no invites, nothing is saved locally and no rule is looked up.
            if (totalInvitedCount == 0) {
                mutableState.update { it.copy(isLoading = false) }
                return@launch
            }

            val rule = ShareSpecificationUtils.findNearestRule(totalInvitedCount)

            // The counts are saved before the rule check, so showLastIncentive can use them even
            // when no rule matches.
            preferences.inviteCount().set(totalInvitedCount)
            preferences.previousInviteCount().set(previousTotalInvitedCount)

            if (rule == null) {
                mutableState.update {
                    it.copy(isLoading = false, totalInvited = totalInvitedCount)
                }
                return@launch
            }

            // When the previous count already equals this rule's threshold, the end times stored
            // on the server are shown again instead of being recomputed and sent.
            if (rule.needInvited == previousTotalInvitedCount) {
                showGetIncentiveDialog(
                    totalInvitedCount,
                    rule,
                    privateData.adsEndTime,
                    privateData.premiumEndTime
                )
                return@launch
            }

            val adsEndTime = calculateEndTime(rule.freeAdDays)
            val premiumSourceEndTime = calculateEndTime(rule.premiumSourceDays)

            // Sends the rule's threshold, not the actual invite count. For example, 7 invites
            // under a 5-invite rule stores 5.
            val isUpdateSuccess = updatePrivateData(
                username,
                rule.needInvited,
                adsEndTime,
                premiumSourceEndTime,
                localUUID
            )

            if (isUpdateSuccess) {
                showGetIncentiveDialog(
                    totalInvitedCount, rule, adsEndTime, premiumSourceEndTime
                )
            } else {
                showNetworkError()
            }
        }
    }

    /**
     * Works only from the locally stored count, with no request; no dialog opens when no rule
     * matches.
     */
    fun showLastIncentive() {
        val totalInvitedCount = preferences.inviteCount().get()
        val rule = ShareSpecificationUtils.findNearestRule(totalInvitedCount) ?: return

        mutableState.update {
            it.copy(
                dialog = Dialog.GetIncentive(
                    rule,
                    adsEnd = AdFreeFlag.getExpiredDate(),
                    premiumSourceEnd = PremiumSourceHelper.getExpiredDate()
                )
            )
        }
    }

    /**
     * Also the common failure path for every request, so it always clears the loading flag.
     */
    fun showNetworkError() {
        mutableState.update {
            it.copy(
                isLoading = false,
                dialog = Dialog.NetworkError
            )
        }
    }

    /**
     * Shows the full list of reward rules, not just the one that matches the current count.
     */
    fun showShareSpecifications() {
        mutableState.update {
            it.copy(dialog = Dialog.ShareSpecifications(ShareSpecificationUtils.shareSpecifications))
        }
    }
}
