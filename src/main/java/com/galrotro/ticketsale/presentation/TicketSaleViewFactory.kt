/*
 * Builds the whole ticket sale screen props from the model and dispatch in one pass, keeping no
 * state of its own, so each call rebuilds everything from the model. It first wraps dispatch into
 * the screen's callbacks. It then derives each section from model.prelistInfoAsync, narrowing that
 * Async to the piece a section needs while passing its loading or failure state through. Whether
 * the args listing has an id hides some sections and sets the editing flags. The listing request
 * Async picks the navigation state.
 */
package com.galrotro.ticketsale.presentation

import com.galrotro.domain.common.model.core.CurrencyCode
import com.galrotro.presentation.Async
import kotlinx.collections.immutable.toImmutableList
import kotlinx.collections.immutable.toPersistentList
import com.galrotro.domain.common.model.sales.PreviouslyPaidPriceCollection
import oolong.Dispatch
import com.galrotro.domain.common.model.listing.MarketplaceListingResponse

internal object TicketSaleViewFactory : (TicketSaleModel, Dispatch<TicketSaleMessage>) -> TicketSaleProps {

  override operator fun invoke(model: TicketSaleModel, dispatch: (TicketSaleMessage) -> Unit): TicketSaleProps {
    // The callbacks are built once per call and shared between sections; for example,
    // onSaveListing goes both into the requirements props and into the final props.
    val onUserNavigatedBack = DispatchBack(dispatch)
    val onUserClosedScreen = NavigationCloseAction(dispatch)
    val onSaveListing = SaveListingTapAction(dispatch)
    val onMoreInformationRequired = PayoutDataCollectionTapAction(dispatch)
    val onIdentityVerificationRequired = IdentityVerificationTapAction(dispatch)
    val onQuantityChanged = QuantityChangeAction(dispatch)
    val onSplitOptionChanged = SplitOptionChangeAction(dispatch)
    val onSeatSelectionChanged = SeatSelectionChangeAction(dispatch)
    val onSelectedPriceChanged = PriceChangeAction(dispatch)
    val onPayoutSelected = DispatchPayout(dispatch)
    val onPreviouslyPaidPriceChanged = DispatchPreviouslyPaidPrice(dispatch)
    val onLoadPrelistInfo = DispatchLoadPrelistInfo(dispatch)
    // This callback reaches the UI only through the price props below.
    val onViewEventTapped = DispatchLaunchEventScreen(dispatch)
    val onPartiesConfirmationDismissed = PartiesConfirmationDismissedAction(dispatch)

    // Whether or not the sale is for a listing that already exists (it has an id)
    val isNewListing = model.args.listing?.id != null

    // The total quantity to display for the ticket sale

    val quantity = model.selectedQuantity ?: model.defaultQuantity

    // Whether or not the requirements for payouts are satisfied
    val requirementsProps = when (val prelistInfoAsync = model.prelistInfoAsync) {
      is Async.Success -> {
        // The !! asserts that a Success always carries data; the same assertion recurs in every
        // Success branch below.
        val outstandingRequirements = prelistInfoAsync.data!!.payoutDetails.outstandingRequirements
        when {
          // Checks run in order: a missing bank account or identity wins over identity
          // verification, and the price summary with the create button is built only when neither
          // is outstanding.
          outstandingRequirements.bankAccountRequired || outstandingRequirements.identityRequired -> TicketSaleRequirementsProps.MoreInformationRequired(
            onMoreInformationRequired = onMoreInformationRequired,
            isLoading = model.isUpdatingPrelistInfo
          )
          outstandingRequirements.identityVerificationRequired -> TicketSaleRequirementsProps.IdentityVerificationRequired(
            onIdentityVerificationRequired = onIdentityVerificationRequired,
            isLoading = model.isUpdatingPrelistInfo
          )
          else -> {
            // This branch is reached only when no payout requirement is outstanding, so the price
            // details are read only once all requirements are met.
            val priceDetails = prelistInfoAsync.data!!.priceDetails
            val maxPricePerTicket = priceDetails.maxPricePerTicket

            val selectedPrice = model.priceModel.selectedPrice

            // The button is enabled only for a positive price that is within the cap (a null cap
            // means no cap). There must also be a payout or an args listing, the price must differ
            // from the listing's current price, and no prelist update may be running. For example,
            // with cap 150, listing price 100 and a payout chosen, 120 enables it, while 100, 200,
            // 0 or null do not.
            val isListingEnabled = selectedPrice != null && selectedPrice > 0
                && (maxPricePerTicket == null || maxPricePerTicket >= selectedPrice)
                && (model.selectedPayout != null || model.args.listing != null)
                && (selectedPrice != model.args.listing?.pricePerTicket?.value?.toInt() && !model.isUpdatingPrelistInfo)

            val lineItemProps = TicketSaleLineItemProps(
              priceAdvisory = priceDetails.advisoryText,
              lineItems = prelistInfoAsync.data!!.lineItems.toImmutableList()
            )

            // When an args listing exists, its own quantity is shown instead of the selected or
            // default quantity.
            val ticketQuantity = model.args.listing?.quantity ?: quantity

            // isEditingListing receives isNewListing, which is true when the args listing has an
            // id.
            TicketSaleRequirementsProps.PayoutRequirementsSatisfied.Loaded(
              lineItemsProps = lineItemProps,
              buttonEnabled = isListingEnabled,
              isEditingListing = isNewListing,
              isLoading = model.isUpdatingPrelistInfo,
              quantity = ticketQuantity,
              onCreateListing = onSaveListing
            )
          }
        }
      }
      is Async.Failure,
      Async.Loading,
      Async.Uninitialized -> TicketSaleRequirementsProps.PayoutRequirementsSatisfied.Loading(
        quantity = quantity,
        isEditingListing = isNewListing
      )
    }

    val infoProps = TicketSaleInfoProps(
      titleMetadata = model.args.eventTitle,
      schedule = model.args.schedule,
      ticketMetaList = model.args.ticketMeta
    )

    // Quantity cannot change for a listing that has an id, so the picker is hidden whatever the
    // prelist state; otherwise min and max come from the loaded ticket details.
    val quantityProps = if (model.args.listing?.id != null) {
      TicketSaleQuantityProps.Hidden
    } else when (val prelistInfoAsync = model.prelistInfoAsync) {
      is Async.Success -> TicketSaleQuantityProps.Loaded(
        minQuantity = prelistInfoAsync.data!!.ticketDetails.minQuantity,
        maxQuantity = prelistInfoAsync.data!!.ticketDetails.maxQuantity,
        quantity = quantity,
        onQuantityChanged = onQuantityChanged
      )
      is Async.Failure,
      Async.Loading,
      Async.Uninitialized -> TicketSaleQuantityProps.Loading
    }

    // Maps Success to the split options and carries Failure, Loading and Uninitialized over
    // unchanged, so mapToProps can show its own loading or error state. The seat selection, price,
    // payout and price details blocks below repeat this pattern.
    val splitAsync = when (val prelistInfoAsync = model.prelistInfoAsync) {
      is Async.Success -> Async.Success(prelistInfoAsync.data!!.ticketDetails.splitOptions)
      is Async.Failure -> Async.Failure(prelistInfoAsync.failure)
      Async.Loading -> Async.Loading
      Async.Uninitialized -> Async.Uninitialized
    }
    // shouldHide receives isNewListing, so splits are hidden when the args listing has an id.
    val splitOptionProps = TicketSaleSplitsProps.mapToProps(
      splitOptionsAsync = splitAsync,
      quantity = quantity,
      currentSelectedSplitOption = model.selectedSplitsOption,
      onSplitOptionChanged = onSplitOptionChanged,
      shouldHide = isNewListing,
    )

    val seatSelectionAsync = when (val prelistInfoAsync = model.prelistInfoAsync) {
      is Async.Success -> Async.Success(prelistInfoAsync.data!!.ticketDetails.seatSelection)
      is Async.Failure -> Async.Failure(prelistInfoAsync.failure)
      Async.Loading -> Async.Loading
      Async.Uninitialized -> Async.Uninitialized
    }
    // Seat selection uses the same quantity as the splits and the tickets from args, and is hidden
    // under the same id check.
    val seatSelectionProps = TicketSaleSeatSelectionsProps.mapToProps(
      currentSeatSelections = model.selectedSeatSelection,
      seatSelectionAsync = seatSelectionAsync,
      quantity = quantity,
      tickets = model.args.tickets,
      onSeatSelectionChanged = onSeatSelectionChanged,
      shouldHide = isNewListing
    )

    // Only the recommended price is kept from the price recommendation.
    val priceRecommendationAsync = when (val prelistInfoAsync = model.prelistInfoAsync) {
      is Async.Success -> Async.Success(prelistInfoAsync.data!!.priceDetails.priceRecommendation.price)
      is Async.Failure -> Async.Failure(prelistInfoAsync.failure)
      Async.Loading -> Async.Loading
      Async.Uninitialized -> Async.Uninitialized
    }
    val maxPricePerTicketAsync = when (val prelistInfoAsync = model.prelistInfoAsync) {
      is Async.Success -> Async.Success(prelistInfoAsync.data!!.priceDetails.maxPricePerTicket)
      is Async.Failure -> Async.Failure(prelistInfoAsync.failure)
      Async.Loading -> Async.Loading
      Async.Uninitialized -> Async.Uninitialized
    }
    // Currency falls back to USD until the selected payout supplies one; the previously paid price
    // field below uses the same fallback.
    val priceProps = TicketSalePriceProps.mapToProps(
      priceRecommendationAsync = priceRecommendationAsync,
      maxPriceAsync = maxPricePerTicketAsync,
      selectedPrice = model.priceModel.selectedPrice,
      currencyCode = model.selectedPayout?.currency?.code ?: CurrencyCode.USD,
      onSelectedPriceChanged = onSelectedPriceChanged,
      onViewEventTapped = onViewEventTapped,
      isUpdatingPrelistInfo = model.isUpdatingPrelistInfo
    )

    val payoutSelectionAsync = when (val prelistInfoAsync = model.prelistInfoAsync) {
      is Async.Success -> Async.Success(prelistInfoAsync.data!!.payoutDetails)
      is Async.Failure -> Async.Failure(prelistInfoAsync.failure)
      Async.Loading -> Async.Loading
      Async.Uninitialized -> Async.Uninitialized
    }
    // Order matters: an args listing with an id hides payouts even after prelist info has loaded.
    // Otherwise payouts show only on Success, and Failure falls into the Loading variant along
    // with Loading and Uninitialized.
    val payoutSelectionProps = when {
      isNewListing -> TicketSalePayoutProps.Hidden
      payoutSelectionAsync is Async.Success -> TicketSalePayoutProps.Displayed(
        selectedPayout = model.selectedPayout,
        availablePayouts = payoutSelectionAsync.data!!.eligiblePayoutMethodTypes.toPersistentList(),
        onPayoutSelected = onPayoutSelected
      )

      else -> TicketSalePayoutProps.Loading
    }

    val priceDetailsAsync = when (val prelistInfoAsync = model.prelistInfoAsync) {
      is Async.Success -> Async.Success(prelistInfoAsync.data!!.priceDetails)
      is Async.Failure -> Async.Failure(prelistInfoAsync.failure)
      Async.Loading -> Async.Loading
      Async.Uninitialized -> Async.Uninitialized
    }
    // The field is displayed only when price details have loaded, their collection setting is not
    // NONE, and the args listing has no id. errorText keeps its default of null here.
    val previouslyPaidPriceProps = if (
      priceDetailsAsync is Async.Success && priceDetailsAsync.data!!.previouslyPaidPriceCollection != PreviouslyPaidPriceCollection.NONE && !isNewListing
    ) {
      TicketSalePreviouslyPaidPriceProps.Displayed(
        previouslyPaidPrice = model.priceModel.previouslyPaidPrice,
        onPreviouslyPaidPriceChanged = onPreviouslyPaidPriceChanged,
        currencyCode = model.selectedPayout?.currency?.code ?: CurrencyCode.USD
      )
    } else {
      TicketSalePreviouslyPaidPriceProps.Hidden
    }

    // Branch order sets precedence: a prelist failure outranks every listing request state. After
    // it come Uninitialized, Failure and Loading, and whatever remains is handled as Success by
    // the cast in the last branch.
    val navigationProps = when {
      model.prelistInfoAsync is Async.Failure -> TicketSaleNavigationProps.FailedToLoadPrelistInfo(
        failure = model.prelistInfoAsync.failure!!,
        onLoadPrelistInfo = onLoadPrelistInfo,
        onNavigationIconTapped = { onUserClosedScreen(false) }
      )
      // Before any save attempt, and on a prelist failure, the navigation icon closes the screen
      // with false; after a successful save it closes with true.
      model.marketplaceListingRequestAsync is Async.Uninitialized -> TicketSaleNavigationProps.DataCollection(
        onNavigationIconTapped = { onUserClosedScreen(false) }
      )
      // Once a save request has failed or is in flight, the navigation icon goes back instead of
      // closing.
      model.marketplaceListingRequestAsync is Async.Failure -> TicketSaleNavigationProps.FailedToCreateListing(
        failure = model.marketplaceListingRequestAsync.failure!!,
        onNavigationIconTapped = onUserNavigatedBack
      )

      model.marketplaceListingRequestAsync is Async.Loading -> TicketSaleNavigationProps.CreateListingRequestInProgress(
        onNavigationIconTapped = onUserNavigatedBack
      )

      else -> TicketSaleNavigationProps.ListingCreatedSuccessfully(
        onNavigationIconTapped = { onUserClosedScreen(true) },
        ticketQuantity = quantity,
        eventTitle = model.args.eventTitle,
        // A returned listing means one was created; no listing means an existing one was updated
        listingUpdateType = when (val listingUpdate = (model.marketplaceListingRequestAsync as Async.Success).data) {
          // Both null and Unit data select Update; any other data is cast to
          // MarketplaceListingResponse and handed to Create.
          null, Unit -> TicketSaleNavigationProps.ListingCreatedSuccessfully.ListingUpdateType.Update
          else -> TicketSaleNavigationProps.ListingCreatedSuccessfully.ListingUpdateType.Create(response = listingUpdate as MarketplaceListingResponse)

        },
        marketplaces = model.args.availableMarketplaces
      )
    }

    // Always returns the Initialized variant. isEditingListing again receives isNewListing; the
    // parties warning comes from args, and its confirmation visibility comes from model state.
    return TicketSaleProps.Initialized(
      onBackPressed = onUserNavigatedBack,
      ticketInfoProps = infoProps,
      onCreateListing = onSaveListing,
      quantityProps = quantityProps,
      splitsProps = splitOptionProps,
      seatSelectionProps = seatSelectionProps,
      priceProps = priceProps,
      payoutProps = payoutSelectionProps,
      previouslyPaidPriceProps = previouslyPaidPriceProps,
      requirementsProps = requirementsProps,
      onLoadPrelistInfo = onLoadPrelistInfo,
      navigationProps = navigationProps,
      isEditingListing = isNewListing,
      showPartiesWarning = model.args.isParty,
      showPartiesConfirmation = model.showPartiesConfirmation,
      onPartiesConfirmationDismissed = onPartiesConfirmationDismissed
    )
  }
}
