/*
 * Displays checkout add-ons in a bottom sheet, rendered as Epoxy models, and is driven by
 * CheckoutAddOnsBottomSheetPresenter. In onAttach the fragment finds a Host and injects itself
 * from the Host's component. Callers push an add-ons pair and its origin into addOnData, and
 * onStart passes the first value to the presenter. The presenter then calls back through
 * setModels, showQuantityDialog and dismissDialog. The presenter is bound from onStart to onStop,
 * and both Rx subscriptions are disposed at onStop.
 */
package com.galrotro.legacy.checkout.view

import android.app.Activity
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.airbnb.epoxy.EpoxyModel
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import com.galrotro.android.checkout.CheckoutBottomSheetFragment
import com.galrotro.android.contract.InstanceProvider
import com.galrotro.android.contract.StringResolver
import com.galrotro.android.dagger.subcomponents.CheckoutAddOnsBottomSheetComponent
import com.galrotro.android.epoxy.SgSimpleEpoxyController
import com.galrotro.api.model.checkout.PurchaseProduct
import com.galrotro.legacy.checkout.presentation.AddOnSelection
import com.galrotro.legacy.checkout.presentation.AddOnsPair
import com.galrotro.legacy.checkout.presentation.CheckoutRootAddonsUIView
import com.galrotro.legacy.checkout.presentation.CheckoutAddOnsBottomSheetPresenter
import com.galrotro.legacy.checkout.presentation.CheckoutAddOnsBottomSheetUIView
import com.galrotro.legacy.checkout.presentation.CheckoutRootAddOnsPresenter
import com.galrotro.legacy.checkout.view.databinding.SgCheckoutAddOnsBottomSheetBinding
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class CheckoutAddOnsBottomSheetFragment :
    CheckoutBottomSheetFragment(),
    StringResolver,
    CheckoutAddOnsBottomSheetUIView {

    /**
     * Supplies the injector component. onAttach takes the first one returned by an
     * InstanceProvider on this fragment, then each ancestor fragment, then the activity.
     */
    fun interface Host {
        fun buildFragmentInjector(): CheckoutAddOnsBottomSheetComponent
    }

    @Inject lateinit var presenter: CheckoutAddOnsBottomSheetPresenter
    @Inject lateinit var rootPresenter: CheckoutRootAddOnsPresenter

    lateinit var binding: SgCheckoutAddOnsBottomSheetBinding
    lateinit var epoxyController: SgSimpleEpoxyController
    /**
     * As a BehaviorRelay, it replays a value accepted before onStart when onStart subscribes, so
     * data can be pushed before the sheet is shown.
     */
    internal val addOnData = BehaviorRelay.create<Pair<AddOnsPair, CheckoutRootAddonsUIView.Origin>>()
    /**
     * Has no subscriber while the fragment is stopped, so dismissDialog calls made then are
     * dropped.
     */
    private val dismissRequests = PublishRelay.create<Unit>()

    /**
     * Reads binding, so it is only valid after onCreateView has run.
     */
    override val root: View
        get() = binding.coordinator

    interface Injector {
        fun inject(fragment: CheckoutAddOnsBottomSheetFragment)
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        // Look up the Host on this fragment, then on each parent fragment, then on the activity
        val visited = ArrayList<Class<*>>()
        visited.add(CheckoutAddOnsBottomSheetFragment::class.java)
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
                host = (this.activity as? InstanceProvider)?.provideInstance(Host::class.java) as Host?
            }
        }
        // Throws IllegalArgumentException naming every class checked, for example this fragment
        // and then each parent fragment.
        val resolvedHost = requireNotNull(host) {
            "Required instance was not found; visited " + visited.joinToString(", ") { it.name }
        }
        resolvedHost
            .buildFragmentInjector()
            .inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.sg_checkout_add_ons_bottom_sheet, container, false)
        binding = SgCheckoutAddOnsBottomSheetBinding.bind(view)
        return binding.coordinator
    }

    override fun onDismiss(dialog: DialogInterface) {
        presenter.onDismiss()
        super.onDismiss(dialog)
    }

    override fun dismissDialog() {
        dismissRequests.accept(Unit)
    }

    override fun onStart() {
        super.onStart()

        // Binds before subscribing so that setData and dismiss always reach a bound presenter.
        presenter.bind(this)

        // switchMap restarts the 175 ms timer on each request. Two requests 100 ms apart give one
        // dismiss, 175 ms after the second.
        dismissRequests
            .switchMap { Observable.timer(175, TimeUnit.MILLISECONDS).map { Unit } }
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
            .subscribe { dismiss() }

        // Only the first value per start reaches the presenter. A later onStart resubscribes and
        // gets the latest value again.
        addOnData
            .firstElement()
            .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
            .subscribe { presenter.setData(it) }
    }

    override fun onStop() {
        presenter.unbind()
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        epoxyController = SgSimpleEpoxyController(requireContext())
        with(binding) {
            // With no item animator, model updates redraw rows without change animations.
            addOnsRecycler.itemAnimator = null
            addOnsRecycler.layoutManager = LinearLayoutManager(view.context)
            addOnsRecycler.adapter = epoxyController.adapter
        }
    }

    override fun setModels(models: List<EpoxyModel<*>>) {
        epoxyController.setModels(models)
    }

    override fun showQuantityDialog(addOn: PurchaseProduct.AddOn, selection: AddOnSelection) {
        // Delegated to the root presenter, which owns opening the quantity dialog.
        rootPresenter.requestOpenQuantityDialog(addOn, selection)
    }

    override fun resolveString(stringRes: Int): String {
        return getString(stringRes)
    }

    companion object {
        @JvmField
        val TAG: String = CheckoutAddOnsBottomSheetFragment::class.simpleName!!

    }

}
