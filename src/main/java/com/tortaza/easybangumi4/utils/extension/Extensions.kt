/*
 * Shared shorthands: request builders for GET and PUT, coroutine helpers that run work on
 * Dispatchers.IO, null-tolerant JSON readers for pulling text and nested values out of server
 * replies, and a way to find the Activity behind a Context.
 */
package com.tortaza.easybangumi4.utils.extension

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull
import okhttp3.HttpUrl
import okhttp3.Request
import okhttp3.RequestBody

fun GET(url: HttpUrl): Request = Request.Builder().url(url).get().build()

fun PUT(url: String, body: RequestBody): Request = Request.Builder().url(url).put(body).build()

fun CoroutineScope.launchIO(block: suspend CoroutineScope.() -> Unit): Job =
    launch(Dispatchers.IO, block = block)

/**
 * Suspends the caller until the block has finished on the IO pool, then returns its value.
 * ShuanqNetworkUtils.post runs its blocking call through this.
 */
suspend fun <T> withIOContext(block: suspend CoroutineScope.() -> T): T =
    withContext(Dispatchers.IO, block)

/** The text of a primitive; null for null, an object, an array or JSON null. */
fun JsonElement?.getContentOrNull(): String? = (this as? JsonPrimitive)?.contentOrNull

/** Follows a dotted path of keys, e.g. "userInfo.private_data"; null where a step is missing. */
fun JsonObject.getByPath(path: String): JsonElement? =
    path.split('.').fold(this as JsonElement?) { element, key -> (element as? JsonObject)?.get(key) }

/**
 * Walks down the chain of ContextWrapper base contexts until it reaches an Activity. A chain that
 * ends in a context that is not a wrapper gives null, which is what an application context gives.
 */
fun Context.getActivity(): Activity? = when (this) {
    is Activity -> this
    is ContextWrapper -> baseContext.getActivity()
    else -> null
}
