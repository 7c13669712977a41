/*
 * Turns a payout-method edit error into a deferred effect. Calling the method only captures its
 * arguments. Each run of the returned suspend lambda passes them unchanged to actionCallback and
 * ignores the function argument it is given.
 */
package com.galrotro.java.tracker

import kotlinx.coroutines.CoroutineScope

/**
 * Every argument is required here, so the callback never receives a null field.
 */
public class OnUserPayoutMethodEditErrorActionEffectService(
    private val actionCallback: OnUserPayoutMethodEditErrorAction,
) {
  /** Logs an error event while the user edits their payout method */
  public fun userPayoutMethodEditErrorEffect(
    method: TsmEnumUserPayoutMethodEditMethod,
    editType: TsmEnumUserPayoutMethodEditEditType,
    errorCode: Long,
    errorMessage: String,
    uiOrigin: TsmEnumUserPayoutMethodEditUiOrigin,
    payoutMethodId: String,
  ): suspend CoroutineScope.((Any?) -> Unit) -> Unit = { _ ->
    actionCallback.onUserPayoutMethodEditErrorAction(
        method = method,
        editType = editType,
        errorCode = errorCode,
        errorMessage = errorMessage,
        uiOrigin = uiOrigin,
        payoutMethodId = payoutMethodId,
    )
  }
}
