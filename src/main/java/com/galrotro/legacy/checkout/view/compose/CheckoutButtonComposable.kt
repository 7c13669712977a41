/*
 * Wraps the view-based checkout button in Compose with AndroidView. The factory builds the view
 * once, forwards its buy-now clicks to onClick and applies each lambda from buttonUpdates to the
 * view. onRelease disposes both subscriptions.
 */
package com.galrotro.legacy.checkout.view.compose

import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.res.ResourcesCompat
import com.galrotro.domain.common.model.listings.market.LegacyMarket
import com.galrotro.legacy.checkout.view.CheckoutButtonView
import io.reactivex.Observable
import io.reactivex.disposables.Disposable

@Suppress("FunctionName", "LongParameterList")
@Composable
fun CheckoutButtonComposable(
    market: LegacyMarket?,
    buttonUpdates: Observable<(CheckoutButtonView) -> Unit>,
    onClick: () -> Unit
) {
    // These plain locals are captured by both the factory and onRelease lambdas, so release can
    // dispose what the factory opened.
    var clickSubscription: Disposable? = null
    var buttonUpdateSubscription: Disposable? = null

    AndroidView(
        factory = {
            CheckoutButtonView(it)
                .apply {
                    layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    foreground = ResourcesCompat.getDrawable(resources, R.drawable.sg_bg_ripple_clickable, null)

                    clickSubscription = buyNowClicks.subscribe {
                        onClick()
                    }

                    // The market is read only inside the factory, so it is applied once, when the
                    // view is created. Any update delivered during the subscribe call below
                    // therefore runs on a view that already has its market.
                    setMarket(market)

                    buttonUpdateSubscription = buttonUpdates.subscribe {
                        it.invoke(this)
                    }
                }
        },
        onRelease = {
            clickSubscription?.dispose()
            buttonUpdateSubscription?.dispose()
        }
    )
}
