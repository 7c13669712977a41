/*
 * Shows one discovery banner. When a non-null content value is set, it paints the background
 * color, loads the illustration and logo for the device's display density, and fills in the
 * description text. The image loader is injected in the constructor, before any content can be
 * set, because the setter uses it right away.
 */
package com.galrotro.android.ui.views.discovery.content

import android.content.Context
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.galrotro.android.databinding.ViewDiscoveryListItemBannerBinding
import com.galrotro.android.image.core.SgImageLoader
import com.galrotro.android.ui.utilities.layoutInflater
import com.galrotro.android.ui.utilities.loadBlankSafe
import com.galrotro.android.ui.utilities.setTextOrGoneIfEmpty
import com.galrotro.android.ui.views.discovery.DiscoveryView
import com.galrotro.android.utilities.getViewComponent
import com.galrotro.api.model.discovery.content.DiscoveryContent
import com.galrotro.api.model.discovery.content.DiscoveryContentBanner
import com.galrotro.api.model.response.BannerData
import com.galrotro.domain.common.ui.DisplayDensity
import com.galrotro.domain.view.extensions.displayDensity
import javax.inject.Inject

@ModelView(saveViewState = true, autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class DiscoveryListItemBannerView(
  context: Context,
) : ConstraintLayout(context, null, 0), DiscoveryView<DiscoveryContent> {

  /**
   * Inflated into this layout before init runs, so its child views exist when data is first set.
   */
  private val binding = ViewDiscoveryListItemBannerBinding.inflate(layoutInflater(), this)

  @Inject
  lateinit var imageLoader: SgImageLoader

  init {
    context.getViewComponent().inject(this)
  }

  override var data: DiscoveryContent? = null
    @ModelProp
    set(value) {
      field = value
      if (value == null) return
      val content = data ?: return

      // Only banner content is accepted here. Other DiscoveryContent types fail this cast, and a
      // banner whose background color is null fails the !! below.
      val bannerData = (content as DiscoveryContentBanner).data

      setBackgroundColor(bannerData.images.backgroundColor!!.value)

      // Picks the banner image, then its density variant for this device is what gets loaded.
      binding.illustration.loadBlankSafe(
        imageLoader,
        bannerData.images.bannerImage.resolveImage(context),
      )
      binding.logo.loadBlankSafe(
        imageLoader,
        bannerData.images.logo.resolveImage(context),
      )
      binding.title.setTextOrGoneIfEmpty(bannerData.displayInfo.description)
    }
}

/**
 * The URL of the image for this device's density; densities outside the listed ones fall back to
 * the mdpi image.
 */
private fun BannerData.BannerImages.Image.resolveImage(context: Context): String? =
  when (context.displayDensity()) {
    // For example, an XHDPI device gets the xhdpi URL. A null URL for that density is passed on to
    // the image load as is.
    DisplayDensity.MDPI -> mdpi
    DisplayDensity.HDPI -> hdpi
    DisplayDensity.XHDPI -> xhdpi
    DisplayDensity.XXHDPI -> xxhdpi
    DisplayDensity.XXXHDPI -> xxxhdpi
    DisplayDensity.OTHER -> mdpi
  }
