package com.galrotro.permissions.core.repository

import java.time.LocalDate

interface NotificationPermissionPromptPersistence {
    fun setHasSeenNotificationDialog()
    fun getHasSeenNotificationDialog(): Boolean

    /**
     * Passing null clears the stored date, and a null result means no date is recorded.
     */
    fun setLastSeenNotificationDialog(date: LocalDate?)

    fun getLastSeenNotificationDialog(): LocalDate?
}
