/*
 * Builds the referral invite screen from a ReferralInviteModel: a header row followed by one row
 * per share option. The context and the listener are passed into every row.
 */
package com.galrotro.android.referralinvite

import android.content.Context

import com.galrotro.android.epoxy.SgTypedEpoxyController
import com.galrotro.android.ui.presenter.referralinvite.Copy
import com.galrotro.android.ui.presenter.referralinvite.Facebook
import com.galrotro.android.ui.presenter.referralinvite.More
import com.galrotro.android.ui.presenter.referralinvite.ReferralInviteModel
import com.galrotro.android.ui.presenter.referralinvite.ShareOption
import com.galrotro.android.ui.presenter.referralinvite.Sms
import com.galrotro.android.ui.presenter.referralinvite.Twitter

class ReferralInviteController(
    context: Context,
    private val listener: ReferralInviteListener
) : SgTypedEpoxyController<ReferralInviteModel>(context) {
    /**
     * Rows come out in a fixed order: header, Copy, Sms only when supported, Facebook or Twitter
     * only when that app's package is installed, then More. For example, with no SMS support and
     * only Twitter installed, the order is Copy, Twitter, More.
     */
    override fun buildModels(referralInviteModel: ReferralInviteModel) {
        ReferralInviteHeaderModel_()
            .id("header")
            .apply {
                advocateBonus(referralInviteModel.advocateBonus)
                prospectBonus(referralInviteModel.prospectBonus)
                context(this@ReferralInviteController.context)
                listener(this@ReferralInviteController.listener)
            }
            .addTo(this)

        val installedPackages = referralInviteModel.installedPackages
        val smsSupported = referralInviteModel.smsSupported
        // Copy always comes first and More is always appended last, so the list never has fewer
        // than two options.
        var shareOptions = emptyArray<ShareOption>()
            .plus(Copy())

        if (smsSupported) {
            shareOptions = shareOptions.plus(Sms())
        }

        if (installedPackages.contains("com.facebook.katana")) {
            shareOptions = shareOptions.plus(Facebook())
        }

        if (installedPackages.contains("com.twitter.android")) {
            shareOptions = shareOptions.plus(Twitter())
        }

        shareOptions = shareOptions.plus(More())

        for (shareOption in shareOptions) {
            ReferralInviteOptionModel_()
                .id(shareOption::class.java.simpleName)
                .apply {
                    context(this@ReferralInviteController.context)
                    listener(this@ReferralInviteController.listener)
                    shareOption(shareOption)
                }
                .addTo(this)
        }
    }
}
