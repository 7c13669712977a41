/*
 * Backs up and restores user settings through Android's backup system. One SharedPreferences file
 * is registered with the base class. Around the base class's work, onBackup copies notification,
 * calendar and event settings from the default preference objects into the backup ones, and
 * onRestore copies them back, along with the onboarding flag. All of these objects come from the
 * main Dagger component, and the copy helpers require UserPreferencesImpl instances backed by
 * AppPreferences.
 */
package com.galrotro.android.utilities.backupintegration

import android.app.backup.BackupAgentHelper
import android.app.backup.BackupDataInput
import android.app.backup.BackupDataOutput
import android.app.backup.SharedPreferencesBackupHelper
import android.os.ParcelFileDescriptor
import androidx.core.content.edit
import com.galrotro.android.dagger.GalroTroDaggerUtils
import com.galrotro.android.dayofevent.calendar.data.CalendarPreferences
import com.galrotro.android.messaging.notification.SgNotifications
import com.galrotro.android.userpreferences.UserPreferences
import com.galrotro.android.userpreferences.UserPreferencesImpl
import com.galrotro.android.utilities.preferences.AppPreferences

class UserPreferencesBackupAgentHelper : BackupAgentHelper() {
    override fun onCreate() {
        super.onCreate()
        // The first argument is the key the base class stores this helper's data under; the second
        // names the preferences file it backs up.
        addHelper("galrotro_user_preferences_backup", SharedPreferencesBackupHelper(this, "backed_up_galrotro_user_preferences"))
    }

    /**
     * Settings are copied before super.onBackup, which runs the registered helper, so the data it
     * writes holds the current values.
     */
    override fun onBackup(oldState: ParcelFileDescriptor, data: BackupDataOutput, newState: ParcelFileDescriptor) {
        copyUserPreferences(
            GalroTroDaggerUtils.getMainComponent(this).defaultUserPreferences,
            GalroTroDaggerUtils.getMainComponent(this).backupUserPreferences,
        )

        copyUserPreferences(
            GalroTroDaggerUtils.getMainComponent(this).defaultCalendarPreferences,
            GalroTroDaggerUtils.getMainComponent(this).backupCalendarPreferences,
        )

        val eventsUserPrefs = GalroTroDaggerUtils.getMainComponent(this).defaultEventUserPreferences
        val backupEventsUserPrefs = GalroTroDaggerUtils.getMainComponent(this).backupEventUserPreferences

        // Only the listing sort method and the pricing option are copied for events.
        backupEventsUserPrefs.setListingSortMethod(eventsUserPrefs.getListingSortMethod())
        backupEventsUserPrefs.setPricingOption(eventsUserPrefs.getPricingOption())

        super.onBackup(oldState, data, newState)
    }

    override fun onRestore(data: BackupDataInput, appVersionCode: Int, newState: ParcelFileDescriptor) {
        // super.onRestore runs first so the restored data is in place before it is copied into the
        // default preferences.
        super.onRestore(data, appVersionCode, newState)

        copyUserPreferences(
            GalroTroDaggerUtils.getMainComponent(this).backupUserPreferences,
            GalroTroDaggerUtils.getMainComponent(this).defaultUserPreferences
        )

        val backupOnBoardingPreferences = GalroTroDaggerUtils.getMainComponent(this).backupOnboardingPreferences
        val defaultOnBoardingPreferences = GalroTroDaggerUtils.getMainComponent(this).defaultOnboardingPreferences

        // The onboarding flag is only restored here; onBackup does not copy it.
        defaultOnBoardingPreferences.setHasSeenOnboarding(backupOnBoardingPreferences.hasSeenOnboarding())

        copyUserPreferences(
            GalroTroDaggerUtils.getMainComponent(this).backupCalendarPreferences,
            GalroTroDaggerUtils.getMainComponent(this).defaultCalendarPreferences,
        )

        val eventsUserPrefs = GalroTroDaggerUtils.getMainComponent(this).backupEventUserPreferences
        val defaultEventsUserPrefs = GalroTroDaggerUtils.getMainComponent(this).defaultEventUserPreferences

        defaultEventsUserPrefs.setListingSortMethod(eventsUserPrefs.getListingSortMethod())
        defaultEventsUserPrefs.setPricingOption(eventsUserPrefs.getPricingOption())
    }

    companion object {
        /**
         * For every notification type, writes the source's enabled state under the key
         * "isNotificationEnabled:<type>" directly into the destination's underlying preferences,
         * bypassing its setters. A destination that is not a UserPreferencesImpl whose preferences
         * are AppPreferences throws ClassCastException.
         */
        fun copyUserPreferences(sourceUserPreferences: UserPreferences, destUserPreferences: UserPreferences) {
            for (notificationType in SgNotifications.NotificationType.values()) {
                when {
                    sourceUserPreferences.isNotificationEnabled(notificationType) -> {
                        ((destUserPreferences as UserPreferencesImpl).preferences as AppPreferences).prefs.edit {
                            putBoolean(java.lang.String.format("isNotificationEnabled:%s", notificationType.toString()), true)
                        }
                        // Each write is followed by dataChanged on the destination's
                        // backupManager, once per notification type.
                        destUserPreferences.backupManager.dataChanged()
                    }
                    else -> {
                        ((destUserPreferences as UserPreferencesImpl).preferences as AppPreferences).prefs.edit {
                            putBoolean(java.lang.String.format("isNotificationEnabled:%s", notificationType.toString()), false)
                        }
                        destUserPreferences.backupManager.dataChanged()
                    }
                }
            }
        }

        /**
         * Copies the calendar-integration flag and the chosen calendar id. Both source and
         * destination must be UserPreferencesImpl backed by AppPreferences, or the casts throw.
         */
        fun copyUserPreferences(sourcePreferences: CalendarPreferences, destPreferences: CalendarPreferences) {
            ((destPreferences as UserPreferencesImpl).preferences as AppPreferences).isCalendarIntegrationEnabled = ((sourcePreferences as UserPreferencesImpl).preferences as AppPreferences).isCalendarIntegrationEnabled
            destPreferences.backupManager.dataChanged()

            (destPreferences.preferences as AppPreferences).userCalendarId = (sourcePreferences.preferences as AppPreferences).userCalendarId
            destPreferences.backupManager.dataChanged()
        }
    }
}
