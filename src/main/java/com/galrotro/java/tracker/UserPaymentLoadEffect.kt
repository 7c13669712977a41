package com.galrotro.java.tracker

import kotlinx.coroutines.CoroutineScope

/**
 * Class representing the action of user add or edit the payment list.
 */
public class UserPaymentLoadEffect<Effect>(
    /**
     * The service that will provide both the type of [Effect] and the function to coerce a
     * [UserPaymentLoadEffect] into [Effect].
     */
    private val service: OnUserPaymentLoadActionEffectService<Effect>,
    /**
     * Descripes the type of payment method that was attemped to editd.
     */
    private val editType: TsmEnumUserPaymentEditType,
    /**
     * A token identifier for the payment method.
     */
    private val paymentMethodToken: String,
    /**
     * Is this payment method elgible for affirm.
     */
    private val isAffirmEligible: Boolean?,
    /**
     * Is this payment method elgible for recoupment.
     */
    private val isRecoupmentEligible: Boolean?,
    /**
     * Descripes the screen where the action triggered from.
     */
    private val uiOrigin: TsmEnumUserPaymentUiOrigin,
    /**
     * Listing id related to the payment.
     */
    private val eventId: Long?,
) {
  /**
   * Coerces this payment event into [Effect] through [service]. A null from the service throws
   * IllegalArgumentException, so the dispatcher never receives null.
   */
  public suspend fun invoke(): Effect {
    val baseService = requireNotNull(service)
    val coercedSelf = baseService.handleUserPaymentLoadActionEffect(this)

    // Needed because Effect is an unbounded type parameter and may itself be nullable.
    return requireNotNull(coercedSelf)
  }
}

/**
 * Represents a type capable of coercing a [UserPaymentLoadEffect] into [Effect]. [Effect] should
 * be a type used by the effect executor.
 */
public interface OnUserPaymentLoadActionEffectService<Effect> {
  /**
   * isAffirmEligible, isRecoupmentEligible and eventId may be null and reach this handler
   * unchanged, so it must accept null. It must also return non-null, or invoke throws.
   */
  public suspend fun handleUserPaymentLoadActionEffect(`self`: UserPaymentLoadEffect<Effect>):
      Effect

  /**
   * Builds an effect that coerces a new [UserPaymentLoadEffect] and hands the result to the dispatcher.
   */
  public fun userPaymentLoadEffect(
      editType: TsmEnumUserPaymentEditType,
      paymentMethodToken: String,
      isAffirmEligible: Boolean?,
      isRecoupmentEligible: Boolean?,
      uiOrigin: TsmEnumUserPaymentUiOrigin,
      eventId: Long?,
  ): suspend CoroutineScope.((Effect) -> Unit) -> Unit = { dispatch ->
    dispatch(
        UserPaymentLoadEffect(this@OnUserPaymentLoadActionEffectService, editType, paymentMethodToken,
            isAffirmEligible, isRecoupmentEligible, uiOrigin, eventId).invoke()
    )
  }
}
