/*
 * Shows the referral header: a title and a subtitle filled with the friend's and the user's bonus
 * amounts, plus a terms link. The controller sets the four attributes before the model is bound.
 * bind chooses a dollar or percentage wording for each line and formats it through the holder's
 * getText.
 */
package com.galrotro.android.referralinvite

import android.content.Context
import android.view.View

import androidx.annotation.StringRes

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.galrotro.android.R
import com.galrotro.android.playstoreprompt.getReferralAmount
import com.galrotro.android.ui.widgets.GalroTroTextView
import com.galrotro.domain.common.model.user.AuthUser
import com.galrotro.domain.common.model.promo.PromoCode

@EpoxyModelClass(layout = R.layout.referral_invite_header)
abstract class ReferralInviteHeaderModel :
    EpoxyModelWithHolder<ReferralInviteHeaderModel.Companion.ReferralInviteHeaderHolder>() {
    @EpoxyAttribute lateinit var advocateBonus: AuthUser.ReferralBonus
    @EpoxyAttribute lateinit var prospectBonus: AuthUser.ReferralBonus
    @EpoxyAttribute lateinit var listener: ReferralInviteListener
    @EpoxyAttribute lateinit var context: Context

    override fun bind(holder: ReferralInviteHeaderHolder) {
        holder.apply {
            // These resolve to the model's attributes, because the holder declares no members with
            // these names, and are taken as local snapshots for the lambda and the formatting
            // below.
            val context = context
            val listener = listener
            val advocateBonus = advocateBonus
            val prospectBonus = prospectBonus

            // The click is forwarded to the listener, and each bind replaces the handler left from
            // the previous bind.
            termsAndConditions.setOnClickListener {
                listener.onHeaderTermsAndConditionsClicked()
            }

            if (context != null) {
                // The title wording follows the advocate bonus type, and the subtitle wording
                // follows the prospect bonus type. Each picks its DOLLAR string or otherwise its
                // percentage string.
                val resIdTitle =
                    if (advocateBonus.discountType == PromoCode.Companion.DiscountType.DOLLAR) R.string.referral_invite_header_give_get_dollar else R.string.referral_invite_header_give_get_percentage
                val resIdSubTitle =
                    if (prospectBonus.discountType == PromoCode.Companion.DiscountType.DOLLAR) R.string.referral_invite_header_friends_that_sign_up_dollar else R.string.referral_invite_header_friends_that_sign_up_percentage

                title.text = getText(context, resIdTitle, prospectBonus, advocateBonus)
                subTitle.text = getText(context, resIdSubTitle, prospectBonus, advocateBonus)
            }
        }
    }

    companion object {
        class ReferralInviteHeaderHolder : EpoxyHolder() {
            var view: View? = null
            lateinit var title: GalroTroTextView
            lateinit var subTitle: GalroTroTextView
            lateinit var termsAndConditions: GalroTroTextView

            override fun bindView(view: View) {
                this.view = view
                title = view.findViewById<GalroTroTextView>(R.id.title)!!
                termsAndConditions = view.findViewById<GalroTroTextView>(R.id.terms_conditions)!!
                subTitle = view.findViewById<GalroTroTextView>(R.id.subtitle)!!
            }

            /**
             * Formats any string resource with the prospect amount as the first argument and the
             * advocate amount as the second, whichever resource is given, so every header string
             * must take its arguments in that order.
             */
            fun getText(
                context: Context,
                @StringRes res: Int,
                prospectBonus: AuthUser.ReferralBonus,
                advocateBonus: AuthUser.ReferralBonus
            ): String {
                val prospectBonusAmount = prospectBonus.getReferralAmount()
                val advocateBonusAmount = advocateBonus.getReferralAmount()
                return context.getString(res, prospectBonusAmount, advocateBonusAmount)
            }
        }
    }
}
