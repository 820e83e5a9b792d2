package com.tortaza.easybangumi4.ui.user

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * Mask 11 is binary 1011, keeping bits 0, 1 and 3 of the changed flags. The content is skipped
 * only when bit 1 alone is set and the composer allows skipping.
 */
object `ComposableSingletons$LoginKt` {

    // Each lambda skips its content when the changed flags show nothing differs.
    internal var lambda_1: Function2<Composer, Int, Unit> = composableLambdaInstance(820911135, false, { composer: Composer, i: Int ->
        if ((i and 11) != 2 || !composer.skipping) {
            Text("用户名")

        } else {
            composer.skipToGroupEnd()
        }
    }) as Function2<Composer, Int, Unit>

    internal var lambda_2: Function2<Composer, Int, Unit> = composableLambdaInstance(216982856, false, { composer: Composer, i: Int ->
        if ((i and 11) != 2 || !composer.skipping) {
            Text("密码")

        } else {
            composer.skipToGroupEnd()
        }
    }) as Function2<Composer, Int, Unit>

    internal var lambda_3: Function3<RowScope, Composer, Int, Unit> =
        composableLambdaInstance(-496061403, false, { _: RowScope, composer: Composer, i: Int ->
            if ((i and 81) != 16 || !composer.skipping) {
                // Mask 81 is binary 1010001, keeping bits 0, 4 and 6. The result equals 16 only
                // when bit 4 alone is set, so the RowScope bits 1 to 3 never decide the skip.
                Text("登录")

            } else {
                composer.skipToGroupEnd()
            }
        }) as Function3<RowScope, Composer, Int, Unit>

    internal var lambda_4: Function3<RowScope, Composer, Int, Unit> =
        composableLambdaInstance(615374648, false, { _: RowScope, composer: Composer, i: Int ->
            if ((i and 81) != 16 || !composer.skipping) {
                Text("注册账号")

            } else {
                composer.skipToGroupEnd()
            }
        }) as Function3<RowScope, Composer, Int, Unit>
}
