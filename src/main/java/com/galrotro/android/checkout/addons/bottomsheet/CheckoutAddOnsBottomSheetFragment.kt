/*
 * Shows checkout add-ons as a bottom sheet list rendered by Epoxy, acting as the view for a
 * presenter held in a component that a ViewModel caches. onAttach creates or reuses the component
 * and presenter and takes the host context as router. onViewCreated wires the RecyclerView to a
 * fresh Epoxy controller. onStart binds the presenter and opens two lifecycle-scoped streams, and
 * onStop unbinds it. Dismiss requests are delayed briefly and posted to the main thread before
 * dismiss() runs, and dismissal of the dialog is reported to the add-ons interactor.
 */
package com.galrotro.android.checkout.addons.bottomsheet

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.SimpleEpoxyController
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import com.galrotro.android.R
import com.galrotro.android.checkout.CheckoutBottomSheetFragment
import com.galrotro.android.checkout.addons.AddOnsPair
import com.galrotro.android.checkout.addons.CheckoutAddOnsInteractorImpl
import com.galrotro.android.checkout.addons.root.CheckoutRootAddonsUIView
import com.galrotro.android.dagger.DaggerMainComponent
import com.galrotro.android.epoxy.SgSimpleEpoxyController
import com.galrotro.android.ui.presenter.checkout.addons.bottomsheet.CheckoutAddOnsBottomSheetPresenter
import com.galrotro.android.ui.presenter.checkout.addons.bottomsheet.CheckoutAddOnsBottomSheetPresenterImpl
import com.galrotro.api.model.checkout.PurchaseProduct
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import com.uber.autodispose.autoDisposable
import dagger.internal.DoubleCheck
import dagger.internal.MemoizedSentinel
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class CheckoutAddOnsBottomSheetFragment :
    CheckoutBottomSheetFragment(),
    CheckoutAddOnsBottomSheetUIView {

    companion object {
        val TAG = CheckoutAddOnsBottomSheetFragment::class.simpleName!!
    }

    /**
     * Scoped to this fragment, so the cached component and its presenter outlive fragment
     * recreation.
     */
    private val viewModel by viewModels<CheckoutAddOnsBottomSheetComponentContainerViewModel>()

    override fun getRoot(): View {
        return requireView().findViewById<CoordinatorLayout>(R.id.coordinator)
    }

    private lateinit var presenter: CheckoutAddOnsBottomSheetPresenter
    private lateinit var router: CheckoutAddOnsRouter
    private lateinit var epoxyController: SimpleEpoxyController

    /**
     * A BehaviorRelay replays its latest value, so a value accepted before onStart still reaches
     * the subscription made there.
     */
    private val addOnData = BehaviorRelay.create<Pair<AddOnsPair, CheckoutRootAddonsUIView.Origin>>()
    /**
     * A PublishRelay keeps nothing, so requests accepted while no subscription is active, such as
     * after onStop, are dropped.
     */
    private val dismissRequests = PublishRelay.create<Unit>()

    // region ui view
    override fun setModels(models: List<EpoxyModel<*>>) {
        // Requires onViewCreated to have run first; otherwise the lateinit controller throws.
        epoxyController.setModels(models)
    }

    override fun showQuantityDialog(addOn: PurchaseProduct.AddOn, quantity: Int) {
        router.routeToQuantityDialog(addOn, quantity)
    }

    override fun dismissDialog() {
        // Routed through the relay so the dismissal is delayed and coalesced in onStart instead of
        // happening immediately.
        dismissRequests.accept(Unit)
    }
    // endregion

    // region android lifecycle methods
    override fun onAttach(context: Context) {
        super.onAttach(context)

        // The host must implement the provider or this cast throws. The component is built only
        // once per ViewModel and reused on reattach.
        if (viewModel.component == null) {
            viewModel.component = (context as CheckoutAddOnsBottomSheetComponentProvider)
                .provideCheckoutAddOnsBottomSheetComponent()
        }

        // Cast to the generated concrete component so its fields and factory methods can be
        // reached directly.
        val component = viewModel.component as DaggerMainComponent.ActivityComponentImpl.CheckoutActivityComponentImpl.CheckoutAddOnsBottomSheetComponentI

        // Lazily create the scoped presenter once, with double-checked locking
        var presenterImpl: Any? = component.checkoutAddOnsBottomSheetPresenterImpl
        // The field holds a MemoizedSentinel until the presenter is first created. The sentinel
        // doubles as the lock, and the field is read again inside the lock so only one presenter
        // is built.
        if (presenterImpl is MemoizedSentinel) {
            val lock: Any = presenterImpl
            presenterImpl = synchronized(lock) {
                var current: Any? = component.checkoutAddOnsBottomSheetPresenterImpl
                if (current is MemoizedSentinel) {
                    current = CheckoutAddOnsBottomSheetPresenterImpl(
                        component.`this$2`.`this$1`.`this$0`.rxSchedulerFactory2(),
                        component.`this$2`.checkoutInteractor(),
                        component.`this$2`.checkoutAddOnsInteractorImpl(),
                        DaggerMainComponent.ActivityComponentImpl.CheckoutActivityComponentImpl.`_access$10500`(component.`this$2`),
                        component.`this$2`.checkoutAddOnsAnalyticsImpl()
                    )
                    // In Dagger this throws if the field already holds a different instance, which
                    // catches reentrant creation.
                    DoubleCheck.reentrantCheck(component.checkoutAddOnsBottomSheetPresenterImpl, current)
                    component.checkoutAddOnsBottomSheetPresenterImpl = current
                }
                current
            }
        }
        // The presenter lives in the component, so a recreated fragment gets the same presenter.
        presenter = presenterImpl as CheckoutAddOnsBottomSheetPresenterImpl
        // The host context must also implement the router, or this cast throws.
        router = context as CheckoutAddOnsRouter
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A new controller per view, so the adapter never belongs to a destroyed view.
        epoxyController = SgSimpleEpoxyController(requireContext())

        requireView().findViewById<RecyclerView>(R.id.add_ons_recycler).apply {
            // With no item animator, model updates apply without change animations.
            itemAnimator = null
            layoutManager = LinearLayoutManager(
                context,
                RecyclerView.VERTICAL,
                false
            )
            adapter = epoxyController.adapter
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.sg_checkout_add_ons_bottom_sheet, container, false)
    }

    override fun onStart() {
        super.onStart()
        // Bound before the subscriptions below, and unbound again in onStop.
        presenter.bind(this)
        // switchMap restarts the 175 ms timer on each request. For example, requests at 0 ms and
        // 100 ms give one dismiss at about 275 ms. The timer emits off the main thread, so results
        // are posted to the main looper before dismiss() runs. The subscription ends at onStop.
        dismissRequests
            .switchMap {
                Observable.timer(175, TimeUnit.MILLISECONDS)
                    .map { Unit }
            }
            .observeOn(Schedulers.from { Handler(Looper.getMainLooper()).post(it) })
            .autoDisposable(AndroidLifecycleScopeProvider.from(this)).subscribe { dismiss() }

        // Only the first value is forwarded on each start. Because of the replay, a restart
        // forwards the latest value again.
        addOnData.firstElement().autoDisposable(AndroidLifecycleScopeProvider.from(this))
            .subscribe { (presenter as CheckoutAddOnsBottomSheetPresenterImpl).addOnRelay.accept(it) }
    }

    override fun onStop() {
        // Unbinds before the superclass stops so the presenter stops driving this view first.
        presenter.unbind()
        super.onStop()
    }

    /**
     * Reaches the interactor through concrete casts, which throw if other implementations are
     * supplied.
     */
    override fun onDismiss(dialog: DialogInterface) {
        ((presenter as CheckoutAddOnsBottomSheetPresenterImpl).addOnsInteractor as CheckoutAddOnsInteractorImpl)
            .dialogDismissed
            .accept(Unit)

        super.onDismiss(dialog)
    }
    // endregion
}
