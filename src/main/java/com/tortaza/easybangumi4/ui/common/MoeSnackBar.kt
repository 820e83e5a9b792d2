package com.tortaza.easybangumi4.ui.common

import kotlinx.coroutines.flow.MutableSharedFlow

/** Messages for the snackbar host of MainActivity. */
val moeSnackBarQueue = MutableSharedFlow<String>(extraBufferCapacity = 16)

fun String.moeSnackBar() {
    moeSnackBarQueue.tryEmit(this)
}
