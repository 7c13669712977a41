package com.galrotro.android.bulkticketsale.view.ugc

import androidx.compose.runtime.Composable

class UgcUploadSheetComposablesLambda16(
  val `this$0`: UgcUploadSheetComposables,
  `$changed`: Int,
  val `$classId`: Byte
) {
  @Composable
  operator fun invoke() {
    when (`$classId`) {
      // Class id 0 draws InfoRow and any other id draws EmptyUploadButton.
      0.toByte() -> `this$0`.InfoRow()
      else -> `this$0`.EmptyUploadButton()
    }
  }
}
