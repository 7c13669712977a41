package com.galrotro.android.ui.recyclerview

import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView

import com.airbnb.epoxy.EpoxyModel
import com.jakewharton.rxrelay2.PublishRelay
import com.galrotro.android.ui.utilities.findVisibleItemWithPercentage
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import com.uber.autodispose.autoDispose

import io.reactivex.Observable
import io.reactivex.rxkotlin.Observables
import io.reactivex.schedulers.Schedulers

/**
 * Tracks view visibility events given the scrolling of an epoxy controller, or pagination.
 * Calls the provided [onViewShown] callback when a view becomes fully visible and has not previously been shown.
 *
 * [onViewShown] provides an [EpoxyModel] of the item has been shown.
 */
class ViewShownListener(
    recyclerView: RecyclerView,
    models: Observable<List<EpoxyModel<*>>>,
    lifecycleOwner: LifecycleOwner,
    onViewShown: (EpoxyModel<*>) -> Unit
) {

    /**
     * Holds the difId of every model already reported, for the life of this listener, so each
     * model is reported at most once even when the list is re-emitted.
     */
    private val sentShownIds = mutableSetOf<Any?>()
    private val newVisibleEvent = PublishRelay.create<Pair<Int, Int>>()

    init {
        // bind to scroll events
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // Sentinel bounds that no real range matches, so the first non-negative range is
            // always emitted.
            private var previousFirstVisible: Int = Int.MIN_VALUE
            private var previousLastVisible: Int = Int.MAX_VALUE
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val (first, last) = findFirstAndLastEligiblePositions(recyclerView)
                if (first < 0 || last < 0) {
                    // we're only looking for fully visible items
                    // so only emit non-negative values (e.g. if not attached)
                    return
                }
                if (previousFirstVisible == first
                    && previousLastVisible == last
                ) {
                    // already the same range we're looking at
                    return
                }
                previousFirstVisible = first
                previousLastVisible = last
                newVisibleEvent.accept(first to last)
            }
        })

        // Combining the two re-checks the latest visible range whenever new models arrive, such as
        // after pagination, without needing a scroll.
        Observables
            .combineLatest(
                models,
                newVisibleEvent.startWith(
                    // sometimes the initial visible items will be valid on frame 1
                    // so emit the event to start
                    findFirstAndLastEligiblePositions(recyclerView)
                )
            ).observeOn(Schedulers.computation())
            .autoDispose(AndroidLifecycleScopeProvider.from(lifecycleOwner))
            .subscribe { (models, bounds) ->
                val start = bounds.first
                val end = bounds.second

                // start iterating through the models from the start and continue to the end
                // but ensure we don't go too far
                val lastIndexCheck = if (end + 1 >= models.size) {
                    models.size - 1
                } else {
                    end + 1
                }
                for (index in start..lastIndexCheck) {
                    // getOrNull skips indices outside the list instead of throwing.
                    val model = models.getOrNull(index)
                    val modelId = model?.difId
                    if (model != null && modelId !in sentShownIds) {
                        sentShownIds.add(modelId)
                        onViewShown(model) // emit the change for further processing
                    }
                }
            }
    }

    companion object {
        fun findFirstAndLastEligiblePositions(view: RecyclerView): Pair<Int, Int> {
            val firstPos = view.findVisibleItemWithPercentage(searchFromEnd = false)
            val lastPos = view.findVisibleItemWithPercentage(searchFromEnd = true)
            return firstPos to lastPos
        }
    }
}
