/*
 * Shows the user's saved shipping addresses in a RecyclerView inside a multi-state view, and lets
 * the user remove one, mark one as default, or open the add/edit activity. Three requests (list,
 * remove, set-as-default) run on the API scheduler, are observed on the main scheduler and are
 * bound through the binder, each with its own callback-id holder kept in the fragment state. All
 * three observers and the adapter work on the same fragmentState.addresses list, so each change to
 * that list is followed by an adapter notification. On restoration, a request whose holder id is
 * not -1 is rebound rather than started again, using the pending addresses saved in the state.
 * Results from the add/edit activity come back through onActivityResult and are merged into the
 * same list.
 */
package com.galrotro.android.ui.fragments

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.meetme.android.multistateview.MultiStateView
import com.galrotro.android.R
import com.galrotro.android.dagger.injectors.ShippingAddressMasterFragmentInjector
import com.galrotro.android.rx.binder.RxBinder2
import com.galrotro.android.rx.binder.pause_state.getPauseStateCallbackRegistry
import com.galrotro.android.rx.modular2.CompletedActionModule
import com.galrotro.android.rx.modular2.base.GalroTroSubscriber2
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import com.galrotro.android.shippingaddress.core.RxShippingAddressStore
import com.galrotro.android.shippingaddress.view.ShippingAddressItemView
import com.galrotro.android.ui.BaseGalroTroFragment
import com.galrotro.android.ui.activities.ShippingAddressAddActivity
import com.galrotro.android.ui.adapter.recycler.TypedHolderRecyclerAdapter
import com.galrotro.android.ui.adapter.recycler.holder.TypedHolder
import com.galrotro.api.model.checkout.ShippingAddress

import io.reactivex.Observable
import io.reactivex.Observer

import javax.inject.Inject

class ShippingAddressMasterFragment : TopFragment<ShippingAddressMasterFragmentState, ShippingAddressMasterFragmentInjector>() {

    /**
     * Implemented by the host activity, which onAttach enforces; each of the three observers calls
     * it when its request reports an unauthorized user.
     */
    interface Callback {
        fun onUserUnauthorized()
    }

    companion object {
        @JvmField
        val NOOP_CALLBACK: Callback = object : Callback {
            override fun onUserUnauthorized() {
                // no-op
            }
        }
    }

    /**
     * Each access builds a new subscriber for the set-as-default request. The click handler has
     * already flipped the flags before the request, so the unauthorized and error paths undo that
     * by making previousDefaultAddress default again and pendingDefaultAddress not default.
     */
    val itemAsDefaultObserver: GalroTroSubscriber2<ShippingAddress?>
        get() {
            // Clears the remembered pair; restoration only rebinds a set-as-default request while
            // pendingDefaultAddress is non-null, so a finished request is not restarted.
            fun onEnd() {
                fragmentState.previousDefaultAddress = null
                fragmentState.pendingDefaultAddress = null
            }

            val builder = GalroTroSubscriber2.builder<ShippingAddress?>("ShippingAddressMasterFragment", logger)
            builder.onUnauthorized {
                callback.onUserUnauthorized()
                // reset addresses default values
                setAddressDefault(fragmentState.previousDefaultAddress, isDefault = true)
                setAddressDefault(fragmentState.pendingDefaultAddress, isDefault = false)
                onEnd()
            }

            // On success the flags set by the click handler stay as they are; only the remembered
            // pair is cleared.
            builder.onNext { onEnd() }

            // On error the user sees a message and the same rollback as the unauthorized path
            // runs.
            builder.onError({ throwable ->
                FragmentUtils.showError(this, getString(R.string.shipping_address_default_network_error), 4000)
                setAddressDefault(fragmentState.previousDefaultAddress, isDefault = true)
                setAddressDefault(fragmentState.pendingDefaultAddress, isDefault = false)
                onEnd()
            }, true)

            builder.onEnd { onEnd() }

            return builder.build()
        }

    /**
     * Subscriber for the list request; each emitted list replaces the contents of
     * fragmentState.addresses in place.
     */
    val shippingAddressListObserver: GalroTroSubscriber2<List<ShippingAddress>>
        get() {
            val builder = GalroTroSubscriber2.builder<List<ShippingAddress>>("ShippingAddressMasterFragment", logger)
            builder.onUnauthorized {
                callback.onUserUnauthorized()
                // Even when unauthorized, the view is moved out of the loading state into the
                // empty or content state.
                setViewState()
            }
            builder.onStart {
                // loading state
                multiStateView.contentState = 1
            }
            builder.onNext { shippingAddresses ->
                fragmentState.addresses.clear()
                fragmentState.addresses.addAll(shippingAddresses)
                // Contents were replaced wholesale, so every row is rebound rather than tracking
                // individual changes.
                adapter.notifyDataSetChanged()
            }
            // Completion, error and end all call setViewState, so the view leaves the loading
            // state whichever way the stream finishes.
            builder.modules.add(CompletedActionModule<List<ShippingAddress>> { setViewState() })
            builder.onError({ throwable ->
                FragmentUtils.showError(this, getString(R.string.shipping_address_remove_network_error), 4000)
                setViewState()
            }, true)
            builder.onEnd { setViewState() }

            return builder.build()
        }

    /**
     * Subscriber for the remove request; the click handler stores the address in
     * pendingShippingAddressRemove before subscribing, and every path below reads or clears it.
     */
    val shippingAddressRemoveObserver: GalroTroSubscriber2<Long?>
        get() {
            val builder = GalroTroSubscriber2.builder<Long?>("ShippingAddressMasterFragment", logger)
            builder.onUnauthorized {
                callback.onUserUnauthorized()
                fragmentState.pendingShippingAddressRemove = null
                setViewState()
            }
            builder.onStart {
                // Redraws the pending row so onAfterBindViewHolder shows its delete progress;
                // indexOf matches by equals.
                val index = fragmentState.addresses.indexOf(fragmentState.pendingShippingAddressRemove)
                adapter.notifyItemChanged(index)
            }
            builder.onNext {
                val removed = fragmentState.pendingShippingAddressRemove
                if (removed != null) {
                    // The row is found by id. Example: ids [5, 8, 9] with removed id 8 gives index
                    // 1, which is removed from the list and reported with notifyItemRemoved(1).
                    val index = fragmentState.addresses.indexOfFirst { address -> address.id == removed.id }
                    fragmentState.pendingShippingAddressRemove = null
                    fragmentState.addresses.removeAt(index)
                    adapter.notifyItemRemoved(index)
                    fragmentState.pendingShippingAddressRemove = null
                    setViewState()
                }
            }
            builder.onError({ throwable ->
                FragmentUtils.showError(this, getString(R.string.shipping_address_remove_network_error), 4000)
                // The rebind scheduled here runs on a later layout pass, after
                // pendingShippingAddressRemove is cleared below, so the row drops its delete
                // progress.
                val index = fragmentState.addresses.indexOf(fragmentState.pendingShippingAddressRemove)
                adapter.notifyItemChanged(index)
                fragmentState.pendingShippingAddressRemove = null
                setViewState()
            }, true)
            // Clearing the pending address stops restoration from rebinding a remove request that
            // has already finished.
            builder.onEnd {
                fragmentState.pendingShippingAddressRemove = null
                setViewState()
            }

            return builder.build()
        }

    /**
     * Created in onCreateCustomView; the observers use it, so they must only receive events after
     * the view exists.
     */
    internal lateinit var adapter: TypedHolderRecyclerAdapter<ShippingAddress, ShippingAddressItemView>
    internal lateinit var shippingAddressList: RecyclerView
    internal lateinit var multiStateView: MultiStateView

    @Inject
    lateinit var binder: RxBinder2

    @Inject
    lateinit var rxSchedulerFactory: RxSchedulerFactory2

    @Inject
    lateinit var shippingAddressStore: RxShippingAddressStore

    var callback: Callback = NOOP_CALLBACK

    /**
     * Fresh state: three new callback-id holders, an empty address list and no pending addresses.
     */
    override fun createInitialState(): ShippingAddressMasterFragmentState {
        return ShippingAddressMasterFragmentState(
            RxBinder2.StateCallbackIdHolder(),
            RxBinder2.StateCallbackIdHolder(),
            RxBinder2.StateCallbackIdHolder(),
            ArrayList(),
            null,
            null,
            null
        )
    }

    override fun injectSelf(component: ShippingAddressMasterFragmentInjector) {
        component.inject(this)
    }

    override fun onAfterCreateView(
        newFragmentCreationState: BaseGalroTroFragment.FragmentCreationState,
        savedInstanceState: Bundle?,
    ) {
        when (newFragmentCreationState) {
            // First creation and revival start a new list request; binding records the request in
            // listRequestStateCallbackIdHolder so a later restoration can find it.
            BaseGalroTroFragment.FragmentCreationState.INITIAL,
            BaseGalroTroFragment.FragmentCreationState.REVIVAL,
            -> {
                //make list network request
                shippingAddressesList()
                    .subscribeOn(rxSchedulerFactory.api())
                    .observeOn(rxSchedulerFactory.main())
                    .compose(binder.bind(getPauseStateCallbackRegistry(this), fragmentState.listRequestStateCallbackIdHolder))
                    .subscribe(shippingAddressListObserver as Observer<Any>)
            }

            // A holder id of -1 is treated as no request to rebind; restoration only reattaches to
            // requests already in flight.
            BaseGalroTroFragment.FragmentCreationState.RESTORATION -> {
                //bind the existing network request if we have one
                if (fragmentState.listRequestStateCallbackIdHolder.id != -1) {
                    shippingAddressesList()
                        .compose(
                            binder.rebind(
                                fragmentState.listRequestStateCallbackIdHolder.id,
                                getPauseStateCallbackRegistry(this),
                                fragmentState.listRequestStateCallbackIdHolder,
                            )
                        )
                        .subscribe(shippingAddressListObserver as Observer<Any>)
                }

                // Make a request to remove shipping address
                if (fragmentState.removeRequestStateCallbackIdHolder.id != -1 && fragmentState.pendingShippingAddressRemove != null) {
                    // Both checks are needed: the id to rebind, and the pending address the remove
                    // observer reads in onNext.
                    val pendingDelete = fragmentState.pendingShippingAddressRemove!!
                    shippingAddressStore.removeAddress(pendingDelete.id ?: -1)
                        .compose(
                            binder.rebind(
                                fragmentState.removeRequestStateCallbackIdHolder.id,
                                getPauseStateCallbackRegistry(this),
                                fragmentState.removeRequestStateCallbackIdHolder
                            )
                        )
                        .subscribe(shippingAddressRemoveObserver as Observer<Any>)
                }

                // Make a request to set shipping address as default
                if (fragmentState.setAsDefaultRequestStateCallbackIdHolder.id != -1 && fragmentState.pendingDefaultAddress != null) {
                    // The observer's rollback also reads previousDefaultAddress, which comes back
                    // from the same saved state.
                    val pendingDefault = fragmentState.pendingDefaultAddress!!
                    shippingAddressStore.setAddressAsDefault(pendingDefault)
                        .compose(
                            binder.rebind(
                                fragmentState.setAsDefaultRequestStateCallbackIdHolder.id,
                                getPauseStateCallbackRegistry(this),
                                fragmentState.setAsDefaultRequestStateCallbackIdHolder
                            )
                        )
                        .subscribe(itemAsDefaultObserver as Observer<Any>)
                }
            }
        }
    }

    /**
     * 1391 is the request code used by fireItemSelected. Example: list [A(id 1, default), B(id 2)]
     * and result C(id 2, default): the loop clears A's and B's default flags, records index 1 for
     * id 2, then C replaces B at index 1.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == 1391) {
            var addressExistsIndex = -1
            if (resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    // The extra key matches the one fireItemSelected puts the address under.
                    val newAddress = data.getParcelableExtra<ShippingAddress>("com.galrotro.android.extraKeys.SHIPPING_ADDRESS")
                    if (newAddress != null) {
                        var index = 0
                        for (i in fragmentState.addresses) {
                            val address = i
                            // An address with a null id never matches, so a new address with a
                            // null id is always appended.
                            if (address.id != null && address.id == newAddress.id) {
                                addressExistsIndex = index
                            }
                            // there can only be one default address, if new address is default remove previous default address
                            if (newAddress.isDefault == true) {
                                address.isDefault = false
                                adapter.notifyItemChanged(index)
                            }
                            index++
                        }
                        // check if address already exists and replace old address
                        if (addressExistsIndex >= 0) {
                            // Removing and then inserting at the same index keeps the row's
                            // position while swapping in the returned object.
                            fragmentState.addresses.removeAt(addressExistsIndex)
                            fragmentState.addresses.add(addressExistsIndex, newAddress)
                            adapter.notifyItemChanged(addressExistsIndex)
                        } else {
                            fragmentState.addresses.add(newAddress)
                            // The appended address is at the end of the list, so indexOf gives the
                            // inserted position.
                            adapter.notifyItemInserted(fragmentState.addresses.indexOf(newAddress))
                        }
                        setViewState()
                    }
                }
            } else {
                // For this request code, results other than RESULT_OK are passed to the
                // superclass, as are all other request codes.
                super.onActivityResult(requestCode, resultCode, data)
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * Throws a RuntimeException if the host does not implement Callback, so a wrong host fails as
     * soon as it attaches.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is Callback) {
            callback = context
        } else {
            throw RuntimeException("Cannot add ShippingAddressMasterFragment to an Activity that does not implement ${Callback::class.java.simpleName}")
        }
    }

    /**
     * Resetting to the no-op callback means a request that ends after detach does not call into
     * the old activity.
     */
    override fun onDetach() {
        callback = NOOP_CALLBACK
        super.onDetach()
    }

    /**
     * Inflates the layout, wires the add buttons, builds the adapter over fragmentState.addresses
     * and registers the empty-state view.
     */
    override fun onCreateCustomView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val view = inflater.inflate(R.layout.fragment_shipping_address_master, container, false)

        shippingAddressList = view.requireViewById(R.id.shipping_address_list)
        multiStateView = view.requireViewById(R.id.multistateview)

        val scrollView = view.requireViewById<View>(R.id.scroll_view)
        // On each inset dispatch the scroll view's margin is adjusted, and the insets are returned
        // unchanged for the rest of the view tree.
        ViewCompat.setOnApplyWindowInsetsListener(view) { _: View?, insets: WindowInsetsCompat ->
            scrollView.applyFixedMarginWithDisplayCutout(insets)
            insets
        }

        val addShippingAddressButton = view.requireViewById<View>(R.id.add_shipping_address_main)
        addShippingAddressButton.setOnClickListener {
            // With no address, the activity opens without one to edit.
            fireItemSelected(null, 1)
        }

        val addresses = fragmentState.addresses
        adapter = object : TypedHolderRecyclerAdapter<ShippingAddress, ShippingAddressItemView>(addresses) {
            override fun onAfterBindViewHolder(
                holder: TypedHolder<ShippingAddressItemView>,
                item: ShippingAddress,
            ) {
                val shippingAddress = item as ShippingAddress
                val view = holder.view as ShippingAddressItemView
                // Uses equals, so a restored copy of the pending address still shows progress on
                // its row.
                view.setShowDeleteProgress(fragmentState.pendingShippingAddressRemove == shippingAddress)
                // The pending address is stored before subscribing, so the observer's onStart can
                // find the row and restoration can issue the call again.
                view.setOnRemoveItemClickedListener { shippingAddress ->
                    fragmentState.pendingShippingAddressRemove = shippingAddress
                    shippingAddressStore.removeAddress(shippingAddress.id ?: -1)
                        .subscribeOn(rxSchedulerFactory.api())
                        .observeOn(rxSchedulerFactory.main())
                        .compose(binder.bind(getPauseStateCallbackRegistry(this@ShippingAddressMasterFragment), fragmentState.removeRequestStateCallbackIdHolder))
                        .subscribe(shippingAddressRemoveObserver as Observer<Any>)
                }
                // The flags change locally before the request: the current default is remembered,
                // it loses its flag and the tapped address gains it; itemAsDefaultObserver rolls
                // this back on failure.
                view.setOnSetAsDefaultClickedListener { address ->
                    fragmentState.previousDefaultAddress = fragmentState.addresses.firstOrNull { it.isDefault == true }
                    fragmentState.pendingDefaultAddress = address
                    setAddressDefault(fragmentState.previousDefaultAddress, false)
                    setAddressDefault(fragmentState.pendingDefaultAddress, true)
                    shippingAddressStore.setAddressAsDefault(address).subscribeOn(rxSchedulerFactory.api())
                        .observeOn(rxSchedulerFactory.main())
                        .compose(binder.bind(getPauseStateCallbackRegistry(this@ShippingAddressMasterFragment), fragmentState.setAsDefaultRequestStateCallbackIdHolder))
                        .subscribe(itemAsDefaultObserver as Observer<Any>)
                }
            }
        }
        // Tapping a row opens the activity in UPDATE mode with that address.
        adapter.itemClickListener = { item ->
            fireItemSelected(item, ItemActionCode.UPDATE)
        }
        shippingAddressList.adapter = adapter
        shippingAddressList.isNestedScrollingEnabled = false
        // Uses the container's context, which is null when no container is passed.
        shippingAddressList.layoutManager = LinearLayoutManager(container?.context, LinearLayoutManager.VERTICAL, false)

        // custom empty state
        multiStateView.registerStateViewProvider(4, object : MultiStateView.StateViewProvider<View> {
            // State 4 is the one setViewState uses for an empty list; its add button opens the
            // activity the same way as the main add button.
            override fun onCreateStateView(
                context: Context,
                parent: MultiStateView,
                state: Int,
            ): View {
                val view = LayoutInflater.from(context).inflate(R.layout.msv_content_state_shipping_address_empty, parent, false)
                view.requireViewById<View>(R.id.add_shipping_address).setOnClickListener { fireItemSelected(null, 1) }
                return view
            }

            override fun onBeforeViewShown(
                state: Int,
                view: View?,
            ) {
                // no-op
            }
        })

        return view
    }

    /**
     * flatMap and toList merge everything the store emits into one list, sent only when the store
     * completes; for example [A, B] then [C] becomes a single [A, B, C].
     */
    fun shippingAddressesList(): Observable<List<ShippingAddress>> =
        shippingAddressStore.shippingAddressList().flatMap { obs -> Observable.fromIterable(obs) }.toList().toObservable()

    /**
     * An empty list shows state 4, whose view comes from the custom empty-state provider; any
     * other size shows state 0.
     */
    fun setViewState() {
        if (fragmentState.addresses.isEmpty()) {
            multiStateView.contentState = 4
        } else {
            multiStateView.contentState = 0
        }
    }

    /**
     * Finds the row by equals, or else by matching non-null id, then sets the flag on both the
     * passed object and the list element, which may be different instances after restoration. Null
     * input does nothing.
     */
    fun setAddressDefault(
        shippingAddress: ShippingAddress?,
        isDefault: Boolean,
    ) {
        if (shippingAddress == null) {
            return
        }
        val index = fragmentState.addresses.indexOf(shippingAddress).takeIf { it >= 0 }
            ?: fragmentState.addresses.indexOfFirst { address -> address.id != null && address.id == shippingAddress.id }
        // Mutates the object in place and the matching instance held in the list.
        shippingAddress.isDefault = isDefault
        if (index >= 0) {
            fragmentState.addresses[index].isDefault = isDefault
        }
        adapter.notifyItemChanged(index)
    }

    /**
     * Starts the add/edit activity with request code 1391; onActivityResult reads the address back
     * from the same SHIPPING_ADDRESS key. requireContext throws if the fragment is not attached.
     */
    fun fireItemSelected(
        shippingAddress: ShippingAddress?,
        @ItemActionCode itemActionCode: Int,
    ) {
        val intent = Intent(requireContext(), ShippingAddressAddActivity::class.java)
        intent.putExtra("com.galrotro.android.extraKeys.TSM_USER_SHIPPING_UI_ORIGIN", "settings")
        intent.putExtra("com.galrotro.android.extraKeys.ACTION_CODE", itemActionCode)
        intent.putExtra("com.galrotro.android.extraKeys.SHIPPING_ADDRESS", shippingAddress as Parcelable?)
        intent.putExtra("com.galrotro.android.extraKeys.PAYMENT_METHOD", null as Parcelable?)
        intent.putParcelableArrayListExtra("com.galrotro.android.extraKeys.ERRORS", ArrayList<Parcelable>(emptyList()))
        startActivityForResult(intent, 1391)
    }
}
