/*
 * Runs one of six actions for clicks on the legacy ticket-sale screen, chosen by classId when the
 * listener is built. The actions apply the recommended price through a timed fade sequence, focus
 * the price field, toggle the header description, open payout method selection, show phone
 * verification, or dismiss a success bottom sheet. Each branch casts target to the type it
 * expects, so classId and target must be paired at construction or the click throws
 * ClassCastException. The fragment branches read and write the fragment's fragmentState, binding,
 * handler and navigator.
 */
package com.galrotro.android.dayofevent.ticketsale

import android.view.View
import com.galrotro.android.dayofevent.ticketsale.LegacyTicketSaleFragment.State
import com.galrotro.android.phoneverification.PhoneVerificationFragment
import com.galrotro.android.ui.animation.AnimationUtils
import com.galrotro.android.ui.fragments.FragmentUtils
import com.galrotro.android.dayofevent.ui.DayOfEventNavigator
import com.galrotro.android.dayofevent.ui.DayOfEventScreen

class LegacyTicketSaleFragmentClickListener(
    val classId: Int,
    val target: Any,
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (classId) {
            0 -> (target as LegacyTicketSaleFragment).also {
                // With no recommended price in the state, the click does nothing.
                val priceRecommended = (it.fragmentState as State).priceRecommended ?: return@also
                // Timeline from the click: at 250 ms the hint fades out over 300 ms. At 500 ms the
                // price is applied and the hint fades back in. After DEFAULT_ANIMATION_DURATION
                // more, the hint is removed.
                it.binding.price.textUseRecommended.postOnAnimationDelayed({
                    AnimationUtils.animateInvisibilityByAlpha(
                        it.binding.price.textUseRecommended, 300, null, AnimationUtils.Type.DEFAULT
                    )

                    it.handler.postDelayed(250) {
                        (it.fragmentState as State).isPriceEdited = true
                        it.silentlyUpdatePrice(priceRecommended)

                        AnimationUtils.animateVisibilityByAlpha(
                            it.binding.price.textUseRecommended,
                            AnimationUtils.DEFAULT_ANIMATION_DURATION.toLong(),
                            null,
                            AnimationUtils.Type.DEFAULT
                        )

                        it.handler.postDelayed(
                            {
                                // Same reset that LegacyTicketSaleFragmentHideRunnable performs:
                                // GONE takes the hint out of layout, and its text is cleared.
                                it.binding.price.textUseRecommended.visibility = View.GONE
                                it.binding.price.textUseRecommended.text = null
                            },
                            AnimationUtils.DEFAULT_ANIMATION_DURATION.toLong()
                        )
                    }
                }, 250L)
            }
            1 -> (target as LegacyTicketSaleFragment).also {
                val binding = it.binding
                // Only focus is requested here; LegacyTicketSaleFragmentFocusListener with classId
                // 0 shows the keyboard when this field gains focus.
                binding.price.editPrice.requestFocus()
            }
            2 -> (target as LegacyTicketSaleFragment).also {
                val binding = it.binding
                // A height above zero counts as expanded, so the click collapses it and turns the
                // arrow back to 0°; otherwise it expands to fit the coordinator's width and the
                // arrow turns to 180°.
                if (binding.headerMessage.descriptionLayout.height > 0) {
                    AnimationUtils.animateCollapseHeight(
                        binding.headerMessage.descriptionLayout, null
                    )
                    binding.headerMessage.headerArrow.animate().rotation(0f).start()
                } else {
                    AnimationUtils.animateExpandHeight(
                        binding.headerMessage.descriptionLayout,
                        binding.layoutCoordinator.width,
                        null
                    )
                    binding.headerMessage.headerArrow.animate().rotation(180f).start()
                }
            }
            3 -> (target as LegacyTicketSaleFragment).also {
                // Returns silently when the fragment has no activity or the pre-list info has not
                // arrived yet.
                val activity = it.activity ?: return@also
                val state = it.fragmentState as State
                val preListInfo = state.preListInfo ?: return@also
                // While editing, only an error is shown; there is no analytics call and no
                // navigation.
                if (state.isEditing) {
                    FragmentUtils.showError(it, 2131953110)
                    return@also
                }

                it.ticketSaleAnalytics.onPayoutMethodTap()
                val navigator = it.navigator
                navigator.navigate(
                    DayOfEventScreen.TicketSale.SelectPayoutMethod(
                        DayOfEventNavigator.Tag.LegacySale,
                        preListInfo.verifiedPhoneRequired,
                        preListInfo.payoutMethodStatus,
                        preListInfo.payoutMethods,
                        preListInfo.payoutMethodViewData,
                        preListInfo.bankSupportedCountries,
                        state.payoutMethod?.id,
                    )
                )
            }
            4 -> (target as LegacyTicketSaleFragment).also { fragment ->
                fragment.parentFragmentManager.beginTransaction().also {
                    // Making this fragment primary in its parent manager routes back presses to
                    // its child manager first, so back pops the verification fragment pushed
                    // below.
                    it.setPrimaryNavigationFragment(fragment)
                }.commit()

                // The tag lookup stops repeated clicks from stacking a second verification
                // fragment.
                if (fragment.childFragmentManager.findFragmentByTag("PhoneVerificationFragment") == null) {
                    fragment.childFragmentManager.beginTransaction().also {
                        it.setCustomAnimations(
                            2130772020, 2130772024,
                            2130772019, 2130772025
                        )
                        it.replace(
                            R.id.coordinator_layout,
                            PhoneVerificationFragment.newInstance(null, false, true),
                            "PhoneVerificationFragment"
                        )
                        // The back stack entry lets back remove the verification fragment and
                        // restore what it replaced.
                        it.addToBackStack("PhoneVerificationBackstack")
                    }.commit()
                }
            }
            else -> (target as TicketSaleNFLSuccessBottomSheetDialog).also {
                // Any classId outside 0–4 lands here, and target must then be the success bottom
                // sheet.
                it.dismiss()
            }
        }
    }

}
