/*
 * Hosts the auth flow in Compose. AuthScreen gets the auth presentation's feature component
 * through a scoping view model keyed by a saved session id. It then starts the component's runtime
 * helper, which turns AuthModel into AuthProps and writes each new props value into state. Nothing
 * is drawn until the first props arrive; after that AuthNavigation renders a nav bar and a NavHost
 * whose destinations each read their part of the props. Navigation follows the model: a non-null
 * navigationRequest is performed once and reported back through onNavigationConsumed. Model fields
 * are saved through AuthFragment.AuthSavedState and merged with the destination args on restore.
 */
package com.galrotro.android.auth.view

import android.view.autofill.AutofillManager
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import androidx.navigation.NavDestination.Companion.hasRoute
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.toRoute
import com.galrotro.android.R
import com.galrotro.android.auth.presentation.AuthNavRoute
import com.galrotro.android.auth.presentation.AuthProps
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.compose.component.control.button.DesignSystemNavButton
import com.galrotro.android.design.compose.component.control.button.DesignSystemNavButtonIcon
import com.galrotro.android.design.compose.component.scaffold.DesignSystemScaffold
import com.galrotro.android.design.compose.component.scaffold.SystemBarsStyle
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.platform.LocalSavedStateRegistryOwner
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.navigation.compose.rememberNavController
import com.galrotro.android.auth.presentation.AuthMessage
import com.galrotro.android.auth.presentation.AuthModel
import com.galrotro.android.auth.presentation.AuthTrackerContext
import com.galrotro.android.auth.presentation.AuthUiMessage
import com.galrotro.android.auth.presentation.effect.AuthProvidedEffects
import com.galrotro.android.compose.view.core.PresentationDependencies
import com.galrotro.contract.navigation.Navigator
import com.galrotro.contract.navigation.destination.AuthNavDestination
import com.galrotro.di.common.LifecycleAndViewModelStoreOwner
import com.galrotro.di.common.scopingViewModel
import com.galrotro.di.feature.FeatureComponent
import com.galrotro.oolong.android.OolongRuntimeHelper
import com.galrotro.oolong.android.lifecycle.OolongLifecycleHandler
import com.galrotro.oolong.compose.LocalFeatureScopeProvisioning
import com.galrotro.oolong.compose.LocalLifecycleIsRemoving
import com.galrotro.oolong.compose.LocalViewModelStoreOwner
import com.galrotro.oolong.compose.PresentationProvidedEffectsDependencies
import com.galrotro.oolong.compose.PresentationRuntimeDependencies
import com.galrotro.oolong.core.effects.ProvidedEffectsHelper
import java.util.UUID

/**
 * Stateless UI for the flow: everything it shows and every callback it fires comes from the
 * AuthProps passed in, and the back stack lives in the caller's NavHostController.
 */
object AuthComposables {
    /**
     * Renders the nav bar above the NavHost. It also keeps the controller in step with the model's
     * navigation requests and tidies the keyboard and autofill when the destination changes.
     */
    @Composable
    fun AuthNavigation(props: AuthProps, controller: NavHostController) {
        val navigationRequest = props.navigationRequest
        val onNavigationConsumed = props.onNavigationConsumed
        // Keyed on the request itself, so the block relaunches only when a different request value
        // arrives. A null request does nothing and leaves the current destination in place.
        LaunchedEffect(navigationRequest) {
            navigationRequest?.let { request ->
                controller.navigate(request.route) {
                    // Popping up to the graph, with the graph itself kept, clears every
                    // destination pushed inside it. Each requested route therefore replaces the
                    // flow's screens instead of stacking on top of them.
                    popUpTo(controller.graph.id) {
                        inclusive = false
                    }
                }
                // Reports the request as handled only after navigate has been issued, so the
                // runtime can clear it from the model.
                onNavigationConsumed()
            }
        }

        val keyboardController = LocalSoftwareKeyboardController.current
        // getSystemService can return null, so both uses below go through a safe call.
        val autofillManager = LocalContext.current.getSystemService(AutofillManager::class.java)
        // Keyed on the controller, so a new controller gets a fresh listener and the old one is
        // removed. The listener never outlives this composable.
        DisposableEffect(controller) {
            // Runs on every destination change, whatever caused it: a model request, the back
            // button or a system back.
            val listener = NavController.OnDestinationChangedListener { _, destination, _ ->
                keyboardController?.hide()

                // Cancel the autofill session when a code entry screen is shown
                if (destination.hasRoute<AuthNavRoute.OtpVerification>() ||
                    destination.hasRoute<AuthNavRoute.TwoFactorAuth>()
                ) {
                    autofillManager?.cancel()
                }
            }

            controller.addOnDestinationChangedListener(listener)

            // Without this removal the controller would keep calling into a keyboard controller
            // and autofill manager from a composition that has left.
            onDispose {
                controller.removeOnDestinationChangedListener(listener)
            }
        }

        DesignSystemScaffold(
            systemBarsStyle = SystemBarsStyle.LIGHT,
        ) {
            // Reading the current entry as state makes this block recompose after each navigation.
            // That is what refreshes the previousBackStackEntry check below, which is not
            // observable by itself.
            val backStackEntry by controller.currentBackStackEntryAsState()
            Column {
                // The back button shows only when an entry sits below the current one. The close
                // button always goes to props.onClose.
                AuthNavBar(
                    showBackButton = backStackEntry != null && controller.previousBackStackEntry != null,
                    onBackClick = {
                        controller.popBackStack()
                    },
                    onCloseClick = props.onClose,
                )

                // Email entry is the start destination. Other screens are reached through
                // navigationRequest or, in the case of going back, through popBackStack.
                NavHost(
                    navController = controller,
                    startDestination = AuthNavRoute.Email::class,
                    builder = {
                        animatedAuthComposable<AuthNavRoute.Email> {
                            CreateAccountOrSignInComposables.CreateAccountOrSignInContent(props.createAccountOrSignIn)
                        }
                        animatedAuthComposable<AuthNavRoute.OtpVerification> {
                            // toRoute decodes the typed route arguments from the entry, so the
                            // email comes from the route rather than from the model.
                            val route = it.toRoute<AuthNavRoute.OtpVerification>()
                            OneTimePasswordComposables.OtpVerificationLanding(route.email, props.otpVerification)
                        }
                        animatedAuthComposable<AuthNavRoute.PasswordLogin> {
                            val route = it.toRoute<AuthNavRoute.PasswordLogin>()
                            PasswordLoginComposables.PasswordLoginScreen(route.email, props.passwordLogin)
                        }
                        animatedAuthComposable<AuthNavRoute.TwoFactorAuth> {
                            // Two-factor mode and the last four phone digits travel in the route,
                            // alongside the email and the twoFactorAuth props.
                            val route = it.toRoute<AuthNavRoute.TwoFactorAuth>()
                            TwoFactorAuthComposables.TwoFactorAuthScreen(
                                route.email,
                                route.twoFactorAuthMode,
                                route.phoneNumberLastFour,
                                props.twoFactorAuth,
                            )
                        }
                        animatedAuthComposable<AuthNavRoute.BackupCode> {
                            BackupCodeComposables.BackupCodeScreen(props.backupCode)
                        }
                        animatedAuthComposable<AuthNavRoute.SignUp> {
                            val route = it.toRoute<AuthNavRoute.SignUp>()
                            SignUpComposables.SignUp(
                                route.email,
                                props.signUpError,
                                props.signUp,
                                // Keyed on props, so the callback object is recreated only when the
                                // props change.
                                remember(props) {
                                    { props.onClickLogIn() }
                                },
                                stringResource(R.string.langtag),
                                props.isRegistering,
                            )
                        }
                        composable<AuthNavRoute.Finish> {
                            // Finish uses a plain composable rather than the animated variant. Its
                            // box is empty apart from a test tag and only exists to host the
                            // effect below.
                            Box(modifier = Modifier.testTag("Auth_Finished")) {
                                // The Unit key makes onFinished fire once each time this entry
                                // enters composition, not on every recomposition.
                                LaunchedEffect(key1 = Unit) {
                                    props.onFinished()
                                }
                            }
                        }
                    },
                )
            }
        }
    }

    /**
     * A 68 dp bar. The back button is optional and sits at the start, the logo is centred, and the
     * close button is always at the end; each child sets its own alignment.
     */
    @Composable
    internal fun AuthNavBar(showBackButton: Boolean, onBackClick: () -> Unit, onCloseClick: () -> Unit) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(68.dp),
            contentAlignment = Alignment.TopStart,
        ) {
            if (showBackButton) {
                DesignSystemNavButton(
                    icon = DesignSystemNavButtonIcon.Back,
                    onClick = onBackClick,
                    modifier = Modifier
                        .align(Alignment.CenterStart)
                        .padding(start = 16.dp).testTag("AuthNavBar_BackButton"),
                    backgroundColor = DesignSystemTheme.colors.backgroundPrimary,
                    borderColor = DesignSystemTheme.colors.borderPrimary,
                )
            }

            // A null contentDescription marks the logo as decorative, so accessibility services
            // skip it.
            Image(
                painter = painterResource(R.drawable.sg_brand_logo),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.Center)
                    .height(31.dp),
            )

            DesignSystemNavButton(
                icon = DesignSystemNavButtonIcon.Close,
                onClick = onCloseClick,
                modifier = Modifier
                    .align(Alignment.CenterEnd)
                    .padding(end = 16.dp).testTag("AuthNavBar_CloseButton"),
                backgroundColor = DesignSystemTheme.colors.backgroundPrimary,
                borderColor = DesignSystemTheme.colors.borderPrimary,
            )
        }
    }
}

/**
 * The auth presentation's providers are registered under its qualified class name.
 */
private const val AUTH_PRESENTATION_KEY = "com.galrotro.android.auth.presentation.AuthPresentation"

/**
 * Binds the auth presentation runtime (supplied by the fragment's setContent) to the auth nav
 * graph. The provided effects navigate through [navigator]; [args] seed a fresh flow, and a saved
 * flow is restored from [AuthFragment.AuthSavedState].
 */
@Composable
internal fun AuthScreen(
    args: AuthNavDestination.Args,
    navigator: Navigator,
) {
    // Recreated only when the navigator changes. The effects helper below is keyed on this value,
    // so it follows the same rule.
    val providedEffects = remember(navigator) { NavigatorAuthEffects(navigator) }

    // The init lambda captures args and is rebuilt only when they change. It gets null for a fresh
    // flow and the restored state after recreation.
    val initModel = remember(args) {
        { savedState: AuthFragment.AuthSavedState? -> args.toInitialModel(savedState) }
    }
    // Unkeyed because the mapping captures nothing. The runtime receives the same lambda on every
    // recomposition.
    val onSaveInstanceState = remember {
        { model: AuthModel -> model.toSavedState() }
    }

    // Saved across recreation so the scoping view model is looked up under the same key.
    val sessionId = rememberSaveable { UUID.randomUUID().toString() }
    val provisioning = LocalFeatureScopeProvisioning.current
    val featureHost = provisioning.featureHost
    val featureComponentProviders = provisioning.featureComponentProviders
    // Throws IllegalStateException with this message when no owner is provided. The scoping view
    // model below cannot be created without one.
    val viewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) {
        "No ViewModelStoreOwner is associated with the underlying View"
    }
    val lifecycleOwner = LocalLifecycleOwner.current
    // Remembered without keys, so the lifecycle and store owners captured on first composition are
    // kept for this composable's whole life.
    val scopeOwner = remember { LifecycleAndViewModelStoreOwner(lifecycleOwner, viewModelStoreOwner) }
    @Suppress("UNCHECKED_CAST")
    val dependencies = remember {
        // The session id is the lookup key, so a recreated screen that restored the same id
        // reaches the same component. The factory fails with an error if no provider is registered
        // under AUTH_PRESENTATION_KEY.
        val component = scopingViewModel(scopeOwner, sessionId) {
            val provider = featureComponentProviders[AUTH_PRESENTATION_KEY]
                ?: error("Expected a feature component provider for $AUTH_PRESENTATION_KEY, but one did not exist.")
            provider(featureHost) as FeatureComponent<*>
        }.component
        // Generic arguments are erased at runtime, so this cast only checks for
        // PresentationRuntimeDependencies. The helper's message, model, props and state types are
        // taken on trust, hence the unchecked suppression.
        component.dependencies as? PresentationRuntimeDependencies<OolongRuntimeHelper<AuthMessage, AuthModel, AuthProps, AuthFragment.AuthSavedState>>
            ?: error("The component doesn't provide a runtime helper.")
    }

    val savedStateRegistryOwner = LocalSavedStateRegistryOwner.current
    val lifecycleIsRemoving = LocalLifecycleIsRemoving.current
    // Two checks share one message: the dependencies must provide effects, and their
    // providedEffectsHelper must be non-null. Either failure throws.
    val providedEffectsHelper = remember(providedEffects) {
        val missingHelper = "Missing a matching provider for ProvidedEffectsHelper<" +
            "${AuthProvidedEffects::class.qualifiedName}" +
            ">. Place this in one of your feature module's @ContributesTo(FeatureScope::class) annotated dagger modules."
        val effectsDependencies = dependencies as? PresentationProvidedEffectsDependencies<AuthProvidedEffects>
            ?: error(missingHelper)
        @Suppress("UNCHECKED_CAST")
        ((effectsDependencies as PresentationDependencies<*, *>).providedEffectsHelper ?: error(missingHelper))
            as ProvidedEffectsHelper<AuthProvidedEffects>
    }
    // Stays null until the runtime emits its first props.
    val props = remember { mutableStateOf<AuthProps?>(null) }
    val isPreview = provisioning.isPreview

    // Runs once when the screen enters composition. It registers the view as the runtime's
    // observer, hooks the runtime into the lifecycle, then binds the effects.
    LaunchedEffect(Unit) {
        // previews are rendered without a runtime
        if (isPreview) return@LaunchedEffect
        // The runtime restores from the saved state registry, builds its model with initModel, and
        // pushes each new props value into the state read further down. Each new value triggers a
        // recomposition.
        dependencies.runtimeHelper.configureViewAsObserver(
            savedStateRegistryOwner,
            onSaveInstanceState,
            initModel,
            { newProps: AuthProps -> props.value = newProps },
            AUTH_PRESENTATION_KEY,
        )
        // The handler receives the runtime and the removing flag, so it can tell a screen being
        // removed from one that is only stopping.
        lifecycleOwner.lifecycle.addObserver(
            OolongLifecycleHandler(dependencies.runtimeHelper, lifecycleIsRemoving)
        )
        // The effects run in the lifecycle owner's scope, so their coroutines follow that
        // lifecycle rather than this composition.
        providedEffectsHelper.bind(providedEffects, lifecycleOwner.lifecycleScope)
    }

    // Created before the props check, so the same controller and back stack survive while props
    // are still null and across every props change.
    val navController = rememberNavController()
    // The whole flow stays blank until the runtime emits its first props.
    props.value?.let { currentProps ->
        AuthComposables.AuthNavigation(currentProps, navController)
    }
}

/**
 * A fresh flow starts on email entry with the destination's prefilled email, message and tracking
 * origins; a saved flow keeps its step, tokens and OTP timers.
 */
private fun AuthNavDestination.Args.toInitialModel(savedState: AuthFragment.AuthSavedState?): AuthModel =
    AuthModel(
        email = savedState?.email ?: emailAddress,
        message = message?.let { AuthUiMessage.Dynamic(it) },
        signUpError = null,
        otpRequest = null,
        isRegistering = false,
        otpFlowState = savedState?.otpFlowState,
        oneTimePasswordClientToken = savedState?.oneTimePasswordClientToken,
        loginToken = savedState?.loginToken,
        navigationRequest = null,
        trackerContext = AuthTrackerContext(
            loginSplashOrigin = tsmEnumUserLoginSplashUiOrigin,
            loginOrigin = tsmEnumUserLoginUiOrigin,
            registerOrigin = tsmEnumUserRegisterUiOrigin,
        ),
        credentialSourceName = savedState?.credentialSourceName,
        lastSmsOtpSentAtMillis = savedState?.lastSmsOtpSentAtMillis,
        lastEmailOtpSentAtMillis = savedState?.lastEmailOtpSentAtMillis,
        phoneLastTwoDigits = savedState?.phoneLastTwoDigits,
        lastOtpChannel = savedState?.lastOtpChannel,
        canSendSmsOtp = savedState?.canSendSmsOtp ?: true,
        canUsePassword = savedState?.canUsePassword ?: false,
        passwordlessRegisteredEmail = savedState?.passwordlessRegisteredEmail,
        isPostSignUpVerification = savedState?.isPostSignUpVerification ?: false,
        addPasswordToken = savedState?.addPasswordToken,
        isRequiredToContinue = loginOnly == true,
    )

/**
 * Keeps the fields of the in-progress flow listed in [AuthFragment.AuthSavedState].
 */
private fun AuthModel.toSavedState(): AuthFragment.AuthSavedState =
    AuthFragment.AuthSavedState(
        otpFlowState = otpFlowState,
        oneTimePasswordClientToken = oneTimePasswordClientToken,
        email = email,
        loginToken = loginToken,
        credentialSourceName = credentialSourceName,
        lastSmsOtpSentAtMillis = lastSmsOtpSentAtMillis,
        lastEmailOtpSentAtMillis = lastEmailOtpSentAtMillis,
        phoneLastTwoDigits = phoneLastTwoDigits,
        lastOtpChannel = lastOtpChannel,
        canSendSmsOtp = canSendSmsOtp,
        canUsePassword = canUsePassword,
        passwordlessRegisteredEmail = passwordlessRegisteredEmail,
        isPostSignUpVerification = isPostSignUpVerification,
        addPasswordToken = addPasswordToken,
    )
