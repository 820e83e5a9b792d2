package com.tortaza.easybangumi4.utils.verify

import com.tortaza.easybangumi4.ui.common.moeSnackBar
import com.tortaza.easybangumi4.utils.extension.launchIO
import com.tortaza.inject.api.get
import com.tortaza.inject.core.Inject
import kotlinx.coroutines.GlobalScope

class UpdateChecker {
    fun checkUpdate(version: String) {
        // A failure (no newer version, or no server) says nothing to the user.
        GlobalScope.launchIO {
            Inject.get<VerificationUtils>().checkUpdate(version).onSuccess {
                "发现新版本 ${it.number}\n${it.content}".moeSnackBar()
            }
        }
    }
}
