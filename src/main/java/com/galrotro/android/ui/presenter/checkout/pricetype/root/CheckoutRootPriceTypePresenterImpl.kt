package com.galrotro.android.ui.presenter.checkout.pricetype.root

import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.Relay
import com.galrotro.android.checkout.pricetype.CheckoutPriceTypeAnalytics
import com.galrotro.android.checkout.pricetype.CheckoutPriceTypeAnalyticsImpl
import com.galrotro.android.contract.CrashReporter
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import com.galrotro.android.ui.presenter.checkout.CheckoutBasePresenter
import com.galrotro.android.ui.presenter.checkout.interactor.CheckoutInteractor
import com.galrotro.android.ui.view.checkout.pricetype.root.CheckoutRootPriceTypeUIView
import com.galrotro.api.model.checkout.PurchaseProduct

/**
 * Turns the interactor's price type list into show or hide row states. Auto-opens the selection
 * sheet once when the list changes after an explicit user choice.
 */
class CheckoutRootPriceTypePresenterImpl(
    val checkoutInteractor: CheckoutInteractor,
    val analytics: CheckoutPriceTypeAnalytics,
    crashReporter: CrashReporter,
    rxSchedulerFactory: RxSchedulerFactory2,
) : CheckoutBasePresenter<CheckoutRootPriceTypeUIView>(crashReporter, rxSchedulerFactory), CheckoutRootPriceTypePresenter {

    /**
     * A BehaviorRelay replays the latest state, so both view bindings below still receive it if
     * they subscribe after a price type change.
     */
    val stateRelay: Relay<CheckoutRootPriceTypeUIView.ViewState> = BehaviorRelay.create<CheckoutRootPriceTypeUIView.ViewState>()
    /**
     * The list from the latest explicit user selection. Null means no auto-open is pending; it is
     * cleared after the sheet auto-opens.
     */
    var lastUserSetPriceTypes: List<PurchaseProduct.PriceType>? = null

    override fun start(): Unit = super.start().also {

        // listen for when our clickIds change
        bind(
            newClickId.subscribe {
                (analytics as CheckoutPriceTypeAnalyticsImpl).clickId = it.orNull()
            }
        )

        // listen for when the available price types change
        bind(
            checkoutInteractor.priceTypes
                .map { value ->
                    val priceTypes = value.priceTypes

                    // this was not an automated selection
                    if (value.setExplicitlyByUser) {
                        lastUserSetPriceTypes = priceTypes
                    }

                    // With zero or one price type there is nothing to choose, so the row is
                    // hidden. Two or more show it.
                    if (priceTypes.size > 1) {
                        CheckoutRootPriceTypeUIView.ViewState.ShowPriceTypeRow(priceTypes)
                    } else {
                        CheckoutRootPriceTypeUIView.ViewState.HidePriceTypeRow
                    }
                }
                .subscribe(stateRelay)
        )

        // push every distinct state to the view
        bindToView(stateRelay.distinctUntilChanged(), CheckoutRootPriceTypeUIView::updatePriceType) { _, _ -> }

        // auto-open the price types sheet when the list differs from the user's last explicit selection
        bindToView(
            observable = stateRelay
                .distinctUntilChanged()
                .ofType(CheckoutRootPriceTypeUIView.ViewState.ShowPriceTypeRow::class.java)
                .map { it.priceTypes },
            onNext = { view, priceTypes ->
                val lastUserSetPriceTypes = this@CheckoutRootPriceTypePresenterImpl.lastUserSetPriceTypes

                // we only auto-open the dialog when the price list has changed from what the user has explicitly set
                if (lastUserSetPriceTypes != null && lastUserSetPriceTypes != priceTypes) {
                    // Passes true here, while the change button passes false. An equal list never
                    // reaches this line.
                    view.openPriceTypesBottomSheet(priceTypes, hasPriceTypesChanged = true)

                    // reset last-user-set price types so we don't auto-open again
                    this@CheckoutRootPriceTypePresenterImpl.lastUserSetPriceTypes = null
                }
            },
            onError = { _, _ -> },
        )
    }
}
