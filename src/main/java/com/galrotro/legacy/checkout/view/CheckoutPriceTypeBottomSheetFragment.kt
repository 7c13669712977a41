/*
 * Shows a checkout bottom sheet of price-type rows through an Epoxy controller, with an injected
 * presenter that supplies row models through setData and reports how Apply ended. Injection
 * happens in onAttach, which searches for a Host on this fragment, then on each parent fragment,
 * then on the activity. The presenter is bound only between onStart and onStop, after
 * onViewCreated has created the controller and the click handlers. Apply-with-changes and
 * description requests are passed on to the optional listener.
 */
package com.galrotro.legacy.checkout.view

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.airbnb.epoxy.EpoxyModel
import com.galrotro.android.checkout.CheckoutBottomSheetFragment
import com.galrotro.android.contract.InstanceProvider
import com.galrotro.android.dagger.subcomponents.CheckoutPriceTypeBottomSheetComponent
import com.galrotro.android.epoxy.SgSimpleEpoxyController
import com.galrotro.android.ui.animation.AnimationUtils
import com.galrotro.android.ui.utilities.getThemeColorCompat
import com.galrotro.android.ui.utilities.setTextOrGoneIfEmpty
import com.galrotro.legacy.checkout.presentation.CheckoutPriceTypeBottomSheetPresenter
import com.galrotro.legacy.checkout.presentation.CheckoutPriceTypeBottomSheetUIView
import javax.inject.Inject

class CheckoutPriceTypeBottomSheetFragment : CheckoutBottomSheetFragment(), CheckoutPriceTypeBottomSheetUIView {

    companion object {
        @JvmField
        val TAG: String = CheckoutPriceTypeBottomSheetFragment::class.java.simpleName

        /**
         * onPriceTypesChanged fires only on apply with changes, just before the sheet dismisses;
         * showMoreDescriptionDialog is passed through with its arguments unchanged.
         */
        interface Listener {
            fun onPriceTypesChanged()

            fun showMoreDescriptionDialog(priceTypeName: String, moreText: String)
        }
    }

    @Inject internal lateinit var presenter: CheckoutPriceTypeBottomSheetPresenter

    interface Injector {
        fun inject(fragment: CheckoutPriceTypeBottomSheetFragment)
    }

    /**
     * The component this returns is what fills the presenter field, so a Host must be reachable by
     * the time onAttach runs.
     */
    fun interface Host {
        fun buildFragmentInjector(): CheckoutPriceTypeBottomSheetComponent
    }

    private lateinit var binding: com.galrotro.legacy.checkout.view.databinding.SgCheckoutPriceTypesBottomSheetBinding

    /**
     * Both colours stay zero until onAttach resolves them from the theme; showMessage picks one of
     * them per call.
     */
    private var messageTextColor: Int = 0

    private var errorTextColor: Int = 0

    private lateinit var epoxyController: SgSimpleEpoxyController

    var listener: Listener? = null

    /** Set when the sheet was opened automatically; shows a one-time message on first view. */
    private var wasOpenedAutomatically = false

    override val root: View
        get() = binding.coordinator

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Look up the Host on this fragment, then up the parent fragments, then on the activity
        val visited = ArrayList<Class<*>>()
        // Each class that is checked is recorded, so that if no Host is found the failure message
        // lists the search path, such as this fragment followed by its parent fragments.
        val visit: (Class<*>) -> Unit = { visited.add(it) }
        visit(CheckoutPriceTypeBottomSheetFragment::class.java)
        var host: Any? = (this as? InstanceProvider)?.provideInstance(Host::class.java)
        if (host == null) {
            var parent = parentFragment
            while (parent != null) {
                visit(parent.javaClass)
                host = (parent as? InstanceProvider)?.provideInstance(Host::class.java)
                if (host != null) break
                parent = parent.parentFragment
            }
            if (host == null) {
                host = (activity as? InstanceProvider)?.provideInstance(Host::class.java)
            }
        }
        // Throws IllegalArgumentException when neither the fragments nor the activity provides a
        // Host, so injection never runs with a null host.
        val foundHost = requireNotNull(host) {
            "Required instance was not found; visited " + visited.joinToString(", ") { it.name }
        }

        (foundHost as Host).buildFragmentInjector().inject(this)

        messageTextColor = getThemeColorCompat(R.attr.sgColorTextPrimary, context)
        errorTextColor = getThemeColorCompat(R.attr.sgColorTextCritical, context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Defaults to false when there are no arguments or the key is absent.
        wasOpenedAutomatically = arguments?.getBoolean("WAS_OPENED_AUTOMATICALLY") ?: false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = com.galrotro.legacy.checkout.view.databinding.SgCheckoutPriceTypesBottomSheetBinding
            .inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()

        // The presenter talks to the view only while the fragment is started.
        presenter.bind(this)
    }

    override fun onStop() {
        // Unbinding before super.onStop stops presenter callbacks from reaching the view once it
        // is stopping.
        presenter.unbind()

        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val context = requireContext()

        epoxyController = SgSimpleEpoxyController(context)

        binding.apply.setOnClickListener {
            presenter.onApplyClicked()
        }
        binding.cancel.setOnClickListener {
            dismiss()
        }

        if (wasOpenedAutomatically) {
            // Clearing the flag keeps a recreated view on this same instance from showing the
            // message again; a new instance reads the argument again in onCreate.
            wasOpenedAutomatically = false
            showMessage(message = this.context?.getString(R.string.sg_checkout_price_types_message_quantity_changed), isError = true)
        }

        binding.items.apply {
            // Without an item animator, replacing the models redraws the rows without change
            // animations.
            this.itemAnimator = null
            layoutManager = LinearLayoutManager(this.context)
            this.adapter = epoxyController.adapter
        }
    }

    /**
     * Relies on onViewCreated having created the controller; the presenter calls this only after
     * bind in onStart.
     */
    override fun setData(models: List<EpoxyModel<*>>) {
        epoxyController.setModels(models)
    }

    override fun onApplyWithChanges() {
        listener?.onPriceTypesChanged()
        dismiss()
    }

    override fun onApplyWithoutChanges() {
        dismiss()
    }

    /**
     * count serves as both the plural selector and the format argument, so a count of 1 selects
     * the singular form with 1 filled in. The message uses the normal text colour.
     */
    override fun showInsufficentTicketsMessage(count: Int) {
        val message = context?.resources?.getQuantityString(
            R.plurals.sg_quantity_selector_maximum_quantity_description, count, count
        )

        showMessage(message, isError = false)
    }

    /**
     * The text is set first so the expand animation measures the new content, using the bottom
     * bar's width as the width to measure against.
     */
    fun showMessage(message: String?, isError: Boolean) {
        binding.message.setTextOrGoneIfEmpty(message)

        binding.message.setTextColor(if (isError) errorTextColor else messageTextColor)

        AnimationUtils.animateExpandHeight(
            view = binding.message,
            parentWidth = binding.bottomBar.width,
            callback = null
        )
    }

    override fun hideMessage() {
        AnimationUtils.animateCollapseHeight(
            view = binding.message,
            callback = null
        )
    }

    override fun showMoreDescriptionDialog(priceTypeName: String, moreText: String) {
        listener?.showMoreDescriptionDialog(priceTypeName, moreText)
    }
}
