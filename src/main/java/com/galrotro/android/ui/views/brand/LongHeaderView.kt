/*
 * Provides a ConstraintLayout header that implements HeaderView and holds the image loader,
 * context, resources helper and date formatter, which callers must assign before use.
 */
package com.galrotro.android.ui.views.brand

import android.content.Context
import androidx.constraintlayout.widget.ConstraintLayout
import com.galrotro.android.common.ResourcesHelper
import com.galrotro.android.image.core.SgImageLoader
import com.galrotro.android.ui.view.ForegroundImageView
import com.galrotro.android.ui.view.brand.HeaderView
import com.galrotro.android.utilities.datetime.EventDateFormatter
import com.galrotro.domain.common.model.performer.PerformerColors

class LongHeaderView protected constructor(context: Context) : ConstraintLayout(context, null), HeaderView {
    /**
     * Null until a caller assigns an image.
     */
    override var currentImage: String? = null

    /**
     * Like the other lateinit properties here, reading this before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    override lateinit var imageLoader: SgImageLoader

    override lateinit var viewContext: Context

    lateinit var resourcesHelper: ResourcesHelper

    lateinit var _eventDateFormatter: EventDateFormatter

    fun setData(title: String?, subtitle: String?, imageUrl: String?, colors: PerformerColors?) {
        throw NullPointerException()
    }

    /**
     * Reads the backing _eventDateFormatter, so that field must be assigned before any read here.
     */
    override val eventDateFormatter: EventDateFormatter
        get() = _eventDateFormatter

    override val imageHeader: ForegroundImageView
        get() = null!!

    fun setProgress(offset: Float, translatableHeight: Float) {}

    val progress: Float
        get() = 0f
}
