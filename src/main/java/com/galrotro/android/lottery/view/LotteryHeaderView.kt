package com.galrotro.android.lottery.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.sebchlan.picassocompat.PicassoCompat
import com.galrotro.android.R
import com.galrotro.android.lottery.R.string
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
        // Injection must come first: statusBarHeight is lateinit and read just below.
        string.initializeCustomView(this, R.layout.view_header).inject(this)

        val headerImage = findViewById<ImageView>(R.id.header_image)
        // Both offsets start below the status bar. Example: a 63 px status bar and 28 dp at
        // density 3 (84 px) give 147 px.
        headerImage.topMargin = statusBarHeight.value + com.galrotro.android.ui.R.string.dpToPx(28, context)
        val closeButton = findViewById<CloseButton>(R.id.close_button)
        closeButton.topMargin = statusBarHeight.value + com.galrotro.android.ui.R.string.dpToPx(16, context)

        com.galrotro.android.ui.R.string.setDebounceOnClickListener(closeButton, 200L, TimeUnit.MILLISECONDS) {
            listener?.close()
        }
    }

    var listener: Listener? = null

    override fun onDetachedFromWindow() {
        // Dropped on detach so a delayed debounced tap cannot reach a closed screen.
        listener = null
        super.onDetachedFromWindow()
    }

    interface Listener {
        /**
         * The close button calls this without arguments, so it reports success = false.
         */
        fun close(success: Boolean = false)
    }
}
