/*
 * Shows a login page and a registration page that swap with a horizontal slide, and sends their
 * submitted credentials to a UserScreenModel. A flag remembered in the composition picks which
 * page is shown. The model's collected state drives a loading dialog and a result dialog.
 * Dismissing a result dialog clears it through closeDialog; after a successful login the screen
 * pops itself off the back stack, and after a successful registration it returns to the login
 * page.
 */
package com.tortaza.easybangumi4.ui.user

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.viewModel
import com.tortaza.easybangumi4.localNavController
import com.tortaza.easybangumi4.ui.components.BannerAd
import com.tortaza.easybangumi4.ui.components.alertdialog.ConfirmDialog
import com.tortaza.easybangumi4.ui.components.alertdialog.LoadingDialog

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun UserScreen() {
    val context = LocalContext.current
    // The factory runs only when no UserScreenModel exists yet for this owner, so later
    // recompositions reuse that model. It outlives the activity, so it keeps the application
    // context.
    val model = viewModel {
        UserScreenModel(context.applicationContext)
    }
    // Collecting the model's state here makes every change to the loading flag or the dialog
    // recompose this function.
    val state by model.state.collectAsState()
    val nav = localNavController.current
    // The page flag lives only in the composition, not in the model, so it starts on the login
    // page each time the screen is composed afresh.
    val isLoginPage = remember {
        mutableStateOf(true)
    }
    Scaffold(
        topBar = {
            val scroll = TopAppBarDefaults.pinnedScrollBehavior()
            TopAppBar(
                // The file's singleton lambdas: a lambda written here would compile to the same class.
                title = `ComposableSingletons$UserScreenKt`.lambda_1,
                navigationIcon = {
                    IconButton(onClick = {
                        nav.popBackStack()
                    }, content = `ComposableSingletons$UserScreenKt`.lambda_2)
                },
                scrollBehavior = scroll
            )
        },
    ) {
        Box(modifier = Modifier
            .fillMaxSize()
            .padding(it), contentAlignment = Alignment.TopStart){
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Each change of the flag runs one slide; the lambda's direction depends on which
                // page is the target.
                AnimatedContent(
                    targetState = isLoginPage.value, transitionSpec = {
                        if (targetState) {
                            // 目标状态为 true 时，新页面从左侧滑入
                            (slideInHorizontally(
                                initialOffsetX = { fullWidth -> -fullWidth }
                            ) togetherWith slideOutHorizontally(
                                targetOffsetX = { fullWidth -> fullWidth }
                            ))
                        } else {
                            // 目标状态为 false 时，新页面从右侧滑入
                            (slideInHorizontally(
                                initialOffsetX = { fullWidth -> fullWidth }
                            ) togetherWith slideOutHorizontally(
                                targetOffsetX = { fullWidth -> -fullWidth }
                            ))
                        }
                    }, label = "Page switch animation"
                ) {
                    // `it` is the state this content was created for, so during a slide the
                    // outgoing and incoming pages each keep their own branch.
                    if (it) {
                        // The first callback forwards the credentials to the model; the second
                        // flips the flag, which slides in the registration page.
                        LoginPage(
                            Modifier,
                            {username, password -> model.login(username, password)},
                            {isLoginPage.value = false}
                        )
                    } else {
                        // This mirrors the login branch: submit goes to model.register, and the
                        // link flips the flag back to true.
                        RegisterPage(
                            Modifier,
                            {username, password -> model.register(username, password)},
                            {isLoginPage.value = true}
                        )
                    }
                }
                // Inside the Column, weight(1f) takes all leftover height, which pushes the banner
                // to the bottom.
                Spacer(modifier = Modifier.weight(1f))
                BannerAd()

            }
        }
    }

    // The loading dialog depends only on isLoading, so it can show at the same time as a result
    // dialog.
    if (state.isLoading){
        LoadingDialog()
    }

    // Binding the dialog to a local lets the failure branches read reason through a smart cast;
    // any other value, such as no dialog, shows nothing.
    when(val dialog = state.dialog){
        UserScreenModel.Dialog.LoginSuccess -> {
            ConfirmDialog(
                "登录成功!"
            ) {
                // The dialog is cleared in the model before leaving, so the success dialog is not
                // shown again.
                model.closeDialog()
                nav.popBackStack()
            }
        }
        is UserScreenModel.Dialog.LoginFail -> {
            ConfirmDialog(
                dialog.reason
            ) {
                model.closeDialog()
            }
        }
        is UserScreenModel.Dialog.RegisterFail -> {
            ConfirmDialog(
                dialog.reason
            ) {
                model.closeDialog()
            }
        }
        UserScreenModel.Dialog.RegisterSuccess -> {
            ConfirmDialog(
                "注册成功! 请重新登录后使用"
            ) {
                model.closeDialog()
                // The page switches to login only after the user confirms, and the slide brings
                // the login page in from the left.
                isLoginPage.value = true
            }
        }
        else -> {}
    }
}
