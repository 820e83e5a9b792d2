/*
 * Shows the invite and share page, or only an offline notice when the injected ApplicationState is
 * Offline. ShareScreenViewModel owns the state: its state flow is collected here, initialize is
 * launched once, and every user action goes back to one of its methods. The single dialog field of
 * that state picks which ConfirmDialog appears, and each one closes through closeDialog. Copying a
 * share code builds the invite text locally and puts it on the clipboard, and
 * parseShareSpecifications turns the rule list into dialog text.
 */
package com.tortaza.easybangumi4.ui.share

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context.CLIPBOARD_SERVICE
import android.widget.Toast
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.viewModel
import com.tortaza.easybangumi4.R
import com.tortaza.easybangumi4.localNavController
import com.tortaza.easybangumi4.ui.components.RequestStoragePermission
import com.tortaza.easybangumi4.ui.components.alertdialog.ConfirmDialog
import com.tortaza.easybangumi4.ui.components.alertdialog.LoadingDialog
import com.tortaza.easybangumi4.utils.verify.data.ApplicationState
import com.tortaza.inject.api.get
import com.tortaza.inject.core.Inject

/**
 * 分享页
 */

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ShareScreen() {
    RequestStoragePermission()
    val navigator = localNavController.current
    val context = LocalContext.current
    // Read on every recomposition, not observed for later changes.
    val isOffline = Inject.get<ApplicationState>() is ApplicationState.Offline
    // The initializer runs only when no ShareScreenViewModel is stored yet, so the copy_success
    // text is the one from first creation. The model outlives the activity: it keeps the
    // application context.
    val screenModel: ShareScreenViewModel =
        viewModel(initializer = {
            ShareScreenViewModel(context.applicationContext, context.getString(R.string.copy_success))
        })

    val state by screenModel.state.collectAsState()
    // Keyed on Unit, so initialize runs once each time the screen enters composition, not on every
    // recomposition. Because the view model is retained, coming back to the screen calls
    // initialize again on the same instance.
    LaunchedEffect(Unit) {
        screenModel.initialize()
    }

    Scaffold(
        topBar = {
            TopAppBar(
                title = ComposableSingletonsShareScreenKt.`lambda-1`,
                navigationIcon = {
                    IconButton(onClick = {
                        navigator.popBackStack()
                    }, content = ComposableSingletonsShareScreenKt.`lambda-2`)
                },
                scrollBehavior = TopAppBarDefaults.pinnedScrollBehavior(),
            )
        }
    ) { paddingValues ->
        if (isOffline) {
            // In offline mode only this notice is composed, so no loading indicator, share content
            // or dialogs are shown even if the state holds them.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(paddingValues)
                , contentAlignment = Alignment.TopStart
            ) {
                Text(text = "当前处于离线模式，无法使用分享功能！！！")
            }
        } else {
            // The loading dialog is drawn over ShareContent, not in its place, so the content
            // stays composed underneath while loading.
            if (state.isLoading) {
                LoadingDialog()
            }
            // The callbacks are passed by position, so their order here must match ShareContent's
            // parameter order. The copy lambda receives the share code as it and puts it into the
            // invite text, and trimIndent strips the shared leading indentation from each line.
            ShareContent(
                state,
                screenModel::activeShareCode,
                {
                    (context.getSystemService(CLIPBOARD_SERVICE) as ClipboardManager)
                        .setPrimaryClip(
                            ClipData.newPlainText(
                                null,
                                """
                        ${context.getString(R.string.app_name)} 输入我的邀请码【${it}】
                        国、日、韩、漫应有尽有，让你看漫自由
                        下载地址 http://download.example
                    """.trimIndent()
                            )
                        )
                    // This toast text is fixed here, separate from the copy_success string given
                    // to the view model.
                    Toast.makeText(context, "已经复制到剪切板", Toast.LENGTH_SHORT).show()
                },
                screenModel::showShareSpecifications,
                screenModel::refreshTotalInvited,
                screenModel::showLastIncentive,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(paddingValues)
            )
            // Binding state.dialog to a local lets each branch smart-cast it. The state holds one
            // dialog value, so at most one dialog is shown at a time.
            when (val dialog = state.dialog) {
                is ShareScreenViewModel.Dialog.NetworkError -> {
                    ConfirmDialog(text = "网络错误!!!", onDismissRequest = screenModel::closeDialog)
                }

                is ShareScreenViewModel.Dialog.ShareSpecifications -> {
                    ConfirmDialog(
                        text = parseShareSpecifications(dialog.rules),
                        onDismissRequest = screenModel::closeDialog
                    )
                }

                is ShareScreenViewModel.Dialog.ActiveSuccess -> {
                    ConfirmDialog(text = "激活成功", onDismissRequest = screenModel::closeDialog)
                }

                is ShareScreenViewModel.Dialog.GetIncentive -> {
                    val rule = dialog.rule
                    // A freeAdDays of -1 selects the permanent text with no end dates. Otherwise,
                    // for freeAdDays 7 and premiumSourceDays 3, the text reads 获得7天免广告, 解锁3天源,
                    // followed by both expiry dates.
                    ConfirmDialog(
                        text = if (dialog.rule.freeAdDays == -1) {
                            """
                            获得永久免广告，
                            解锁永久源奖励！！！
                        """.trimIndent()
                        } else {
                            """
                                获得${rule.freeAdDays}天免广告，
                                解锁${rule.premiumSourceDays}天源！！！
                                
                                免广告于${dialog.adsEnd}到期
                                解锁源于${dialog.premiumSourceEnd}到期  
                            """.trimIndent()
                        },
                        onDismissRequest = screenModel::closeDialog
                    )
                }

                is ShareScreenViewModel.Dialog.Custom -> {
                    ConfirmDialog(text = dialog.message, onDismissRequest = screenModel::closeDialog)
                }

                // When no dialog is set, nothing extra is composed.
                null -> {}
            }
        }
    }
}

/**
 * Writes one line per rule, in list order. For example, rules (3 invited, 7 ad-free days, 3 source
 * days) and (10 invited, -1) give "3人 免广告7天 解锁源3天" and "10人 永久免广告 永久解锁源". The final trim drops the
 * last newline, and an empty list yields an empty string.
 */
private fun parseShareSpecifications(shareSpecifications: List<Rule>): String {
    return buildString {
        shareSpecifications.forEach {
            append(if (it.freeAdDays == -1) "${it.needInvited}人 永久免广告 永久解锁源" else "${it.needInvited}人 免广告${it.freeAdDays}天 解锁源${it.premiumSourceDays}天")
            append('\n')
        }
    }.trim()
}
