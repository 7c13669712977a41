/*
 * A constraint layout that inflates its own child layout during construction and offers setters
 * for a title, subtitle, image, image tint and optional learn-more action. The image loader is
 * taken from the view component found for the context, cast to ViewComponent, so construction
 * throws if the component is of another type. An image comes either from a drawable resource set
 * directly or from a Uri passed to the loader, with the same image view as the target in both
 * cases.
 */
package com.galrotro.legacy.checkout.view

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import androidx.annotation.AttrRes
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.galrotro.android.dagger.GalroTroDaggerUtils
import com.galrotro.android.image.core.SgImageLoader
import com.galrotro.android.ui.utilities.getThemeColorCompat
import com.galrotro.android.ui.utilities.layoutInflater
import com.galrotro.android.ui.utilities.setTextOrGoneIfEmpty
import com.galrotro.legacy.checkout.view.databinding.ViewCheckoutListingItemBinding

public class CheckoutListingItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ConstraintLayout(context, attrs, 0, R.style.CheckoutVerticalItemListing) {
    /**
     * Inflating attaches the layout to this view and binds its children. It runs as the first
     * property initializer, so every setter can rely on the binding.
     */
    private val binding = bindChildViews()
    public val imageLoader: SgImageLoader = (GalroTroDaggerUtils.getViewComponent(context, null) as ViewComponent).imageLoader()

    private fun bindChildViews() = ViewCheckoutListingItemBinding.bind(layoutInflater().inflate(R.layout.view_checkout_listing_item, this))

    public fun setImage(@DrawableRes imageDrawableId: Int) {
        binding.image.setImageResource(imageDrawableId)
    }

    public fun setImage(imageUri: Uri) {
        imageLoader
            .load(imageUri)
            .into(binding.image)
    }

    public fun setImageTint(@AttrRes imageTintAttrId: Int) {
        // The argument is a theme attribute, not a color. It is resolved against this view's
        // context before it is used as a color filter.
        binding.image.setColorFilter(getThemeColorCompat(imageTintAttrId, context))
    }

    /**
     * A null listener hides the learn-more label and clears the whole view's click handler. A
     * non-null one shows the label and makes a click anywhere on the view call the listener.
     */
    public fun setLearnMoreListener(listener: LearnMoreClickListener?) {
        when (listener) {
            null -> {
                binding.learnMore.isVisible = false
                setOnClickListener(null)
            }

            else -> {
                binding.learnMore.isVisible = true
                setOnClickListener {
                    listener.onLearnMoreClicked()
                }
            }
        }
    }

    public fun setSubtitle(subtitle: CharSequence?) {
        binding.subtitle.setTextOrGoneIfEmpty(subtitle)
    }

    public fun setTitle(title: CharSequence) {
        binding.title.text = title
    }

    fun interface LearnMoreClickListener {
        public fun onLearnMoreClicked()
    }

    interface ViewComponent {
        fun imageLoader(): SgImageLoader
    }
}
