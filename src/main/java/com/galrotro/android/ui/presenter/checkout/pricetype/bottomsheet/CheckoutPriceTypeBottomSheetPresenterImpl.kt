/*
 * Holds an editable copy of the checkout's price types, lets the user raise or lower each quantity
 * from a bottom sheet, and rebuilds the Epoxy rows after each change. The interactor's first
 * price-type list fills the local list once. Every click edits that list and pokes updateHook,
 * whose map in start() turns the list into a header plus one row per price type. Clicks are
 * blocked from the moment one is taken until the next rebuilt list reaches the view.
 */
package com.galrotro.android.ui.presenter.checkout.pricetype.bottomsheet

import com.airbnb.epoxy.EpoxyModel
import com.jakewharton.rxrelay2.BehaviorRelay
import com.galrotro.android.R
import com.galrotro.android.checkout.bottomsheet.epoxy.CheckoutBottomSheetHeaderViewModel_
import com.galrotro.android.checkout.pricetype.CheckoutPriceTypeAnalytics
import com.galrotro.android.checkout.pricetype.bottomsheet.epoxy.CheckoutPriceTypeBottomSheetRowItemView
import com.galrotro.android.checkout.pricetype.bottomsheet.epoxy.CheckoutPriceTypeBottomSheetRowItemView.Companion.Listener
import com.galrotro.android.checkout.pricetype.bottomsheet.epoxy.CheckoutPriceTypeBottomSheetRowItemViewModel_
import com.galrotro.android.mvp.presenter.BasePresenter
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import com.galrotro.android.ui.presenter.checkout.interactor.CheckoutInteractor
import com.galrotro.android.ui.view.checkout.pricetype.bottomsheet.CheckoutPriceTypeBottomSheetUIView
import com.galrotro.api.model.checkout.PurchaseProduct.PriceType
import com.galrotro.legacy.checkout.view.getTotalQuantity

class CheckoutPriceTypeBottomSheetPresenterImpl(
    rxSchedulerFactory: RxSchedulerFactory2,
    private val checkoutInteractor: CheckoutInteractor,
    private val analytics: CheckoutPriceTypeAnalytics
) : BasePresenter<CheckoutPriceTypeBottomSheetUIView>(rxSchedulerFactory.main()), CheckoutPriceTypeBottomSheetPresenter {

    /**
     * Local working copy; its size does not change after the first fill, so row indexes handed to
     * the listener stay valid.
     */
    private val priceTypes: MutableList<PriceType> = mutableListOf()
    /**
     * Carries no data, only the signal to re-render; as a BehaviorRelay it replays the last
     * signal, so a view bound after the data arrived still gets a first render.
     */
    private val updateHook: BehaviorRelay<Unit> = BehaviorRelay.create()

    private val listener: Listener = object : Listener {
        override fun onShowMoreDescriptionClicked(priceTypeName: String, moreText: String) {
            sendToView {
                showMoreDescriptionDialog(priceTypeName, moreText)
            }
        }

        override fun onAddClicked(index: Int) {
            // Drops clicks made while a re-render is pending, so two fast taps cannot both get
            // past the quantity limit checked at render time.
            if (ignoreClicks) return

            // immediately disable clicks
            ignoreClicks = true

            val priceType = priceTypes[index]
            // The item is replaced with a copy holding the new quantity rather than changed in
            // place.
            priceTypes[index] = priceType.copy(quantity = priceType.quantity + 1)
            updateHook.accept(Unit)
        }

        override fun onSubtractClicked(index: Int) {
            if (ignoreClicks) return

            // immediately disable clicks
            ignoreClicks = true

            val priceType = priceTypes[index]
            // Going below zero is held back only by the disabled button, since
            // enableSubtractButton needs a quantity above 0.
            priceTypes[index] = priceType.copy(quantity = priceType.quantity - 1)
            updateHook.accept(Unit)
        }
    }

    /**
     * Set by either click handler and cleared in onNext once the new rows are on the view.
     */
    private var ignoreClicks: Boolean = false
    private var initialPriceTypes: List<PriceType>? = null

    /**
     * take(1) copies only the first list the interactor emits, so later emissions do not overwrite
     * the user's edits.
     */
    init {
        bind(
            checkoutInteractor.priceTypes
                .map { it.priceTypes }
                .take(1)
                .subscribe { priceTypes ->
                    initialPriceTypes = priceTypes
                    this.priceTypes.addAll(priceTypes)
                    updateHook.accept(Unit)
                }
        )
    }

    override fun start() {
        bindToView(
            observable = updateHook.map {
                // Example: with selectedQuantity 3 and a total of 2, add stays enabled; one more
                // add makes the total 3 and disables add on every row.
                val selectedQuantity = checkoutInteractor.selectedQuantity
                val totalQuantity = priceTypes.getTotalQuantity()
                listOf<EpoxyModel<*>>(
                    CheckoutBottomSheetHeaderViewModel_().stringRes(R.string.sg_price_type_header).id("header")
                ) + priceTypes
                    .mapIndexed { index, priceType ->
                        CheckoutPriceTypeBottomSheetRowItemViewModel_()
                            .id(priceType.id)
                            .listener(listener)
                            .index(index)
                            .viewModel(
                                CheckoutPriceTypeBottomSheetRowItemView.Companion.ViewModel(
                                    priceType = priceType,
                                    enableAddButton = totalQuantity < selectedQuantity,
                                    enableSubtractButton = priceType.quantity > 0,
                                )
                            )
                    }
            },
            onNext = { view, items ->
                view.hideMessage()
                ignoreClicks = false
                view.setData(items)
            },
            onError = { _, error -> },
        )
    }
}
