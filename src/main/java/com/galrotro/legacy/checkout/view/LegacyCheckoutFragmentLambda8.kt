/*
 * Runs one of four posted UI actions picked by classId, casting target and argument to the types
 * that case expects; a wrong type throws ClassCastException.
 */
package com.galrotro.legacy.checkout.view

import android.view.View
import android.widget.FrameLayout
import androidx.core.widget.NestedScrollView
import com.galrotro.domain.common.model.error.ApiError

class LegacyCheckoutFragmentLambda8(
    @JvmField val classId: Int,
    @JvmField val target: Any,
    @JvmField val argument: Any
) : Runnable {
    override fun run() {
        when (classId) {
            // Example: child top 800, scrollY 300 and scrollX 40 give smoothScrollBy(-40, 500).
            0 -> {
                // Scroll so that the child view lines up with the top of the scroll view
                val nestedScrollView = target as NestedScrollView
                (0 to ((argument as View).top - nestedScrollView.scrollY))
                    .let { (scrollToX, scrollToY) ->
                        nestedScrollView.smoothScrollBy(
                            scrollToX - nestedScrollView.scrollX,
                            scrollToY,
                            false
                        )
                    }
            }

            // Only the first error is shown; an empty list makes first() throw
            // NoSuchElementException.
            1 -> (target as LegacyCheckoutFragment).apiErrorController.showError(
                (argument as List<ApiError>).first()
            )

            // Hides the view only once the summary is no longer pending; INVISIBLE keeps its
            // layout space.
            2 -> if (!(target as LegacyCheckoutFragment).checkoutSummaryPresenter.isSummaryPending) {
                (argument as FrameLayout).visibility = View.INVISIBLE
            }

            else -> {
                val shippingAddressItemView = target as ShippingAddressItemView
                val address = argument as String
                val imageView = shippingAddressItemView.mapImage
                // Read outside run because inside it, width would resolve to the builder's own
                // width property.
                val width = imageView.width
                shippingAddressItemView.builder.run {
                    this.width = width
                    height = imageView.height
                    // These styles hide transit, administrative and point-of-interest labels but
                    // keep attraction labels.
                    styles.add("feature:transit|visibility:off")
                    styles.add("feature:administrative|visibility:off")
                    styles.add("feature:poi|element:labels|visibility:off")
                    styles.add("feature:poi.attraction|element:labels|visibility:on")
                    zoom = 17
                    shippingAddressItemView.builder.address = address
                    // The map URL is built only after the address is set, then loaded into the
                    // image view.
                    shippingAddressItemView.imageLoader.load(shippingAddressItemView.builder.build().imageUrl)
                        .into(imageView)
                }
            }
        }
    }
}
