package com.galrotro.java.tracker

import kotlinx.coroutines.CoroutineScope

/**
 * Class representing the action of android pay is initiated or cancelled by the user
 */
public class AndroidpayActionEffect<Effect>(
    /**
     * The service that will provide both the type of [Effect] and the function to coerce a
     * [AndroidpayActionEffect] into [Effect].
     */
    private val service: OnAndroidpayActionActionEffectService<Effect>,
    /**
     * Represents listing id related to the event.
     */
    public val clickId: Long,
    /**
     * An opaque listing identifier
     */
    public val listingId: String,
    /**
     * Event id the ticket will be redeemed against.
     */
    public val eventId: Long,
    /**
     * Name of the market
     */
    public val marketName: String,
    /**
     * describes the action that happened on the screen.
     */
    public val action: TsmEnumAndroidpayAction,
) {
  /**
   * Coerces this event into [Effect] through [service]. The result is never null, because a null
   * from the service fails here with IllegalArgumentException.
   */
  public suspend fun invoke(): Effect {
    val baseService = requireNotNull(service)
    val coercedSelf = baseService.handleAndroidpayActionActionEffect(this)

    // This check is needed because Effect is an unbounded type parameter and may itself be a
    // nullable type.
    return requireNotNull(coercedSelf)
  }
}

/**
 * Represents a type capable of coercing a [AndroidpayActionEffect] into [Effect]. [Effect] should be a type
 * used by the effect executor.
 */
public interface OnAndroidpayActionActionEffectService<Effect> {
  /**
   * Must return a non-null value, since invoke rejects null even when [Effect] is nullable.
   */
  public suspend fun handleAndroidpayActionActionEffect(`self`: AndroidpayActionEffect<Effect>): Effect

  /**
   * Builds an effect that coerces a new [AndroidpayActionEffect] and hands the result to the dispatcher.
   */
  public fun androidpayActionEffect(
      clickId: Long,
      listingId: String,
      eventId: Long,
      marketName: String,
      action: TsmEnumAndroidpayAction,
  ): suspend CoroutineScope.((Effect) -> Unit) -> Unit = { dispatch ->
    dispatch(
        AndroidpayActionEffect(this@OnAndroidpayActionActionEffectService, clickId, listingId, eventId,
            marketName, action).invoke()
    )
  }
}
