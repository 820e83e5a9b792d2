/*
 * Any code can queue snackbar text through a channel that holds up to sixteen waiting messages.
 * When the channel is full, trySend fails and the new message is dropped without an error.
 */
package com.tortaza.easybangumi4.ui.common

import kotlinx.coroutines.channels.Channel

/** Messages for the snackbar host of MainActivity; kept until it takes them, each shown once. */
val moeSnackBarQueue = Channel<String>(16)

fun String.moeSnackBar() {
    moeSnackBarQueue.trySend(this)
}
