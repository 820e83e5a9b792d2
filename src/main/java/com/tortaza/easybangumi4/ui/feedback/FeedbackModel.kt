/*
 * Holds the feedback screen's state, which is the typed text plus the result dialog to show, and
 * posts that text to the server as a form. updateFeedbackText stores input. sendFeedback builds
 * the request from the current state on an IO coroutine, runs it, and sets Success only when the
 * JSON reply carries code 1; every other outcome sets Failed. closeDialog clears the dialog and
 * keeps the text.
 */
package com.tortaza.easybangumi4.ui.feedback

import android.os.Build
import androidx.compose.runtime.Immutable
import com.tortaza.easybangumi4.Constants
import com.tortaza.easybangumi4.ui.StateScreenModel
import com.tortaza.easybangumi4.utils.extension.launchIO
import kotlinx.coroutines.flow.update
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonPrimitive
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import v.Params

class FeedbackModel : StateScreenModel<FeedbackModel.State>(State()) {

    /**
     * Every change goes through copy, so a new State replaces the old one; a null dialog means no
     * dialog is shown.
     */
    @Immutable
    data class State(
        val feedbackText: String = "",
        val dialog: Dialog? = null
    )

    sealed class Dialog {
        data object Success : Dialog()
        data object Failed : Dialog()
    }



    /**
     * One client is shared by every sendFeedback call.
     */
    private val client = OkHttpClient()

    private fun buildRequest(
        deviceCode: String,
        classifyId: String?
    ): Request {
        val formData = FormBody.Builder()
        val params = Params.create()
        // This reads state when the coroutine runs, so the content sent is the text last stored by
        // updateFeedbackText.
        params.put("content", state.value.feedbackText)
        params.put("device_info", Build.MODEL)
        params.put("device_code", deviceCode)
        if (classifyId != null) {
            params.put("classify_id", classifyId)
        }
        // Each entry in params.params becomes one form field, so classify_id appears only when it
        // was put above.
        params.params.forEach { (key, value) -> formData.add(key, value) }
        return Request.Builder()
            .url("${Constants.BASE_URL}/api/app/push_feedback_info")
            .post(formData.build())
            .build()
    }

    private fun checkIsSuccess(
        resp: Response
    ): Boolean {
        // This is true only when the body parses as a JSON object whose "code" is the integer 1. A
        // reply of {"code":0}, a missing "code", non-JSON text or a missing body all end in
        // getOrDefault(false).
        return runCatching {
            val respStr = resp.body!!.string()
            val jsonObject = Json.decodeFromString(JsonObject.serializer(),respStr)
            println("Debug message: $respStr")
            val code = jsonObject["code"] ?: return@runCatching false
            if(code.jsonPrimitive.int != 1)return@runCatching false
            // The lambda is inline, so this returns from checkIsSuccess directly.
            return true
        }.getOrDefault(false)
    }




    fun closeDialog(

    ){
        mutableState.update {
            it.copy(dialog = null)
        }
    }

    /**
     * When classifyId is left at its null default, the classify_id field is left out of the form.
     */
    fun sendFeedback(
        deviceCode: String,
        classifyId: String? = null
    ){
        coroutineScope.launchIO {
            fun onFail() {
                mutableState.update {
                    it.copy(dialog = Dialog.Failed)
                }
            }
            // execute() is synchronous (hence the IO dispatcher), and a build or network exception
            // ends up as the Failed dialog.
            val result = runCatching {
                val request = buildRequest(deviceCode, classifyId)
                client.newCall(request).execute()
            }
            // A Result is either success or failure, so exactly one of these two branches sets a
            // dialog.
            if(result.isSuccess){
                if(checkIsSuccess(result.getOrThrow())){
                    mutableState.update {
                        it.copy(dialog = Dialog.Success)
                    }
                }else{
                    onFail()
                }
            }
            if(result.isFailure){
                onFail()
            }
        }
    }

    fun updateFeedbackText(
        value: String
    ){
        mutableState.update {
            it.copy(feedbackText = value)
        }
    }
}
