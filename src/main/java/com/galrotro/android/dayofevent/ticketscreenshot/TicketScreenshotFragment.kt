/*
 * Shows an event ticket group's screenshot images in a swipeable pager, with a dot indicator, a
 * toolbar back button and a multi-state view that switches between content, loading and error. In
 * onCreate the start index and ticket group from the arguments go to the presenter's ticketUrls.
 * The presenter is bound in onStart and unbound in onStop, and while bound it can call
 * showScreenshots, which feeds parsed URIs to the private adapter and picks the current page. The
 * adapter reuses page views through a stack and keeps one image load per view, and any load error
 * switches the whole screen to the error state. Several members cast the injected presenter to
 * TicketScreenshotPresenterImpl, so they require that concrete type.
 */
package com.galrotro.android.dayofevent.ticketscreenshot

import android.content.Context
import android.database.DataSetObserver
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.util.SparseArray
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.view.ContextThemeWrapper
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.view.GestureDetectorCompat
import androidx.viewbinding.ViewBindings
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.meetme.android.multistateview.MultiStateView
import com.galrotro.android.R
import com.galrotro.android.dayofevent.DayOfEventNavigatorDelegate
import com.galrotro.android.dayofevent.ticketscreenshot.databinding.SgEventTicketsScreenshotFragmentBinding
import com.galrotro.android.dayofevent.ticketscreenshot.mvp.TicketScreenshotPresenter
import com.galrotro.android.dayofevent.ticketscreenshot.mvp.TicketScreenshotPresenterImpl
import com.galrotro.android.dayofevent.ticketscreenshot.mvp.TicketScreenshotView
import com.galrotro.android.dayofevent.ticketscreenshot.mvp.TicketScreenshotViewModel
import com.galrotro.android.image.core.SgImageLoader
import com.galrotro.android.image.core.ListenerCallbacks
import com.galrotro.android.ui.BaseGalroTroFragment
import com.galrotro.android.ui.SdkTheme
import com.galrotro.android.ui.view.DotPagerIndicatorView
import com.galrotro.domain.common.model.tickets.EventTicketGroup
import java.util.Stack
import javax.inject.Inject

class TicketScreenshotFragment :
    BaseGalroTroFragment<Parcelable, TicketScreenshotFragmentComponent>(),
    TicketScreenshotView {

    /**
     * Set by component.inject in injectSelf; the back button, gestures, retry and onCreate all
     * cast it to TicketScreenshotPresenterImpl and throw ClassCastException for any other
     * implementation.
     */
    @Inject
    lateinit var presenter: TicketScreenshotPresenter

    @Inject
    lateinit var imageLoader: SgImageLoader

    /**
     * Assigned in onAfterCreateView; showScreenshots reads it, so calling that earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var ticketScreenshotAdapter: TicketScreenshotAdapter
    /**
     * Built by hand in onCreateCustomView from views looked up one by one, not inflated through
     * the binding class.
     */
    lateinit var binding: SgEventTicketsScreenshotFragmentBinding

    override fun injectSelf(component: TicketScreenshotFragmentComponent) {
        component.inject(this)
    }

    /**
     * Each call, including requireContext, wraps the base context in a new ContextThemeWrapper
     * with the SDK theme, so inflation and color lookups resolve against that theme; it is null
     * while detached.
     */
    override fun getContext(): Context? {
        return super.getContext()?.let {
            ContextThemeWrapper(it, SdkTheme.requireTheme())
        }
    }

    override fun generateFragmentComponent(parentComponent: Any): TicketScreenshotFragmentComponent {
        // The parent component must implement TicketScreenshotFragmentComponentProvider, otherwise
        // this cast throws ClassCastException.
        return (parentComponent as TicketScreenshotFragmentComponentProvider)
            .ticketScreenShotFragmentComponentBuilder()
            .create()
    }

    override fun onCreateCustomView(
        inflater: LayoutInflater,
        rootViewGroup: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Cloning the inflater with the themed context makes the layout's theme attributes resolve
        // against the SDK theme rather than the host's.
        val themedInflater = inflater.cloneInContext(requireContext())
        val view = themedInflater
            .inflate(R.layout.sg_event_tickets_screenshot_fragment, rootViewGroup, false)

        // Fails on the first required child view that is absent from the layout
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        // The arrow is only checked for presence; it is not passed to the binding.
        ViewBindings.findChildViewById<ImageView>(view, R.id.arrow) ?: missingView(R.id.arrow)
        val backButton = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.back_button)
            ?: missingView(R.id.back_button)
        // Assumes the layout's root element is a CoordinatorLayout; any other root throws
        // ClassCastException.
        val root = view as CoordinatorLayout
        val multiStateView = ViewBindings.findChildViewById<MultiStateView>(view, R.id.multi_state_view)
            ?: missingView(R.id.multi_state_view)
        val pager = ViewBindings.findChildViewById<ViewPager>(view, R.id.pager)
            ?: missingView(R.id.pager)
        val pagerIndicator = ViewBindings.findChildViewById<DotPagerIndicatorView>(view, R.id.pager_indicator)
            ?: missingView(R.id.pager_indicator)
        val toolbar = ViewBindings.findChildViewById<Toolbar>(view, R.id.toolbar)
            ?: missingView(R.id.toolbar)
        val iconBackground = ViewBindings.findChildViewById<View>(view, R.id.view_icon_background_navigation)
            ?: missingView(R.id.view_icon_background_navigation)

        // Arguments are positional and must follow the binding constructor's order.
        this.binding = SgEventTicketsScreenshotFragmentBinding(
            root,
            backButton,
            multiStateView,
            pager,
            pagerIndicator,
            toolbar,
            iconBackground
        )
        return root
    }

    override fun onAfterCreateView(
        fragmentCreationState: BaseGalroTroFragment.FragmentCreationState,
        savedInstanceState: Bundle?
    ) {
        // The toolbar's own navigation icon and title are cleared because the layout's back button
        // handles going back.
        binding.toolbar.navigationIcon = null
        binding.toolbar.title = ""
        // Pops the back stack of the navigator's fragment manager; this requires the presenter's
        // navigator to be a DayOfEventNavigatorDelegate, and a null fragment manager makes the
        // click a no-op.
        binding.backButton.setOnClickListener {
            ((presenter as TicketScreenshotPresenterImpl).dayOfEventNavigator as DayOfEventNavigatorDelegate)
                .fragmentManager?.popBackStack()
        }

        val gestureDetector = GestureDetectorCompat(
            requireContext(),
            object : GestureDetector.SimpleOnGestureListener() {
                override fun onFling(
                    e1: MotionEvent?,
                    e2: MotionEvent,
                    velocityX: Float,
                    velocityY: Float
                ): Boolean {
                    // Compares the signed velocities directly: velocityY 800 against velocityX 100
                    // shows the navigation UI, while velocityY -800 against velocityX 0 does not.
                    if (velocityY > velocityX) {
                        (presenter as TicketScreenshotPresenterImpl).showNavigationUi()
                    }
                    // Returning the base result leaves the fling unconsumed, so the pager can
                    // still react to it.
                    return super.onFling(e1, e2, velocityX, velocityY)
                }

                override fun onSingleTapUp(e: MotionEvent): Boolean {
                    val presenter = (presenter as TicketScreenshotPresenterImpl)
                    // A single tap flips the navigation UI between shown and hidden, based on the
                    // presenter's current visibility flag.
                    if (presenter.isNavigationUiVisible.get()) {
                        presenter.hideNavigationUi()
                    } else {
                        presenter.showNavigationUi()
                    }
                    return super.onSingleTapUp(e)
                }
            }
        )
        // Whenever the detector returns false, the event falls through to the pager's own touch
        // handling, so swiping keeps working.
        binding.pager.setOnTouchListener { v, event -> gestureDetector.onTouchEvent(event) }

        // Setup the adapter
        ticketScreenshotAdapter = TicketScreenshotAdapter(
            imageLoader = imageLoader,
            context = requireContext(),
            errorCallback = this::showErrorState
        )
        binding.pager.adapter = ticketScreenshotAdapter

        // Setup the page indicator dots
        val pagerIndicator: DotPagerIndicatorView = binding.pagerIndicator
        val pager = binding.pager
        val adapter = ticketScreenshotAdapter
        // Runs after updateData calls notifyDataSetChanged; with zero or one page there is nothing
        // to navigate, so the dots are hidden.
        adapter.registerDataSetObserver(object : DataSetObserver() {
            override fun onChanged() {
                if (adapter.count > 1) {
                    pagerIndicator.syncTotalItemCountAndSelection(pager.currentItem, adapter.count)
                } else {
                    pagerIndicator.visibility = View.GONE
                }
            }
        })
        // Keeps the highlighted dot in step with swipes and with programmatic currentItem changes.
        pager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                pagerIndicator.syncTotalItemCountAndSelection(position, adapter.count)
            }
        })
        // The adapter was just created with no URLs, so its count is 0 here and the dots start
        // hidden.
        if (adapter.count > 1) {
            pagerIndicator.syncTotalItemCountAndSelection(pager.currentItem, adapter.count)
        } else {
            pagerIndicator.visibility = View.GONE
        }

        // Tapping a dot moves the pager, which in turn fires onPageSelected above.
        binding.pagerIndicator.setOnPageSelectedListener { position ->
            binding.pager.currentItem = position
        }
        binding.pagerIndicator.setColors(
            ContextCompat.getColor(requireContext(), R.color.sg_white_alpha_32),
            ContextCompat.getColor(requireContext(), R.color.sg_palette_white)
        )
    }

    override fun onCreate() {
        // Without arguments nothing reaches the presenter; the start index defaults to 0, and a
        // missing ticket group throws.
        arguments?.let { args ->
            val startIndex = args.getInt(ARGS_START_INDEX, 0)
            val ticketGroup = args.getParcelable<EventTicketGroup>(ARG_TICKET_GROUP)
                ?: throw IllegalStateException("Event ticket group must be provided")

            (presenter as TicketScreenshotPresenterImpl).ticketUrls.accept(
                startIndex to ticketGroup
            )
        }
    }

    override fun onStart() {
        super.onStart()
        // Binding only between onStart and onStop limits view updates to while the fragment is
        // started.
        presenter.bind(this)
    }

    override fun onStop() {
        presenter.unbind()
        super.onStop()
    }

    override fun createInitialState(): Parcelable? = null

    fun showErrorState() {
        // 3: error state
        binding.multiStateView.setContentState(3)
        // In the error state, a tap on retry asks the presenter to reload.
        binding.multiStateView.setOnTapToRetryClickListener {
            (presenter as TicketScreenshotPresenterImpl).reload()
        }
    }

    /** 1: loading state, shown while the screenshots are fetched. */
    fun showLoading() {
        binding.multiStateView.setContentState(1)
    }

    /**
     * Content shows the screenshots and the Error object shows the error state; the when lists no
     * other branch.
     */
    fun updateWithState(viewModel: TicketScreenshotViewModel) {
        when (viewModel) {
            is TicketScreenshotViewModel.Content -> showScreenshots(viewModel)
            TicketScreenshotViewModel.Error -> showErrorState()
        }
    }

    /** Any load failure shows the error state with tap-to-retry. */
    fun showError(@Suppress("UNUSED_PARAMETER") error: Throwable) {
        showErrorState()
    }

    override fun showScreenshots(content: TicketScreenshotViewModel.Content) {
        // 0: content state
        binding.multiStateView.setContentState(0)
        // Replaces the retry listener from the error state with a no-op, so taps in the content
        // state do nothing.
        binding.multiStateView.setOnTapToRetryClickListener { /* do nothing */ }
        ticketScreenshotAdapter.updateData(content.urls.map(Uri::parse))
        // An out-of-range start falls back to the first page: with 3 URLs, start index 2 opens
        // page 2 and start index 5 opens page 0.
        binding.pager.currentItem =
            if (content.startIndex < content.urls.size) content.startIndex else 0
    }

    /**
     * Serves one page view per screenshot URI, recycling detached views and tracking which view
     * sits at each attached position.
     */
    private class TicketScreenshotAdapter(
        private val imageLoader: SgImageLoader,
        private val context: Context,
        private val errorCallback: () -> Unit
    ) : PagerAdapter() {

        /**
         * Stays null until the first updateData; getCount reports 0 while it is null.
         */
        private var urls: List<Uri>? = null
        /**
         * Detached page views kept for reuse by instantiateItem instead of inflating new ones.
         */
        private val views: Stack<View> = Stack()
        /**
         * Maps positions to attached views so updateData can refresh them in place.
         */
        private val viewsActive: SparseArray<View> = SparseArray()
        /**
         * Holds each page view's latest load; updateView disposes that view's previous one first.
         */
        private val imageRequests: MutableMap<View, SgImageLoader.Disposable> = HashMap()

        override fun getCount(): Int {
            return if (urls != null) urls!!.size else 0
        }

        override fun isViewFromObject(view: View, o: Any): Boolean {
            // Each page's key object is its view, so a page matches only by identity.
            return view === o
        }

        override fun instantiateItem(
            container: ViewGroup, position: Int
        ): Any {
            // Pages are only instantiated while getCount is above 0, so the urls are set.
            val url = urls!![position]
            // A fresh view is inflated only when no detached view is waiting in the pool.
            val view: View = if (views.isEmpty()) {
                val inflater = LayoutInflater.from(context)
                inflater.inflate(R.layout.sg_event_tickets_ticket_screenshot_view, container, false)
            } else {
                views.pop()
            }
            // The image load starts before the view is attached to the container.
            updateView(view, url)

            container.addView(view)
            viewsActive.put(position, view)

            return view
        }

        override fun destroyItem(container: ViewGroup, position: Int, o: Any) {
            val view = o as View
            container.removeView(view)
            viewsActive.remove(position)

            // Make view available for re-use
            views.push(view)
        }

        /**
         * A recycled view may still be loading an older URI, so that view's previous request is
         * disposed before a new one starts; only onError is wired, to the shared error callback.
         */
        fun updateView(view: View, url: Uri) {
            val screenshot = view.findViewById<ImageView>(R.id.screenshot)!!
            imageRequests[view]?.dispose()

            val loader = imageLoader.load(url)
            loader.listener(ListenerCallbacks(onStart = {}, onSuccess = {}, onError = errorCallback, onCancel = {}))
            imageRequests[view] = loader.into(screenshot)
        }

        fun updateData(items: List<Uri>) {
            // An equal list (element-wise Uri equality) only reloads the images of attached pages
            // without notifying; any other list replaces urls and calls notifyDataSetChanged,
            // which also triggers the indicator observer.
            if (this.urls != null &&
                this.urls == items
            ) {
                for (i in 0 until viewsActive.size()) {
                    val key = viewsActive.keyAt(i)
                    val `object` = viewsActive[key]
                    // Keys are positions created from an equal list, so each key is within the
                    // bounds of items.
                    val data = items[key]
                    updateView(`object`, data)
                }
            } else {
                this.urls = items
                notifyDataSetChanged()
            }
        }
    }

    companion object {
        const val ARGS_START_INDEX = "start_index"
        const val ARG_TICKET_GROUP = "arg_ticket_group"
    }
}
