/*
 * A plain View that draws nothing and only stores the content it is given, used for discovery
 * content that has no dedicated view.
 */
package com.galrotro.android.ui.views.discovery.content

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.airbnb.epoxy.ModelView
import com.galrotro.android.ui.views.discovery.DiscoveryView
import com.galrotro.api.model.discovery.content.DiscoveryContent

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class DiscoveryInvalidView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr), DiscoveryView<DiscoveryContent> {

  /**
   * Unlike the other discovery views, setting this triggers no rendering.
   */
  override var data: DiscoveryContent? = null
}
