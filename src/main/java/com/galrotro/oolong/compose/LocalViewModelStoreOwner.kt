/*
 * A composition local for an optional ViewModelStoreOwner; reading it without a provider yields
 * null rather than throwing.
 */
package com.galrotro.oolong.compose

import android.annotation.SuppressLint
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.lifecycle.ViewModelStoreOwner

@SuppressLint("ComposeCompositionLocalUsage")
internal val LocalViewModelStoreOwner = staticCompositionLocalOf<ViewModelStoreOwner?> { null }
