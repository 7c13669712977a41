/*
 * Defines the contract for a header with one image and text rows, and supplies default logic for
 * filling it. The event and query setData overloads turn their input into the four-value setData
 * that implementers provide, and the event overload also starts setImage. setImage keeps
 * currentImage as the last requested URL, which lets it skip repeat requests and drop delayed
 * loads that a newer request has overtaken.
 */
package com.galrotro.android.ui.views.brand

import android.content.Context
import com.galrotro.android.image.core.SgImageLoader
import com.galrotro.android.image.core.SgImageLoader.RequestLoader.Companion.listener
import com.galrotro.android.ui.view.ForegroundImageView
import com.galrotro.android.utilities.DateHelper
import com.galrotro.domain.common.model.event.Event
import com.galrotro.domain.common.model.pass.Pass
import com.galrotro.domain.common.model.performer.ChangingImageSize
import com.galrotro.domain.common.model.performer.PerformerColors
import com.galrotro.domain.common.model.venue.Venue

interface HeaderView {

    val viewContext: Context
    val progress: Float
    val imageHeader: ForegroundImageView
    val imageLoader: SgImageLoader
    var currentImage: String?

    fun setData(venue: Venue, pass: Pass?)

    /**
     * A null delay becomes 1000 ms, and a null size falls back to 800 by 400 for both the initial
     * and the final image.
     */
    fun setData(event: Event, useFullTitle: Boolean, imageLoadDelay: Long?, animate: Boolean, size: ChangingImageSize?) {
        setImage(
            imageLoadDelay = imageLoadDelay ?: 1000L, initialUrl = event.primaryPerformer?.images?.getBestPermissableSizeUrl(
                width = size?.initialWidth ?: DEFAULT_INITIAL_WIDTH,
                height = size?.initialHeight ?: DEFAULT_INITIAL_HEIGHT,
            ), finalUrl = event.primaryPerformer?.images?.getBestPermissableSizeUrl(
                width = size?.finalWidth ?: DEFAULT_TARGET_WIDTH,
                height = size?.finalHeight ?: DEFAULT_TARGET_HEIGHT,
            ), animate = animate
        )
        setData(
            generalAdmission = if (event.isGeneralAdmission) viewContext.resources.getString(R.string.eventView_generalAdmission) else null,
            title = if (useFullTitle) event.title else event.shortTitle,
            dateTime = DateHelper.getEventDayDateTime(viewContext, event),
            colors = event.primaryPerformer?.colors,
        )
    }

    fun setData(query: String) {
        // Shows the empty-result texts, with the query inserted into the message.
        setData(
            generalAdmission = null,
            title = viewContext.getString(R.string.emptyList_noEvents_title),
            dateTime = viewContext.getString(R.string.emptyList_noEvents_message, query),
            colors = null,
        )
    }

    fun setData(generalAdmission: String?, title: String?, dateTime: String?, colors: PerformerColors?)

    // loads the initial image first, then the final image once the initial load has finished
    fun setImage(imageLoadDelay: Long, finalUrl: String?, initialUrl: String?, animate: Boolean) {
        // A null final URL clears the image, and currentImage is still reset to null below.
        if (finalUrl == null) {
            imageLoader.dispose(imageHeader)
        } else if (finalUrl != currentImage) {
            imageLoader.load(initialUrl.orEmpty()).apply {
                // Error and success take the same path, so the final image loads even when the
                // initial one fails.
                listener(
                    onError = {
                        val loadAction = Runnable { imageLoader.load(finalUrl).fade().into(imageHeader) }
                        if (imageLoadDelay == 0L) loadAction.run() else imageHeader.postDelayed({ if (currentImage == finalUrl) loadAction.run() }, imageLoadDelay)
                    },
                    onSuccess = {
                        val loadAction = Runnable { imageLoader.load(finalUrl).fade().into(imageHeader) }
                        if (imageLoadDelay == 0L) loadAction.run() else imageHeader.postDelayed({ if (currentImage == finalUrl) loadAction.run() }, imageLoadDelay)
                    }
                )
            }.into(imageHeader)
        }
        // Set after the load is queued but before any delayed run, so a postDelayed check loads
        // the final image only if no later setImage has changed currentImage in between.
        currentImage = finalUrl
    }

    fun setImage(imageUrl: String?) {
        if (imageUrl != currentImage) {
            currentImage = imageUrl
            // The current drawable stays as the placeholder, so the old image shows until the new
            // one arrives.
            imageLoader.load(imageUrl.orEmpty()).placeholder(imageHeader.drawable).into(imageHeader)
        }
    }

    fun setProgress(start: Float, end: Float)

    companion object {
        const val DEFAULT_INITIAL_WIDTH = 800
        const val DEFAULT_INITIAL_HEIGHT = 400
        const val DEFAULT_TARGET_WIDTH = 800
        const val DEFAULT_TARGET_HEIGHT = 400
    }
}
