/*
 * Runs the settings screen: a view-binding layout with a collapsing header, a bottom navigation
 * bar and a Compose list of settings cards, whose clicks come back through props into one
 * dispatcher that opens activities, fragment sheets or authenticated web pages. Dependencies come
 * from two scopes: a feature host component, which also supplies the navigation queue bound in
 * onResume and unbound in onPause, and legacy dependencies injected through the Dagger
 * subcomponent. The card list is composed in setContentView and composed again whenever the
 * ingestion sync, location or auth-user streams emit after onStart. Deep links on the launch or
 * new intent are mapped by toSettingsRoute and handled, after which the activity intent's data is
 * set to null.
 */
package com.galrotro.android.ui.activities

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.os.Parcel
import android.os.Parcelable
import android.provider.Settings
import android.view.Gravity
import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.snackbar.Snackbar
import com.galrotro.android.contract.LatestAdvertisingInfoProvider
import com.galrotro.android.R
import com.galrotro.android.auth.AuthLoginControllerImpl
import com.galrotro.android.authorized_redirector.AuthenticatedRedirector
import com.galrotro.android.compose.view.core.setContent
import com.galrotro.android.contract.CrashReporter
import com.galrotro.android.contract.InstanceProvider
import com.galrotro.android.contract.RumScreen
import com.galrotro.android.contract.RumViewName
import com.galrotro.android.dagger.ActivityComponent
import com.galrotro.android.dagger.modules.CustomTabsControllerModule
import com.galrotro.android.dagger.subcomponents.SettingsActivityComponent
import com.galrotro.android.dagger.view.fragment.HybridDI
import com.galrotro.android.dagger.view.fragment.arch2Scope
import com.galrotro.android.dagger.view.fragment.legacyScope
import com.galrotro.android.databinding.ActivitySettingsBinding
import com.galrotro.android.di.application.createActivityComponent
import com.galrotro.android.dayofevent.featureswitch.DayOfEventFeatureSwitch
import com.galrotro.android.ingestion.PerformerIngestionManager
import com.galrotro.android.location.controller.LegacyLocationController
import com.galrotro.android.navigation.BottomNavigationScreen
import com.galrotro.android.payoutmethods.PayoutMethodFragment
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import com.galrotro.android.settings.SettingsAuthenticatedRedirector
import com.galrotro.android.settings.compose.SettingsLoggedOutHeaderComposables
import com.galrotro.android.settings.presentation.SettingCardsClickCallbacks
import com.galrotro.android.settings.presentation.SettingsExternalProps
import com.galrotro.android.settings.view.AccountManagerLoadingFragment
import com.galrotro.android.settings.view.SettingsComposables
import com.galrotro.android.payoutmethods.PayoutMethodUiAnalytics.PayoutMethodsAnalyticsContext
import com.galrotro.android.support.AppSupportEmailTransformer
import com.galrotro.android.support.platform.Configuration
import com.galrotro.android.support.platform.ContactMethod
import com.galrotro.android.support.platform.HelpDestination
import com.galrotro.android.support.platform.SupportCategory
import com.galrotro.android.support.platform.SupportOrigin
import com.galrotro.android.support.platform.toHelpUiOrigin
import com.galrotro.contract.navigation.destination.AuthNavDestination
import com.galrotro.contract.navigation.destination.HelpChatNavDestination
import com.galrotro.contract.navigation.destination.PromoCodeNavDestination
import com.galrotro.experimentation.core.model.Experiment
import com.galrotro.java.tracker.TsmEnumUserHelpHelpType
import com.galrotro.java.tracker.TsmEnumUserSettingsItemDisplayValue
import com.galrotro.java.tracker.TsmUserHelpClick
import com.galrotro.java.tracker.TsmUserSettingsItemClick
import com.galrotro.networking.di.environment.getOauth2RedirectToFeatureUrl
import com.galrotro.paymentmethodsui.PaymentMethodsListFragment
import com.galrotro.android.settings.SettingsGroup
import com.galrotro.android.support.ui.ContactSupportFragment
import com.galrotro.android.support.ui.SettingsActivitySupportInfoNavigator
import com.galrotro.android.ui.utilities.ViewUtils
import com.galrotro.android.ui.view.SnackBarViewParentOverride
import com.galrotro.android.ui.views.RootBottomNavigationAwareCoordinatorLayout
import com.galrotro.android.ui.views.SettingsConnectCardView
import com.galrotro.android.utilities.chrome.CustomTabsController
import com.galrotro.di.compose.FeatureScopeProvisioning
import com.galrotro.di.host.activity.FeatureHostActivityHelper
import com.galrotro.domain.common.model.route.SettingsRoute
import com.galrotro.domain.common.model.user.AuthUser
import com.galrotro.experimentation.core.logic.GetExperimentAssignmentLogic
import com.galrotro.java.tracker.TsmUserSettingsShow
import com.galrotro.networking.di.environment.ApiEnvironment
import com.galrotro.notification.core.logic.AreAllNotificationChannelsEnabledLogic
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import javax.inject.Inject
import kotlin.math.abs
import kotlinx.coroutines.launch

public class SettingsActivity :
    BaseFragmentActivity<SettingsActivity.SettingsActivityState, SettingsActivityComponent>(),
    SettingsConnectCardView.ConnectServiceCardCallback,
    PayoutMethodFragment.PayoutMethodFragmentBridge,
    SnackBarViewParentOverride,
    InstanceProvider,
    HybridDI<SettingsActivity.Dependencies, SettingsActivity.LegacyDependencies>,
    RumScreen {

    /**
     * Assigned in setContentView; since it is lateinit, any read of a view, including
     * getSnackBarViewParent, throws if it runs before that assignment.
     */
    lateinit var binding: ActivitySettingsBinding
    internal var hasReceivedAuthUser: Boolean = false

    /**
     * Filled by injectSelf through the subcomponent's inject call and handed out as
     * legacyScopedDependencies.
     */
    @Inject
    lateinit var legacyDependencies: LegacyDependencies

    internal var receivedAuthUserId: String? = null
    override val rumViewName: RumViewName = RumViewName.ACCOUNT

    /**
     * Registered against this activity with createActivityComponent as its factory; it supplies
     * both featureScopeProvisioning for the arch2 scope and the legacy navigation queue used in
     * onPause and onResume.
     */
    internal val featureHostComponent by FeatureHostActivityHelper.registerFeatureHostScope(this) {
        createActivityComponent()
    }

    /**
     * Lazy, so the feature host component is only read on first access, not while the activity is
     * being constructed.
     */
    override val arch2ScopedDependencies: Dependencies by lazy {
        Dependencies(provisioning = featureHostComponent.featureScopeProvisioning)
    }

    /**
     * Does nothing until the card list is composed and replaces it with a callback that scrolls
     * the list to its first item; resetHeaderScroll invokes it.
     */
    internal var scrollToTop: () -> Unit = {}

    /**
     * Passed to every setContent call for the card list in updateComposableView.
     */
    private val provisioning: FeatureScopeProvisioning by arch2Scope()
    internal val crashReporter: CrashReporter by legacyScope()
    internal val rxScheduler: RxSchedulerFactory2 by legacyScope()
    private val locationController: LegacyLocationController by legacyScope()
    internal val performerIngestionManager: PerformerIngestionManager by legacyScope()
    internal val latestAdvertisingInfoProvider: LatestAdvertisingInfoProvider by legacyScope()
    private val getExperimentAssignment: GetExperimentAssignmentLogic by legacyScope()
    private val dayOfEventFeatureSwitch: DayOfEventFeatureSwitch by legacyScope()
    private val supportInfoNavigator: SettingsActivitySupportInfoNavigator by legacyScope()
    private val customTabsController: CustomTabsController by legacyScope()
    /**
     * Supplies the base URL from which the connected accounts, notification preferences and delete
     * account pages are built.
     */
    internal val apiEnvironment: ApiEnvironment by legacyScope()
    /**
     * Invoked at each card-list composition and each notification preferences click, so both read
     * the channel state current at that moment.
     */
    internal val areAllNotificationChannelsEnabled: AreAllNotificationChannelsEnabledLogic by legacyScope()

    // The settings content hands back its card clicks through these props
    internal var props by mutableStateOf(SettingsExternalProps(null) { onSettingsCardClicked(it) })

    internal var isFirstSetHeaderState = true

    /**
     * Built from this activity's fragment manager when the activity is constructed;
     * provideInstance returns this same instance for AuthenticatedRedirector requests, so card
     * clicks and those callers share one redirector.
     */
    internal val authenticatedRedirector = SettingsAuthenticatedRedirector(supportFragmentManager)

    /**
     * An empty anonymous SettingsGroup that every connect card view created by the card list
     * receives as its data.
     */
    internal val connectedServicesGroup = object : SettingsGroup() {}

    /**
     * Turns on edge-to-edge drawing with the same translucent white scrim in light and dark mode;
     * the status bar always uses the light style, so its icons stay dark, while the navigation bar
     * style follows the system dark theme.
     */
    override fun onCreate() {
        val scrimColor = ContextCompat.getColor(this, R.color.sg_white_alpha_80)
        enableEdgeToEdge(
            statusBarStyle = SystemBarStyle.light(scrimColor, scrimColor),
            navigationBarStyle = SystemBarStyle.auto(scrimColor, scrimColor),
        )
    }

    /**
     * A fresh screen starts with no current user.
     */
    override fun createInitialState(): SettingsActivityState = SettingsActivityState(
        currentUser = null,
    )

    /**
     * Creates the settings subcomponent with a custom tabs module built for this activity.
     */
    override fun generateComponent(component: ActivityComponent): SettingsActivityComponent {
        return component.newSettingsActivityComponentBuilder().create(CustomTabsControllerModule(this, true))
    }

    override val legacyScopedDependencies: LegacyDependencies
        get() = legacyDependencies

    /**
     * Must run before legacyScopedDependencies is read, because that getter returns the lateinit
     * legacyDependencies.
     */
    override fun injectSelf(component: SettingsActivityComponent) {
        component.inject(this)
    }

    override fun onCreate(
        savedInstanceState: Bundle?,
    ) {
        super.onCreate(savedInstanceState)

        // The navigator keeps this activity until onDestroy sets the reference back to null.
        supportInfoNavigator.activity = this

        // When launched with a changed email address, shows a long snackbar saying the
        // verification mail was sent to it; onNewIntent repeats this for later intents.
        intent.getStringExtra("extra_show_email_changed_snackbar_email")?.let { changedEmail ->
            Snackbar
                .make(getSnackBarViewParent(), getString(R.string.email_verification_sent, changedEmail), Snackbar.LENGTH_LONG)
                .show()
        }

        // A contact support sheet already held by the fragment manager, for example one restored
        // after recreation, gets a listener bound to this activity instance; the tag is the one
        // the get help branch shows the sheet under.
        val fragment = supportFragmentManager.findFragmentByTag("ContactSupportFragment") as? ContactSupportFragment
        fragment?.listener = SettingsActivityDismissListener(this)
    }

    /**
     * Inflates the layout and wires the header, bottom navigation, card list, app bar elevation
     * and any deep link on the launch intent, in that order.
     */
    override fun setContentView() {
        binding = ActivitySettingsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.settingsHeaderContainer.user.setOnClickListener { }

        // The logged-out header tracks an account settings click and opens the auth screen with
        // the settings origin.
        binding.settingsHeaderContainer.headerLoggedOutContainer.setContent(null) {
            // Remembered per activity, so the header keeps the same click callback across
            // recompositions.
            val onLogInClick = remember(this) {
                {
                    analytics.track(TsmUserSettingsItemClick(TsmEnumUserSettingsItemDisplayValue.ACCOUNT_SETTINGS))
                    navigator.navigate(AuthNavDestination.newInstance(AuthNavDestination.Origin.Settings))
                }
            }
            SettingsLoggedOutHeaderComposables.LoggedOutHeader(onClick = onLogInClick)
        }

        // Anchors the bottom navigation bar to the bottom edge of the card list inside the
        // coordinator layout.
        val bottomNavigationLayoutParams = binding.bottomNavigation.layoutParams as CoordinatorLayout.LayoutParams
        bottomNavigationLayoutParams.anchorId = R.id.settings_cards_composable
        bottomNavigationLayoutParams.anchorGravity = Gravity.BOTTOM
        bottomNavigationLayoutParams.gravity = Gravity.BOTTOM

        (binding.settingsCardsComposable.layoutParams as CoordinatorLayout.LayoutParams).behavior =
            object : AppBarLayout.ScrollingViewBehavior() {}

        // First composition of the card list; the streams subscribed in onStart call this again
        // whenever they emit.
        updateComposableView()

        binding.settingsHeader.setContent(null) { }

        // Elevate the header app bar once the collapsing app bar is fully collapsed
        val settingsHeaderAppBar = binding.settingsHeaderAppBar
        // Four dp converted to pixels once and reused by every offset callback.
        val headerElevation = ViewUtils.dpToPx(4f, settingsHeaderAppBar.context)
        // The offset is 0 while the collapsing bar is expanded and reaches minus totalScrollRange
        // when it is fully collapsed; with a range of 300 px, an offset of -300 gives 300 >= 300
        // and the header gets its elevation, while -299 sets it back to 0.
        binding.collapsingAppBar.addOnOffsetChangedListener(
            AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
                settingsHeaderAppBar.elevation =
                    if (abs(verticalOffset) >= appBarLayout.totalScrollRange) headerElevation else 0f
            }
        )

        // Tapping the settings tab again while it is shown scrolls the list up and expands both
        // app bars.
        binding.bottomNavigation.setNavigationItemReselectedListener { resetHeaderScroll() }

        // Tells the bar that settings is the current screen and passes the intent extras and the
        // activity lifecycle along.
        binding.bottomNavigation.syncData(
            currentScreen = BottomNavigationScreen.SETTINGS,
            bundle = intent.extras,
            currentLifecycle = lifecycle,
        )

        // A launch intent without data gives null here, so nothing is handled.
        toSettingsRoute(intent)?.let { route ->
            handleSettingsRoute(route)
        }
    }

    override fun onPause() {
        // check throws IllegalStateException with the given message if onPause runs off the main
        // thread, before the queue is touched.
        val legacyActivityNavigationQueue = featureHostComponent.legacyActivityNavigationQueue
        // Binding and unbinding must happen on the main thread.
        check(Looper.getMainLooper().thread == Thread.currentThread()) {
            "Consumers must bind/unbind on the main UI thread."
        }
        // The queue holds this activity only while it is resumed, so the rows' navigation runs on it.
        legacyActivityNavigationQueue.dependency = null
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Binds after super.onResume, matching the clear in onPause, so the queue holds this
        // activity only between those two calls.
        featureHostComponent.legacyActivityNavigationQueue.bind(this)
    }

    override fun onDestroy() {
        // Clears the reference set in onCreate so the navigator does not keep a destroyed
        // activity.
        supportInfoNavigator.activity = null
        super.onDestroy()
    }

    /**
     * Repeats the bottom navigation sync, the email snackbar and the deep-link handling for an
     * intent delivered to the running activity; no setIntent call is made here, so getIntent still
     * returns the earlier intent.
     */
    override fun onNewIntent(
        intent: Intent,
    ) {
        super.onNewIntent(intent)

        binding.bottomNavigation.syncData(
            currentScreen = BottomNavigationScreen.SETTINGS,
            bundle = intent.extras,
            currentLifecycle = lifecycle,
        )

        intent.getStringExtra("extra_show_email_changed_snackbar_email")?.let { changedEmail ->
            Snackbar
                .make(getSnackBarViewParent(), getString(R.string.email_verification_sent, changedEmail), Snackbar.LENGTH_LONG)
                .show()
        }

        toSettingsRoute(intent)?.let { route ->
            handleSettingsRoute(route)
        }
    }

    /**
     * Each subscription emits on the main scheduler, composes the card list again and sends any
     * error to crashReporter.failsafe; AutoDispose created while starting disposes them on the
     * matching onStop, so every onStart subscribes afresh. The screen log and show event are sent
     * on every start.
     */
    @SuppressLint("CheckResult")
    override fun onStart() {
        super.onStart()

        analytics.logScreen("Settings View", null)
        analytics.track(TsmUserSettingsShow(false))

        performerIngestionManager.performerIngestionSourceSyncCompletedFlowable
            .toObservable()
            .observeOn(rxScheduler.main())
            .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
            .subscribe(
                { updateComposableView() },
                { crashReporter.failsafe(it) },
            )

        locationController.observeLocationUpdates()
            .observeOn(rxScheduler.main())
            .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
            .subscribe(
                { updateComposableView() },
                { crashReporter.failsafe(it) },
            )

        authController.authUserUpdates()
            .observeOn(rxScheduler.main())
            .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
            .subscribe(
                { updateComposableView() },
                { crashReporter.failsafe(it) },
            )
    }

    /**
     * Returns the shared redirector or custom tabs controller for those two classes; any other
     * requested class gets the activity component itself, not an instance of that class.
     */
    override fun provideInstance(
        requestClass: Class<*>,
    ): Any {
        return when (requestClass) {
            AuthenticatedRedirector::class.java -> authenticatedRedirector
            CustomTabsController::class.java -> customTabsController
            else -> this.component()
        }
    }

    /**
     * Snackbars shown by this activity attach to the root coordinator layout.
     */
    override fun getSnackBarViewParent(): RootBottomNavigationAwareCoordinatorLayout {
        return binding.coordinatorLayout
    }

    /**
     * Looks up the payout sheet by the tag the payout branch adds it with; nothing happens when
     * the sheet is absent or no longer added, and the removal commit runs asynchronously.
     */
    override fun onClosePayouts() {
        val payoutMethodFragment = supportFragmentManager.findFragmentByTag("FRAGMENT_TAG_PAYOUT_METHODS")

        if (payoutMethodFragment != null && payoutMethodFragment.isAdded) {
            with(supportFragmentManager.beginTransaction()) {
                remove(payoutMethodFragment)
                commit()
            }
        }
    }

    /**
     * Handles a settings card click that the settings content hands back through the props. Each
     * callback opens its screen, web page or sheet.
     */
    private fun onSettingsCardClicked(callback: SettingCardsClickCallbacks) {
        val authenticatedRedirector = this.authenticatedRedirector
        // Object callbacks are matched by equality; only OnConnectedAccounts is matched by type,
        // because it carries a domain.
        when {
            callback == SettingCardsClickCallbacks.OnPromoCodes -> {
                navigator.navigate(PromoCodeNavDestination.newInstance())
            }
            callback is SettingCardsClickCallbacks.OnConnectedAccounts -> {
                val domain = callback.domain

                // With a domain, a loading fragment for that domain slides up over the screen with
                // its own back stack entry; without one, the connected accounts page opens through
                // the authenticated redirector.
                if (domain != null) {
                    val fragment = AccountManagerLoadingFragment().apply {
                        arguments = Bundle().apply {
                            putParcelable("ARG_DOMAIN", domain)
                        }
                    }

                    // Enter slides up from the bottom, exit and pop-enter do nothing, and pop-exit
                    // slides down, so on back only the sheet moves while the screen beneath stays
                    // still.
                    supportFragmentManager.beginTransaction()
                        .setCustomAnimations(
                            R.anim.sg_animation_appears_from_bottom,
                            R.anim.sg_nothing,
                            R.anim.sg_nothing,
                            R.anim.sg_animation_disappears_to_bottom,
                        )
                        .add(R.id.sg_fragment_container, fragment, "AccountManagerLoadingFragment")
                        .setPrimaryNavigationFragment(fragment)
                        .addToBackStack(null)
                        .commit()
                } else {
                    authenticatedRedirector.loadAuthenticatedUri(
                        "connected_accounts",
                        Uri.parse(
                            apiEnvironment.getOauth2RedirectToFeatureUrl(
                                apiEnvironment.galroTroBaseUrl.newBuilder()
                                    .addPathSegment("account")
                                    .addPathSegment("connected-accounts")
                                    .build(),
                                null,
                            ).toString(),
                        ),
                        "single_use_token",
                    )
                }
            }
            callback == SettingCardsClickCallbacks.OnLocation -> {
                // Opens the location picker as a separate activity.
                startActivity(Intent(this, LocationPickerActivity::class.java))
            }
            callback == SettingCardsClickCallbacks.Payments.OnCreditCards -> {
                // Opens payment methods in management mode, with "settings" as both the info and
                // edit UI origin.
                val intent = Intent(this, PaymentMethodsActivity::class.java)
                intent.putExtra(
                    "com.galrotro.android.extraKeys.PAYMENT_SELECTION_MODE",
                    PaymentMethodsListFragment.SelectionMode.MANAGEMENT,
                )
                intent.putExtra(
                    "com.galrotro.android.extraKeys.TSM_USER_PAYMENT_INFO_UI_ORIGIN",
                    "settings",
                )
                intent.putExtra(
                    "com.galrotro.android.extraKeys.TSM_USER_PAYMENT_EDIT_UI_ORIGIN",
                    "settings",
                )
                startActivity(intent)
            }
            callback == SettingCardsClickCallbacks.Payments.OnPayoutMethods -> {
                // The sheet starts with empty country and payout method lists, no status and no
                // selected method, and closes on navigate up; it is added under the tag
                // onClosePayouts looks up.
                val fragment = PayoutMethodFragment().apply {
                    arguments = Bundle().apply {
                        putParcelableArrayList("BANK_SUPPORTED_COUNTRIES", ArrayList(emptyList<Parcelable>()))
                        putBoolean("REQUIRE_VERIFIED_PHONE", false)
                        putParcelable("PAYOUT_METHOD_STATUS", null)
                        putParcelableArrayList("PAYOUT_METHODS", ArrayList(emptyList<Parcelable>()))
                        putParcelableArrayList("ELIGIBLE_PAYOUT_METHODS", ArrayList(emptyList<Parcelable>()))
                        putString("SELECTED_PAYOUT_METHOD_ID", null)
                        putSerializable("PAYOUT_METHOD_ANALYTICS_CONTEXT", PayoutMethodsAnalyticsContext.SETTINGS)
                        putBoolean("CLOSE_ON_NAVIGATE_UP", true)
                    }
                }

                supportFragmentManager.beginTransaction()
                    .setCustomAnimations(
                        R.anim.sg_animation_appears_from_bottom,
                        R.anim.sg_nothing,
                        R.anim.sg_nothing,
                        R.anim.sg_animation_disappears_to_bottom,
                    )
                    .add(R.id.sg_fragment_container, fragment, "FRAGMENT_TAG_PAYOUT_METHODS")
                    .setPrimaryNavigationFragment(fragment)
                    .addToBackStack(null)
                    .commit()
            }
            callback == SettingCardsClickCallbacks.Payments.OnShippingAddresses -> {
                // Opens shipping address management with "settings" as the UI origin.
                val intent = Intent(this, ShippingAddressManagementActivity::class.java)
                intent.putExtra(
                    "com.galrotro.android.extraKeys.TSM_USER_SHIPPING_UI_ORIGIN",
                    "settings",
                )
                startActivity(intent)
            }
            callback == SettingCardsClickCallbacks.OnNotificationPreferences -> {
                // Logged-out users get the auth screen instead of the web page.
                if (authController.isLoggedIn) {
                    // The query reports the system push state: "true" only when every notification
                    // channel is enabled, otherwise "false"; the page also gets origin android and
                    // webview_embed true.
                    val redirectUri = apiEnvironment.getOauth2RedirectToFeatureUrl(
                        apiEnvironment.galroTroBaseUrl
                            .newBuilder()
                            .addPathSegment("account")
                            .addPathSegment("notification-preferences")
                            .addQueryParameter("origin", "android")
                            .addQueryParameter("webview_embed", "true")
                            .addQueryParameter("system_push_enabled", if (areAllNotificationChannelsEnabled()) "true" else "false")
                            .build(),
                        null,
                    )

                    authenticatedRedirector.loadAuthenticatedUri(
                        "notification_preferences",
                        Uri.parse(redirectUri.toString()),
                        "single_use_token",
                    )
                } else {
                    navigator.navigate(AuthNavDestination.newInstance(AuthNavDestination.Origin.Settings))
                }
            }
            callback == SettingCardsClickCallbacks.OnNotificationChannels -> {
                // Opens the system notification settings screen for this app's package.
                val packageName = packageName
                startActivity(
                    Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS).also {
                        it.putExtra(Settings.EXTRA_APP_PACKAGE, packageName)
                    },
                )
            }
            callback == SettingCardsClickCallbacks.Account.OnDeleteAccount -> {
                // Opens the delete account page with origin android through the authenticated
                // redirector; a later account/delete/success deep link is mapped by
                // toSettingsRoute.
                authenticatedRedirector.loadAuthenticatedUri(
                    "delete_account",
                    Uri.parse(
                        apiEnvironment.getOauth2RedirectToFeatureUrl(
                            apiEnvironment.galroTroBaseUrl.newBuilder()
                                .addPathSegment("account")
                                .addPathSegment("delete")
                                .addQueryParameter("origin", "android")
                                .build(),
                            null,
                        ).toString(),
                    ),
                    "single_use_token",
                )
            }
            callback == SettingCardsClickCallbacks.GalroTro.OnGetHelp -> {
                analytics.track(TsmUserSettingsItemClick(TsmEnumUserSettingsItemDisplayValue.SUPPORT))

                val origin = SupportOrigin.SETTINGS
                val helpUiOrigin = origin.toHelpUiOrigin()

                // The experiment decides the destination: an assignment of true gives NATIVE_CHAT,
                // analytics help type NATIVE and navigation to help chat; false gives
                // CONTACT_SUPPORT and the contact sheet.
                val nativeHelpDestination: HelpDestination =
                    if (getExperimentAssignment(Experiment.NativeHelpChatbot)) {
                        HelpDestination.NATIVE_CHAT
                    } else {
                        HelpDestination.CONTACT_SUPPORT
                    }

                analytics.track(
                    TsmUserHelpClick(
                        helpUiOrigin,
                    ).apply {
                        help_type = when (nativeHelpDestination) {
                            HelpDestination.CONTACT_SUPPORT -> TsmEnumUserHelpHelpType.ZENDESK
                            HelpDestination.NATIVE_CHAT -> TsmEnumUserHelpHelpType.NATIVE
                        }
                    },
                )

                if (nativeHelpDestination == HelpDestination.NATIVE_CHAT) {
                    navigator.navigate(HelpChatNavDestination.newInstance())
                } else {
                    // The contact sheet has one category with a single email method whose subject
                    // comes from resources and whose body comes from transformBody with no extra
                    // input.
                    val feedbackEmailTransformer = AppSupportEmailTransformer(
                        context = applicationContext,
                        latestAdvertisingInfoProvider = latestAdvertisingInfoProvider,
                    )

                    val subject = applicationContext.getString(R.string.sg_feedback_subject)
                    val emailBody = feedbackEmailTransformer.transformBody(null)

                    val table = listOf(
                        SupportCategory.SupportContactMethods(
                            title = getString(R.string.contact),
                            contactMethods = arrayListOf(
                                ContactMethod.EmailContactMethod(
                                    getString(R.string.feedback_email),
                                    AppSupportEmailTransformer.APP_FEEDBACK_EMAIL,
                                    subject,
                                    emailBody,
                                ),
                            ),
                        ),
                    )

                    // Shown under the tag that onCreate looks up to reattach the listener after
                    // recreation.
                    ContactSupportFragment.newInstance(
                        configuration = Configuration.OnlyOrigin(
                            origin = origin,
                            title = getString(R.string.support_info_default_title),
                            categories = table,
                        ),
                    ).apply {
                        listener = SettingsActivityDismissListener(this@SettingsActivity)
                    }.show(supportFragmentManager, "ContactSupportFragment")
                }
            }
            callback == SettingCardsClickCallbacks.GalroTro.OnRate -> {
                // Rating only logs an analytics event here.
                analytics.logEvent("Feedback", "rate-it")
            }
            callback == SettingCardsClickCallbacks.OnLogout -> {
                // Logs out with true as its argument.
                authLogoutController.logOut(true)
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }

    /**
     * The list scroll is launched on the list's coroutine scope and returns at once, while both
     * app bars animate open; before the first composition the scroll call does nothing.
     */
    fun resetHeaderScroll() {
        scrollToTop.invoke() // restore initial scroll position in settings list
        binding.settingsHeaderAppBar.setExpanded(true, true)
        binding.collapsingAppBar.setExpanded(true, true)
    }

    /**
     * The when is exhaustive over the two routes and yields Unit; its also block then sets the
     * activity intent's data to null.
     */
    fun handleSettingsRoute(
        settingsRoute: SettingsRoute,
    ) = when (settingsRoute) {
        is SettingsRoute.AccountDeletionSuccess -> {
            (authLogoutController as AuthLoginControllerImpl).logOut(true)

            Snackbar.make(
                getSnackBarViewParent(),
                R.string.account_deletion_success_message,
                Snackbar.LENGTH_LONG
            ).show()
        }

        is SettingsRoute.Unknown -> {
            // This runs before the also block below, so the report still contains the intent data
            // that led to the unknown route.
            crashReporter.failsafe(RuntimeException("Unknown settings route, URL was ${intent.data}"))
        }
    }.also {
        // Clear the handled deep link so the same route is not handled twice.
        intent.data = null
    }

    /**
     * Called from setContentView and on every stream emission after onStart; each call runs
     * setContent on the card list view again with the same provisioning.
     */
    fun updateComposableView() {
        setContent(binding.settingsCardsComposable, provisioning) {
            val listState = rememberLazyListState()
            val coroutineScope = rememberCoroutineScope()
            val nestedScrollConnection = rememberNestedScrollInteropConnection()
            // The activity gets the remembered callback so code outside composition can scroll
            // the list back to the first item. The scroll runs on its own; the call returns at
            // once.
            scrollToTop = remember(coroutineScope, listState) {
                { coroutineScope.launch { listState.animateScrollToItem(0) }; Unit }
            }
            // The connected services card is built with the given context, reports back to this
            // activity and shows the current connected services group.
            val connectCardView = remember(this) {
                { context: android.content.Context ->
                    SettingsConnectCardView(context).apply {
                        callback = this@SettingsActivity
                        data = connectedServicesGroup
                    }
                }
            }
            // props is snapshot state, so replacing it recomposes the groups; the nested scroll
            // interop connection forwards Compose list scrolling to the coordinator layout's
            // nested scrolling, which drives the collapsing app bars.
            SettingsComposables.Groups(
                props,
                connectCardView,
                listState,
                nestedScrollConnection,
                areAllNotificationChannelsEnabled(),
            )
        }
    }

    /**
     * Holds the provisioning for the arch2 scope, built lazily in arch2ScopedDependencies.
     */
    public data class Dependencies(
        public val provisioning: FeatureScopeProvisioning,
    )

    /**
     * Injected as one bundle through its constructor; it asks for ApiEnvironment.Prod, so the
     * Dagger graph must provide that type.
     */
    public data class LegacyDependencies @Inject constructor(
        public val crashReporter: CrashReporter,
        public val rxSchedulerFactory2: RxSchedulerFactory2,
        public val locationController: LegacyLocationController,
        public val performerIngestionManager: PerformerIngestionManager,
        public val latestAdvertisingInfoProvider: LatestAdvertisingInfoProvider,
        public val supportInfoNavigator: SettingsActivitySupportInfoNavigator,
        public val getExperimentAssignmentLogic: GetExperimentAssignmentLogic,
        public val customTabsController: CustomTabsController,
        public val dayOfEventFeatureSwitch: DayOfEventFeatureSwitch,
        public val apiEnvironment: ApiEnvironment.Prod,
        public val areAllNotificationChannelsEnabled: AreAllNotificationChannelsEnabledLogic,
    )

    /**
     * Only currentUser is written to and read from the parcel; a null user is written as null and
     * read back as null.
     */
    public class SettingsActivityState(
        public var currentUser: AuthUser?,
    ) : Parcelable {

        /**
         * Returns 0 because the state holds no file descriptors.
         */
        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeParcelable(currentUser, flags)
        }

        public companion object {
            @JvmField
            public val CREATOR: Parcelable.Creator<SettingsActivityState> = object : Parcelable.Creator<SettingsActivityState> {
                // Creates an array of the requested size filled with nulls.
                override fun newArray(size: Int): Array<SettingsActivityState?> = arrayOfNulls(size)
                // Reads the user back with this class's class loader, in the same single-field
                // order writeToParcel uses.
                override fun createFromParcel(parcel: Parcel): SettingsActivityState = SettingsActivityState(
                    currentUser = parcel.readParcelable(SettingsActivityState::class.java.classLoader),
                )
            }
        }
    }

    public companion object {
        // Maps the account/delete/success deep link path; any other link is an unknown route
        @JvmStatic
        public fun toSettingsRoute(intent: Intent): SettingsRoute? {
            val data = intent.data ?: return null
            // A path of account/delete/success gives AccountDeletionSuccess; account/delete has
            // two segments and gives Unknown, as does any other path with data, while an intent
            // without data gives null.
            return if (data.pathSegments.size == 3 &&
                data.pathSegments[0] == "account" &&
                data.pathSegments[1] == "delete" &&
                data.pathSegments[2] == "success"
            ) {
                SettingsRoute.AccountDeletionSuccess
            } else {
                SettingsRoute.Unknown
            }
        }
    }
}
