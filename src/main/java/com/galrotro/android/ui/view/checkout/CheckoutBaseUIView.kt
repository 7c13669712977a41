/*
 * Shared checkout view contract that supplies a click id asynchronously and asks the view to
 * refresh its purchase summary.
 */
package com.galrotro.android.ui.view.checkout

import com.galrotro.android.mvp.view.UIView
import rx.Single

interface CheckoutBaseUIView : UIView {
    fun clickIdSingle(): Single<Long>

    fun refreshPurchaseSummary()
}
