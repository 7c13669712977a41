/*
 * Swipe-to-refresh layout whose pulls go through a RateLimiter built by setListener. Pulls it does
 * not accept still show the spinner, which is stopped after a fixed delay. Outside listeners are
 * refused.
 */
package com.galrotro.android.ui.widgets

import android.content.Context
import android.util.AttributeSet
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.galrotro.android.utilities.RateLimiter
import io.reactivex.functions.Action

class RateLimitedSwipeRefreshLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : SwipeRefreshLayout(context, attrs) {

    private var rateLimiter: RateLimiter? = null
    /**
     * 2,000 ms, stored as Short and widened with toLong when posted.
     */
    private val fakeRefreshDelay = 2_000.toShort()
    private val cancelRunnable = Runnable {
        isRefreshing = false
    }

    init {
        super.setOnRefreshListener {
            // Pulls made before setListener is called, or dropped by the limiter, trigger no
            // callback, so the spinner is stopped after the fake delay.
            if (rateLimiter?.request() != true) {
                postDelayed(cancelRunnable, fakeRefreshDelay.toLong())
            }
        }
    }

    /**
     * Each call replaces the limiter and whatever state it held.
     */
    fun setListener(onValidRefresh: () -> Unit) {
        rateLimiter = RateLimiter(onValidRefresh)
    }

    fun setListener(onValidRefresh: Action) {
        setListener { onValidRefresh.run() }
    }

    /**
     * Throws for every caller; init reaches the real listener through super.
     */
    override fun setOnRefreshListener(listener: SwipeRefreshLayout.OnRefreshListener?) {
        throw IllegalAccessError("Use RateLimitedSwipeRefreshLayout.setListener() instead")
    }
}
