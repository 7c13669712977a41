/*
 * Image view for custom ticket backgrounds, drawn with a MATRIX scale type, with an injected image
 * loader and crash reporter and a width scaled 20% past its measured size.
 */
package com.galrotro.android.dayofevent.ui.view.shared

import android.content.Context
import android.graphics.Matrix
import android.util.AttributeSet
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.res.ResourcesCompat
import com.galrotro.android.contract.CrashReporter
import com.galrotro.android.dayofevent.ui.R
import com.galrotro.android.dayofevent.ui.getViewInjector
import com.galrotro.android.image.core.SgImageLoader
import javax.inject.Inject

/**
 * Image background for custom tickets, drawn through [transformationMatrix].
 */
public open class EventTicketsImageBackgroundCustomTicketsView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatImageView(context, attrs, 0) {

    @Inject
    public lateinit var imageLoader: SgImageLoader

    @Inject
    public lateinit var crashReporter: CrashReporter

    /**
     * Truncated, not rounded: measuredWidth 333 gives 399.6, so 399; before measurement it is 0.
     */
    public open val scaledImageWidth: Int
        get() = (measuredWidth * 1.20f).toInt()

    init {
        // The gradient dimensions are resolved here but their values are not kept
        ResourcesCompat.getFloat(resources, R.dimen.sge_tickets_event_tickets_transition_gradient_start)
        ResourcesCompat.getFloat(resources, R.dimen.sge_tickets_event_tickets_transition_gradient_start_shadow)
    }

    public val transformationMatrix: Matrix = Matrix()

    public companion object;

    /**
     * Runs after the first init block and the matrix initializer, since Kotlin runs initializers
     * in order; it is skipped in the layout editor, where the injected fields stay unset.
     */
    init {
        if (!isInEditMode) {
            context.getViewInjector().inject(this)
        }
        scaleType = ImageView.ScaleType.MATRIX
    }

    /**
     * final keeps subclasses of this open class from overriding detach.
     */
    final override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
    }
}
