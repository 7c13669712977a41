/*
 * Drives the checkout add-ons root screen by holding one add-on state in a behavior relay and
 * rendering every change to the view. start wires the streams: checkout add-ons become NoAddOns or
 * a content state, a dialog dismissal marks the state DialogAlreadyShown, and each state toggles
 * add-on visibility and the checkout button. openBottomSheet reads the state to log the click and
 * open the sheet.
 */
package com.galrotro.android.checkout.addons.root

import arrow.core.None
import arrow.core.Option
import arrow.core.Some
import com.jakewharton.rxrelay2.BehaviorRelay
import com.galrotro.android.checkout.addons.AddOnsPair
import com.galrotro.android.checkout.addons.CheckoutAddOnsAnalytics
import com.galrotro.android.checkout.addons.CheckoutAddOnsInteractor
import com.galrotro.android.checkout.addons.root.CheckoutRootAddonsUIView.AddOnState
import com.galrotro.android.checkout.addons.root.CheckoutRootAddonsUIView.AddOnState.NoAddOns
import com.galrotro.android.checkout.addons.root.CheckoutRootAddonsUIView.Origin
import com.galrotro.android.contract.CrashReporter
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import com.galrotro.android.ui.presenter.checkout.CheckoutBasePresenter
import com.galrotro.android.ui.presenter.checkout.interactor.CheckoutInteractor

class CheckoutRootAddOnsPresenterImpl(
    private val checkoutInteractor: CheckoutInteractor,
    private val addOnsInteractor: CheckoutAddOnsInteractor,
    private val analytics: CheckoutAddOnsAnalytics,
    crashReporter: CrashReporter,
    rxSchedulerFactory: RxSchedulerFactory2
) : CheckoutBasePresenter<CheckoutRootAddonsUIView>(
    crashReporter,
    rxSchedulerFactory
), CheckoutRootAddOnsPresenter {

    /**
     * Current add-on state, starting with [NoAddOns].
     */
    private val addOnStateRelay = BehaviorRelay.createDefault(
        NoAddOns as AddOnState
    )

    /**
     * Uses the relay's replayed latest value, so the sheet opens with the current add-ons; while
     * the state is NoAddOns it waits for the first content state instead.
     */
    fun openBottomSheet(origin: Origin) {
        // take(1) ends the stream after one content state, so later state changes cannot reopen
        // the sheet or log the click again.
        addOnStateRelay
            .ofType(AddOnState.ContentState::class.java)
            .map { it.data }
            .take(1)
            .bindToView(
                onNext = {
                    with(analytics) {
                        rootExtrasClicked()
                    }
                    openAddOnsBottomSheet(it, origin)
                },
                onError = { }
            )
    }

    override fun start() {
        super.start()

        // A None click id clears analytics.clickId to null.
        newClickId
            .subscribe { clickId: Option<Long> ->
                analytics.clickId = clickId.orNull()
            }
            .bind()

        checkoutInteractor.addOns
            .map { addOnsOption ->
                when (addOnsOption) {
                    is Some -> {
                        // If we have add-ons, show the `PreEditAddOns` state, unless
                        // the dialog has been previously shown/dismissed.
                        if (addOnStateRelay.value is AddOnState.ContentState.DialogAlreadyShown) {
                            // Keeps the dismissed flag when add-ons are refreshed, so new add-ons
                            // after a dismissal stay in DialogAlreadyShown rather than going back
                            // to PreEditAddOns.
                            AddOnState.ContentState.DialogAlreadyShown(addOnsOption.t)
                        } else {
                            AddOnState.ContentState.PreEditAddOns(addOnsOption.t)
                        }
                    }
                    is None -> NoAddOns
                }
            }
            .subscribe {
                addOnStateRelay.accept(it)
            }
            .bind()

        addOnStateRelay
            .bindToView(
                onNext = {
                    toggleAddOnsVisibility(it)
                    toggleCheckoutButtonState(it)
                },
                onError = { }
            )

        // Once the dialog was shown and dismissed, we shouldn't reshow it again
        addOnsInteractor
            .dialogDismissed
            .filter {
                // Only the first dismissal changes the state; later dismissals are dropped here.
                addOnStateRelay.value !is AddOnState.ContentState.DialogAlreadyShown
            }
            .map {
                // If the dialog is dismissed while the state is NoAddOns, the new
                // DialogAlreadyShown state carries two empty lists.
                when (val state = addOnStateRelay.value) {
                    is AddOnState.ContentState.PreEditAddOns -> state.data
                    // Fall back to an empty pair in other states
                    else -> AddOnsPair(
                        emptyList(),
                        emptyList()
                    )
                }
            }.map {
                AddOnState.ContentState.DialogAlreadyShown(it)
            }.subscribe {
                addOnStateRelay.accept(it)
            }.bind()
    }
}
