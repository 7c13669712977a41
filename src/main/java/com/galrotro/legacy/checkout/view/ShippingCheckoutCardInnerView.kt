/*
 * Shows the signed-in user's shipping addresses as a selectable list inside a checkout card. It
 * loads them from a store and lets each row be selected, deleted or made the default. Everything
 * the view tracks lives in one parcelable state object. Its callback id holders let the binder
 * reconnect in-flight list, delete and set-default requests when the view is attached again after
 * being recreated. An inner pause registry follows attach and detach, so bound streams see the
 * view as resumed only while it is attached. Dependencies must be set once before attaching,
 * because attach, the observers and the error controller all read them, and results reach the host
 * through three listener interfaces.
 */
package com.galrotro.legacy.checkout.view

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.lifecycle.findViewTreeLifecycleOwner
import com.jakewharton.rxrelay2.PublishRelay
import com.galrotro.android.contract.AuthController
import com.galrotro.android.contract.AuthLogoutController
import com.galrotro.android.contract.Logger
import com.galrotro.android.contract.error.ApiErrorReceiver
import com.galrotro.android.rx.binder.RxBinder2
import com.galrotro.android.rx.binder.isNotNone
import com.galrotro.android.rx.binder.rebind
import com.galrotro.android.rx.binder.pause_state.PauseStateCallback
import com.galrotro.android.rx.binder.pause_state.PauseStateCallbackRegistry
import com.galrotro.android.rx.modular2.base.GalroTroSubscriber2
import com.galrotro.android.ui.adapter.recycler.FastListAdapter
import com.galrotro.android.ui.error.ApiErrorController
import com.galrotro.android.ui.error.FatalErrorRedirectingReceiver
import com.galrotro.android.ui.error.TextViewTextErrorReceiver
import com.galrotro.android.ui.view.TextViewMessageHandler
import com.galrotro.android.ui.widgets.AdapterLinearLayout
import com.galrotro.android.ui.widgets.GalroTroTextView
import com.galrotro.android.shippingaddress.view.ShippingAddressItemView
import com.galrotro.api.model.checkout.ShippingAddress
import com.galrotro.domain.common.model.error.ApiError
import com.galrotro.domain.common.model.error.ApiErrorCategory
import com.galrotro.domain.common.model.error.CheckoutApiErrorMessageType
import com.galrotro.java.tracker.ActionTracker
import com.galrotro.legacy.checkout.data.RxShippingAddressStore
import com.galrotro.legacy.checkout.presentation.ShippingAddressUtil
import com.galrotro.legacy.checkout.view.databinding.ViewCheckoutShippingDetailsBinding
import io.reactivex.Observable
import io.reactivex.Observer

/**
 * Also acts as an ApiErrorReceiver; both receiver methods forward to apiErrorController, which
 * routes errors into the sectionError text view.
 */
class ShippingCheckoutCardInnerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs, 0), ApiErrorReceiver {

    /**
     * The two-argument binding inflate attaches the layout's views directly to this LinearLayout
     * rather than returning a detached tree.
     */
    private val binding: ViewCheckoutShippingDetailsBinding = ViewCheckoutShippingDetailsBinding.inflate(
        LayoutInflater.from(context),
        this
    )
    /**
     * register replays the current state at once, so a callback registered while the view is
     * detached starts paused and one registered while attached starts resumed; isResumed is
     * flipped only by onAttachedToWindow and onDetachedFromWindow.
     */
    private val pauseStateCallbackRegistry = object : PauseStateCallbackRegistry {
        var isResumed = false
        val callbacks = mutableListOf<PauseStateCallback>()
        override fun register(pauseStateCallback: PauseStateCallback) {
            callbacks.add(pauseStateCallback)
            if (isResumed) {
                pauseStateCallback.onResume()
            } else {
                pauseStateCallback.onPause()
            }
        }
    }
    /**
     * onRestoreInstanceState replaces this whole object, so code must read fields through state at
     * the time of use rather than keep references from before a restore.
     */
    internal var state = ShippingCheckoutCardInnerViewState(
        listRequestStateIdCallbackHolder = RxBinder2.StateCallbackIdHolder(),
        removeRequestStateCallbackIdHolder = RxBinder2.StateCallbackIdHolder(),
        setAsDefaultStateCallbackIdHolder = RxBinder2.StateCallbackIdHolder(),
        storeAddressStateCallbackIdHolder = RxBinder2.StateCallbackIdHolder(),
        addresses = ArrayList(),
        selectedAddress = null,
        pendingShippingAddressRemove = null,
        previousDefaultAddress = null,
        pendingDefaultAddress = null,
        initialLoad = false,
        hasSentLoadEvent = false,
        addEditMode = null,
        superState = null
    )
    /**
     * Emits true each time the view is detached from the window.
     */
    private val detached = PublishRelay.create<Boolean>()
    /**
     * Posts through a main-looper Handler and animates messages in sectionError with this card as
     * the container view.
     */
    private val generalErrorHandler = GeneralShippingAddressMessageHandler(
        binding.sectionError,
        this,
        Handler(Looper.getMainLooper())
    )
    private var updateListener: OnSelectedShippingAddressChangedListener? = null
    private var loadingListener: OnShippingInitialLoadListener? = null
    internal var interactionListener: ShippingAddressInteractionListener? = null
    /**
     * Created on first use, which is normally inside setUpErrorController, right after
     * dependencies are assigned; touching it before then makes requireDependencies throw.
     */
    private val apiErrorController by lazy {
        ApiErrorController(
            TAG,
            requireDependencies().logger
        )
    }

    init {
        orientation = VERTICAL
        binding.buttonAdd.setOnClickListener { interactionListener?.onAddClicked() }
        binding.buttonSelectSelected.setOnClickListener {
            // This uses the current selection; nothing happens if none was ever set.
            state.selectedAddress?.let { setSelectedAddress(it) }
        }
    }

    /**
     * Set-once: any second assignment throws, even with the same value.
     */
    var dependencies: Dependencies? = null
        set(value) {
            if (field != null) {
                throw IllegalStateException("Dependencies were already initialized")
            }
            // The field is stored before setUpErrorController runs, because the lazy controller
            // reads the logger through requireDependencies.
            field = value
            setUpErrorController()
        }

    /**
     * requireNotNull throws IllegalArgumentException with this message when dependencies is still
     * null.
     */
    fun requireDependencies(): Dependencies {
        return requireNotNull(dependencies) { "Dependencies were accessed before they were set" }
    }

    /**
     * Shipping-address category errors show their verbose message in sectionError. Other errors go
     * to a FatalErrorRedirectingReceiver that wraps a short-message text receiver together with a
     * receiver animating the message through generalErrorHandler.
     */
    private fun setUpErrorController() {
        apiErrorController.categoryReceivers[ApiErrorCategory.SHIPPING_ADDRESS] =
            TextViewTextErrorReceiver(CheckoutApiErrorMessageType.VERBOSE_MESSAGE, binding.sectionError)
        apiErrorController.generalApiErrorReceiver = (
            FatalErrorRedirectingReceiver(
                TextViewTextErrorReceiver(CheckoutApiErrorMessageType.SHORT_MESSAGE, binding.sectionError),
                object : ApiErrorReceiver {
                    override fun resetError() {
                        // The message handler clears its own message
                    }

                    override fun showError(error: ApiError) {
                        // A null message becomes an empty string through orEmpty.
                        generalErrorHandler.showError(error.getVerboseMessageOrMessageIfEmpty().orEmpty())
                    }
                }
            )
        )
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The adapter is pointed at state.addresses again here because a restore may have swapped
        // in a new state object and list.
        adapter.items = state.addresses
        adapter.notifyDataSetChanged()
        // Marked resumed before any stream is bound, so callbacks registered by the binds below
        // receive onResume immediately.
        pauseStateCallbackRegistry.isResumed = true
        for (callback in pauseStateCallbackRegistry.callbacks) {
            callback.onResume()
        }

        // A non-empty id means a list request was already running, for example before the view was
        // recreated, so the cached observable is rejoined instead of starting a new load.
        val listDataObservable = if (state.listRequestStateIdCallbackHolder.isNotNone) {
            requireDependencies().binder
                .getCachedObservable(state.listRequestStateIdCallbackHolder.id)
                .compose(
                    requireDependencies().binder.rebind(
                        state.listRequestStateIdCallbackHolder.id,
                        pauseStateCallbackRegistry,
                        state.listRequestStateIdCallbackHolder
                    )
                )
                .map { it as List<ShippingAddress> }
        } else {
            // When logged out, the filter drops the single value, the store is never queried, and
            // toList emits an empty list; when logged in, toList gathers everything the store
            // emits into one list after it completes.
            Observable.just(requireDependencies().authController.isLoggedIn)
                .filter { isLoggedIn -> isLoggedIn }
                .flatMap { requireDependencies().store.storedAddresses() }
                .toList()
                .toObservable()
                .compose(requireDependencies().binder.applySchedulers())
                .compose(
                    requireDependencies().binder.bind(
                        pauseStateCallbackRegistry,
                        state.listRequestStateIdCallbackHolder
                    )
                )
                .map { it as List<ShippingAddress> }
        }
        listDataObservable.subscribe(listObserver)

        // findViewTreeLifecycleOwner()!! throws if the view is attached outside a tree that has a
        // lifecycle owner.
        requireDependencies().binder.rebind<Long>(
            findViewTreeLifecycleOwner()!!,
            state.removeRequestStateCallbackIdHolder
        ).subscribe(shippingAddressRemoveObserver)

        requireDependencies().binder.rebind<ShippingAddress>(
            findViewTreeLifecycleOwner()!!,
            state.setAsDefaultStateCallbackIdHolder
        ).subscribe(itemAsDefaultObserver)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Pause callbacks run before the detached relay fires.
        pauseStateCallbackRegistry.isResumed = false
        for (callback in pauseStateCallbackRegistry.callbacks) {
            callback.onPause()
        }
        detached.accept(true)
    }

    override fun onRestoreInstanceState(state: Parcelable) {
        // The parcelable must be this view's own state type; the saved superState inside it is
        // passed on to LinearLayout.
        this.state = state as ShippingCheckoutCardInnerViewState
        super.onRestoreInstanceState(this.state.superState)
    }

    override fun onSaveInstanceState(): Parcelable {
        // The parent's state is nested inside ours so that onRestoreInstanceState can hand it
        // back.
        state.superState = super.onSaveInstanceState()
        return state
    }

    fun setShippingAddressInteractionListener(
        listener: ShippingAddressInteractionListener?
    ) {
        interactionListener = listener
    }

    fun setOnSelectedShippingAddressChangedListener(
        listener: OnSelectedShippingAddressChangedListener?
    ) {
        updateListener = listener
    }

    fun setOnInitialDataLoadListener(loadListener: OnShippingInitialLoadListener?) {
        loadingListener = loadListener
    }

    /**
     * Property initializers and init blocks run in source order, so this adapter exists before the
     * second init block installs it, while the first init block does not touch it.
     */
    private val adapter: FastListAdapter<ShippingAddress> = object :
        FastListAdapter<ShippingAddress>(
            context
        ) {
        override fun getNewView(context: Context, parent: ViewGroup?): View {
            // Shipping address item layout
            return LayoutInflater.from(context).inflate(2131558659, parent, false) as ShippingAddressItemView
        }

        override fun setData(convertView: View, data: ShippingAddress, viewPosition: Int) {
            // Rows are recycled, so the selection listener is cleared before setting the checked
            // state; otherwise setting it could call setSelectedAddress for the row's old binding.
            val itemView = convertView as ShippingAddressItemView
            itemView.data = data
            itemView.setOnSelectedShippingAddressChangeListener(null)
            // == compares through ShippingAddress.equals, so an equal copy of the selected address
            // also shows as checked.
            itemView.setSelectedAddress(data == state.selectedAddress)
            itemView.setOnSelectedShippingAddressChangeListener { address ->
                setSelectedAddress(
                    address
                )
            }
            // Deletion is enabled on every row, whatever the address.
            itemView.setDisableDeletion(false)
            itemView.setOnRemoveItemClickedListener { address -> removeItemInView(address) };
            itemView.setOnSetAsDefaultClickedListener { address -> setItemAsDefault(address) }
        }
    }

    init {
        binding.addressList.setAdapter(adapter)
        // Position indexes state.addresses, which is the same list the adapter displays.
        binding.addressList.onItemClickListener = AdapterLinearLayout.OnItemClickListener { _, _, position, _ ->
            interactionListener?.onEditClicked(state.addresses[position])
        }
    }

    /**
     * The getter builds a new observer on every access, so each subscription gets its own
     * instance. initialLoad is saved state, so onInitialLoad fires at most once per state object,
     * even across recreation.
     */
    private val listObserver: Observer<List<ShippingAddress>>
        get() {
            return GalroTroSubscriber2.builder<List<ShippingAddress>>(TAG, requireDependencies().logger)
                .onUnauthorized {
                    if (!state.initialLoad) {
                        state.initialLoad = true
                        loadingListener?.onInitialLoad(state.addresses)
                    }
                    binding.frameViewSelect.visibility = View.VISIBLE
                    state.hasSentLoadEvent = false
                }.onNext { addressList ->
                    state.addresses.clear()
                    state.addresses.addAll(addressList)
                    // An existing selection is kept. Only when there is none is the default picked
                    // and reported with viewSelected false. Example: no selection, rows A and B
                    // with B default, so B is selected and the listener gets B and false.
                    var selectedAddress = state.selectedAddress
                    if (selectedAddress == null) {
                        selectedAddress = ShippingAddressUtil.getDefaultAddress(state.addresses)
                        state.selectedAddress = selectedAddress
                        if (selectedAddress != null) {
                            updateListener?.onSelectedShippingAddressChanged(
                                state.selectedAddress!!,
                                false
                            )
                        }
                    }
                    if (!state.initialLoad) {
                        state.initialLoad = true
                        loadingListener?.onInitialLoad(state.addresses)
                    }
                    adapter.notifyDataSetChanged()
                }.onError { _ ->
                    if (!state.initialLoad) {
                        state.initialLoad = true
                        loadingListener?.onInitialLoad(state.addresses)
                    }
                    binding.frameViewSelect.visibility = View.VISIBLE
                    state.hasSentLoadEvent = false
                }.onCompleted {
                    if (!state.initialLoad) {
                        state.initialLoad = true
                        loadingListener?.onInitialLoad(state.addresses)
                    }
                    binding.frameViewSelect.visibility = View.VISIBLE
                    state.hasSentLoadEvent = false
                }.onEnd {
                    binding.frameViewSelect.visibility = View.VISIBLE
                    state.hasSentLoadEvent = false
                }.build()
        }

    /**
     * onNext removes the address stored in pendingShippingAddressRemove, found by equality in
     * state.addresses, then clears it; with no pending address nothing changes.
     */
    private val shippingAddressRemoveObserver: Observer<Long>
        get() {
            return GalroTroSubscriber2.builder<Long>(TAG, requireDependencies().logger)
                .onUnauthorized {
                    requireDependencies().authLogoutController.logOut(false)
                }
                .onStart {
                    adapter.notifyDataSetChanged()
                }
                .onNext {
                    state.pendingShippingAddressRemove?.let { shippingAddress ->
                        val index = state.addresses.indexOf(shippingAddress)
                        state.addresses.removeAt(index)
                        adapter.notifyDataSetChanged()
                        interactionListener?.onShippingAddressDeleted(state.addresses)
                        state.pendingShippingAddressRemove = null
                    }
                }
                .onError {
                    // The row stays in the list on failure because nothing is removed; the list is
                    // redrawn after the message.
                    generalErrorHandler.showError(resources.getString(R.string.toast_delete_failed))
                    adapter.notifyDataSetChanged()
                }
                .build()
        }

    /**
     * onNext reports the pending default with !!, which throws if it was cleared, then clears both
     * previous and pending.
     */
    private val itemAsDefaultObserver: Observer<ShippingAddress>
        get() {
            return GalroTroSubscriber2.builder<ShippingAddress>(TAG, requireDependencies().logger)
                .onUnauthorized {
                    // After logging out, the optimistic flag changes made in setItemAsDefault are
                    // undone.
                    requireDependencies().authLogoutController.logOut(false)
                    // Revert which address is marked as default
                    setAddressDefault(state.pendingDefaultAddress, false)
                    setAddressDefault(state.previousDefaultAddress, true)
                }
                .onNext {
                    interactionListener?.onShippingAddressMadeDefault(state.pendingDefaultAddress!!)
                    state.previousDefaultAddress = null
                    state.pendingDefaultAddress = null
                }
                .onError {
                    generalErrorHandler.showError(resources.getString(R.string.set_default_failed))
                    // The revert order matters when previous and pending are the same address: the
                    // previous address is set back to true last.
                    setAddressDefault(state.pendingDefaultAddress, false)
                    setAddressDefault(state.previousDefaultAddress, true)
                }
                .build()
        }

    /**
     * The identity check means an equal but distinct instance still counts as a change and
     * replaces the stored row.
     */
    fun setSelectedAddress(address: ShippingAddress) {
        if (state.selectedAddress !== address) {
            state.selectedAddress = address
            var index = -1
            for (i in state.addresses.indices) {
                // Rows are matched by their first data-class component against address.id.
                // Example: rows A(id 1) and B(id 2) with a new B' of id 2 become A and B', keeping
                // the position.
                if (
                    state.addresses[i].component1() ==
                    address.id
                ) {
                    index = i
                    break
                }
            }
            if (index >= 0) {
                state.addresses.removeAt(index)
                state.addresses.add(index, address)
            } else {
                // An address not in the list is appended at the end.
                state.addresses.add(address)
            }
            adapter.notifyDataSetChanged()
        }
        // The listener is called with viewSelected true even when the selection did not change.
        state.selectedAddress?.let {
            updateListener?.onSelectedShippingAddressChanged(
                it,
                true
            )
        }
    }

    fun removeItemInView(data: ShippingAddress) {
        // Stored before the request so that shippingAddressRemoveObserver knows which row to drop;
        // a second delete before the first finishes overwrites it. data.id!! throws for an address
        // without an id.
        state.pendingShippingAddressRemove = data
        requireDependencies().store.deleteAddress(data.id!!)
            .compose(requireDependencies().binder.applySchedulers())
            .compose(
                requireDependencies().binder.bind(
                    pauseStateCallbackRegistry,
                    state.removeRequestStateCallbackIdHolder
                )
            )
            .map { it as Long }
            .subscribe(shippingAddressRemoveObserver)
    }

    /**
     * The default is updated optimistically: flags flip locally first and the observer reverts
     * them on failure. Example: A is default and B is clicked, so A becomes false and B true; on
     * error B returns to false and A to true.
     */
    fun setItemAsDefault(data: ShippingAddress) {
        state.previousDefaultAddress = ShippingAddressUtil.getDefaultAddress(state.addresses)
        state.pendingDefaultAddress = data
        setAddressDefault(state.previousDefaultAddress, false)
        setAddressDefault(state.pendingDefaultAddress, true)
        // update given address here
        requireDependencies().store.setDefaultAddress(data)
            .compose(requireDependencies().binder.applySchedulers())
            .compose(
                requireDependencies().binder.bind(
                    pauseStateCallbackRegistry,
                    state.setAsDefaultStateCallbackIdHolder
                )
            )
            .map { it as ShippingAddress }
            .subscribe(itemAsDefaultObserver)
    }

    /**
     * Mutates the address instance in place, so it only changes the list when that same instance
     * is one of the rows; null is ignored.
     */
    fun setAddressDefault(address: ShippingAddress?, isDefault: Boolean) {
        if (address == null) {
            return
        }
        address.isDefault = isDefault
        adapter.notifyDataSetChanged()
    }

    override fun resetError() {
        apiErrorController.resetError()
    }

    override fun showError(error: ApiError) {
        apiErrorController.showError(error)
    }

    class GeneralShippingAddressMessageHandler(
        errorView: GalroTroTextView,
        card: View,
        handler: Handler
    ) : TextViewMessageHandler(errorView, card, handler) {
        // Nothing more runs once the message's height animation ends.
        override fun onComplete() = Unit
    }

    interface ShippingAddressInteractionListener {
        fun onEditClicked(shippingAddress: ShippingAddress)

        fun onAddClicked()

        fun onShippingAddressMadeDefault(shippingAddress: ShippingAddress)

        fun onShippingAddressDeleted(addressList: List<ShippingAddress>)
    }

    /**
     * viewSelected is true when the selection comes through setSelectedAddress and false when it
     * is picked automatically from the loaded list's default.
     */
    interface OnSelectedShippingAddressChangedListener {
        fun onSelectedShippingAddressChanged(address: ShippingAddress?, viewSelected: Boolean)
    }

    interface OnShippingInitialLoadListener {
        fun onInitialLoad(list: List<ShippingAddress>)
    }

    companion object {
        private const val TAG = "ShippingCheckoutCardInnerView"
    }

    /**
     * Passed in once through the dependencies setter.
     */
    data class Dependencies(
        val store: RxShippingAddressStore,
        val authController: AuthController,
        val authLogoutController: AuthLogoutController,
        val logger: Logger,
        val binder: RxBinder2,
        val actionTracker: ActionTracker
    )
}
