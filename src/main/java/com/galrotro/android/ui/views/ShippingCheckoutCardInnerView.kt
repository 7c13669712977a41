/*
 * A checkout card that lists the signed-in user's shipping addresses, lets the user pick one, make
 * one the default or delete one, and reports each outcome through three listener interfaces. All
 * mutable data (the address list, the selection, pending remove and default changes, request id
 * holders and load flags) lives in one Parcelable state object that is saved and restored with the
 * view, and the adapter reads its rows and selection from it. On attach the view either rebinds to
 * a recorded list request through RxBinder or starts a new one, and it also rebinds the remove and
 * set-default requests by their id holders. Network and API errors are routed through
 * ApiErrorController or the general message handler into the section error text view.
 */
package com.galrotro.android.ui.views

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import com.jakewharton.rxrelay.PublishRelay
import com.jakewharton.rxrelay2.BehaviorRelay
import com.galrotro.android.R
import com.galrotro.android.auth.AuthErrorSubscriber
import com.galrotro.android.auth.TextViewMessageHandler
import com.galrotro.android.checkout.shipping.RxShippingAddressStore
import com.galrotro.android.contract.AuthController
import com.galrotro.android.contract.AuthLogoutController
import com.galrotro.android.contract.Logger
import com.galrotro.android.contract.error.ApiErrorReceiver
import com.galrotro.android.dagger.injectors.views.ShippingCheckoutCardInnerViewInjector
import com.galrotro.android.rx.binder.PauseState
import com.galrotro.android.rx.binder.PauseStateProvider
import com.galrotro.android.rx.binder.RxBinder
import com.galrotro.android.ui.activities.BaseFragmentActivity
import com.galrotro.android.ui.adapter.recycler.FastListAdapter
import com.galrotro.android.ui.error.ApiErrorController
import com.galrotro.android.ui.error.FatalErrorRedirectingReceiver
import com.galrotro.android.ui.error.TextViewTextErrorReceiver
import com.galrotro.android.ui.widgets.AdapterLinearLayout
import com.galrotro.api.model.checkout.ShippingAddress
import com.galrotro.domain.common.model.error.ApiError
import com.galrotro.domain.common.model.error.ApiErrorCategory

import javax.inject.Inject

import rx.Observable
import rx.Subscriber

class ShippingCheckoutCardInnerView(
    context: Context,
    attrs: AttributeSet?
) : LinearLayout(context, attrs), PauseStateProvider, ApiErrorReceiver {

    /**
     * Injected fields are filled in init from the hosting BaseFragmentActivity's component, and
     * only outside the layout editor.
     */
    @Inject lateinit var logger: Logger
    @Inject lateinit var authLogoutController: AuthLogoutController
    @Inject lateinit var store: RxShippingAddressStore
    @Inject lateinit var binder: RxBinder
    @Inject lateinit var authController: AuthController
    var loadingListener: OnShippingInitialLoadListener? = null
    var updateListener: OnSelectedShippingAddressChangedListener? = null
    var interactionListener: ShippingAddressInteractionListener? = null
    /**
     * Carries RESUMED while attached and PAUSED while detached; the view passes itself to the
     * binder as the PauseStateProvider that exposes this relay.
     */
    var pauseState: BehaviorRelay<PauseState> = BehaviorRelay.create()
    /**
     * Starts with an empty address list, nulls for its nullable fields and false flags.
     * onRestoreInstanceState replaces the whole object, so code should read through this property
     * rather than keep references to its old contents.
     */
    var state: ShippingCheckoutCardInnerViewState = ShippingCheckoutCardInnerViewState(
        RxBinder.StateCallbackIdHolder(),
        RxBinder.StateCallbackIdHolder(),
        RxBinder.StateCallbackIdHolder(),
        RxBinder.StateCallbackIdHolder(),
        ArrayList(),
        null,
        null,
        null,
        null,
        false,
        false,
        null,
        null
    )
    /**
     * Emits true on every detach.
     */
    val detached = PublishRelay.create<Boolean>()

    val selectAddressView: View
    val shippingAddressList: AdapterLinearLayout
    val sectionErrorView: TextView

    val adapter: FastListAdapter<ShippingAddress>

    lateinit var apiErrorController: ApiErrorController
    lateinit var generalErrorHandler: GeneralShippingAddressMessageHandler

    /**
     * Injection has to run first, because the ApiErrorController built below takes the injected
     * logger.
     */
    init {
        if (!isInEditMode) {
            ((getContext() as BaseFragmentActivity).component as ShippingCheckoutCardInnerViewInjector).inject(this)
        }

        // The layout is inflated into this view, so the findViewById calls that follow resolve its
        // children.
        inflate(context, R.layout.view_checkout_shipping_details, this)

        selectAddressView = findViewById(R.id.frame_view_select)

        shippingAddressList = findViewById(R.id.shipping_address_list)
        sectionErrorView = findViewById(R.id.section_error)
        findViewById<View>(R.id.add_shipping_address).setOnClickListener(AddShippingAddressClickListener(this))
        findViewById<View>(R.id.done).setOnClickListener(DoneClickListener(this))

        orientation = VERTICAL

        // The adapter starts with an empty list and is pointed at state.addresses in
        // onAttachedToWindow.
        adapter = object : FastListAdapter<ShippingAddress>(getContext(), ArrayList()) {
            override fun getNewView(context: Context, parent: ViewGroup, pos: Int): View {
                return LayoutInflater.from(context)
                    .inflate(R.layout.row_shipping_address, parent, false)
            }

            override fun setData(v: View, item: ShippingAddress, pos: Int) {
                // Assumes the root of row_shipping_address is a ShippingAddressItemView.
                v as ShippingAddressItemView
                v.setData(item)
                // The selection listener is cleared before the selected flag is set, so binding a
                // row does not trigger a selection-change callback, and it is attached again
                // afterwards.
                v.setOnSelectedShippingAddressChangeListener(null)
                v.setSelectedAddress(item.equals(state.selectedAddress))
                v.setOnSelectedShippingAddressChangeListener(SelectedChangeListener(this))
                v.setDisableDeletion(false)
                v.setOnRemoveItemClickedListener(RemoveItemClickListener(this))
                v.setOnSetAsDefaultClickedListener(SetAsDefaultClickListener(this))
            }
        }

        shippingAddressList.setAdapter(adapter)
        shippingAddressList.setOnItemClickListener(ShippingAddressItemClickListener(this))

        apiErrorController = ApiErrorController(ShippingCheckoutCardInnerView::class.simpleName ?: "ShippingCheckoutCardInnerView", logger)

        generalErrorHandler = GeneralShippingAddressMessageHandler(sectionErrorView, this, Handler(Looper.getMainLooper()))

        // Errors in the SHIPPING_ADDRESS category are written straight into sectionErrorView.
        apiErrorController.categoryReceivers[ApiErrorCategory.SHIPPING_ADDRESS] = TextViewTextErrorReceiver(2, sectionErrorView)

        // Routes a general API error's verbose message, or its plain message when the verbose one
        // is empty, to the general message handler; resetting does nothing.
        val errorSubscriber = object : ApiErrorReceiver {
            override fun showError(error: ApiError) {
                generalErrorHandler.showError(error.verboseMessageOrMessageIfEmpty)
            }

            override fun resetError() {}
        }
        val textViewTextErrorreceiver = TextViewTextErrorReceiver(3, sectionErrorView)
        // General API errors go through FatalErrorRedirectingReceiver, which is given both the
        // text-view receiver and the message-handler receiver.
        apiErrorController.generalApiErrorReceiver = FatalErrorRedirectingReceiver(textViewTextErrorreceiver, errorSubscriber)
    }

    /**
     * Updates the screen before the server answers: the old default is cleared and the new one
     * marked at once, and the subscriber undoes this on failure. Example: A is default and the
     * user picks B, so A.isDefault becomes false and B.isDefault true; after a network error B
     * goes back to false and A to true.
     */
    fun setItemAsDefault(data: ShippingAddress) {
        state.previousDefaultAddress = state.addresses.getDefaultAddress()
        state.pendingDefaultAddress = data

        setAddressDefault(state.previousDefaultAddress, false)
        setAddressDefault(state.pendingDefaultAddress, true)

        // A fresh request id is registered in setAsDefaultStateCallbackIdHolder, which
        // onAttachedToWindow uses to rebind this request.
        store.setDefaultAddress(data)
            .subscribeOn(binder.subscribeScheduler)
            .observeOn(binder.observeScheduler)
            .compose(binder.bind(binder.currentId.incrementAndGet(), this, state.setAsDefaultStateCallbackIdHolder))
            .subscribe(getItemAsDefaultSubscriber())
    }

    /**
     * Builds a new subscriber on each call, because an RxJava 1 Subscriber cannot be subscribed
     * again once unsubscribed.
     */
    private fun getItemAsDefaultSubscriber(): Subscriber<ShippingAddress> {
        return object : AuthErrorSubscriber<ShippingAddress>() {
            override fun onNext(value: ShippingAddress) {
                if (interactionListener != null) {
                    // Reports the locally pending address rather than the value the server
                    // returned.
                    interactionListener!!.onDefaultAddressSet(state.pendingDefaultAddress)
                }
                // Clearing both fields makes a later resetDefaultAddress do nothing, since
                // setAddressDefault ignores null.
                state.previousDefaultAddress = null
                state.pendingDefaultAddress = null
            }

            override fun onGeneralError(error: Throwable) {
                generalErrorHandler.showError(resources.getString(R.string.shipping_address_default_network_error))
                resetDefaultAddress()
            }

            override fun onUnauthorized() {
                authLogoutController.logOut(false)
                resetDefaultAddress()
            }

            /**
             * Order matters when the user re-picks the current default: previous and pending are
             * then the same object, so setting it false and then true leaves it marked default.
             */
            fun resetDefaultAddress() {
                setAddressDefault(state.pendingDefaultAddress, false)
                setAddressDefault(state.previousDefaultAddress, true)
            }

            override fun onCompleted() {}
        }
    }

    /**
     * Every read of this property creates a new subscriber.
     */
    private val listSubscriber: Subscriber<List<ShippingAddress>>
        private get() = object : AuthErrorSubscriber<List<ShippingAddress>>() {
            override fun onCompleted() {
                setLoadedTrue()
                onEnd()
            }

            // Refills the list in place. The adapter holds this same list, so a notify is enough
            // to redraw.
            override fun onNext(value: List<ShippingAddress>) {
                state.addresses.clear()
                state.addresses.addAll(value)

                // initial selection
                if (state.selectedAddress == null) {
                    state.selectedAddress = state.addresses.getDefaultAddress()
                    fireSelectedUpdatedListener(false)
                }

                setLoadedTrue()
                adapter.notifyDataSetChanged()
            }

            override fun onGeneralError(error: Throwable) {
                setLoadedTrue()
                onEnd()
            }

            override fun onUnauthorized() {
                setLoadedTrue()
                onEnd()
            }

            // Shared by completion and both error paths: it shows the select view and clears
            // hasSentLoadEvent.
            fun onEnd() {
                selectAddressView.setVisibility(VISIBLE)
                state.hasSentLoadEvent = false
            }

            // The loading listener is called at most once while initialLoad stays true, whether
            // the load succeeds or fails.
            fun setLoadedTrue() {
                if (!state.initialLoad) {
                    state.initialLoad = true
                    if (loadingListener != null) {
                        loadingListener!!.onInitialShippingAddressLoadFinished(state.addresses)
                    }
                }
            }
        }

    private val shippingAddressRemoveSubscriber: Subscriber<Long>
        private get() = object : AuthErrorSubscriber<Long>() {
            // Acts only when a removal is pending. Clearing it afterwards makes any further
            // emission a no-op.
            override fun onNext(value: Long?) {
                val pendingShippingAddressRemove = state.pendingShippingAddressRemove
                if (pendingShippingAddressRemove != null && value != null) {
                    // Finds the pending address in the current list with RemovedAddressMatcher
                    // before removing that position.
                    val index = pendingShippingAddressRemove.findIndexOf(state.addresses, RemovedAddressMatcher)

                    state.addresses.removeAt(index)
                    adapter.notifyDataSetChanged()

                    if (interactionListener != null) {
                        interactionListener!!.onAddressDeleted(state.addresses)
                    }

                    state.pendingShippingAddressRemove = null
                }
            }

            // The list is left unchanged on failure; notifying just redraws the rows.
            override fun onGeneralError(error: Throwable) {
                generalErrorHandler.showError(resources.getString(R.string.shipping_address_remove_network_error))
                adapter.notifyDataSetChanged()
            }

            override fun onUnauthorized() {
                authLogoutController.logOut(false)
            }

            // Redraws the rows as soon as the remove subscription starts.
            override fun onStart() {
                adapter.notifyDataSetChanged()
            }
        }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // Points the adapter at the current state list, which may be a restored one.
        adapter.items = state.addresses
        adapter.notifyDataSetChanged()

        // Emitted before the binds below, which take this view as their pause-state source.
        pauseState.accept(PauseState.RESUMED)

        // An id of -1 means no list request has been recorded in state.
        if (state.listRequestStateIdCallbackHolder.id != -1) {
            // we have an existing request we can just bind to it
            binder.getCachedObservable<List<ShippingAddress>>(state.listRequestStateIdCallbackHolder.id)
                .compose(binder.rebind(state.listRequestStateIdCallbackHolder.id, this, state.listRequestStateIdCallbackHolder))
                .subscribe(listSubscriber)
        } else {
            // we don't have an existing request so just create a new one
            Observable.just(authController.isLoggedIn)
                .filter(NonNullLoggedInFilter)
                .flatMap(LoggedInAddressFlatMap(this))
                .toList()
                .subscribeOn(binder.subscribeScheduler)
                .observeOn(binder.observeScheduler)
                .compose(binder.bind(binder.currentId.incrementAndGet(), this, state.listRequestStateIdCallbackHolder))
                .subscribe(listSubscriber)
        }

        // Rebinds the remove and set-default requests to new subscribers using their recorded
        // holders.
        binder.rebind(this, state.removeRequestStateCallbackIdHolder)
            .subscribe(shippingAddressRemoveSubscriber)

        binder.rebind(this, state.setAsDefaultStateCallbackIdHolder)
            .subscribe(getItemAsDefaultSubscriber())
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        pauseState.accept(PauseState.PAUSED)
        detached.call(true)
    }

    override fun onRestoreInstanceState(saved: Parcelable?) {
        // Assumes the parcel is the state object returned by onSaveInstanceState, and hands its
        // superState back to LinearLayout.
        state = saved as ShippingCheckoutCardInnerViewState
        super.onRestoreInstanceState(state.superState)
    }

    override fun onSaveInstanceState(): Parcelable {
        // Returns the live state object with the parent's state attached to it.
        state.superState = super.onSaveInstanceState()
        return state
    }

    override fun pauseState(): io.reactivex.Observable<PauseState> {
        return pauseState
    }

    override fun showError(error: ApiError) {
        apiErrorController.showError(error)
    }

    /**
     * Only one removal is tracked at a time; calling this again before the first finishes
     * overwrites the pending address.
     */
    fun removeItemInView(data: ShippingAddress) {
        state.pendingShippingAddressRemove = data

        store.deleteAddress(data.id)
            .subscribeOn(binder.subscribeScheduler)
            .observeOn(binder.observeScheduler)
            .compose(binder.bind(binder.currentId.incrementAndGet(), this, state.removeRequestStateCallbackIdHolder))
            .subscribe(shippingAddressRemoveSubscriber)
    }

    override fun resetError() {
        if (apiErrorController != null) {
            apiErrorController.resetError()
        }
    }

    /**
     * Changes the address object in place; because the list holds the same instances, the rows
     * show the change after the notify.
     */
    fun setAddressDefault(address: ShippingAddress?, defaultAddress: Boolean) {
        if (address == null) {
            return
        }

        address.isDefault = defaultAddress
        adapter.notifyDataSetChanged()
    }

    fun setOnInitialDataLoadListener(loadListener: OnShippingInitialLoadListener?) {
        loadingListener = loadListener
    }

    fun setOnSelectedShippingAddressChangedListener(listener: OnSelectedShippingAddressChangedListener?) {
        updateListener = listener
    }

    fun setSelectedAddress(
        address: ShippingAddress,
        collapse: Boolean
    ) {
        // Compares by identity. When a different instance matches a listed address, it replaces
        // that entry at the same index, otherwise it is appended. Example: list [A, B] and B'
        // matching B gives [A, B']. The listener fires even when nothing changed.
        if (state.selectedAddress !== address) {
            state.selectedAddress = address

            val addressIndex = state.addresses.findIndexOf(SameAddressMatcher(address))

            if (addressIndex >= 0) {
                state.addresses.removeAt(addressIndex)
                state.addresses.add(addressIndex, address)
            } else {
                state.addresses.add(address)
            }

            adapter.notifyDataSetChanged()
        }

        fireSelectedUpdatedListener(collapse)
    }

    fun setShippingAddressInteractionListener(listener: ShippingAddressInteractionListener?) {
        interactionListener = listener
    }

    /**
     * Does nothing unless there is both a selection and a listener.
     */
    fun fireSelectedUpdatedListener(collapse: Boolean) {
        if (state.selectedAddress != null && updateListener != null) {
            updateListener!!.onSelectedShippingAddressChanged(state.selectedAddress, collapse)
        }
    }

    enum class AddEditMode(tsmEnumUserShippingEditType: Any) {
        ADD(1),
        UPDATE(3),
        ENTRY(2);
    }

    interface ShippingAddressInteractionListener {
        fun onAddressDeleted(addresses: List<ShippingAddress>)
        fun onDefaultAddressSet(address: ShippingAddress?)
    }

    interface OnShippingInitialLoadListener {
        fun onInitialShippingAddressLoadFinished(addresses: List<ShippingAddress>?)
    }

    interface OnSelectedShippingAddressChangedListener {
        fun onSelectedShippingAddressChanged(
            address: ShippingAddress?,
            doCollapse: Boolean
        )
    }

    /**
     * Built in init with sectionErrorView, this view and a main-looper Handler.
     */
    class GeneralShippingAddressMessageHandler(view: TextView, v: View, handler: Handler) : TextViewMessageHandler(view, v, handler)
}
