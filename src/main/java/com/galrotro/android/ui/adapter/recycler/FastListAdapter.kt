package com.galrotro.android.ui.adapter.recycler

import android.content.Context
import android.graphics.BitmapFactory
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.LinearLayout

import com.galrotro.android.R
import com.galrotro.android.dagger.GalroTroDaggerUtils
import com.galrotro.android.dagger.subcomponents.ViewComponent
import com.galrotro.android.databinding.ViewConnectedServiceBinding
import com.galrotro.android.ingestion.PerformerIngestionSource
import com.galrotro.android.ui.drawable.ColorBitmapDrawable
import com.galrotro.android.ui.utilities.getThemeColorCompat
import com.galrotro.android.ui.utilities.layoutInflater
import com.galrotro.android.ui.views.ConnectedServiceView

import java.util.Objects

/**
 * List-view adapter over a mutable list. Positions index straight into items, so each position
 * must be inside the list.
 */
abstract class FastListAdapter<T> : BaseAdapter {
    var items: MutableList<T>

    constructor(context: Context) : this(context, ArrayList<T>())

    constructor(context: Context, items: MutableList<T>) {
        this.items = items
    }

    final override fun getCount(): Int {
        return items.size
    }

    final override fun getItem(position: Int): Any? {
        return items[position]
    }

    /**
     * Ids are the positions themselves, so an item's id changes when items before it are inserted
     * or removed.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Only missing rows are built here. Recycled rows are reused as they are and every row is
     * rebound, so setData must reset all per-item state.
     */
    final override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        var convertView = convertView
        if (convertView == null) {
            convertView = getNewView(parent.getContext(), parent)
        }
        setData(convertView, items[position], position)
        return convertView
    }

    open fun setData(view: View, data: T, position: Int) {
        (view as ConnectedServiceView).setData(data as PerformerIngestionSource)
    }

    // Inflates the service row, injects it and sets up its connection icon and colors
    open fun getNewView(context: Context, parent: ViewGroup?): View {
        val view = ConnectedServiceView(context, null, 0)
        view.layoutInflater().inflate(R.layout.view_connected_service, view)
        val binding = ViewConnectedServiceBinding.bind(view)
        view.binding = binding
        // Injection is skipped when the view is rendered in the layout editor preview.
        if (!view.isInEditMode) {
            (GalroTroDaggerUtils.getViewComponent(context, null) as ViewComponent).inject(view)
        }
        view.orientation = LinearLayout.VERTICAL
        val bitmap = BitmapFactory.decodeResource(view.resources, R.drawable.ic_add_service)
        // If the icon fails to decode, this throws here rather than building a drawable with no
        // bitmap.
        val colorDrawable = ColorBitmapDrawable(Objects.requireNonNull(view.resources), Objects.requireNonNull(bitmap))
        view.colorDrawable = colorDrawable
        binding.serviceConnected.setImageDrawable(colorDrawable)
        // Disconnected rows use the primary icon color and connected rows use the secondary one.
        view.colorDisconnected = getThemeColorCompat(R.attr.sgColorIconPrimary, view)
        view.colorConnected = getThemeColorCompat(R.attr.sgColorIconSecondary, view)
        return view
    }
}
