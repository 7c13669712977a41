/*
 * Loads screenshot URIs for one ticket group and hands the fragment either the URL list with a
 * start page or an error state. It also times how the toolbar and pager indicator appear and
 * disappear. Each reload fires trigger, which reads the latest value in ticketUrls, so nothing
 * loads until ticketUrls has received a pair. start reloads and, after one second, shows the
 * navigation UI, which then schedules its own hide two seconds later. stop cancels that pending
 * hide.
 */
package com.galrotro.android.dayofevent.ticketscreenshot.mvp

import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator

import com.jakewharton.rxrelay2.BehaviorRelay
import com.galrotro.android.dayofevent.repository.eventtickets.screenshot.ScreenshotImageCache
import com.galrotro.android.dayofevent.repository.eventtickets.screenshot.ScreenshotImageCacheImpl
import com.galrotro.android.dayofevent.ticketscreenshot.TicketScreenshotFragment
import com.galrotro.android.dayofevent.ui.DayOfEventNavigator
import com.galrotro.android.mvp.presenter.BasePresenter
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import com.galrotro.domain.common.model.tickets.EventTicketGroup

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

class TicketScreenshotPresenterImpl(
    val dayOfEventNavigator: DayOfEventNavigator,
    val screenshotImageCache: ScreenshotImageCache,
    rxSchedulerFactory: RxSchedulerFactory2
) : BasePresenter<TicketScreenshotView>(rxSchedulerFactory.main()), TicketScreenshotPresenter {

    /**
     * Every accepted Unit starts one load pass; as a BehaviorRelay it also replays the last Unit
     * to a new subscriber.
     */
    private val trigger = BehaviorRelay.create<Unit>()
    /**
     * Holds the start page index and the ticket group to show; take(1) in each pass reads the
     * newest pair, or waits for the first one.
     */
    val ticketUrls = BehaviorRelay.create<Pair<Int, EventTicketGroup>>()
    /**
     * Set true by showNavigationUi and false by hideNavigationUi, so it tracks whether the bars
     * were last shown or hidden.
     */
    val isNavigationUiVisible = AtomicBoolean(false)
    /**
     * The pending auto-hide timer; at most one is kept, since each show disposes the previous
     * timer before replacing it.
     */
    private var hideSystemUiSubscription: Disposable? = null

    init {
        bindToView(
            observable = trigger
                .flatMap { ticketUrls.take(1) }
                .doOnNext {
                    // This runs before the switch to the io scheduler, so the loading state is
                    // shown on the thread that emitted the pair.
                    val screenshotView = view?.get() as TicketScreenshotView?
                    if (screenshotView != null) {
                        (screenshotView as TicketScreenshotFragment).showLoading()
                    }
                }
                .observeOn(rxSchedulerFactory.io())
                .flatMapSingle { pair ->
                    val ticketGroup = pair.second
                    // Tickets without an image URL are dropped, so a group of 3 tickets where one
                    // has no URL gives at most 2 screenshots.
                    val tickets = ticketGroup.tickets
                        .filter { it.image?.url != null }
                        .toTypedArray()

                    // flatMap merges the lookups, so list order follows the order in which they
                    // emit. Any error ends as an empty list, and an empty list becomes the Error
                    // state.
                    Observable.fromArray(*tickets)
                        .flatMap { ticket ->
                            // failed entries are skipped: the cache ends a failed lookup empty
                            (screenshotImageCache as ScreenshotImageCacheImpl).screenshotUriForTicket(ticket, ticketGroup)
                                .map { uri -> uri.toString() }
                                .onErrorResumeNext(Observable.empty())
                        }
                        .toList()
                        .onErrorReturnItem(emptyList())
                        .map { urls ->
                            TicketScreenshotViewModel.Content(
                                urls = urls,
                                startIndex = pair.first
                            )
                        }
                }
                .map { viewModel ->
                    // nothing could be loaded
                    if (viewModel.urls.isEmpty()) TicketScreenshotViewModel.Error else viewModel
                },
            onNext = { view, viewModel -> (view as TicketScreenshotFragment).updateWithState(viewModel) },
            onError = { view, error -> (view as TicketScreenshotFragment).showError(error) }
        )
    }

    /**
     * Each start runs a fresh load, so returning to the screen reloads the screenshots.
     */
    override fun start() {
        reload()

        // wait 1 second, then show navigation UI elements
        bindToView(
            observable = Observable.timer(1, TimeUnit.SECONDS),
            onNext = { _, _ -> showNavigationUi() },
            onError = { view, error -> (view as TicketScreenshotFragment).showError(error) }
        )
    }

    fun reload() {
        trigger.accept(Unit)
    }

    /**
     * The toolbar slides back to its resting position and the indicator fades in from 0 to 1. The
     * hide timer then restarts.
     */
    fun showNavigationUi() {
        val screenshotView = view?.get() as TicketScreenshotView?
        if (screenshotView != null) {
            val fragment = screenshotView as TicketScreenshotFragment
            fragment.binding.toolbar.animate()
                .withStartAction { fragment.binding.toolbar.visibility = View.VISIBLE }
                .translationY(0f)
                .setInterpolator(DecelerateInterpolator())
                .start()
            fragment.binding.pagerIndicator.animate()
                .withStartAction {
                    fragment.binding.pagerIndicator.visibility = View.VISIBLE
                    fragment.binding.pagerIndicator.alpha = 0f
                }
                .alpha(1f)
                .setInterpolator(DecelerateInterpolator())
                .start()
        }

        isNavigationUiVisible.set(true)

        // Disposing first restarts the 2-second window, so repeated calls keep the bars visible
        // longer.
        hideSystemUiSubscription?.dispose()
        hideSystemUiSubscription = Observable
            .timer(2, TimeUnit.SECONDS, Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { hideNavigationUi() }
    }

    fun hideNavigationUi() {
        val screenshotView = view?.get() as TicketScreenshotView?
        if (screenshotView != null) {
            val fragment = screenshotView as TicketScreenshotFragment
            // Moving the toolbar up by its bottom edge puts it fully above the top: with bottom
            // 56, translationY becomes -56.
            fragment.binding.toolbar.animate()
                .translationY((-fragment.binding.toolbar.bottom).toFloat())
                .setInterpolator(AccelerateInterpolator())
                .start()
            // Only alpha drops to 0 here; visibility stays VISIBLE.
            fragment.binding.pagerIndicator.animate()
                .alpha(0f)
                .setInterpolator(AccelerateInterpolator())
                .start()
        }
        isNavigationUiVisible.set(false)
        // This cancels any pending timer, so a manual hide is not followed by a second hide.
        hideSystemUiSubscription?.dispose()
    }

    override fun stop() {
        hideSystemUiSubscription?.dispose()
    }
}
