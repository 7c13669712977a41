/*
 * Shows one performer ingestion source as a row: its icon and name, an indicator that is rotated
 * and tinted by connection state, and a status line beneath. setData stores the source and calls
 * refreshView. While attached, the view also calls refreshView whenever the ingestion manager
 * reports an update to that same source instance. The first refresh applies the indicator state at
 * once, and later refreshes animate only when the connection flag flips. binding,
 * performerIngestionManager, rxSchedulerFactory and colorDrawable are lateinit, so they must be
 * assigned before setData or attachment.
 */
package com.galrotro.android.ui.views

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.TypeEvaluator
import android.content.Context
import android.graphics.PorterDuff
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.TextAppearanceSpan
import android.transition.TransitionManager
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

import androidx.appcompat.content.res.AppCompatResources
import androidx.core.view.ViewCompat

import com.galrotro.android.R
import com.galrotro.android.databinding.ViewConnectedServiceBinding
import com.galrotro.android.ingestion.BasePerformerIngestionSource
import com.galrotro.android.ingestion.PerformerIngestionManager
import com.galrotro.android.ingestion.PerformerIngestionSource
import com.galrotro.android.rx.RxUtils
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import com.galrotro.android.ui.animation.ColorTypeEvaluator
import com.galrotro.android.ui.drawable.ColorBitmapDrawable
import com.galrotro.api.model.performeringestion.ServerIngestionJobStatus

import io.reactivex.disposables.Disposable

class ConnectedServiceView : LinearLayout {

    lateinit var binding: ViewConnectedServiceBinding

    lateinit var performerIngestionManager: PerformerIngestionManager

    /**
     * Set only between onAttachedToWindow and onDetachedFromWindow, and null while detached.
     */
    var ingestionUpdatedSubscription: Disposable? = null
    lateinit var rxSchedulerFactory: RxSchedulerFactory2
    /**
     * Packed ARGB ints for the two indicator states; if left at 0, the SRC_IN tint makes the
     * indicator fully transparent.
     */
    var colorConnected: Int = 0
    var colorDisconnected: Int = 0

    /**
     * The source currently shown, read both by refreshView and by the update filter, so setData
     * must run before either can touch it.
     */
    private lateinit var data: PerformerIngestionSource
    lateinit var colorDrawable: ColorBitmapDrawable
    /**
     * Null until the first refreshView, then holds the last state rendered, so later refreshes can
     * tell whether the connection flag changed and animate only then.
     */
    var isConnected: Boolean? = null

    constructor(context: Context, attr: AttributeSet?, defStyle: Int) : super(context, attr, defStyle)

    /**
     * Can run on every update: icon and name are simply reset each time, while the indicator
     * animates only on a change of the connection flag.
     */
    fun refreshView() {
        val performerIngestionSource = data

        val accentColor = colorConnected
        val disconnectedColor = colorDisconnected

        val context = context
        val binding = binding

        binding.serviceImage.setImageDrawable(AppCompatResources.getDrawable(context, performerIngestionSource.displayIconRes))
        binding.serviceName.setText(performerIngestionSource.displayNameRes)
        // The local copy lets the compiler smart-cast the nullable field after the null check.
        var isConnected = isConnected

        // state flag 16 marks the source as connected
        if (isConnected == null) {
            // first time init UI
            isConnected = performerIngestionSource.checkStateFlag(16)
            this.isConnected = isConnected

            if (isConnected) {
                // The tint is re-applied only when it differs from the current color, which skips
                // a needless invalidate.
                if (accentColor != colorDrawable.currentColor) {
                    colorDrawable.currentColor = accentColor
                    colorDrawable.setColorFilter(accentColor, PorterDuff.Mode.SRC_IN)
                    colorDrawable.invalidateSelf()
                }

                // 45 degrees marks connected and 0 marks disconnected, and the animations below
                // rotate between these same two angles.
                binding.serviceConnected.rotation = 45.0f
            } else {
                if (disconnectedColor != colorDrawable.currentColor) {
                    colorDrawable.currentColor = disconnectedColor
                    colorDrawable.setColorFilter(disconnectedColor, PorterDuff.Mode.SRC_IN)
                    colorDrawable.invalidateSelf()
                }

                binding.serviceConnected.rotation = 0.0f
            }
        } else {
            // The new state is stored before the animation is scheduled, so a refresh arriving
            // during the 200 ms delay or the 500 ms run sees the new state and does not start the
            // same transition again.
            if (isConnected && !performerIngestionSource.checkStateFlag(16)) {
                this.isConnected = false
                val animSet = AnimatorSet().apply {
                    playTogether(
                        ObjectAnimator.ofFloat<View>(binding.serviceConnected, View.ROTATION, 0.0f),
                        ObjectAnimator.ofObject(
                            binding.serviceConnected.drawable as ColorBitmapDrawable,
                            ColorBitmapDrawable.COLOR_PROPERTY,
                            colorEvaluator,
                            disconnectedColor
                        )
                    )
                    duration = 500
                }

                // Rotation and tint animate together over 500 ms, starting about 200 ms later on
                // an animation frame.
                ViewCompat.postOnAnimationDelayed(this, { animSet.start() }, 200)
            } else if (!isConnected && performerIngestionSource.checkStateFlag(16)) {
                this.isConnected = true
                val animSet = AnimatorSet().apply {
                    playTogether(
                        ObjectAnimator.ofFloat<View>(binding.serviceConnected, View.ROTATION, 45.0f),
                        ObjectAnimator.ofObject(
                            binding.serviceConnected.drawable as ColorBitmapDrawable,
                            ColorBitmapDrawable.COLOR_PROPERTY,
                            colorEvaluator,
                            accentColor
                        )
                    )
                    duration = 500
                }

                ViewCompat.postOnAnimationDelayed(this, { animSet.start() }, 200)
            }
        }

        var text: CharSequence = ""
        // The status text follows the current flag directly: for example, connected with 3
        // performers ingested picks the plural form for 3 and formats 3 into it, while connected
        // with 0 uses the no-performers string.
        val isConnected2 = performerIngestionSource.checkStateFlag(16)

        if (isConnected2 && performerIngestionSource.performerIngestedCount > 0) {
            text = context.resources.getQuantityString(
                R.plurals.ingestion_connected_status_fmt,
                performerIngestionSource.performerIngestedCount,
                performerIngestionSource.performerIngestedCount
            )
        } else if (isConnected2) {
            text = context.resources.getString(R.string.ingestion_connected_status_no_performers)
        } else if (performerIngestionSource.checkStateFlag(8) && performerIngestionSource.checkStateFlag(
                16
            ) || performerIngestionSource.serverIngestionJobStatus == ServerIngestionJobStatus.FAILED
        ) {
            // Reached only when not connected; the failure message gets spans over its full length
            // before it is shown.
            text = context.getText(R.string.ingestion_sync_failure)
            val spannable = SpannableStringBuilder(text)

            spannable.setSpan(
                TextAppearanceSpan(context, R.attr.sgTypefaceText3Body1),
                0,
                text.length,
                0
            )

            spannable.setSpan(ForegroundColorSpan(R.attr.sgColorTextCritical), 0, text.length, 0)

            text = spannable
        }

        // Animates the layout changes made below inside textWrap, such as the description
        // appearing or disappearing.
        TransitionManager.beginDelayedTransition(binding.textWrap)

        // Empty text (disconnected with no failure) hides the description; a description that is
        // View.INVISIBLE matches neither inner branch and is left untouched.
        if (text.isNotEmpty()) {
            if (binding.serviceDescription.visibility == View.VISIBLE) {
                binding.serviceDescription.text = text
            } else if (binding.serviceDescription.visibility == View.GONE) {
                binding.serviceDescription.setText(text)
                binding.serviceDescription.visibility = View.VISIBLE
            }
        } else if (binding.serviceDescription.visibility == View.VISIBLE) {
            binding.serviceDescription.visibility = View.GONE
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // Only events for the very instance held in data (reference equality) trigger a refresh,
        // and they are delivered on the main scheduler because refreshView changes views.
        ingestionUpdatedSubscription = performerIngestionManager.performerIngestionSourceUpdatedFlowable
            .toObservable()
            .filter { it === data }
            .observeOn(rxSchedulerFactory.main())
            .subscribe {
                refreshView()
            }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Disposing on detach stops refreshes for a view no longer on screen, and clearing the
        // field leaves the next attach to create a new subscription.
        RxUtils.safeDispose(ingestionUpdatedSubscription)
        ingestionUpdatedSubscription = null
    }

    /**
     * Replacing the source keeps isConnected from the previous one, so a different state on the
     * new source is animated rather than set directly.
     */
    fun setData(performerIngestionSource: PerformerIngestionSource) {
        data = performerIngestionSource
        refreshView()
    }
}

/** The source's state flags (16 = connected, 8 = failed) live on the base class every source extends. */
private fun PerformerIngestionSource.checkStateFlag(flag: Int): Boolean =
    (this as BasePerformerIngestionSource).checkStateFlag(flag)

/** ColorTypeEvaluator interpolates packed ARGB ints, the values COLOR_PROPERTY animates. */
@Suppress("UNCHECKED_CAST")
private val colorEvaluator: TypeEvaluator<Int>
    get() = ColorTypeEvaluator() as TypeEvaluator<Int>
