/*
 * Wraps composable content in the locals it expects. SgComposeEntrypoint installs the
 * ViewModelStoreOwner and Context locals. ThemedContent then applies the design system theme and
 * the image loader around the content.
 */
package com.galrotro.android.compose.view.core

import android.content.Context

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalAccessorScope
import androidx.compose.runtime.remember
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.ViewModelStoreOwner

import com.galrotro.android.design.abi.theme.theme as defaultDesignSystemTheme
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.image.compose.ProvideSgImageLoader
import com.galrotro.android.image.core.SgImageLoader
import com.galrotro.oolong.compose.LocalViewModelStoreOwner

@Composable
fun ThemedContent(theme: DesignSystemTheme?, initImageLoader: SgImageLoader?, content: @Composable () -> Unit) {
    // A null theme falls back to the default theme (DesignSystemDefaults).
    DesignSystemTheme(
        theme ?: defaultDesignSystemTheme
    ) {
        ProvideSgImageLoader(initImageLoader) {
            content()
        }
    }
}

@Composable
fun SgComposeEntrypoint(
    context: Context = LocalContext.current,
    theme: DesignSystemTheme?,
    initImageLoader: SgImageLoader?,
    content: @Composable () -> Unit
) {
    // providesComputed evaluates the lambda wherever the local is read, using the LocalContext
    // current at that point, which is the context provided below. That context must implement
    // ViewModelStoreOwner, or the cast throws. remember keeps the same lambda across
    // recompositions.
    CompositionLocalProvider(
        LocalViewModelStoreOwner providesComputed remember<CompositionLocalAccessorScope.() -> ViewModelStoreOwner> {
            { LocalContext.currentValue as ViewModelStoreOwner }
        },
    ) {
        // The passed context defaults to the caller's current one. It is the value the computed
        // owner above casts.
        CompositionLocalProvider(LocalContext provides context) {
            ThemedContent(
                theme = theme,
                initImageLoader = initImageLoader,
                content = content
            )
        }
    }
}
