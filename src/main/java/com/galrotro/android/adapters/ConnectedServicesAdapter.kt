package com.galrotro.android.adapters

import android.content.Context
import com.galrotro.android.ingestion.BasePerformerIngestionSource
import com.galrotro.android.ingestion.PerformerIngestionSource
import com.galrotro.android.ui.adapter.recycler.FastListAdapter

class ConnectedServicesAdapter(context: Context?, list: List<PerformerIngestionSource?>?) :
  FastListAdapter<PerformerIngestionSource?>(context, list) {
  override fun getItemId(position: Int): Long {
    // Every item must be a non-null BasePerformerIngestionSource or this cast throws. Ids stay
    // distinct only while each service appears once.
    return (items[position] as BasePerformerIngestionSource).service.ordinal.toLong()
  }

  /**
   * The most basic way to implement this stableIds
   */
  override fun hasStableIds(): Boolean = true
}
