/*
 * Shows the NflAuthenticated explainer as a bottom sheet that records one modal-show event when
 * created and closes when its button is tapped. onCreate gets the shared BuyerGuaranteeAnalytics
 * by casting the main Dagger component to the nested AnalyticsProvider, and takes the origin from
 * the fragment arguments. onCreateView sets up binding, and onViewCreated then uses it.
 */
package com.galrotro.android.nfl_authenticated

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.galrotro.android.dagger.GalroTroDaggerUtils
import com.galrotro.android.nfl_authenticated.databinding.FragmentNflAuthenticatedExplainerBinding
import com.galrotro.android.nfl_authenticated.di.BuyerGuaranteeAnalytics
import com.galrotro.android.nfl_authenticated.di.BuyerGuaranteeModalItemClickAction
import com.galrotro.android.ui.bottomsheet.GalroTroBottomSheetDialogFragment
import com.galrotro.android.utilities.Bundles
import com.galrotro.contract.navigation.NflAuthenticatedExplainerNavigable
import com.galrotro.java.tracker.TsmEnumModalModalType
import com.galrotro.java.tracker.TsmEnumModalUiOrigin

class NflAuthenticatedExplainerFragment : GalroTroBottomSheetDialogFragment() {

    /**
     * Lazy, so the arguments are first read in onCreate, after they are attached. The key "config"
     * matches the key NflAuthenticatedExplainerNavigableImpl writes, and requireArguments throws
     * IllegalStateException if the fragment was created without arguments.
     */
    private val origin: NflAuthenticatedExplainerNavigable.Origin by lazy {
        Bundles.requireParcelable<NflAuthenticatedExplainerNavigable.Config>(requireArguments(), "config").origin
    }

    lateinit var binding: FragmentNflAuthenticatedExplainerBinding
    lateinit var analytics: Analytics

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Throws ClassCastException if the main component does not implement AnalyticsProvider.
        val provider = GalroTroDaggerUtils.getMainComponent(requireContext(), null) as AnalyticsProvider
        val nflAuthenticatedAnalytics = provider.nflAuthenticatedAnalytics
        // Kept only as the Analytics interface, so this field gives access to the item-click
        // action alone.
        analytics = nflAuthenticatedAnalytics
        nflAuthenticatedAnalytics.onModalShowAction.onModalShowAction(
            TsmEnumModalModalType.NFL_AUTHENTICATED,
            ui_origin = when (origin) {
                NflAuthenticatedExplainerNavigable.Origin.CHECKOUT -> TsmEnumModalUiOrigin.CHECKOUT
                NflAuthenticatedExplainerNavigable.Origin.PERFORMER -> TsmEnumModalUiOrigin.PERFORMER
            }
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToParent is false because the fragment attaches the returned root itself, and
        // binding must be set here before onViewCreated reads it.
        binding = FragmentNflAuthenticatedExplainerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.okGotIt.setOnClickListener {
            dismiss()
        }
    }

    interface AnalyticsProvider {
        val nflAuthenticatedAnalytics: BuyerGuaranteeAnalytics
    }

    interface Analytics {
        val onModalItemClickAction: BuyerGuaranteeModalItemClickAction
    }
}
