/*
 * Handles clicks on the ticket sale screen, with the id choosing the action. The actions are:
 * applying the recommended price after a delay, focusing the price field, toggling the header
 * description, choosing a payout or payment method, or showing phone verification. Branches read
 * the fragment's binding and fragmentState, and change screens through its navigator or fragment
 * managers.
 */
package com.galrotro.android.dayofevent.ticketsale

import android.view.View

import androidx.lifecycle.`DispatchQueue$$ExternalSyntheticLambda0`

import com.galrotro.android.dayofevent.ui.DayOfEventNavigator
import com.galrotro.android.dayofevent.ui.DayOfEventScreen
import com.galrotro.android.phoneverification.PhoneVerificationFragment
import com.galrotro.android.ui.animation.AnimationUtils
import com.galrotro.android.ui.fragments.FragmentUtils

class TicketSaleFragmentClickListener(
  private val fragment: TicketSaleFragment,
  private val _id: Int
) : View.OnClickListener {
  override fun onClick(view: View) {
    when (_id) {
      0 -> {
        // With no recommended price known, the click does nothing; otherwise a runnable holding
        // the fragment and price is posted on the animation timeline 250 ms later.
        fragment.fragmentState.priceRecommended?.let { priceRecommended ->
          fragment.binding.price.textUseRecommended.postOnAnimationDelayed(`DispatchQueue$$ExternalSyntheticLambda0`(12, fragment, priceRecommended), 250)
        }
      }
      1 -> fragment.binding.price.editPrice.requestFocus()
      2 -> {
        // A nonzero height counts as expanded, so the click collapses it and turns the arrow to 0
        // degrees; at zero height it expands and turns the arrow 180 degrees.
        if (fragment.binding.headerMessage.descriptionLayout.height > 0) {
          AnimationUtils.animateCollapseHeight(fragment.binding.headerMessage.descriptionLayout, null)
          fragment.binding.headerMessage.headerArrow.animate().rotation(0.0f).start()
        } else {
          AnimationUtils.animateExpandHeight(fragment.binding.headerMessage.descriptionLayout, fragment.binding.layoutCoordinator.width, null)
          fragment.binding.headerMessage.headerArrow.animate().rotation(180.0f).start()
        }
      }
      3 -> {
        val activity = fragment.activity
        val preListInfo = fragment.fragmentState.preListInfo
        // The click is ignored without an attached activity or loaded pre-list info; while
        // editing, an error is shown instead of the payout picker.
        if (activity != null && preListInfo != null) {
          if (fragment.fragmentState.isEditing) {
            FragmentUtils.showError(fragment, R.string.sg_sell_page_edit_disabled_recoupment_error)
          } else {
            fragment.analytics.onPayoutMethodTap()
            fragment.navigator.navigate(
              DayOfEventScreen.TicketSale.SelectPayoutMethod(
                DayOfEventNavigator.Tag.Sale,
                preListInfo.verifiedPhoneRequired,
                preListInfo.payoutMethodStatus,
                preListInfo.payoutMethods,
                preListInfo.eligiblePayoutMethods,
                fragment.fragmentState.payoutMethod?.id
              )
            )
          }
        }
      }
      4 -> {
        // Until recoupments have loaded successfully, a click retries the load instead of opening
        // the payment method screen.
        if (!fragment.fragmentState.recoupmentsLoadedSuccess) {
          fragment.refreshRecoupmentMethod()
        } else {
          fragment.navigator.navigate(
            DayOfEventScreen.TicketSale.SelectPaymentMethod(
              DayOfEventNavigator.Tag.Sale
            )
          )
        }
      }
      else -> {
        // Making this fragment the primary navigation fragment lets back presses pop the child
        // back stack entry added below.
        val fragmentTransactionPrepareForSlide = fragment.parentFragmentManager.beginTransaction()
        fragmentTransactionPrepareForSlide.setPrimaryNavigationFragment(fragment)
        fragmentTransactionPrepareForSlide.commit()
        // The tag lookup stops repeated clicks from stacking a second verification fragment.
        if (fragment.childFragmentManager.findFragmentByTag("PhoneVerificationFragment") == null) {
          val fragmentTransaction = fragment.childFragmentManager.beginTransaction()
          fragmentTransaction.setCustomAnimations(R.anim.sg_slide_in_up, 2130772024, R.anim.sg_slide_out_down, 2130772025)
          fragmentTransaction.replace(R.id.layout_phone_verification_fragment, PhoneVerificationFragment.newInstance(null, false, true), "PhoneVerificationFragment")
          fragmentTransaction.addToBackStack("PhoneVerificationBackstack")
          fragmentTransaction.commit()
        }
      }
    }
  }
}
