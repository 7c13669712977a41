/*
 * A lottery header that lays out its banner and close button below the status bar and fills in
 * colours and the banner from a header model. setData stores the listener, sets the background and
 * starts a Picasso load whose callback sets the title afterwards. Close taps go to the listener,
 * which is dropped when the view leaves the window.
 */
package com.galrotro.android.lottery.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.sebchlan.picassocompat.PicassoCompat
import com.galrotro.android.R
import com.galrotro.android.lottery.initializeCustomView
import com.galrotro.android.lottery.mvrx.LotteryUiModel
import com.galrotro.android.ui.utilities.dpToPx
import com.galrotro.android.ui.utilities.setDebounceOnClickListener
import com.galrotro.android.ui.utilities.topMargin
import com.galrotro.android.ui.view.CloseButton
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class LotteryHeaderView(
    context: Context,
    attributeSet: AttributeSet?,
) : ConstraintLayout(context, attributeSet, 0) {

    @Inject lateinit var picasso: PicassoCompat

    @Inject lateinit var statusBarHeight: LotteryStatusBarHeight

    init {
        // Injection must run before statusBarHeight and picasso are read, or those lateinit reads
        // throw.
        initializeCustomView(R.layout.view_header).inject(this)

        val headerImage = findViewById<ImageView>(R.id.header_image)!!
        // Offsets clear the status bar. For example, a 72 px status bar and 56 px from dpToPx(28)
        // give a 128 px top margin for the image.
        headerImage.topMargin = statusBarHeight.value + dpToPx(28, context)
        val closeButton = findViewById<CloseButton>(R.id.close_button)!!
        closeButton.topMargin = statusBarHeight.value + dpToPx(16, context)

        // Calls close with its default of false; taps within 200 ms count once.
        closeButton.setDebounceOnClickListener(200L, TimeUnit.MILLISECONDS) {
            listener?.close()
        }
    }

    var listener: Listener? = null

    /**
     * Shows the header's colours and banner; the title is set once the banner request finishes.
     */
    fun setData(header: LotteryUiModel.Header, listener: Listener) {
        this.listener = listener
        setBackgroundColor(header.backgroundColor)
        // Until the load's callback runs, the title keeps whatever text the view already had.
        picasso.load(header.bannerImageUrl)
            .into(findViewById<ImageView>(R.id.header_image)!!, LotteryHeaderSetDataCallback(this, header))
    }

    /**
     * Clears the listener so a detached view holds no reference to it; after reattaching, close
     * taps do nothing until setData is called again.
     */
    override fun onDetachedFromWindow() {
        listener = null
        super.onDetachedFromWindow()
    }

    interface Listener {
        fun close(success: Boolean = false)
    }
}
