/*
 * Gives fragments several ways to create an SgComposeView, set its composable content and return
 * the view to the caller. Every overload builds the view from requireContext(), so it must be
 * called while the fragment is attached. Each view disposes its composition when detached from the
 * window or released from a pool. The overloads differ only in what they pass on: a runtime helper
 * with or without provided effects, a feature scope, or a legacy image loader.
 */
package com.galrotro.android.compose.view.core

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment

import com.galrotro.android.image.core.SgImageLoader
import com.galrotro.di.compose.FeatureScopeProvisioning
import com.galrotro.di.compose.ProvideFeatureScope
import com.galrotro.oolong.android.OolongRuntimeHelper
import com.galrotro.oolong.core.effects.ProvidedEffectsHelper

fun Fragment.setContent(
    runtimeHelper: OolongRuntimeHelper<*, *, *, *>,
    content: @Composable () -> Unit
): SgComposeView {
    val view = SgComposeView(
        context = requireContext(),
        viewCompositionStrategy = ViewCompositionStrategy.DisposeOnDetachedFromWindowOrReleasedFromPool
    )

    // The lambda lets the view read isRemoving whenever it needs it, rather than capturing its
    // value now. effectsHelper is null because this overload has no provided effects.
    view.setContent(
        { this@setContent.isRemoving },
        effectsHelper = null,
        runtimeHelper = runtimeHelper,
        content = content
    )

    return view
}

/**
 * Use this version if you want to pass in the already instantiated [ProvidedEffectsHelper]
 * (like a Presenter) so [content] can access it via [ProvidedEffects]
 */
fun Fragment.setContent(
    providedEffectsHelper: ProvidedEffectsHelper<*>,
    runtimeHelper: OolongRuntimeHelper<*, *, *, *>,
    content: @Composable () -> Unit
): SgComposeView {
    val view = SgComposeView(
        context = requireContext(),
        viewCompositionStrategy = ViewCompositionStrategy.DisposeOnDetachedFromWindowOrReleasedFromPool
    )

    // Identical to the first overload, except that the given helper is forwarded instead of null.
    view.setContent(
        { this@setContent.isRemoving },
        effectsHelper = providedEffectsHelper,
        runtimeHelper = runtimeHelper,
        content = content
    )

    return view
}

fun Fragment.setContent(
    featureScopeProvisioning: FeatureScopeProvisioning,
    content: @Composable () -> Unit
): SgComposeView {
    val view = SgComposeView(
        context = requireContext(),
        viewCompositionStrategy = ViewCompositionStrategy.DisposeOnDetachedFromWindowOrReleasedFromPool
    )

    // No image loader is passed; content runs inside the feature scope built from featureScopeProvisioning for
    // this fragment.
    view.setContent(
        initImageLoader = null,
        content = {
            ProvideFeatureScope(featureScopeProvisioning, this@setContent, content)
        }
    )

    return view
}

@Deprecated(
    message = "Don't use unless you're forced to. Implement the scoping requirements and conform to `FeatureImageLoader`",
    replaceWith = ReplaceWith(
        "setContent(feature, content)",
        "com.galrotro.android.compose.view.core.setContent"
    )
)
/**
 * Forwards the optional image loader unchanged, with no feature scope or runtime helper. Omitting
 * it passes null through.
 */
fun Fragment.setLegacyContent(
    initImageLoader: SgImageLoader? = null,
    content: @Composable () -> Unit
): SgComposeView {
    val view = SgComposeView(
        context = requireContext(),
        viewCompositionStrategy = ViewCompositionStrategy.DisposeOnDetachedFromWindowOrReleasedFromPool
    )

    view.setContent(
        initImageLoader = initImageLoader,
        content = content
    )

    return view
}
