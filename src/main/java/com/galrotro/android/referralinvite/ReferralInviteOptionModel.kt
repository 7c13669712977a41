/*
 * Renders one share option row: an icon, a description, and a tap that reports the option to the
 * listener. The controller sets shareOption, listener and context before binding. The holder finds
 * its views once, and bind fills them for whichever option the row currently shows.
 */
package com.galrotro.android.referralinvite

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import com.galrotro.android.ui.utilities.DrawableUtil

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.galrotro.android.R
import com.galrotro.android.ui.presenter.referralinvite.More
import com.galrotro.android.ui.presenter.referralinvite.ShareOption
import com.galrotro.android.ui.widgets.GalroTroTextView

@EpoxyModelClass(layout = R.layout.referral_invite_option)
abstract class ReferralInviteOptionModel :
    EpoxyModelWithHolder<ReferralInviteOptionModel.Companion.ReferralInviteOptionHolder>() {
    @EpoxyAttribute lateinit var shareOption: ShareOption
    @EpoxyAttribute lateinit var listener: ReferralInviteListener
    @EpoxyAttribute lateinit var context: Context

    override fun bind(holder: ReferralInviteOptionHolder) {
        holder.apply {
            val context = context
            val shareOption = shareOption
            val listener = listener

            // The "more" icon is tinted with the brand color
            if (shareOption is More) {
                // The More icon is loaded through AppCompatResources, and the result is forced
                // non-null before it is wrapped and tinted.
                val drawable = AppCompatResources.getDrawable(context, shareOption.drawableRes)
                image.setImageDrawable(DrawableUtil.wrapAndTintDrawable(drawable!!, ContextCompat.getColor(context,
                    R.color.sg_brand_main_primary)))
            } else {
                // Other options load their drawable straight from the resource id, without a tint.
                image.setImageResource(shareOption.drawableRes)
            }

            description.setText(shareOption.descriptionRes)
            // Each bind captures the current option, so a recycled row reports the option it now
            // shows.
            container.setOnClickListener {
                listener.onShareOptionClicked(shareOption)
            }
        }
    }

    companion object {
        class ReferralInviteOptionHolder : EpoxyHolder() {
            lateinit var container: ViewGroup
            lateinit var image: ImageView
            lateinit var description: GalroTroTextView

            override fun bindView(view: View) {
                // Views are looked up once per holder, and bind reuses them every time.
                container = view.findViewById<ViewGroup>(R.id.container)!!
                image = view.findViewById<ImageView>(R.id.image)!!
                description = view.findViewById<GalroTroTextView>(R.id.description)!!
            }
        }
    }
}
