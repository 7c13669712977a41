/*
 * Builds the confirmation screen shown after a ticket listing is created or updated. SuccessScreen
 * reads ListingCreatedSuccessfully props and chooses its title and subtitle by whether
 * listingUpdateType is Create or Update. For a Create that carries marketplace ids, with
 * marketplaces supplied, the subtitle names those marketplaces through
 * getUserVisibleMarketplaceNames. The layout centres an image, title, subtitle and close button
 * between two weighted spacers, with a divider and footnote pinned at the bottom. Mock listings
 * and marketplaces feed three previews: create without marketplaces, create with marketplaces, and
 * update.
 */
package com.galrotro.ticketsale.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.OutlinedButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.galrotro.android.dayofevent.ui.view.prettyPrimarySecondaryText
import androidx.compose.ui.tooling.preview.Preview
import com.galrotro.domain.common.model.rally.TitleMetadata
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.modifier.paddingHorizontalMargins
import com.galrotro.android.design.compose.component.text.DesignSystemText
import com.galrotro.android.design.compose.component.unstable.DesignSystemDivider
import com.galrotro.domain.common.model.tickets.Marketplace
import com.galrotro.domain.common.model.tickets.MarketplaceId
import com.galrotro.kotlin.extensions.isNotNullOrEmpty
import com.galrotro.ticketsale.presentation.TicketSaleNavigationProps
import com.galrotro.ticketsale.presentation.TicketSaleNavigationProps.ListingCreatedSuccessfully.ListingUpdateType
import com.galrotro.android.design.compose.preview.SgPreview
import com.galrotro.domain.common.model.core.Currency
import com.galrotro.domain.common.model.core.CurrencyCode
import com.galrotro.domain.common.model.listing.MarketplaceListing
import com.galrotro.domain.common.model.listing.MarketplaceListingResponse
import com.galrotro.domain.common.model.tickets.MarketplaceDisplayMode

/**
 * Holds only composables, so it keeps no state between recompositions; every string is resolved
 * from resources on each composition.
 */
public object TicketSaleSuccessComposables {

  @Composable
  internal fun SuccessScreen(
    props: TicketSaleNavigationProps.ListingCreatedSuccessfully,
  ) {
    val listingUpdateType = props.listingUpdateType
    val ticketQuantity = props.ticketQuantity

    // For Create, ticketQuantity is both the plural selector and the format argument, so a
    // quantity of 2 picks the plural form and shows 2. Update uses a fixed string that ignores the
    // quantity.
    val eventNameAndDate = when (props.listingUpdateType) {
      is ListingUpdateType.Create -> pluralStringResource(R.plurals.ticketSale_scaffold_success_title_create, count = ticketQuantity, ticketQuantity)
      is ListingUpdateType.Update -> stringResource(R.string.ticketSale_scaffold_success_title_update)
    }

    // The when works on the local val, not on props directly, so the Create branch can smart-cast
    // it and reach response.listing.
    val listingCreatedSubtitle: String = when (listingUpdateType) {
      is ListingUpdateType.Create -> {
        val marketplaceIds = listingUpdateType.response.listing.marketplaceIds
        val marketplaces = props.marketplaces

        // Both the listing's marketplace ids and the props' marketplace list must be present and
        // non-empty. If either is missing, the default subtitle with quantity and event title is
        // used instead.
        if (marketplaceIds.isNotNullOrEmpty() && !marketplaces.isNullOrEmpty()) {
          // Here count only selects the plural form; the single format argument is the joined
          // marketplace names string.
          pluralStringResource(
            R.plurals.ticketSale_scaffold_success_subtitle_create_marketplace,
            count = ticketQuantity,
            getUserVisibleMarketplaceNames(marketplaceIds.orEmpty(), marketplaces),
          )
        } else {
          // The event title is formatted with the current Context's resources. When eventTitle is
          // null, the generic event string is shown in its place.
          pluralStringResource(
            R.plurals.ticketSale_scaffold_success_subtitle_create_default,
            count = ticketQuantity,
            ticketQuantity,
            props.eventTitle
              ?.prettyPrimarySecondaryText(LocalContext.current.resources)
              ?: stringResource(R.string.ticketSale_common_event),
          )
        }
      }

      is ListingUpdateType.Update -> pluralStringResource(
        R.plurals.ticketSale_scaffold_success_subtitle_update,
        count = ticketQuantity,
      )
    }

    // The outer column fills the screen. The two weight(1f) spacers share the leftover height
    // equally, which centres the middle block vertically above the footer.
    Column(
      modifier = Modifier.fillMaxSize(1f),
      verticalArrangement = Arrangement.Top,
      horizontalAlignment = Alignment.Start,
    ) {
      Spacer(modifier = Modifier.weight(1f))

      Column(
        modifier = Modifier
          .fillMaxWidth()
          .paddingHorizontalMargins(),
        verticalArrangement = Arrangement.spacedBy(DesignSystemTheme.dimensions.contentVerticalSpacingSmall),
        horizontalAlignment = Alignment.CenterHorizontally,
      ) {
        // The size is fixed at 156.dp, so the image does not scale with the screen.
        Image(
          modifier = Modifier.size(156.dp),
          painter = painterResource(R.drawable.ticketsale_listing_success),
          contentDescription = null, // Decorative image
        )

        DesignSystemText(
          text = eventNameAndDate,
          style = DesignSystemTypography.Style.Heading4,
          textAlign = TextAlign.Center,
        )

        DesignSystemText(
          text = listingCreatedSubtitle,
          style = DesignSystemTypography.Style.Text1,
          color = DesignSystemTypography.Color.Secondary,
          textAlign = TextAlign.Center,
        )

        // This adds a standard gap before the button on top of the small spacedBy gap the column
        // already applies.
        Spacer(Modifier.height(DesignSystemTheme.dimensions.contentVerticalSpacingStandard))

        // Closing reuses the same onNavigationIconTapped callback as the navigation icon, so both
        // exits behave the same way.
        OutlinedButton(onClick = props.onNavigationIconTapped) {
          DesignSystemText(text = stringResource(R.string.ticketSale_scaffold_success_cta_close), style = DesignSystemTypography.Style.Button)
        }
      }

      Spacer(modifier = Modifier.weight(1f))

      // Because this column follows the second weighted spacer, it always sits at the bottom of
      // the screen.
      Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
      ) {
        DesignSystemDivider()

        // The vertical padding is five times the small spacing unit, above and below the footnote.
        DesignSystemText(
          text = stringResource(R.string.ticketSale_scaffold_success_subtitle_delayedTransfer_otherSellers),
          modifier = Modifier
            .fillMaxWidth()
            .paddingHorizontalMargins()
            .padding(vertical = DesignSystemTheme.dimensions.contentVerticalSpacingSmall * 5),
          style = DesignSystemTypography.Style.Text4,
          color = DesignSystemTypography.Color.Secondary,
          textAlign = TextAlign.Center,
        )
      }
    }
  }

  @Composable
  private fun getUserVisibleMarketplaceNames(
    marketplaceIds: List<MarketplaceId>,
    marketplaces: List<Marketplace>,
  ): String {
    val names = marketplaceIds
      .mapNotNull { marketplaceId -> marketplaces.find { it.id == marketplaceId } }
      .map { it.name }

    // With zero names it returns an empty string. With ["A", "B", "C"] it returns "A, B" followed
    // by the resource formatted with "C". With two names only "A" precedes the resource formatted
    // with "B", because joinToString puts the postfix straight after the last joined item.
    return when (names.size) {
      0 -> ""
      1 -> names.first() ?: ""
      // All names but the last are comma-separated; the last one is appended through the resource
      else -> names.dropLast(1).joinToString(
        postfix = stringResource(R.string.ticketSale_scaffold_success_marketplaces_last, names.last() ?: ""),
      )
    }
  }
}

/**
 * marketplaceIds is null here, so a Create built from this listing always takes the default
 * subtitle branch. Its quantity of 2 becomes ticketQuantity.
 */
internal val mockStandardMarketplaceListing = MarketplaceListingResponse(
    meta = null,
    listing = MarketplaceListing(
        id = null,
        status = null,
        quantity = 2,
        currency = Currency(code = CurrencyCode.USD),
        pricePerTicket = null,
        createdAt = null,
        updatedAt = null,
        closedAt = null,
        pricingStrategy = null,
        avoidSingle = false,
        allowSplits = false,
        availableSplits = null,
        splitOption = null,
        sales = null,
        event = null,
        ticketGroup = null,
        marketplaceIds = null,
    ),
)

/**
 * Mock NFL marketplaces
 */
internal val mockNflMarketplaces: List<Marketplace> = listOf(
    Marketplace(
        id = MarketplaceId.NFL_TICKET_EXCHANGE,
        name = "NFL Ticket Exchange",
        shortName = null,
        displayMode = MarketplaceDisplayMode.REQUIRED_FIRST,
    ),
    Marketplace(
        id = MarketplaceId.GALROTRO_OPEN,
        name = "GalroTro Marketplace",
        shortName = null,
        displayMode = MarketplaceDisplayMode.REQUIRED_FIRST,
    ),
)

/**
 * Mock NFL marketplace listing
 * independent and separate from @see [mockStandardMarketplaceListing]
 */
internal val mockNflMarketplaceListing = MarketplaceListingResponse(
    meta = null,
    listing = MarketplaceListing(
        id = null,
        status = null,
        quantity = 2,
        currency = Currency(code = CurrencyCode.USD),
        pricePerTicket = null,
        createdAt = null,
        updatedAt = null,
        closedAt = null,
        pricingStrategy = null,
        avoidSingle = false,
        allowSplits = false,
        availableSplits = null,
        splitOption = null,
        sales = null,
        event = null,
        ticketGroup = null,
        marketplaceIds = mockNflMarketplaces.map { it.id },
    ),
)

/**
 * With null marketplace ids and null marketplaces, this preview shows the default subtitle.
 * Because eventTitle is null, it falls back to the generic event string.
 */
@Preview
@Composable
private fun PreviewStandardListingCreatedSuccessScreen() = SgPreview {
    TicketSaleSuccessComposables.SuccessScreen(
        props = TicketSaleNavigationProps.ListingCreatedSuccessfully(
            onNavigationIconTapped = {},
            ticketQuantity = mockStandardMarketplaceListing.listing.quantity,
            eventTitle = null,
            listingUpdateType = ListingUpdateType.Create(mockStandardMarketplaceListing),
            marketplaces = null,
        ),
    )
}

/**
 * The listing's ids are taken from mockNflMarketplaces, so both resolve. The subtitle shows the
 * first name, then the last-marketplace resource formatted with the second.
 */
@Preview
@Composable
private fun PreviewNflListingCreatedSuccessScreen() = SgPreview {
    TicketSaleSuccessComposables.SuccessScreen(
        props = TicketSaleNavigationProps.ListingCreatedSuccessfully(
            onNavigationIconTapped = {},
            ticketQuantity = mockNflMarketplaceListing.listing.quantity,
            eventTitle = null,
            listingUpdateType = ListingUpdateType.Create(mockNflMarketplaceListing),
            marketplaces = mockNflMarketplaces,
        ),
    )
}

/**
 * This preview sets eventTitle, but the Update branch reads neither it nor the marketplaces. It
 * therefore shows only the fixed update title and the plural update subtitle.
 */
@Preview
@Composable
private fun PreviewListingUpdatedSuccessScreen() = SgPreview {
    TicketSaleSuccessComposables.SuccessScreen(
        props = TicketSaleNavigationProps.ListingCreatedSuccessfully(
            onNavigationIconTapped = {},
            ticketQuantity = 2,
            eventTitle = TitleMetadata(primary = "Sting", secondary = "Sep 15, 2022", secondaryPrefix = null),
            listingUpdateType = ListingUpdateType.Update,
            marketplaces = null,
        ),
    )
}
