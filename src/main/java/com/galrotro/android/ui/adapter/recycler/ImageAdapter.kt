/*
 * A RecyclerView adapter that shows a list of image Uris, building each row in code as a
 * full-size, center-cropped ImageView. The actual image fetching is left to the injected
 * ImageLoader, which is called once per bind with the row's view and Uri.
 */
package com.galrotro.android.ui.adapter.recycler

import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

class ImageAdapter(private val imageLoader: ImageLoader) :
    BaseRecyclerAdapter<Uri, ImageAdapter.ImageViewViewHolder>(ArrayList()) {

    interface ImageLoader {
        fun load(into: ImageView, uri: Uri)
    }
    interface ImageClickListener
    class ImageViewViewHolder(view: View) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageViewViewHolder {
        val imageView = ImageView(parent.context)
        imageView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        return ImageViewViewHolder(imageView)
    }

    override fun onBindViewHolder(viewHolder: ImageViewViewHolder, item: Uri) {
        // The cast holds because onCreateViewHolder builds every holder around a bare ImageView;
        // loading is handed off so the adapter never decodes images itself.
        imageLoader.load(viewHolder.itemView as ImageView, item)
    }
}
