/*
 * Click handler for a chooser option. Each branch first dismisses the chooser through the content.
 * Id 0 then launches with the camera permission string, and any other id launches with a new
 * visual-media pick request.
 */
package com.galrotro.android.account.view.useredit

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest

import com.galrotro.android.account.presentation.useredit.Props

internal class UserEditComposablesLambda8(
  private val content: Props.Content,
  private val launcher: ManagedActivityResultLauncher<Any?, Any?>,
  private val classId: Byte,
) : Function0<Unit> {
  override fun invoke() {
    when (classId.toInt()) {
      0 -> 
        {
          content.onDismissPhotoChooser()
          launcher.launch(android.Manifest.permission.CAMERA)
        }
      else -> 
        {
          content.onDismissPhotoChooser()
          launcher.launch(PickVisualMediaRequest())
        }
    }
  }
}
