/*
 * Base activity acting as an MvRx view whose view id survives recreation through the saved-state
 * bundle, and whose invalidation is a no-op that subclasses cannot override.
 */
package com.galrotro.android.mvrx

import android.os.Bundle
import androidx.annotation.CallSuper
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LifecycleOwner
import com.airbnb.mvrx.MvRxView
import com.airbnb.mvrx.MvRxViewId

abstract class SgMvRxActivity : AppCompatActivity(), MvRxView {
    private val mvrxViewIdProperty = MvRxViewId()

    override val mvrxViewId: String by mvrxViewIdProperty

    final override val subscriptionLifecycleOwner: LifecycleOwner
        get() = this

    /**
     * Final and empty, so invalidations cause no redraw in this class.
     */
    final override fun invalidate() {}

    final override fun postInvalidate() = super.postInvalidate()

    @CallSuper
    override fun onCreate(savedInstanceState: Bundle?) {
        // Keep the view id across recreation so existing subscriptions stay attached
        mvrxViewIdProperty.restoreFrom(savedInstanceState)
        super.onCreate(savedInstanceState)
    }

    @CallSuper
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        mvrxViewIdProperty.saveTo(outState)
    }

    override fun onStart() {
        super.onStart()
        // Posts an invalidation on every start, including after returning from the background.
        postInvalidate()
    }
}
