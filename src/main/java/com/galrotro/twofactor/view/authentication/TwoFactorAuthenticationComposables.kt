/*
 * Runs a two-factor authentication screen in Compose by connecting a presentation runtime to the
 * view and drawing the props it emits. Screen resolves a feature component scoped to a saved
 * session id, then takes the runtime helper and the provided-effects helper from that component's
 * dependencies. Outside previews, one launched effect makes the view an observer, attaches a
 * lifecycle handler and binds the effects. Emitted props go into a state that Content crossfades
 * between a loading view and a landing view. The landing's buttons call the caller's callbacks
 * directly, while runtime effects call them on the main dispatcher.
 */
package com.galrotro.twofactor.view.authentication

import android.os.Parcelable
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.galrotro.android.R
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.control.DesignSystemCircularProgressIndicator
import com.galrotro.android.design.compose.component.control.button.DesignSystemButtonStyle
import com.galrotro.android.design.compose.component.control.button.DesignSystemNavButton
import com.galrotro.android.design.compose.component.control.button.DesignSystemNavButtonIcon
import com.galrotro.android.design.compose.component.control.button.DesignSystemTextButton
import com.galrotro.android.design.compose.component.layout.DesignSystemSpacer
import com.galrotro.android.design.compose.component.layout.Spacing
import com.galrotro.android.design.compose.component.text.DesignSystemText
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalSavedStateRegistryOwner
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.compose.component.animation.Crossfade
import com.galrotro.android.design.compose.component.scaffold.SystemBarsAppearance
import com.galrotro.android.design.compose.component.scaffold.SystemBarsStyle
import com.galrotro.di.common.LifecycleAndViewModelStoreOwner
import com.galrotro.di.common.scopingViewModel
import com.galrotro.di.feature.FeatureComponent
import com.galrotro.domain.common.model.twofactor.authentication.TwoFactorAuthenticationStatus
import com.galrotro.android.compose.view.core.PresentationDependencies
import com.galrotro.oolong.android.OolongRuntimeHelper
import com.galrotro.oolong.android.lifecycle.OolongLifecycleHandler
import com.galrotro.oolong.core.effects.ProvidedEffectsHelper
import com.galrotro.oolong.compose.LocalFeatureScopeProvisioning
import com.galrotro.oolong.compose.LocalLifecycleIsRemoving
import com.galrotro.oolong.compose.LocalViewModelStoreOwner
import com.galrotro.oolong.compose.PresentationProvidedEffectsDependencies
import com.galrotro.oolong.compose.PresentationRuntimeDependencies
import com.galrotro.presentation.Async
import com.galrotro.twofactor.presentation.authentication.Message
import com.galrotro.twofactor.presentation.authentication.Model
import com.galrotro.twofactor.presentation.authentication.Props
import com.galrotro.twofactor.presentation.authentication.TwoFactorAuthenticationPresentation
import com.galrotro.twofactor.presentation.authentication.TwoFactorAuthenticationProvidedEffects
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object TwoFactorAuthenticationComposables {

    /**
     * Host-supplied back callback; the goBack effect and the loading fallback's back button both
     * end here.
     */
    fun interface OnGoBack {
        fun onGoBack()
    }

    fun interface OnClickFAQs {
        fun onClickFAQs()
    }

    /**
     * Receives the status that was shown when the button was tapped, so the caller can tell an
     * enable request from a disable request.
     */
    fun interface OnClickCta {
        fun onClickCta(twoFaStatus: TwoFactorAuthenticationStatus)
    }

    @Composable
    fun Screen(
        onGoBack: OnGoBack,
        onClickFAQs: OnClickFAQs,
        onClickCta: OnClickCta,
    ) {
        // Requests light-styled system bars while this screen is composed.
        SystemBarsAppearance(SystemBarsStyle.LIGHT)

        // Each effect runs its callback on the main dispatcher
        val providedEffects = object : TwoFactorAuthenticationProvidedEffects {
            // Each effect is a suspend block that is handed a Message dispatcher, which it
            // ignores; it launches the callback on Main and returns that Job as Any.
            override fun goBack(): suspend CoroutineScope.((Message) -> Unit) -> Any = {
                launch(Dispatchers.Main) {
                    onGoBack.onGoBack()
                }
            }

            override fun showFAQs(): suspend CoroutineScope.((Message) -> Unit) -> Any = {
                launch(Dispatchers.Main) {
                    onClickFAQs.onClickFAQs()
                }
            }

            override fun onClickCta(twoFaStatus: TwoFactorAuthenticationStatus): suspend CoroutineScope.((Message) -> Unit) -> Any = {
                launch(Dispatchers.Main) {
                    onClickCta.onClickCta(twoFaStatus)
                }
            }
        }

        // Ignores any restored Parcelable, so the model always starts as Async.Loading; remember
        // keeps one lambda instance across recompositions.
        val initModel = remember {
            { _: Parcelable? -> Model(Async.Loading) }
        }
        // Saves nothing; together with initModel, this means a restored screen starts loading
        // again instead of reusing an earlier model.
        val onSaveInstanceState = remember {
            { _: Model -> null as Parcelable? }
        }

        // Survives recreation through saved state, so the same id reaches scopingViewModel and the
        // same scoped component is looked up again.
        val sessionId = rememberSaveable { UUID.randomUUID().toString() }
        val provisioning = LocalFeatureScopeProvisioning.current
        val featureHost = provisioning.featureHost
        val featureComponentProviders = provisioning.featureComponentProviders
        // Fails at once with a message if no owner is provided, rather than failing later inside
        // scopingViewModel.
        val viewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) {
            "No ViewModelStoreOwner is associated with the underlying View"
        }
        val lifecycleOwner = LocalLifecycleOwner.current
        // Pairs the current lifecycle with the view model store so scopingViewModel can scope the
        // component to both.
        val scopeOwner = remember { LifecycleAndViewModelStoreOwner(lifecycleOwner, viewModelStoreOwner) }
        @Suppress("UNCHECKED_CAST")
        val dependencies = remember {
            val component = scopingViewModel(scopeOwner, sessionId) {
                // Providers are keyed by the presentation's qualified class name; a missing entry
                // throws with that key in the message.
                val key = TwoFactorAuthenticationPresentation::class.qualifiedName
                val provider = featureComponentProviders[key]
                    ?: error("Expected a feature component provider for $key, but one did not exist.")
                provider(featureHost) as FeatureComponent<*>
            }.component
            // Only the raw interface is checked at runtime; the generic arguments are unchecked. A
            // component without runtime dependencies throws here.
            component.dependencies as? PresentationRuntimeDependencies<OolongRuntimeHelper<Message, Model, Props, Parcelable>>
                ?: error("The component doesn't provide a runtime helper.")
        }

        val effectLifecycleOwner = LocalLifecycleOwner.current
        val savedStateRegistryOwner = LocalSavedStateRegistryOwner.current
        val lifecycleIsRemoving = LocalLifecycleIsRemoving.current
        // Throws the same guidance message in two cases: when the dependencies don't implement the
        // provided-effects interface, or when their helper is null.
        val providedEffectsHelper = remember(providedEffects) {
            val missingHelper = "Missing a matching provider for ProvidedEffectsHelper<" +
                "${TwoFactorAuthenticationProvidedEffects::class.qualifiedName}" +
                ">. Place this in one of your feature module's @ContributesTo(FeatureScope::class) annotated dagger modules."
            val effectsDependencies = dependencies as? PresentationProvidedEffectsDependencies<TwoFactorAuthenticationProvidedEffects>
                ?: error(missingHelper)
            @Suppress("UNCHECKED_CAST")
            ((effectsDependencies as PresentationDependencies<*, *>).providedEffectsHelper ?: error(missingHelper))
                as ProvidedEffectsHelper<TwoFactorAuthenticationProvidedEffects>
        }
        // Stays null until the runtime emits its first props
        val props = remember { mutableStateOf<Props?>(null) }
        // Falls back to a fixed key if the class has no qualified name.
        val savedStateKey = TwoFactorAuthenticationPresentation::class.qualifiedName ?: "RuntimeHelperSavedStateBundle"
        // Previews skip all runtime wiring and render only the loading fallback.
        val isPreview = LocalFeatureScopeProvisioning.current.isPreview

        // Keyed on Unit, so it runs once each time Screen enters composition. The props observer
        // is configured first, then the lifecycle handler is added, and then the effects are
        // bound. The providedEffects bound here is the instance from the first composition.
        LaunchedEffect(Unit) {
            if (isPreview) return@LaunchedEffect
            // The props lambda writes into the state above, which recomposes Content with the new
            // props.
            dependencies.runtimeHelper.configureViewAsObserver(
                savedStateRegistryOwner,
                onSaveInstanceState,
                initModel,
                { newProps: Props -> props.value = newProps },
                savedStateKey,
            )
            effectLifecycleOwner.lifecycle.addObserver(
                OolongLifecycleHandler(dependencies.runtimeHelper, lifecycleIsRemoving)
            )
            // The helper is already non-null from the remember block, so this check never fails.
            // Binding ties effect execution to the lifecycle's scope.
            requireNotNull(providedEffectsHelper).bind(providedEffects, effectLifecycleOwner.lifecycleScope)
        }

        // Until the first emission, Content shows Loading, wired to the caller's back callback
        // directly.
        Content(
            props = props.value ?: Props.Loading(onGoBack::onGoBack),
            onClickFAQs = onClickFAQs,
            onClickCta = onClickCta,
        )
    }

    @Composable
    fun Content(
        props: Props,
        onClickFAQs: OnClickFAQs,
        onClickCta: OnClickCta,
    ) {
        // Fills the screen with the primary background and insets the content away from the system
        // bars.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(DesignSystemTheme.colors.backgroundPrimary)
                .windowInsetsPadding(WindowInsets.systemBars),
        ) {
            // The content key is the props class, so transitions follow the kind of props. For
            // example, Loading to Landing crossfades, while a new Landing with a different status
            // does not.
            Crossfade(
                targetState = props,
                label = "two-factor authentication primary transition",
                modifier = Modifier.fillMaxSize(),
                contentKey = { it::class },
            ) { newProps ->
                when (newProps) {
                    is Props.Landing -> {
                        LoadedContent(
                            props = newProps,
                            onClickFAQs = onClickFAQs,
                            onClickCta = onClickCta,
                        )
                    }

                    is Props.Loading -> {
                        LoadingContent(
                            props = newProps,
                        )
                    }
                }
            }
        }
    }

    /**
     * The landing: back button, the account's current two-factor status, the action that status
     * allows, and a link to the FAQs.
     */
    @Composable
    private fun LoadedContent(
        props: Props.Landing,
        onClickFAQs: OnClickFAQs,
        onClickCta: OnClickCta,
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = 20.dp),
        ) {
            // This back handler comes from the runtime's props, not from the caller's OnGoBack.
            DesignSystemNavButton(
                icon = DesignSystemNavButtonIcon.Back,
                onClick = props.onGoBackClicked,
                modifier = Modifier.padding(vertical = 12.dp),
            )
            DesignSystemText(
                text = stringResource(R.string.sg_two_factor_authentication_title),
                style = DesignSystemTypography.Style.Heading3,
            )
            DesignSystemSpacer(Spacing.Vertical.Standard)
            DesignSystemText(
                text = stringResource(
                    when (props.twoFaStatus) {
                        TwoFactorAuthenticationStatus.DISABLED -> R.string.sg_two_factor_authentication_status_disabled
                        TwoFactorAuthenticationStatus.PENDING -> R.string.sg_two_factor_authentication_status_pending
                        TwoFactorAuthenticationStatus.ENABLED -> R.string.sg_two_factor_authentication_status_enabled
                    }
                ),
                style = DesignSystemTypography.Style.Text2,
                color = DesignSystemTypography.Color.Secondary,
            )
            DesignSystemSpacer(Spacing.Vertical.Standard)
            // Only DISABLED gets the primary "enable" button; PENDING and ENABLED both get the
            // critical "disable" button. For example, a PENDING status shows the status_pending
            // text with a CriticalAlt disable button.
            DesignSystemTextButton(
                modifier = Modifier.fillMaxWidth(),
                style = if (props.twoFaStatus == TwoFactorAuthenticationStatus.DISABLED) {
                    DesignSystemButtonStyle.Primary
                } else {
                    DesignSystemButtonStyle.CriticalAlt
                },
                text = stringResource(
                    if (props.twoFaStatus == TwoFactorAuthenticationStatus.DISABLED) {
                        R.string.sg_two_factor_authentication_cta_enable
                    } else {
                        R.string.sg_two_factor_authentication_cta_disable
                    }
                ),
                onClick = { onClickCta.onClickCta(props.twoFaStatus) },
            )
            // The FAQ button goes straight to the caller, bypassing the runtime's showFAQs effect.
            DesignSystemTextButton(
                modifier = Modifier.fillMaxWidth(),
                style = DesignSystemButtonStyle.Borderless,
                text = stringResource(R.string.sg_two_factor_authentication_faqs),
                onClick = { onClickFAQs.onClickFAQs() },
            )
        }
    }

    /**
     * Shown until the status arrives; back still works.
     */
    @Composable
    private fun LoadingContent(
        props: Props.Loading,
    ) {
        // The back button stays pinned at the top-left with the same padding the landing uses, and
        // the spinner is centered.
        Box(modifier = Modifier.fillMaxSize()) {
            DesignSystemNavButton(
                icon = DesignSystemNavButtonIcon.Back,
                onClick = props.onGoBackClicked,
                modifier = Modifier
                    .align(Alignment.TopStart)
                    .padding(horizontal = 20.dp, vertical = 12.dp),
            )
            DesignSystemCircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
        }
    }
}
