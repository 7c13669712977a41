/*
 * Draws an event-ticket header in layers: the loaded image, a full-size rectangle in the header
 * background color, three paths in the primary, secondary and divider colors, and a pointer
 * overlay drawable on top. setData applies the colors, cancels the image when the images change,
 * and starts a header-image load for the two image layouts. invalidatePaths resets the paths and
 * sets the overlay alpha from the layout and progress. It runs after setData, after each progress
 * assignment and after size changes.
 */
package com.galrotro.android.dayofevent.ui.view.shared

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.drawable.Drawable
import android.widget.ImageView

import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatImageView

import coil.dispose

import com.galrotro.android.dagger.GalroTroDaggerUtils
import com.galrotro.android.dayofevent.repository.eventtickets.header.HeaderImageType
import com.galrotro.android.dayofevent.ui.DayOfEventUiViewInjector
import com.galrotro.android.dayofevent.ui.view.loadHeaderImage
import com.galrotro.android.image.core.SgImageLoader
import com.galrotro.android.image.core.SoftwareBitmapRenderingTarget
import com.galrotro.android.ui.animation.AnimationUtils
import com.galrotro.domain.common.model.tickets.EventTicketContent
import com.galrotro.domain.common.model.tickets.EventTicketDisplayInfoLayout
import com.galrotro.domain.view.extensions.setAlpha
import com.galrotro.java.util.toColorIntOrNull

import javax.inject.Inject

import kotlin.properties.Delegates

class EventTicketsImageBackgroundView(
    context: Context,
) : AppCompatImageView(
    context,
    null,
    0
),
    SoftwareBitmapRenderingTarget {

    /**
     * Kotlin runs initializers in declaration order, so injection happens before the property
     * initializers below; this works because imageLoader has no initializer. In the layout editor
     * nothing is injected, so imageLoader stays uninitialized there.
     */
    init {
        if (!isInEditMode) {
            (GalroTroDaggerUtils.getViewComponent(context, DayOfEventUiViewInjector.COMPONENT_NAME) as DayOfEventUiViewInjector)
                .inject(this)
        }
    }

    var data: EventTicketContent? = null

    @Inject
    lateinit var imageLoader: SgImageLoader

    /**
     * Holds the disposable of the last header-image load. setData disposes it only when the images
     * differ from the previous data.
     */
    private var imageRequest: SgImageLoader.Disposable? = null

    /**
     * Defaults to 1. Every assignment, even of the same value, reruns invalidatePaths, which for
     * the image layouts turns progress into the overlay alpha through shiftRange.
     */
    var progress: Float by Delegates.observable(1f) { _, _, _ -> invalidatePaths() }

    private val pathPrimary = Path()
    private val pathSecondary = Path()
    private val pathDivider = Path()

    private val paintBackground: Paint = Paint().apply {
        isAntiAlias = true
    }

    private val paintPrimary: Paint = Paint().apply {
        isAntiAlias = true
    }

    private val paintSecondary: Paint = Paint().apply {
        isAntiAlias = true
    }

    private val paintDivider: Paint = Paint().apply {
        isAntiAlias = true
    }

    /**
     * Maps unit coordinates to pixels, because onSizeChanged makes it a scale by width and height.
     * For example, the point (0.5, 1) on a 400 by 200 view lands at (200, 200).
     */
    private val drawMatrix = Matrix()
    /**
     * The !! throws during construction if the drawable cannot be loaded. Its bounds are set only
     * in onSizeChanged.
     */
    private val overlayDrawable: Drawable = AppCompatResources.getDrawable(
        context,
        com.galrotro.android.R.drawable.sge_event_tickets_pointer_featured
    )!!

    init {
        scaleType = ImageView.ScaleType.CENTER_CROP
    }

    private fun invalidatePaths() {
        // No data at all is handled like the layouts without an image, and the overlay stays fully
        // opaque. The two image layouts tie the overlay alpha to progress.
        when (this.data?.displayInfo?.layout) {
            null, EventTicketDisplayInfoLayout.UNKNOWN, EventTicketDisplayInfoLayout.NO_IMAGE, EventTicketDisplayInfoLayout.TWO_LOGO -> {
                this.pathPrimary.reset()
                this.pathSecondary.reset()
                this.pathDivider.reset()

                this.overlayDrawable.setAlpha(1f)
            }

            EventTicketDisplayInfoLayout.LAYERED_IMAGE,
            EventTicketDisplayInfoLayout.PERFORMER_IMAGE,
            -> {
                this.pathPrimary.reset()
                this.pathSecondary.reset()
                this.pathDivider.reset()

                this.overlayDrawable.setAlpha(AnimationUtils.shiftRange(0.5f, 1f, this.progress))
            }
        }

        // Each path is reset before it is transformed, so the scale is applied once per call and
        // never compounds across repeated calls.
        this.pathPrimary.transform(drawMatrix)
        this.pathSecondary.transform(drawMatrix)
        this.pathDivider.transform(drawMatrix)
        this.invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // The draw order sets the stacking: the image from super first, then the background
        // rectangle, then the secondary, primary and divider paths, with the overlay last on top.
        canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), this.paintBackground)
        canvas.drawPath(this.pathSecondary, this.paintSecondary)
        canvas.drawPath(this.pathPrimary, this.paintPrimary)
        canvas.drawPath(this.pathDivider, this.paintDivider)
        this.overlayDrawable.draw(canvas)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        this.drawMatrix.reset()
        this.drawMatrix.postScale(w.toFloat(), h.toFloat())
        this.overlayDrawable.setBounds(0, 0, w, h + 5)
        this.invalidatePaths()
    }

    fun setData(data: EventTicketContent?, useEventTickets: Boolean) {
        // The images are compared by equality against the previous data before that data is
        // replaced. When they match, including when both are null, the current image and request
        // are kept.
        val resetImage = this.data?.displayInfo?.images != data?.displayInfo?.images
        this.data = data

        if (resetImage) {
            this.imageRequest?.dispose()
            // Cancels both the stored request and any Coil request bound to this ImageView, then
            // clears the drawable so the old image does not show while a new one loads.
            this.dispose()
            this.setImageDrawable(null)
        }

        val images = data?.displayInfo?.images
        if (images?.hasDifferentEventImages == true) {
            // preload the event tickets image when it differs from the other images
            images.eventTicketsImage?.let { url ->
                this.imageLoader
                    .load(url)
                    .fetch()
            }
        }

        val displayInfo = data?.displayInfo
        val colors = displayInfo?.colors

        this.background = null
        // A color that is missing, or for which toColorIntOrNull yields null, falls back to black
        // for the background and to white for the other paints.
        this.paintBackground.color = colors?.headerBackground.toColorIntOrNull() ?: Color.BLACK
        this.paintPrimary.color = colors?.headerTopLeft.toColorIntOrNull() ?: Color.WHITE
        this.paintSecondary.color = colors?.headerTopRight.toColorIntOrNull() ?: Color.WHITE
        this.paintDivider.color = colors?.headerDivider.toColorIntOrNull() ?: Color.WHITE

        val invalidateColors = { invalidatePaths() }

        // LAYERED_IMAGE always loads the compact image. PERFORMER_IMAGE loads the event-tickets
        // image when useEventTickets is set and the performer image otherwise. The other layouts
        // start no load and leave imageRequest as it was.
        when (displayInfo?.layout) {
            EventTicketDisplayInfoLayout.LAYERED_IMAGE -> {
                imageRequest = loadHeaderImage(
                    view = this,
                    loader = imageLoader,
                    images = displayInfo.images,
                    headerImageType = HeaderImageType.Compact,
                )

                invalidateColors()
            }
            EventTicketDisplayInfoLayout.PERFORMER_IMAGE -> {
                imageRequest = loadHeaderImage(
                    view = this,
                    loader = imageLoader,
                    images = displayInfo.images,
                    headerImageType = when {
                        useEventTickets -> HeaderImageType.EventTickets
                        else -> HeaderImageType.Performer
                    },
                )

                invalidateColors()
            }
            null, EventTicketDisplayInfoLayout.NO_IMAGE, EventTicketDisplayInfoLayout.UNKNOWN, EventTicketDisplayInfoLayout.TWO_LOGO -> invalidateColors()
        }

        invalidatePaths()
    }
}
