/*
 * Keeps the checkout add-on state in one behavior relay and drives the view from it. start feeds
 * add-ons from the checkout interactor into the relay, renders each state, and marks the dialog as
 * shown on the first dismissal. Click handlers take the latest content state from the relay to
 * open the bottom sheet.
 */
package com.galrotro.legacy.checkout.presentation

import com.jakewharton.rxrelay2.BehaviorRelay
import com.galrotro.android.contract.CrashReporter
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import com.galrotro.api.model.checkout.PurchaseProduct
import com.galrotro.dagger.scope.ActivityScope

@ActivityScope
class CheckoutRootAddOnsPresenterImpl(
    val checkoutInteractor: CheckoutInteractor,
    val addOnsInteractor: CheckoutAddOnsInteractor,
    val analytics: CheckoutAddOnsAnalytics,
    crashReporter: CrashReporter,
    rxSchedulerFactory: RxSchedulerFactory2,
) : CheckoutBasePresenter<CheckoutRootAddonsUIView>(crashReporter, rxSchedulerFactory),
    CheckoutRootAddOnsPresenter {

    /**
     * Shared state read and written by every stream below; the NoAddOns default means subscribers
     * get a state at once.
     */
    val addOnStateRelay: BehaviorRelay<CheckoutRootAddonsUIView.AddOnState> =
        BehaviorRelay.createDefault(CheckoutRootAddonsUIView.AddOnState.NoAddOns)

    override fun getCurrentState(): CheckoutRootAddonsUIView.AddOnState {
        return addOnStateRelay.value ?: CheckoutRootAddonsUIView.AddOnState.NoAddOns
    }

    override fun onContinueButtonClicked() {
        openBottomSheet(CheckoutRootAddonsUIView.Origin.CONTINUE_BUTTON)
    }

    override fun onExtrasLineClicked() {
        openBottomSheet(CheckoutRootAddonsUIView.Origin.EXTRAS_LINE)
    }

    fun openBottomSheet(origin: CheckoutRootAddonsUIView.Origin) {
        // ofType skips NoAddOns and take(1) keeps one content state, so a click made during
        // NoAddOns opens the sheet only once add-ons arrive.
        bindToView(
            addOnStateRelay.ofType(CheckoutRootAddonsUIView.AddOnState.ContentState::class.java)
                .map { it.data }
                .take(1),
                onNext = { view, addonsPair ->
                    analytics.rootExtrasClicked()
                    view.openAddOnsBottomSheet(addonsPair, origin)
                },
                onError = { _, _ -> }
            )
    }

    override fun requestOpenQuantityDialog(addOn: PurchaseProduct.AddOn, selection: AddOnSelection) {
        view?.get()?.openQuantityDialog(addOn, selection)
    }

    override fun start() {
        super.start()
        // Passes null to analytics when the click id is empty.
        newClickId.subscribe { clickId -> analytics.setClickId(clickId.orNull()) }.bind()
        checkoutInteractor.addOns
            .map { addOns ->
                when {
                    addOns is AddOnsPair -> {
                        when {
                            // Fresh add-ons keep the DialogAlreadyShown flag once set, otherwise
                            // start as PreEditAddOns; any value that is not an AddOnsPair resets
                            // to NoAddOns.
                            addOnStateRelay.value is CheckoutRootAddonsUIView.AddOnState.ContentState.DialogAlreadyShown -> {
                                CheckoutRootAddonsUIView.AddOnState.ContentState.DialogAlreadyShown(addOns)
                            }
                            else -> CheckoutRootAddonsUIView.AddOnState.ContentState.PreEditAddOns(addOns)
                        }
                    }
                    else -> CheckoutRootAddonsUIView.AddOnState.NoAddOns
                }
            }
            .subscribe { addOnStateRelay.accept(it) }
            .bind()

        // Each state, the initial NoAddOns included, updates add-on visibility and the checkout
        // button.
        bindToView(
            addOnStateRelay,
            onNext = { view, state ->
                view.toggleAddOnsVisibility(state)
                view.toggleCheckoutButtonState(state)
            },
            onError = { _, _ -> }
        )

        addOnsInteractor.dialogDismissed
            .filter { addOnStateRelay.value !is CheckoutRootAddonsUIView.AddOnState.ContentState.DialogAlreadyShown }
            .map { (addOnStateRelay.value as? CheckoutRootAddonsUIView.AddOnState.ContentState.PreEditAddOns)?.data ?: AddOnsPair(listOf(), listOf()) }
            .map { pair -> CheckoutRootAddonsUIView.AddOnState.ContentState.DialogAlreadyShown(pair) }
            .subscribe { addOnStateRelay.accept(it) }
            .bind()
    }
}
