/*
 * Builds two suspend effects for the browse screen's notification pre-permission prompt: one
 * records that the prompt was shown, the other decides whether it may show and dispatches that as
 * a Message. Each effect is a lambda that runs in a CoroutineScope and takes a dispatch function.
 * Disk reads and writes go through ioDispatcher. Eligibility reads the seen flag and the last-seen
 * date through the prompt logic's own persistence object, not through promptPersistence.
 * MetroFactory creates instances from providers.
 */
package com.galrotro.android.browse.presentation

import com.galrotro.android.onboarding.di.OnboardingRepositoryImpl
import com.galrotro.android.onboarding.presentation.OnboardingRepository
import com.galrotro.coroutines.core.IoDispatcher
import com.galrotro.permissions.core.logic.ShouldShowNotificationPermissionPromptLogic
import com.galrotro.permissions.core.repository.NotificationPermissionPromptPersistence
import com.galrotro.permissions.data.SharedPreferencesLaunchCountPersistence
import com.galrotro.permissions.data.ShouldShowNotificationPermissionPromptLogicImpl
import dev.zacsweers.metro.Inject
import dev.zacsweers.metro.Provider
import java.time.Clock
import java.time.Instant
import java.time.LocalDate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

@Inject
class BrowseNotificationPermissionEffects(
    val onboardingRepository: OnboardingRepository,
    val promptPersistence: NotificationPermissionPromptPersistence,
    val shouldShowNotificationPermissionPrompt: ShouldShowNotificationPermissionPromptLogic,
    val ioDispatcher: IoDispatcher,
) {
    /**
     * Used only when writing the last-seen date; the eligibility check compares against the
     * logic's clock instead.
     */
    val clock: Clock = Clock.systemDefaultZone()

    /**
     * Persists a record that the pre-permission notification prompt was shown, used to enforce the
     * 4-month cooldown between showings.
     */
    fun persistPromptSeen(): suspend CoroutineScope.((Message) -> Unit) -> Unit = {
        withContext(ioDispatcher) {
            promptPersistence.setHasSeenNotificationDialog()
            // The date must be written with the flag: a seen flag with a null date makes the
            // eligibility check return false from then on.
            promptPersistence.setLastSeenNotificationDialog(LocalDate.now(clock))
        }
    }

    /**
     * Resolves whether the notification permission prompt is eligible to show for this user.
     *
     * When the location permission prompt is eligible, the notification prompt is not, and the
     * notification-side disk read is skipped.
     */
    fun resolveEligibility(
        isLocationPromptEligible: Boolean,
    ): suspend CoroutineScope.((Message) -> Unit) -> Unit = { dispatch ->
        val eligible = if (isLocationPromptEligible) {
            // The location prompt wins, so no disk reads are made.
            false
        } else {
            val shouldShow = withContext(ioDispatcher) {
                // A missing key counts as not onboarded, and the prompt stays hidden.
                val hasSeenOnboarding = (onboardingRepository as OnboardingRepositoryImpl).sharedPreferences
                    .getBoolean("hasSeenOnboarding", false)
                if (hasSeenOnboarding) {
                    // Reads the logic's internals to evaluate its conditions inline here.
                    val logic = shouldShowNotificationPermissionPrompt as ShouldShowNotificationPermissionPromptLogicImpl
                    val persistence = logic.persistence
                    // This shadows the class clock, so "now" comes from the logic's clock.
                    val clock = logic.clock
                    // Only prompt without permission, after the first launch, and once the install is old enough
                    if (!logic.hasNotificationPermission() &&
                        (logic.launchCountPersistence as SharedPreferencesLaunchCountPersistence).sharedPreferences
                            .getInt("launchCount", 0) > 1 &&
                        !Instant.now(clock).isBefore(
                            Instant.ofEpochMilli(logic.firstInstallTime())
                                .plus(ShouldShowNotificationPermissionPromptLogicImpl.MINIMUM_AGE_BEFORE_PROMPTING),
                        )
                    ) {
                        // A launch count of 0 or 1 fails the check above, and so does an install
                        // younger than the minimum age; an install exactly at the threshold
                        // passes. A date four months and one day ago is before the cutoff and
                        // qualifies, while one exactly four months ago does not.
                        val lastSeenNotificationDialog = persistence.lastSeenNotificationDialog
                        // Never seen, or last seen more than 4 months ago
                        !persistence.hasSeenNotificationDialog ||
                            lastSeenNotificationDialog != null &&
                            lastSeenNotificationDialog.isBefore(LocalDate.now(clock).minusMonths(4L))
                    } else {
                        false
                    }
                } else {
                    false
                }
            }
            shouldShow
        }
        dispatch(Message.OnNotificationPromptEligibilityResolved(eligible))
    }

    /**
     * Each invoke pulls every provider again and returns a new instance.
     */
    class MetroFactory(
        @JvmField val onboardingRepository: Provider<OnboardingRepository>,
        @JvmField val promptPersistence: Provider<NotificationPermissionPromptPersistence>,
        @JvmField val shouldShowNotificationPermissionPrompt: Provider<ShouldShowNotificationPermissionPromptLogic>,
        @JvmField val ioDispatcher: Provider<IoDispatcher>,
    ) : Provider<BrowseNotificationPermissionEffects> {
        override fun invoke(): BrowseNotificationPermissionEffects = BrowseNotificationPermissionEffects(onboardingRepository(), promptPersistence(), shouldShowNotificationPermissionPrompt(), ioDispatcher())
    }
}
