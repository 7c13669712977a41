/*
 * Renders one row of the listing detail's important-info section: a leading icon, a primary label,
 * an optional secondary label and an optional trailing more-info button. ImportantInfoRow passes
 * each label through replacePlaceholderWithInHandDate, which fills in a formatted in-hand date
 * only for delivery rows. Both the whole row and the trailing button call the same
 * onMoreInfoClicked callback. A local loading flag, driven by the image's load callbacks, switches
 * a shimmer on the icon.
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
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalViewConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.galrotro.android.compose.theme.GalroTroTheme
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.text.DesignSystemText
import com.galrotro.android.image.compose.SgImage
import com.galrotro.formatting.date.compose.dateFormatter
import com.galrotro.listingdetail.R
import com.galrotro.listingdetail.view.listingDetailShimmer
import com.galrotro.listingdetail.presentation.props.ListingDetailImportantInfoRowProps

import java.util.Date

internal object ListingDetailImportantInfoComposables {

  /**
   * For DeliveryInfo, every "{in_hand_date}" token is replaced; a null date or a null formatter
   * result becomes an empty string, so the token disappears rather than showing. ReturnPolicy text
   * is returned unchanged.
   */
  fun replacePlaceholderWithInHandDate(
    input: String,
    rowType: ListingDetailImportantInfoRowProps.Displayed,
    inHandFormatter: (Date) -> String?,
  ): String {
    // Used as an expression with no else branch, so each Displayed subtype needs its own case
    // here.
    return when (rowType) {
      is ListingDetailImportantInfoRowProps.Displayed.DeliveryInfo ->
        input.replace("{in_hand_date}", rowType.inHandDate?.let { inHandFormatter(it) }.orEmpty())
      is ListingDetailImportantInfoRowProps.Displayed.ReturnPolicy -> input
    }
  }

  @Composable
  fun ImportantInfoRow(
    props: ListingDetailImportantInfoRowProps.Displayed,
  ) {
    val margin = GalroTroTheme.dimensions.contentHorizontalMargin

    Row(
      verticalAlignment = Alignment.CenterVertically,
      horizontalArrangement = Arrangement.spacedBy(margin),
      modifier = Modifier
        .fillMaxWidth()
        .clickable(onClick = { props.onMoreInfoClicked() })
        .padding(start = margin),
    ) {
      // The "MMM d" pattern gives a short month and a day of month, e.g. "Jun 3" in an English
      // locale.
      val inHandDateFormatter by dateFormatter("MMM d")
      // Starts false, becomes true when a load begins and false on either error or success, so the
      // shimmer shows only while a fetch is in progress.
      var loading by remember { mutableStateOf(false) }

      // Delivery rows supply a url and no fallback; return-policy rows supply no url and the
      // ticket drawable as the fallback.
      SgImage(
        url = (props as? ListingDetailImportantInfoRowProps.Displayed.DeliveryInfo)?.iconUrl,
        modifier = Modifier
          .size(24.dp)
          .listingDetailShimmer(loading),
        fallback = (props as? ListingDetailImportantInfoRowProps.Displayed.ReturnPolicy)?.let { painterResource(id = R.drawable.sg_ic_ticket) },
        onLoading = { loading = true },
        onError = { loading = false },
        onSuccess = { loading = false },
        contentScale = ContentScale.Fit,
      )

      Column(
        modifier = Modifier
          .padding(vertical = GalroTroTheme.dimensions.contentVerticalSpacingSmall)
          .weight(1f),
      ) {
        DesignSystemText(
          text = replacePlaceholderWithInHandDate(props.primaryLabel, props, inHandDateFormatter),
          style = DesignSystemTypography.Style.Text2,
          color = DesignSystemTypography.Color.Primary,
        )

        // Copied to a local so the null check can smart-cast it; a smart cast does not work on
        // another object's property.
        val secondaryLabel = props.secondaryLabel
        if (secondaryLabel != null) {
          DesignSystemText(
            text = replacePlaceholderWithInHandDate(secondaryLabel, props, inHandDateFormatter),
            style = DesignSystemTypography.Style.Text3,
            color = DesignSystemTypography.Color.Tertiary,
          )
        }
      }
      if (props.showMoreInfoIcon) {
        // With a 48dp minimum target and a 24dp icon, the end padding is margin minus 12dp, so the
        // drawn icon's right edge lands one margin from the end. The margin must be at least that
        // half-difference, because Compose padding rejects negative values.
        val minSize = LocalViewConfiguration.current.minimumTouchTargetSize.width
        val iconSize = 24.dp
        // right side has padding minus the difference from the minimum touch target size so the drawn
        // dimens of the icon button are at the right spot
        IconButton(
          onClick = props.onMoreInfoClicked,
          modifier = Modifier.padding(end = margin - (minSize - iconSize) / 2),
        ) {
          Icon(
            painter = painterResource(id = R.drawable.sg_ic_more_horiz_white_24dp),
            contentDescription = null,
            modifier = Modifier.size(iconSize),
            tint = DesignSystemTheme.colors.iconTertiary,
          )
        }
      }
    }
  }
}
