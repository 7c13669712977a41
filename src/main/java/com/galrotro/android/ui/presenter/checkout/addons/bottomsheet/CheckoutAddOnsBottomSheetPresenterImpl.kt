/*
 * Presents a checkout bottom sheet where the user picks add-on quantities, and keeps the checkout
 * purchase in step with those choices. An initial add-on list seeds a view model held in
 * `viewModelRelay`, and later updates (line items, loading flags, per-item quantities) are merged
 * into it with `copy`. Every emission of that relay is rebuilt into an Epoxy model list for the
 * view. Item clicks are throttled, then either set a quantity directly on the add-ons interactor
 * or open a quantity dialog. Each quantity selection is classified for analytics, written into
 * `checkoutInteractor.purchaseProduct`, and triggers a summary refresh.
 */
package com.galrotro.android.ui.presenter.checkout.addons.bottomsheet

import com.airbnb.epoxy.EpoxyModel
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import com.galrotro.android.R
import com.galrotro.android.checkout.addons.AddOnsPair
import com.galrotro.android.checkout.addons.CheckoutAddOnsAnalytics
import com.galrotro.android.checkout.addons.CheckoutAddOnsInteractor
import com.galrotro.android.checkout.addons.CheckoutAddOnsInteractor.Companion.Quantity
import com.galrotro.android.checkout.addons.bottomsheet.CheckoutAddOnsBottomSheetUIView
import com.galrotro.android.checkout.addons.bottomsheet.epoxy.CheckoutAddOnBottomButtonsView
import com.galrotro.android.checkout.addons.bottomsheet.epoxy.CheckoutAddOnBottomButtonsViewModel_
import com.galrotro.android.checkout.addons.bottomsheet.epoxy.CheckoutAddOnItemView
import com.galrotro.android.checkout.addons.bottomsheet.epoxy.CheckoutAddOnItemViewModel_
import com.galrotro.android.checkout.addons.bottomsheet.epoxy.CheckoutAddOnLineItemsViewModel_
import com.galrotro.android.checkout.addons.root.CheckoutRootAddonsUIView
import com.galrotro.android.checkout.bottomsheet.epoxy.CheckoutBottomSheetHeaderViewModel_
import com.galrotro.android.mvp.presenter.BasePresenter
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import com.galrotro.android.ui.presenter.checkout.interactor.CheckoutInteractor
import com.galrotro.android.ui.presenter.checkout.summary.CheckoutSummaryPresenter
import com.galrotro.android.ui.recyclerview.epoxy.SpaceEpoxyModel_
import com.galrotro.api.model.checkout.PurchaseProduct
import io.reactivex.Observable
import io.reactivex.internal.functions.Functions
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit

class CheckoutAddOnsBottomSheetPresenterImpl(
  private val rxSchedulerFactory: RxSchedulerFactory2,
  private val checkoutInteractor: CheckoutInteractor,
  private val addOnsInteractor: CheckoutAddOnsInteractor,
  private val checkoutSummaryPresenter: CheckoutSummaryPresenter,
  private val analytics: CheckoutAddOnsAnalytics
) : BasePresenter<CheckoutAddOnsBottomSheetUIView>(rxSchedulerFactory.main()), CheckoutAddOnsBottomSheetPresenter,
  CheckoutAddOnItemView.Listener, CheckoutAddOnBottomButtonsView.Listener {

  companion object {
    /**
     * `quantity` stays 0 for checkbox clicks; `wasCheckMarkClicked` tells the click handler in
     * `start` which callback produced the event.
     */
    private data class ItemClickModel(val isChecked: Boolean, val addOn: PurchaseProduct.AddOn, val quantity: Int = 0, val wasCheckMarkClicked: Boolean)
  }

  private val addOnRelay: BehaviorRelay<Pair<AddOnsPair, CheckoutRootAddonsUIView.Origin>> = BehaviorRelay.create()
  private val viewModelRelay: BehaviorRelay<CheckoutAddOnsViewModel> = BehaviorRelay.create()

  /**
   * Both listener callbacks feed this one relay, so a single 500 ms throttle covers checkbox and
   * full-item clicks together.
   */
  private val itemClicks = PublishRelay.create<ItemClickModel>()

  /**
   * Per add-on, every quantity selected so far, in order; only the last entry is read, as the
   * previous quantity when classifying the next selection.
   */
  private val quantitySelectionHistory = ConcurrentHashMap<PurchaseProduct.AddOn, List<Int>>()

  init {
    bind(
      addOnRelay
        .firstElement()
        .map { (addOnsPair, origin) ->
          addOnsPair.addOns
            .map { addOn -> addOn to addOnsPair.selectedAddOns.firstOrNull { it.id == addOn.id } }
            .map { (addOn, selectedAddOn) ->
              CheckoutAddOnsViewModel.ItemViewModel(addOn, selectedAddOn?.quantity ?: 0)
            } to origin
        }
        .subscribe(
          { (addOns, origin) ->
            addOns
              .filter { it.quantity > 0 }
              .forEach { quantitySelectionHistory.putIfAbsent(it.addOn, listOf(it.quantity)) }
            // `copy` replaces only the add-ons and origin, so line items and the loading flag
            // already in the relay are kept.
            viewModelRelay.setOrUpdateValue(
              CheckoutAddOnsViewModel(
                addOns = addOns,
                origin = origin
              )
            ) {
              it.copy(
                addOns = addOns,
                origin = origin
              )
            }
          },
          Functions.ON_ERROR_MISSING
        )
    )
  }

  override fun onCheckBoxClicked(
    isChecked: Boolean,
    addOn: PurchaseProduct.AddOn
  ) {
    itemClicks.accept(
      ItemClickModel(
        isChecked = isChecked,
        addOn = addOn,
        wasCheckMarkClicked = true
      )
    )
  }

  /**
   * Analytics is recorded before dismissing, so the skip is logged even when no view is attached.
   */
  override fun onDialogContinueSkipClicked() {
    analytics.onSkipClicked()
    view?.get()?.dismissDialog()
  }

  override fun onFullItemClicked(
    isChecked: Boolean,
    addOn: PurchaseProduct.AddOn,
    quantity: Int
  ) {
    itemClicks.accept(
      ItemClickModel(
        isChecked = isChecked,
        addOn = addOn,
        quantity = quantity,
        wasCheckMarkClicked = false
      )
    )
  }

  override fun start() {
    bind(
      checkoutInteractor
        .globalError
        .subscribe {
          // A global checkout error ends any loading state started by a quantity selection, so the
          // spinners do not stay up.
          viewModelRelay.setOrUpdateValue(CheckoutAddOnsViewModel(isLoading = false)) {
            it.copy(isLoading = false)
          }
        }
    )
    bind(
      checkoutSummaryPresenter
        .lineItems()
        .subscribe { lineItems ->
          viewModelRelay.setOrUpdateValue(
            CheckoutAddOnsViewModel(
              lineItems = lineItems,
              isLoading = false
            )
          ) {
            it.copy(
              lineItems = lineItems,
              isLoading = false
            )
          }
        }
    )
    bind(
      itemClicks
        .throttleFirst(500L, TimeUnit.MILLISECONDS)
        .subscribe { (isChecked, addOn, quantity, wasCheckMarkClicked) ->
          val shouldDirectlyAdd = addOn.validSplits.size == 1
          when {
            !isChecked && shouldDirectlyAdd -> {
              addOnsInteractor.quantitySelected.accept(Quantity(addOn = addOn, quantity = 1))
            }
            isChecked && (wasCheckMarkClicked || shouldDirectlyAdd) -> {
              addOnsInteractor.quantitySelected.accept(Quantity(addOn = addOn, quantity = 0))
            }
            else -> view?.get()?.showQuantityDialog(addOn = addOn, alreadySelectedQuantity = quantity)
          }
        }
    )

    // Models are built on the computation scheduler and handed to `setModels` on main. The order
    // is: header, one row per add-on, a space after the last row, line items, a space, bottom
    // buttons.
    bindToView(
      viewModelRelay
        .observeOn(rxSchedulerFactory.computation())
        .map { viewModel ->
          mutableListOf<EpoxyModel<*>>().also { out ->
            out.add(
              CheckoutBottomSheetHeaderViewModel_()
                .apply {
                  id("header")
                  stringRes(R.string.sg_add_ons_header_text)
                }
            )
            // Counts selected add-ons, not units: quantities [2, 0, 1] give `itemsSelected` 2.
            var quantity = 0
            viewModel.addOns.withIndex().forEach { (index, item) ->
              val last = index == viewModel.addOns.lastIndex
              val selected = item.quantity > 0
              if (selected) {
                quantity++
              }
              out.add(
                CheckoutAddOnItemViewModel_()
                  .addOn(item.addOn)
                  .addOnSelected(selected)
                  .quantity(item.quantity)
                  .last(last)
                  .id(item.addOn.id)
                  .listener(this)
              )
              // Only added when the list has at least one add-on, since `last` is never true for
              // an empty list.
              if (last) {
                out.add(
                  SpaceEpoxyModel_()
                    .heightDp(16)
                    .id("last_add_on_space")
                )
              }
            }
            out.add(
              CheckoutAddOnLineItemsViewModel_()
                .id("line_items_group")
                .lineItems(viewModel.lineItems)
                .loading(viewModel.isLoading)
            )
            out.add(
              SpaceEpoxyModel_()
                .heightDp(16)
                .id("post_line_items_space")
            )
            out.add(
              CheckoutAddOnBottomButtonsViewModel_()
                .id("bottom_buttons")
                .itemsSelected(quantity)
                .loading(viewModel.isLoading)
                .listener(this)
            )
          }
        }
        .observeOn(rxSchedulerFactory.main()),
      { epoxyModels ->
        setModels(epoxyModels)
      },
      { }
    )

    // Analytics runs before `distinctUntilChanged`, so repeating the same selection is still
    // logged as `RESELECTED` even though it triggers no update.
    bind(
      addOnsInteractor
        .quantitySelected
        // skip the value the relay replays on subscription
        .let { relay -> if (relay.hasValue()) relay.skip(1) else relay }
        .doOnNext { (quantity, addOn) ->
          if (quantitySelectionHistory[addOn] == null) {
            analytics.quantityChanged(CheckoutAddOnsAnalytics.QuantitySelectionState.ADDED)
            quantitySelectionHistory[addOn] = listOf(quantity)
          } else {
            val previousQuantity = quantitySelectionHistory.getValue(addOn).last()
            // The zero check comes first, so 0 after 0 logs `UNSELECTED`. Example: history [2]
            // then 3 logs `EDITED` and gives history [2, 3]; [2, 0] then 1 logs `ADDED`.
            when {
              quantity == 0 -> analytics.quantityChanged(CheckoutAddOnsAnalytics.QuantitySelectionState.UNSELECTED)
              previousQuantity == quantity -> analytics.quantityChanged(CheckoutAddOnsAnalytics.QuantitySelectionState.RESELECTED)
              previousQuantity == 0 -> analytics.quantityChanged(CheckoutAddOnsAnalytics.QuantitySelectionState.ADDED)
              else -> analytics.quantityChanged(CheckoutAddOnsAnalytics.QuantitySelectionState.EDITED)
            }
            quantitySelectionHistory[addOn] = quantitySelectionHistory.getValue(addOn).toMutableList().also { it.add(quantity) }
          }
        }
        .distinctUntilChanged()
        .doOnNext {
          // Loading is shown as soon as a new selection passes; it is cleared by the next
          // line-items emission or by a global error.
          viewModelRelay.setOrUpdateValue(CheckoutAddOnsViewModel(isLoading = true)) {
            it.copy(isLoading = true)
          }
        }
        .switchMap { (quantitySelected, addOn) ->
          Observable
            .fromCallable {
              // `!!` throws when no price type of the add-on is marked `default`.
              val selectedAddOn = PurchaseProduct.SelectedAddOn(
                id = addOn.id,
                priceTypeId = addOn.priceTypes.find { it.default }!!.id,
                eventId = addOn.eventId,
                guid = addOn.guid,
                quantity = quantitySelected
              )
              val purchaseProduct = checkoutInteractor.purchaseProduct
              // The new selected list is derived from the current purchase, matched by id, with
              // the zero-quantity condition passed in alongside.
              val selectedAddOns = purchaseProduct.selectedAddOns
                .copyWithUpdatedItem(
                  selectedAddOn,
                  { selectedAddOn.quantity == 0 },
                  { it.id == selectedAddOn.id }
                )
              // The purchase is written back before the `doOnNext` below, so
              // `refreshPurchaseSummary` runs only after the interactor holds the new selection.
              checkoutInteractor.purchaseProduct = purchaseProduct.copy(selectedAddOns = selectedAddOns)
            }
            .map { CheckoutAddOnsViewModel.ItemViewModel(addOn, quantitySelected) }
            .doOnNext {
              // `switchMap` discards this inner stream's result if a newer selection arrives
              // first.
              checkoutSummaryPresenter.refreshPurchaseSummary()
            }
        }
        .subscribe { item ->
          viewModelRelay
            .value
            ?.let { viewModel ->
              viewModelRelay.accept(
                viewModel.copy(
                  addOns = viewModel
                    .addOns
                    .copyWithUpdatedItem(item) { it.addOn.id == item.addOn.id }
                )
              )
            }
        }
    )
  }
}
