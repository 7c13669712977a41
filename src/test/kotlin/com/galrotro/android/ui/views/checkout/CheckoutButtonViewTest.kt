/*
 * Puts a checkout button view in a Robolectric activity, subscribes to its buy-now click stream
 * and taps the inner button once.
 */
package com.galrotro.android.ui.views.checkout

import android.app.Activity
import android.view.View
import com.galrotro.android.R
import com.galrotro.android.ui.views.ViewComponentApplication
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The checkout button hands each tap to whoever observes its clicks.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ViewComponentApplication::class)
class CheckoutButtonViewTest {

    @Test
    fun aTapOnTheButtonIsObserved() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val view = CheckoutButtonView(activity, null)
        // The view is attached as content before it is set up and tapped.
        activity.setContentView(view)
        view.setMarket(null)
        // The TestObserver subscribes before the tap, so the click that performClick emits is
        // recorded.
        val clicks = view.buyNowClicks.test()

        view.findViewById<View>(R.id.button)!!.performClick()

        clicks.assertValueCount(1)
    }
}
