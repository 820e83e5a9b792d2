/*
 * Sets up the process. It publishes APP, tracks the activity in front through lifecycle callbacks,
 * and installs the injection modules. Only then does it read ApplicationState for the lifecycle
 * observer and start the heartbeat, because both fetch objects through Inject.get, which needs the
 * modules installed first. AppModule registers the preference store, the HTTP client, the
 * persistent data store and three Room databases, each in its own file.
 */
package com.tortaza.easybangumi4

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.room.Room
import com.tortaza.easybangumi4.base.preferences.PreferenceStore
import com.tortaza.easybangumi4.cartoon.old.repository.db.AppDatabase
import com.tortaza.easybangumi4.cartoon.old.repository.db.CacheDatabase
import com.tortaza.easybangumi4.cartoon.repository.db.CartoonDatabase
import com.tortaza.easybangumi4.utils.HardwareUtils
import com.tortaza.easybangumi4.utils.defaultHttpClient
import com.tortaza.easybangumi4.utils.verify.HeartbeatSender
import com.tortaza.easybangumi4.utils.verify.PersistentDataStore
import com.tortaza.easybangumi4.utils.verify.VerificationHelper
import com.tortaza.easybangumi4.utils.verify.VerificationModule
import com.tortaza.easybangumi4.utils.verify.data.ApplicationState
import com.tortaza.inject.api.InjectModule
import com.tortaza.inject.api.InjectScope
import com.tortaza.inject.api.addSingleton
import com.tortaza.inject.api.addSingletonFactory
import com.tortaza.inject.api.get
import com.tortaza.inject.core.Inject
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * Set first thing in onCreate; reading it earlier throws UninitializedPropertyAccessException.
 */
lateinit var APP: App

class App : Application() {

    companion object {
        /**
         * The activity in front, from its start (so the process's ON_START on a return from the
         * background finds it) until it pauses; null when none is.
         */
        var currentActivity: Activity? = null
            private set
    }

    override fun onCreate() {
        super.onCreate()
        APP = this
        registerActivityLifecycleCallbacks(object : ActivityLifecycleCallbacks {
            override fun onActivityResumed(activity: Activity) {
                currentActivity = activity
            }

            override fun onActivityPaused(activity: Activity) {
                // The current activity is cleared only when the paused activity is still the
                // tracked one, so a late pause of an older activity cannot null out a newer one
                // that already started.
                if (currentActivity === activity) currentActivity = null
            }

            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
            override fun onActivityStarted(activity: Activity) {
                currentActivity = activity
            }
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {}
        })
        // These modules go in before any Inject.get below.
        Inject.installModule(AppModule(this))
        Inject.installModule(ControllerModule(this))
        Inject.installModule(VerificationModule(this))
        // disableAds is read once here and handed to the observer as a fixed value.
        ProcessLifecycleOwner.get().lifecycle.addObserver(
            AppLifecycleObserver(Inject.get<ApplicationState>().applicationInformation.disableAds)
        )
        startHeartbeat()
    }

    /** An activated card key is checked again and again; a refusal sets it inactive. */
    internal fun startHeartbeat() {
        val helper = VerificationHelper(Inject.get())
        if (!helper.activated) return
        // The heartbeat interval is 10 * 60 * 1000 = 600,000.
        val sender = HeartbeatSender(10 * 60 * 1000L)
        sender.start(helper.key, HardwareUtils.getAndroidId(this))
        // The coroutine waits for the first abnormal response, then stops the sender and marks the
        // key inactive; with no such response it keeps waiting for the life of the process.
        GlobalScope.launch {
            sender.subscribeAbnormalResponse().first()
            sender.stop()
            helper.setToInactivated()
        }
    }
}

private class AppModule(private val app: App) : InjectModule {
    override fun InjectScope.registerInjectables() {
        addSingleton(PreferenceStore(app))
        addSingleton(defaultHttpClient)
        addSingleton(PersistentDataStore)
        // Each database gets its own file: cartoon.db, app.db and cache.db.
        addSingletonFactory {
            Room.databaseBuilder(app, CartoonDatabase::class.java, "cartoon.db").build()
        }
        addSingletonFactory { Room.databaseBuilder(app, AppDatabase::class.java, "app.db").build() }
        addSingletonFactory { Room.databaseBuilder(app, CacheDatabase::class.java, "cache.db").build() }
    }
}
