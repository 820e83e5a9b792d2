/*
 * Holds the user screen's login state and runs login and registration requests, exposing the
 * outcome as an immutable State with an optional dialog. The init block mirrors the stored
 * username into State through a flow collector and settles the loading flag from the stored id.
 * login and register post the credentials plus the device's Android id through launchIO, then
 * write preferences and set a success or failure dialog. closeDialog clears that dialog again.
 */
package com.tortaza.easybangumi4.ui.user

import android.content.Context

import androidx.compose.runtime.Immutable

import com.tortaza.easybangumi4.ui.StateScreenModel
import com.tortaza.easybangumi4.utils.HardwareUtils
import com.tortaza.easybangumi4.utils.ShuanqException
import com.tortaza.easybangumi4.utils.ShuanqNetworkUtils
import com.tortaza.easybangumi4.utils.extension.launchIO
import com.tortaza.easybangumi4.utils.verify.PersistentDataStore
import com.tortaza.inject.api.get
import com.tortaza.inject.core.Inject

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update

/**
 * Preferences come from the injector unless a caller passes them, which lets a different
 * UserPreferences be supplied.
 */
class UserScreenModel(
    private val context: Context,
    private val preferences: UserPreferences = Inject.get(),
    ) : StateScreenModel<UserScreenModel.State>(
    State()
) {

    /**
     * isLoading starts true, so the screen shows loading until the init block settles it.
     */
    @Immutable
    data class State(
        val isLoading: Boolean = true,
        val isAlreadyLogin: Boolean = false,
        val username: String = "",
        val inviteCount: Int = 0,
        val dialog: Dialog? = null,
    )

    /**
     * Variants of the one dialog State can show at a time; the failure variants carry the text to
     * display.
     */
    sealed class Dialog {
        data class LoginFail(
            val reason: String
        ): Dialog()
        data object LoginSuccess: Dialog()
        data class RegisterFail(
            val reason: String
        ): Dialog()
        data object RegisterSuccess: Dialog()
    }

    init {
        // Any later change to the stored username updates State. For example, register stores the
        // username, this emits a non-empty value, and isAlreadyLogin becomes true.
        coroutineScope.launch {
            preferences.username().flow().collectLatest { username ->
                mutableState.update {
                    it.copy(isAlreadyLogin = username.isNotEmpty(), username = username)
                }
            }
        }

        // An id of 0 counts as no logged-in user. Otherwise the stored username is copied in
        // directly.
        if (preferences.id().get() != 0){
            mutableState.update {
                it.copy(isLoading = false, isAlreadyLogin = true, username = preferences.username().get())
            }
        }else{
            setLoading(false)
        }
    }

    fun showRegisterFail(reason: String){
        mutableState.update {
            it.copy(isLoading = false, dialog = Dialog.RegisterFail(reason))
        }
    }

    /**
     * A ShuanqException's message is shown as is; any other throwable falls back to defaultReason.
     */
    fun showRegisterFail(exception: Throwable, defaultReason: String = "网络错误"){
        mutableState.update {
            it.copy(isLoading = false,
                dialog = Dialog.RegisterFail(when(exception){
                    is ShuanqException -> exception.message!!
                    else -> defaultReason
                }))
        }
    }

    fun closeDialog(){
        mutableState.update {
            it.copy(dialog = null)
        }
    }

    /**
     * Returns the launched Job so the caller can wait on or cancel the request.
     */
    fun login(username: String, password: String): Job {
        return coroutineScope.launchIO {
            setLoading(true)
            val result = ShuanqNetworkUtils.postAndDeserialize("/api/member_app/login", mapOf(
                "account" to username,
                "password" to password,
                "machine_code" to HardwareUtils.getAndroidId(context),
            ), User.serializer())
            // On success, a non-empty device uuid that differs from the local config uuid ends the
            // login before any preference is written. An empty uuid is accepted.
            result.fold(onSuccess = {
                val privateData = it.privateData
                // the account is bound to another device
                if (privateData.uuid.isNotEmpty()
                    && privateData.uuid != PersistentDataStore.config.uuid) {
                    mutableState.update {
                        it.copy(
                            isLoading = false,
                            dialog = Dialog.LoginFail(
                                context.getString(data.R.string.login_fail_not_bind_device)
                            )
                        )
                    }
                    // Leaves only the launched block, so none of the writes below run and no
                    // success dialog is shown.
                    return@launchIO
                }
                preferences.id().set(it.id)
                preferences.username().set(username)
                preferences.token().set(it.token)
                preferences.inviteCount().set(privateData.inviteCount)
                showLoginSuccess()
            }, onFailure = {
                showRegisterFail(it)
            })
        }
    }


    /**
     * Any resulting change to the stored username reaches State through the collector started in
     * init.
     */
    fun logout(){
        preferences.logout()
    }

    /**
     * Uses post without deserializing a body, so only the username is stored here; the id and
     * token are not set.
     */
    fun register(username: String, password: String): Job {
        return coroutineScope.launchIO {
            setLoading(true)
            val result = ShuanqNetworkUtils.post("/api/member_app/register", mapOf(
                "account" to username,
                "password" to password,
                "machine_code" to HardwareUtils.getAndroidId(context),
            ))
            // Exactly one of these two handlers runs for a given result.
            result.onSuccess {
                preferences.username().set(username)
                showRegisterSuccess()
            }
            result.onFailure {
                showRegisterFail(when(it){
                    is ShuanqException -> it.message!!
                    else -> "注册失败"
                })
            }
        }
    }

    /**
     * Updates only the flag and keeps any open dialog.
     */
    fun setLoading(isLoading: Boolean){
        mutableState.update { it.copy(isLoading = isLoading) }
    }

    /**
     * The success helpers also clear isLoading, so no separate setLoading(false) is needed.
     */
    fun showLoginSuccess(){
        mutableState.update {
            it.copy(isLoading = false, dialog = Dialog.LoginSuccess)
        }
    }

    fun showRegisterSuccess(){
        mutableState.update {
            it.copy(isLoading = false, dialog = Dialog.RegisterSuccess)
        }
    }

}
