package com.tortaza.easybangumi4.ui.user

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * Each lambda is created once, when this object initialises, and the same instance is handed out
 * on every use.
 */
object `ComposableSingletons$RegisterKt` {

    // Each lambda skips its content when the changed flags show nothing differs.
    internal var lambda_1: Function2<Composer, Int, Unit> = composableLambdaInstance(-1201598823, false, { composer: Composer, i: Int ->
        if ((i and 11) != 2 || !composer.skipping) {
            // Mask 11 keeps bits 0, 1 and 3. Only a result of exactly 2 (bit 1 alone) lets a
            // skipping composer jump past this text.
            Text("用户名")

        } else {
            composer.skipToGroupEnd()
        }
    }) as Function2<Composer, Int, Unit>

    internal var lambda_2: Function2<Composer, Int, Unit> = composableLambdaInstance(1824698394, false, { composer: Composer, i: Int ->
        if ((i and 11) != 2 || !composer.skipping) {
            // Only the label shows a ten-character limit; nothing in this lambda checks input
            // length.
            Text("用户名(10个字以内)")

        } else {
            composer.skipToGroupEnd()
        }
    }) as Function2<Composer, Int, Unit>

    internal var lambda_3: Function2<Composer, Int, Unit> = composableLambdaInstance(-775514878, false, { composer: Composer, i: Int ->
        if ((i and 11) != 2 || !composer.skipping) {
            Text("密码")

        } else {
            composer.skipToGroupEnd()
        }
    }) as Function2<Composer, Int, Unit>

    internal var lambda_4: Function2<Composer, Int, Unit> =
        composableLambdaInstance(274354337, false, { composer: Composer, i: Int ->
            if ((i and 11) != 2 || !composer.skipping) {
                Text("确认密码")

            } else {
                composer.skipToGroupEnd()
            }
        }) as Function2<Composer, Int, Unit>

    internal var lambda_5: Function3<RowScope, Composer, Int, Unit> =
        composableLambdaInstance(980748831, false, { _: RowScope, composer: Composer, i: Int ->
            if ((i and 81) != 16 || !composer.skipping) {
                // In 81 (binary 1010001), only bits 0, 4 and 6 count. A result of 16 means bit 4
                // alone, so the RowScope flags never block a skip.
                Text("注册")

            } else {
                composer.skipToGroupEnd()
            }
        }) as Function3<RowScope, Composer, Int, Unit>

    internal var lambda_6: Function3<RowScope, Composer, Int, Unit> =
        composableLambdaInstance(712923890, false, { _: RowScope, composer: Composer, i: Int ->
            if ((i and 81) != 16 || !composer.skipping) {
                Text("返回登录")

            } else {
                composer.skipToGroupEnd()
            }
        }) as Function3<RowScope, Composer, Int, Unit>
}
