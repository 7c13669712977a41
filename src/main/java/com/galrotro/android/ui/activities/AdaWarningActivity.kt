/*
 * An activity that asks the user to agree to terms before going on to checkout. It slides in from
 * the bottom in onBeforeCreateView and out to the bottom in finish. setContentView inflates the
 * binding and wires the screen: close finishes with no result, a checkbox enables the continue
 * button, and that button sets result code 5632 before finishing. The agreement text carries a
 * clickable span that opens the terms page in a Custom Tab. The activity keeps no state of its
 * own, as createInitialState returns null.
 */
package com.galrotro.android.ui.activities

import android.graphics.Color
import android.os.Bundle
import android.os.Parcelable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View

import com.galrotro.android.R
import com.galrotro.android.constants.Constants
import com.galrotro.android.dagger.ActivityComponent
import com.galrotro.android.dagger.subcomponents.AdaWarningActivityComponent
import com.galrotro.android.databinding.ActivityAdaWarningBinding
import com.galrotro.android.ui.utilities.DrawableUtil
import com.galrotro.android.ui.utilities.colorRes
import com.galrotro.android.ui.utilities.stringRes
import com.galrotro.android.utilities.chrome.ChromeUtils

class AdaWarningActivity : BaseFragmentActivity<Parcelable?, AdaWarningActivityComponent>() {

    companion object

    private val colorBrandMainPrimary by colorRes(R.color.brand_main_primary)
    private val iAgreeTo by stringRes(R.string.ada_warning_i_agree_to)
    private val termsAndConditions by stringRes(R.string.terms_and_conditions)

    /**
     * Assigned in setContentView; reading it before that throws.
     */
    private lateinit var binding: ActivityAdaWarningBinding

    override fun generateComponent(activityComponent: ActivityComponent): AdaWarningActivityComponent =
        activityComponent.adaWarningActivityComponent()

    override fun injectSelf(component: AdaWarningActivityComponent) = component.inject(this)

    override fun onBeforeCreateView(state: BaseFragmentActivity.CreationState, savedInstanceState: Bundle?) {
        super.onBeforeCreateView(state, savedInstanceState)
        // The 0 exit animation leaves the activity underneath without motion while this one enters
        // from the bottom.
        overridePendingTransition(R.anim.sg_motion_surface_enter_from_bottom, 0)
    }

    override fun setContentView() {
        binding = ActivityAdaWarningBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.adaWarningClose.background = DrawableUtil.getAdaptiveRippleDrawableWithAttrRes(R.attr.selectableItemBackgroundBorderless, this)
        binding.adaWarningClose.setOnClickListener {
            finish()
        }

        // Tapping the text toggles the checkbox unless the terms link was tapped
        binding.agreeToTerms.setOnClickListener {
            // Both ends are -1 when the text holds no selection; a tap on the link leaves a
            // selection over the span, so the checkbox is left alone in that case.
            if (binding.agreeToTerms.selectionStart == -1 && binding.agreeToTerms.selectionEnd == -1) {
                binding.ack.isChecked = !binding.ack.isChecked
            }
        }
        // The button's state follows the checkbox from the first change onward; before that its
        // enabled state comes from the layout.
        binding.ack.setOnCheckedChangeListener { _, _ ->
            binding.continueToCheckout.isEnabled = binding.ack.isChecked
        }
        binding.continueToCheckout.setOnClickListener {
            // Only this path sets a result; closing or going back leaves the default
            // RESULT_CANCELED for the caller.
            setResult(5632)
            finish()
        }

        val span = SpannableStringBuilder().also { builder ->
            builder.append(iAgreeTo).append(' ')
            // Marks where the terms text starts, so only that part is clickable; with a
            // 10-character prefix, position is 11 and the span runs from 11 to the end.
            val position = builder.length
            builder.append(termsAndConditions)
            builder.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    val url = Constants.Urls.withSetLocale(Constants.Urls.ADA_TERMS_AND_CONDITIONS, getString(R.string.locale))
                    // When no Custom Tab can be launched, the call returns false and an error is
                    // shown instead.
                    if (!ChromeUtils.launchCustomTabsIntent(this@AdaWarningActivity, url)) {
                        showError(R.string.cannot_show_page)
                    }
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.color = colorBrandMainPrimary
                }
            }, position, builder.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        }

        binding.agreeToTerms.text = span
        // Without LinkMovementMethod the ClickableSpan would receive no taps.
        binding.agreeToTerms.movementMethod = LinkMovementMethod.getInstance()
        // A transparent highlight hides the selection that a link tap leaves over the span.
        binding.agreeToTerms.highlightColor = Color.TRANSPARENT
    }

    override fun createInitialState(): Parcelable? = null // DO NOTHING

    override fun finish() {
        super.finish()
        // Runs on every finish path, so close, continue and back all slide out to the bottom.
        overridePendingTransition(0, R.anim.sg_motion_surface_exit_to_bottom)
    }
}
