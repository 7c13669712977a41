package com.galrotro.android.localnotifications.core.logic

import com.galrotro.android.localnotifications.core.model.NotificationGroup
import io.reactivex.Observable

/**
 * A source of local notifications: each emission is one group of notifications to schedule, and
 * replaces what was scheduled before under the group's id.
 */
internal interface NotificationSource {
    val notificationGroups: Observable<NotificationGroup>
}
