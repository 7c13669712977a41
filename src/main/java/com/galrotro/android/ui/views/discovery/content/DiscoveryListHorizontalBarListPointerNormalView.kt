/*
 * A chip that shows a list pointer's short name as a clickable label, in either a normal or an
 * inverted colour style. Both model props re-render when set, and render returns early until data
 * is non-null, so isTranslucent may be set before or after data. Clicks on the name go to
 * contentListener, with this view as the argument.
 */
package com.galrotro.android.ui.views.discovery.content

import android.content.Context
import android.widget.FrameLayout
import androidx.appcompat.content.res.AppCompatResources
import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.galrotro.android.R
import com.galrotro.android.databinding.ViewDiscoveryListHorizontalBarListPointerNormalBinding
import com.galrotro.android.ui.utilities.getThemeColorCompat
import com.galrotro.android.ui.utilities.layoutInflater
import com.galrotro.android.ui.views.discovery.DiscoveryView
import com.galrotro.api.model.discovery.content.DiscoveryContentListPointer

@ModelView(autoLayout = ModelView.Size.WRAP_WIDTH_WRAP_HEIGHT)
class DiscoveryListHorizontalBarListPointerNormalView(
  context: Context
) : FrameLayout(context), DiscoveryView<DiscoveryContentListPointer> {

  @ModelProp
  override var data: DiscoveryContentListPointer? = null
    set(value) {
      field = value
      render()
    }

  @ModelProp
  var isTranslucent: Boolean = false
    set(value) {
      field = value
      render()
    }

  @CallbackProp
  var contentListener: DiscoveryContentListener? = null

  private val binding: ViewDiscoveryListHorizontalBarListPointerNormalBinding

  init {
    layoutInflater()
      .inflate(R.layout.view_discovery_list_horizontal_bar_list_pointer_normal, this)

    binding = ViewDiscoveryListHorizontalBarListPointerNormalBinding.bind(this)

    // The listener is read at click time, so one set after init still receives clicks. While it is
    // null, clicks do nothing.
    binding.textName.setOnClickListener { contentListener?.onClick(this) }
  }

  private fun render() {
    val contentListPointer = data ?: return

    // isTranslucent picks the text colour attribute and the background drawable together, so the
    // inverted text always pairs with the inverted background.
    val textColorRes = if (isTranslucent) R.attr.textColorQuaternaryInverted else R.attr.textColorQuaternary
    val textPrimaryColor = getThemeColorCompat(textColorRes, binding.textName)
    val textNameBackground = if (isTranslucent) R.drawable.thing_full_translucent_inverted else R.drawable.thing_full_translucent

    binding.textName.background = AppCompatResources.getDrawable(context, textNameBackground)
    // A null displayInfo sets null text, which the TextView shows as empty.
    binding.textName.text = contentListPointer.data.displayInfo?.shortName
    binding.textName.setTextColor(textPrimaryColor)
  }
}
