/*
 * AppNavigator turns each NavDestination into one concrete navigation action: a move in the
 * navigation graph through the injected controller with a Bundle of arguments, an activity launch
 * from an Intent, a back press, a custom tab, or a deep-link resolution. navigate first splits
 * destinations into AppDestination and SharedDestination and then picks the action by subtype.
 * Intent-based actions use the activity exposed by activityStarter at the moment of the call. Deep
 * links instead use the deeplinkNavigator's activity and logger, and custom tabs reach into the
 * CustomTabsImpl's bound activity and controller. Graph arguments are written through putNavArg,
 * which stores each value as Parcelable or Serializable based on its declared class, under keys
 * the receiving screens must read back unchanged.
 */
package com.galrotro.android.navigation

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import androidx.core.net.toUri
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.navOptions
import com.galrotro.android.IntentFactory
import com.galrotro.android.R
import com.galrotro.android.app.ReviewPromptTriggerInitializer
import com.galrotro.android.ui.activities.CheckoutConfirmationActivity
import com.galrotro.android.ui.activities.ConnectedServicesActivity
import com.galrotro.android.ui.activities.SeatingChartActivity
import com.galrotro.api.model.sales.PayoutMethod
import com.galrotro.contract.navigation.CustomTabs
import com.galrotro.contract.navigation.NavControllerAbstraction
import com.galrotro.contract.navigation.Navigator
import com.galrotro.contract.navigation.destination.AboutNavDestination
import com.galrotro.contract.navigation.destination.AccountCreditsNavDestination
import com.galrotro.contract.navigation.destination.AppDestination
import com.galrotro.contract.navigation.destination.AuthNavDestination
import com.galrotro.contract.navigation.destination.ChangeEmailNavDestination
import com.galrotro.contract.navigation.destination.ChangeNameAndProfileImageNavDestination
import com.galrotro.contract.navigation.destination.ChangePasswordDestination
import com.galrotro.contract.navigation.destination.ChangePhoneNavDestination
import com.galrotro.contract.navigation.destination.CheckoutConfirmationNavDestination
import com.galrotro.contract.navigation.destination.ConnectedServicesNavDestination
import com.galrotro.contract.navigation.destination.CustomTabNavDestination
import com.galrotro.contract.navigation.destination.DeepLinkNavDestination
import com.galrotro.contract.navigation.destination.DiscoveryNavDestination
import com.galrotro.contract.navigation.destination.EventInfoWindowNavDestination
import com.galrotro.contract.navigation.destination.EventScreenNavDestination
import com.galrotro.contract.navigation.destination.EventTicketsNavDestination
import com.galrotro.contract.navigation.destination.ExternalUriNavDestination
import com.galrotro.contract.navigation.destination.GoBackNavDestination
import com.galrotro.contract.navigation.destination.GoBackOrSettingsNavDestination
import com.galrotro.contract.navigation.destination.GoBackUnlessRootNavDestination
import com.galrotro.contract.navigation.destination.HelpChatNavDestination
import com.galrotro.contract.navigation.destination.IncentiveProgramDetailsNavDestination
import com.galrotro.contract.navigation.destination.CheckoutNavDestination
import com.galrotro.contract.navigation.destination.ListingDetailNavDestination
import com.galrotro.contract.navigation.destination.MlbTicketsCarouselNavDestination
import com.galrotro.contract.navigation.destination.MlbTicketsCarouselNavDestinationArgs
import com.galrotro.contract.navigation.destination.MyTicketsNavDestination
import com.galrotro.contract.navigation.destination.NavDestination
import com.galrotro.contract.navigation.destination.NotificationHubNavDestination
import com.galrotro.contract.navigation.destination.OnboardingNavDestination
import com.galrotro.contract.navigation.destination.PartiesCreationNavDestination
import com.galrotro.contract.navigation.destination.PartiesOverviewNavDestination
import com.galrotro.contract.navigation.destination.PartiesRemoveGuestsNavDestination
import com.galrotro.contract.navigation.destination.PartiesShareLinkNavDestination
import com.galrotro.contract.navigation.destination.PartiesShareNavDestination
import com.galrotro.contract.navigation.destination.PayoutNavDestination
import com.galrotro.contract.navigation.destination.PayoutVerifyNavDestination
import com.galrotro.contract.navigation.destination.TicketSaleNavDestination
import com.galrotro.contract.navigation.destination.PerformerNavDestination
import com.galrotro.contract.navigation.destination.PhoneVerificationNavDestination
import com.galrotro.contract.navigation.destination.PromoCodeNavDestination
import com.galrotro.contract.navigation.destination.SeatingChartNavDestination
import com.galrotro.contract.navigation.destination.SettingsNavDestination
import com.galrotro.contract.navigation.destination.SharedDestination
import com.galrotro.contract.navigation.destination.TabbedNavDestination
import com.galrotro.contract.navigation.destination.TwoFactorVerificationNavDestination
import com.galrotro.contract.navigation.destination.VenueNavDestination
import com.galrotro.contract.navigation.destination.WalletManagerNavDestination
import com.galrotro.domain.common.model.Image
import com.galrotro.domain.common.model.pass.Pass
import com.galrotro.domain.common.model.performer.ChangingImageSize
import com.galrotro.domain.common.model.performer.Performer
import com.galrotro.navigation.utils.CommonActivityStarter
import com.galrotro.navigation.utils.GalroTroNavController
import com.galrotro.navigation.utils.popBackStackOrFinishActivity
import com.galrotro.parties.view.PartiesRemoveGuestsFragmentArgs
import com.galrotro.parties.view.SharePartyActivityResultContract
import com.galrotro.domain.common.identifier.EventId
import java.io.Serializable

/**
 * Keeps no state besides its five collaborators, so every call acts on whatever activity and
 * controllers they hold at that moment. customTabs must be a CustomTabsImpl at runtime, because
 * the CustomTabNavDestination branch casts it and would throw ClassCastException otherwise.
 */
class AppNavigator(
    private val customTabs: CustomTabs,
    private val navController: GalroTroNavController,
    private val activityStarter: CommonActivityStarter,
    private val deeplinkNavigator: AppDeeplinkNavigator,
    private val reviewPromptRequester: ReviewPromptTriggerInitializer,
) : Navigator {
    /**
     * Each branch performs its action immediately and returns nothing, so callers get no signal of
     * success. Failures are handled per branch: some are caught and logged, some reported, and
     * others propagate to the caller.
     */
    override fun navigate(destination: NavDestination) {
        // Read once per call and shared by every branch that starts activities. Branches that go
        // through navController do not use it, apart from tab switching.
        val activity = activityStarter.activity

        when (destination) {
            is AppDestination -> when (destination) {
                is AboutNavDestination -> navController.navigate(R.id.navigation_about)
                is AccountCreditsNavDestination -> navController.navigate(R.id.navigation_account_credits, bundleOf("args" to destination.args))
                is ChangeEmailNavDestination -> navController.navigate(R.id.navigation_change_email, Bundle().apply {
                    // Only the deeplink field of the args object is passed, stored as a Parcelable
                    // under "deeplink", not the whole args object.
                    putParcelable("deeplink", destination.args.deeplink)
                })
                is ChangeNameAndProfileImageNavDestination -> navController.navigate(R.id.navigation_user_edit)
                is HelpChatNavDestination -> navController.navigate(R.id.navigation_help_chat, bundleOf("args" to destination.args))
                is IncentiveProgramDetailsNavDestination -> navController.navigate(
                    resId = R.id.navigation_incentive_program_details,
                    args = bundleOf("args" to destination.args),
                    // The host never shows its start destination: it finishes when the graph returns there.
                    navOptions = NavControllerAbstraction.Options(),
                )
                is NotificationHubNavDestination -> navController.navigate(R.id.navigation_notification_hub)
                is TabbedNavDestination -> switchBottomNavigationTab(activity, destination.toTab)
                is SettingsNavDestination -> {
                    // The intent is built before the subtype check so that the email snackbar case
                    // can add its extra to the same intent.
                    val intent = IntentFactory.getSettingsIntent(activity)

                    // Only the ShowEmailChangedSnackbar subtype carries an email. Every other
                    // SettingsNavDestination opens settings with no extra.
                    if (destination is SettingsNavDestination.ShowEmailChangedSnackbar) {
                        intent.putExtra("extra_show_email_changed_snackbar_email", destination.email)
                    }

                    // The current activity stays alive under settings, unlike the
                    // GoBackOrSettingsNavDestination branch, which finishes it.
                    activity.startActivity(intent)
                }
                is DeepLinkNavDestination -> {
                    val uri = destination.uri
                    // A null pop target becomes the sentinel -1, which later means pop nothing.
                    // For example, null gives -1, so no popUpTo is set and popBackStack is never
                    // called.
                    val removeFragmentFromNavController = destination.removeFragmentFromNavController ?: -1
                    // Lookup and launches use the deeplink navigator's own activity rather than
                    // activityStarter's, so the nav host must live in that activity.
                    val deeplinkActivity = deeplinkNavigator.activity
                    val logger = deeplinkNavigator.logger

                    // If parsing throws, the failure is logged with the raw string, parsedUri
                    // becomes null, and the whole deep link is dropped without any navigation.
                    val parsedUri = runCatching { Uri.parse(uri) }
                        .onFailure { logger.e(AppDeeplinkNavigator.TAG, "Failed to parse inbound uri (`$uri`) as a URI", it) }
                        .getOrNull()

                    if (parsedUri != null) {
                        // findNavController throws when the activity has no navigation host under
                        // nav_host_fragment. runCatching turns that into null, which skips
                        // straight to the external intent.
                        val controller = runCatching { deeplinkActivity.findNavController(R.id.nav_host_fragment) }.getOrNull()

                        // Try the in-app navigation graph first, then fall back to an external intent
                        val navigated = if (controller != null) {
                            // navigate(Uri) throws when no destination in the graph matches the
                            // link. Any such exception is swallowed here and counted as not
                            // navigated, which triggers the fallback below.
                            runCatching {
                                controller.navigate(
                                    parsedUri,
                                    navOptions {
                                        // popUpTo with inclusive removes the given destination and
                                        // everything above it before the link target is pushed.
                                        // For example, a stack of A, B, C with target B becomes A
                                        // followed by the linked screen.
                                        if (removeFragmentFromNavController != -1) {
                                            popUpTo(removeFragmentFromNavController) { inclusive = true }
                                        }
                                    },
                                )
                                // Reached only when navigate returned without throwing.
                                true
                            }.getOrDefault(false)
                        } else {
                            false
                        }

                        if (!navigated) {
                            // When the graph could not handle the link, the requested destination
                            // is still popped inclusively, so the screen the caller wanted removed
                            // goes away even though the link opens elsewhere.
                            if (removeFragmentFromNavController != -1 && controller != null) {
                                controller.popBackStack(removeFragmentFromNavController, true)
                            }
                            try {
                                val packageName = deeplinkActivity.packageName
                                val intent = Intent()
                                intent.action = Intent.ACTION_VIEW
                                intent.data = parsedUri
                                // Links with the app's own scheme are pinned to this package, so
                                // they resolve only to this app's activities. Other schemes, such
                                // as https, can resolve to any handler on the device.
                                if (parsedUri.scheme == "galrotro") {
                                    intent.setPackage(packageName)
                                }
                                // startActivity throws ActivityNotFoundException when no activity
                                // resolves the ACTION_VIEW intent. Any other exception is not
                                // caught here and reaches the caller.
                                deeplinkActivity.startActivity(intent)
                            } catch (e: ActivityNotFoundException) {
                                // After logging, the root discovery screen opens instead, so the
                                // user always lands somewhere.
                                logger.e(AppDeeplinkNavigator.TAG, "Nothing can handle the deep link (`$parsedUri`); falling back to browse", e)
                                deeplinkActivity.startActivity(IntentFactory.getRootDiscoveryActivityIntent(deeplinkActivity))
                            }
                        }
                    }
                }
                is ListingDetailNavDestination -> navController.navigate(
                    resId = R.id.navigation_checkout,
                    args = Bundle().apply {
                        // This opens the navigation_checkout destination, while
                        // CheckoutNavDestination opens navigation_arch2_checkout. Strict mode
                        // applies, so the call throws if Args is neither Parcelable nor
                        // Serializable.
                        putNavArg("args", destination.args, ListingDetailNavDestination.Args::class.java)
                    },
                )
                is CheckoutNavDestination -> navController.navigate(
                    resId = R.id.navigation_arch2_checkout,
                    args = Bundle().apply {
                        // Read back by CheckoutFragmentArgs.fromBundle under the same key.
                        putNavArg("args", destination.args, CheckoutNavDestination.Args::class.java)
                    },
                )
                is CheckoutConfirmationNavDestination -> activity.startActivity(
                    Intent(activity, CheckoutConfirmationActivity::class.java).apply {
                        // Read back by CheckoutConfirmationActivity.onCreate under the same key.
                        putExtra("args", destination.args)
                    },
                )
                is PerformerNavDestination -> navController.navigate(
                    resId = R.id.performer_detail_nav_graph,
                    args = Bundle().apply {
                        // Every argument the performer graph declares gets a value: placeholders
                        // of -1 and null for id, slug and the preloaded objects, with real data
                        // only in destination_args. In non-strict mode, a type that is neither
                        // Parcelable nor Serializable leaves its key absent instead of throwing.
                        putLong("id", -1L)
                        putString("slug", null)
                        putNavArg("imageOverride", null, Image::class.java, strict = false)
                        putNavArg("changingImageSize", null, ChangingImageSize::class.java, strict = false)
                        putNavArg("withPerformer", null, Performer::class.java, strict = false)
                        putNavArg("withPass", null, Pass::class.java, strict = false)
                        putString("pass_type", null)
                        putNavArg("destination_args", destination.args, PerformerNavDestination.PerformerArgs::class.java, strict = false)
                    },
                )
                is VenueNavDestination -> navController.navigate(
                    resId = R.id.venue_nav_graph,
                    args = Bundle().apply {
                        // Uses the same placeholder pattern as the performer graph: id -1 and a
                        // null slug, with the real input in destination_args.
                        putLong("id", -1L)
                        putString("slug", null)
                        putNavArg("destination_args", destination.args, VenueNavDestination.VenueArgs::class.java, strict = false)
                    },
                )
                is PromoCodeNavDestination -> navController.navigate(
                    resId = R.id.navigation_promo_code,
                    args = bundleOf("args" to destination.args),
                )
                is AuthNavDestination -> navController.navigate(
                    resId = R.id.navigation_auth,
                    args = Bundle().apply {
                        // Non-strict, so an Args type that was neither Parcelable nor Serializable
                        // would leave the args key absent while navigation still proceeds.
                        putNavArg("args", destination.args, AuthNavDestination.Args::class.java, strict = false)
                    },
                    navOptions = NavControllerAbstraction.Options(),
                )
                is MlbTicketsCarouselNavDestination -> navController.navigate(
                    resId = R.id.navigation_mlb_tickets_carousel,
                    args = Bundle().apply {
                        // Strict, so this throws before navigating if the carousel args type
                        // cannot go into a Bundle.
                        putNavArg("args", destination.args, MlbTicketsCarouselNavDestinationArgs::class.java)
                    },
                )
                is ChangePasswordDestination -> navController.navigate(R.id.navigation_change_password)
                is DiscoveryNavDestination -> activity.startActivity(
                    IntentFactory.getRootDiscoveryActivityIntent(
                        context = activity,
                    ),
                )
                is ChangePhoneNavDestination -> navController.navigate(R.id.navigation_change_phone)
                is EventInfoWindowNavDestination -> navController.navigate(R.id.navigation_event_info_window, bundleOf().apply {
                    // The three keys use the arg_ prefix. Event and promotions are stored as
                    // Parcelables and may be null only if their declared types allow it.
                    putParcelable("arg_event", destination.event)
                    putBoolean("arg_is_hidden_event", destination.isHiddenEvent)
                    putParcelable("arg_promotions", destination.promotions)
                })
                is PhoneVerificationNavDestination -> navController.navigate(
                    resId = R.id.navigation_phone_verification,
                    args = Bundle().apply {
                        // The number is passed as a plain string. A null value stores an explicit
                        // null under the key.
                        putString("phoneNumber", destination.phoneNumber)
                    },
                )
                // An object destination, matched by equality rather than a type check. It carries
                // no arguments.
                OnboardingNavDestination -> navController.navigate(
                    resId = R.id.navigation_onboarding,
                )
                // Also an object destination. It starts a separate activity rather than a graph
                // destination.
                ConnectedServicesNavDestination -> activity.startActivity(
                    Intent(
                        activity,
                        ConnectedServicesActivity::class.java
                    ).apply {
                        // Suppresses the window transition, so the new activity appears without
                        // the usual animation.
                        addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
                    }
                )
                GoBackOrSettingsNavDestination -> {
                    // The cast throws if the current activity is not a FragmentActivity. A missing
                    // or non-NavHostFragment host yields null, and then the settings fallback
                    // runs.
                    val fragment = (activity as FragmentActivity)
                        .supportFragmentManager
                        .findFragmentById(R.id.nav_host_fragment) as? NavHostFragment
                    val navHostController = fragment?.navController

                    // True whenever the host's controller has any earlier back stack entry,
                    // whatever screen that entry is.
                    val isSettingsExist = navHostController?.previousBackStackEntry != null

                    if (isSettingsExist) {
                        // The non-null assertion holds because isSettingsExist can only be true
                        // when navHostController is non-null.
                        navHostController!!.popBackStackOrFinishActivity(activity)
                    } else {
                        /** Нет предыдущего бэк стэка - переходим с текущего Activity на Settings */
                        activity.startActivity(IntentFactory.getSettingsIntent(activity))
                        // Finishing after the launch replaces the current activity with settings
                        // instead of stacking settings over it.
                        activity.finish()
                    }
                }
            }
            is SharedDestination -> when (destination) {
                is EventTicketsNavDestination -> {
                    // The intent is built from the seed alone, without the activity as context,
                    // and clearTop is forwarded to the factory.
                    activity.startActivity(IntentFactory.getEventTicketsIntent(destination.seed, destination.clearTop))
                }
                is EventScreenNavDestination -> {
                    // The event id, seller mode, listing id and the flag for jumping to listing
                    // detail are passed in order to the factory.
                    activity.startActivity(
                        IntentFactory.getEventActivityIntent(
                            activity,
                            destination.eventId,
                            destination.isSellerMode,
                            destination.listingId,
                            destination.navigateToListingDetail,
                        ),
                    )
                }
                is SeatingChartNavDestination -> {
                    activity.startActivity(
                        Intent(activity, SeatingChartActivity::class.java).apply {
                            // Venue config and venue id travel as extras under these literal keys,
                            // so the receiving activity must read the same strings.
                            putExtra("com.galrotro.android.extraKeys.VENUE_CONFIG", destination.venueConfig)
                            putExtra("com.galrotro.android.extraKeys.VENUE_ID", destination.venueId)
                        },
                    )
                }
                is ExternalUriNavDestination -> activity.startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        destination.uri.toUri(),
                    ),
                )
                is GoBackNavDestination -> (activity as FragmentActivity).onBackPressedDispatcher.onBackPressed()
                is MyTicketsNavDestination -> {
                    // Always passes true to the factory, whatever the destination holds.
                    activity.startActivity(IntentFactory.getMyTicketsIntent(true))
                }
                is PartiesCreationNavDestination -> navController.navigate(
                    resId = R.id.navigation_parties_creation,
                    args = Bundle().apply {
                        // Strict, so a non-Parcelable, non-Serializable Args type throws here
                        // instead of navigating.
                        putNavArg("args", destination.args, PartiesCreationNavDestination.Args::class.java)
                    },
                )
                is PartiesOverviewNavDestination -> navController.navigate(
                    resId = R.id.navigation_parties_overview,
                    args = Bundle().apply {
                        // Strict in the same way as party creation, under the same "args" key.
                        putNavArg("args", destination.args, PartiesOverviewNavDestination.Args::class.java)
                    },
                )
                is PartiesRemoveGuestsNavDestination -> navController.navigate(
                    resId = R.id.navigation_parties_remove_guests,
                    args = PartiesRemoveGuestsFragmentArgs(destination.args).toBundle(),
                )
                is PartiesShareNavDestination -> navController.navigate(
                    resId = R.id.navigation_parties_share,
                    args = Bundle().apply {
                        // Strict, with the same "args" key as the other party screens.
                        putNavArg("args", destination.args, PartiesShareNavDestination.Args::class.java)
                    },
                )
                is PartiesShareLinkNavDestination -> {
                    // Starts the share flow as a plain activity launch, so no result from the
                    // share screen comes back through this call.
                    activity.startActivity(
                        SharePartyActivityResultContract.getIntent(
                            context = activity,
                            params = destination.params,
                        ),
                    )

                    // The review prompt is requested right after the launch. It does not wait for
                    // the share to finish.
                    reviewPromptRequester.requestReviewPrompt()
                }
                is PayoutNavDestination -> navController.navigate(
                    resId = R.id.navigation_payout,
                    args = Bundle().apply {
                        // Strict, so an unsupported Args type throws before navigation.
                        putNavArg("args", destination.args, PayoutNavDestination.Args::class.java)
                    },
                )
                is PayoutVerifyNavDestination -> navController.navigate(
                    resId = R.id.navigation_payout_verify,
                    args = Bundle().apply {
                        // Read back by PayoutVerifyFragmentArgs.fromBundle under the same key.
                        putNavArg("payoutDetails", destination.payoutMethod, PayoutMethod::class.java)
                    },
                )
                is TicketSaleNavDestination -> navController.navigate(
                    resId = R.id.navigation_ticket_sale,
                    args = Bundle().apply {
                        // Read back by TicketSaleFragment under the same key.
                        putNavArg("args", destination.args, TicketSaleNavDestination.Args::class.java)
                    },
                )
                is CustomTabNavDestination -> {
                    // Reaches past the CustomTabs interface to the implementation's bound activity
                    // and controller. The cast throws if a different implementation was injected.
                    val customTabsImpl = customTabs as CustomTabsImpl
                    val customTabsActivity = customTabsImpl.activity
                    val customTabsController = customTabsImpl.customTabsController
                    // Both must be bound. Otherwise no tab opens and the problem goes to the crash
                    // reporter as an IllegalStateException instead of being thrown.
                    if (customTabsActivity != null && customTabsController != null) {
                        // The destination string is parsed with Uri.parse and handed to safeOpen
                        // with an empty callback, so nothing runs after the tab opens.
                        customTabsController.safeOpen(customTabsActivity, Uri.parse(destination.uri)) { }
                    } else {
                        customTabsImpl.crashReporter.failsafe(IllegalStateException("Attempted to launch custom tabs url when no activity was bound"))
                    }
                }
                is TwoFactorVerificationNavDestination -> navController.navigate(
                    resId = R.id.navigation_sg_two_factor_verification,
                    args = Bundle().apply {
                        // Strict, so an Args type that cannot go into a Bundle throws before the
                        // verification screen opens.
                        putNavArg("args", destination.args, TwoFactorVerificationNavDestination.Args::class.java)
                    },
                    // The host never shows its start destination: it finishes when the graph returns there.
                    navOptions = NavControllerAbstraction.Options(),
                )
                is GoBackUnlessRootNavDestination -> if (!activity.isTaskRoot) {
                    (activity as FragmentActivity).onBackPressedDispatcher.onBackPressed()
                }
                is WalletManagerNavDestination -> navController.navigate(
                    resId = R.id.navigation_wallet_manager_bottom_sheet,
                    args = Bundle().apply {
                        // Read back by WalletManagerBottomSheetFragmentArgs.fromBundle under the same key.
                        putNavArg("eventId", destination.args.eventId, EventId::class.java)
                    },
                    // The host never shows its start destination: it finishes when the graph returns there.
                    navOptions = NavControllerAbstraction.Options(),
                )
            }
        }
    }

    /**
     * Maps the requested tab to its bottom navigation screen and passes the discovery tab's screen
     * as the fallback target.
     */
    private fun switchBottomNavigationTab(activity: Activity, tab: TabbedNavDestination.Tab) {
        BottomNavigationScreen.switchTab(
            activity = activity,
            screen = BottomNavigationScreen.fromTab(tab),
            fallbackScreen = BottomNavigationScreen.fromTab(TabbedNavDestination.Tab.DISCOVERY),
        )
    }

    /**
     * Puts a navigation argument as Parcelable or Serializable depending on its declared type.
     * When [strict] is set, a type that is neither is rejected.
     */
    private fun <T : Any> Bundle.putNavArg(key: String, value: T?, type: Class<T>, strict: Boolean = true) {
        // The choice rests on the declared type, not the runtime value, so a null value of a
        // Parcelable type is stored as an explicit null entry. Parcelable is checked first, so a
        // type that is both is stored as Parcelable. Enums implement Serializable and take the
        // second path.
        if (Parcelable::class.java.isAssignableFrom(type)) {
            putParcelable(key, value as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(type)) {
            putSerializable(key, value as Serializable?)
        } else if (strict) {
            // Reached only in strict mode for a type that is neither Parcelable nor Serializable.
            // In non-strict mode the key is silently left out.
            throw UnsupportedOperationException(type.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
    }
}
