// Stand-in for the vendor secure-entry ticket view SDK (com.ticketmaster.presence), which no registry here serves: only what the app calls.
package com.ticketmaster.presence

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout

/**
 * Placeholder ticket view: a grey barcode area with a bar across its middle. No barcode is drawn
 * from the token. The two children take the ids named pdf417View and foregroundBarView when the
 * app defines those ids.
 */
class GalroTroSecureEntryView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    fun interface Listener {
        /** Called when the view switches between the barcode and its alternate image. */
        fun onToggleImageChanged(showingBarcode: Boolean)
    }

    private var token: String? = null
    private var fullScreenMode: Boolean = false
    private var listener: Listener? = null

    init {
        val density = resources.displayMetrics.density
        val barcode = View(context).apply {
            idNamed("pdf417View")?.let { id = it }
            setBackgroundColor(Color.LTGRAY)
        }
        addView(barcode, LayoutParams(LayoutParams.MATCH_PARENT, (96 * density).toInt()))
        val bar = View(context).apply {
            idNamed("foregroundBarView")?.let { id = it }
            setBackgroundColor(Color.GRAY)
        }
        addView(bar, LayoutParams(LayoutParams.MATCH_PARENT, (12 * density).toInt(), Gravity.CENTER_VERTICAL))
    }

    private fun idNamed(name: String): Int? =
        resources.getIdentifier(name, "id", context.packageName).takeIf { it != 0 }

    fun setListener(listener: Listener?) {
        this.listener = listener
    }

    fun setFullScreenMode(fullScreen: Boolean) {
        fullScreenMode = fullScreen
    }

    /** Keeps the token; the placeholder does not change. */
    fun setToken(token: String?) {
        this.token = token
    }
}
