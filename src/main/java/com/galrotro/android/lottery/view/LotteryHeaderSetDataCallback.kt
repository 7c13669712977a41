/*
 * A Picasso callback that writes the header's title into the header view once finished() is
 * called. It holds both the view and the header data until then.
 */
package com.galrotro.android.lottery.view

import com.galrotro.android.R
import com.galrotro.android.lottery.mvrx.LotteryUiModel
import com.galrotro.android.ui.widgets.GalroTroTextView
import com.galrotro.android.utilities.FinishingPicassoCallback

class LotteryHeaderSetDataCallback(
    private val headerView: LotteryHeaderView,
    private val header: LotteryUiModel.Header
) : FinishingPicassoCallback() {

    override fun finished() {
        headerView.findViewById<GalroTroTextView>(R.id.header_title)!!.text = header.title
    }
}
