/*
 * Requests the storage write permission when the composable enters the composition, but only if it
 * is not already granted.
 */
package com.tortaza.easybangumi4.ui.components

import android.Manifest
import android.content.pm.PackageManager
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalContext
import androidx.core.content.ContextCompat

/**
 * Asks once per entry for the permission that PersistentDataStore's folder in the public Documents
 * directory needs; the answer is not awaited, the store reports its own failures.
 */
@Composable
fun RequestStoragePermission() {
    val context = LocalContext.current
    // The launcher must be registered during composition, before LaunchedEffect calls it, and its
    // result callback does nothing on purpose.
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) {}
    // Keyed on Unit, the effect runs once each time this composable enters the composition, not on
    // recomposition, so the system prompt does not repeat while the screen stays shown.
    LaunchedEffect(Unit) {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)
            != PackageManager.PERMISSION_GRANTED
        ) {
            launcher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }
    }
}
