package com.galrotro.android.bulkticketsale.view.ugc

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

class UgcUploadSheetComposablesLambda16(
  val `this$0`: UgcUploadSheetComposables,
  `$changed`: Int,
  val `$classId`: Byte
) : Function2<Composer, Int, Unit> {
  override operator fun invoke(p0: Composer, p1: Int) {
    when (`$classId`) {
      // Class id 0 recomposes InfoRow and any other id recomposes EmptyUploadButton, both on the
      // Composer passed in.
      0.toByte() -> `this$0`.InfoRow(p0, updateChangedFlags(7))
      else -> `this$0`.EmptyUploadButton(p0, updateChangedFlags(7))
    }
  }
}
