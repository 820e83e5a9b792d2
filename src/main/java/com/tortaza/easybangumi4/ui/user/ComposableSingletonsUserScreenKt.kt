package com.tortaza.easybangumi4.ui.user

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.res.stringResource
import com.tortaza.easybangumi4.R

object `ComposableSingletons$UserScreenKt` {
    // Each lambda skips its content when the changed flags show nothing differs.
    internal var lambda_1: Function2<Composer, Int, Unit> = composableLambdaInstance(-1089743381, false, {
            // Infix and binds tighter than !=, so this is (i and 11) != 2. Adding parentheses
            // would not change the result.
            composer: Composer, i: Int ->
        if (i and 11 != 2 || !composer.skipping) {
            Text(stringResource(id = R.string.personal_center))
        } else {
            composer.skipToGroupEnd()
        }
    }) as Function2<Composer, Int, Unit>
    internal var lambda_2: Function2<Composer, Int, Unit> = composableLambdaInstance(
        -248127286,
        false,
        { composer: Composer, i: Int ->
            if (i and 11 != 2 || !composer.skipping) {
                // The description string is looked up only when this branch runs. A skipped pass
                // leaves the last icon in place.
                Icon(Icons.Filled.ArrowBack, stringResource(id = R.string.back))
            } else {
                composer.skipToGroupEnd()
            }
        }
    ) as Function2<Composer, Int, Unit>
}
