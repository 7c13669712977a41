/*
 * Handles activity results for the photo choice. With id 0, the result is read as a nullable Uri
 * and forwarded only when present. Any other id reads it as a Boolean and, when true, forwards the
 * content's cameraImageUri if that is set.
 */
package com.galrotro.android.account.view.useredit

import android.net.Uri

import com.galrotro.android.account.presentation.useredit.Props

internal class UserEditComposablesLambda4(
  private val content: Props.Content,
  private val classId: Byte,
) : Function1<Any?, Unit> {
  override fun invoke(result: Any?) {
    when (classId.toInt()) {
      0 -> 
        {
          val selectedUri = result as Uri?
          if (selectedUri != null) {
            content.onPhotoSelected(selectedUri)
          }
        }
      else -> 
        {
          if (result as Boolean) {
            val uri = content.cameraImageUri
            if (uri != null) {
              content.onPhotoSelected(uri)
            }
          }
        }
    }
  }
}
