/*
 * Decides on launch whether to show the guide, a short splash, or nothing. onCreate reads the
 * guide's persisted done flag from SplashGuildController and the "from_background" extra. When the
 * guide is done and the extra is absent, it goes straight to MainActivity and never sets content.
 * With the extra, Splash shows for 1.5 s and the activity finishes, uncovering whatever was
 * beneath it. Otherwise Guide walks its steps; on the last one it marks the guide done before
 * opening MainActivity, so the next plain launch takes the fast path.
 */
package com.tortaza.easybangumi4.splash

import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.tortaza.easybangumi4.MainActivity
import com.tortaza.easybangumi4.R
import com.tortaza.easybangumi4.splash.step.ComposableSingletons
import com.tortaza.easybangumi4.theme.EasyThemeController
import com.tortaza.easybangumi4.utils.IntentHelper
import com.tortaza.inject.api.get
import com.tortaza.inject.core.Inject
import kotlinx.coroutines.delay

/**
 * The launcher: the guide on a first run, then MainActivity. Started with "from_background" it shows
 * the splash and returns to the activity behind it.
 */
class SplashActivity : ComponentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val controller: SplashGuildController = Inject.get()
        val fromBackground = intent.getBooleanExtra("from_background", false)
        // The extra wins over the flag, so a background start shows the splash even when the guide
        // is done.
        if (!fromBackground && controller.isGuildDone) {
            toMain()
            return
        }
        setContent {
            Inject.get<EasyThemeController>().EasyTheme {
                Surface(Modifier.fillMaxSize()) {
                    if (fromBackground) {
                        Splash()
                        // Keyed on Unit, so the wait starts once when this branch enters
                        // composition. finish() ends only this activity and starts no new screen.
                        LaunchedEffect(Unit) {
                            delay(1500)
                            finish()
                        }
                    } else {
                        Guide(controller) {
                            // Persisted before leaving, so a relaunch skips the guide.
                            controller.finishGuild()
                            toMain()
                        }
                    }
                }
            }
        }
    }

    /**
     * Used by both the fast path and the guide's end. Finishing right after the start takes the
     * splash off the back stack, so back from MainActivity does not return here.
     */
    private fun toMain() {
        startActivity(Intent(this, MainActivity::class.java))
        finish()
    }
}

/**
 * Centered icon and app name, shown only for background starts.
 */
@Composable
private fun Splash() {
    Column(
        Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Decorative image; the app name below carries the meaning.
        Image(painterResource(R.drawable.small_icon), contentDescription = null)
        Text(stringResource(R.string.app_name), style = MaterialTheme.typography.titleLarge)
    }
}

@Composable
private fun Guide(controller: SplashGuildController, onDone: () -> Unit) {
    // The permission step applies only while storage access is not granted.
    val steps = listOfNotNull(0, 1.takeIf { controller.needPermissionStep }, 2)
    // An index into steps, not a step value, kept by rememberSaveable across recreation. Example:
    // with steps [0, 2], index 1 shows the final step.
    var step by rememberSaveable { mutableIntStateOf(0) }
    // Advances the index until the last entry, then calls onDone instead. With three steps, next
    // on indexes 0 and 1 advances, and next on index 2 finishes.
    val next: () -> Unit = { if (step + 1 < steps.size) step++ else onDone() }
    Column(
        Modifier
            .fillMaxSize()
            .padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterVertically)
    ) {
        // Content is chosen by step value, so leaving out the permission step shifts the later
        // index without changing what each value shows.
        when (steps[step]) {
            0 -> {
                ComposableSingletons.BaseStepKt.lambda_1()
                ComposableSingletons.BaseStepKt.lambda_2()
                Button(onClick = next) { Text(stringResource(R.string.next_step)) }
            }
            1 -> {
                ComposableSingletons.PermissionStepKt.lambda_1()
                ComposableSingletons.PermissionStepKt.lambda_2()
                ComposableSingletons.PermissionStepKt.lambda_4()
                Button(onClick = next) { Text(stringResource(R.string.next_step)) }
            }
            else -> {
                ComposableSingletons.LocalStepKt.lambda_3()
                ComposableSingletons.LocalStepKt.lambda_4()
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    // Read here because the click lambda needs a context, and composition locals
                    // can only be read during composition.
                    val context = LocalContext.current
                    // Hands this app's package name to IntentHelper.openAppDetailed; the guide
                    // stays on this step.
                    Button(
                        onClick = { IntentHelper.openAppDetailed(context.packageName, context) },
                        content = ComposableSingletons.LocalStepKt.lambda_2
                    )
                    Button(onClick = next, content = ComposableSingletons.LocalStepKt.lambda_1)
                }
            }
        }
    }
}
