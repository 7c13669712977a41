/*
 * Card view for a transfer ticket; @JvmOverloads generates the one- and two-argument constructors
 * that code and XML inflation call.
 */
package com.galrotro.android.dayofevent.transfer

import android.content.Context
import android.util.AttributeSet
import androidx.cardview.widget.CardView
import com.galrotro.android.dayofevent.ui.fragment.TicketScreenData
import com.galrotro.android.image.core.SgImageLoader

internal class TransferTicketView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null): CardView(context, attrs) {

    /**
     * Must be assigned before its first read.
     */
    lateinit var imageLoader: SgImageLoader

    fun setData(data: TicketScreenData) {
        throw NullPointerException()
    }
}
