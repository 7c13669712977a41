/*
 * Hosts several child views in a FrameLayout and switches which ones are shown by animating their
 * alpha through a transition. Views are cached by the string form of a layout resource id or a
 * custom id. warmUp inflates a view ahead of time on an IO thread, while getOrInflateView inflates
 * it on the calling thread the first time it is asked for; either way the holder keeps the view so
 * later calls reuse it. transitionTo adds missing views as children, brings them to the front,
 * publishes the front id through a relay and calls the ViewListener hooks before showing and after
 * hiding. The single child declared in XML, if any, becomes the content view that resetToContent
 * returns to.
 */
package com.galrotro.msv2

import android.content.Context
import android.util.AttributeSet
import android.view.InflateException
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.LayoutRes
import androidx.core.view.children
import androidx.transition.TransitionManager
import com.github.ajalt.timberkt.e
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.internal.disposables.DisposableHelper
import io.reactivex.internal.observers.ConsumerSingleObserver
import io.reactivex.schedulers.Schedulers

/**
 * A container for multiple sub-views that can be transitioned between instantly or using animations
 */
open class MultiStateViewV2 @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Keys are ids turned into strings, so Int layout ids and Int custom ids share one key space,
     * and the String overload of transitionTo looks up these same keys. Every entry is created as
     * an InternalViewHolder subclass, which the casts below rely on.
     */
    private val viewCache = HashMap<String, ViewHolder>()
    private val layoutInflater by lazy { LayoutInflater.from(context) }
    /**
     * Set only in onFinishInflate from the single XML child, and stays null when the layout
     * declared none.
     */
    private var contentView: View? = null

    /**
     * Holds the id of the holder whose view was last brought to the front. A BehaviorRelay gives
     * new subscribers the latest value at once, and it has no value until a transition reaches a
     * cached view.
     */
    val viewAtFrontLayoutResIdRelay = BehaviorRelay.create<Int>()

    private var resetToContentListener: ResetToContentListener? = null

    /**
     * A later call replaces the earlier listener. resetToContent invokes it after starting its
     * transition.
     */
    fun setResetToContentListener(listener: () -> Unit) {
        resetToContentListener = object : ResetToContentListener {
            override fun onResetToContent() = listener()
        }
    }

    /**
     * Inflate and store a [View] for future use. You can optionally provide a [ViewListener] to be
     * informed once the view has been inflated or shown.
     *
     * This is useful to improve performance if you know a layout resource is going to be used in
     * the near future.
     */
    fun warmUp(@LayoutRes layoutRes: Int, listener: ViewListener<*>?) {
        // Replaces any holder already stored under this key, so an earlier view or pending
        // inflation for the id is dropped from the cache.
        viewCache[layoutRes.toString()] = ResourceViewHolder<View>(layoutRes, listener)
                .apply { inflateInBackground(layoutInflater, this@MultiStateViewV2) }
    }

    fun warmUp(@LayoutRes layoutRes: Int, onInflated: View.() -> Unit) {
        warmUp(layoutRes, object : ViewListener<View>() {
            override fun onInflated(view: View) = view.onInflated()
        })
    }

    /**
     * Create and store a custom [View] for future use. You can optionally provide a [ViewListener] to be
     * informed once the view has been created or shown.
     *
     * This is useful to improve performance if you know a custom view is going to be used in
     * the near future.
     */
    fun warmUp(id: Int, viewFactory: () -> View, listener: ViewListener<*>?) {
        // inflateInBackground calls the factory on the IO scheduler, not on the main thread.
        viewCache[id.toString()] = CustomViewHolder<View>(id, viewFactory, listener)
                .apply { inflateInBackground(layoutInflater, this@MultiStateViewV2) }
    }

    /**
     * Make a series of [View]'s visible, transitioning any previously visible views accordingly.
     */
    fun transitionTo(vararg layoutResIds: Int) {
        val transition = MsvBaseTransition()

        // Views not yet cached are inflated synchronously here, with no listener attached.
        val viewsToShow = layoutResIds
                .map { layoutResId -> getOrInflateView<View>(layoutResId) }
                .toTypedArray()

        // Passing false keeps the content view out of the shown set, so it fades out unless it is
        // one of the given views.
        transitionTo(false, transition, *viewsToShow)
    }

    /**
     * Make custom [View]'s visible, transitioning any previously visible views accordingly.
     * NOTE: If any of the IDs has not been registered, an error is logged and nothing is shown.
     */
    fun transitionTo(vararg viewResId: String) {
        val transition = MsvBaseTransition()

        val viewsToShow = viewResId
                .map { resId ->
                    val customViewHolder = viewCache[resId] ?: run {
                        e { "transitionTo() was called for custom ID $resId which has not been registered" }
                        // This non-local return exits transitionTo itself, so one unknown id
                        // cancels the whole call even if the other ids are cached.
                        return
                    }

                    (customViewHolder as InternalViewHolder<*>).getOrInflateView(layoutInflater, this@MultiStateViewV2)
                }
                .toTypedArray()

        transitionTo(false, transition, *viewsToShow)
    }

    fun setShowingContent(isShowingContent: Boolean) {
    }

    /**
     * Transition to showing the content view and notify the [ResetToContentListener], if any.
     */
    fun resetToContent() {
        // With a null content view the set holds only null, so every child fades out and nothing
        // is shown.
        transitionTo(contentView != null, MsvBaseTransition(), contentView)
        resetToContentListener?.onResetToContent()
    }

    /**
     * Return the current layout resource [View] id, if available.
     */
    fun currentLayoutResId(): Int? {
        return getCurrentLayoutResId()
    }

    private fun getCurrentLayoutResId(): Int? {
        // Null until a transition has brought a cached view to the front.
        return viewAtFrontLayoutResIdRelay.value
    }

    /**
     * Rebind the [View]'s with the given IDs.
     */
    fun rebind(vararg layoutResIds: Int) {
        // Fires onBeforeShown again only for holders whose view already exists. Unknown ids and
        // views still inflating are skipped.
        layoutResIds
                .map { layoutResId -> viewCache[layoutResId.toString()] }
                .forEach { viewHolder ->
                    val realHolder = (viewHolder as? InternalViewHolder<View>) ?: return@forEach
                    val realView = realHolder.view ?: return@forEach

                    realHolder.listener?.onBeforeShown(realView)
                }
    }

    @Suppress("JoinDeclarationAndAssignment")
    fun transitionTo(
            visible: Boolean,
            transition: MsvBaseTransition,
            vararg viewsToShow: View?
    ) {
        // The transition calls these hooks for each view. Each hook finds the holder by view
        // identity, so views outside the cache, such as the content view, get no callbacks.
        transition.onBeforeShown = { view ->
            viewCache.values
                    .firstOrNull { view === (it as InternalViewHolder<View>).view }
                    ?.let { viewHolder ->
                        val realHolder = (viewHolder as? InternalViewHolder<View>) ?: return@let
                        val realView = realHolder.view ?: return@let

                        realHolder.listener?.onBeforeShown(realView)
                    }
        }
        transition.onAfterHidden = { view ->
            viewCache.values
                    .firstOrNull { view === (it as InternalViewHolder<View>).view }
                    ?.let { viewHolder ->
                        val realHolder = (viewHolder as? InternalViewHolder<View>) ?: return@let
                        val realView = realHolder.view ?: return@let

                        realHolder.listener?.onAfterHidden(realView)
                    }
        }

        // Force any pending or running transitions on this view to their end state
        TransitionManager.endTransitions(this)

        // Begun before the alpha and visibility changes below, so the transition captures the
        // start state and animates to the new values.
        TransitionManager.beginDelayedTransition(this, transition)

        // As a set, a view listed twice, or the content view passed together with visible = true,
        // is handled once. The set may contain null.
        val viewsToShowOrTrue = viewsToShow.toMutableSet().apply {
            if (visible) {
                add(contentView)
            }
        }

        // Hidden views stay attached with alpha zero, and their visibility is left unchanged.
        children.filterNot { viewsToShowOrTrue.contains(it) }
                .forEach { it.alpha = 0f }

        viewsToShowOrTrue.filterNotNull()
                .forEach { view ->
                    val hasChild = indexOfChild(view) != -1

                    // If it doesn't have the view already, that means it isn't already bound so we have to fire the callback
                    if (!hasChild) {
                        viewCache.values
                                .firstOrNull { view === (it as InternalViewHolder<View>).view }
                                ?.let { viewHolder ->
                                    val realHolder = (viewHolder as? InternalViewHolder<View>) ?: return@let
                                    val realView = realHolder.view ?: return@let

                                    realHolder.listener?.onBeforeShown(realView)
                                }

                        // Added at index 0 and then moved to the front below. Nothing in this
                        // class removes children, so the child list only grows.
                        addView(view, 0)
                    }

                    // Each view is brought to the front in set order, so the last one ends on top
                    // and its id is the value left in the relay. For example, transitionTo(true,
                    // t, a, b) leaves the content view over b over a.
                    bringChildToFront(view)

                    viewCache.values
                            .firstOrNull { view === (it as InternalViewHolder<View>).view }
                            ?.let { viewHolder ->
                                val realHolder = (viewHolder as? InternalViewHolder<View>) ?: return@let
                                val layoutRes = realHolder.id
                                viewAtFrontLayoutResIdRelay.accept(layoutRes)
                            }

                    // Needed because background inflation leaves views INVISIBLE with alpha zero.
                    view.visibility = View.VISIBLE
                    view.alpha = 1f
                }
    }

    /**
     * Return the current front [View].
     */
    fun getViewOnTop(): View? {
        // Scans from the highest index, which draws on top in a FrameLayout. The result depends
        // only on visibility, not alpha, and children faded by transitionTo keep VISIBLE.
        return (childCount - 1 downTo 0)
                .map { index -> getChildAt(index) }
                .firstOrNull { view -> view.visibility == View.VISIBLE }
    }

    @Suppress("UNCHECKED_CAST")
    fun <T : View> getOrInflateView(layoutResId: Int): T {
        // On first request this creates a holder with no listener. A later warmUp for the same id
        // replaces that holder.
        val viewHolder = viewCache.getOrPut(layoutResId.toString()) { ResourceViewHolder<View>(layoutResId, null) }
        return (viewHolder as InternalViewHolder<View>).getOrInflateView(layoutInflater, this@MultiStateViewV2) as T
    }

    final override fun onFinishInflate() {
        super.onFinishInflate()

        // The XML may declare at most one child, which becomes the content view.
        if (childCount > 1) {
            throw InflateException("this view does not support more than one child")
        }
        contentView = if (childCount == 1) getChildAt(0) else null
    }

    interface ViewHolder {
        val id: Int
    }

    /**
     * The methods do nothing by default, so subclasses override only the callbacks they need. Each
     * method takes a plain View whatever the type parameter is.
     */
    abstract class ViewListener<ViewType : View> {
        open fun onInflated(
                view: View
        ) {
        }

        open fun onBeforeShown(
                view: View
        ) {
        }

        open fun onAfterHidden(
                view: View
        ) {
        }
    }

    interface ResetToContentListener {
        fun onResetToContent() {
        }
    }

    private class ResourceViewHolder<ViewType : View>(
            @LayoutRes
            override val id: Int,
            listener: ViewListener<*>?
    ) : InternalViewHolder<ViewType>(listener) {
        override fun inflate(inflater: LayoutInflater, root: MultiStateViewV2): View {
            // With attachToRoot false, the view gets layout params from the container without
            // being added to it. transitionTo adds it later.
            return inflater.inflate(id, root, false)
        }

        override fun logError() {
        }
    }

    private class CustomViewHolder<ViewType : View>(
            override val id: Int,
            val viewFactory: () -> View,
            listener: ViewListener<*>?
    ) : InternalViewHolder<ViewType>(listener) {
        override fun inflate(inflater: LayoutInflater, root: MultiStateViewV2): View {
            return viewFactory()
        }
    }

    /**
     * Keeps at most one view per id. It is set either by getOrInflateView or by the background
     * callback.
     */
    private abstract class InternalViewHolder<ViewType : View>(
            val listener: ViewListener<*>?
    ) : ViewHolder {
        var view: View? = null
        var disposable: ConsumerSingleObserver<View>? = null

        fun getOrInflateView(inflater: LayoutInflater, root: MultiStateViewV2): View {
            // A cached view is returned without calling onInflated again.
            view?.let { return it }
            // Disposes any pending background inflation so its callback cannot later replace the
            // view inflated here.
            disposable?.let { DisposableHelper.dispose(it) }

            return inflate(inflater, root)
                    .also { inflatedView ->
                        view = inflatedView

                        listener?.onInflated(inflatedView)
                    }
        }

        protected abstract fun inflate(inflater: LayoutInflater, root: MultiStateViewV2): View

        @Suppress("UNCHECKED_CAST")
        fun inflateInBackground(inflater: LayoutInflater, root: MultiStateViewV2) {
            // The field is never cleared, so each holder starts at most one background inflation,
            // even after it completes or is disposed.
            if (disposable == null) {
                disposable = Single.fromCallable { inflate(inflater, root) }
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                { inflatedView ->
                                    inflatedView.apply {
                                        // Starts hidden, so nothing shows until transitionTo sets
                                        // it VISIBLE with alpha one.
                                        alpha = 0f
                                        visibility = View.INVISIBLE
                                    }

                                    view = inflatedView
                                    listener?.onInflated(inflatedView)
                                },
                                { logError() }
                        ) as ConsumerSingleObserver<View>?
            }
        }

        protected open fun logError() {
        }
    }
}
