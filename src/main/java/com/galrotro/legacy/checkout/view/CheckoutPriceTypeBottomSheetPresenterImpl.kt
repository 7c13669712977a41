/*
 * Backs a bottom sheet where the user spreads the checkout's selected quantity across price types.
 * The init block copies the interactor's first price-type emission into a local list and pings
 * updateHook. start turns each ping into a header plus one row per price type and sends them to
 * the view. Row clicks change the list and ping again, while onApplyClicked either reports a
 * shortfall or publishes the edited list back through the interactor.
 */
package com.galrotro.legacy.checkout.view

import androidx.annotation.StringRes
import androidx.compose.runtime.internal.StabilityInferred
import com.airbnb.epoxy.EpoxyModel
import com.jakewharton.rxrelay2.BehaviorRelay
import com.galrotro.android.mvp.presenter.BasePresenter
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import com.galrotro.api.model.checkout.PurchaseProduct
import com.galrotro.legacy.checkout.presentation.CheckoutInteractor
import com.galrotro.legacy.checkout.presentation.CheckoutPriceTypeAnalytics
import com.galrotro.legacy.checkout.presentation.CheckoutPriceTypeBottomSheetPresenter
import com.galrotro.legacy.checkout.presentation.CheckoutPriceTypeBottomSheetUIView
import com.galrotro.legacy.checkout.presentation.PriceTypes
import com.galrotro.legacy.checkout.view.CheckoutPriceTypeBottomSheetRowItemView.Companion.Listener

@StabilityInferred(parameters = 0)
class CheckoutPriceTypeBottomSheetPresenterImpl(
    rxSchedulerFactory: RxSchedulerFactory2,
    val checkoutInteractor: CheckoutInteractor,
    val analytics: CheckoutPriceTypeAnalytics
) : BasePresenter<CheckoutPriceTypeBottomSheetUIView>(rxSchedulerFactory.main()), CheckoutPriceTypeBottomSheetPresenter {

    /**
     * Working copy edited by the row listener; positions match the row index handed to each row
     * model.
     */
    val priceTypes = ArrayList<PurchaseProduct.PriceType>()
    /**
     * BehaviorRelay replays its last value, so a ping sent from init before start subscribes still
     * produces the first render.
     */
    val updateHook = BehaviorRelay.create<Unit>()
    /**
     * Snapshot of the first emission, kept apart from priceTypes because clicks replace elements
     * only in the working list. Adding then removing one ticket makes the lists equal again if
     * PriceType compares by value.
     */
    var initialPriceTypes: List<PurchaseProduct.PriceType>? = null
    /**
     * Set by a quantity click and cleared only when rebuilt rows reach the view, so repeated taps
     * cannot act on stale button states.
     */
    var ignoreClicks: Boolean = false

    init {
        // take(1) keeps later emissions, including the one this presenter sends on apply, from
        // resetting the user's edits.
        checkoutInteractor
            .priceTypes
            .map { it.priceTypes.filterIsInstance<PurchaseProduct.PriceType>() }
            .take(1)
            .subscribe {
                this.initialPriceTypes = it
                this.priceTypes.addAll(it)
                // notify the rx stuff that we updated the list of price types
                updateHook.accept(Unit)
            }
            .also(::bind)
    }

    val listener = object : Listener {
        // Elements are replaced with copies rather than changed in place, leaving
        // initialPriceTypes intact.
        override fun onAddClicked(index: Int) {
            if (!ignoreClicks) {
                ignoreClicks = true
                // increment the quantity of the price type
                priceTypes[index] = priceTypes[index].copy(quantity = priceTypes[index].quantity + 1)

                // notify the rx stuff that we updated the price types
                updateHook.accept(Unit)
            }
        }

        override fun onSubtractClicked(index: Int) {
            if (!ignoreClicks) {
                ignoreClicks = true
                // decrement the quantity of the price type
                priceTypes[index] = priceTypes[index].copy(quantity = priceTypes[index].quantity - 1)

                // notify the rx stuff that we updated the price types
                updateHook.accept(Unit)
            }
        }

        override fun onShowMoreDescriptionClicked(priceTypeName: String, moreText: String) {
            sendToView { it.showMoreDescriptionDialog(priceTypeName, moreText) }
        }
    }

    override fun start() {
        updateHook
            .map {
                buildGroup(
                    priceTypes = priceTypes,
                    headerText = R.string.title_price_type_bottom_sheet,
                    listener = listener,
                    selectedQuantity = checkoutInteractor.selectedQuantity
                )
            }
            .bindToView(
                onNext = { data ->
                    hideMessage()
                    ignoreClicks = false
                    setData(data)
                },
                onError = { }
            )
    }

    override fun onApplyClicked() {
        val totalQuantity = priceTypes.getTotalQuantity()
        // With selectedQuantity 4 and a total of 2, the message is shown with limitCount 2 and
        // nothing is published.
        if (totalQuantity < checkoutInteractor.selectedQuantity) {
            view?.get()?.showInsufficentTicketsMessage(limitCount = checkoutInteractor.selectedQuantity - totalQuantity)
        } else if (priceTypes != initialPriceTypes) {
            // notify the rest of the app that the price type selections have changed.
            checkoutInteractor.priceTypes.accept(
                PriceTypes(
                    priceTypes = priceTypes,
                    setExplicitlyByUser = true
                )
            )
            analytics.priceTypeBottomSheetChangesApplied()
            sendToView { it.onApplyWithChanges() }
        } else {
            sendToView { it.onApplyWithoutChanges() }
        }
    }

    private fun buildGroup(
        priceTypes: List<PurchaseProduct.PriceType>,
        @StringRes headerText: Int,
        listener: Listener,
        selectedQuantity: Int,
    ): List<EpoxyModel<*>> {
        // With selectedQuantity 3 and quantities 2 and 1, the total is 3, so every add button is
        // disabled. Subtract is disabled only on rows whose quantity is 0.
        val totalQuantity = priceTypes.getTotalQuantity()
        return priceTypes
            .mapIndexed { i, type ->
                val viewModel = CheckoutPriceTypeBottomSheetRowItemView.Companion.ViewModel(
                    priceType = type,
                    enableAddButton = totalQuantity < selectedQuantity,
                    enableSubtractButton = type.quantity > 0
                )

                // Keying rows by price type id keeps each row's identity across rebuilds as
                // quantities change.
                CheckoutPriceTypeBottomSheetRowItemViewModel_()
                    .id(type.id)
                    .listener(listener)
                    .index(i)
                    .viewModel(viewModel)
            }
            .let { rows ->
                listOf<EpoxyModel<*>>(
                    CheckoutBottomSheetHeaderViewModel_()
                        .id(32)
                        .stringRes(headerText)
                ) + rows
            }
    }
}
