/*
 * Builds a deferred effect that reports a shipping-info load. The captured arguments reach
 * actionCallback each time the returned suspend lambda runs, and its function argument is ignored.
 */
package com.galrotro.java.tracker

import kotlinx.coroutines.CoroutineScope

/**
 * shippingMethodId is nullable but has no default, so every caller must pass it explicitly, even
 * when it is null.
 */
public class OnUserShippingLoadActionEffectService(
    private val actionCallback: OnUserShippingLoadAction,
) {
  /** Logs an event when the user's shipping info loads */
  public fun userShippingLoadEffect(
    editType: TsmEnumUserShippingEditType,
    shippingMethodId: Long?,
    uiOrigin: TsmEnumUserShippingUiOrigin,
  ): suspend CoroutineScope.((Any?) -> Unit) -> Unit = { _ ->
    actionCallback.onUserShippingLoadAction(
        editType = editType,
        shippingMethodId = shippingMethodId,
        uiOrigin = uiOrigin,
    )
  }
}
