/*
 * Lays out the scrolling body of a listing detail screen as a function object that the Compose
 * runtime calls with a Composer and a flag integer. It builds one vertically scrolling column that
 * holds the header image carousel and a rounded sheet drawn over it. The sheet holds the price, an
 * ownership warning, info rows, notes, the buyer guarantee and event info. The carousel and the
 * outer column share one ScrollState, so the carousel's offset can cancel out the scroll and keep
 * the carousel still while the sheet scrolls over it. Each optional section is shown only when its
 * props are of a displayed subtype, and it expands or shrinks vertically as that changes.
 */
package com.galrotro.listingdetail.view

import android.content.Context

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource

import com.galrotro.android.compose.extensions.consumeClicks
import com.galrotro.android.compose.theme.GalroTroTheme
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.layout.DesignSystemSpacer
import com.galrotro.android.design.compose.component.layout.Spacing
import com.galrotro.android.design.compose.component.modifier.paddingHorizontalMargins
import com.galrotro.android.design.compose.component.modifier.paddingVerticalContentMedium
import com.galrotro.android.design.compose.component.text.DesignSystemText
import com.galrotro.android.design.compose.component.unstable.DesignSystemDivider
import com.galrotro.domain.view.extensions.pxToDp
import com.galrotro.listingdetail.R
import com.galrotro.listingdetail.presentation.props.ListingDetailImportantInfoRowProps
import com.galrotro.listingdetail.presentation.props.ListingDetailMarketProps
import com.galrotro.listingdetail.presentation.props.ListingDetailOwnerViewProps
import com.galrotro.listingdetail.presentation.props.ListingDetailPackageProps
import com.galrotro.listingdetail.presentation.props.ListingDetailProps
import com.galrotro.listingdetail.presentation.props.ListingDetailSeatFeaturesProps
import com.galrotro.listingdetail.presentation.props.ListingDetailGalroTroNotesProps
import com.galrotro.listingdetail.presentation.props.ListingDetailSeatInfoProps
import com.galrotro.listingdetail.presentation.props.ListingDetailSellerNotesProps
import com.galrotro.listingdetail.presentation.props.ListingDetailTrustSignalProps

/**
 * Holds everything the body needs as constructor fields so that invoke takes only the Composer and
 * flags. animationProgress and onHeaderHeightChanged go straight to the carousel, and context is
 * used only to turn scroll pixels into dp.
 */
internal class ListingDetailComposablesScrollingContent1(
  private val modifier: Modifier,
  private val scrollState: ScrollState,
  private val context: Context,
  private val props: ListingDetailProps.Initialized,
  private val animationProgress: State<Float>,
  private val onHeaderHeightChanged: (imageCarouselHeight: Float) -> Unit,
) : Function2<Composer?, Int?, Unit> {
  override fun invoke(p1: Composer?, p2: Int?) {
    // Renders when the masked bits of p2 differ from the expected pattern or when the composer is
    // not skipping; only when both match does it take the else branch. p2 is unwrapped first and
    // throws on null, while p1 is unwrapped only once the mask matches.
    if ((p2!! and 0x0000000b != 0x00000002) || !p1!!.skipping) {
      // Trace start and end are both guarded by isTraceInProgress, so the event is only recorded
      // while a trace is running.
      if (isTraceInProgress()) {
        traceEventStart(
          221468580, p2, -1, "com.galrotro.listingdetail.view.ListingDetailComposables.ScrollingContent.<anonymous> (ListingDetailComposables.kt:223)"
        )
      }
      // Pull the content up so the rounded sheet overlaps the bottom of the header carousel.
      Column(
        modifier = modifier.then(
          Modifier
            .offset(y = -ListingDetailComposables.CORNER_HEIGHT)
            .verticalScroll(state = scrollState),
        ),
      ) {
        // Worked offset: the outer column is shifted up by CORNER_HEIGHT, and this offset adds
        // CORNER_HEIGHT back plus the scroll position in dp. At scroll 0 the net shift is 0; after
        // scrolling, verticalScroll moves the carousel up by scrollState.value px while the offset
        // moves it down by the same amount in dp, so it stays put. The object built from props
        // supplies the pager's page count.
        ListingDetailHeaderCarouselComposables.HeaderCarousel(
          pagerState = rememberPagerState(
            pageCount = ListingDetailComposablesScrollingContent11(
              props = props,
            ),
          ),
          imageCarouselProps = props.imageCarouselProps,
          animationProgress = animationProgress,
          onHeaderHeightChanged = onHeaderHeightChanged,
          // Follows the scroll offset so the carousel stays in place behind the scrolling sheet.
          modifier = Modifier.offset(
            y = ListingDetailComposables.CORNER_HEIGHT + pxToDp(
              dimension = scrollState.value,
              context = context,
            ),
          ),
        )
        // Both top corners of the sheet are rounded to CORNER_HEIGHT, the same amount the outer
        // column is shifted up. The background comes after the clip, so the fill takes the rounded
        // shape.
        Column(
          modifier = Modifier
            .consumeClicks()
            .clip(
              shape = RoundedCornerShape(
                topStart = ListingDetailComposables.CORNER_HEIGHT,
                topEnd = ListingDetailComposables.CORNER_HEIGHT,
              ),
            )
            .background(color = DesignSystemTheme.colors.backgroundPrimary),
        ) {
          ListingDetailPriceComposables.PriceView(
            props = props.priceViewProps,
          )
          // Separates the price from the optional sections, with small spacing below.
          DesignSystemDivider(
            modifier = Modifier.padding(
              bottom = GalroTroTheme.dimensions.contentVerticalSpacingSmall,
            ),
          )
          // The warning row is shown only when the owner props are UserOwnsListing; any other
          // subtype collapses it.
          AnimatedVisibility(
            visible = props.listingOwnerViewProps is ListingDetailOwnerViewProps.UserOwnsListing,
            enter = expandVertically(),
            exit = shrinkVertically(),
          ) {
            Row(
              modifier = Modifier.background(
                color = DesignSystemTheme.colors.backgroundCritical,
              ),
            ) {
              DesignSystemText(
                text = stringResource(
                  id = R.string.listing_detail_user_own_listing_warning,
                ),
                modifier = Modifier.padding(
                  vertical = GalroTroTheme.dimensions.contentVerticalSpacingSmall,
                  horizontal = GalroTroTheme.dimensions.contentMarginsMedium,
                ).align(alignment = Alignment.CenterVertically),
                style = DesignSystemTypography.Style.Text1Strong,
              )
            }
          }
          // The delivery and return policy rows use the same row composable and are toggled
          // independently by their own Displayed checks.
          AnimatedVisibility(
            visible = props.deliveryInfoRowProps is ListingDetailImportantInfoRowProps.Displayed,
            enter = expandVertically(),
            exit = shrinkVertically(),
          ) {
            ListingDetailImportantInfoRow(
              modifier = Modifier.paddingVerticalContentMedium(),
              props = props.deliveryInfoRowProps,
            )
          }
          AnimatedVisibility(
            visible = props.returnPolicyRowProps is ListingDetailImportantInfoRowProps.Displayed,
            enter = expandVertically(),
            exit = shrinkVertically(),
          ) {
            ListingDetailImportantInfoRow(
              modifier = Modifier.paddingVerticalContentMedium(),
              props = props.returnPolicyRowProps,
            )
          }
          // This divider is a plain if, not animated, so it appears or vanishes at once while the
          // rows still expand or shrink. For example, with delivery Displayed and return policy
          // not, one row and the divider show; with neither, both are gone.
          if (props.deliveryInfoRowProps is ListingDetailImportantInfoRowProps.Displayed || props.returnPolicyRowProps is ListingDetailImportantInfoRowProps.Displayed) {
            DesignSystemDivider(
              modifier = Modifier.padding(
                top = GalroTroTheme.dimensions.contentVerticalSpacingSmall,
              ),
            )
          }
          AnimatedVisibility(
            visible = props.seatFeaturesProps is ListingDetailSeatFeaturesProps.Displayed,
            enter = expandVertically(),
            exit = shrinkVertically(),
          ) {
            ListingDetailSeatFeatures(
              modifier = Modifier.paddingHorizontalMargins(),
              props = props.seatFeaturesProps,
            )
          }
          // The package section shows only for the WithDescription subtype; every other package
          // subtype hides it.
          AnimatedVisibility(
            visible = props.packageProps is ListingDetailPackageProps.WithDescription,
            enter = expandVertically(),
            exit = shrinkVertically(),
          ) {
            ListingDetailPackage(
              modifier = Modifier.paddingHorizontalMargins(),
              props = props.packageProps,
            )
          }
          AnimatedVisibility(
            visible = props.trustSignalProps is ListingDetailTrustSignalProps.Displayed,
            enter = expandVertically(),
            exit = shrinkVertically(),
          ) {
            ListingDetailTrustSignals(
              modifier = Modifier.paddingHorizontalMargins(),
              props = props.trustSignalProps,
            )
          }
          // The important-info block, including its header, both spacers and the closing divider,
          // is composed only if at least one of the four notes props is Displayed. If all four are
          // hidden, none of it is emitted.
          if (props.sellerNotesProps is ListingDetailSellerNotesProps.Displayed || props.galroTroNotesProps is ListingDetailGalroTroNotesProps.Displayed || props.marketProps is ListingDetailMarketProps.Displayed || props.seatInfoProps is ListingDetailSeatInfoProps.Displayed) {
            DesignSystemSpacer(
              vertical = Spacing.Vertical.Medium,
            )
            // spacedBy puts standard spacing between the header and each note section.
            Column(
              modifier = Modifier,
              verticalArrangement = Arrangement.spacedBy(
                space = GalroTroTheme.dimensions.contentVerticalSpacingStandard,
              ),
            ) {
              DesignSystemText(
                modifier = Modifier.paddingHorizontalMargins(),
                text = stringResource(
                  id = R.string.listing_detail_important_info_header,
                ),
                style = DesignSystemTypography.Style.Text1Strong,
              )
              // Inside the block each note still animates on its own, so one note can appear or
              // vanish while the block stays.
              AnimatedVisibility(
                visible = props.sellerNotesProps is ListingDetailSellerNotesProps.Displayed,
                enter = expandVertically(),
                exit = shrinkVertically(),
              ) {
                SellerNote(
                  props = props.sellerNotesProps,
                )
              }
              AnimatedVisibility(
                visible = props.galroTroNotesProps is ListingDetailGalroTroNotesProps.Displayed,
                enter = expandVertically(),
                exit = shrinkVertically(),
              ) {
                GalroTroNote(
                  props = props.galroTroNotesProps,
                )
              }
              AnimatedVisibility(
                visible = props.marketProps is ListingDetailMarketProps.Displayed,
                enter = expandVertically(),
                exit = shrinkVertically(),
              ) {
                Market(
                  props = props.marketProps,
                )
              }
              AnimatedVisibility(
                visible = props.seatInfoProps is ListingDetailSeatInfoProps.Displayed,
                enter = expandVertically(),
                exit = shrinkVertically(),
              ) {
                FieldSeatInfo(
                  props = props.seatInfoProps,
                )
              }
            }
            DesignSystemSpacer(
              vertical = Spacing.Vertical.Medium,
            )
            DesignSystemDivider()
          }
          // Everything from here down is rendered whatever the optional props hold: the buyer
          // guarantee, a divider, event info and a bottom spacer.
          DesignSystemSpacer(
            vertical = Spacing.Vertical.Medium,
          )
          ListingDetailBuyerGuaranteeComposables.BuyerGuarantee(
            modifier = Modifier.paddingHorizontalMargins(),
            props = props.buyerGuaranteeProps,
          )
          DesignSystemDivider(
            modifier = Modifier.paddingVerticalContentMedium(),
          )
          // fillMaxWidth comes before the margins, so the section spans the full width with the
          // horizontal padding inside it.
          ListingDetailEventInfoComposables.EventInfoSection(
            props = props.eventInfoProps,
            modifier = Modifier.fillMaxWidth().paddingHorizontalMargins(),
          )
          DesignSystemSpacer(
            vertical = Spacing.Vertical.Standard,
          )
        }
      }
      // Closes the trace section opened above, again only while a trace is running.
      if (isTraceInProgress()) {
        traceEventEnd()
      }
    } else {
      // Skip path: p1 is already known to be non-null here because the condition unwrapped it
      // before this branch could be reached.
      p1.skipToGroupEnd()
    }
  }
}
