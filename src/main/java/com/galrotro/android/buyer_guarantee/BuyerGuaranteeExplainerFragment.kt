/*
 * Shows a bottom sheet about the buyer guarantee and reports its use to analytics. onCreate reads
 * the origin from the "config" argument, takes analytics from the main Dagger component and logs
 * the modal as shown. onCreateView inflates the view and keeps its binding. onViewCreated wires
 * the learn-more button so it logs a click and opens the buyer-guarantee support page. Each step
 * uses fields that the step before it set.
 */
package com.galrotro.android.buyer_guarantee

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.galrotro.android.buyer_guarantee.databinding.FragmentBuyerGuaranteeExplainerBinding
import com.galrotro.android.constants.Constants
import com.galrotro.android.dagger.GalroTroDaggerUtils
import com.galrotro.android.nfl_authenticated.di.BuyerGuaranteeAnalytics
import com.galrotro.android.ui.bottomsheet.GalroTroBottomSheetDialogFragment
import com.galrotro.android.utilities.Bundles
import com.galrotro.android.utilities.chrome.ChromeUtils
import com.galrotro.contract.navigation.BuyerGuaranteeExplainerNavigable
import com.galrotro.java.tracker.OnModalItemClickAction
import com.galrotro.java.tracker.TsmEnumModalItemItemType
import com.galrotro.java.tracker.TsmEnumModalItemModalType
import com.galrotro.java.tracker.TsmEnumModalItemUiOrigin
import com.galrotro.java.tracker.TsmEnumModalModalType
import com.galrotro.java.tracker.TsmEnumModalUiOrigin

/**
 * Explains the Buyer Guarantee in a bottom sheet dialog modal.
 */
class BuyerGuaranteeExplainerFragment : GalroTroBottomSheetDialogFragment() {

    companion object

    /**
     * This is lazy, so the arguments are first read in onCreate. requireArguments throws if the
     * fragment was created without arguments, and the "config" entry must hold a Config
     * parcelable.
     */
    private val origin by lazy {
        Bundles.requireParcelable<BuyerGuaranteeExplainerNavigable.Config>(requireArguments(), "config")
            .origin
    }

    /**
     * Set in onCreate and read later by the learn-more click listener, so it is set before any
     * click can happen.
     */
    lateinit var analytics: Analytics
    /**
     * Assigned in onCreateView. onViewCreated reads it, which works only because onCreateView has
     * already run.
     */
    lateinit var binding: FragmentBuyerGuaranteeExplainerBinding

    interface Analytics {
        val onModalItemClickAction: OnModalItemClickAction
    }

    interface AnalyticsProvider {
        val buyerGuaranteeAnalytics: BuyerGuaranteeAnalytics
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The cast throws ClassCastException if the main component does not implement
        // AnalyticsProvider.
        val buyerGuaranteeAnalytics =
            (GalroTroDaggerUtils.getMainComponent(requireContext(), null) as AnalyticsProvider).buyerGuaranteeAnalytics
        // This assignment compiles only because BuyerGuaranteeAnalytics is an Analytics. The same
        // object logs the show event here and the click event later.
        analytics = buyerGuaranteeAnalytics

        buyerGuaranteeAnalytics.onModalShowAction.onModalShowAction(
            TsmEnumModalModalType.BUYER_GUARANTEE,
            ui_origin = when (origin) {
                BuyerGuaranteeExplainerNavigable.Origin.CHECKOUT -> TsmEnumModalUiOrigin.CHECKOUT
                BuyerGuaranteeExplainerNavigable.Origin.PERFORMER -> TsmEnumModalUiOrigin.PERFORMER
            }
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment framework adds the returned root view to the
        // container itself.
        return FragmentBuyerGuaranteeExplainerBinding.inflate(
            inflater,
            container,
            false
        )
            .also { binding = it }
            .root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val tccUri = Constants.Urls.ADA_TERMS_AND_CONDITIONS
        val faqUri = Constants.Urls.SUPPORT_BUYER_GUARANTEE

        binding.learnMore.setOnClickListener {
            analytics.onModalItemClickAction.onModalItemClickAction(
                TsmEnumModalItemModalType.BUYER_GUARANTEE,
                TsmEnumModalItemItemType.LEARN_MORE,
                when (origin) {
                    BuyerGuaranteeExplainerNavigable.Origin.CHECKOUT -> TsmEnumModalItemUiOrigin.CHECKOUT
                    BuyerGuaranteeExplainerNavigable.Origin.PERFORMER -> TsmEnumModalItemUiOrigin.PERFORMER
                }
            )

            // The click is logged before the page opens, so it is recorded even when the launch
            // fails.
            ChromeUtils.launchCustomTabsIntent(
                requireContext(),
                faqUri,
                null,
                onActivityNotFound = {
                    dismiss()
                }
            )
        }
    }
}
