package com.galrotro.android.localnotifications.logic

import com.galrotro.android.localnotifications.core.model.NotificationGroup
import com.galrotro.android.localnotifications.core.model.ScheduledWork

/**
 * classId selects the variant. 0 keeps work unrelated to group. Any other value rebuilds group
 * without its already-scheduled notifications.
 */
internal class CleanupUnusedGroupArtifactsImplLambda0(val group: NotificationGroup, val classId: Byte) : Function1<Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(list: Any?): Any? = when (this.classId) {
        // Work whose tags match none of the group's notification ids
        0.toByte() -> (list as List<ScheduledWork>).filterNot { work ->
            work.tags.any { tag -> group.notifications.any { notification -> notification.id == tag } }
        }
        // The group reduced to notifications that no scheduled work is tagged with
        else -> {
            // Example: notifications a and b with work tagged b leave a group holding only a. An
            // empty list keeps every notification.
            val scheduledWork = list as List<ScheduledWork>
            NotificationGroup(
                group.workGroupId,
                group.notifications.filterNotTo(ArrayList()) { notification ->
                    scheduledWork.any { work -> work.tags.contains(notification.id) }
                }
            )
        }
    }
}
