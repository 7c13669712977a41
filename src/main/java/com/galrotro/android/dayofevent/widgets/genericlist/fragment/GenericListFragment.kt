/*
 * Shows a list of generic content items under an optional banner, inside a dialog laid out as a
 * bottom sheet. onCreate finds an Injector and fills the @Inject fields. onCreateView inflates the
 * binding with a themed context. onViewCreated wires the list, the banner elevation and the
 * dismissal paths. onStart subscribes to tracking errors and builds the list models and banner
 * from the fragment arguments. The binding from onCreateView is used by every later callback, and
 * genericContentContext, set while building models, is what onDismiss reports to analytics.
 */
package com.galrotro.android.dayofevent.widgets.genericlist.fragment

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatDialog
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.airbnb.epoxy.EpoxyModel
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.galrotro.android.authorized_redirector.AuthenticatedRedirector
import com.galrotro.domain.common.model.widgets.WidgetsResponse
import com.galrotro.android.dayofevent.generic.content.GenericContentClickHandler
import com.galrotro.android.dayofevent.generic.content.GenericContentContext
import com.galrotro.android.dayofevent.generic.content.navigation.ClickHandlerNavigatorImpl
import com.galrotro.android.dayofevent.generic.content.view.GenericContentActionView
import com.galrotro.android.dayofevent.tracking.DayOfEventTracking
import com.galrotro.android.dayofevent.widgets.genericlist.GenericContentAnalytics
import com.galrotro.android.dayofevent.widgets.genericlist.GenericListContentEpoxyTransformer
import com.galrotro.android.dayofevent.widgets.genericlist.R
import com.galrotro.android.dayofevent.widgets.genericlist.databinding.SgGenericListFragmentBinding
import com.galrotro.android.epoxy.NoDuplicateSimpleEpoxyController
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import com.galrotro.android.ui.ComponentProvider
import com.galrotro.android.ui.SdkTheme
import com.galrotro.android.ui.utilities.ViewUtils
import com.galrotro.android.utilities.chrome.CustomTabsController
import com.galrotro.domain.common.model.content.GenericContent
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider

import javax.inject.Inject

import kotlin.math.abs

class GenericListFragment : AppCompatDialogFragment() {
    /**
     * Models are set in onStart and its adapter is attached to the RecyclerView in onViewCreated.
     */
    internal val epoxyController = NoDuplicateSimpleEpoxyController()

    private lateinit var binding: SgGenericListFragmentBinding
    /**
     * Stays null unless an EXTRA_ITEMS argument was converted, so dismiss analytics are sent only
     * for a list that was actually shown.
     */
    private var genericContentContext: GenericContentContext? = null
    /**
     * Pixel elevation given to the banner once the list has scrolled, computed in onCreate.
     */
    private var maxElevation: Float = 0F

    @Inject
    lateinit var dayOfEventTracking: DayOfEventTracking

    @Inject
    lateinit var authenticatedRedirector: AuthenticatedRedirector

    @Inject
    lateinit var analytics: GenericContentAnalytics

    @Inject
    lateinit var rxSchedulerFactory: RxSchedulerFactory2

    @Inject
    lateinit var customTabController: CustomTabsController

    /**
     * Item action clicks go to the shared click handler with a navigator built from the injected
     * tabs controller and redirector; track toggles are ignored here.
     */
    private val listener = object : GenericContentActionView.Listener {
        override fun onClick(contentContext: GenericContentContext, action: GenericContent.Item.ItemAction.Action) {
            GenericContentClickHandler.handleClick(
                this@GenericListFragment,
                ClickHandlerNavigatorImpl(
                    customTabController,
                    authenticatedRedirector,
                ),
                action
            )
        }

        override fun onTrackClick(contentContext: GenericContentContext, id: Long, isTracked: Boolean) {
            /* no-op */
        }
    }

    override fun getContext(): Context? {
        // Wraps the base context in the SDK theme, so requireContext and the cloned inflater both
        // resolve the SDK's attributes; returns null while detached.
        return super.getContext()?.let { ContextThemeWrapper(it, SdkTheme.requireTheme()) }
    }

    override fun getTheme(): Int = R.style.ViewOrderDetailsBottomSheetAppearance

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // walk up the parent fragments looking for a component that can inject this fragment
        var fragment: Fragment? = this
        var foundInjector: Any? = null
        // Checks this fragment first and then each parent, so the nearest ancestor whose component
        // is an Injector wins.
        while (fragment != null) {
            val component = (fragment as? ComponentProvider<*>)?.component
            if (component is Injector) {
                foundInjector = component
                break
            }
            fragment = fragment.parentFragment
        }

        // Only when no fragment in the chain qualifies are the host and then the activity tried,
        // in that order.
        if (foundInjector == null) {
            foundInjector = (host as? ComponentProvider<*>)?.component
                ?: (activity as? ComponentProvider<*>)?.component
        }

        // Throws IllegalArgumentException with this message when nothing provides an Injector,
        // before any injected field is touched.
        requireNotNull(foundInjector) {
            "Some containing object (Fragment parent(s) or Activity of $this must implement ${Injector::class.simpleName}"
        }

        (foundInjector as Injector).inject(this)

        // Converts the 4 dp constant to pixels using the themed context.
        maxElevation = ViewUtils.dpToPx(BOTTOM_SHEET_MAX_ELEVATION_DP, requireContext())
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Uses the themed context and getTheme, so the dialog gets the bottom-sheet appearance
        // style.
        return AppCompatDialog(requireContext(), theme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Clone the inflater using the ContextThemeWrapper
        val localInflater = inflater.cloneInContext(requireContext())
        // Stores the binding that onViewCreated, onStart and the scroll listener read later.
        return SgGenericListFragmentBinding.inflate(localInflater, container, false).also {
            binding = it
        }.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

        // Skipped when no list was built, because the context is null in that case.
        genericContentContext?.let(analytics::onGenericListBottomSheetDismiss)
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start. AutoDispose bound to the lifecycle ends the subscription at the
        // matching stop, so repeated starts do not stack snackbars.
        dayOfEventTracking.observeErrors()
            .map { it.getGeneralTrackingErrorMessage(requireContext()) }
            .observeOn(rxSchedulerFactory.main())
            .`as`(AutoDispose.autoDisposable<String>(AndroidLifecycleScopeProvider.from(this)))
            .subscribe {
                // Each error message is mapped to text upstream, then shown on the main scheduler
                // in a snackbar for 4000 ms.
                ViewUtils.makeErrorSnackbar(
                    binding.snackbarParent,
                    it,
                    4000
                ).show()
            }

        // Rebuilds all models on each start and replaces genericContentContext with a fresh
        // GenericListRow. A missing argument leaves the controller and the context untouched.
        arguments?.getParcelableArrayList<WidgetsResponse.Widget.GenericList.Item>(EXTRA_ITEMS)
            ?.let { items ->
                epoxyController.setModels(
                    ArrayList<EpoxyModel<*>>().also { models ->
                        GenericListContentEpoxyTransformer.convert(
                            items,
                            listener,
                            GenericContentContext.GenericListRow().also { genericContentContext = it },
                            models
                        )
                    }
                )
            }

        // The banner is filled only when banner data was passed.
        arguments?.getParcelable<WidgetsResponse.Widget.GenericList.Banner.BannerData>(EXTRA_BANNER_DATA)
            ?.let { binding.bannerView.setData(it) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val recyclerView = binding.recyclerItems
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context, LinearLayoutManager.VERTICAL, false)
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // Running sum of dy since the listener was added. It is never reset, so it tracks the
            // offset from the first scroll.
            private var totalScroll: Int = 0
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val totalScrollRange = recyclerView.computeVerticalScrollRange().toFloat()
                totalScroll += dy
                // A zero range is read as unscrolled to avoid dividing by zero. For example, range
                // 2000 and totalScroll 300 give 0.15, so the banner is raised.
                val scrollPercentage = if (totalScrollRange == 0f) {
                    0f
                } else {
                    abs(totalScroll) / totalScrollRange
                }
                // Any nonzero offset gives full elevation; only a return to the top sets it back
                // to 0.
                if (scrollPercentage > 0F) {
                    ViewCompat.setElevation(binding.bannerView, maxElevation)
                } else {
                    ViewCompat.setElevation(binding.bannerView, 0F)
                }
            }
        })
        // Set after the layout manager and scroll listener, so the first scroll events are already
        // observed.
        recyclerView.adapter = epoxyController.adapter

        // a tap outside the bottom sheet closes it
        binding.fragmentRoot.setOnClickListener {
            // fragmentRoot is the full-size root, so taps that miss the sheet content close the
            // dialog.
            dismiss()
        }

        // close the fragment once the bottom sheet is hidden
        view.post {
            // Runs from view.post, after onViewCreated returns. BottomSheetBehavior.from needs
            // snackbarParent to carry a BottomSheetBehavior in its CoordinatorLayout params.
            BottomSheetBehavior.from(binding.snackbarParent).apply {
                addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                    override fun onSlide(bottomSheet: View, slideOffset: Float) = Unit

                    override fun onStateChanged(bottomSheet: View, newState: Int) {
                        // Swiping the sheet down to hidden dismisses the dialog, so an invisible
                        // dialog is not left open.
                        if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                            dismiss()
                        }
                    }
                })
            }
        }
    }

    companion object {
        @JvmField
        val EXTRA_ITEMS = "${GenericListFragment::class.java.canonicalName}.EXTRA_ITEMS"

        @JvmField
        val EXTRA_BANNER_DATA = "${GenericListFragment::class.java.canonicalName}.EXTRA_BANNER_DATA"

        private const val BOTTOM_SHEET_MAX_ELEVATION_DP = 4F

        /**
         * Implemented by a component from a parent fragment, the host or the activity; onCreate
         * casts to it and calls inject once.
         */
        interface Injector {
            fun inject(fragment: GenericListFragment)
        }

        data class ViewModel(
            val bannerData: WidgetsResponse.Widget.GenericList.Banner.BannerData,
            val list: List<GenericContent.Item>,
        )
    }
}
