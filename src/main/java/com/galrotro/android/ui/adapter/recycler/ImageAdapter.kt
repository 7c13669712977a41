package com.galrotro.android.ui.adapter.recycler

import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

/**
 * Adapter items are image Uris, one full-size image cell per item.
 */
class ImageAdapter protected constructor() :
    BaseRecyclerAdapter<Uri, ImageAdapter.ImageViewViewHolder>(null) {

    interface ImageLoader
    interface ImageClickListener
    class ImageViewViewHolder(view: View) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageViewViewHolder {
        val imageView = ImageView(parent.context)
        /**
         * The image fills the whole cell, and CENTER_CROP scales it to cover the view while
         * keeping its aspect ratio, cropping any overflow.
         */
        imageView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        // The image loader is null here, so no view holder can be created.
        throw NullPointerException()
    }

    override fun onBindViewHolder(viewHolder: ImageViewViewHolder, item: Uri) {
        // The image loader is null here, so the image cannot be loaded.
        throw NullPointerException()
    }
}
