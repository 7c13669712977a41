/*
 * Runs the browse screen and reads the launch URI to decide what it does. createInitialState turns
 * a complete email-verification link into a deeplink in State. onBeforeCreateView and onNewIntent
 * store an auto-apply promo code in State. setContentView either forwards other promo code links
 * and finishes, or builds the browse fragment, bottom navigation and a Compose overlay.
 * onAfterCreateView starts or rebinds the verification request, and onResume sends a logged-out
 * user to login once before applying the stored code in a coroutine. The apply result becomes an
 * autoApplyToastRequest, which ToastOverlay shows and then clears.
 */
package com.galrotro.android.ui.activities

import android.content.Intent
import android.content.UriMatcher
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.ViewGroup
import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.findNavController
import com.galrotro.android.IntentFactory
import com.galrotro.android.R
import com.galrotro.android.auth.AuthControllerImpl
import com.galrotro.android.browse.view.BrowseFragment
import com.galrotro.android.browse.view.BrowseFragmentWrapper
import com.galrotro.android.compose.view.core.SgComposeView
import com.galrotro.android.compose.view.core.setContent
import com.galrotro.android.constants.Constants
import com.galrotro.android.dagger.ActivityComponent
import com.galrotro.android.dagger.subcomponents.DiscoveryActivityComponent
import com.galrotro.android.dagger.subcomponents.DiscoveryActivityInstanceComponent
import com.galrotro.android.design.compose.component.composite.DesignSystemToast
import com.galrotro.android.design.compose.component.composite.DesignSystemToastState
import com.galrotro.android.design.compose.component.composite.DesignSystemToastStyle
import com.galrotro.android.design.compose.component.composite.rememberDesignSystemToastState
import com.galrotro.android.design.compose.component.modifier.paddingLayoutMargins
import com.galrotro.android.di.activity.GalroTroActivityGraph
import com.galrotro.android.di.application.createActivityComponent
import com.galrotro.android.json.ApiDateMapper
import com.galrotro.android.navigation.BottomNavigationScreen
import com.galrotro.android.promocodes.core.logic.AddPromoCodeLogic
import com.galrotro.android.promocodes.core.model.AddPromoCodeResult
import com.galrotro.android.promocodes.core.model.PromoCodeMode
import com.galrotro.android.promocodes.core.repository.PromoCodeToastVisibilityRepository
import com.galrotro.android.promocodes.view.PromoCodeToastOverlay
import com.galrotro.android.rx.binder.RxBinder2
import com.galrotro.android.rx.binder.pause_state.getPauseStateCallbackRegistry
import com.galrotro.android.rx.binder.rebind
import com.galrotro.android.ui.utilities.ViewUtils
import com.galrotro.android.ui.utilities.getThemeColorCompat
import com.galrotro.android.ui.views.RootBottomNavigationView
import com.galrotro.android.uri.addURI
import com.galrotro.android.users.LegacyAccountRepositoryImpl
import com.galrotro.contract.navigation.destination.AuthNavDestination
import com.galrotro.contract.navigation.destination.ChangeEmailNavDestination
import com.galrotro.contract.navigation.destination.PromoCodeNavDestination
import com.galrotro.contract.navigation.destination.TwoFactorVerificationNavDestination
import com.galrotro.di.host.activity.FeatureHostActivityHelper
import com.galrotro.domain.common.constraint.PageViewId
import com.galrotro.domain.common.constraint.ProtectedString
import com.galrotro.domain.common.model.user.AuthUser
import com.galrotro.domain.view.extensions.uniquePageViewIdentifier
import com.galrotro.eventtickets.view.legacy.takeover.EventTicketsTakeoverPresenter
import com.galrotro.eventtickets.view.legacy.takeover.EventTicketsTakeoverUIView
import com.galrotro.java.tracker.TsmBrowseShow
import com.galrotro.java.tracker.TsmUserPromocodeApplyError
import com.galrotro.java.tracker.TsmUserPromocodeApplySuccess
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import io.reactivex.Maybe
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.launch

/**
 * Implements EventTicketsTakeoverUIView so it can be passed to eventTicketsTakeoverPresenter.bind
 * in onStart; the presenter is unbound again in onStop.
 */
@Suppress("DEPRECATION")
public class DiscoveryActivity : InstanceComponentBaseFragmentActivity<DiscoveryActivity.State, DiscoveryActivityComponent, DiscoveryActivityInstanceComponent>(), EventTicketsTakeoverUIView {

    /**
     * Read only in onAfterCreateView, and only when createInitialState parsed a complete
     * verification deeplink; as a lateinit it throws if read before it is set.
     */
    public lateinit var accountRepository: LegacyAccountRepositoryImpl

    /**
     * Invoked by handleAutoApplyPromoCode; its sealed result picks the toast text and style.
     */
    public lateinit var addPromoCodeLogic: AddPromoCodeLogic

    /**
     * onBeforeCreateView uses its hasChecked flag and stored tickets; onStart and onStop bind and
     * unbind it to this activity.
     */
    public lateinit var eventTicketsTakeoverPresenter: EventTicketsTakeoverPresenter

    /**
     * Receives the combined visibility of both toasts while the activity is resumed, and false
     * whenever it is not.
     */
    public lateinit var promoCodeToastVisibilityRepository: PromoCodeToastVisibilityRepository

    /**
     * Supplies the scheduler, the binding transformer and rebinding for the verification request,
     * keyed by the holder in State.
     */
    public lateinit var rxBinder: RxBinder2

    /**
     * Built lazily through the registered feature host scope; setContentView casts it to
     * GalroTroActivityGraph to get the feature scope provisioning for the Compose content.
     */
    private val featureHostComponent: Any by FeatureHostActivityHelper.registerFeatureHostScope(this) {
        this@DiscoveryActivity.createActivityComponent()
    }
    /**
     * The same id goes to the browse fragment arguments and to the homepage analytics event, so
     * both report one page view.
     */
    private val pageViewIdentifier: PageViewId by uniquePageViewIdentifier()
    /**
     * Compose state written by handleAutoApplyPromoCode and cleared in the toast's onDismissed.
     * Because the default policy compares with equals and the request is a data class, assigning a
     * request equal to the current one is no change; it shows again only after the reset to null.
     */
    private var autoApplyToastRequest: AutoApplyToastRequest? by mutableStateOf(value = null)
    /**
     * One observer serves both the first subscription and the rebind in onAfterCreateView, so
     * success and failure are handled the same way on either path.
     */
    private val verifyEmailObserver: Observer<AuthUser> = object : Observer<AuthUser> {
        override fun onSubscribe(d: Disposable) {}
        // Stores the updated user on the auth controller, then shows a success snackbar naming the
        // email. Runs of whitespace in the formatted string become single spaces, so "verified\n
        // for" reads "verified for".
        override fun onNext(user: AuthUser) {
            (authController as AuthControllerImpl).setUpdatedUser(user)

            val message = getString(R.string.email_verification_success, user.email).replace(Regex("\\s+"), " ")
            val parentView = getSnackBarViewParent(this@DiscoveryActivity)

            ViewUtils.makeSnackbar(
                parentView,
                message,
                0,
                ContextCompat.getColor(/* context = */ parentView.context, /* id = */ R.color.sg_palette_white),
                getThemeColorCompat(R.attr.sgColorIconSuccess, parentView)
            ).show()
        }

        // Any failure sends the user to two-factor verification aimed at changing the email,
        // passing the parsed deeplink, or None when State holds none.
        override fun onError(e: Throwable) {
            navigator.navigate(
                TwoFactorVerificationNavDestination(
                    TwoFactorVerificationNavDestination.Args(
                        TwoFactorVerificationNavDestination.TargetDestination.ChangeEmailAddress(state.changeEmailDeeplink ?: ChangeEmailNavDestination.EmailVerificationDeeplink.None)
                    )
                )
            )
        }

        override fun onComplete() {}
    }

    /**
     * Draws two bottom-aligned toasts, the campaign toast and the auto-apply toast, and reports
     * whether either one is showing.
     */
    @Composable
    fun ToastOverlay() {
        val autoApplyToastState by rememberDesignSystemToastState()
        // Read once into a local so the effect key and its body see the same snapshot value.
        val autoApplyRequest = autoApplyToastRequest
        // Set only by PromoCodeOverlay's onVisibilityChanged callback.
        var isCampaignToastVisible by remember { mutableStateOf(false) }

        // publish whether a promo code toast is currently showing in the compose view
        LaunchedEffect(Unit) {
            // The block starts each time the lifecycle reaches RESUMED and is cancelled when it
            // drops below, so the finally reset runs on every pause.
            lifecycle.repeatOnLifecycle(state = Lifecycle.State.RESUMED) {
                try {
                    // snapshotFlow emits only when the OR changes, for example false to true when
                    // either toast appears, so the repository is not called for repeated equal
                    // values.
                    snapshotFlow {
                        isCampaignToastVisible || autoApplyToastState.isVisible
                    }.collect(promoCodeToastVisibilityRepository::setToastVisible)
                } finally {
                    // reset visibility whenever the lifecycle leaves RESUMED
                    promoCodeToastVisibilityRepository.setToastVisible(false)
                }
            }
        }

        // Keyed on the request, so each new non-null request restarts the effect. A null key does
        // nothing, and the onDismissed reset to null makes room for the next request.
        LaunchedEffect(autoApplyRequest) {
            if (autoApplyRequest == null) return@LaunchedEffect

            autoApplyToastState.showToast(
                message = autoApplyRequest.message,
                style = autoApplyRequest.style,
                actionSpec = DesignSystemToastState.ActionSpec.Close { autoApplyToastState.dismiss() },
                onDismissed = { autoApplyToastRequest = null }
            )
        }

        // Padded to the layout margins and aligned to the bottom centre, so both toasts sit at the
        // bottom of the screen.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .paddingLayoutMargins(),
            contentAlignment = Alignment.BottomCenter
        ) {
            // Padded by the navigation bar inset plus the bottom navigation height, so the
            // campaign toast sits above the bottom bar instead of covering it.
            PromoCodeToastOverlay(
                modifier = Modifier
                    .windowInsetsPadding(WindowInsets.navigationBars)
                    .padding(bottom = dimensionResource(R.dimen.root_bottom_navigation_view_height)),
                onVisibilityChanged = { isCampaignToastVisible = it }
            )

            // Declared after the campaign overlay, so the Box draws it on top of it.
            DesignSystemToast(autoApplyToastState)
        }
    }

    override fun createInitialState(): State {
        // Defaults are: not top parent, no deeplink, a fresh request holder, no pending promo code
        // and auth not yet tried.
        val state = State(false, null, RxBinder2.StateCallbackIdHolder(), null, false)

        intent.data?.let { uri ->
            if (CHANGE_EMAIL_MATCHER.match(uri) == CHANGE_EMAIL_URI_ID) {
                try {
                    // The deeplink is assigned only after all three reads succeed, so a link
                    // missing timestamp, email or signature never leaves a partly filled deeplink.
                    // The signature is kept wrapped in ProtectedString.
                    val timestamp = getQueryParameterNotNullOrEmpty(uri, "timestamp")
                    val email = getQueryParameterNotNullOrEmpty(uri, "email")
                    val signature = ProtectedString(getQueryParameterNotNullOrEmpty(uri, "signature"))

                    state.changeEmailDeeplink = ChangeEmailNavDestination.EmailVerificationDeeplink.Some(signature = signature, email = email, timeStamp = timestamp)
                } catch (e: IllegalArgumentException) {
                    // An incomplete verification link is ignored.
                }
            }
        }

        // Stored once, so finish and onStart use the value computed from the launch intent.
        state.isTopParent = isTopParent()
        return state
    }

    /**
     * Only a screen that is not the top parent leaves with the slide-right exit animation; a top
     * parent keeps the default transition.
     */
    override fun finish() {
        super.finish()
        if (!state.isTopParent) {
            overridePendingTransition(/* enterAnim = */ R.anim.nothing, /* exitAnim = */ R.anim.sg_animation_disappears_to_right)
        }
    }

    /**
     * The component chain runs from the parent activity component to the discovery component to an
     * instance component bound to this activity, which then injects the fields.
     */
    override fun generateComponent(parentComponent: ActivityComponent): DiscoveryActivityComponent = parentComponent.discoveryActivityComponentBuilder().create()

    override fun generateInstanceComponent(component: DiscoveryActivityComponent): DiscoveryActivityInstanceComponent = component.instanceComponentBuilder().create(this)

    override fun injectSelfWithInstanceComponent(component: DiscoveryActivityInstanceComponent) {
        component.inject(this)
    }

    /**
     * True when the IS_TOP_PARENT extra is set, when there is no data URI, or when the data URI
     * does not match DISCOVERY_MATCHER. For example, a discovery list URI without the extra gives
     * false, and an email verification link gives true.
     */
    public fun isTopParent(): Boolean {
        return intent.getBooleanExtra("com.galrotro.android.extraKeys.IS_TOP_PARENT", false) || intent.data?.let { DISCOVERY_MATCHER.match(/* in = */ it) != DISCOVERY_URI_ID } ?: true
    }

    /**
     * Up navigation always targets the root discovery activity intent, whatever launched this
     * screen.
     */
    override fun getUpNavigationActivityIntent(): Intent? {
        return IntentFactory.getRootDiscoveryActivityIntent(this@DiscoveryActivity)
    }

    /**
     * On INITIAL creation, a parsed Some deeplink starts verifyEmail. The call is observed on the
     * binder's scheduler, bound to the pause-state registry and to the holder in State, and
     * disposed with the activity lifecycle. On any other creation state, it rebinds to that
     * holder, but only when its id is not -1.
     */
    override fun onAfterCreateView(creationState: BaseFragmentActivity.CreationState) {
        when (creationState) {
            BaseFragmentActivity.CreationState.INITIAL -> {
                (state.changeEmailDeeplink as? ChangeEmailNavDestination.EmailVerificationDeeplink.Some)?.let { deeplink ->
                    accountRepository.verifyEmail(deeplink.email, deeplink.timeStamp, deeplink.signature)
                        .toObservable()
                        .observeOn(rxBinder.observeScheduler)
                        .compose(rxBinder.bind(getPauseStateCallbackRegistry(), state.verifyEmailRequestHolder))
                        .map { it as AuthUser }
                        .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this@DiscoveryActivity)))
                        .subscribe(verifyEmailObserver)
                }
            }

            else -> if (state.verifyEmailRequestHolder.id != -1) {
                // Uses the binder's own schedulers and the same observer, so a result that arrives
                // after a rebind still updates the user or opens two-factor verification.
                rxBinder.rebind(this, state.verifyEmailRequestHolder)
                    .compose(rxBinder.applySchedulers())
                    .map { it as AuthUser }
                    .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this@DiscoveryActivity)))
                    .subscribe(verifyEmailObserver)
            }
        }
    }

    /**
     * Everything after the early return runs only on INITIAL creation, so the redirect, the
     * takeover check and the promo code capture are not repeated on later creation states.
     */
    override fun onBeforeCreateView(creationState: BaseFragmentActivity.CreationState, savedInstanceState: Bundle?) {
        super.onBeforeCreateView(creationState, savedInstanceState)

        if (creationState != BaseFragmentActivity.CreationState.INITIAL) {
            return
        }

        // A logged-in user who has not seen the connect-services onboarding gets
        // ConnectedServicesActivity started on top, with no animation.
        if ((authController as AuthControllerImpl).isLoggedIn && !onboarding.hasSeenConnectServices) {
            val servicesIntent = Intent(this@DiscoveryActivity, ConnectedServicesActivity::class.java)
            servicesIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)

            startActivity(servicesIntent)
        }

        // The takeover check runs only when launched with the FROM_SPLASH extra.
        if (intent.getBooleanExtra("com.galrotro.android.extraKeys.FROM_SPLASH", false)) {
            val presenter = eventTicketsTakeoverPresenter
            // hasChecked is set before subscribing, so a second call skips the check. firstElement
            // takes one stored value, and the subscription is kept on the presenter.
            if (!presenter.hasChecked) {
                presenter.hasChecked = true
                presenter.disposable = presenter
                    .myTicketsRepository
                    .stored
                    .firstElement()
                    // The relay holds the stored output itself, so its first value is checked as is.
                    .subscribe { presenter.checkAgainstUserState(it) }
            }
        }

        // Only an AutoApply mode is stored here for onResume. A promo code with any other mode is
        // left for setContentView, which navigates away.
        intent.data?.let { uri ->
            val promoCode = extractPromoCodeFromUri(uri)
            if (promoCode != null) {
                val modeParam = uri.getQueryParameter("mode")
                val promoCodeMode = PromoCodeMode.fromQueryParam(modeParam)
                if (promoCodeMode == PromoCodeMode.AutoApply) {
                    state.autoApplyPromoCode = promoCode
                }
            }
        }
    }

    /**
     * Edge-to-edge is set up before super.onCreate, using isTopParent computed directly from the
     * intent.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        val rootBackgroundContainerColor = ContextCompat.getColor(/* context = */ this, /* id = */ R.color.sg_white_alpha_80)
        val isTopParent = isTopParent()
        enableEdgeToEdge(
            statusBarStyle = SystemBarStyle.light(
                scrim = rootBackgroundContainerColor,
                darkScrim = rootBackgroundContainerColor
            ),
            navigationBarStyle = if (isTopParent) {
                // A top parent gets a solid white navigation bar scrim.
                SystemBarStyle.light(scrim = Color.WHITE, darkScrim = Color.WHITE)
            } else {
                // detectDarkMode always returns false, so the light scrim is used even in dark
                // mode.
                SystemBarStyle.auto(
                    lightScrim = rootBackgroundContainerColor,
                    darkScrim = rootBackgroundContainerColor,
                    detectDarkMode = { false }
                )
            }
        )
        super.onCreate(savedInstanceState)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replaces the stored intent, so later calls that read intent see the new link.
        setIntent(intent)

        // Extract promo code from deep link and store it for auto-apply
        intent.data?.let { uri ->
            val promoCode = extractPromoCodeFromUri(uri)
            if (promoCode != null) {
                val modeParam = uri.getQueryParameter("mode")
                val promoCodeMode = PromoCodeMode.fromQueryParam(modeParam)

                if (promoCodeMode == PromoCodeMode.AutoApply) {
                    // Auto-apply promo code deep links do not propagate to fragments
                    state.autoApplyPromoCode = promoCode
                    // Clearing hasTriedAuth lets onResume prompt a logged-out user again for this
                    // new link; the return keeps the link away from the browse fragment.
                    state.hasTriedAuth = false
                    return
                }
            }
        }

        // Any other data URI is passed as a string to the BrowseFragment inside the wrapper's
        // child container. A missing wrapper or empty container skips it, and the cast expects the
        // container's fragment, when present, to be a BrowseFragment.
        intent.data?.toString()?.let { dataUri ->
            supportFragmentManager.findFragmentByTag(BROWSE_FRAGMENT_TAG)
                ?.let { fragment -> fragment as? BrowseFragmentWrapper }
                ?.let { browseFragment ->
                    browseFragment.childFragmentManager.findFragmentById(R.id.sg_fragment_container).let { it as BrowseFragment? }
                        ?.handleDeepLink(dataUri)
                }
        }
    }

    /**
     * A pending code is handled here because onResume follows onCreate, onNewIntent and the return
     * from the login screen.
     */
    override fun onResume() {
        super.onResume()
        state.autoApplyPromoCode?.let {
            // A logged-out user is sent to login once per auto-apply link. hasTriedAuth is
            // cleared when a new auto-apply link arrives in onNewIntent.
            if (!(authController as AuthControllerImpl).isLoggedIn && !state.hasTriedAuth) {
                // log in before applying the promo code
                state.autoApplyPromoCode = it
                // On the next resume a still logged-out user falls through to the apply attempt;
                // an Unauthorized result then shows no toast.
                state.hasTriedAuth = true

                navigator.navigate(
                    AuthNavDestination.newInstance(
                        origin = AuthNavDestination.Origin.Browse,
                        header = getString(R.string.promo_code_log_in_text),
                    )
                )
                return
            }
            // The code is cleared before launching, so a later resume cannot apply it twice;
            // lifecycleScope cancels the call if the activity is destroyed.
            state.autoApplyPromoCode = null
            lifecycleScope.launch {
                handleAutoApplyPromoCode(it)
            }
        }
    }

    override fun onStart() {
        super.onStart()

        // Only the top-parent screen reports a homepage view, using the shared page view id.
        if (state.isTopParent) {
            analytics.track(
                TsmBrowseShow().apply {
                    page = "homepage"
                    page_view_id = pageViewIdentifier.value
                }
            )
        }
        eventTicketsTakeoverPresenter.bind(this)
    }

    override fun onStop() {
        super.onStop()
        eventTicketsTakeoverPresenter.unbind()
    }

    override fun onSupportNavigateUp(): Boolean {
        // Delegates Up to the navigation controller of the fragment container view.
        return findNavController(R.id.sg_fragment_container).navigateUp()
    }

    /**
     * A promo code link whose mode is anything but AutoApply opens the promo code screen and
     * finishes without inflating a layout. The AutoApply case, or a URI with no promo code, builds
     * the normal browse content.
     */
    override fun setContentView() {
        // Check for auto-apply promo code first for early exit
        intent.data?.let { uri ->
            val promoCode = extractPromoCodeFromUri(uri)
            if (promoCode != null) {
                val modeParam = uri.getQueryParameter("mode")
                val promoCodeMode = PromoCodeMode.fromQueryParam(modeParam)
                if (promoCodeMode != PromoCodeMode.AutoApply) {
                    // Early return to avoid setting content view, we're navigating to another screen
                    navigator.navigate(PromoCodeNavDestination.newInstance(promoCode))
                    finish()
                    return
                }
            }
        }
        setContentView(R.layout.activity_browse)

        // Adds the wrapper only when no fragment with the tag exists, so a fragment the manager
        // already holds is not doubled. commitNow makes it available at once for the tag lookup in
        // onNewIntent.
        if (supportFragmentManager.findFragmentByTag(BROWSE_FRAGMENT_TAG) == null) {
            supportFragmentManager.beginTransaction().let { transaction ->
                val arguments = Bundle().apply {
                    // The key ARG_PAGE_VIEW_ID carries the shared page view id to
                    // BrowseFragmentWrapper.
                    putParcelable("ARG_PAGE_VIEW_ID", pageViewIdentifier)
                }
                transaction.replace(R.id.sg_fragment_container, BrowseFragmentWrapper::class.java, arguments, BROWSE_FRAGMENT_TAG)
                transaction.commitNow()
            }
        }

        // The layout must contain the bottom navigation view, or !! throws. It is synced as the
        // DISCOVERY screen with the intent extras and this lifecycle.
        findViewById<RootBottomNavigationView>(R.id.bottom_navigation)!!.syncData(BottomNavigationScreen.DISCOVERY, intent.extras, lifecycle)

        //add compose overlay view
        val composeView = SgComposeView(this)
        // Added over the inflated layout at full size, so the toast overlay sits above the browse
        // content.
        addContentView(composeView, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        setContent(composeView, (featureHostComponent as GalroTroActivityGraph).featureScopeProvisioning) {
            ToastOverlay()
        }
    }

    /**
     * Applies the code, then turns each result into tracking plus a toast request that
     * ToastOverlay shows.
     */
    private suspend fun handleAutoApplyPromoCode(promoCode: String) {
        when (val result = addPromoCodeLogic.invoke(promoCode)) {
            is AddPromoCodeResult.Success -> {
                analytics.track(TsmUserPromocodeApplySuccess(promoCode))

                // The discount is matched by label without regard to case, so a code typed as
                // save10 finds the label SAVE10.
                val appliedCode = result.data.availableDiscounts.find { discount ->
                    discount.label.equals(promoCode, ignoreCase = true)
                }

                // The expiration is shown as a two-digit month, day and year joined by slashes, in
                // the default locale. A missing discount, a missing expiration or any parse
                // failure gives null, and the message without a date is used.
                val expirationDateFormatted = appliedCode?.expiration?.let { expiration ->
                    try {
                        val date = ApiDateMapper.toDateLocal(expiration)
                        SimpleDateFormat("MM/dd/yy", Locale.getDefault()).format(date)
                    } catch (_: Exception) {
                        null
                    }
                }

                val message = if (expirationDateFormatted != null) {
                    getString(R.string.sg_promo_code_added_expiration, promoCode, expirationDateFormatted)
                } else {
                    getString(R.string.sg_promo_code_added, promoCode)
                }

                autoApplyToastRequest = AutoApplyToastRequest(message = message, style = DesignSystemToastStyle.Positive)
            }

            is AddPromoCodeResult.ApiError -> {
                val errorMessage = result.errorMessage
                // The API's own error message is tracked and shown as a critical toast.
                analytics.track(TsmUserPromocodeApplyError(promoCode, errorMessage))

                autoApplyToastRequest = AutoApplyToastRequest(message = errorMessage, style = DesignSystemToastStyle.Critical)
            }

            is AddPromoCodeResult.HttpError -> {
                analytics.track(
                    TsmUserPromocodeApplyError(promoCode, result.message).apply {
                        // The HTTP status is tracked as a Long, and the toast falls back to the
                        // generic error text when the response has no message.
                        error_code = result.code.toLong()
                    }
                )
                val errorMessage = result.message ?: resources.getString(R.string.error_unknown)
                autoApplyToastRequest = AutoApplyToastRequest(message = errorMessage, style = DesignSystemToastStyle.Critical)
            }

            is AddPromoCodeResult.UnknownError -> {
                val errorMessage = resources.getString(R.string.error_unknown)
                autoApplyToastRequest = AutoApplyToastRequest(message = errorMessage, style = DesignSystemToastStyle.Critical)
            }

            is AddPromoCodeResult.Unauthorized -> Unit
        }
    }

    /**
     * Carries the text and style of one auto-apply toast. Equality by value decides whether a new
     * assignment counts as a change.
     */
    private data class AutoApplyToastRequest(
        val message: String,
        val style: DesignSystemToastStyle,
    )

    /**
     * Holds the values that the lifecycle callbacks share: the top-parent flag, the parsed
     * deeplink, the verification request holder and the pending promo code with its login-attempt
     * flag.
     */
    public class State : Parcelable {
        public var isTopParent: Boolean
        public var changeEmailDeeplink: ChangeEmailNavDestination.EmailVerificationDeeplink?
        public val verifyEmailRequestHolder: RxBinder2.StateCallbackIdHolder
        public var autoApplyPromoCode: String?
        public var hasTriedAuth: Boolean

        public constructor(
            isTopParent: Boolean,
            changeEmailDeeplink: ChangeEmailNavDestination.EmailVerificationDeeplink?,
            verifyEmailRequestHolder: RxBinder2.StateCallbackIdHolder,
            autoApplyPromoCode: String?,
            hasTriedAuth: Boolean
        ) {
            this.isTopParent = isTopParent
            this.changeEmailDeeplink = changeEmailDeeplink
            this.verifyEmailRequestHolder = verifyEmailRequestHolder
            this.autoApplyPromoCode = autoApplyPromoCode
            this.hasTriedAuth = hasTriedAuth
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(
            parcel: Parcel,
            flags: Int
        ) {
            // The write order must match createFromParcel exactly; the booleans go out as 1 or 0
            // ints.
            parcel.writeInt(if (isTopParent) 1 else 0)
            parcel.writeParcelable(changeEmailDeeplink, flags)
            parcel.writeParcelable(verifyEmailRequestHolder, flags)
            parcel.writeString(autoApplyPromoCode)
            parcel.writeInt(if (hasTriedAuth) 1 else 0)
        }

        public companion object {
            @JvmField
            public val CREATOR: Parcelable.Creator<State> = object : Parcelable.Creator<State> {
                override fun createFromParcel(source: Parcel): State = State(
                    source.readInt() != 0,
                    source.readParcelable(/* loader = */ State::class.java.classLoader),
                    source.readParcelable<RxBinder2.StateCallbackIdHolder>(/* loader = */ State::class.java.classLoader)!!,
                    source.readString(),
                    source.readInt() != 0
                )

                override fun newArray(size: Int): Array<State?> = arrayOfNulls<State>(size)
            }
        }
    }

    companion object {
        /**
         * The same tag is used when adding the wrapper and when looking it up in onNewIntent.
         */
        private const val BROWSE_FRAGMENT_TAG: String = "BrowseFragment"

        @JvmField
        val DISCOVERY_MATCHER: UriMatcher = UriMatcher(UriMatcher.NO_MATCH).apply {
            // Each discovery authority is registered with a "*" path and a null path, both mapping
            // to DISCOVERY_URI_ID, so isTopParent treats those URIs the same way.
            addURI(Constants.GalroTroUris.DISCOVERY_LIST.authority, "*", DISCOVERY_URI_ID)
            addURI(Constants.GalroTroUris.DISCOVERY_LIST.authority, null, DISCOVERY_URI_ID)

            addURI(Constants.GalroTroUris.DISCOVERY_LIST_VERSION.authority, "*", DISCOVERY_URI_ID)
            addURI(Constants.GalroTroUris.DISCOVERY_LIST_VERSION.authority, null, DISCOVERY_URI_ID)
        }

        /**
         * Both matchers return NO_MATCH for URIs that are not registered, so comparing against
         * these ids is false for them.
         */
        const val DISCOVERY_URI_ID = 0

        @JvmField
        val CHANGE_EMAIL_MATCHER: UriMatcher = UriMatcher(UriMatcher.NO_MATCH).apply {
            addURI(Constants.UriComponents.AUTHORITIES_WEB, "account/email/verify", CHANGE_EMAIL_URI_ID)
        }

        const val CHANGE_EMAIL_URI_ID = 1

        // Promo code may arrive under any of these query keys, checked in order
        @JvmStatic
        fun extractPromoCodeFromUri(uri: Uri?): String? {
            // A null URI gives null. When several keys are present, the first in the order promo,
            // code, token wins, so ?code=A&token=B gives A.
            return uri?.getQueryParameter("promo")
                ?: uri?.getQueryParameter("code")
                ?: uri?.getQueryParameter("token")
        }

        /**
         * Throws IllegalArgumentException when the parameter is missing or empty. createInitialState
         * catches it, so an incomplete verification link is ignored.
         */
        private fun getQueryParameterNotNullOrEmpty(uri: Uri, name: String): String {
            // takeIf turns an empty value into null, so requireNotNull rejects missing and empty
            // parameters alike.
            return requireNotNull(uri.getQueryParameter(name)?.takeIf { it.isNotEmpty() }) {
                "Query '$name' for email verification deeplink must not be null or empty"
            }
        }
    }
}
