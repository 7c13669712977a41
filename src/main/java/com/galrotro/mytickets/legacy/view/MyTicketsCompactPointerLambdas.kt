/*
 * Maps a one-byte id to either a value or a block of composable UI. invoke switches on classId and
 * reads arg0 in whatever way that case needs. The result is typed Any, so a caller must pass the
 * argument its id expects and cast the result itself. Cases that emit UI return Unit, while ids 0,
 * 1, 2, 9, 10 and 11 return a String or a Modifier.
 */
package com.galrotro.mytickets.legacy.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.text.DesignSystemText
import com.galrotro.android.design.compose.component.unstable.DesignSystemDivider
import com.galrotro.android.image.compose.SgImageAttributes
import com.galrotro.parties.view.compose.PartiesEnvelopeComposables
import com.galrotro.parties.view.compose.PartiesErrorComposables
import com.galrotro.parties.view.compose.PartiesRemoveGuestsComposables
import com.galrotro.presentation.props.AsyncProps
import com.galrotro.wallet.presentation.WalletManagerPresentation
import com.galrotro.wallet.view.manager.Content
import com.galrotro.wallet.view.manager.ContentLoading
import com.galrotro.wallet.view.manager.ErrorPlaceholder

// Composable content blocks selected by id.
class MyTicketsCompactPointerLambdas(
  private val classId: Byte
) {
  /**
   * The casts throw ClassCastException on a mismatched argument: id 2 needs a Modifier, 3 an
   * SgImageAttributes, 8 a Pair, 12 a Boolean and 13 an AsyncProps. Any other id, including
   * negative byte values, falls through to the divider.
   */
  @Composable
  operator fun invoke(arg0: Any?): Any =
    when (classId.toInt()) {
      // Ids 0 and 10 both return a single space string.
      0 -> " "
      // String cases go through stringResource, so the text follows the current configuration and
      // recomposes with it.
      1 -> stringResource(com.galrotro.android.R.string.sg_learn_more)
      // This case emits nothing; it returns the extended modifier for the caller to apply.
      2 -> (arg0 as Modifier).fillMaxWidth()
      3 -> PartiesEnvelopeComposables.PartiesEnvelopeTickets(arg0 as SgImageAttributes)
      // The square aspect ratio is applied before fillMaxSize, so the logo stays 1:1 inside
      // whatever space it is given.
      4 -> Image(
        painter = painterResource(com.galrotro.android.R.drawable.parties_envelope_logo),
        contentDescription = null,
        modifier = Modifier
          .aspectRatio(1f)
          .fillMaxSize()
      )
      5 -> PartiesRemoveGuestsComposables.Loading()
      6 -> PartiesErrorComposables.ErrorPlaceholder()
      7 -> DesignSystemText(
        text = stringResource(com.galrotro.android.R.string.sg_static_map_load_error),
        style = DesignSystemTypography.Style.Text3Strong,
        color = DesignSystemTypography.Color.Primary,
      )
      8 -> run {
        // The pair is star-projected, so each component is cast separately: the first must be a
        // Painter and the second a Color.
        val (painter, color) = arg0 as Pair<*, *>
        Icon(
          painter = painter as Painter,
          contentDescription = stringResource(com.galrotro.android.R.string.sg_tracking),
          modifier = Modifier.size(26.dp).clip(CircleShape),
          tint = (color as Color),
        )
      }
      9 -> stringResource(com.galrotro.android.R.string.two_factor_verification_did_not_receive)
      10 -> " "
      11 -> stringResource(com.galrotro.android.R.string.two_factor_verification_send_again)
      12 -> run {
        // One flag picks both the badge drawable and its content description, so the image and its
        // accessibility text always match. True selects the add badge and false the view badge.
        val local = arg0 as Boolean
        Image(
          painter = painterResource(
            if (local) {
              com.galrotro.android.R.drawable.enus_add_to_google_wallet_add_wallet_badge
            } else {
              com.galrotro.android.R.drawable.enus_view_in_google_wallet_view_badge
            }
          ),
          contentDescription = stringResource(
            if (local) {
              com.galrotro.android.R.string.sg_add_to_google_wallet_content_description
            } else {
              com.galrotro.android.R.string.sg_view_in_google_wallet_content_description
            }
          ),
          contentScale = ContentScale.FillHeight,
        )
      }
      13 -> run {
        // Success data must be WalletManagerPresentation.Props.ContentProps. Failure shows the
        // network-issue placeholder, and Loading shows ContentLoading.
        when (val contentProps = arg0 as AsyncProps<*, *>) {
          is AsyncProps.Success -> {
            val data = contentProps.data as WalletManagerPresentation.Props.ContentProps
            // A success with no sections is shown as an error placeholder, not as empty content.
            if (data.sections.isEmpty()) {
              ErrorPlaceholder(
                title = stringResource(com.galrotro.android.R.string.sg_error_unknown),
                body = stringResource(com.galrotro.android.R.string.sg_wallet_ticket_not_printed),
              )
            } else {
              Content(data.sections)
            }
          }
          is AsyncProps.Failure -> ErrorPlaceholder(
            title = stringResource(com.galrotro.android.R.string.sg_error_network_issue_very_short),
            body = stringResource(com.galrotro.android.R.string.sg_error_network_issue),
          )
          is AsyncProps.Loading -> ContentLoading()
        }
      }
      // Id 14 shows the loading state directly, without looking at any props.
      14 -> ContentLoading()
      else -> DesignSystemDivider(
        modifier = Modifier
          .padding(vertical = DesignSystemTheme.dimensions.contentVerticalSpacingStandard),
      )
    }
}
