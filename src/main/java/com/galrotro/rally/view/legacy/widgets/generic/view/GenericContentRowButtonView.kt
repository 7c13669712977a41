/*
 * Builds a tappable row that reports its item's action. Construction inflates the row button
 * layout, sets a ripple as the foreground and installs a click handler. On each click, data.action
 * is read and, only when it is not null, passed with contentContext to the current listener. A
 * null listener or action makes the click do nothing, and both contentContext and data must be
 * assigned before the first click.
 */
package com.galrotro.rally.view.legacy.widgets.generic.view

import android.content.Context
import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.galrotro.android.ui.utilities.DrawableUtil
import com.galrotro.android.ui.utilities.layoutInflater
import com.galrotro.android.ui.view.ForegroundConstraintLayout
import com.galrotro.domain.common.model.content.GenericContent
import com.galrotro.rally.view.R
import com.galrotro.rally.view.databinding.SgGenericContentRowButtonBinding
import com.galrotro.rally.view.legacy.widgets.generic.GenericContentContext

@ModelView
class GenericContentRowButtonView @JvmOverloads constructor(
    context: Context
) : ForegroundConstraintLayout(context, null, 0),
    GenericContentActionView {

    @set:ModelProp
    override lateinit var contentContext: GenericContentContext

    val binding = SgGenericContentRowButtonBinding.bind(
        layoutInflater().inflate(
            R.layout.sg_generic_content_row_button,
            this
        )
    )

    @set:CallbackProp
    override var listener: GenericContentActionView.Listener? = null

    @set:ModelProp
    lateinit var data: GenericContent.Item.ItemAction

    init {
        val background = DrawableUtil.getDefaultRipple(context, false)
        setForegroundCompat(background)

        setOnClickListener {
            // The qualified this refers to the view itself, so the handler always reads whatever
            // data and contentContext the model assigned most recently.
            this@GenericContentRowButtonView.data.action?.let {
                listener?.onClick(
                    contentContext = this@GenericContentRowButtonView.contentContext,
                    action = it
                )
            }
        }
    }
}
