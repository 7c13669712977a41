/*
 * Hosts a Compose-drawn bulk event selection screen whose state comes from an Oolong runtime. In
 * onCreate the fragment attaches to the runtime with a starting model whose two sections are
 * Uninitialized. Each props value the runtime emits is written into the Compose-backed props
 * field, which redraws the content set up in onCreateView. onResume styles the activity window
 * (status bar icons and color, keyboard resizing), and onDestroy puts the status bar back.
 */
package com.galrotro.android.bulkeventselection.view

import android.content.Context
import android.os.Parcelable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.appcompat.view.ContextThemeWrapper
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.Fragment
import com.galrotro.android.bulkeventselection.presentation.BulkEventSelectionMessage
import com.galrotro.android.bulkeventselection.presentation.BulkEventSelectionModel
import com.galrotro.android.bulkeventselection.presentation.BulkEventSelectionProps
import com.galrotro.android.bulkeventselection.presentation.props.BulkEventSelectionPerformerVenueGroupingsProps
import com.galrotro.android.bulkeventselection.presentation.props.BulkEventSelectionSeatSetSelectionProps
import com.galrotro.android.bulkeventselection.presentation.props.BulkEventSelectionTicketGroupSelectionProps
import com.galrotro.android.bulkeventselection.view.compose.BulkEventSelectionComposables
import com.galrotro.android.compose.view.core.SgComposeView
import com.galrotro.android.contract.TicketGroupMeta
import com.galrotro.android.dagger.view.FeatureDependencyGraphProvider
import com.galrotro.android.dagger.view.fragment.featureDependencies
import com.galrotro.android.ui.SdkTheme
import com.galrotro.android.ui.utilities.getThemeColorCompat
import com.galrotro.oolong.android.OolongRuntimeHelper
import com.galrotro.oolong.fragment.attachToOolongRuntime
import javax.inject.Inject

/**
 * The injected graph is read only through the featureDependencies delegate on the dependencies
 * field.
 */
class BulkEventSelectionFragment @Inject constructor(graph: FeatureDependencyGraphProvider<Dependencies>) : Fragment() {

    private val dependencies: Dependencies by featureDependencies(graph)
    /**
     * Backed by Compose state, so each write from the runtime callback in onCreate recomposes the
     * setContent block. Until the first write, the screen shows performer/venue groupings as
     * Loading and ticket groups as Uninitialized.
     */
    private var props: BulkEventSelectionProps by mutableStateOf(
        BulkEventSelectionProps(
            BulkEventSelectionSeatSetSelectionProps(
                BulkEventSelectionPerformerVenueGroupingsProps.Loading,
                {}
            ),
            BulkEventSelectionTicketGroupSelectionProps.Uninitialized,
            {},
            // No ticket groups are loaded yet, so none is known beyond its id.
            { ticketGroupId -> TicketGroupMeta(ticketGroupId, 0L, null) },
            false
        )
    )

    /**
     * Holds only the runtime helper, typed over this feature's message, model and props, with a
     * Parcelable as its fourth type.
     */
    class Dependencies(
        val runtimeHelper: OolongRuntimeHelper<BulkEventSelectionMessage, BulkEventSelectionModel, BulkEventSelectionProps, Parcelable>,
    )

    /**
     * Every context this fragment returns is wrapped in the SDK theme, so requireContext() and the
     * theme color lookups below resolve against that theme.
     */
    override fun getContext(): Context? = super.getContext()?.let {
        ContextThemeWrapper(it, SdkTheme.requireTheme())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The model lambda ignores its Parcelable argument and always starts from an
        // all-Uninitialized model. The last lambda stores each emitted props value so the
        // composition picks it up.
        attachToOolongRuntime(
            dependencies.runtimeHelper,
            { null },
            { _: Parcelable? ->
                BulkEventSelectionModel(
                    BulkEventSelectionModel.SeatSetSelectionModel.Uninitialized,
                    BulkEventSelectionModel.TicketGroupSelectionModel.Uninitialized
                )
            },
            { props = it }
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Fills its parent and paints the same theme color attribute that setStatusBarColor
        // applies, so the status bar and the screen background match.
        return FrameLayout(requireContext()).apply {
            setBackgroundColor(getThemeColorCompat(2130969698, requireContext()))

            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        }.apply {
            addView(CoordinatorLayout(requireContext(), null).apply {
                // Pads the content for the system bars.
                fitsSystemWindows = true

                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
            }.apply {
                // Composition is tied to the fragment's view lifecycle, so it is disposed
                // when the fragment's view is destroyed.
                addView(SgComposeView(requireContext(), viewCompositionStrategy = ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner)).apply { setContent {
                    // Closing or finishing the selection leaves this fragment.
                    BulkEventSelectionComposables.BulkEventSelection(
                        props,
                        onDismiss = { parentFragmentManager.popBackStack() },
                        onSubmit = { parentFragmentManager.popBackStack() }
                    )
                } })
            })
        }
    }

    /**
     * Undoes the window changes from onResume: status bar contrast is enforced again and the color
     * is set back to a fixed resource.
     */
    override fun onDestroy() {
        super.onDestroy()
        activity?.window?.isStatusBarContrastEnforced = true
        resetStatusBarColor()
    }

    override fun onResume() {
        super.onResume()
        // requireView() works here because onResume runs after onCreateView has returned the view.
        val window = requireActivity().window
        val windowInsetsController = WindowInsetsControllerCompat(window, requireView())
        // Light status bar appearance, meaning dark icons over the theme-colored bar.
        windowInsetsController.isAppearanceLightStatusBars = true
        // The window resizes when the keyboard opens instead of the keyboard covering the content.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        setStatusBarColor()
    }

    private fun setStatusBarColor() {
        activity?.window?.statusBarColor = getThemeColorCompat(2130969698, requireContext())
    }

    private fun resetStatusBarColor() {
        // A fixed color resource, not a theme attribute, so it does not follow the wrapped theme.
        activity?.window?.statusBarColor = resources.getColor(2131100316)
    }
}
