package com.galrotro.third_party_deeplink_resolver.view

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.galrotro.android.design.compose.component.control.DesignSystemCircularProgressIndicator

/**
 * Fills all available space and pins the progress indicator to the top-start corner rather than
 * centring it.
 */
@Composable
fun Loading() {
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        DesignSystemCircularProgressIndicator()
    }
}
