/*
 * Shows a bulk ticket sale screen in Compose, driven by an Oolong runtime helper taken from the
 * feature dependency graph. onCreate reads the "args" parcelable and attaches the fragment to the
 * runtime, whose mapViewModel callback writes each props value into propsState. onCreateView
 * builds a FrameLayout holding a CoordinatorLayout whose Compose content reads propsState.
 * onResume and onDestroy adjust the host activity's window.
 */
package com.galrotro.android.bulkticketsale.view

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.appcompat.view.ContextThemeWrapper
import androidx.compose.runtime.mutableStateOf
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import com.galrotro.android.bulkticketsale.presentation.BulkTicketSaleMessage
import com.galrotro.android.bulkticketsale.presentation.BulkTicketSaleModel
import com.galrotro.android.bulkticketsale.presentation.props.BulkTicketSaleProps
import com.galrotro.android.compose.view.core.setContent
import com.galrotro.android.contract.BulkTicketSaleArgs
import com.galrotro.android.dagger.view.FeatureDependencyGraphProvider
import com.galrotro.android.dagger.view.fragment.featureDependencies
import com.galrotro.android.ui.SdkTheme
import com.galrotro.android.ui.utilities.getThemeColorCompat
import com.galrotro.oolong.android.OolongRuntimeHelper
import com.galrotro.oolong.fragment.attachToOolongRuntime
import javax.inject.Inject

public class BulkTicketSaleFragment @Inject internal constructor(
    graph: FeatureDependencyGraphProvider<Dependencies>
) : Fragment() {
    /**
     * Supplies the runtime helper, which is used both when attaching in onCreate and when building
     * the Compose content.
     */
    private val dependencies by featureDependencies(graph)

    /**
     * Starts as null, so the content draws nothing until the first props arrive; because it is
     * Compose state, each later write redraws the content.
     */
    private val propsState = mutableStateOf<BulkTicketSaleProps?>(null)

    /**
     * Each call wraps the base context in the SDK theme, so requireContext() in onCreateView
     * resolves attributes such as sgColorBackground against that theme; returns null while the
     * fragment is detached.
     */
    override fun getContext(): Context? {
        val context = super.getContext() ?: return null
        return ContextThemeWrapper(context, SdkTheme.requireTheme())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val arguments = requireArguments()
        // Throws if "args" is absent or holds something other than a BulkTicketSaleArgs; the key
        // must match the one written by BulkTicketSaleFragmentWrapper.create.
        val args = requireNotNull(arguments.getParcelable<Parcelable>("args")) as BulkTicketSaleArgs

        // mapViewMessage ignores the Parcelable it receives, null included, and always yields
        // Loading with these args; mapViewCommand maps every command to null.
        attachToOolongRuntime(
            oolongRuntimeHelper = dependencies.runtimeHelper,
            mapViewCommand = { null },
            mapViewMessage = { bundle: Parcelable? ->
                BulkTicketSaleModel.Loading(args = args)
            },
            mapViewModel = { propsState.value = it },
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val rootFrameLayout = FrameLayout(requireContext()).apply {
            setBackgroundColor(getThemeColorCompat(R.attr.sgColorBackground, requireContext()))
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        }
        val compact = CoordinatorLayout(requireContext(), null)
        compact.fitsSystemWindows = true
        compact.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        compact.addView(
            setContent(dependencies.runtimeHelper) {
                // Only null reaches the else branch, which leaves the content empty.
                when (val props = propsState.value) {
                    is BulkTicketSaleProps -> {
                        BulkTicketSaleComposables.BulkTicketSaleScaffolding(props)
                    }
                    else -> {
                    }
                }
            }
        )
        rootFrameLayout.addView(compact)
        return rootFrameLayout
    }

    /**
     * Sets status bar contrast enforcement and the status bar colour on the host activity's window
     * once the fragment is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        activity?.window?.apply {
            isStatusBarContrastEnforced = true
        }
        activity?.window?.statusBarColor = resources.getColor(R.color.sgColorContentCanvas)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the window resizes for the soft keyboard while this screen is
        // shown.
        activity?.window?.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
        )
    }

    public class Dependencies(
        internal val runtimeHelper: OolongRuntimeHelper<BulkTicketSaleMessage, BulkTicketSaleModel, BulkTicketSaleProps, Parcelable>,
    )
}
