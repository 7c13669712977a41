/*
 * Turns the list of condition responses attached to a notification into one
 * LocalNotification.Condition, or throws an UnmappableConditionException subtype when the list
 * cannot be expressed as one. The list is read in order while two pieces of state build up: the
 * geofence seen so far and the time-based condition built so far. A geofence can therefore either
 * wrap a time condition already seen or be picked up by a time condition that comes later. An
 * empty list falls back to an exact time of now.
 */
package com.galrotro.android.dayofevent.notifications.mapper

import com.galrotro.android.dayofevent.notifications.mapper.DayOfEventConditionMapper.UnmappableConditionException
import com.galrotro.android.localnotifications.core.model.LocalNotification
import com.galrotro.domain.common.date.DateFactory
import com.galrotro.domain.common.model.notification.ConditionResponse
import javax.inject.Inject

class DayOfEventConditionMapperImpl @Inject constructor(
    private val dateFactory: DateFactory
) {

    /**
     * At most one geofence and one time condition (exact time or time window) can combine, and any
     * other mix throws. Example: [Geofence r=100, ExactTime t] gives GeofencedExactTime(100, lat,
     * lon, t), and the reverse order [ExactTime t, Geofence r=100] gives the same result through
     * the geofence branch.
     */
    fun mapToCondition(
        conditionList: List<ConditionResponse>
    ): LocalNotification.Condition {
        // Three or more entries are rejected before any type is looked at, since no accepted
        // combination has more than two.
        if (conditionList.size > 2) throw UnmappableConditionException.IncompatibleConditionsException()

        // Kept apart from condition so that a time entry arriving after the geofence can still
        // wrap it.
        var geofence: ConditionResponse.GeofenceResponse? = null
        var condition: LocalNotification.Condition? = null
        conditionList.forEach {
            when (it) {
                is ConditionResponse.GeofenceResponse -> {
                    if (geofence != null) throw UnmappableConditionException.RepeatedConditionException()
                    geofence = it
                    // If the time condition came first, the geofence is merged into it now. If no
                    // time entry has been seen yet, condition stays null and the later time entry
                    // does the merge.
                    condition = when (val current = condition) {
                        null -> null
                        is LocalNotification.Condition.GeofencedExactTime,
                        is LocalNotification.Condition.GeofencedTimeWindow -> throw UnmappableConditionException.RepeatedConditionException()
                        is LocalNotification.Condition.ExactTime -> LocalNotification.Condition.GeofencedExactTime(
                            radius = it.radius,
                            latitude = it.coordinates.latitude,
                            longitude = it.coordinates.longitude,
                            scheduleAt = current.scheduleAt
                        )
                        is LocalNotification.Condition.TimeWindow -> LocalNotification.Condition.GeofencedTimeWindow(
                            radius = it.radius,
                            latitude = it.coordinates.latitude,
                            longitude = it.coordinates.longitude,
                            scheduleAt = current.scheduleAt,
                            deliverBy = current.deliverBy
                        )
                    }

                }
                is ConditionResponse.ExactTimeResponse -> condition = when (condition) {
                    is LocalNotification.Condition.GeofencedExactTime,
                    is LocalNotification.Condition.GeofencedTimeWindow,
                    is LocalNotification.Condition.TimeWindow -> throw UnmappableConditionException.IncompatibleConditionsException()
                    is LocalNotification.Condition.ExactTime -> throw UnmappableConditionException.RepeatedConditionException()
                    // Only reached when no time condition exists yet, and folds in the geofence if
                    // one was already seen.
                    null -> {
                        // The local time is used when present, otherwise the plain time.
                        val scheduledAt = it.localTime ?: it.time
                        geofence?.let { geofence ->
                            LocalNotification.Condition.GeofencedExactTime(
                                radius = geofence.radius,
                                latitude = geofence.coordinates.latitude,
                                longitude = geofence.coordinates.longitude,
                                scheduleAt = scheduledAt
                            )
                        } ?: LocalNotification.Condition.ExactTime(scheduleAt = scheduledAt)
                    }
                }
                is ConditionResponse.TimeWindowResponse -> condition = when (condition) {
                    is LocalNotification.Condition.GeofencedExactTime,
                    is LocalNotification.Condition.GeofencedTimeWindow,
                    is LocalNotification.Condition.ExactTime -> throw UnmappableConditionException.IncompatibleConditionsException()
                    is LocalNotification.Condition.TimeWindow -> throw UnmappableConditionException.RepeatedConditionException()
                    null -> {
                        // Each end picks its local variant on its own, so a window can pair a
                        // local start with a plain end.
                        val scheduledAt = it.localStartTime ?: it.startTime
                        val deliverBy = it.localEndTime ?: it.endTime
                        geofence?.let { geofence ->
                            LocalNotification.Condition.GeofencedTimeWindow(
                                radius = geofence.radius,
                                latitude = geofence.coordinates.latitude,
                                longitude = geofence.coordinates.longitude,
                                scheduleAt = scheduledAt,
                                deliverBy = deliverBy
                            )
                        } ?: LocalNotification.Condition.TimeWindow(
                            scheduleAt = scheduledAt,
                            deliverBy = deliverBy
                        )
                    }
                }
                // An unrecognised condition type rejects the whole list instead of being skipped.
                ConditionResponse.Unknown -> throw UnmappableConditionException.UnknownConditionException()
            }
        }

        // A geofence with no time condition is rejected. An empty list yields ExactTime at
        // dateFactory.now, which schedules the notification at the moment of mapping.
        return condition ?: geofence?.let { throw UnmappableConditionException.IncompatibleConditionsException() } ?: LocalNotification.Condition.ExactTime(
            scheduleAt = dateFactory.now
        )
    }
}
