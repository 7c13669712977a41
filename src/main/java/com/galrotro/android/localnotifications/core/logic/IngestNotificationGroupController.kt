package com.galrotro.android.localnotifications.core.logic

import com.galrotro.android.localnotifications.core.model.NotificationGroup
import io.reactivex.Completable

/**
 * Takes in a group of notifications: what the group no longer holds is cancelled, and what is not
 * scheduled yet is scheduled.
 */
internal interface IngestNotificationGroupController {
    fun ingestNotificationGroup(group: NotificationGroup): Completable
}
