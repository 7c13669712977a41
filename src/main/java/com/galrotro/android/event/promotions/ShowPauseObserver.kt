/*
 * On the host's first pause, stops all of the banner's relay-driven chains, hides it half a second
 * later and unregisters itself, so only one pause is handled.
 */
package com.galrotro.android.event.promotions

import android.view.View

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

import com.uber.autodispose.android.ViewScopeProvider
import com.uber.autodispose.autoDispose

import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers

import java.util.concurrent.TimeUnit

/**
 * Ensure that the component is properly cleaned up when the view is no longer visible
 */
class ShowPauseObserver(
    private val view: EventPromotionView,
    private val parentLifecycle: Lifecycle,
) : LifecycleObserver {

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() {
        view.pausedRelay.accept(Unit)

        // The delay is tied to the view's attach scope, so detaching within 500ms skips the hide.
        Completable.timer(500, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .autoDispose(ViewScopeProvider.from(view))
            .subscribe {
                view.visibility = View.GONE
            }

        parentLifecycle.removeObserver(this) // remove self
    }
}
