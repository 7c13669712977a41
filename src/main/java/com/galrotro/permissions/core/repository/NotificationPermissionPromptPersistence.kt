package com.galrotro.permissions.core.repository

import java.time.LocalDate

interface NotificationPermissionPromptPersistence {
    var hasSeenNotificationDialog: Boolean

    /**
     * A null result means no date is recorded.
     */
    val lastSeenNotificationDialog: LocalDate?

    fun setHasSeenNotificationDialog()

    /**
     * Passing null clears the stored date.
     */
    fun setLastSeenNotificationDialog(date: LocalDate?)
}
