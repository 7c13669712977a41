/*
 * A checkbox whose button image is a heart drawable that holds the tracked state and an animation
 * progress. The view registers itself as its own click listener. Each click flips the drawable's
 * tracked flag and reports the new value to an optional listener. setTracking and setProgress
 * change the drawable directly without notifying anyone, and external click listeners are refused.
 */
package com.galrotro.android.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.google.android.material.checkbox.MaterialCheckBox
import com.galrotro.android.R
import com.galrotro.android.ui.drawable.TrackingHeartDrawable
import com.galrotro.android.ui.utilities.DrawableUtil
import java.util.Objects

class TrackingHeartButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : MaterialCheckBox(context, attrs, 0), View.OnClickListener {

    /**
     * A new drawable instance replaces the current one, so tracking or progress values set on the
     * old instance do not carry over.
     */
    fun setTrackingHeartStyle(trackingHeartType: TrackingHeartDrawable.Type) {
        trackingHeartDrawable = TrackingHeartDrawable(Objects.requireNonNull(context), trackingHeartType)
        buttonDrawable = trackingHeartDrawable
    }

    /**
     * Assigned in init before any use and reassigned by setTrackingHeartStyle.
     */
    private var trackingHeartDrawable: TrackingHeartDrawable
    private var onTrackedChangedListener: OnTrackedChangedListener? = null

    init {
        val arr = context.obtainStyledAttributes(attrs, com.galrotro.android.ui.R.styleable.SgTrackingHeartButton)
        val styleType = arr.getInt(0, 0)
        arr.recycle()

        // The attribute is an index into the Type enum and defaults to 0, the first type. A value
        // outside the enum's range throws.
        val trackingHeartType = TrackingHeartDrawable.Type.values()[styleType]

        trackingHeartDrawable = TrackingHeartDrawable(context, trackingHeartType)

        buttonDrawable = trackingHeartDrawable
        contentDescription = resources.getString(R.string.sg_tracking)
        background = DrawableUtil.getAdaptiveRippleDrawableWithAttrRes(R.drawable.sg_ic_tracking_heart_center, context)
        // Calls the super method because this class's own override throws.
        super.setOnClickListener(this)
    }

    fun interface OnTrackedChangedListener {
        fun onTrackedChanged(button: TrackingHeartButton, tracked: Boolean)
    }

    fun setTracking(tracking: Boolean) {
        trackingHeartDrawable.isTracked = tracking
    }

    fun setProgress(progress: Float) {
        trackingHeartDrawable.progress = progress
    }

    /**
     * Any outside click listener would displace the internal one that toggles tracking, so
     * assigning one fails at once.
     */
    override fun setOnClickListener(l: View.OnClickListener?) {
        throw IllegalStateException("Use OnTrackedChangedListener instead")
    }

    fun setOnTrackChangedListener(listener: OnTrackedChangedListener?) {
        onTrackedChangedListener = listener
    }

    /**
     * The flag is flipped before the callback, so the listener receives the new state. For
     * example, an untracked heart reports true.
     */
    override fun onClick(v: View) {
        trackingHeartDrawable.apply { isTracked = !isTracked }
        onTrackedChangedListener?.onTrackedChanged(tracked = trackingHeartDrawable.isTracked, button = this)
    }
}
