/*
 * Sends a verification request on an IO coroutine again and again, and passes abnormal server
 * replies on to subscribers. start launches a single job that waits two seconds, sends once, then
 * sends again every duration milliseconds until stop cancels it. When a failed request's exception
 * is an AbnormalResponseException, its ErrorDetail goes into a shared channel, which
 * subscribeAbnormalResponse drains as a flow.
 */
package com.tortaza.easybangumi4.utils.verify

import com.tortaza.easybangumi4.utils.verify.exception.AbnormalResponseException
import com.tortaza.easybangumi4.utils.verify.exception.ErrorDetail
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import util.SafeCode

class HeartbeatSender(
    private val duration: Long
) {
    private var lastJob: Job? = null
    private val requester = VerificationServerRequester()
    private val coroutineScope = CoroutineScope(Dispatchers.IO)
    /**
     * A Channel created with no capacity has no buffer, so send suspends the heartbeat loop until
     * some collector receives the detail.
     */
    private val channel = Channel<ErrorDetail>()

    private suspend fun sendRequest(verifyCode: String, machineCode: String) {
        requester.requestServer(
            url = "/card_app/get_card_info",
            parameters = mapOf(
                "card" to verifyCode,
                "update_active" to "1",
                "machine_code" to machineCode,
                "request_safe_code" to SafeCode.generate(32)
            )
        ).exceptionOrNull()?.let {
            // Failures of any other type are dropped, and the loop keeps going.
            if (it is AbnormalResponseException) {
                channel.send(it.errorDetail)
            }
        }
    }

    fun isRunning(): Boolean {
        return lastJob?.isActive ?: false
    }

    fun start(verifyCode: String, machineCode: String) {
        // Only a job that is still active blocks a restart; after stop, start may be called again
        // and lastJob is replaced.
        if (lastJob?.isActive == true) {
            throw Exception("Heartbeat sender already started")
        }
        lastJob = coroutineScope.launch {
            delay(2000)
            sendRequest(verifyCode, machineCode)
            while (true) {
                delay(duration)
                sendRequest(verifyCode, machineCode)
            }
        }
    }

    fun stop() {
        lastJob?.cancel()
    }

    fun subscribeAbnormalResponse(): Flow<ErrorDetail> {
        return flow {
            while (true) {
                emit(channel.receive())
            }
        }
    }

}
