package com.galrotro.android.venueareas.view.legend

import com.galrotro.android.venueareas.presentation.legend.Props

/** Reports a click on the given entry's area. */
internal fun areaClickHandler(entry: Props.Entry, props: Props): () -> Unit = {
  props.onAreaClicked(entry.id)
}
