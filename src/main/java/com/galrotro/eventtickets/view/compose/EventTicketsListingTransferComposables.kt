/*
 * Renders a horizontally paged carousel of ticket listing and transfer cards. When there are two
 * or more cards, a header and a "current of total" page indicator sit above them, and their text
 * colour animates with the background flag. If any card is NFL-only, a clickable notice card
 * appears above the pager; its warning dialog opens from the caller's showDialog flag, not from
 * the tap. Each card shows an icon and label row, a smart-pricing badge or NFL warning, header,
 * body and price, an optional description, a divider and up to two action buttons. All of the
 * buttons are disabled while the card's state is PENDING_CANCEL.
 */
package com.galrotro.eventtickets.view.compose

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PageSize
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import com.galrotro.android.R
import com.galrotro.android.dayofevent.ui.view.shared.compose.EventTicketsWidgetCard
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.abi.theme.dvNFL
import com.galrotro.android.design.compose.component.control.button.DesignSystemButtonStyle
import com.galrotro.android.design.compose.component.control.button.DesignSystemPrimaryButton
import com.galrotro.android.design.compose.component.control.button.DesignSystemTextButton
import com.galrotro.android.design.compose.component.control.card.DesignSystemCard
import com.galrotro.android.design.compose.component.control.card.DesignSystemCardElevation
import com.galrotro.android.design.compose.component.control.state.DesignSystemControlConfiguration
import com.galrotro.android.design.compose.component.layout.DesignSystemSpacer
import com.galrotro.android.design.compose.component.layout.Spacing
import com.galrotro.android.design.compose.component.modifier.paddingWithMargin
import com.galrotro.android.design.compose.component.text.DesignSystemText
import com.galrotro.android.design.compose.component.unstable.DesignSystemDivider
import com.galrotro.domain.common.model.tickets.ListingTransferData
import com.galrotro.android.dayofevent.eventtickets.view.ListingTransferViewState
import com.galrotro.kotlin.extensions.isNotNullOrEmpty

object EventTicketsListingTransferComposables {

  @Composable
  fun EventTicketsListingTransferCarouselView(
    props: EventTicketsListingTransferCarouselViewProps,
  ) {
    // The page count is given as a lambda, so the pager reads it from props.data rather than from
    // a fixed number captured here.
    val pagerState = rememberPagerState(
      pageCount = {
        props.data.size
      },
    )

    // Turns the pager's 0-based page into the 1-based number shown to the user. For example, page
    // index 0 displays as 1. derivedStateOf only triggers recomposition when the page actually
    // changes.
    val currentPage = remember {
      derivedStateOf {
        pagerState.currentPage + 1
      }
    }

    Column(
      modifier = Modifier,
    ) {
      // The title row and its top spacer exist only for two or more items. A single card gets
      // neither a header nor a "1 of 1" indicator.
      if (props.data.size > 1) {
        DesignSystemSpacer(spacing = Spacing.Vertical.Standard)

        // Picks the primary text colour on a white background and the alternate primary colour
        // otherwise. The result is only the target of the animation below.
        val textColor = if (props.isWhiteBackground) {
          DesignSystemTheme.colors.textPrimary
        } else {
          DesignSystemTheme.colors.textPrimaryAlt
        }

        // Fades between the two text colours using the default tween duration with
        // FastOutSlowInEasing when isWhiteBackground flips.
        val animatedColor = animateColorAsState(
          targetValue = textColor,
          animationSpec = tween(
            easing = FastOutSlowInEasing,
          ),
          label = "carousel_title_color",
        )
        // Wraps the animated State in a CustomColor, keyed on that State object. Reading
        // animatedColor.value inside composeColor defers the read to where each text composes its
        // colour.
        val color = remember(animatedColor) {
          object : DesignSystemTypography.CustomColor {
            @Composable
            override fun composeColor(): Color = animatedColor.value
          }
        }

        Box(
          modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 20.dp),
        ) {
          // The header is optional. Because the header and the indicator are aligned to opposite
          // ends of the same Box, the indicator stays at the right edge even without a header.
          if (props.header.isNotNullOrEmpty()) {
            DesignSystemText(
              modifier = Modifier.align(Alignment.CenterStart),
              style = DesignSystemTypography.Style.Heading4,
              color = color,
              text = props.header.orEmpty(),
            )
          }

          // Formats the page indicator from the 1-based current page and the total. For example,
          // index 2 of 5 items passes the arguments 3 and 5.
          DesignSystemText(
            modifier = Modifier.align(Alignment.CenterEnd),
            style = DesignSystemTypography.Style.Text4,
            color = color,
            text = stringResource(
              R.string.sg_page_indicator,
              currentPage.value,
              props.data.size,
            ),
          )
        }
      }

      // Only one notice is shown for the whole carousel, if at least one item is NFL-only.
      // Selecting it calls onClickListNow when that callback is non-null.
      if (props.data.any { it.isOnlyNflListing }) {
        EventTicketsListingNflNotice(
          onSelected = { props.onClickListNow?.invoke() },
          showDialog = props.showDialog,
          onDismissDialog = props.onDismissDialog,
        )
      }

      DesignSystemSpacer(spacing = Spacing.Vertical.Standard)

      // Each page fills the pager width inside 20dp side padding. Every card is tagged with its
      // listingId, so tests can find a specific listing.
      HorizontalPager(
        modifier = Modifier.testTag("active_listings_transfers"),
        state = pagerState,
        contentPadding = PaddingValues(
          horizontal = 20.dp,
        ),
        pageSize = PageSize.Fill,
      ) { index ->
        val pagerProps = props.data[index]
        // The per-page margin comes from paddingWithMargin, which is given the full list and the
        // page index.
        EventTicketsListingTransferView(
          modifier = Modifier
            .paddingWithMargin(props.data, index)
            .testTag(pagerProps.listingId),
          props = pagerProps,
        )
      }

      DesignSystemSpacer(spacing = Spacing.Vertical.Standard)
    }
  }

  @Composable
  fun EventTicketsListingTransferView(
    modifier: Modifier,
    props: EventTicketsListingTransferViewProps,
  ) {
    // Places the card content inside the shared widget card with 20dp horizontal padding and the
    // theme's content vertical margin.
    EventTicketsWidgetCard.EventTicketsWidgetCard(
      modifier = modifier,
      paddingValues = PaddingValues(
        horizontal = 20.dp,
        vertical = DesignSystemTheme.dimensions.contentVerticalMargin,
      ),
    ) {
      EventTicketsListingTransferViewContent(
        props = props,
      )
    }
  }

  @Composable
  fun EventTicketsListingTransferViewContent(
    props: EventTicketsListingTransferViewProps,
  ) {
    Column(
      modifier = Modifier,
    ) {
      Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
      ) {
        // Maps the icon type to a drawable and its content-description string as a pair. Any other
        // IconType value yields null, and no icon is drawn.
        val icon = when (props.iconType) {
          EventTicketsListingTransferViewProps.IconType.LISTING -> R.drawable.sg_ic_sell to R.string.sg_ticket_sell
          EventTicketsListingTransferViewProps.IconType.TRANSFER -> R.drawable.sg_ic_send to R.string.sg_ticket_send
          else -> null
        }
        icon?.let { (drawableId, contentDescriptionId) ->
          Icon(
            painter = painterResource(drawableId),
            contentDescription = stringResource(contentDescriptionId),
            tint = DesignSystemTheme.colors.palette.blue,
          )
        }
        // The weighted Box takes all the leftover width. This pushes the badge or NFL text to the
        // end of the row even when the label is empty.
        Box(
          modifier = Modifier.weight(1f),
          contentAlignment = Alignment.TopStart,
        ) {
          if (props.label.isNotNullOrEmpty()) {
            DesignSystemText(
              style = DesignSystemTypography.Style.Eyebrow,
              text = props.label.orEmpty(),
            )
          }
        }

        // The smart-pricing badge and the NFL warning are mutually exclusive. An item that is both
        // smart-priced and NFL-only shows only the NFL warning.
        if (props.isSmartPriced && !props.isOnlyNflListing) {
          SmartPricingBadge()
        }

        if (props.isOnlyNflListing) {
          DesignSystemText(
            style = DesignSystemTypography.Style.Text3,
            color = DesignSystemTypography.Color.Warning,
            text = stringResource(R.string.sg_nfl_listing_notice),
          )
        }
      }

      DesignSystemSpacer(spacing = Spacing.Vertical.Standard)

      Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
      ) {
        // The weighted text column takes the remaining width, so the price sits flush at the end
        // of the row.
        Column(
          modifier = Modifier.weight(1f),
        ) {
          if (props.header.isNotNullOrEmpty()) {
            DesignSystemText(
              style = DesignSystemTypography.Style.Text1Strong,
              text = props.header.orEmpty(),
            )
          }
          if (props.body.isNotNullOrEmpty()) {
            DesignSystemText(
              style = DesignSystemTypography.Style.Text3,
              text = props.body.orEmpty(),
              color = DesignSystemTypography.Color.Tertiary,
            )
          }
        }
        if (props.price.isNotNullOrEmpty()) {
          DesignSystemText(
            style = DesignSystemTypography.Style.Text2,
            text = props.price.orEmpty(),
            color = DesignSystemTypography.Color.Money,
          )
        }
      }

      // The spacer sits inside the check, so an absent description adds no extra gap before the
      // divider.
      if (props.description.isNotNullOrEmpty()) {
        DesignSystemSpacer(spacing = Spacing.Vertical.Standard)

        DesignSystemText(
          style = DesignSystemTypography.Style.Text4,
          text = props.description.orEmpty(),
          color = DesignSystemTypography.Color.Tertiary,
        )
      }

      DesignSystemDivider(
        modifier = Modifier.padding(
          vertical = DesignSystemTheme.dimensions.contentVerticalSpacingStandard,
        ),
      )

      Row(
        modifier = Modifier,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.Top,
      ) {
        // Only the first two entries of actions are rendered; later entries are ignored. A missing
        // entry leaves its slot empty. When both exist, the first gets 35% and the second 65% of
        // the weighted width.
        val firstAction = props.actions.getOrNull(0)
        if (firstAction == null) {
          // Ignore
        } else {
          Box(
            modifier = Modifier.weight(.35f),
            contentAlignment = Alignment.Center,
          ) {
            // The button style follows the action's buttonType: LIGHT maps to Secondary and
            // PRIMARY to Primary.
            DesignSystemTextButton(
              modifier = Modifier.fillMaxWidth(),
              onClick = firstAction.onClick,
              style = when (firstAction.buttonType) {
                ListingTransferData.Action.Meta.ButtonType.LIGHT -> DesignSystemButtonStyle.Secondary
                ListingTransferData.Action.Meta.ButtonType.PRIMARY -> DesignSystemButtonStyle.Primary
              },
              text = firstAction.text,
              configuration = DesignSystemControlConfiguration.rememberControlConfiguration(
                state = if (props.state == ListingTransferViewState.PENDING_CANCEL) {
                  DesignSystemControlConfiguration.State.Disabled
                } else {
                  DesignSystemControlConfiguration.State.Inactive
                },
              ),
            )
            // The spinner is drawn in the same centred Box, on top of the first button, only while
            // the cancel is pending.
            if (props.state == ListingTransferViewState.PENDING_CANCEL) {
              CircularProgressIndicator(
                color = DesignSystemTheme.colors.iconSpecial.copy(alpha = .5f),
              )
            }
          }
        }

        val secondAction = props.actions.getOrNull(1)
        if (secondAction == null) {
          // Ignore
        } else {
          // The second action uses the same style mapping and disable rule as the first, but gets
          // no spinner.
          DesignSystemTextButton(
            modifier = Modifier.weight(.65f),
            onClick = secondAction.onClick,
            style = when (secondAction.buttonType) {
              ListingTransferData.Action.Meta.ButtonType.LIGHT -> DesignSystemButtonStyle.Secondary
              ListingTransferData.Action.Meta.ButtonType.PRIMARY -> DesignSystemButtonStyle.Primary
            },
            text = secondAction.text,
            configuration = DesignSystemControlConfiguration.rememberControlConfiguration(
              state = if (props.state == ListingTransferViewState.PENDING_CANCEL) {
                DesignSystemControlConfiguration.State.Disabled
              } else {
                DesignSystemControlConfiguration.State.Inactive
              },
            ),
          )
        }
      }
    }
  }

  @Composable
  internal fun SmartPricingBadge(
    modifier: Modifier = Modifier,
  ) {
    // The background is applied before the padding, so the padding sits inside the tinted badge
    // shape.
    Row(
      modifier = modifier
        .background(
          color = DesignSystemTheme.colors.palette.mintLight08,
          shape = DesignSystemTheme.shapes.badge,
        )
        .padding(
          horizontal = 8.dp,
          vertical = DesignSystemTheme.dimensions.contentVerticalSpacingGrouped,
        ),
      horizontalArrangement = Arrangement.spacedBy(
        space = DesignSystemTheme.dimensions.contentHorizontalSpacingSmall,
      ),
      verticalAlignment = Alignment.CenterVertically,
    ) {
      // The icon has a null content description because the adjacent text already carries the
      // meaning.
      Icon(
        painter = painterResource(R.drawable.ic_smart_pricing),
        tint = DesignSystemTheme.colors.textSuccess,
        modifier = Modifier.size(16.dp),
        contentDescription = null,
      )
      DesignSystemText(
        style = DesignSystemTypography.Style.Text5Strong,
        text = stringResource(R.string.sg_smart_priced),
        color = DesignSystemTypography.Color.Success,
      )
    }
  }

  @Composable
  internal fun EventTicketsListingNflNotice(
    onSelected: (Boolean) -> Unit,
    showDialog: Boolean,
    onDismissDialog: () -> Unit,
  ) {
    // isEnabled is the flag passed to onSelected on every tap and confirm. After a confirm it
    // becomes false, so later taps pass false until showDialog changes.
    var isEnabled by remember {
      mutableStateOf(true)
    }

    // Re-enable whenever the dialog request changes
    LaunchedEffect(showDialog) {
      // LaunchedEffect also runs on first composition. The reset happens in a coroutine after
      // composition, not during it.
      isEnabled = true
    }

    // Set from showDialog on first composition and again whenever showDialog changes; once
    // dismissed or confirmed the dialog stays hidden until showDialog changes.
    var isDialogVisible by remember(showDialog) {
      mutableStateOf(showDialog)
    }
    // Dismissing hides the dialog locally and notifies the caller through onDismissDialog.
    // Confirming calls onSelected with the current flag, then clears the flag and hides the dialog
    // without calling onDismissDialog.
    if (isDialogVisible) {
      EventTicketsListingNflDialog(
        onDismiss = {
          isDialogVisible = false
          onDismissDialog()
        },
        onConfirm = {
          onSelected(isEnabled)
          isEnabled = false
          isDialogVisible = false
        },
      )
    } else {
      // Ignore
    }

    // Modifier order matters here: the top margin comes first, then the card fills the width, then
    // it is inset 20dp on each side.
    DesignSystemCard(
      modifier = Modifier
        .padding(
          top = DesignSystemTheme.dimensions.contentVerticalMargin,
        )
        .fillMaxWidth()
        .padding(horizontal = 20.dp),
      elevation = DesignSystemCardElevation.Small,
    ) {
      // The whole card width is clickable and reports isEnabled through onSelected. The tap itself
      // never opens the dialog.
      Box(
        modifier = Modifier
          .fillMaxWidth()
          .clickable { onSelected(isEnabled) },
        contentAlignment = Alignment.Center,
      ) {
        Row(
          modifier = Modifier.padding(13.dp),
          verticalAlignment = Alignment.CenterVertically,
          horizontalArrangement = Arrangement.spacedBy(12.dp),
        ) {
          // Draws a 24dp circle in the NFL colour with a 14dp logo centred in it.
          Box(
            modifier = Modifier
              .padding(start = 4.dp)
              .size(24.dp)
              .background(
                color = DesignSystemTheme.colors.dvNFL,
                shape = CircleShape,
              ),
            contentAlignment = Alignment.Center,
          ) {
            Image(
              modifier = Modifier
                .size(14.dp),
              painter = painterResource(R.drawable.sg_ic_nfl_colour),
              contentDescription = null,
            )
          }
          DesignSystemText(
            style = DesignSystemTypography.Style.Text3,
            text = stringResource(id = R.string.sg_nfl_listing_notice),
          )
          Icon(
            painter = painterResource(R.drawable.sg_ic_chevron_right),
            tint = DesignSystemTheme.colors.iconPrimary,
            contentDescription = null,
          )
        }
      }
    }
  }

  @Composable
  internal fun EventTicketsListingNflDialog(
    onDismiss: () -> Unit,
    onConfirm: () -> Unit,
  ) {
    // A back press or a tap outside the dialog goes to onDismiss. Only the button below calls
    // onConfirm.
    Dialog(
      onDismissRequest = onDismiss,
    ) {
      // The outer 20dp padding keeps the panel off the dialog edges. The panel is clipped and
      // filled with the same 20dp rounded shape, and its content gets 24dp of inner padding.
      Column(
        modifier = Modifier
          .padding(20.dp)
          .fillMaxWidth()
          .clip(shape = RoundedCornerShape(20.dp))
          .background(
            color = DesignSystemTheme.colors.backgroundPrimary,
            shape = RoundedCornerShape(20.dp),
          )
          .padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
      ) {
        DesignSystemText(
          modifier = Modifier
            .fillMaxWidth(),
          style = DesignSystemTypography.Style.Heading4,
          text = stringResource(id = R.string.sg_transfer_listing_nfl_warning_modal_title),
          textAlign = TextAlign.Center,
        )
        DesignSystemText(
          modifier = Modifier
            .fillMaxWidth()
            .padding(top = 2.dp),
          style = DesignSystemTypography.Style.Text3,
          color = DesignSystemTypography.Color.Tertiary,
          text = stringResource(id = R.string.sg_transfer_listing_nfl_warning_modal_message),
          textAlign = TextAlign.Center,
        )
        DesignSystemPrimaryButton(
          modifier = Modifier
            .padding(top = 14.dp),
          onClick = onConfirm,
          text = stringResource(
            id = R.string.sg_transfer_listing_nfl_warning_modal_cta,
          ),
        )
      }
    }
  }
}
