/*
 * Composable body for the photo chooser. When classId is 0, it hands the same three values to
 * UserEditComposables.PhotoChooserContent. Any other id lays out a top-aligned column itself. The
 * column has a full-width camera text button, shown only when cameraCapabilityAvailable is true,
 * and a full-width secondary gallery button.
 */
package com.galrotro.android.account.view.useredit

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import com.galrotro.android.R
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.compose.component.control.button.DesignSystemButtonStyle
import com.galrotro.android.design.compose.component.control.button.DesignSystemTextButton

internal class UserEditComposablesLambda17(
  private val cameraCapabilityAvailable: Boolean,
  private val onCameraClick: () -> Unit,
  private val onGalleryClick: () -> Unit,
  private val classId: Byte,
) : Function2<Composer, Int, Unit> {
  override fun invoke(
    composer: Composer,
    changed: Int,
  ) {
    when (classId) {
      0 -> 
        UserEditComposables.PhotoChooserContent(cameraCapabilityAvailable, onCameraClick, onGalleryClick)
      else -> 
        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
          // The camera option is only offered when a camera is available
          if (cameraCapabilityAvailable) {
            // The bottom padding uses the theme's vertical content margin to space the camera
            // button from the gallery button below it.
            DesignSystemTextButton(Modifier.fillMaxWidth().padding(bottom = DesignSystemTheme.dimensions.contentVerticalMargin),
                text = stringResource(R.string.photo_chooser_camera), onClick = onCameraClick)
          }
          // The gallery button has no condition, so the column shows at least one option even when
          // no camera is available.
          DesignSystemTextButton(Modifier.fillMaxWidth(), text = stringResource(R.string.photo_chooser_gallery),
              style = DesignSystemButtonStyle.Secondary, onClick = onGalleryClick)
        }
    }
  }
}
