/*
 * A ConstraintLayout that inflates the sg_generic_content_keyline layout into itself when
 * constructed and exposes no properties for Epoxy to set.
 */
package com.galrotro.android.dayofevent.generic.content.view

import android.content.Context
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import com.airbnb.epoxy.ModelView

@ModelView
class GenericContentKeylineView @JvmOverloads constructor(
  context: Context,
) : ConstraintLayout(context, null, 0) {

  init {
    View.inflate(context, R.layout.sg_generic_content_keyline, this)
  }
}
