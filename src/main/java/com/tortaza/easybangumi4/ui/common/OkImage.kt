/*
 * Wraps Compose's Image around a drawable resource id, so callers pass only an id, a modifier and
 * a description.
 */
package com.tortaza.easybangumi4.ui.common

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource

/**
 * An image from the app's drawables.
 */
@Composable
fun OkImage(modifier: Modifier, @DrawableRes image: Int, contentDescription: String?) {
    // painterResource accepts vector or raster drawables; a null contentDescription leaves the
    // image out of accessibility services.
    Image(painterResource(image), contentDescription, modifier)
}
