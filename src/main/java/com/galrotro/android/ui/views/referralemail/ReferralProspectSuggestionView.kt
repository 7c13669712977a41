/*
 * Shows one referral prospect as a row with an optional name, an email, an avatar and a checkbox,
 * and reports checkbox changes to a listener. The init block inflates the layout and injects
 * dependencies before anything touches the child views. setData fills the fields and replaces the
 * checkbox listener so that it reports the suggestion just bound. A click anywhere on the row
 * flips the checkbox, and that change reaches the listener through the same path.
 */
package com.galrotro.android.ui.views.referralemail

import android.annotation.SuppressLint
import android.content.Context
import android.util.TypedValue
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import com.galrotro.android.R
import com.galrotro.android.referralemail.ReferralProspectSuggestion
import com.galrotro.android.referralemail.ReferralProspectSuggestionListener
import com.galrotro.android.ui.util.CustomViewUtil
import com.galrotro.domain.common.model.user.UserAvatar
import com.sebchlan.picassocompat.PicassoCompat

import javax.inject.Inject

import kotlinx.android.synthetic.main.view_referral_prospect_suggestion.view.*

@SuppressLint("ViewConstructor")
class ReferralProspectSuggestionView(
    context: Context,
) : ConstraintLayout(context, null, 0) {

    // Filled by the inject(this) call in init, so it is available once construction finishes.
    @Inject
    lateinit var picasso: PicassoCompat

    // Read at the moment each checkbox change fires, so it can be set before or after setData.
    var listener: ReferralProspectSuggestionListener? = null

    // Lazy, so the resource is read on first use, which is the setPadding call in init.
    private val contentHorizontalMargin: Int by lazy {
        resources.getDimensionPixelSize(R.dimen.spacing_lg)
    }

    private val body2FontSize: Int by lazy {
        resources.getDimensionPixelSize(R.dimen.text_size_body_2)
    }

    private val titleFontSize: Int by lazy {
        resources.getDimensionPixelSize(R.dimen.text_size_large_title)
    }

    // Inflation and injection must come first, because the synthetic child views (select, name,
    // email, avatar) only exist after the layout is inflated.
    init {
        CustomViewUtil.initializeCustomView(this, R.layout.view_referral_prospect_suggestion).inject(this)

        setPadding(
            contentHorizontalMargin,
            contentHorizontalMargin,
            contentHorizontalMargin,
            contentHorizontalMargin
        )

        // Any click along this view should additionally toggle the checkbox.
        setOnClickListener { select.isChecked = !select.isChecked }
    }

    // CompoundButton notifies only on a real state change, so passing the current value reports
    // nothing; after setData, a change reports to the listener.
    fun setChecked(isChecked: Boolean) {
        select.isChecked = isChecked
    }

    fun setData(data: ReferralProspectSuggestion) {
        // Set even when blank; the view is hidden below in that case.
        name.text = data.displayName

        // Null and whitespace-only names such as "  " both take this branch, and the email becomes
        // the headline.
        if (data.displayName.isNullOrBlank()) {
            name.visibility = View.GONE

            // Display full-size headline, when the header will be the email now
            email.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleFontSize.toFloat())
        } else {
            name.visibility = View.VISIBLE
            // Resets the smaller size so a recycled row that last showed a name-less suggestion
            // shrinks back.
            email.setTextSize(TypedValue.COMPLEX_UNIT_PX, body2FontSize.toFloat())
        }

        email.text = data.email

        avatar.setUser(
            object : UserAvatar {
                // The getters read from data each time they are called; lastName is always null
                // and firstName may be null.
                override val defaultPhoto get() = data.avatarUri?.toString()
                override val firstName get() = data.displayName
                override val lastName: String? get() = null
            }
        )

        // Replaces any listener from a previous setData, so a reused row reports only its current
        // suggestion.
        select.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                listener?.onSuggestionChecked(data)
            } else {
                listener?.onSuggestionUnchecked(data)
            }
        }
    }
}
