/*
 * Parcelable record of one attribution: title, description, link, and optional footer, license and
 * drawable resource.
 */
package com.galrotro.android.about.model

import android.net.Uri
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Attribution(
  val title: String,
  val description: String,
  val footer: String?,
  val url: Uri,
  val license: String?,
  val drawableResource: Int?,
) : Parcelable
