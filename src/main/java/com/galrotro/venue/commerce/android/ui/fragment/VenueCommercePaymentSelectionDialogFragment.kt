/*
 * Shows the venue commerce payment method selection dialog, reusing the base dialog's layout and
 * behaviour while fixing all three tracking origins to the same enum constant. Dependencies are
 * injected in onAttach from the nearest suitable component, so injection runs before any view is
 * built. onCreateView binds the base layout and turns its app bar into a close bar. onDismiss
 * finishes the hosting activity when the dialog closes on the selection screen.
 */
package com.galrotro.venue.commerce.android.ui.fragment

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import com.galrotro.android.payment.application.R as PaymentR
import com.galrotro.android.payment.application.databinding.SgFragmentPaymentSelectionDialogBinding
import com.galrotro.android.payment.application.ui.fragment.PaymentSelectionFragment
import com.galrotro.android.payment.application.ui.view.GalroTroPaymentSelectionDialogFragment
import com.galrotro.android.ui.ComponentProvider
import com.galrotro.java.tracker.TsmEnumUserPaymentEditUiOrigin
import com.galrotro.java.tracker.TsmEnumUserPaymentInfoUiOrigin
import com.galrotro.java.tracker.TsmEnumUserPaymentUiOrigin
import com.galrotro.venue.commerce.android.R
import com.galrotro.venue.commerce.android.di.payment.VenueCommercePaymentSelectionDialogInjector

class VenueCommercePaymentSelectionDialogFragment : GalroTroPaymentSelectionDialogFragment() {

    /**
     * Set in onCreateView from the view the base class inflates, so reading it before then throws.
     */
    lateinit var binding: SgFragmentPaymentSelectionDialogBinding

    override val paymentUiOrigin: TsmEnumUserPaymentUiOrigin = TsmEnumUserPaymentUiOrigin.CYNETOR

    override val paymentInfoUiOrigin: TsmEnumUserPaymentInfoUiOrigin = TsmEnumUserPaymentInfoUiOrigin.CYNETOR

    override val paymentEditUiOrigin: TsmEnumUserPaymentEditUiOrigin = TsmEnumUserPaymentEditUiOrigin.CYNETOR

    @StringRes
    override fun getConfirmationButtonTitleResource(): Int? = null
    @DrawableRes
    override fun getConfirmationButtonBackgroundResource(): Int? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Look for the injector in the fragment hierarchy first, then fall back to the host and the activity
        var fragment: Fragment? = this
        var fragmentComponent: Any? = null
        // Starts at this fragment and climbs the parentFragment links, stopping at the first
        // provider whose component is the injector type; a provider with any other component is
        // skipped.
        while (fragment != null) {
            val candidate = (fragment as? ComponentProvider<*>)?.component
            if (candidate is VenueCommercePaymentSelectionDialogInjector) {
                fragmentComponent = candidate
                break
            }
            fragment = fragment.parentFragment
        }
        val component = fragmentComponent
            ?: (host as? ComponentProvider<*>)?.component
            ?: (activity as? ComponentProvider<*>)?.component
        // The host and activity fallbacks accept any component, which is then cast to the injector
        // type, so this check only catches the case where nothing provides a component at all.
        requireNotNull(component) {
            "Some containing object (Fragment parent(s) or Activity of $this must implement " +
                VenueCommercePaymentSelectionDialogInjector::class.simpleName
        }
        (component as VenueCommercePaymentSelectionDialogInjector).inject()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val convertView = super.onCreateView(inflater, container, savedInstanceState)
        // Binding to the returned view instead of inflating again keeps the base class's view and
        // the binding on one tree; a null from the base call fails here.
        binding = SgFragmentPaymentSelectionDialogBinding.bind(requireNotNull(convertView))

        binding.layoutAppBar.toolbar.setNavigationIcon(R.drawable.ui_core_ic_close_24)
        binding.layoutAppBar.toolbar.setNavigationOnClickListener {
            dismiss()
        }
        binding.layoutAppBar.toolbar.setTitle(R.string.payment_method_selection_title)

        setMenuVisibility(true)

        return convertView
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        val activity = requireActivity()
        // Skipping a configuration change keeps a rotation from closing the screen. The child
        // check keeps the activity open when another fragment has replaced the selection screen in
        // the container.
        if (!activity.isChangingConfigurations && childFragmentManager.findFragmentById(PaymentR.id.fragmentContainerView) is PaymentSelectionFragment) {
            activity.finish()
        }
    }
}
