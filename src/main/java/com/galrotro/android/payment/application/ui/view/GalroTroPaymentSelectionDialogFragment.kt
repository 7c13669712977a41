/*
 * Shows a payment selection screen inside a themed full dialog. On first view creation it adds a
 * PaymentSelectionFragment to the child container. That fragment gets the three origin values
 * supplied by the subclass and the confirmation button resources, with fixed defaults when the
 * subclass returns null. Both explicit dismissal and back presses go through doOnDismiss. It
 * either really closes the dialog or asks the selection fragment's view model to cancel its
 * current navigation.
 */
package com.galrotro.android.payment.application.ui.view

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment

import com.galrotro.android.payment.application.ui.fragment.PaymentSelectionFragment
import com.galrotro.android.ui.SdkTheme
import com.galrotro.java.tracker.TsmEnumUserPaymentEditUiOrigin
import com.galrotro.java.tracker.TsmEnumUserPaymentInfoUiOrigin
import com.galrotro.java.tracker.TsmEnumUserPaymentUiOrigin

public abstract class GalroTroPaymentSelectionDialogFragment : DialogFragment() {

  public abstract val paymentUiOrigin: TsmEnumUserPaymentUiOrigin

  public abstract val paymentInfoUiOrigin: TsmEnumUserPaymentInfoUiOrigin

  public abstract val paymentEditUiOrigin: TsmEnumUserPaymentEditUiOrigin

  /**
   * Each call builds a new ContextThemeWrapper around the attached context. requireContext in
   * onCreateDialog and onCreateView therefore also gets the SDK theme, and a detached fragment
   * still yields null.
   */
  public final override fun getContext(): Context? {
    val existingContext = super.getContext() ?: return null
    return ContextThemeWrapper(existingContext, SdkTheme.requireTheme())
  }

  public final override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    return object : Dialog(requireContext(), theme) {

      // Make sure back presses follow the same dismissal logic
      @Deprecated("Deprecated in Java")
      override fun onBackPressed() {
        doOnDismiss()
      }
    }
  }

  public final override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setStyle(STYLE_NORMAL, 2132017621)
  }

  public override fun onCreateView(
    inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
  ): View {
    // Cloning the inflater onto the themed context makes the layout's attributes resolve against
    // the SDK theme instead of the host activity's.
    return inflater.cloneInContext(requireContext()).inflate(2131558705, container, false)
  }

  public final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // After recreation the child manager restores the existing fragment, so this check keeps a
    // second selection fragment from being stacked on it.
    if (childFragmentManager.findFragmentById(R.id.fragmentContainerView) == null) {
      // The defaults apply only when the subclass returns null; any non-null value is passed
      // through unchanged.
      val confirmationTitleResource = getConfirmationButtonTitleResource() ?: 2131953077
      val confirmationBackgroundResource = getConfirmationButtonBackgroundResource() ?: 2131100322
      val fragment = PaymentSelectionFragment(
        true,
        paymentUiOrigin,
        paymentInfoUiOrigin,
        paymentEditUiOrigin,
      ).apply {
        arguments = bundleOf(
          "confirmation_title_resource_key" to confirmationTitleResource,
          "confirmation_background_resource_key" to confirmationBackgroundResource,
        )
      }
      childFragmentManager.beginTransaction().apply {
        // The tag lets doOnDismiss find this fragment later, even when another fragment has
        // replaced it in the container.
        replace(R.id.fragmentContainerView, fragment, "PaymentSelectionFragmentTag")
      }.commit()
    }
  }

  public abstract fun getConfirmationButtonTitleResource(): Int?

  public abstract fun getConfirmationButtonBackgroundResource(): Int?

  public final override fun dismiss() {
    // Routing here means external dismiss calls also respect in-flow back navigation.
    doOnDismiss()
  }

  // Close the dialog only while the selection screen is shown; otherwise let the selection flow navigate back
  public fun doOnDismiss() {
    if (childFragmentManager.findFragmentById(R.id.fragmentContainerView) is PaymentSelectionFragment) {
      // This calls DialogFragment's own dismissal; calling dismiss() here would loop back into
      // doOnDismiss.
      super.dismiss()
    } else {
      val paymentSelectionFragment =
        childFragmentManager.findFragmentByTag("PaymentSelectionFragmentTag") as PaymentSelectionFragment
      paymentSelectionFragment.viewModel.onNavigationCancelled()
    }
  }
}
