package com.galrotro.java.tracker

import kotlinx.coroutines.CoroutineScope

/**
 * Class representing the action of user cancels an in-progress transaction in the checkout page, effectively navigating away from it.
 */
public class CheckoutDialogCancelClickEffect<Effect>(
    /**
     * The service that will provide both the type of [Effect] and the function to coerce a
     * [CheckoutDialogCancelClickEffect] into [Effect].
     */
    private val service: OnCheckoutDialogCancelClickActionEffectService<Effect>,
    /**
     * Human-readable description of the user choice.
     */
    private val cancelChoice: TsmEnumCheckoutDialogCancelCancelChoice,
    /**
     * Human-readable description of how the user closed out of the dialog.
     */
    private val dismissalLength: TsmEnumCheckoutDialogCancelDismissalLength,
) {
  /**
   * Coerces this cancel event into [Effect] through [service]. A null from the service throws
   * IllegalArgumentException here, so callers always get a value.
   */
  public suspend fun invoke(): Effect {
    val baseService = requireNotNull(service)
    val coercedSelf = baseService.handleCheckoutDialogCancelClickActionEffect(this)

    // This check is needed because Effect is an unbounded type parameter and may itself be
    // nullable.
    return requireNotNull(coercedSelf)
  }
}

/**
 * Represents a type capable of coercing a [CheckoutDialogCancelClickEffect] into [Effect]. [Effect] should be a
 * type used by the effect executor.
 */
public interface OnCheckoutDialogCancelClickActionEffectService<Effect> {
  /**
   * Must return non-null, or invoke throws, even when [Effect] is a nullable type.
   */
  public suspend fun handleCheckoutDialogCancelClickActionEffect(`self`:
      CheckoutDialogCancelClickEffect<Effect>): Effect

  /**
   * Builds an effect that coerces a new [CheckoutDialogCancelClickEffect] and hands the result to the dispatcher.
   */
  public fun checkoutDialogCancelClickEffect(
      cancelChoice: TsmEnumCheckoutDialogCancelCancelChoice,
      dismissalLength: TsmEnumCheckoutDialogCancelDismissalLength,
  ): suspend CoroutineScope.((Effect) -> Unit) -> Unit = { dispatch ->
    dispatch(
        CheckoutDialogCancelClickEffect(this@OnCheckoutDialogCancelClickActionEffectService, cancelChoice,
            dismissalLength).invoke()
    )
  }
}
