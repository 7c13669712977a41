package com.galrotro.android.ui.activities

import com.galrotro.android.ui.views.checkout.CheckoutListingPackagesView

/**
 * The checkout views' listener. The views reach the hosting activity through it, e.g. for its
 * fragment manager.
 */
open class CheckoutActivityListener(val activity: BaseFragmentActivity<*, *>) : CheckoutListingPackagesView.Listener
