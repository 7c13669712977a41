/*
 * A card view that inflates its layout binding into itself and exposes that binding, together with
 * price and ticket-count formatters, for the adapter to fill. Images are loaded through an
 * injected loader.
 */
package com.galrotro.android.ui.views.listing.hybrid.horizontal.items

import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import android.widget.FrameLayout
import android.widget.ImageView
import com.galrotro.android.databinding.ViewHorizontalListingsListItemBinding
import com.galrotro.android.ui.utilities.layoutInflater
import com.galrotro.android.ui.preferredLocale
import com.galrotro.android.utilities.CurrencyUtil
import java.text.NumberFormat

/**
 * Created only from code with a loader, so there is no XML inflation constructor.
 */
@SuppressLint("ViewConstructor")
class HorizontalListingsListListingItemView(
    context: Context,
    val imageLoader: ImageLoader
) : FrameLayout(context) {

    /**
     * Inflated without attaching, then added once in init.
     */
    val binding: ViewHorizontalListingsListItemBinding = ViewHorizontalListingsListItemBinding.inflate(layoutInflater, this, false)
    /**
     * Formats prices as currency without decimal places.
     */
    val priceFormatter: NumberFormat = CurrencyUtil.getInstance().noDecimalCurrencyFormat
    /**
     * Uses the configuration's preferred locale for ticket counts.
     */
    val ticketCountFormatter: NumberFormat = NumberFormat.getIntegerInstance(context.resources.configuration.preferredLocale)

    init {
        addView(binding.root)
    }

    /**
     * Callers pass a null URI when no image address could be built.
     */
    interface ImageLoader {
        fun load(imageView: ImageView, uri: Uri?)
    }
}
