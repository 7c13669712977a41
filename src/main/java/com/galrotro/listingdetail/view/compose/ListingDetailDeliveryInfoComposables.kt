/*
 * Renders one delivery-info row of a listing detail: an icon loaded from a URL, a primary label
 * and an optional secondary label, and an optional info button. Tapping anywhere on the row or the
 * button calls the same onMoreInfoClicked callback from the props. The image's load callbacks
 * drive local state that turns a shimmer on while the icon loads.
 */
package com.galrotro.listingdetail.view.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Info
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalViewConfiguration
import androidx.compose.ui.unit.dp
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.text.DesignSystemText
import com.galrotro.android.image.compose.SgImage
import com.galrotro.formatting.date.compose.dateFormatter
import com.galrotro.listingdetail.presentation.props.ListingDetailDeliveryInfoRowProps
import com.galrotro.listingdetail.view.listingDetailShimmer

internal object ListingDetailDeliveryInfoComposables {
  @Composable
  fun DeliveryInfoRow(props: ListingDetailDeliveryInfoRowProps.Displayed) {
    // Only the start gets padding; the end spacing comes from the info button's own padding, so
    // when the icon is hidden the text can reach the right edge.
    Row(
      modifier = Modifier
        .fillMaxWidth()
        .clickable { props.onMoreInfoClicked() }
        .padding(start = DesignSystemTheme.dimensions.contentHorizontalMargin),
      horizontalArrangement = Arrangement.spacedBy(DesignSystemTheme.dimensions.contentHorizontalMargin),
      verticalAlignment = Alignment.CenterVertically
    ) {
      // Both the loaded image and the info icon use this size, and the end-padding math below
      // depends on it.
      val iconSize = 24.dp
      val formatter = dateFormatter("MMM d")
      // Starts false and is set true only by onLoading. It is reset on both success and error, so
      // a failed load does not leave the shimmer running.
      val loadingState = remember { mutableStateOf(false) }

      SgImage(
        url = props.iconUrl,
        contentDescription = null,
        modifier = Modifier.size(iconSize).listingDetailShimmer(shouldShimmer = loadingState.value),
        onLoading = { loadingState.value = true },
        onSuccess = { loadingState.value = false },
        onError = { loadingState.value = false },
        contentScale = ContentScale.Fit,
      )

      // weight(1f) gives the labels all the width left after the image and the button, which
      // pushes the button to the end of the row.
      Column(
        modifier = Modifier
          .padding(vertical = DesignSystemTheme.dimensions.contentVerticalSpacingSmall)
          .weight(1f),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
      ) {
        // Every "{in_hand_date}" is replaced with the date formatted as "MMM d". If inHandDate is
        // null, it is replaced with an empty string, so no raw placeholder is shown.
        DesignSystemText(
          text = props.primaryLabel.replace(
            oldValue = "{in_hand_date}",
            newValue = props.inHandDate?.let { formatter.value(it) } ?: ""
          ),
          style = DesignSystemTypography.Style.Text2,
          color = DesignSystemTypography.Color.Primary
        )

        // The secondary label applies the same placeholder substitution, with smaller,
        // tertiary-coloured text, and is left out entirely when null.
        props.secondaryLabel?.let { secondaryLabel ->
          DesignSystemText(
            text = secondaryLabel.replace(
              oldValue = "{in_hand_date}",
              newValue = props.inHandDate?.let { formatter.value(it) } ?: ""
            ),
            style = DesignSystemTypography.Style.Text3,
            color = DesignSystemTypography.Color.Tertiary
          )
        }
      }

      if (props.showMoreInfoIcon) {
        // Use weird negative padding to visually align the info icon with the other params consistently.
        var width = LocalViewConfiguration.current.minimumTouchTargetSize.width
        // With a 48dp touch target, (48 − 24) / 2 = 12dp of button padding surrounds the icon.
        // Subtracting that from the margin puts the icon's right edge exactly one margin from the
        // edge.
        IconButton(
          modifier = Modifier.padding(end = DesignSystemTheme.dimensions.contentHorizontalMargin - (width - iconSize) / 2),
          onClick = props.onMoreInfoClicked
        ) {
          Icon(
            imageVector = Icons.Outlined.Info,
            contentDescription = null,
            modifier = Modifier.size(iconSize)
          )
        }
      }
    }
  }
}
