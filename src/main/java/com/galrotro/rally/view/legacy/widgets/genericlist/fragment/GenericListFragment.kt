/*
 * Shows a generic list widget inside a bottom sheet. onCreate injects the dependencies and maps
 * viewData into the Compose state props. onCreateView renders GenericListScreen once props is
 * non-null, and a window insets listener feeds the status bar height into the screen's top
 * padding. Row taps go through GenericContentClickHandler, and heart taps toggle event tracking in
 * the view's lifecycle scope. viewData must be assigned before onCreate runs, because it is mapped
 * only there.
 */
package com.galrotro.rally.view.legacy.widgets.genericlist.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.galrotro.android.authorized_redirector.AuthenticatedRedirector
import com.galrotro.android.contract.ReviewPromptRequester
import com.galrotro.android.dayofevent.tracking.DayOfEventTracking
import com.galrotro.android.dayofevent.tracking.EntityType
import com.galrotro.android.compose.view.core.ThemedContent
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import com.galrotro.android.ui.ComponentProvider
import com.galrotro.android.ui.utilities.ViewUtils
import com.galrotro.android.utilities.chrome.CustomTabsController
import com.galrotro.domain.common.model.widgets.WidgetsResponse
import com.galrotro.java.tracker.ActionTracker
import com.galrotro.rally.view.legacy.widgets.generic.ClickHandlerNavigatorImpl
import com.galrotro.rally.view.legacy.widgets.generic.GenericContentClickHandler
import com.galrotro.rally.view.legacy.widgets.generic.GenericContentContext
import com.galrotro.rally.view.legacy.widgets.genericlist.GenericListContentApiToPropsMapper
import com.galrotro.rally.view.legacy.widgets.genericlist.compose.RowItem
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.awaitFirst
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.res.dimensionResource
import com.galrotro.android.R
import com.galrotro.rally.view.legacy.widgets.genericlist.compose.GenericListComposables
import com.galrotro.rally.view.legacy.widgets.genericlist.compose.GenericListProps

/**
 * Lays the list widget out in a vertically scrolling column below a top padding given in pixels.
 */
@Composable
internal fun GenericListScreen(
    props: GenericListProps,
    topPaddingPx: Int,
    onItemClick: (Any?) -> Unit,
    onActionClick: (Any?) -> Unit,
) {
    val cornerRadius = dimensionResource(
        id = R.dimen.sg_shape_large_component_corner_size
    )
    // Links the column's scrolling into View nested scrolling, so the bottom sheet and the column
    // can share drag gestures.
    val nestedScrollInterop = rememberNestedScrollInteropConnection()

    Column(
        modifier = Modifier
            .nestedScroll(nestedScrollInterop)
            .verticalScroll(state = rememberScrollState())
            .padding(
                top = with(LocalDensity.current) {
                    // Converts pixels to dp with the current density; for example, 72px at density
                    // 3 gives 24dp.
                    topPaddingPx.toDp()
                }
            )
            .windowInsetsPadding(WindowInsets.navigationBars),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Every row is shown, and only the two top corners are rounded, since the two-argument
        // RoundedCornerShape sets topStart and topEnd.
        GenericListComposables.GenericListWidget(
            props = props.bannerProps,
            items = props.items,
            viewMoreBehavior = GenericListProps.ViewMoreBehavior.ShowAllItems,
            onRowItemClick = onItemClick,
            onRowAvatarClick = onActionClick,
            modifier = Modifier
                .clip(RoundedCornerShape(cornerRadius, cornerRadius)),
        )
    }
}

/**
 * Bottom sheet listing every row of a generic list widget. The widget comes in [viewData] and the
 * context of its clicks in [genericContentContext]; dependencies arrive through Injector.inject,
 * so the fragment keeps a no-arg constructor.
 */
public class GenericListFragment : BottomSheetDialogFragment() {
    companion object {
        /**
         * onCreate searches the parent fragments and then the activity for a component
         * implementing this, and throws if none does.
         */
        interface Injector {
            fun inject(fragment: GenericListFragment)
        }
    }

    @Inject
    lateinit var customTabController: CustomTabsController

    @Inject
    lateinit var authenticatedRedirector: AuthenticatedRedirector

    @Inject
    lateinit var reviewPromptRequester: ReviewPromptRequester

    @Inject
    lateinit var dayOfEventTracking: DayOfEventTracking

    @Inject
    lateinit var rxSchedulerFactory: RxSchedulerFactory2

    @Inject
    lateinit var analytics: ActionTracker

    /**
     * When this is null, row taps are ignored.
     */
    var genericContentContext: GenericContentContext? = null

    /**
     * Read once in onCreate; if it is still null there, props stays null and the sheet shows
     * nothing.
     */
    var viewData: WidgetsResponse.Widget.GenericList? = null

    /**
     * Backed by Compose state, so assigning it recomposes the ComposeView content.
     */
    var props: GenericListProps? by mutableStateOf(null)

    /** The status bar height, so the sheet content starts below it when fully expanded. */
    val statusBarTopPaddingPx = mutableIntStateOf(0)

    override fun onCreate(savedInstanceState: Bundle?) {
        // Look for an injector along the parent fragment chain, then on the activity
        val injector = generateSequence<Fragment>(this) { parent -> parent.parentFragment }
            .mapNotNull { (it as? ComponentProvider<*>)?.component as? Injector }
            .firstOrNull()
            ?: (activity as? ComponentProvider<*>)?.component as? Injector
            ?: error("Some containing object (Fragment parent(s) or Activity of $this must implement ${Injector::class.simpleName}")
        // Injection happens before the mapping below, which reads dayOfEventTracking.
        injector.inject(this)

        super.onCreate(savedInstanceState)

        // trackingCallback suspends until the isTracked stream emits its first value for the event
        // id; awaitFirst throws if the stream completes without emitting.
        props = viewData?.let { list ->
            GenericListContentApiToPropsMapper.map(
                list = list,
                trackingCallback = { eventId -> dayOfEventTracking.isTracked(eventId, EntityType.EVENT).awaitFirst() },
                viewMoreBehavior = GenericListProps.ViewMoreBehavior.ShowAllItems,
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = ComposeView(inflater.context).apply {
        // Disposes the composition when the view tree's lifecycle owner is destroyed, which ties
        // it to the fragment's view.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent {
            ThemedContent(theme = null, initImageLoader = null) {
                // Draws nothing while props is null.
                props?.let { props ->
                    GenericListScreen(
                        props = props,
                        topPaddingPx = statusBarTopPaddingPx.intValue,
                        onItemClick = { item -> onRowClick(item as RowItem) },
                        onActionClick = { item -> onTrackingClick(item as RowItem) },
                    )
                }
            }
        }
        // Each inset dispatch stores the status bar's top inset, for example 63px, into int state,
        // which recomposes the screen with that padding. Returning the insets unconsumed lets
        // child views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(this) { _, insets ->
            statusBarTopPaddingPx.intValue = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top
            insets
        }
    }

    /** A row opens its action; a row without one, or an action nothing handles, shows an error. */
    private fun onRowClick(item: RowItem) {
        if (genericContentContext == null) return
        // Passes this fragment, a navigator built from the injected tab controller, redirector and
        // review prompter, and the row's action. The trailing lambda is the fallback, which shows
        // the unknown-error snackbar.
        GenericContentClickHandler.handleClick(
            this,
            ClickHandlerNavigatorImpl(customTabController, authenticatedRedirector, reviewPromptRequester),
            item.action,
        ) {
            ViewUtils.makeErrorSnackbar(requireView(), getString(R.string.error_unknown), 4000).show()
        }
    }

    /** The heart of an event row tracks the event, or untracks it when it is tracked already. */
    private fun onTrackingClick(item: RowItem) {
        // Rows whose tracking is not WithTracking ignore the heart tap.
        val tracking = item.tracking as? RowItem.Tracking.WithTracking ?: return
        // The launched call runs in the view's lifecycle scope, so it is cancelled if the view is
        // destroyed first.
        viewLifecycleOwner.lifecycleScope.launch {
            if (tracking.isTrackingProvider()) {
                dayOfEventTracking.untrack(id = tracking.eventId, type = EntityType.EVENT)
            } else {
                dayOfEventTracking.track(id = tracking.eventId, type = EntityType.EVENT)
            }
        }
    }
}

