/*
 * A card view that inflates its own layout, gets its dependencies injected, and reports button
 * taps to a listener. The entry card and listener are assigned from outside after construction;
 * the view only stores the card, and other code reads it later to fill in the text, icon and
 * button.
 */
package com.galrotro.android.lottery.view

import android.content.Context
import androidx.constraintlayout.widget.ConstraintLayout
import com.galrotro.android.R
import com.galrotro.android.common.ResourcesHelper
import com.galrotro.android.lottery.constrainWidthInLandscape
import com.galrotro.android.lottery.initializeCustomView
import com.galrotro.android.lottery.mvrx.LotteryUiModel
import com.galrotro.android.ui.utilities.setDebounceOnClickListener
import com.galrotro.android.ui.widgets.GalroTroButton
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class LotteryEntryCardView @JvmOverloads constructor(
    context: Context
) : ConstraintLayout(context, null, 0) {

    @Inject lateinit var resourcesHelper: ResourcesHelper

    init {
        // Injection has to happen here, before constrainWidthInLandscape reads resourcesHelper,
        // because a lateinit property read before assignment throws.
        initializeCustomView(R.layout.view_entry_card).inject(this)

        constrainWidthInLandscape(resourcesHelper)

        val button = findViewById<GalroTroButton>(R.id.button)!!
        // Repeated taps within 200 ms count once. The listener is looked up at tap time, so one
        // assigned after construction, or cleared later, takes effect.
        button.setDebounceOnClickListener(200L, TimeUnit.MILLISECONDS) {
            listener?.onTapToEnterClicked()
        }
    }

    /**
     * Must be assigned before anything reads it, or the read throws; nothing in this class reads
     * it.
     */
    lateinit var entryCard: LotteryUiModel.EntryCard

    var listener: Listener? = null

    interface Listener {
        fun onTapToEnterClicked()
    }
}
