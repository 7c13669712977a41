/*
 * Routes one two-argument function to seven behaviours chosen by classId: three composable bodies
 * for the discovery screen (the list content, the notification permission modal and the location
 * permission modal), a visible-range callback that sends show events, handlers for API errors and
 * for exceptions, and an error handler for a shipping address detail fragment. Every branch casts
 * the held fragment to the type it needs, so a classId must be paired with a matching fragment.
 * The composable branches share one pattern: they run or skip the group through shouldExecute,
 * wrap the work in trace events when tracing is on, and cache callbacks in positional composer
 * slots that are rebuilt when the fragment instance changes. Branch 0 creates an instance with
 * classId 2 as its visible-items callback, which links list scrolling to event reporting.
 */
package com.galrotro.android.ui.fragments

import android.Manifest
import android.app.Activity
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.createCompositionCoroutineScope
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import com.google.android.material.snackbar.Snackbar
import com.galrotro.android.ui.activities.getSnackBarViewParent
import com.galrotro.android.ui.util.DiscoveryPermissionHelper
import com.galrotro.android.ui.utilities.ViewUtils
import com.galrotro.android.ui.views.discovery.content.compose.DiscoveryContent
import com.galrotro.android.ui.views.discovery.content.compose.DiscoveryItemSpec
import com.galrotro.android.ui.views.discovery.content.compose.createPromptInteractionListener
import com.galrotro.android.ui.views.discovery.content.compose.createTrendingItemListener
import com.galrotro.permissions.presentation.PermissionType
import com.galrotro.permissions.view.PermissionModalComposables
import java.time.Instant
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZoneOffset
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope

/**
 * Arguments are untyped. The composable branches expect a Composer and an Int change mask, and the
 * other branches expect the values cast at their start. A value of the wrong type throws
 * ClassCastException at that cast.
 */
class DiscoveryFragmentLambda0(
    val fragment: TopFragment,
    val classId: Int,
) : Function2<Any?, Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // This is the sentinel that rememberedValue returns for a slot that has never been
        // written; every cache check compares against it by identity.
        val empty = Composer.Empty
        return when (classId) {
            0 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                // The body runs unless the composer decides, from the low bits of changed, that it
                // may skip. Skipping calls skipToGroupEnd, which keeps the previous output.
                if (composer.shouldExecute(changed and 0x1, changed and 0x3 != 0x2)) {
                    if (isTraceInProgress()) {
                        traceEventStart(-201411635, changed, -0x1, "com.galrotro.android.ui.fragments.DiscoveryFragment.setUpViews.<anonymous>.<anonymous> (DiscoveryFragment.kt:862)")
                    }
                    // The same list state goes to the launched effect and to DiscoveryContent, so
                    // the effect sees the scroll position that the list uses.
                    val listState = rememberLazyListState(0, 3, composer)
                    var rememberedScope = composer.rememberedValue()
                    // The coroutine scope is created once and kept in its slot, so later
                    // compositions reuse the same scope instance and it does not count as changed.
                    if (rememberedScope === empty) {
                        rememberedScope = createCompositionCoroutineScope(EmptyCoroutineContext, composer)
                        composer.updateRememberedValue(rememberedScope)
                    }
                    val coroutineScope = rememberedScope as CoroutineScope
                    val discoveryFragment = fragment as DiscoveryFragment
                    // This uses or rather than || so that all three change checks run every time.
                    // Each check reads and updates its own slot, and short-circuiting would shift
                    // the slot positions for the reads that follow.
                    val invalid = composer.changedInstance(discoveryFragment) or composer.changed(listState) or composer.changedInstance(coroutineScope)
                    var launchedEffect = composer.rememberedValue()
                    if (invalid || launchedEffect === empty) {
                        launchedEffect = DiscoveryFragmentLaunchedEffect(discoveryFragment, listState, coroutineScope, null)
                        composer.updateRememberedValue(launchedEffect)
                    }
                    // Because it is keyed on Unit, the effect starts once when this group enters
                    // composition. A block rebuilt above does not restart it unless the group
                    // leaves composition and enters again.
                    LaunchedEffect(Unit, launchedEffect as suspend CoroutineScope.() -> Unit, composer, 0x6)
                    // Both values are read when this body runs and are passed down as plain
                    // arguments.
                    val discoveryItemSpecs = discoveryFragment.itemSpecs.value
                    val isComposeRefreshing = discoveryFragment.isComposeRefreshing.value
                    val discoveryListener = discoveryFragment.discoveryAdapterListener
                    // These two listeners are built on every run of the body rather than cached in
                    // slots.
                    val discoveryContentTrendingItemListener = createTrendingItemListener(discoveryListener)
                    val rootList = discoveryFragment.discoveryViewModel.rootList
                    val discoveryContentPromptInteractionListener = createPromptInteractionListener(discoveryListener, rootList)
                    val onRefreshInvalid = composer.changedInstance(discoveryFragment)
                    var onRefresh = composer.rememberedValue()
                    if (onRefreshInvalid || onRefresh === empty) {
                        // The refresh callback is variant 6 of DiscoveryFragmentLambda11, bound to
                        // this fragment and cached until the fragment instance changes.
                        onRefresh = DiscoveryFragmentLambda11(discoveryFragment, 6)
                        composer.updateRememberedValue(onRefresh)
                    }
                    val onVisibleItemsInvalid = composer.changedInstance(discoveryFragment)
                    var onVisibleItemsChanged = composer.rememberedValue()
                    if (onVisibleItemsInvalid || onVisibleItemsChanged === empty) {
                        // Variant 2 of this class receives the first and last visible item indices
                        // from DiscoveryContent as p1 and p2.
                        onVisibleItemsChanged = DiscoveryFragmentLambda0(discoveryFragment, 2)
                        composer.updateRememberedValue(onVisibleItemsChanged)
                    }
                    DiscoveryContent(discoveryItemSpecs, isComposeRefreshing, discoveryListener, discoveryContentTrendingItemListener, discoveryContentPromptInteractionListener, onRefresh as () -> Unit, null, listState, onVisibleItemsChanged as (Int, Int) -> Unit, composer, 0)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            1 -> {
                // p1 is unused. The fragment's error list is replaced with a mutable copy before
                // syncData runs, so syncData sees the new errors.
                val apiErrors = p2 as List<DebugInformation?>
                val discoveryFragment = fragment as DiscoveryFragment
                discoveryFragment.errors = apiErrors.toMutableList()
                discoveryFragment.syncData()
                Unit
            }
            2 -> {
                val firstVisibleItem = p1 as Int
                val lastVisibleItem = p2 as Int
                val discoveryFragment = fragment as DiscoveryFragment
                val rootList = discoveryFragment.discoveryViewModel.rootList
                // When there is no root list, nothing is sent, not even for visible children.
                if (rootList != null) {
                    // Report the root list, then every visible child list or prompt.
                    discoveryFragment.sendListShowEvent(rootList)
                    val itemSpecs = discoveryFragment.itemSpecs.value
                    // Clamps the range to the specs as they are read now. With 10 specs and
                    // lastVisibleItem 12, the loop covers firstVisibleItem..9. If firstVisibleItem
                    // is past 9, the range is empty and only the root event goes out.
                    val last = minOf(lastVisibleItem, itemSpecs.lastIndex)
                    for (i in firstVisibleItem..last) {
                        // List-type specs report their own content, while a prompt spec is
                        // reported together with the root list.
                        when (val childSpec = itemSpecs[i]) {
                            is DiscoveryItemSpec.ListHorizontal -> discoveryFragment.sendListShowEvent(childSpec.content)
                            is DiscoveryItemSpec.ListHorizontalFeatured -> discoveryFragment.sendListShowEvent(childSpec.content)
                            is DiscoveryItemSpec.ListHorizontalBar -> discoveryFragment.sendListShowEvent(childSpec.content)
                            is DiscoveryItemSpec.ListHorizontalTall -> discoveryFragment.sendListShowEvent(childSpec.content)
                            is DiscoveryItemSpec.ListTrendingEvents -> discoveryFragment.sendListShowEvent(childSpec.content)
                            is DiscoveryItemSpec.PromptItem -> discoveryFragment.sendPromptShowEvent(rootList, childSpec.content)
                        }
                    }
                }
                Unit
            }
            3 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 0x1, changed and 0x3 != 0x2)) {
                    if (isTraceInProgress()) {
                        traceEventStart(1305379109, changed, -0x1, "com.galrotro.android.ui.fragments.DiscoveryFragment.setNotificationPermissionModalContent.<anonymous> (DiscoveryFragment.kt:730)")
                    }
                    // A stored decision is reused as it stands, so changes to preferences, launch
                    // count or the granted permission made after it was stored do not change
                    // whether the modal shows.
                    var shouldShow = composer.rememberedValue()
                    val discoveryFragment = fragment as DiscoveryFragment
                    if (shouldShow === empty) {
                        // Computed once per composition; every condition is evaluated before combining.
                        val onboardingPreferences = discoveryFragment.onboardingPreferences
                        val locationPromptPreferences = discoveryFragment.locationPromptPreferences
                        val firstInstallTimeProvider = discoveryFragment.firstInstallTimeProvider
                        val permissionProvider = discoveryFragment.permissionProvider
                        val notificationPermissionPromptPersistence = discoveryFragment.notificationPermissionPromptPersistence
                        val launchTracker = discoveryFragment.launchTracker
                        val hasSeenOnboarding = onboardingPreferences.hasSeenOnboarding()
                        val shouldShowLocationPermissionPrompt = DiscoveryPermissionHelper.shouldShowLocationPermissionPrompt(
                            onboardingPreferences,
                            locationPromptPreferences,
                            permissionProvider
                        )
                        val hasSeenNotificationDialog = notificationPermissionPromptPersistence.hasSeenNotificationDialog
                        val lastSeenNotificationDialog = notificationPermissionPromptPersistence.lastSeenNotificationDialog
                        // A null last-seen date counts as not long ago. A date five months back
                        // passes, but one exactly four months back does not, because isBefore is
                        // strict.
                        val lastSeenLongAgo = lastSeenNotificationDialog?.isBefore(LocalDate.now().minusMonths(4)) ?: false
                        // This needs a launch count of at least 2.
                        val launchedBefore = launchTracker.getLaunchCount() > 1
                        val permissionGranted = permissionProvider.isPermissionGranted(Manifest.permission.POST_NOTIFICATIONS)
                        val firstInstallTime = firstInstallTimeProvider.getFirstInstallTime()
                        // Install millis are converted to the device's local wall-clock time and
                        // compared with the device's local wall-clock time minus 24 hours.
                        val installedOverADayAgo = LocalDateTime
                            .now()
                            .minusHours(24)
                            .isAfter(Instant.ofEpochMilli(firstInstallTime).atZone(ZoneId.systemDefault()).toLocalDateTime())
                        // All six conditions must hold. For example, onboarding seen, no location
                        // prompt due, dialog never seen, installed two days ago, third launch and
                        // permission not granted gives true. A granted permission alone makes it
                        // false.
                        shouldShow = hasSeenOnboarding &&
                                !shouldShowLocationPermissionPrompt &&
                                (!hasSeenNotificationDialog || lastSeenLongAgo) &&
                                installedOverADayAgo &&
                                launchedBefore &&
                                !permissionGranted
                        composer.updateRememberedValue(shouldShow)
                    }
                    val showPermissionModal = shouldShow as Boolean
                    val permissionType = PermissionType.NOTIFICATION
                    // Allow, deny and dismiss use variants 0, 1 and 2 of
                    // DiscoveryFragmentLambda11, and each is rebuilt only when the fragment
                    // instance changes.
                    val onAllowInvalid = composer.changedInstance(discoveryFragment)
                    var onAllow = composer.rememberedValue()
                    if (onAllowInvalid || onAllow === empty) {
                        onAllow = DiscoveryFragmentLambda11(discoveryFragment, 0)
                        composer.updateRememberedValue(onAllow)
                    }
                    val onDenyInvalid = composer.changedInstance(discoveryFragment)
                    var onDeny = composer.rememberedValue()
                    if (onDenyInvalid || onDeny === empty) {
                        onDeny = DiscoveryFragmentLambda11(discoveryFragment, 1)
                        composer.updateRememberedValue(onDeny)
                    }
                    val onDismissInvalid = composer.changedInstance(discoveryFragment)
                    var onDismiss = composer.rememberedValue()
                    if (onDismissInvalid || onDismiss === empty) {
                        onDismiss = DiscoveryFragmentLambda11(discoveryFragment, 2)
                        composer.updateRememberedValue(onDismiss)
                    }
                    PermissionModalComposables.PermissionModal(showPermissionModal, false, permissionType, onAllow as () -> Unit, onDeny as () -> Unit, onDismiss as () -> Unit, composer, 390, 2)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            4 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 0x1, changed and 0x3 != 0x2)) {
                    if (isTraceInProgress()) {
                        traceEventStart(-373150764, changed, -0x1, "com.galrotro.android.ui.fragments.DiscoveryFragment.setLocationPermissionModalContent.<anonymous> (DiscoveryFragment.kt:706)")
                    }
                    val discoveryFragment = fragment as DiscoveryFragment
                    // Unlike the notification decision, this one is recomputed on every run of the
                    // body. The notification decision needs this same check to have been false
                    // when it was stored.
                    val shouldShow = DiscoveryPermissionHelper.shouldShowLocationPermissionPrompt(
                        discoveryFragment.onboardingPreferences,
                        discoveryFragment.locationPromptPreferences,
                        discoveryFragment.permissionProvider
                    )
                    val permissionType = PermissionType.FINE_LOCATION
                    val onAllowInvalid = composer.changedInstance(discoveryFragment)
                    var onAllow = composer.rememberedValue()
                    if (onAllowInvalid || onAllow === empty) {
                        // Allow, deny and dismiss use variants 3, 4 and 5 of
                        // DiscoveryFragmentLambda11.
                        onAllow = DiscoveryFragmentLambda11(discoveryFragment, 3)
                        composer.updateRememberedValue(onAllow)
                    }
                    val onDenyInvalid = composer.changedInstance(discoveryFragment)
                    var onDeny = composer.rememberedValue()
                    if (onDenyInvalid || onDeny === empty) {
                        onDeny = DiscoveryFragmentLambda11(discoveryFragment, 4)
                        composer.updateRememberedValue(onDeny)
                    }
                    val onDismissInvalid = composer.changedInstance(discoveryFragment)
                    var onDismiss = composer.rememberedValue()
                    if (onDismissInvalid || onDismiss === empty) {
                        onDismiss = DiscoveryFragmentLambda11(discoveryFragment, 5)
                        composer.updateRememberedValue(onDismiss)
                    }
                    PermissionModalComposables.PermissionModal(shouldShow, false, permissionType, onAllow as () -> Unit, onDeny as () -> Unit, onDismiss as () -> Unit, composer, 384, 2)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            5 -> {
                // p1 may be null. The exception always goes to failsafe, but the error snackbar is
                // shown only when an activity is present.
                val activity = p1 as Activity?
                val t = p2 as Exception
                (fragment as DiscoveryFragment).crashReporter.failsafe(t)
                if (activity != null) {
                    ViewUtils.makeErrorSnackbar(getSnackBarViewParent(activity), activity.getString(2132017724), Snackbar.LENGTH_SHORT).show()
                }
                Unit
            }
            else -> {
                // Any classId outside 0 to 5 lands here, so the fragment must be a
                // ShippingAddressDetailFragment or the cast throws.
                val errors = p2 as List<DebugInformation?>
                val shippingAddressDetailFragment = fragment as ShippingAddressDetailFragment
                // The errors are shown first, and then the whole list is logged through its
                // toString, tagged with the fragment's name.
                shippingAddressDetailFragment.apiErrorController.showErrors(errors)
                shippingAddressDetailFragment.logger.e("ShippingAddressDetailFragment", errors.toString())
                Unit
            }
        }
    }
}
