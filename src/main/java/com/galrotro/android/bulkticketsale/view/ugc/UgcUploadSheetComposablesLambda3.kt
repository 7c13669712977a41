package com.galrotro.android.bulkticketsale.view.ugc

import android.net.Uri
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

class UgcUploadSheetComposablesLambda3(
  val `this$0`: UgcUploadSheetComposables,
  val `$selectedImageUri`: Uri?,
  val `$orientation`: UgcImageOrientation,
  val `$isLoading`: Boolean,
  val `$onRemoveImage`: Function0<Unit>,
  val `$onUploadImage`: Function0<Unit>,
  `$changed`: Int,
  val `$classId`: Byte
) : Function2<Composer, Int, Unit> {
  override operator fun invoke(p0: Composer, p1: Int) {
    // Class id 0 recomposes UploadCard and any other id UploadZone, both with the same captured
    // arguments.
    when (`$classId`) {
      0.toByte() -> `this$0`.UploadCard(`$selectedImageUri`, `$orientation`, `$isLoading`,
          `$onRemoveImage`, `$onUploadImage`, p0, updateChangedFlags(196609))
      else -> `this$0`.UploadZone(`$selectedImageUri`, `$orientation`, `$isLoading`,
          `$onRemoveImage`, `$onUploadImage`, p0, updateChangedFlags(196609))
    }
  }
}
