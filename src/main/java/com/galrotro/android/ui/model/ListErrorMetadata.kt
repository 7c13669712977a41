/*
 * Holds what a list's error state can show: an icon, its tint colour, a message and up to two
 * buttons.
 */
package com.galrotro.android.ui.model

import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes

/**
 * Every field defaults to null, so callers pass only the parts that apply.
 */
data class ListErrorMetadata(
  val listId: String? = null,
  @DrawableRes val errorIconResource: Int? = null,
  @ColorInt val colorFilterColor: Int? = null,
  val errorMessage: String? = null,
  val errorButtonTextOne: String? = null,
  val errorButtonTextTwo: String? = null,
  val errorActionOne: (() -> Unit)? = null,
  val errorActionTwo: (() -> Unit)? = null
)
