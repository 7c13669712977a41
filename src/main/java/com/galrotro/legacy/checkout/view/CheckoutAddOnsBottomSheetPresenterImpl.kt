/*
 * Drives the add-ons bottom sheet: it builds a view model for the sheet, renders it as an Epoxy
 * list and turns taps into add-on quantity changes. setData feeds addOnRelay, and init turns only
 * its first value into item view models. start wires the other inputs (global errors, summary line
 * items, throttled item clicks and quantity selections) into the one shared viewModelRelay. Each
 * change to that relay is mapped to Epoxy models on the computation scheduler and set on the view
 * on the main scheduler. A quantity selection also rewrites checkoutInteractor.purchaseProduct and
 * asks the summary presenter to refresh pricing.
 */
package com.galrotro.legacy.checkout.view

import com.galrotro.legacy.checkout.presentation.CheckoutRootAddOnsPresenterImpl

import com.airbnb.epoxy.EpoxyModel
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import com.galrotro.android.contract.Logger
import com.galrotro.android.mvp.presenter.BasePresenter
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import com.galrotro.android.rx.util.setOrUpdateValue
import com.galrotro.android.ui.recyclerview.epoxy.SpaceEpoxyModel_
import com.galrotro.api.model.checkout.PurchaseProduct
import com.galrotro.kotlin.extensions.copyWithUpdatedItem
import com.galrotro.legacy.checkout.presentation.AddOnSelection
import com.galrotro.legacy.checkout.presentation.AddOnsPair
import com.galrotro.legacy.checkout.presentation.CheckoutAddOnsAnalytics
import com.galrotro.legacy.checkout.presentation.CheckoutAddOnsBottomSheetPresenter
import com.galrotro.legacy.checkout.presentation.CheckoutAddOnsBottomSheetUIView
import com.galrotro.legacy.checkout.presentation.CheckoutAddOnsInteractor
import com.galrotro.legacy.checkout.presentation.CheckoutAddOnsViewModel
import com.galrotro.legacy.checkout.presentation.CheckoutInteractor
import com.galrotro.legacy.checkout.presentation.CheckoutRootAddonsUIView
import com.galrotro.legacy.checkout.presentation.CheckoutSummaryPresenter
import io.reactivex.Observable
import io.reactivex.rxkotlin.subscribeBy
import java.util.concurrent.TimeUnit

/**
 * Acts as the Epoxy listener for its own item and button models, so checkbox, row and skip taps
 * from the list come back to this presenter.
 */
class CheckoutAddOnsBottomSheetPresenterImpl(
    private val rxSchedulerFactory: RxSchedulerFactory2,
    private val checkoutInteractor: CheckoutInteractor,
    private val addOnsInteractor: CheckoutAddOnsInteractor,
    private val checkoutSummaryPresenter: CheckoutSummaryPresenter,
    private val analytics: CheckoutAddOnsAnalytics,
    private val logger: Logger
) : BasePresenter<CheckoutAddOnsBottomSheetUIView>(rxSchedulerFactory.main()), CheckoutAddOnsBottomSheetPresenter, CheckoutAddOnsEpoxyTransformer.Listener {

    /**
     * Behavior relay, so a setData call made before the init subscription attaches is still
     * replayed to it.
     */
    private val addOnRelay = BehaviorRelay.create<Pair<AddOnsPair, CheckoutRootAddonsUIView.Origin>>()
    /**
     * Single source of the sheet's state; every stream here copies its latest value forward rather
     * than building a new one, so fields set by other streams survive.
     */
    private val viewModelRelay = BehaviorRelay.create<CheckoutAddOnsViewModel>()
    /**
     * Publish relay: clicks made before start subscribes are lost, not replayed.
     */
    private val itemClicks = PublishRelay.create<ItemClickModel>()

    /**
     * Only the first setData value is used (firstElement), so later setData calls do not rebuild
     * the add-on list.
     */
    init {
        // Addon was set
        bind(
            addOnRelay
                .firstElement()
                .map { pair ->
                    val pairs = pair.first

                    // Merges the offered add-ons with the ones already chosen (matched by add-on
                    // id) so the sheet reopens showing earlier picks.
                    val addOns = pairs.addOns.map { addOn: PurchaseProduct.AddOn ->

                        // fetch the already selected add-on
                        val previouslySelectedAddOn = pairs.selectedAddOns.firstOrNull { it.id == addOn.id }

                        // If the selected price type id of the pre-selected add-on exists, use that, otherwise fall back to default
                        val priceTypeId = previouslySelectedAddOn?.priceTypeId ?: (addOn.priceTypes.firstOrNull { it.default } ?: addOn.priceTypes[0]).id
                        // Quantity 0 means the add-on is not selected; the rest of the presenter
                        // treats any value above 0 as selected.
                        val quantity = previouslySelectedAddOn?.quantity ?: 0

                        CheckoutAddOnsViewModel.ItemViewModel(
                            AddOnSelection(
                                addOn = addOn,
                                priceTypeId = priceTypeId,
                                quantity = quantity
                            )
                        )
                    }
                    // Pairs the origin with the items so the subscriber can set both in one view
                    // model update.
                    Pair(pair.second, addOns)
                }
                .subscribe {
                    // Supplies both a fresh view model and a copy lambda, so line items or loading
                    // state already written by start survive.
                    viewModelRelay.setOrUpdateValue(
                        default = CheckoutAddOnsViewModel(origin = it.first, addOns = it.second),
                        update  = { copy(origin = it.first, addOns = it.second) }
                    )
                }
        )
    }

    override fun onCheckBoxClicked(selectedAddOn: AddOnSelection?) {
        // A null selection is ignored; otherwise the tap is tagged as a checkbox tap, which lets a
        // selected item be cleared without the dialog.
        selectedAddOn?.run { itemClicks.accept(ItemClickModel(this, wasCheckMarkClicked = true)) }
    }

    override fun onDialogContinueSkipClicked() {
        analytics.onSkipClicked()
        // Only records the skip and closes the dialog; the interactor hears of the dismissal
        // through onDismiss.
        view?.get()?.dismissDialog()
    }

    override fun onDismiss() {
        // Tells the add-ons interactor that the sheet has closed.
        addOnsInteractor.dialogDismissed.accept(Unit)
    }

    override fun onFullItemClicked(item: AddOnSelection?) {
        // Tagged as a row tap, so a selected item opens the quantity dialog instead of being
        // cleared.
        item?.let { itemClicks.accept(ItemClickModel(it, wasCheckMarkClicked = false)) }
    }

    override fun setData(addOns: Pair<AddOnsPair, CheckoutRootAddonsUIView.Origin>) {
        addOnRelay.accept(addOns)
    }

    override fun start() {
        // global error
        bind(checkoutInteractor.globalError.subscribe {
            // Clears the spinner that a quantity selection turned on, so a checkout error does not
            // leave the sheet stuck loading.
            viewModelRelay.setOrUpdateValue(
                default = CheckoutAddOnsViewModel(isLoading = false),
                update  = { copy(isLoading = false) }
            )
        })

        // line items
        bind(
            checkoutSummaryPresenter.lineItems().subscribe { lineItems ->
                viewModelRelay.setOrUpdateValue(
                    default = CheckoutAddOnsViewModel(lineItems = lineItems, isLoading = false),
                    update  = { copy(lineItems = lineItems, isLoading = false) }
                )
            }
        )

        // throttleFirst keeps the first tap and drops any others within the next 500 ms, guarding
        // against double taps sending two quantity changes.
        bind(
            itemClicks.throttleFirst(500, TimeUnit.MILLISECONDS).subscribe {
                val addOn = it.selection.addOn

                // True when the largest allowed split is 1, that is, the add-on can only be bought
                // one at a time.
                val hasSingleSplit = addOn.validSplits.max() == 1
                val hasSingleOption = addOn.priceTypes.size == 1
                val priceTypeId = addOn.priceTypes.firstOrNull { it.default }?.id ?: addOn.priceTypes.first().id

                // Example: an unselected add-on with validSplits [1] and one price type is
                // selected at quantity 1 straight away, with no dialog.
                if (it.selection.quantity == 0 && hasSingleSplit && hasSingleOption) {
                    addOnsInteractor.quantitySelected.accept(
                        AddOnSelection(
                            addOn = addOn,
                            priceTypeId = priceTypeId,
                            quantity = 1
                        )
                    )
                } else if (it.selection.quantity > 0 && it.wasCheckMarkClicked) {
                    // Tapping the checkbox of a selected add-on clears it to 0 and keeps its
                    // current price type so the matching entry can be found.
                    addOnsInteractor.quantitySelected.accept(
                        AddOnSelection(
                            addOn = addOn,
                            priceTypeId = it.selection.priceTypeId,
                            quantity = 0
                        )
                    )
                } else {
                    // Every other case opens the dialog, for example a row tap on a selected item
                    // or an add-on with several splits or price types.
                    view?.get()?.showQuantityDialog(addOn, it.selection)
                }
            }
        )

        // Listen to our data source and transform to an Epoxy list for Bottom on the background thread
        bindToView(
            viewModelRelay
                .observeOn(rxSchedulerFactory.computation())
                .map { viewModel ->

                    val models = mutableListOf<EpoxyModel<*>>()

                    // header
                    CheckoutBottomSheetHeaderViewModel_()
                        .stringRes(R.string.checkout_addons_bottom_sheet_header)
                        .id(32)
                        .also(models::add)

                    // Number of add-ons with quantity above 0, passed to the bottom buttons.
                    var itemsSelected = 0
                    // add on item
                    viewModel.addOns.forEachIndexed { index, itemViewModel ->
                        val isLast = (index == viewModel.addOns.lastIndex)

                        val previouslySelected = (itemViewModel.selection.quantity > 0)

                        if (previouslySelected) {
                            itemsSelected++
                        }

                        // The add-on id is the Epoxy id, so each row keeps a stable identity when
                        // quantities change.
                        CheckoutAddOnItemViewModel_()
                            .apply {
                                listener_Listener = this@CheckoutAddOnsBottomSheetPresenterImpl
                                addOn_AddOn = itemViewModel.selection.addOn
                                addOnSelection_AddOnSelection = itemViewModel.selection
                                last_Boolean = isLast
                                id(itemViewModel.selection.addOn.id)
                            }
                            .also(models::add)

                        // The 16 dp spacer follows only the last add-on; with no add-ons no spacer
                        // is added.
                        if (isLast) {
                            SpaceEpoxyModel_()
                                .heightDp(16)
                                .id("last_add_on_space")
                                .also(models::add)
                        }
                    }

                    // line items
                    CheckoutAddOnLineItemsViewModel_()
                        .apply {
                            lineItems_List = viewModel.lineItems
                            // isLoading is set to true by a quantity selection and cleared only by
                            // a line-items update or a global error.
                            loading_Boolean = viewModel.isLoading
                            lineItemsGroupId()
                        }
                        .also(models::add)

                    // space
                    SpaceEpoxyModel_()
                        .heightDp(16)
                        .id("post_line_items_space")
                        .also(models::add)

                    // bottom button(s)
                    CheckoutAddOnBottomButtonsViewModel_()
                        .apply {
                            listener_Listener = this@CheckoutAddOnsBottomSheetPresenterImpl
                            // Uses the count gathered in the loop above, so the buttons always
                            // match the rows in this same list.
                            itemsSelected_Int = itemsSelected
                            loading_Boolean = viewModel.isLoading
                            idBottomButtons()
                        }
                        .also(models::add)

                    models // <-- map output
                }
                .observeOn(rxSchedulerFactory.main()),
            { view, models -> view.setModels(models) },
            { _, _ -> }
        )

        // When quantity gets updated in dialog...
        bind(
            addOnsInteractor
                .quantitySelected
                .run {
                    // if this has a behavior subject with a value, we need to skip the first one, since it's just the current value from the source
                    if (hasValue()) skip(1) else this
                }
                .ofType(AddOnSelection::class.java)
                .doOnNext {
                    // Finds the earlier entry by price type id, the same key the purchase-product
                    // update below uses.
                    val existingAddOn = checkoutInteractor.purchaseProduct.selectedAddOns.firstOrNull { ao -> ao.priceTypeId == it.priceTypeId }

                    val previousQuantity = existingAddOn?.quantity ?: 0
                    val newQuantity = it.quantity
                    // Example: 0 to 2 is ADDED, 2 to 0 is UNSELECTED, 2 to 3 is EDITED; 0 to 0
                    // also falls through to EDITED. This runs before distinctUntilChanged, so a
                    // repeated selection is still counted.
                    if (newQuantity == 0 && previousQuantity > 0) {
                        analytics.quantityChanged(CheckoutAddOnsAnalytics.QuantitySelectionState.UNSELECTED)
                    } else if (newQuantity > 0 && previousQuantity == 0) {
                        analytics.quantityChanged(CheckoutAddOnsAnalytics.QuantitySelectionState.ADDED)
                    } else {
                        analytics.quantityChanged(CheckoutAddOnsAnalytics.QuantitySelectionState.EDITED)
                    }
                }
                .distinctUntilChanged()
                .doOnNext {
                    // because this will engage the loading spinner, we do this here for good behavior
                    viewModelRelay.setOrUpdateValue(
                        default = CheckoutAddOnsViewModel(isLoading = true),
                        update  = { copy(isLoading = true) }
                    )
                }
                .switchMap { selection ->
                    Observable
                        // Update the add-on in the purchase product
                        .fromCallable {
                            val addOn = selection.addOn
                            val priceTypeId = selection.priceTypeId
                            val quantity = selection.quantity
                            // Builds the stored form of the selection from the add-on's id, event
                            // id, guid and the chosen price type and quantity.
                            val updatedAddOn = PurchaseProduct.SelectedAddOn(
                                addOn.id,
                                priceTypeId,
                                addOn.getEventId(),
                                addOn.guid,
                                quantity
                            )

                            // Replaces the entry with the same price type id; shouldRemove marks
                            // zero-quantity entries for removal, so clearing an add-on is how it
                            // is removed.
                            val updatedAddOns = checkoutInteractor.purchaseProduct.selectedAddOns.copyWithUpdatedItem(
                                item         = updatedAddOn,
                                shouldRemove = { it.quantity == 0 },
                                matches      = { ao -> ao.priceTypeId == selection.priceTypeId }
                            )

                            checkoutInteractor.run {
                                // Writes the new product back to the interactor, so the next
                                // selection's analytics compares against this quantity. The item
                                // view model then emitted replaces the row with the same add-on id
                                // in viewModelRelay; if the relay has no value yet, nothing is
                                // patched.
                                purchaseProduct = purchaseProduct.copy(selectedAddOns = updatedAddOns)
                            }
                        }
                        .map { CheckoutAddOnsViewModel.ItemViewModel(selection) }
                        .doOnNext {
                            // this will refresh the summary pricing
                            checkoutSummaryPresenter.refreshPurchaseSummary()
                        }
                }
                .subscribeBy(
                    onError = {
                        logger.e(CheckoutRootAddOnsPresenterImpl::class.java.simpleName, "Unable to update addons item view", it)
                    },
                    onNext = { newItemModel ->
                        viewModelRelay.value?.let { currentViewModel ->
                            viewModelRelay.accept(
                                currentViewModel.copy(
                                    addOns = currentViewModel.addOns.copyWithUpdatedItem(
                                        item    = newItemModel,
                                        matches = { it.selection.addOn.id == newItemModel.selection.addOn.id }
                                    )
                                ))
                        }
                    }
                )
        )
    }

    companion object {
        /**
         * Carries the tapped selection and whether the tap came from the checkbox, which decides
         * between clearing an item and opening the dialog.
         */
        data class ItemClickModel(
            val selection: AddOnSelection,
            val wasCheckMarkClicked: Boolean
        )
    }
}
