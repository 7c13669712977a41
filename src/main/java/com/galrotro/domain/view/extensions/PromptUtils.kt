/*
 * Reads deeplinks, image URLs and short text from nullable prompt data, returning null whenever
 * the receiver or any field along the path is missing. Image lookup first picks the image set for
 * the style, then the variant that matches the context's display density.
 */
@file:JvmName("PromptUtils")

package com.galrotro.domain.view.extensions

import android.content.Context
import android.net.Uri
import com.galrotro.domain.common.model.prompt.PromptActionType
import com.galrotro.domain.common.model.prompt.PromptData
import com.galrotro.domain.common.model.prompt.PromptImage
import com.galrotro.domain.common.model.prompt.PromptStyleType
import com.galrotro.domain.common.ui.DisplayDensity

public fun PromptData?.getAffirmativeDeeplink(): Uri? {
  // Only the first action of this type is used; any later actions of the same type are ignored.
  val affirmativeDeeplink = this?.actions?.firstOrNull { it.type == PromptActionType.AFFIRMATIVE }?.url
  return if (affirmativeDeeplink == null) {
    null
  } else {
    Uri.parse(affirmativeDeeplink)
  }
}

public fun PromptData?.getDismissDeeplink(): Uri? {
  val dismissDeeplink = this?.actions?.firstOrNull { it.type == PromptActionType.DISMISS }?.url
  return if (dismissDeeplink == null) {
    null
  } else {
    Uri.parse(dismissDeeplink)
  }
}

public fun PromptData?.getImage(promptStyleType: PromptStyleType, context: Context): String? {
  val promptImage = when (promptStyleType) {
    PromptStyleType.PRICE_DROP -> this?.images?.priceDropImage
    PromptStyleType.LARGE_CARD -> this?.images?.largeCardImage
  }

  return promptImage?.imageForDevice(context)
}

public fun PromptData?.getShortBodyText(): String? {
  return this?.displayInfo?.shortDescription
}

public fun PromptImage?.imageForDevice(context: Context): String? {
  // This when covers every DisplayDensity value with no else branch, so adding a new density
  // requires a new branch here.
  return when (context.displayDensity()) {
    DisplayDensity.MDPI -> this?.mdpi
    DisplayDensity.HDPI -> this?.hdpi
    DisplayDensity.XHDPI -> this?.xhdpi
    DisplayDensity.XXHDPI -> this?.xxhdpi
    DisplayDensity.XXXHDPI -> this?.xxxhdpi
    // Unrecognized densities fall back to the mdpi variant.
    DisplayDensity.OTHER -> this?.mdpi
  }
}
