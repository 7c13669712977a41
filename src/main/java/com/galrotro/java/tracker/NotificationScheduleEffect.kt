package com.galrotro.java.tracker

import kotlinx.coroutines.CoroutineScope

/**
 * Class representing the action of user schedules notifications for scalper game or online queue.
 */
public class NotificationScheduleEffect<Effect>(
    /**
     * The service that will provide both the type of [Effect] and the function to coerce a
     * [NotificationScheduleEffect] into [Effect].
     */
    private val service: OnNotificationScheduleActionEffectService<Effect>,
    /**
     * Notification type.
     */
    private val notificationType: String,
    /**
     * Human-readable typical descriptions like entrance_time etc
     */
    private val notificationTag: String,
    /**
     * Descripes the screen where the action triggered from.
     */
    private val route: String,
    /**
     * Scheduled notification ID.
     */
    private val notificationId: String,
    /**
     * The amount of time before the notification is scheduled to go off.
     */
    private val timeToNotification: Long?,
) {
  /**
   * Coerces this scheduling event into [Effect] through [service]. A null from the service throws
   * IllegalArgumentException, so the dispatcher never receives null.
   */
  public suspend fun invoke(): Effect {
    val baseService = requireNotNull(service)
    val coercedSelf = baseService.handleNotificationScheduleActionEffect(this)

    // Needed because Effect is an unbounded type parameter and may itself be nullable.
    return requireNotNull(coercedSelf)
  }
}

/**
 * Represents a type capable of coercing a [NotificationScheduleEffect] into [Effect]. [Effect]
 * should be a type used by the effect executor.
 */
public interface OnNotificationScheduleActionEffectService<Effect> {
  /**
   * timeToNotification may be null and reaches this handler unchanged, so it must accept null. It
   * must also return non-null, or invoke throws.
   */
  public suspend fun handleNotificationScheduleActionEffect(`self`:
      NotificationScheduleEffect<Effect>): Effect

  /**
   * Builds an effect that coerces a new [NotificationScheduleEffect] and hands the result to the dispatcher.
   */
  public fun notificationScheduleEffect(
      notificationType: String,
      notificationTag: String,
      route: String,
      notificationId: String,
      timeToNotification: Long?,
  ): suspend CoroutineScope.((Effect) -> Unit) -> Unit = { dispatch ->
    dispatch(
        NotificationScheduleEffect(this@OnNotificationScheduleActionEffectService, notificationType,
            notificationTag, route, notificationId, timeToNotification).invoke()
    )
  }
}
