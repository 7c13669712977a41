/*
 * Lists what header image loading needs from a view: context, image loader, date formatter, header
 * image, and the current image URL it compares against.
 */
package com.galrotro.android.ui.view.brand

import android.content.Context
import com.galrotro.android.image.core.SgImageLoader
import com.galrotro.android.ui.view.ForegroundImageView
import com.galrotro.android.utilities.datetime.EventDateFormatter

internal interface HeaderView {

  val viewContext: Context
  val imageLoader: SgImageLoader
  val eventDateFormatter: EventDateFormatter
  val imageHeader: ForegroundImageView

  var currentImage: String?
}
