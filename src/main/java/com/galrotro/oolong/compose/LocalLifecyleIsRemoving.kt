/*
 * A composition local lambda that says whether the lifecycle is removing; without a provider it
 * answers false.
 */
package com.galrotro.oolong.compose

import android.annotation.SuppressLint
import androidx.compose.runtime.staticCompositionLocalOf

@SuppressLint("ComposeCompositionLocalUsage")
internal val LocalLifecycleIsRemoving = staticCompositionLocalOf<() -> Boolean> { { false } }
