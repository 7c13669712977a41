/*
 * Shows a bottom sheet where the user spreads the selected number of tickets across price types.
 * In onAttach, the fragment takes an injection component from the host context, keeps it in its
 * view model and injects the presenter. The presenter is bound in onStart and unbound in onStop,
 * and while bound it pushes Epoxy models through setData. The apply button checks the assigned
 * total against the selected quantity. It then publishes the changed price types with analytics,
 * shows a shortfall message, or simply closes.
 */
package com.galrotro.android.checkout.pricetype.bottomsheet

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.SimpleEpoxyController
import com.galrotro.android.R
import com.galrotro.android.checkout.CheckoutBottomSheetFragment
import com.galrotro.android.checkout.pricetype.CheckoutPriceTypeAnalyticsImpl
import com.galrotro.android.checkout.pricetype.CheckoutPriceTypeAnalyticsImplPriceTypeBottomSheetChangesApplied1
import com.galrotro.android.checkout.pricetype.PriceTypes
import com.galrotro.android.checkout.pricetype.getTotalQuantity
import com.galrotro.android.epoxy.SgSimpleEpoxyController
import com.galrotro.android.mvp.presenter.BasePresenter
import com.galrotro.android.ui.activities.CheckoutActivity8
import com.galrotro.android.ui.animation.AnimationUtils
import com.galrotro.android.ui.fragments.MoreInfoDialogFragment
import com.galrotro.android.ui.presenter.checkout.pricetype.bottomsheet.CheckoutPriceTypeBottomSheetPresenter
import com.galrotro.android.ui.presenter.checkout.pricetype.bottomsheet.CheckoutPriceTypeBottomSheetPresenterImpl
import com.galrotro.android.ui.utilities.setTextOrGoneIfEmpty
import com.galrotro.android.ui.view.checkout.pricetype.bottomsheet.CheckoutPriceTypeBottomSheetUIView
import com.galrotro.android.ui.widgets.GalroTroButton
import com.galrotro.android.ui.widgets.GalroTroTextView
import com.galrotro.java.tracker.TsmCheckoutSectionEdit
import javax.inject.Inject

/**
 * Implements the UI view interface that the presenter drives through setData, message display and
 * the apply callbacks.
 */
class CheckoutPriceTypesBottomSheetFragment : CheckoutBottomSheetFragment(), CheckoutPriceTypeBottomSheetUIView {

    companion object {
        /**
         * JvmField exposes TAG to Java as a plain static field holding the simple class name.
         */
        @JvmField
        val TAG: String = CheckoutPriceTypesBottomSheetFragment::class.simpleName!!

        /**
         * Listener declares no members, so every use casts it to CheckoutActivity8 to reach the
         * activity.
         */
        interface Listener
    }

    val viewModel: CheckoutPriceTypeBottomSheetComponentContainerViewModel by viewModels()

    @Inject
    lateinit var presenter: CheckoutPriceTypeBottomSheetPresenter

    /**
     * While this is null, the more-info dialog and the purchase summary refresh are skipped.
     */
    var listener: Listener? = null

    private lateinit var epoxyController: SimpleEpoxyController

    /**
     * Read from the arguments in onCreate and cleared on first use in onViewCreated.
     */
    private var wasOpenedAutomatically = false

    override val root: View
        get() = requireView().findViewById<CoordinatorLayout>(R.id.coordinator)

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Resolved here because showMessage reads both colors; until then they stay zero.
        messageTextColor = ContextCompat.getColor(context, R.color.sg_font_color_body_2)
        errorTextColor = ContextCompat.getColor(context, R.color.sg_brand_red_primary)

        // The component is kept in the view model so it outlives the fragment instance
        if (viewModel.component == null) {
            // The host context must implement the provider interface, or this cast throws.
            val componentProvider = context as CheckoutPriceTypeBottomSheetComponentProvider
            val component = componentProvider.provideCheckoutPriceTypeBottomSheetComponent()
            viewModel.component = component
        }

        // Runs on every attach, reusing whatever component the view model already holds.
        viewModel.component.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Missing arguments or a missing key both give false.
        wasOpenedAutomatically = arguments?.getBoolean("WAS_OPENED_AUTOMATICALLY") ?: false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment framework adds the view to the container
        // itself.
        return inflater.inflate(R.layout.sg_checkout_price_types_bottom_sheet, container, false)
    }

    override fun onStart() {
        super.onStart()

        (presenter as BasePresenter<CheckoutPriceTypeBottomSheetUIView>).bind(this)
    }

    override fun onStop() {
        (presenter as BasePresenter<CheckoutPriceTypeBottomSheetUIView>).unbind()

        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Must be created before setData runs, since setModels uses this lateinit controller.
        epoxyController = SgSimpleEpoxyController(requireContext())

        // BUTTON Bar
        view.findViewById<GalroTroButton>(R.id.apply).setOnClickListener {
            val impl = presenter as CheckoutPriceTypeBottomSheetPresenterImpl
            // For example, with 4 tickets selected and 3 assigned, the shortfall message reports 1
            // ticket lacking.
            val totalQuantity = getTotalQuantity(impl.priceTypes)
            if (totalQuantity < impl.checkoutInteractor.selectedQuantity) {
                // Not enough tickets assigned to price types yet
                impl.view?.showInsufficentTicketsMessage(impl.checkoutInteractor.selectedQuantity - totalQuantity)
            } else if (impl.priceTypes != impl.initialPriceTypes) {
                impl.checkoutInteractor.priceTypes.accept(PriceTypes(impl.priceTypes, true))
                val analytics = impl.analytics as CheckoutPriceTypeAnalyticsImpl
                val edit = TsmCheckoutSectionEdit(7, 2)
                val clickId = analytics.clickId
                // With no click id, the edit event is still tracked, just without the extra call
                // on it.
                if (clickId != null) {
                    CheckoutPriceTypeAnalyticsImplPriceTypeBottomSheetChangesApplied1.INSTANCE.invoke(edit, clickId)
                }
                analytics.analytics.track(edit)
                // The view then refreshes the purchase summary through the listener and dismisses.
                impl.sendToView { it.onApplyWithChanges() }
            } else {
                impl.sendToView { it.onApplyWithoutChanges() }
            }
        }
        view.findViewById<GalroTroButton>(R.id.cancel).setOnClickListener {
            dismiss()
        }
        if (wasOpenedAutomatically) {
            // Cleared so a later recreation of the view does not show the re-choose message again.
            wasOpenedAutomatically = false
            showMessage(context?.getString(R.string.sg_price_type_please_re_choose_your_ticket_types), true)
        }

        // LIST
        view.findViewById<RecyclerView>(R.id.items).apply {
            // Removing the item animator disables change animations when models are replaced.
            itemAnimator = null
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            adapter = epoxyController.adapter
        }
    }

    override fun setData(models: List<EpoxyModel<out Any?>>) {
        // Replaces the whole model list that the RecyclerView adapter shows.
        epoxyController.setModels(models)
    }

    override fun hideMessage() {
        // If the fragment has no view, null is passed to the collapse animation.
        AnimationUtils.animateCollapseHeight(view?.findViewById<GalroTroTextView>(R.id.message), null)
    }

    override fun showInsufficentTicketsMessage(ticketsLacking: Int) {
        // ticketsLacking selects the plural form and also fills the format argument; without a
        // context the message is null.
        context?.resources?.getQuantityString(
            R.plurals.sg_price_type_insufficient_tickets_error,
            ticketsLacking,
            ticketsLacking,
        ).let { message ->
            showMessage(message, asError = true)
        }
    }

    override fun showMoreDescriptionDialog(priceTypeName: String, moreText: String) {
        listener?.let {
            // The dialog is shown on the activity's fragment manager, not on this fragment's child
            // manager.
            MoreInfoDialogFragment.show(
                priceTypeName,
                moreText,
                (it as CheckoutActivity8).activity.supportFragmentManager,
            )
        }
    }

    override fun onApplyWithChanges() {
        listener?.let {
            (it as CheckoutActivity8).activity.refreshPurchaseSummary()
        }
        // Dismisses after the summary refresh, and also when no listener is set.
        dismiss()
    }

    override fun onApplyWithoutChanges() {
        dismiss()
    }

    /**
     * Both stay 0 until onAttach resolves them.
     */
    private var messageTextColor: Int = 0
    private var errorTextColor: Int = 0

    fun showMessage(messageText: String?, asError: Boolean) {
        // requireView throws if the view is not created, so this must run between onViewCreated
        // and view destruction.
        requireView().findViewById<GalroTroTextView>(R.id.message).setTextOrGoneIfEmpty(messageText)
        requireView().findViewById<GalroTroTextView>(R.id.message).setTextColor(if (asError) errorTextColor else messageTextColor)
        // Expands the message height, passing the bottom bar's width as the width for the
        // expansion.
        AnimationUtils.animateExpandHeight(
            requireView().findViewById<GalroTroTextView>(R.id.message),
            requireView().findViewById<ConstraintLayout>(R.id.bottom_bar).width,
            null,
        )
    }
}
