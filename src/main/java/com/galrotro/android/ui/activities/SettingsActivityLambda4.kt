/*
 * Puts several settings-screen callbacks into one function object, and the classId fixed at
 * construction picks which one runs. Branch 0 sends a tapped settings card to a native screen, a
 * fragment, an authenticated web page or an action. Branch 1 copies an incoming city location into
 * the activity's props. Branch 3 reacts to each auth user emission through the activity fields
 * hasReceivedAuthUser and receivedAuthUserId. Branch 4 builds the connect card view, and branch 5
 * tracks a connect or disconnect and then refreshes the composable view. Ids 2 and 6 send a
 * Throwable to crash(), and any other id sends it to failsafe().
 */
package com.galrotro.android.ui.activities

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.provider.Settings

import arrow.core.Option

import com.galrotro.android.R
import com.galrotro.android.ingestion.PerformerIngestionSource
import com.galrotro.android.payoutmethods.PayoutMethodFragment
import com.galrotro.android.payoutmethods.PayoutMethodUiAnalytics.PayoutMethodsAnalyticsContext
import com.galrotro.android.settings.presentation.SettingCardsClickCallbacks
import com.galrotro.android.settings.presentation.SettingsExternalProps
import com.galrotro.android.settings.view.AccountManagerLoadingFragment
import com.galrotro.android.support.AppSupportEmailTransformer
import com.galrotro.android.support.platform.Configuration
import com.galrotro.android.support.platform.ContactMethod
import com.galrotro.android.support.platform.HelpDestination
import com.galrotro.android.support.platform.SupportCategory
import com.galrotro.android.support.platform.SupportOrigin
import com.galrotro.android.support.platform.toHelpUiOrigin
import com.galrotro.android.support.ui.ContactSupportFragment
import com.galrotro.android.ui.views.SettingsConnectCardView
import com.galrotro.android.utilities.trackConnectDisconnectUpdate
import com.galrotro.contract.navigation.destination.AuthNavDestination
import com.galrotro.contract.navigation.destination.HelpChatNavDestination
import com.galrotro.contract.navigation.destination.PromoCodeNavDestination
import com.galrotro.domain.common.identifier.EmailAddress
import com.galrotro.domain.common.model.CityLocation
import com.galrotro.domain.common.model.user.AuthUser
import com.galrotro.experimentation.core.model.Experiment
import com.galrotro.java.tracker.TsmEnumUserHelpHelpType
import com.galrotro.java.tracker.TsmEnumUserSettingsItemDisplayValue
import com.galrotro.java.tracker.TsmUserHelpClick
import com.galrotro.java.tracker.TsmUserSettingsItemClick
import com.galrotro.java.tracker.TsmUserSettingsShow
import com.galrotro.networking.di.environment.getOauth2RedirectToFeatureUrl
import com.galrotro.paymentmethodsui.PaymentMethodsListFragment
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider

/**
 * Each branch casts p1 to the one type it expects, so a caller must pass a matching argument or a
 * ClassCastException is thrown. Branch 4 returns the new view, and every other branch returns
 * Unit.
 */
class SettingsActivityLambda4(val activity: SettingsActivity, val classId: Byte) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return when (classId.toInt()) {
            0 -> { // from Function1
                // Card objects are compared with ==, but OnConnectedAccounts is matched with `is`
                // because it carries a domain. A callback that matches no branch reaches the else
                // branch, which throws NoWhenBranchMatchedException.
                val p1Cast = p1 as SettingCardsClickCallbacks
                // The redirector is read once here and is used by the connected accounts,
                // notification preferences and delete account branches.
                val authenticatedRedirector = activity.authenticatedRedirector
                when {
                    p1Cast == SettingCardsClickCallbacks.OnPromoCodes -> {
                        activity.navigator.navigate(PromoCodeNavDestination.newInstance())
                    }
                    p1Cast is SettingCardsClickCallbacks.OnConnectedAccounts -> {
                        val domain = p1Cast.domain

                        // With a domain, the native account manager fragment opens. Without one,
                        // the web page at account/connected-accounts is loaded through the
                        // authenticated redirector with a single-use token.
                        if (domain != null) {
                            val fragment = AccountManagerLoadingFragment().apply {
                                arguments = Bundle().apply {
                                    putParcelable("ARG_DOMAIN", domain)
                                }
                            }

                            // setCustomAnimations takes enter, exit, popEnter and popExit in that
                            // order. The new fragment rises from the bottom over the unchanged
                            // settings content, and on pop it slides back down. add() keeps the
                            // settings content underneath, and addToBackStack(null) lets back
                            // press or popBackStack remove the fragment again.
                            activity.supportFragmentManager.beginTransaction()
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
                            // The base URL plus the path segments account and connected-accounts
                            // is wrapped by getOauth2RedirectToFeatureUrl with a null second
                            // argument. The result is then turned into a string and parsed into an
                            // android Uri.
                            authenticatedRedirector.loadAuthenticatedUri(
                                "connected_accounts",
                                Uri.parse(
                                    activity.apiEnvironment.getOauth2RedirectToFeatureUrl(
                                        activity.apiEnvironment.galroTroBaseUrl.newBuilder()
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
                    p1Cast == SettingCardsClickCallbacks.OnLocation -> {
                        activity.startActivity(Intent(activity, LocationPickerActivity::class.java))
                    }
                    p1Cast == SettingCardsClickCallbacks.Payments.OnCreditCards -> {
                        // The payment methods screen opens in MANAGEMENT selection mode, and both
                        // the payment info and payment edit tracking origins are set to
                        // "settings".
                        val intent = Intent(activity, PaymentMethodsActivity::class.java)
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
                        activity.startActivity(intent)
                    }
                    p1Cast == SettingCardsClickCallbacks.Payments.OnPayoutMethods -> {
                        // The payout screen gets empty lists, a null status and no selected method
                        // id instead of preloaded data, along with the SETTINGS analytics context
                        // and CLOSE_ON_NAVIGATE_UP set to true.
                        val fragment = PayoutMethodFragment().apply {
                            arguments = Bundle().apply {
                                // putParcelableArrayList needs an ArrayList, so each empty list is
                                // wrapped in one.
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

                        // This uses the same bottom-sheet-style transaction as the connected
                        // accounts fragment, but with the tag FRAGMENT_TAG_PAYOUT_METHODS.
                        activity.supportFragmentManager.beginTransaction()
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
                    p1Cast == SettingCardsClickCallbacks.Payments.OnShippingAddresses -> {
                        val intent = Intent(activity, ShippingAddressManagementActivity::class.java)
                        intent.putExtra(
                            "com.galrotro.android.extraKeys.TSM_USER_SHIPPING_UI_ORIGIN",
                            "settings",
                        )
                        activity.startActivity(intent)
                    }
                    p1Cast == SettingCardsClickCallbacks.OnNotificationPreferences -> {
                        // Only a logged-in user gets the web page. Anyone else is sent to the auth
                        // destination with the Settings origin.
                        if (activity.authController.isLoggedIn) {
                            // For example, when one channel is off, the URL becomes
                            // base/account/notification-preferences?origin=android&webview_embed=true&system_push_enabled=false
                            // before it is wrapped in the OAuth2 redirect.
                            val redirectUri = activity.apiEnvironment.getOauth2RedirectToFeatureUrl(
                                activity.apiEnvironment.galroTroBaseUrl
                                    .newBuilder()
                                    .addPathSegment("account")
                                    .addPathSegment("notification-preferences")
                                    .addQueryParameter("origin", "android")
                                    .addQueryParameter("webview_embed", "true")
                                    .addQueryParameter("system_push_enabled", if (activity.areAllNotificationChannelsEnabled()) "true" else "false")
                                    .build(),
                                null,
                            )

                            authenticatedRedirector.loadAuthenticatedUri(
                                "notification_preferences",
                                Uri.parse(redirectUri.toString()),
                                "single_use_token",
                            )
                        } else {
                            activity.navigator.navigate(AuthNavDestination.newInstance(AuthNavDestination.Origin.Settings))
                        }
                    }
                    p1Cast == SettingCardsClickCallbacks.OnNotificationChannels -> {
                        val packageName = activity.packageName
                        // This opens the system notification settings screen for this app, with
                        // the package name passed in EXTRA_APP_PACKAGE.
                        activity.startActivity(
                            Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS).also {
                                it.putExtra(Settings.EXTRA_APP_PACKAGE, packageName)
                            },
                        )
                    }
                    p1Cast == SettingCardsClickCallbacks.Account.OnDeleteAccount -> {
                        // Unlike notification preferences, this branch does not check login first.
                        // It builds base/account/delete?origin=android through the top-level
                        // getOauth2RedirectToFeatureUrl, which takes the environment as its first
                        // argument.
                        authenticatedRedirector.loadAuthenticatedUri(
                            "delete_account",
                            Uri.parse(
                                getOauth2RedirectToFeatureUrl(
                                    activity.apiEnvironment,
                                    activity.apiEnvironment.galroTroBaseUrl.newBuilder()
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
                    p1Cast == SettingCardsClickCallbacks.GalroTro.OnGetHelp -> {
                        // The SUPPORT item click is tracked before a destination is chosen, so it
                        // is recorded in both outcomes.
                        activity.analytics.track(TsmUserSettingsItemClick(TsmEnumUserSettingsItemDisplayValue.SUPPORT))

                        val origin = SupportOrigin.SETTINGS
                        val helpUiOrigin = origin.toHelpUiOrigin()

                        // The NativeHelpChatbot experiment assignment chooses the destination:
                        // true gives the native chat and false gives the contact support sheet.
                        val nativeHelpDestination: HelpDestination =
                            if (activity.getExperimentAssignment(Experiment.NativeHelpChatbot)) {
                                HelpDestination.NATIVE_CHAT
                            } else {
                                HelpDestination.CONTACT_SUPPORT
                            }

                        activity.analytics.track(
                            TsmUserHelpClick(
                                helpUiOrigin,
                            ).apply {
                                // This when has no else, so it must cover every HelpDestination
                                // value. Contact support is reported as ZENDESK and native chat as
                                // NATIVE.
                                help_type = when (nativeHelpDestination) {
                                    HelpDestination.CONTACT_SUPPORT -> TsmEnumUserHelpHelpType.ZENDESK
                                    HelpDestination.NATIVE_CHAT -> TsmEnumUserHelpHelpType.NATIVE
                                }
                            },
                        )

                        if (nativeHelpDestination == HelpDestination.NATIVE_CHAT) {
                            activity.navigator.navigate(HelpChatNavDestination.newInstance())
                        } else {
                            // The email body comes from transformBody(null), which is built from
                            // the application context and the latest advertising info provider.
                            // The subject is a fixed string resource.
                            val feedbackEmailTransformer = AppSupportEmailTransformer(
                                context = activity.applicationContext,
                                latestAdvertisingInfoProvider = activity.latestAdvertisingInfoProvider,
                            )

                            val subject = activity.applicationContext.getString(R.string.sg_feedback_subject)
                            val emailBody = feedbackEmailTransformer.transformBody(null)

                            // The sheet shows one "contact" category that holds a single email
                            // method, addressed to the default support email from resources.
                            val table = listOf(
                                SupportCategory.SupportContactMethods(
                                    name = activity.getString(R.string.contact),
                                    methods = listOf(
                                        ContactMethod.EmailContactMethod(
                                            activity.getString(R.string.feedback_email),
                                            EmailAddress(activity.getString(R.string.support_info_default_email_action_email)),
                                            subject,
                                            emailBody,
                                        ),
                                    ),
                                ),
                            )

                            // Only the support origin, a title and the category table configure
                            // the fragment.
                            ContactSupportFragment.newInstance(
                                configuration = Configuration.OnlyOrigin(
                                    origin = origin,
                                    title = activity.getString(R.string.support_info_default_title),
                                    categories = table,
                                ),
                            ).apply {
                                // The dismiss listener pops the activity's back stack when the
                                // sheet reports a dismissal.
                                listener = SettingsActivityDismissListener(activity)
                            }.show(activity.supportFragmentManager, "ContactSupportFragment")
                        }
                    }
                    p1Cast == SettingCardsClickCallbacks.GalroTro.OnRate -> {
                        // Rating only logs the Feedback/rate-it event. No screen is opened here.
                        activity.analytics.logEvent("Feedback", "rate-it")
                    }
                    p1Cast == SettingCardsClickCallbacks.OnLogout -> {
                        activity.authLogoutController.logOut(true)
                    }
                    else -> throw NoWhenBranchMatchedException()
                }

                Unit
            }
            1 -> { // from Function1
                // The second element of the pair is ignored. A None location becomes null in the
                // new props, and cardsClickCallback is copied from the current props so that only
                // the location changes.
                val (location, _) = p1 as Pair<Option<CityLocation>, Any?>
                activity.props = SettingsExternalProps(location.orNull(), activity.props.cardsClickCallback)
                Unit
            }
            2 -> { // from Function1
                val error = p1 as Throwable
                activity.crashReporter.crash(error)
                Unit
            }
            3 -> { // from Function1
                // An empty Option becomes null. Every step below then treats that as "no user",
                // with a null id.
                val user = (p1 as Option<AuthUser>).orNull()
                if (user != null) {
                    // The settings show event is tracked only when a user is present, and its flag
                    // is whether user.open is non-null.
                    activity.analytics.track(TsmUserSettingsShow(user.open != null))
                }

                // This is false on the first emission because nothing was received yet. After that
                // it is true whenever the id differs. For example, user A first gives false, then
                // user B gives true, and then None gives true because null differs from B.
                val changedUser = activity.hasReceivedAuthUser && (user?.id != activity.receivedAuthUserId)

                // These fields must be updated after changedUser is computed, or the comparison
                // would always see the current id.
                activity.hasReceivedAuthUser = true
                activity.receivedAuthUserId = user?.id

                if (changedUser) {
                    activity.resetHeaderScroll()
                }

                // Each time this branch runs it subscribes to authUser() again. Work runs on the
                // io scheduler and results arrive on main, where they configure the developer
                // menu. Errors go to the crash reporter, and AutoDispose ends the subscription
                // with the activity's lifecycle.
                activity.authController.authUser()
                    .subscribeOn(activity.rxScheduler.io())
                    .observeOn(activity.rxScheduler.main())
                    .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(activity)))
                    .subscribe(
                        { authUser -> activity.configureDeveloperMenu(authUser) },
                        { throwable -> activity.crashReporter.crash(throwable) },
                    )
                Unit
            }
            4 -> { // from Function1
                // Each call builds a new card view on the given context, with the activity as its
                // callback and the activity's connected services group as its data. The view is
                // returned rather than Unit.
                val settingsConnectCardView = SettingsConnectCardView(p1 as Context).apply {
                    setCallback(activity)
                }
                settingsConnectCardView.setData(activity.connectedServicesGroup)
                settingsConnectCardView
            }
            5 -> { // from Function1
                val source = p1 as PerformerIngestionSource
                // The connect or disconnect for this source is tracked first, and then the
                // composable view is refreshed so the cards reflect the new state.
                trackConnectDisconnectUpdate(
                    activity.analytics,
                    source,
                    activity.performerIngestionManager,
                )
                activity.updateComposableView()
                Unit
            }
            6 -> { // from Function1
                val error = p1 as Throwable
                activity.crashReporter.crash(error)
                Unit
            }
            else -> { // from Function1
                // Ids with no branch of their own report through failsafe() instead of crash().
                activity.crashReporter.failsafe(p1 as Throwable)
                Unit
            }
        }
    }
}
