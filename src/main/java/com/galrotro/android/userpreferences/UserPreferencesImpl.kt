/*
 * Implements several preference interfaces over one Preferences object, cast to AppPreferences for
 * every read and write. The setters for pricing option, onboarding, listening suggestions and
 * calendar id call BackupManager.dataChanged, so the platform schedules a backup. The two
 * terms-and-conditions setters write without that call. Reads go straight to AppPreferences with
 * nothing cached here.
 */
package com.galrotro.android.userpreferences

import android.app.backup.BackupManager
import com.galrotro.android.contract.Logger
import com.galrotro.android.dayofevent.calendar.data.CalendarPreferences
import com.galrotro.android.discovery.TermsAndConditionsPromptPreferences
import com.galrotro.android.listings.core.EventUserPreferences
import com.galrotro.android.utilities.preferences.AppPreferences
import com.galrotro.android.utilities.preferences.Preferences
import com.galrotro.domain.common.model.pricing.PricingOption

/**
 * Any Preferences that is not AppPreferences passes construction but throws ClassCastException at
 * the first member call.
 */
public class UserPreferencesImpl(
  public val preferences: Preferences,
  private val logger: Logger,
  internal val backupManager: BackupManager,
) : UserPreferences,
  OnboardingPreferences,
  CalendarPreferences,
  EventUserPreferences,
  TermsAndConditionsPromptPreferences {
  /**
   * A null option stores a null serialized name. PricingPreferenceRepositoryImpl calls this after
   * updating its own flow.
   */
  override fun setPricingOption(pricingOption: PricingOption?) {
    logger.v(TAG, "Setting user's pricing option to $pricingOption")
    (preferences as AppPreferences).pricingOptionSerializedName = pricingOption?.serializedName
    backupManager.dataChanged()
  }

  override val pricingOption: PricingOption?
    get() = (preferences as AppPreferences).pricingOption

  override fun hasSeenOnboarding(): Boolean = (preferences as AppPreferences).hasSeenOnboarding

  override fun setHasSeenOnboarding(hasSeenOnboarding: Boolean) {
    (preferences as AppPreferences).hasSeenOnboarding = hasSeenOnboarding
    backupManager.dataChanged()
  }

  override fun enableListeningSuggestions(enable: Boolean) {
    (preferences as AppPreferences).listeningSuggestionsEnabled = enable
    backupManager.dataChanged()
  }

  override var userCalendarId: Long
    get() = (preferences as AppPreferences).userCalendarId
    set(value) {
      (preferences as AppPreferences).userCalendarId = value
      backupManager.dataChanged()
    }

  /**
   * Only ever sets the flag to true; this class offers no way to clear it.
   */
  override fun setShouldShowTermsAndConditionsPrompt() {
    (preferences as AppPreferences).shouldShowTermsAndConditionsPrompt = true
  }

  override fun shouldShowTermsAndConditionsPrompt(): Boolean = (preferences as AppPreferences).shouldShowTermsAndConditionsPrompt

  override fun hasSeenTermsAndConditionsPrompt(): Boolean = (preferences as AppPreferences).hasSeenTermsAndConditionsPrompt

  /**
   * Like the prompt setter, this can only set the flag to true.
   */
  override fun setHasSeenTermsAndConditionsPrompt() {
    (preferences as AppPreferences).hasSeenTermsAndConditionsPrompt = true
  }

  public companion object {
    /**
     * simpleName is non-null for a named class, so the !! cannot throw here.
     */
    private val TAG: String = UserPreferencesImpl::class.simpleName!!
  }
}
