/*
 * A bottom-sheet dialog lets the user pick a quantity for one add-on from that add-on's valid
 * splits, and it reports the choice to the checkout add-ons interactor. Callers push the add-on
 * and its current quantity into initialData. Once the view exists, that pair is copied into the
 * view model's addOnData, and its first value builds the header, the list height and the Epoxy
 * rows. Selecting a row, clearing a row and pressing close each send a Quantity to
 * quantitySelected and then emit on dismissRequests, which closes the dialog after a delay.
 * onAttach must set addOnsInteractor before any of these callbacks run.
 */
package com.galrotro.android.checkout.addons.bottomsheet.quantity

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.SimpleEpoxyController
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import com.galrotro.android.R
import com.galrotro.android.checkout.addons.CheckoutAddOnsInteractor
import com.galrotro.android.checkout.addons.CheckoutAddOnsInteractor.Companion.Quantity
import com.galrotro.android.checkout.addons.CheckoutAddOnsInteractorImpl
import com.galrotro.android.epoxy.SgSimpleEpoxyController
import com.galrotro.android.ui.adapter.recycler.decoration.InsetSpacingItemDecoration
import com.galrotro.android.ui.utilities.dpToPx
import com.galrotro.android.ui.widgets.GalroTroButton
import com.galrotro.api.model.checkout.PurchaseProduct
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import com.uber.autodispose.autoDisposable
import io.reactivex.Observable
import java.util.concurrent.TimeUnit

@SuppressLint("CheckResult")
class AddOnsQuantityDialogFragment :
    DialogFragment(),
    AddOnQuantityItemView.Listener {

    companion object {
        val TAG = AddOnsQuantityDialogFragment::class.simpleName!!
    }

    /**
     * A BehaviorRelay replays its latest pair, so a value accepted before onViewCreated subscribes
     * is still delivered.
     */
    val initialData = BehaviorRelay.create<Pair<PurchaseProduct.AddOn, Int>>()
    val dismissRequests = PublishRelay.create<Unit>()

    /**
     * Scoped to this fragment, so the component and addOnData outlive a recreated fragment
     * instance.
     */
    val viewModel: CheckoutAddOnsQuantityComponentContainerViewModel by viewModels()
    lateinit var addOnsInteractor: CheckoutAddOnsInteractor
    lateinit var epoxyController: SimpleEpoxyController

    override fun getTheme() = R.style.SgBottomSheetDialogTheme

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Reuses a component kept from an earlier instance and only asks the host for a new one
        // when none is stored. The context must implement CheckoutAddOnsQuantityComponentProvider,
        // or the cast throws ClassCastException.
        if (viewModel.component == null) {
            viewModel.component = (context as CheckoutAddOnsQuantityComponentProvider).provideCheckoutAddOnsQuantityComponent()
        }

        val rootComponent = viewModel.component ?: throw UninitializedPropertyAccessException("component")
        addOnsInteractor = rootComponent.addOnsInteractor()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        val view = inflater.inflate(R.layout.sg_checkout_add_ons_quantity, container, false)

        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Sends the tapped quantity for the stored add-on. If no add-on data has arrived yet, nothing
     * is sent and the dialog stays open.
     */
    override fun onItemSelected(quantity: Int) {
        val addOnData = viewModel.addOnData.value
        if (addOnData != null) {
            (addOnsInteractor as CheckoutAddOnsInteractorImpl).quantitySelected.accept(
                Quantity(quantity, addOnData.first)
            )
            dismissRequests.accept(Unit)
        }
    }

    /**
     * Clearing a selection reports quantity 0 for the add-on and then dismisses.
     */
    override fun onItemUnselected() {
        val addOnData = viewModel.addOnData.value
        if (addOnData != null) {
            (addOnsInteractor as CheckoutAddOnsInteractorImpl).quantitySelected.accept(
                Quantity(0, addOnData.first)
            )
            dismissRequests.accept(Unit)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Created here because it needs a context. It must exist before the models subscription
        // below calls setModels.
        epoxyController = SgSimpleEpoxyController(requireContext())

        requireView().findViewById<RecyclerView>(R.id.quantity_recycler).apply {
            // One span in a vertical grid gives one full-width row per quantity.
            layoutManager = GridLayoutManager(context, 1, RecyclerView.VERTICAL, false)
            adapter = epoxyController.adapter
            addItemDecoration(
                InsetSpacingItemDecoration(
                    0,
                    8.dpToPx(context)
                )
            )
        }

        requireView().findViewById<GalroTroButton>(R.id.close_button).setOnClickListener {
            // Closing keeps the quantity that was already selected
            val addOnData = viewModel.addOnData.value
            // As with row taps, nothing is sent and the dialog stays open when addOnData has no
            // value.
            if (addOnData != null) {
                (addOnsInteractor as CheckoutAddOnsInteractorImpl).quantitySelected.accept(
                    Quantity(addOnData.second, addOnData.first)
                )
                dismissRequests.accept(Unit)
            }
        }

        // Copies incoming pairs into the view model until this fragment's lifecycle scope ends.
        initialData.autoDisposable(AndroidLifecycleScopeProvider.from(this)).subscribe {
            viewModel.addOnData.accept(it)
        }

        // switchMap restarts the 175 ms timer on each request, so several quick requests lead to a
        // single dismiss 175 ms after the last one.
        dismissRequests.switchMap {
            Observable.timer(175, TimeUnit.MILLISECONDS).map { Unit }
        }.autoDisposable(AndroidLifecycleScopeProvider.from(this)).subscribe {
            dismiss()
        }

        // Builds one row per valid split, keyed by its quantity. A row is marked selected when it
        // equals the current quantity and marked last at the final index. For example, splits [1,
        // 2, 4] with current 2 give three rows: only 2 is selected and only 4 is last.
        // firstElement means only the first pair builds the list.
        viewModel.addOnData.map { addOnData ->
            val addOn = addOnData.first
            val currentQuantitySelected = addOnData.second
            val validSplits = addOn.validSplits
            addOnData.first to validSplits.mapIndexed { index, quantity ->
                AddOnQuantityItemViewModel_()
                    .listener(this)
                    .alreadySelected(quantity == currentQuantitySelected)
                    .quantity(quantity)
                    .last(index == validSplits.lastIndex)
                    .id(quantity)
            }
        }.firstElement().autoDisposable(AndroidLifecycleScopeProvider.from(this)).subscribe {
            requireView().findViewById<TextView>(R.id.header).text =
                getString(R.string.sg_add_on_quantity_header).format(it.first.title)

            // With more than three rows, for example four splits, the container is fixed at 184dp
            // and the list scrolls with overscroll. With three or fewer, it wraps its content and
            // shows no overscroll.
            val needsScroll = it.second.size > 3

            requireView().findViewById<FrameLayout>(R.id.recycler_container).layoutParams.height =
                if (needsScroll) {
                    184.dpToPx(requireContext())
                } else {
                    ViewGroup.LayoutParams.WRAP_CONTENT
                }

            requireView().findViewById<RecyclerView>(R.id.quantity_recycler).apply {
                overScrollMode = if (needsScroll) {
                    View.OVER_SCROLL_ALWAYS
                } else {
                    View.OVER_SCROLL_NEVER
                }
            }

            epoxyController.setModels(it.second)
        }
    }
}
