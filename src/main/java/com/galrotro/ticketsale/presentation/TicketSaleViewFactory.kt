package com.galrotro.ticketsale.presentation

import com.galrotro.domain.common.model.core.CurrencyCode
import com.galrotro.presentation.Async
import kotlinx.collections.immutable.toImmutableList
import kotlinx.collections.immutable.toPersistentList

/**
 * Stateless mapper from model to props; it implements the function type so it can be passed
 * wherever such a function is expected.
 */
internal object TicketSaleViewFactory : (TicketSaleModel, Dispatch<TicketSaleAction>) -> TicketSaleProps {

  override operator fun invoke(model: TicketSaleModel, dispatch: (TicketSaleAction) -> Unit): TicketSaleProps {
    // Each handler is built once per call and shared: onSaveListing feeds both the Loaded
    // requirements and onSavePressed, and onLoadPrelistInfo feeds both the navigation retry and
    // onRequestListingPrelist.
    val onUserNavigatedBack = OnUserNavigatedBack(dispatch)
    val onUserClosedScreen = OnUserClosedScreen(dispatch)
    val onSaveListing = OnSaveListing(dispatch)
    val onMoreInformationRequired = OnMoreInformationRequired(dispatch)
    val onIdentityVerificationRequired = OnIdentityVerificationRequired(dispatch)
    val onQuantityChanged = OnQuantityChanged(dispatch)
    val onSplitOptionChanged = OnSplitOptionChanged(dispatch)
    val onSeatSelectionChanged = OnSeatSelectionChanged(dispatch)
    val onSelectedPriceChanged = OnSelectedPriceChanged(dispatch)
    val onPayoutSelected = OnPayoutSelected(dispatch)
    val onPreviouslyPaidPriceChanged = OnPreviouslyPaidPriceChanged(dispatch)
    val onLoadPrelistInfo = OnLoadPrelistInfo(dispatch)
    val onViewEventTapped = OnViewEventTapped(dispatch)
    val onPartiesConfirmationDismissed = OnPartiesConfirmationDismissed(dispatch)

    // Whether or not the sale is for a listing that already exists (it has an id)
    val isNewListing = model.args.listing?.id != null

    // The total quantity to display for the ticket sale

    val quantity = model.selectedQuantity ?: model.defaultQuantity

    // Whether or not the requirements for payouts are satisfied
    val requirementsProps = when (val prelistInfoAsync = model.prelistInfoAsync) {
      is Async.Success -> {
        val outstandingRequirements = prelistInfoAsync.data.payoutDetails.outstandingRequirements
        when {
          // Order matters: when bank account or identity is outstanding as well as identity
          // verification, MoreInformationRequired wins.
          outstandingRequirements.bankAccountRequired || outstandingRequirements.identityRequired -> TicketSaleRequirementsProps.MoreInformationRequired(
            onMoreInformationRequired = onMoreInformationRequired,
            isUpdating = model.isUpdatingPrelistInfo
          )
          outstandingRequirements.identityVerificationRequired -> TicketSaleRequirementsProps.IdentityVerificationRequired(
            onIdentityVerificationRequired = onIdentityVerificationRequired,
            isUpdating = model.isUpdatingPrelistInfo
          )
          else -> {
            val priceDetails = prelistInfoAsync.data.priceDetails
            val maxPricePerTicket = priceDetails.maxPricePerTicket

            val selectedPrice = model.priceModel.selectedPrice

            // All must hold: a positive price, not above the max when one exists, a payout or an
            // existing listing, a price different from the listing's toInt() price, and no update
            // in flight. Example: max 200 and price 250 is disabled; listing at 120 and price 120
            // is disabled. With no listing, the comparison is against null and always holds.
            val isListingEnabled = selectedPrice != null && selectedPrice > 0
                && (maxPricePerTicket == null || maxPricePerTicket >= selectedPrice)
                && (model.selectedPayout != null || model.args.listing != null)
                && (selectedPrice != model.args.listing?.pricePerTicket?.value?.toInt() && !model.isUpdatingPrelistInfo)

            val lineItemProps = TicketSaleLineItemProps(
              advisoryText = priceDetails.advisoryText,
              lineItems = prelistInfoAsync.data.lineItems.toImmutableList()
            )

            // An existing listing's own quantity overrides the selected or default quantity.
            val ticketQuantity = model.args.listing?.quantity ?: quantity

            TicketSaleRequirementsProps.PayoutRequirementsSatisfied.Loaded(
              lineItemProps = lineItemProps,
              isListingEnabled = isListingEnabled,
              isNewListing = isNewListing,
              isUpdating = model.isUpdatingPrelistInfo,
              ticketQuantity = ticketQuantity,
              onSaveListing = onSaveListing
            )
          }
        }
      }
      is Async.Failure,
      Async.Loading,
      Async.Uninitialized -> TicketSaleRequirementsProps.PayoutRequirementsSatisfied.Loading(
        ticketQuantity = quantity,
        isNewListing = isNewListing
      )
    }

    val infoProps = TicketSaleInfoProps(
      eventTitle = model.args.eventTitle,
      schedule = model.args.schedule,
      ticketMeta = model.args.ticketMeta
    )

    // Same test as isNewListing, so quantity is hidden whenever the listing has an id, whatever
    // the load state.
    val quantityProps = if (model.args.listing?.id != null) {
      TicketSaleQuantityProps.Hidden
    } else when (val prelistInfoAsync = model.prelistInfoAsync) {
      is Async.Success -> TicketSaleQuantityProps.Loaded(
        minQuantity = prelistInfoAsync.data.ticketDetails.minQuantity,
        maxQuantity = prelistInfoAsync.data.ticketDetails.maxQuantity,
        quantity = quantity,
        onQuantityChanged = onQuantityChanged
      )
      is Async.Failure,
      Async.Loading,
      Async.Uninitialized -> TicketSaleQuantityProps.Loading
    }

    // Each section gets its own Async of just the field it needs, carrying over the failure and
    // the loading states unchanged.
    val splitAsync = when (val prelistInfoAsync = model.prelistInfoAsync) {
      is Async.Success -> Async.Success(prelistInfoAsync.data.ticketDetails.splitOptions)
      is Async.Failure -> Async.Failure(prelistInfoAsync.failure)
      Async.Loading -> Async.Loading
      Async.Uninitialized -> Async.Uninitialized
    }
    val splitOptionProps = TicketSaleSplitsProps.mapToProps(
      splitAsync = splitAsync,
      quantity = quantity,
      selectedSplitOption = model.selectedSplitsOption,
      onSplitOptionChanged = onSplitOptionChanged,
      isNewListing = isNewListing,
    )

    val seatSelectionAsync = when (val prelistInfoAsync = model.prelistInfoAsync) {
      is Async.Success -> Async.Success(prelistInfoAsync.data.ticketDetails.seatSelection)
      is Async.Failure -> Async.Failure(prelistInfoAsync.failure)
      Async.Loading -> Async.Loading
      Async.Uninitialized -> Async.Uninitialized
    }
    val seatSelectionProps = TicketSaleSeatSelectionsProps.mapToProps(
      selectedSeatSelection = model.selectedSeatSelection,
      seatSelectionAsync = seatSelectionAsync,
      quantity = quantity,
      tickets = model.args.tickets,
      onSeatSelectionChanged = onSeatSelectionChanged,
      isNewListing = isNewListing
    )

    val priceRecommendationAsync = when (val prelistInfoAsync = model.prelistInfoAsync) {
      is Async.Success -> Async.Success(prelistInfoAsync.data.priceDetails.priceRecommendation.price)
      is Async.Failure -> Async.Failure(prelistInfoAsync.failure)
      Async.Loading -> Async.Loading
      Async.Uninitialized -> Async.Uninitialized
    }
    val maxPricePerTicketAsync = when (val prelistInfoAsync = model.prelistInfoAsync) {
      is Async.Success -> Async.Success(prelistInfoAsync.data.priceDetails.maxPricePerTicket)
      is Async.Failure -> Async.Failure(prelistInfoAsync.failure)
      Async.Loading -> Async.Loading
      Async.Uninitialized -> Async.Uninitialized
    }
    val priceProps = TicketSalePriceProps.mapToProps(
      priceRecommendationAsync = priceRecommendationAsync,
      maxPricePerTicketAsync = maxPricePerTicketAsync,
      selectedPrice = model.priceModel.selectedPrice,
      currency = model.selectedPayout?.currency?.code ?: CurrencyCode.USD,
      onSelectedPriceChanged = onSelectedPriceChanged,
      onViewEventTapped = onViewEventTapped,
      isUpdating = model.isUpdatingPrelistInfo
    )

    val payoutSelectionAsync = when (val prelistInfoAsync = model.prelistInfoAsync) {
      is Async.Success -> Async.Success(prelistInfoAsync.data.payoutDetails)
      is Async.Failure -> Async.Failure(prelistInfoAsync.failure)
      Async.Loading -> Async.Loading
      Async.Uninitialized -> Async.Uninitialized
    }
    // Hidden whenever isNewListing is true, before any load state is checked; a failure shows
    // Loading.
    val payoutSelectionProps = when {
      isNewListing -> TicketSalePayoutProps.Hidden
      payoutSelectionAsync is Async.Success -> TicketSalePayoutProps.Displayed(
        selectedPayout = model.selectedPayout,
        eligiblePayoutMethodTypes = payoutSelectionAsync.data.eligiblePayoutMethodTypes.toPersistentList(),
        onPayoutSelected = onPayoutSelected
      )

      else -> TicketSalePayoutProps.Loading
    }

    val priceDetailsAsync = when (val prelistInfoAsync = model.prelistInfoAsync) {
      is Async.Success -> Async.Success(prelistInfoAsync.data.priceDetails)
      is Async.Failure -> Async.Failure(prelistInfoAsync.failure)
      Async.Loading -> Async.Loading
      Async.Uninitialized -> Async.Uninitialized
    }
    // Shown only after a successful load that asks for the previously paid price, and never when
    // isNewListing is true.
    val previouslyPaidPriceProps = if (
      priceDetailsAsync is Async.Success && priceDetailsAsync.data.collectPreviouslyPaidPrice && !isNewListing
    ) {
      TicketSalePreviouslyPaidPriceProps.Displayed(
        previouslyPaidPrice = model.priceModel.previouslyPaidPrice,
        onPreviouslyPaidPriceChanged = onPreviouslyPaidPriceChanged,
        currencyCode = model.selectedPayout?.currency?.code ?: CurrencyCode.USD
      )
    } else {
      TicketSalePreviouslyPaidPriceProps.Hidden
    }

    // Checked in order: a prelist failure takes precedence over any listing request state. The
    // cast in the else branch relies on the three checks that follow leaving only Success.
    val navigationProps = when {
      model.prelistInfoAsync is Async.Failure -> TicketSaleNavigationProps.FailedToLoadPrelistInfo(
        failure = model.prelistInfoAsync.failure,
        onLoadPrelistInfo = onLoadPrelistInfo,
        onBackTapped = onUserClosedScreen
      )
      model.marketplaceListingRequestAsync is Async.Uninitialized -> TicketSaleNavigationProps.DataCollection(
        onBackTapped = onUserClosedScreen
      )
      // Retry is wired to the navigated-back action, not to a new request.
      model.marketplaceListingRequestAsync is Async.Failure -> TicketSaleNavigationProps.FailedToCreateListing(
        failure = model.marketplaceListingRequestAsync.failure,
        onRetryTapped = onUserNavigatedBack
      )

      model.marketplaceListingRequestAsync is Async.Loading -> TicketSaleNavigationProps.CreateListingRequestInProgress(
        onCancelTapped = onUserNavigatedBack
      )

      else -> TicketSaleNavigationProps.ListingCreatedSuccessfully(
        onClosedTapped = onUserClosedScreen,
        quantity = quantity,
        eventTitle = model.args.eventTitle,
        // A returned listing means one was created; no listing means an existing one was updated
        listingUpdateType = when (val listingUpdate = (model.marketplaceListingRequestAsync as Async.Success).data) {
          null -> TicketSaleNavigationProps.ListingCreatedSuccessfully.ListingUpdateType.Update
          else -> TicketSaleNavigationProps.ListingCreatedSuccessfully.ListingUpdateType.Create(marketplaceListingResponse = listingUpdate)

        },
        availableMarketplaces = model.args.availableMarketplaces
      )
    }

    return TicketSaleProps.Initialized(
      onUserNavigatedBack = onUserNavigatedBack,
      infoProps = infoProps,
      onSavePressed = onSaveListing,
      quantityListingProps = quantityProps,
      splitOptionProps = splitOptionProps,
      seatSelectionProps = seatSelectionProps,
      priceProps = priceProps,
      payoutSelectionProps = payoutSelectionProps,
      previouslyPaidPriceProps = previouslyPaidPriceProps,
      requirementsProps = requirementsProps,
      onRequestListingPrelist = onLoadPrelistInfo,
      navigationProps = navigationProps,
      isNewQuickListingFlow = isNewListing,
      isParty = model.args.isParty,
      showPartiesConfirmationDialog = model.showPartiesConfirmation,
      onPartiesConfirmationDismissed = onPartiesConfirmationDismissed
    )
  }
}
