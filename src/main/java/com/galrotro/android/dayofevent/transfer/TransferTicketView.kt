package com.galrotro.android.dayofevent.transfer

import androidx.cardview.widget.CardView
import com.galrotro.android.dayofevent.ui.fragment.TicketScreenData
import com.galrotro.android.image.core.SgImageLoader

internal class TransferTicketView protected constructor(): CardView(null, null) {

    /**
     * Must be set before the view loads images.
     */
    lateinit var imageLoader: SgImageLoader

    fun setData(data: TicketScreenData) {
        throw NullPointerException()
    }
}
