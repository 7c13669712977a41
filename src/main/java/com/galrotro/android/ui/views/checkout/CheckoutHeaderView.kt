/*
 * Hosts the live checkout header and relays host lifecycle events to the background's mapView. The
 * activity drives it through FullLifecycleEventCallback. Each callback is forwarded only when
 * mapView exists. Create state that arrives before mapView exists is kept on the background
 * instead.
 */
package com.galrotro.android.ui.views.checkout

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet

import com.google.android.material.appbar.CollapsingToolbarLayout
import com.galrotro.android.R
import com.galrotro.android.ui.activities.BaseFragmentActivity
import com.galrotro.android.ui.util.updateLayoutParams

class CheckoutHeaderView(context: Context, attrs: AttributeSet?) : BaseCheckoutHeaderView(context, attrs, 0),
    BaseFragmentActivity.FullLifecycleEventCallback {

    init {
        inflate(context, R.layout.view_checkout_header, this)
        // Pinning keeps the top bar fixed in place while the surrounding collapsing toolbar
        // collapses.
        topBarConstraint.updateLayoutParams<CollapsingToolbarLayout.LayoutParams> {
            collapseMode = CollapsingToolbarLayout.LayoutParams.COLLAPSE_MODE_PIN
        }

        initialize(context)
    }

    override fun onAfterCreateView(savedInstanceState: Bundle?) {
        // When mapView is null, the saved state is stored in pendingCreateInstance rather than
        // dropped; every other callback is simply skipped in that case.
        viewBackground.mapView?.onCreate(savedInstanceState) ?: run {
            viewBackground.pendingCreateInstance = savedInstanceState
        }
    }

    override fun onDestroy() {
        viewBackground.mapView?.onDestroy()
    }

    override fun onLowMemory() {
        viewBackground.mapView?.onLowMemory()
    }

    override fun onPause() {
        viewBackground.mapView?.onPause()
    }

    override fun onResume() {
        viewBackground.mapView?.onResume()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        viewBackground.mapView?.onSaveInstanceState(outState)
    }

    override fun onStart() {
        viewBackground.mapView?.onStart()
    }

    override fun onStop() {
        viewBackground.mapView?.onStop()
    }

}
