/*
 * Keeps the loading layout as a top-level composable lambda value, so it can be passed anywhere a
 * composable content slot is expected.
 */
package com.galrotro.parties.view

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

// Full-screen loading state with a centered spinner
val progressIndicatorContent: @Composable () -> Unit = {
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
        // The child's align(Center) overrides the Box's TopStart content alignment, which is why
        // the 60dp spinner ends up in the middle.
        CircularProgressIndicator(
            modifier = Modifier
                .align(Alignment.Center)
                .size(60.dp)
        )
    }
}
