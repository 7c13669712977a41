/*
 * Shows a ticket's flattened layered image as a background, enlarged to 1.2 times the view width
 * and positioned with a custom image matrix. Callers pass ticket content to setData, which waits
 * for the next pre-draw so the view has a measured width. It then either clears the image or
 * starts an image request through loadImage. On success, loadImage sets the header background
 * colour, rebuilds transformationMatrix and then shows the bitmap. Only one request is kept at a
 * time; it is disposed when a new load starts or the view is detached.
 */
package com.galrotro.android.dayofevent.ui.view.shared

import android.content.Context
import android.graphics.Color
import android.graphics.Matrix
import android.util.AttributeSet
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.doOnPreDraw
import com.galrotro.android.contract.CrashReporter
import com.galrotro.android.dayofevent.repository.eventtickets.header.HeaderImageType
import com.galrotro.android.dayofevent.repository.eventtickets.header.urlForType
import com.galrotro.android.dayofevent.ui.R
import com.galrotro.android.dayofevent.ui.getViewInjector
import com.galrotro.android.image.core.SgImageLoader
import com.galrotro.domain.common.model.tickets.EventTicketContent
import com.galrotro.domain.common.model.tickets.EventTicketDisplayInfoLayout
import com.galrotro.domain.common.model.tickets.EventTicketDisplayInfoProvider
import com.galrotro.java.util.toColorIntOrNull
import javax.inject.Inject
import kotlin.math.abs

/**
 * Image background for custom (layered image) event tickets, without parallax.
 */
open class EventTicketsImageBackgroundCustomTicketsNoParallaxView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0,
) : AppCompatImageView(
  context,
  attrs,
  defStyleAttr
) {

  @Inject
  lateinit var crashReporter: CrashReporter

  @Inject
  lateinit var imageLoader: SgImageLoader

  init {
    if (!isInEditMode) {
      context.getViewInjector().inject(this)
    }
    // MATRIX is required; with any other scale type, the imageMatrix assigned after a load would
    // be ignored.
    scaleType = ImageView.ScaleType.MATRIX
  }

  /**
   * Holds the in-flight load so a newer load or detaching can cancel it before its callbacks run.
   */
  private var imageRequest: SgImageLoader.Disposable? = null
  private val frameAspectRatio: Float
  private val imageAspectRatio: Float
  val transformationMatrix = Matrix()
  private var imageLoadFinishedListener: () -> Unit = {}

  /**
   * Open so subclasses can change the vertical offset; the default halves the sum of both height
   * differences.
   */
  open fun calculateDeltaY(
    frameAspectRatioImageWidth: Float,
    aspectRatioImageWidth: Float,
    frameAspectRatioImageHeight: Float,
    imageAspectRatioImageHeight: Float,
  ) = (frameAspectRatioImageHeight - imageAspectRatioImageHeight + frameAspectRatioImageWidth - aspectRatioImageWidth) / 2

  /**
   * Runs after the first init block, in declaration order, and gives both vals their only
   * assignment.
   */
  init {
    frameAspectRatio = ResourcesCompat.getFloat(resources, R.dimen.event_ticket_pdf_frame_aspect_ratio)
    imageAspectRatio = ResourcesCompat.getFloat(resources, R.dimen.event_ticket_pdf_background_aspect_ratio)
  }

  /**
   * Uses a 1.2x overscan, so a view measured at 1000px requests a 1200px-wide image.
   */
  open fun getScaledImageWidth(): Int {
    return (measuredWidth * 1.2F).toInt()
  }

  open fun loadImage(
    displayInfo: EventTicketDisplayInfoProvider,
    backgroundColorOnSuccessListener: (matchingColor: Int) -> Unit,
  ) {
    imageRequest?.dispose()
    val scaledImageWidth = getScaledImageWidth()
    // Before layout the width is 0, so this returns without loading and without calling the finish
    // listener.
    if (scaledImageWidth <= 0) return

    val imageUrl = displayInfo.images.urlForType(HeaderImageType.FlattenedLayeredImage, null)
    // The resize height is width divided by the ratio, so the ratio is width over height: 1200 at
    // a ratio of 2 gives 600.
    val requestBuilder = imageLoader.load(imageUrl)
      .resize(scaledImageWidth, (scaledImageWidth / imageAspectRatio).toInt())
      .placeholder(R.drawable.event_ticket_placeholder)

    // The colour and matrix are set before the bitmap, so the first draw already uses the new
    // transform.
    this.imageRequest = requestBuilder.into(
      onSuccess = { bitmap ->
        setBackgroundColorOnImageLoadSuccess(displayInfo, backgroundColorOnSuccessListener)
        updateMatrixScaleAndTranslation(bitmap.width)
        imageMatrix = transformationMatrix
        setImageBitmap(bitmap)
        imageLoadFinishedListener.invoke()
      },
      onError = this::onImageLoadFinished
    )
  }

  private fun onImageLoadFinished() {
    imageLoadFinishedListener.invoke()
  }

  override fun onDetachedFromWindow() {
    imageRequest?.dispose()

    super.onDetachedFromWindow()
  }

  fun setBackgroundColorOnImageLoadSuccess(
    displayInfo: EventTicketDisplayInfoProvider,
    backgroundColorOnSuccessListener: (matchingColor: Int) -> Unit,
  ) {
    // Falls back to black when the header colour string does not parse.
    val matchingColor: Int = displayInfo.colors.headerBackground.toColorIntOrNull() ?: Color.BLACK
    setBackgroundColor(matchingColor)
    backgroundColorOnSuccessListener(matchingColor)
  }

  fun setData(
    content: EventTicketContent?,
    imageLoadFinishedListener: () -> Unit = {},
    backgroundColorOnSuccessListener: (Int) -> Unit = {},
  ) {
    this.imageLoadFinishedListener = imageLoadFinishedListener
    val displayInfo = content?.displayInfo

    // Deferred until pre-draw so that getScaledImageWidth sees a measured width.
    doOnPreDraw {
      when {
        // A missing layout is handled like missing content: the image is cleared and the finish
        // listener still runs.
        displayInfo == null || displayInfo.layout == null -> {
          // If there are not custom tickets, at least clear out the image, so it doesn't show stale image data
          imageRequest?.dispose()
          setImageDrawable(null)
          this.imageLoadFinishedListener.invoke()
        }
        displayInfo.layout == EventTicketDisplayInfoLayout.LAYERED_IMAGE -> {
          loadImage(displayInfo, backgroundColorOnSuccessListener)
        }
        else -> crashReporter.failsafe(IllegalStateException("this view should only be used for custom tickets"))
      }
    }
  }

  fun updateMatrixScaleAndTranslation(imageWidth: Int) {
    val scaledImageWidthResult: Float = getScaledImageWidth().toFloat()
    val transformationMatrix: Matrix = transformationMatrix
    transformationMatrix.reset()
    // For a 1200px target and a 600px bitmap, the scale is 2.
    val bitmapWidthToScaledWidthRatio = scaledImageWidthResult / imageWidth
    transformationMatrix.postScale(bitmapWidthToScaledWidthRatio, bitmapWidthToScaledWidthRatio)
    // The image is centred horizontally: for a 1000px width, the offset is -(1000 - 1200)/2 taken
    // as negative, which is -100.
    val deltaX = -abs((width - scaledImageWidthResult) / 2)

    // The vertical offset comes from the differences between the unscaled and the 1.2x scaled
    // heights for the frame and the image aspect ratios.
    val aspectRatioImageWidth: Float = width / frameAspectRatio
    val frameAspectRatioImageWidth: Float = width / imageAspectRatio
    // The result equals -0.1 * width * (1/frameAspectRatio + 1/imageAspectRatio); with width 1000,
    // ratios 2 and 1, that gives -150.
    val deltaY = calculateDeltaY(
      frameAspectRatioImageWidth = frameAspectRatioImageWidth,
      aspectRatioImageWidth = 1.2F * frameAspectRatioImageWidth,
      frameAspectRatioImageHeight = aspectRatioImageWidth,
      imageAspectRatioImageHeight = aspectRatioImageWidth * 1.2F
    )

    // Translation is applied after the scale, so the offsets are in view pixels.
    transformationMatrix.postTranslate(deltaX, deltaY)
  }
}
