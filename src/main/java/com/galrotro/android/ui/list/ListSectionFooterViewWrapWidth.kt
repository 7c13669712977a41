/*
 * A second footer view type with unchanged behavior, given its own model with different sizing.
 */
package com.galrotro.android.ui.list

import android.content.Context
import com.airbnb.epoxy.ModelView

@ModelView
class ListSectionFooterViewWrapWidth(
  context: Context
) : ListSectionFooterView(context)
