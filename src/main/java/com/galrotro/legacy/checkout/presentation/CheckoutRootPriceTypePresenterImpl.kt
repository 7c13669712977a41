/*
 * Turns the interactor's price-type stream into a show-or-hide state for the price-type row, and
 * opens the price-type sheet either on a click or on its own when the offered types change after
 * an explicit user choice. start must run first, because it feeds stateRelay, which both the view
 * binding and the click handler read. lastUserSetPriceTypes is written in the upstream map and
 * read and cleared by the re-open check.
 */
package com.galrotro.legacy.checkout.presentation

import arrow.core.Option
import com.jakewharton.rxrelay2.BehaviorRelay
import com.galrotro.android.contract.CrashReporter
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import com.galrotro.api.model.checkout.PurchaseProduct
import com.galrotro.dagger.scope.ActivityScope

@ActivityScope
class CheckoutRootPriceTypePresenterImpl(
    private val checkoutInteractor: CheckoutInteractor,
    private val analytics: CheckoutPriceTypeAnalytics,
    crashReporter: CrashReporter,
    rxSchedulerFactory: RxSchedulerFactory2,
) : CheckoutBasePresenter<CheckoutRootPriceTypeUIView>(crashReporter, rxSchedulerFactory), CheckoutRootPriceTypePresenter {

    /**
     * A behaviour relay replays its latest state, so a click can read the current row state
     * without waiting for a new emission.
     */
    private val stateRelay = BehaviorRelay.create<CheckoutRootPriceTypeUIView.ViewState>()
    /**
     * Types from the last explicit user choice; null means no change alert is pending.
     */
    private var lastUserSetPriceTypes: List<PurchaseProduct.PriceType>? = null

    override fun start() {
        super.start()

        bind(newClickId.subscribe { option: Option<Long> -> analytics.setClickId(option.orNull()) })

        bind(
            checkoutInteractor.priceTypes
                .map { types ->
                    val priceTypes = types.priceTypes.filterIsInstance<PurchaseProduct.PriceType>()
                    // This map runs before the relay emits, so an emission set by the user updates
                    // this first and then matches it below, giving no alert.
                    if (types.setExplicitlyByUser) {
                        lastUserSetPriceTypes = priceTypes
                    }

                    // One type or none hides the row, since there is nothing to choose between.
                    if (priceTypes.size > 1) CheckoutRootPriceTypeUIView.ViewState.ShowPriceTypeRow(priceTypes) else CheckoutRootPriceTypeUIView.ViewState.HidePriceTypeRow
                }
                .subscribe(stateRelay)
        )

        // distinctUntilChanged skips repeated equal states, because ShowPriceTypeRow is a data
        // class compared by its list.
        stateRelay.distinctUntilChanged().bindToView(
            { state ->
                updatePriceType(state)
            },
            { }
        )

        // Re-open the sheet when the price types differ from the ones the user last picked
        stateRelay.distinctUntilChanged()
            .ofType(CheckoutRootPriceTypeUIView.ViewState.ShowPriceTypeRow::class.java)
            .map { it.priceTypes }
            .bindToView(
            { priceTypes ->
                val lastPriceTypes = lastUserSetPriceTypes
                // The alert opens only when the user has picked types and the new list differs
                // from them.
                if (lastPriceTypes != null &&
                    lastPriceTypes != priceTypes
                ) {
                    openPriceTypesBottomSheet(priceTypes, shouldAlert = true)
                    // Clearing the value makes the alert fire at most once per user choice.
                    lastUserSetPriceTypes = null
                }
            },
            { }
        )

    }

    override fun onChangePriceTypesButtonClicked() {
        // take(1) opens the sheet once with the current types; while the row is hidden, ofType
        // filters the replayed state, so the sheet waits for the next ShowPriceTypeRow.
        stateRelay
            .ofType(CheckoutRootPriceTypeUIView.ViewState.ShowPriceTypeRow::class.java)
            .map { it.priceTypes }
            .take(1)
            .bindToView(
            { priceTypes ->
                analytics.priceTypeSectionChangeClicked()
                openPriceTypesBottomSheet(priceTypes, shouldAlert = false)
            },
            { }
        )
    }

}
