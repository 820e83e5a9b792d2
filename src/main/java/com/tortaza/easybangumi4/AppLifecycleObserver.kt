/*
 * Relaunches SplashActivity, flagged as coming from the background, on each lifecycle ON_START
 * while ads are enabled and the time in nextJumpTime has passed.
 */
package com.tortaza.easybangumi4

import android.app.Activity
import android.content.Intent
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.tortaza.easybangumi4.splash.SplashActivity

class AppLifecycleObserver(private val disableAds: Boolean) : LifecycleEventObserver {


    /**
     * Zero lets the first ON_START through.
     */
    private var nextJumpTime = 0L

    private fun onEnterForeground(){

        // nextJumpTime is already advanced by now, so an early return still starts the next
        // waiting window.
        val activity = App.currentActivity ?: return
        // Avoids stacking a second splash on top of itself.
        if(activity is SplashActivity){
            return
        }
        val intent = Intent(activity, SplashActivity::class.java)
        intent.putExtra("from_background", true)
        activity.startActivity(intent)

    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when(event){
            Lifecycle.Event.ON_START -> {
                // Show the splash screen again at most once every 15 seconds
                if(!disableAds && nextJumpTime < System.currentTimeMillis()){
                    // A start at 100000 ms sets 115000, so a start at 110000 is ignored.
                    nextJumpTime = System.currentTimeMillis() + 15 * 1000
                    onEnterForeground()
                }
            }
            else -> {}
        }
    }
}
