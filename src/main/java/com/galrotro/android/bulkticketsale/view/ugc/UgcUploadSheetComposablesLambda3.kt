/*
 * Stores one set of upload arguments (image URI, orientation, loading flag and the remove and
 * upload callbacks) and replays them on invoke, so the same captured values can be drawn as either
 * UploadCard or UploadZone.
 */
package com.galrotro.android.bulkticketsale.view.ugc

import android.net.Uri
import androidx.compose.runtime.Composable

class UgcUploadSheetComposablesLambda3(
  val `this$0`: UgcUploadSheetComposables,
  val `$selectedImageUri`: Uri?,
  val `$orientation`: UgcImageOrientation,
  val `$isLoading`: Boolean,
  val `$onRemoveImage`: Function0<Unit>,
  val `$onUploadImage`: Function0<Unit>,
  `$changed`: Int,
  val `$classId`: Byte
) {
  @Composable
  operator fun invoke() {
    // Class id 0 draws UploadCard and any other id UploadZone, both with the same captured
    // arguments.
    when (`$classId`) {
      0.toByte() -> `this$0`.UploadCard(`$selectedImageUri`, `$orientation`, `$isLoading`,
          `$onRemoveImage`, `$onUploadImage`)
      else -> `this$0`.UploadZone(`$selectedImageUri`, `$orientation`, `$isLoading`,
          `$onRemoveImage`, `$onUploadImage`)
    }
  }
}
