/*
 * Renders one checkout row with a title, an optional subtitle, an image from a Uri or a resource,
 * and an optional learn-more action. Picasso is injected during construction and the inflated
 * layout is bound right after, so both are ready before any setter runs.
 */
package com.galrotro.android.ui.views.checkout

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.View

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout

import com.galrotro.android.R
import com.galrotro.android.databinding.ViewCheckoutListingItemBinding
import com.galrotro.android.ui.util.CustomViewUtil
import com.galrotro.android.ui.utilities.getColorCompat
import com.galrotro.android.ui.utilities.setTextOrGoneIfEmpty
import com.sebchlan.picassocompat.PicassoCompat
import javax.inject.Inject

class CheckoutListingItemView(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs, 0, R.style.SgWidget_Button_Borderless) {

    interface LearnMoreClickListener {
        fun onLearnMoreClicked()
    }

    @Inject
    lateinit var picasso: PicassoCompat

    private val binding: ViewCheckoutListingItemBinding

    init {
        // Injection happens here in init, so picasso is set before any setImage(Uri) call.
        CustomViewUtil.initializeCustomView(this, R.layout.view_checkout_listing_item).let {
            it.inject(this)
        }
        binding = ViewCheckoutListingItemBinding.bind(this)
    }

    fun setTitle(title: CharSequence) {
        binding.title.text = title
    }

    fun setSubtitle(subtitle: CharSequence?) {
        binding.subtitle.setTextOrGoneIfEmpty(subtitle)
    }

    fun setImage(imageUri: Uri) {
        picasso.load(imageUri).into(binding.image)
    }

    fun setImageTint(@ColorRes colorRes: Int) {
        // The color resource is resolved to a color int first, because setColorFilter takes a
        // color value.
        binding.image.setColorFilter(context.getColorCompat(colorRes))
    }

    fun setImage(@DrawableRes drawableRes: Int) {
        binding.image.setImageResource(drawableRes)
    }

    fun setLearnMoreListener(listener: LearnMoreClickListener?) {
        listener?.let {
            binding.learnMore.visibility = View.VISIBLE
            // A non-null listener shows the learn-more label and makes the whole row the click
            // target. A null listener hides the label and clears the row's click listener.
            setOnClickListener { listener.onLearnMoreClicked() }
        } ?: kotlin.run {
            binding.learnMore.visibility = View.GONE
            setOnClickListener(null)
        }

    }

}
