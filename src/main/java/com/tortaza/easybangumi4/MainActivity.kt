/*
 * Starts the app's single activity. It fires an update check, preloads a half interstitial ad and
 * then composes the themed UI. The composition gives every screen the window size class and the
 * navigation controller through composition locals. It also hosts the route table and a snackbar
 * fed from a shared queue, and overlays the reward dialogs driven by RewardTickerViewModel.
 * MainScreen is the start route and switches between three tabs kept in saved state.
 */
package com.tortaza.easybangumi4

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.History
import androidx.compose.material.icons.filled.MoreHoriz
import androidx.compose.material.icons.filled.Star
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Icon
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.windowsizeclass.ExperimentalMaterial3WindowSizeClassApi
import androidx.compose.material3.windowsizeclass.WindowSizeClass
import androidx.compose.material3.windowsizeclass.calculateWindowSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.tortaza.easybangumi4.theme.EasyThemeController
import com.tortaza.easybangumi4.ui.cartoon_play.CartoonPlay
import com.tortaza.easybangumi4.ui.common.moeSnackBarQueue
import com.tortaza.easybangumi4.ui.extension_push.ExtensionPush
import com.tortaza.easybangumi4.ui.feedback.FeedbackScreen
import com.tortaza.easybangumi4.ui.main.history.History
import com.tortaza.easybangumi4.ui.main.more.More
import com.tortaza.easybangumi4.ui.main.star.Star
import com.tortaza.easybangumi4.ui.search_migrate.search.SearchHistory
import com.tortaza.easybangumi4.ui.setting.Setting
import com.tortaza.easybangumi4.ui.setting.SettingSection
import com.tortaza.easybangumi4.ui.share.ShareScreen
import com.tortaza.easybangumi4.ui.source_config.SourceConfig
import com.tortaza.easybangumi4.ui.source_manage.SourceManage
import com.tortaza.easybangumi4.ui.storage.Storage
import com.tortaza.easybangumi4.ui.story.Story
import com.tortaza.easybangumi4.ui.user.UserScreen
import com.tortaza.easybangumi4.utils.verify.AdUtils
import com.tortaza.easybangumi4.utils.verify.UpdateChecker
import com.tortaza.inject.api.get
import com.tortaza.inject.core.Inject

/**
 * Reading this local outside the provider set in onCreate throws, because its default factory
 * calls error.
 */
val LocalWindowSizeController: ProvidableCompositionLocal<WindowSizeClass> =
    staticCompositionLocalOf<WindowSizeClass> { error("AppNavController Not Provide") }

/**
 * Screens read this to navigate, and it holds the same controller given to the NavHost; reading it
 * with no provider throws.
 */
val localNavController: ProvidableCompositionLocal<NavHostController> =
    staticCompositionLocalOf { error("NavController Not Provide") }

class MainActivity : ComponentActivity() {

    /**
     * The flag has a private setter, so code outside the companion changes it only through
     * setTodayFirstLaunch.
     */
    companion object {
        /** Set by VerificationModule on the first launch of a day. */
        var todayFirstLaunch = false
            private set

        fun setTodayFirstLaunch(value: Boolean) {
            todayFirstLaunch = value
        }
    }

    @OptIn(ExperimentalMaterial3WindowSizeClassApi::class)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs on every activity creation, including recreation after a configuration change; a
        // null versionName is passed as an empty string.
        UpdateChecker().checkUpdate(packageManager.getPackageInfo(packageName, 0).versionName ?: "")
        AdUtils.loadHalfInterstitialAD(this)
        setContent {
            Inject.get<EasyThemeController>().EasyTheme {
                val nav = rememberNavController()
                val snackBarHostState = remember { SnackbarHostState() }
                // Keyed on Unit, this collector starts once when the content enters composition
                // and is cancelled when it leaves. showSnackbar suspends until the current
                // snackbar is dismissed or times out, so queued messages appear one after another
                // instead of replacing each other.
                LaunchedEffect(Unit) {
                    for (message in moeSnackBarQueue) snackBarHostState.showSnackbar(message)
                }
                // calculateWindowSizeClass recomputes when the window size changes, so screens
                // that read LocalWindowSizeController recompose with the new class.
                CompositionLocalProvider(
                    LocalWindowSizeController provides calculateWindowSizeClass(this),
                    localNavController provides nav,
                ) {
                    Surface(Modifier.fillMaxSize()) {
                        // The snackbar host is drawn after Navigation in the same Box, so it sits
                        // above the current screen, at the bottom centre.
                        Box {
                            Navigation(nav)
                            SnackbarHost(snackBarHostState, Modifier.align(Alignment.BottomCenter))
                        }
                    }
                    // viewModel creates the model once for this activity's ViewModel store and
                    // reuses it across recompositions, so its init timer is not restarted by
                    // recomposition.
                    RewardTickerDialogs(viewModel { RewardTickerViewModel(this@MainActivity) })
                }
            }
        }
    }
}

@Composable
private fun Navigation(nav: NavHostController) {
    // These route strings are the only destinations; navigating to any other string fails at
    // runtime.
    NavHost(nav, startDestination = "main") {
        composable("main") { MainScreen() }
        composable("user") { UserScreen() }
        composable("share") { ShareScreen() }
        composable("feedback") { FeedbackScreen() }
        composable("setting") { Setting() }
        composable("setting/{name}") { SettingSection(it.arguments?.getString("name") ?: "") }
        composable("story") { Story() }
        composable("source_manage") { SourceManage() }
        composable("source_config") { SourceConfig() }
        composable("extension_push") { ExtensionPush() }
        composable("storage") { Storage() }
        composable("search_history") { SearchHistory() }
        // uri is a query argument, and when it is missing CartoonPlay receives an empty string.
        composable("play?uri={uri}") { CartoonPlay(it.arguments?.getString("uri") ?: "") }
    }
}

/** The main route: the star, history and more pages under a bottom bar. */
@Composable
private fun MainScreen() {
    // The selected tab index survives configuration changes and process recreation because it is
    // kept in saved instance state.
    var page by rememberSaveable { mutableIntStateOf(0) }
    Scaffold(
        bottomBar = {
            NavigationBar {
                // The list position is the tab index: 0 is Star, 1 is History and 2 falls to the
                // else branch below as More, so reordering this list changes which page each item
                // opens.
                listOf(
                    Icons.Filled.Star to R.string.my_star,
                    Icons.Filled.History to R.string.history,
                    Icons.Filled.MoreHoriz to R.string.more,
                ).forEachIndexed { index, (icon, label) ->
                    NavigationBarItem(
                        selected = page == index,
                        onClick = { page = index },
                        icon = { Icon(icon, contentDescription = null) },
                        label = { Text(stringResource(label)) }
                    )
                }
            }
        }
    ) { padding ->
        Box(Modifier.padding(padding)) {
            when (page) {
                0 -> Star()
                1 -> History()
                else -> More()
            }
        }
    }
}

/**
 * Renders whichever dialog the model's state holds; each button only reports the user's choice
 * back to the model.
 */
@Composable
private fun RewardTickerDialogs(model: RewardTickerViewModel) {
    val state by model.state.collectAsState()
    // A RewardAdHint can be cancelled or dismissed, and both call closeWithoutWatch.
    // WatchNotCompleted ignores back and outside taps and offers only confirm, which the model
    // turns into a new RewardAdHint.
    when (val dialog = state.dialog) {
        is RewardTickerViewModel.Dialog.RewardAdHint -> AlertDialog(
            onDismissRequest = { model.closeWithoutWatch() },
            text = { Text(dialog.content) },
            confirmButton = {
                TextButton(onClick = { model.closeDialog(dialog) }) { Text(stringResource(R.string.confirm)) }
            },
            dismissButton = {
                TextButton(onClick = { model.closeWithoutWatch() }) { Text(stringResource(R.string.cancel)) }
            }
        )
        is RewardTickerViewModel.Dialog.WatchNotCompleted -> AlertDialog(
            onDismissRequest = {},
            text = { Text(dialog.content) },
            confirmButton = {
                TextButton(onClick = { model.closeDialog(dialog) }) { Text(stringResource(R.string.confirm)) }
            }
        )
        null -> {}
    }
}
