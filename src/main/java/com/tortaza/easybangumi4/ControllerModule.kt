/*
 * Registers four singleton factories with the injector, so later get() calls can supply the
 * Application, the theme controller, a downloading bus and the splash controller.
 */
package com.tortaza.easybangumi4

import android.app.Application
import androidx.annotation.OptIn
import androidx.media3.common.util.UnstableApi
import com.tortaza.easybangumi4.bus.DownloadingBus
import com.tortaza.easybangumi4.splash.SplashGuildController
import com.tortaza.easybangumi4.theme.EasyThemeController
import com.tortaza.inject.api.InjectModule
import com.tortaza.inject.api.InjectScope
import com.tortaza.inject.api.addSingletonFactory
import com.tortaza.inject.api.get

class ControllerModule(private val application: Application) : InjectModule {
    @OptIn(UnstableApi::class)
    override fun InjectScope.registerInjectables() {
        addSingletonFactory { application }
        addSingletonFactory { EasyThemeController(get()) }
        addSingletonFactory { DownloadingBus() }
        // Both constructor arguments come from this scope, and each get() takes its type from the
        // parameter it fills.
        addSingletonFactory {
            SplashGuildController(
                get(),
                get()
            )
        }
    }
}
