/*
 * A view that hosts Compose content and builds no composition until a setContent overload supplies
 * content. Each overload wraps the caller's content in SgComposeEntrypoint with no theme, in some
 * cases under extra composition locals, and stores the wrapper in snapshot state. It then creates
 * the composition at once if the view is already attached, or leaves that to the attach. Content()
 * renders whatever wrapper is stored, and the strategy given to the constructor decides when the
 * composition is disposed.
 */
package com.galrotro.android.compose.view.core

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidedValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import com.galrotro.android.image.core.SgImageLoader
import com.galrotro.di.compose.FeatureScopeProvisioning
import com.galrotro.di.feature.FeatureComponentProvider
import com.galrotro.oolong.android.OolongRuntimeHelper
import com.galrotro.oolong.compose.LocalFeatureScopeProvisioning
import com.galrotro.oolong.compose.LocalLifecycleIsRemoving
import com.galrotro.oolong.compose.singletonFeatureComponentProviderMap
import com.galrotro.oolong.core.effects.ProvidedEffects
import com.galrotro.oolong.core.effects.ProvidedEffectsHelper

public open class SgComposeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    viewCompositionStrategy: ViewCompositionStrategy = ViewCompositionStrategy.DisposeOnDetachedFromWindowOrReleasedFromPool
) : AbstractComposeView(context, attrs, defStyleAttr) {
    /**
     * Holds null until setContent runs. Because it is snapshot state, a later setContent call on a
     * live composition recomposes Content() with the new wrapper instead of needing a new
     * composition.
     */
    private val content = mutableStateOf<(@Composable () -> Unit)?>(null)
    /**
     * Starting at false keeps an attach that happens before any setContent call from creating an
     * empty composition.
     */
    override var shouldCreateCompositionOnAttachedToWindow = false

    /**
     * Accessibility services see the runtime class name, so a subclass reports its own name.
     */
    override fun getAccessibilityClassName(): CharSequence = javaClass.name

    init {
        setViewCompositionStrategy(viewCompositionStrategy)
    }

    public fun setContent(
        initImageLoader: SgImageLoader? = null,
        content: @Composable () -> Unit
    ) {
        // Setting this first means that if the view is attached later, the attach itself creates
        // the composition for the stored content.
        shouldCreateCompositionOnAttachedToWindow = true
        this.content.value = @Composable {
            SgComposeEntrypoint(theme = null, initImageLoader = initImageLoader, content = content)
        }

        // When the view is detached, nothing is composed here, and composition waits for the next
        // attach.
        if (isAttachedToWindow) createComposition()
    }

    /**
     * Supplies an existing feature-scope provisioning and lifecycle check to the content as
     * composition locals.
     */
    public fun setContent(
        featureScopeProvisioning: FeatureScopeProvisioning,
        assertOnLifecycleIsRemoving: () -> Boolean,
        content: @Composable () -> Unit
    ) {
        shouldCreateCompositionOnAttachedToWindow = true
        this.content.value = @Composable {
            CompositionLocalProvider(
                LocalFeatureScopeProvisioning provides featureScopeProvisioning,
                LocalLifecycleIsRemoving provides assertOnLifecycleIsRemoving,
            ) {
                SgComposeEntrypoint(theme = null, initImageLoader = null, content = content)
            }
        }

        if (isAttachedToWindow) createComposition()
    }

    /**
     * Builds the feature-scope provisioning from the runtime helper itself, holding one
     * presentation-dependency object in a singleton provider map.
     */
    public fun setContent(
        assertOnLifecycleIsRemoving: () -> Boolean,
        effectsHelper: ProvidedEffectsHelper<*>?,
        runtimeHelper: OolongRuntimeHelper<*, *, *, *>,
        content: @Composable () -> Unit
    ) {
        shouldCreateCompositionOnAttachedToWindow = true
        // The lifecycle-removing local always comes first, followed by exactly one provisioning
        // local.
        val contentProviderList = mutableListOf<ProvidedValue<*>>()

        contentProviderList.add(
            LocalLifecycleIsRemoving provides assertOnLifecycleIsRemoving
        )

        // With an effects helper the full presentation dependencies are provided, otherwise only the runtime
        if (effectsHelper != null) {
            contentProviderList.add(
                LocalFeatureScopeProvisioning provides FeatureScopeProvisioning(
                    object : FeatureComponentProvider {},
                    singletonFeatureComponentProviderMap(
                        PresentationDependencies<OolongRuntimeHelper<*, *, *, *>, ProvidedEffects>(runtimeHelper, effectsHelper)
                    ),
                    false
                )
            )
        } else {
            contentProviderList.add(
                LocalFeatureScopeProvisioning provides FeatureScopeProvisioning(
                    object : FeatureComponentProvider {},
                    singletonFeatureComponentProviderMap(
                        PresentationRuntimeOnlyDependencies(runtimeHelper)
                    ),
                    false
                )
            )
        }

        // The providers are copied into an array once, so every recomposition spreads the same
        // values. The content runs in the app's entry point (default theme, the activity's view
        // model store), as the other overloads' content does.
        val values = contentProviderList.toTypedArray()
        this.content.value = @Composable {
            CompositionLocalProvider(
                *values,
            ) {
                SgComposeEntrypoint(theme = null, initImageLoader = null, content = content)
            }
        }

        if (isAttachedToWindow) createComposition()
    }

    @Composable
    override fun Content() {
        // While no content is set, this renders nothing.
        content.value?.invoke()
    }
}
