/*
 * Registers the verification-related objects and builds the ApplicationState singleton as
 * registration runs. Building it blocks the registering thread while the application information
 * loads. On success the state is Online with that info, and a background job handles
 * first-launch-of-the-day work. On failure a long toast is shown and the state is Offline.
 */
package com.tortaza.easybangumi4.utils.verify

import android.app.Application
import android.widget.Toast
import com.tortaza.easybangumi4.MainActivity
import com.tortaza.easybangumi4.R
import com.tortaza.easybangumi4.base.preferences.PreferenceStore
import com.tortaza.easybangumi4.ui.user.UserPreferences
import com.tortaza.easybangumi4.utils.LaunchUtils
import com.tortaza.easybangumi4.utils.extension.launchIO
import com.tortaza.easybangumi4.utils.verify.data.ApplicationState
import com.tortaza.inject.api.InjectModule
import com.tortaza.inject.api.InjectScope
import com.tortaza.inject.api.addSingleton
import com.tortaza.inject.api.addSingletonFactory
import com.tortaza.inject.api.get
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.runBlocking

class VerificationModule(val app: Application) : InjectModule {
    override fun InjectScope.registerInjectables() {
        addSingletonFactory {
            VerificationUtils()
        }
        addSingletonFactory {
            EndTimePreferences(get<PreferenceStore>())
        }
        addSingletonFactory {
            UserPreferences(get<PreferenceStore>())
        }
        addSingletonFactory {
            RewardPreferences(get<PreferenceStore>())
        }
        // addSingleton receives a value that is already built, so the load runs once during
        // registerInjectables rather than lazily like the factories above.
        addSingleton(
            runBlocking {
                // These lookups resolve the factories registered above, so those registrations
                // must stay ahead of this call.
                val verificationUtils = get<VerificationUtils>()
                val rewardPreferences = get<RewardPreferences>()
                val result = verificationUtils.loadApplicationInformation()
                if (result.isSuccess) {
                    val info = result.getOrThrow()
                    // The launched job does not delay the return of ApplicationState.Online, so
                    // the singleton is registered before this job finishes.
                    GlobalScope.launchIO {
                        val launch = LaunchUtils()
                        // Only on the day's first launch, this sets the MainActivity flag, resets
                        // the remaining reward count to info.rewardShowCount and reports daily
                        // activity.
                        if (launch.isTodayFirstLaunch()) {
                            MainActivity.setTodayFirstLaunch(true)
                            rewardPreferences.remainingCount().set(info.rewardShowCount)
                            verificationUtils.increaseDailyActivity(app.getString(R.string.app_open_today))
                        }
                    }
                    ApplicationState.Online(info)
                } else {
                    Toast.makeText(
                        app,
                        app.getString(R.string.load_application_info_failed),
                        Toast.LENGTH_LONG
                    ).show()
                    ApplicationState.Offline
                }
            }
        )
    }
}
