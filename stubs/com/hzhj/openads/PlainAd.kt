// Stands in for the ad SDK com.hzhj.openads (no registry serves it): what its ads share. A load
// answers later on the main thread and fails only for a blank placement id; an interstitial or
// reward ad shows as a plain dialog "广告" over the activity that plays for its seconds.
package com.hzhj.openads

import android.app.Activity
import android.app.AlertDialog
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.hzhj.openads.domain.HJAdError

internal val mainHandler = Handler(Looper.getMainLooper())

internal fun loadLater(placementId: String, onError: (HJAdError) -> Unit, onSuccess: () -> Unit) {
    mainHandler.post {
        if (placementId.isBlank()) onError(HJAdError(1, "广告位为空")) else onSuccess()
    }
}

internal class FullScreenAd(private val placementId: String, private val seconds: Long) {
    private var loaded = false

    // A shown ad is used up: it must be loaded again before it can be shown.
    fun isReady() = loaded

    fun load(onError: (HJAdError) -> Unit, onSuccess: (String) -> Unit) =
        loadLater(placementId, onError) {
            loaded = true
            onSuccess(placementId)
        }

    /** [onClosed] is told whether the ad played to its end before it was closed. */
    fun show(activity: Activity, onStart: () -> Unit, onEnd: () -> Unit, onClosed: (Boolean) -> Unit) {
        if (!isReady()) return
        loaded = false
        var ended = false
        val end = Runnable {
            ended = true
            onEnd()
        }
        val dialog = AlertDialog.Builder(activity).setMessage("广告").setPositiveButton("关闭", null).create()
        dialog.setOnDismissListener {
            mainHandler.removeCallbacks(end)
            onClosed(ended)
        }
        // The ad ends with the activity it covers.
        (activity as? LifecycleOwner)?.lifecycle?.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) dialog.dismiss()
        })
        dialog.show()
        onStart()
        mainHandler.postDelayed(end, seconds * 1000)
    }
}
