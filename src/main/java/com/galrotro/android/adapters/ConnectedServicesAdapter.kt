/*
 * Supplies ConnectedServiceView rows for a list of performer ingestion sources through
 * FastListAdapter. getNewView builds each row once: it binds the layout, injects the row outside
 * edit mode, and gives it a tinted add-service icon and two theme colors. setData then hands each
 * source to the row's own setData. Item ids come from the service enum's ordinal, which is what
 * the stable-ids flag relies on.
 */
package com.galrotro.android.adapters

import android.content.Context
import android.graphics.BitmapFactory
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.galrotro.android.R
import com.galrotro.android.dagger.GalroTroDaggerUtils
import com.galrotro.android.dagger.subcomponents.ViewComponent
import com.galrotro.android.databinding.ViewConnectedServiceBinding
import com.galrotro.android.ingestion.BasePerformerIngestionSource
import com.galrotro.android.ingestion.PerformerIngestionSource
import com.galrotro.android.ui.adapter.recycler.FastListAdapter
import com.galrotro.android.ui.drawable.ColorBitmapDrawable
import com.galrotro.android.ui.utilities.getThemeColorCompat
import com.galrotro.android.ui.utilities.layoutInflater
import com.galrotro.android.ui.views.ConnectedServiceView
import java.util.Objects

class ConnectedServicesAdapter(context: Context, list: MutableList<PerformerIngestionSource>) :
  FastListAdapter<PerformerIngestionSource>(context, list) {
  override fun getItemId(position: Int): Long {
    // Every item must be a BasePerformerIngestionSource or this cast throws. Ids stay
    // distinct only while each service appears once.
    return (items[position] as BasePerformerIngestionSource).service.ordinal.toLong()
  }

  /**
   * The most basic way to implement this stableIds
   */
  override fun hasStableIds(): Boolean = true

  /**
   * Assumes the view came from getNewView; any other view type makes this cast throw.
   */
  override fun setData(view: View, data: PerformerIngestionSource, position: Int) {
    (view as ConnectedServiceView).setData(data)
  }

  // Inflates the service row, injects it and sets up its connection icon and colors
  override fun getNewView(context: Context, parent: ViewGroup?): View {
    val view = ConnectedServiceView(context, null, 0)
    // The layout is inflated into the row itself, so the binding made next finds its children
    // inside view.
    view.layoutInflater().inflate(R.layout.view_connected_service, view)
    val binding = ViewConnectedServiceBinding.bind(view)
    view.binding = binding
    // isInEditMode is true in layout preview tools, and injection is skipped there.
    if (!view.isInEditMode) {
        (GalroTroDaggerUtils.getViewComponent(context, null) as ViewComponent).inject(view)
    }
    view.orientation = LinearLayout.VERTICAL
    val bitmap = BitmapFactory.decodeResource(view.resources, R.drawable.ic_add_service)
    // requireNonNull throws if decodeResource returned null, such as when the resource cannot be
    // decoded as a bitmap.
    val colorDrawable = ColorBitmapDrawable(Objects.requireNonNull(view.resources), Objects.requireNonNull(bitmap))
    view.colorDrawable = colorDrawable
    // The same drawable object is kept on the view and shown in serviceConnected, so changes the
    // view makes to colorDrawable appear in that image.
    binding.serviceConnected.setImageDrawable(colorDrawable)
    view.colorDisconnected = getThemeColorCompat(R.attr.sgColorIconPrimary, view)
    view.colorConnected = getThemeColorCompat(R.attr.sgColorIconSecondary, view)
    return view
  }
}
