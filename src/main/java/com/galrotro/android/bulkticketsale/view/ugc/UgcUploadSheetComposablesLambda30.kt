/*
 * Acts as a no-argument callback over two shared MutableState holders, with the action picked by
 * `$classId`. Ids 0 and 1 hide the dialog flag and call the function held by the second state,
 * which must then hold a Function0; id 2 treats that state as a Boolean; any other id passes both
 * states to transferSummaryScreenRequestClose.
 */
package com.galrotro.android.bulkticketsale.view.ugc

import androidx.compose.runtime.MutableState
import com.galrotro.android.transfers.view.compose.summary.transferSummaryScreenRequestClose

class UgcUploadSheetComposablesLambda30(
  val `$isImageUploadDialogShown$delegate`: MutableState<Boolean>,
  val `$triggerAfterClose$delegate`: MutableState<Any?>,
  val `$classId`: Byte
) : Function0<Unit> {
  override operator fun invoke() {
    when (`$classId`) {
      // The flag is cleared before the stored callback runs, so the callback reads the dialog flag
      // as false.
      0.toByte() -> {
          `$isImageUploadDialogShown$delegate`.value = false
          (`$triggerAfterClose$delegate`.value as Function0<Unit>).invoke()
      }
      1.toByte() -> {
          `$isImageUploadDialogShown$delegate`.value = false
          (`$triggerAfterClose$delegate`.value as Function0<Unit>).invoke()
      }
      // Turns both flags off when both are on, otherwise turns both on
      2.toByte() -> if (`$isImageUploadDialogShown$delegate`.value &&
          `$triggerAfterClose$delegate`.value as Boolean) {
          `$isImageUploadDialogShown$delegate`.value = false
          `$triggerAfterClose$delegate`.value = false
      } else {
          `$isImageUploadDialogShown$delegate`.value = true
          `$triggerAfterClose$delegate`.value = true
      }
      else -> transferSummaryScreenRequestClose(`$isImageUploadDialogShown$delegate`,
          `$triggerAfterClose$delegate`)
    }
  }
}
