/*
 * Holds the register form's field labels and button texts as composable lambdas, each created once
 * and reused as the same instance on every recomposition.
 */
package com.tortaza.easybangumi4.ui.user

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

object `ComposableSingletons$RegisterKt` {

    @JvmField
    internal val lambda_1: @Composable () -> Unit = {
        Text("用户名")
    }

    /**
     * The ten-character limit appears only in this label text; nothing here checks input length.
     */
    @JvmField
    internal val lambda_2: @Composable () -> Unit = {
        Text("用户名(10个字以内)")
    }

    @JvmField
    internal val lambda_3: @Composable () -> Unit = {
        Text("密码")
    }

    @JvmField
    internal val lambda_4: @Composable () -> Unit = {
        Text("确认密码")
    }

    // The RowScope receiver fits the button bodies.
    @JvmField
    internal val lambda_5: @Composable RowScope.() -> Unit = {
        Text("注册")
    }

    /**
     * This receiver-typed lambda suits a button's RowScope content slot.
     */
    @JvmField
    internal val lambda_6: @Composable RowScope.() -> Unit = {
        Text("返回登录")
    }
}
