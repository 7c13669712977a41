/*
 * Contract for the referral-code apply screen, covering loading and error states, sign-in with
 * referral details, success feedback and two exit paths.
 */
package com.galrotro.android.ui.view.referralapply

import com.galrotro.android.mvp.view.UIView
import com.galrotro.domain.common.model.promo.PromoCode

interface ReferralApplyUIView : UIView {
    fun showLoadingState()
    fun showErrorState()
    /**
     * The advocate name and bonus amount may each be null.
     */
    fun startAuthForReferrals(advocateName: String?, prospectBonusAmount: String?)
    fun showReferralCodeApplySuccess(discountType: PromoCode.Companion.DiscountType, referralCode: String)
    fun exitOnInvalidState()
    fun exitAndGoToBrowse()
}
