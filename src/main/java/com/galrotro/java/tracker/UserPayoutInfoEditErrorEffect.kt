/*
 * Turns a payout-info edit error into a deferred effect. The method only captures its arguments,
 * and each run of the returned suspend lambda passes them unchanged to actionCallback, ignoring
 * its function argument.
 */
package com.galrotro.java.tracker

import kotlinx.coroutines.CoroutineScope

/**
 * stepName is optional and reaches the callback as null when the caller leaves it out.
 */
public class OnUserPayoutInfoEditErrorActionEffectService(
    private val actionCallback: OnUserPayoutInfoEditErrorAction,
) {
  /** Logs an error event while the user edits their payout info */
  public fun userPayoutInfoEditErrorEffect(
    editType: TsmEnumUserPayoutInfoEditEditType,
    errorCode: Long,
    errorMessage: String,
    uiOrigin: TsmEnumUserPayoutInfoEditUiOrigin,
    payoutMethodId: String,
    stepName: TsmEnumUserPayoutInfoEditStepName? = null,
  ): suspend CoroutineScope.((Any?) -> Unit) -> Unit = { _ ->
    actionCallback.onUserPayoutInfoEditErrorAction(
        editType = editType,
        errorCode = errorCode,
        errorMessage = errorMessage,
        uiOrigin = uiOrigin,
        payoutMethodId = payoutMethodId,
        stepName = stepName,
    )
  }
}
