/*
 * An abstract collapsing toolbar that prepares reflow animations for a name text and a summary
 * text, each paired with a copy view. Subclasses supply the four views and updateProgress. Once
 * registered, each pre-draw listener waits until both views of its pair are laid out with nonzero
 * size, then forces autosize on each, builds a ReflowAnimator and its ValueAnimator, calls
 * updateProgress and removes itself. A hidden or empty text skips the animator, so updateProgress
 * can run while the animators are still null.
 */
package com.galrotro.android.ui.views.brand

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewTreeObserver
import android.widget.TextView
import androidx.core.view.ViewCompat
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.galrotro.android.ui.widgets.ReflowAnimator
import com.galrotro.android.ui.widgets.ReflowTextView
import com.galrotro.domain.view.extensions.forceAutoSizeCalculation

abstract class ToolbarHeader(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : CollapsingToolbarLayout(context, attrs, defStyleAttr) {
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    abstract val textName: ReflowTextView
    abstract val textNameCopy: TextView
    abstract val textSummary: ReflowTextView
    abstract val textSummaryCopy: TextView
    /**
     * Stays null until namePreDrawListener finds both name views measured, and stays null for good
     * if the name was hidden or empty.
     */
    var nameTextReflowAnimator: ReflowAnimator? = null
    var nameTextAnimator: ValueAnimator? = null
    var summaryTextReflowAnimator: ReflowAnimator? = null
    var summaryTextAnimator: ValueAnimator? = null

    abstract fun updateProgress()

    val namePreDrawListener: ViewTreeObserver.OnPreDrawListener = object : ViewTreeObserver.OnPreDrawListener {
        override fun onPreDraw(): Boolean {
            if (textName.visibility == View.VISIBLE && textName.text.isNotEmpty()) {
                // Needs both the name and its copy laid out with positive width and height;
                // otherwise the listener stays registered and checks again on the next pre-draw.
                if (ViewCompat.isLaidOut(textName) && ViewCompat.isLaidOut(textNameCopy) && textName.measuredWidth > 0 && textName.measuredHeight > 0 && textNameCopy.measuredWidth > 0 && textNameCopy.measuredHeight > 0) {
                    // Autosize is forced on both views before ReflowAnimator is created from them,
                    // so their text sizes are settled first.
                    textName.forceAutoSizeCalculation()
                    textNameCopy.forceAutoSizeCalculation()
                    nameTextReflowAnimator = ReflowAnimator(textName, textNameCopy)
                    nameTextAnimator = nameTextReflowAnimator!!.createAnimator()
                    updateProgress()
                    textName.viewTreeObserver.removeOnPreDrawListener(this)
                }
                // Returning true lets the frame draw whether or not the animator has been built
                // yet.
                return true
            } else {
                // For a hidden or empty name no animator is made, and since the listener removes
                // itself, a later text change does not build one.
                updateProgress()
                textName.viewTreeObserver.removeOnPreDrawListener(this)
                return true
            }
        }
    }

    val summaryPreDrawListener: ViewTreeObserver.OnPreDrawListener = object : ViewTreeObserver.OnPreDrawListener {
        override fun onPreDraw(): Boolean {
            if (textSummary.visibility == View.VISIBLE && textSummary.text.isNotEmpty()) {
                // The same checks and order as the name listener, applied to the summary pair and
                // its own animator fields.
                if (ViewCompat.isLaidOut(textSummary) && ViewCompat.isLaidOut(textSummaryCopy) && textSummary.measuredWidth > 0 && textSummary.measuredHeight > 0 && textSummaryCopy.measuredWidth > 0 && textSummaryCopy.measuredHeight > 0) {
                    textSummary.forceAutoSizeCalculation()
                    textSummaryCopy.forceAutoSizeCalculation()
                    summaryTextReflowAnimator = ReflowAnimator(textSummary, textSummaryCopy)
                    summaryTextAnimator = summaryTextReflowAnimator!!.createAnimator()
                    updateProgress()
                    textSummary.viewTreeObserver.removeOnPreDrawListener(this)
                }
                return true
            } else {
                updateProgress()
                textSummary.viewTreeObserver.removeOnPreDrawListener(this)
                return true
            }
        }
    }
}
