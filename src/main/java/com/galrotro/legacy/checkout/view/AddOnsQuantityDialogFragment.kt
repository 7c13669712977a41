/*
 * A dialog where the user picks one price type and a quantity for a single add-on, drawn with
 * Compose. On attach it looks for a Host on itself, then on each parent fragment, then on the
 * activity, and uses the Host's component to inject the interactor. updateProps reads model, so
 * model must be set first; nothing here calls updateProps on its own, so props stay Uninitialized
 * until it is called. Each price-type pick or allowed quantity change replaces model with a copy
 * and rebuilds props. Saving sends an AddOnSelection to the interactor and dismisses the dialog
 * 175 ms later.
 */
package com.galrotro.legacy.checkout.view

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.jakewharton.rxrelay2.PublishRelay
import com.galrotro.android.contract.InstanceProvider
import com.galrotro.android.dagger.subcomponents.CheckoutAddOnsQuantityComponent
import com.galrotro.legacy.checkout.presentation.AddOnSelection
import com.galrotro.legacy.checkout.presentation.CheckoutAddOnPriceTypeQuantityListProps
import com.galrotro.legacy.checkout.presentation.CheckoutAddOnPriceTypeQuantityProps
import com.galrotro.legacy.checkout.presentation.CheckoutAddOnsInteractor
import com.galrotro.legacy.checkout.view.compose.CheckoutAddOnsComposables
import com.galrotro.legacy.checkout.view.databinding.SgCheckoutAddOnsQuantityBinding
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import io.reactivex.Observable
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.collections.immutable.toPersistentList

class AddOnsQuantityDialogFragment : DialogFragment() {

    companion object {

        /**
         * simpleName is non-null for this named class, so the !! does not throw.
         */
        @JvmField
        val TAG = AddOnsQuantityDialogFragment::class.simpleName!!
    }

    fun interface Host {

        fun buildFragmentInjector(): CheckoutAddOnsQuantityComponent
    }

    interface Injector {

        fun inject(fragment: AddOnsQuantityDialogFragment)
    }

    // Dialog theme style resource
    override fun getTheme(): Int = 2132017569

    /**
     * Holds the current choices; it is swapped for copies on each change rather than mutated.
     */
    data class Model(val addOnSelection: AddOnSelection, val selectedPriceTypeId: String, val quantity: Int)

    lateinit var model: Model

    @Inject
    lateinit var addOnsInteractor: CheckoutAddOnsInteractor

    lateinit var binding: SgCheckoutAddOnsQuantityBinding

    /**
     * Backed by Compose state, so assigning props recomposes the content set in onViewCreated.
     */
    var props: CheckoutAddOnPriceTypeQuantityListProps by mutableStateOf(CheckoutAddOnPriceTypeQuantityListProps.Uninitialized)

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Look for a Host on this fragment, then its parent fragments, then the activity
        val visited = mutableListOf<Class<*>>()
        // Records each class checked; it is used only in the failure message.
        visited.add(AddOnsQuantityDialogFragment::class.java)
        var host: Host? = (this as? InstanceProvider)?.provideInstance(Host::class.java) as Host?
        if (host == null) {
            var parent: Fragment? = parentFragment
            while (parent != null) {
                visited.add(parent.javaClass)
                host = (parent as? InstanceProvider)?.provideInstance(Host::class.java) as Host?
                if (host != null) break
                parent = parent.parentFragment
            }
            if (host == null) {
                host = (activity as? InstanceProvider)?.provideInstance(Host::class.java) as Host?
            }
        }

        // Throws IllegalArgumentException when no Host is found, with a message such as "visited
        // ...AddOnsQuantityDialogFragment, ...SomeParentFragment".
        requireNotNull(host) { "Required instance was not found; visited ${visited.joinToString(", ") { it.name }}" }
            .buildFragmentInjector()
            .inject(this)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // A tap outside the dialog cancels it without saving.
        dialog.setCanceledOnTouchOutside(true)
        return dialog
    }

    /**
     * Inflates with the fragment's own layoutInflater, not the parameter; binding must be set here
     * because onViewCreated uses it.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = layoutInflater
        .inflate(R.layout.sg_checkout_add_ons_quantity, container, false).also { view ->

            binding = SgCheckoutAddOnsQuantityBinding.bind(view)
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.composeView.setContent {

            CheckoutAddOnsComposables.AddOnPriceTypeQuantityList(props)
        }

        // switchMap restarts the 175 ms timer on each request, so requests at 0 and 100 ms give
        // one dismiss at about 275 ms; AutoDispose ends the subscription with the lifecycle.
        dismissRequests
            .switchMap {
                Observable.timer(175, TimeUnit.MILLISECONDS)
                    .map { }
            }
            .`as`(
                AutoDispose.autoDisposable<Unit>(AndroidLifecycleScopeProvider.from(this))
            )
            .subscribe { dismiss() }
    }

    /**
     * A PublishRelay keeps nothing for late subscribers, so a request sent before onViewCreated
     * subscribes is lost.
     */
    val dismissRequests = PublishRelay.create<Unit>()

    fun updateProps() {

        val name = model.addOnSelection.addOn.title
        // Only the price type whose id matches selectedPriceTypeId is marked selected.
        val addOnPriceTypes = model.addOnSelection.addOn.priceTypes.map {
            CheckoutAddOnPriceTypeQuantityProps(
                title = it.label,
                price = it.maxPrice,
                id = it.id,
                selected = it.id == model.selectedPriceTypeId,
                onSelected = { priceTypeId ->
                        model = model.copy(selectedPriceTypeId = priceTypeId)
                        updateProps()
                    }
            )
        }.toPersistentList()

        props = CheckoutAddOnPriceTypeQuantityListProps.Initialized(
            title = name,
            priceTypeProps = addOnPriceTypes,
            selectedPriceTypeId = model.selectedPriceTypeId,
            quantity = model.quantity,
            maxQuantity = model.addOnSelection.addOn.validSplits.max(),
            onQuantityChanged = { quantity ->
                if (quantity in model.addOnSelection.addOn.validSplits
                ) {
                    this.model = model.copy(quantity = quantity)
                    updateProps()
                }
            },
            onSaveTapped = {

                addOnsInteractor.quantitySelected.accept(
                    AddOnSelection(
                        model.addOnSelection.addOn,
                        (props as CheckoutAddOnPriceTypeQuantityListProps.Initialized).selectedPriceTypeId,
                        (props as CheckoutAddOnPriceTypeQuantityListProps.Initialized).quantity
                    )
                )
                dismissRequests.accept(Unit)
            }
        )
    }
}
