/*
 * Shows the lottery terms and conditions: it sets up a toolbar with a back arrow and a white
 * status bar, then fills the terms text from its parent fragment's view model whenever that state
 * carries a LotteryUiModel.
 */
package com.galrotro.android.lottery

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.airbnb.mvrx.BaseMvRxFragment
import com.airbnb.mvrx.parentFragmentViewModel
import com.galrotro.android.R
import com.galrotro.android.lottery.mvrx.LotteryUiModel
import com.galrotro.android.mvrx.MvRxUiModelViewModel
import com.galrotro.android.ui.utilities.DrawableUtil
import com.galrotro.android.ui.utilities.getColorCompat
import com.galrotro.android.ui.widgets.BrandAppBarLayout
import com.galrotro.android.ui.widgets.GalroTroTextView

class LotteryTermsFragment : BaseMvRxFragment() {

    /**
     * Shared with the parent fragment, so the terms come from the same state the parent renders.
     */
    private val uiViewModel: MvRxUiModelViewModel<Any?> by parentFragmentViewModel()
    
    /**
     * Rendering happens in the subscription made in onViewCreated, so invalidation has nothing
     * left to do.
     */
    override fun invalidate() { /* no-op */ }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_lottery_terms, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(requireView().findViewById<BrandAppBarLayout>(R.id.layout_app_bar)!!.toolbar) {
            setNavigationIcon(DrawableUtil.getBackArrowDrawable(context))
            setNavigationOnClickListener {
                // Goes through the host's back handling; in LotteryActivity, this fragment being
                // resumed stops the dismiss event from being tracked.
                activity?.onBackPressed()
            }
            setTitle(R.string.sg_lottery_title_terms_and_conditions)
        }

        requireView().findViewById<CoordinatorLayout>(R.id.coordinator_layout)!!.setStatusBarBackgroundColor(
            view.context.getColorCompat(R.color.sg_white)
        )

        // Returns early while the state has no LotteryUiModel, leaving the terms text as laid out.
        uiViewModel.subscribe(this) { state ->
            val uiModel = state.uiModel() as LotteryUiModel? ?: return@subscribe

            val termsTextView = requireView().findViewById<GalroTroTextView>(R.id.terms_text)!!
            termsTextView.text = uiModel.moreInfo.terms
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        /**
         * LotteryActivity looks up this tag to tell whether the terms screen is resumed.
         */
        val TAG = LotteryTermsFragment::class.java.simpleName
    }
}
