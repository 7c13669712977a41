/*
 * Shows one item action as a tappable row that draws a ripple as its own foreground, with its
 * fields set through Epoxy model props. A tap reads data and contentContext, so both must be set
 * before any click arrives.
 */
package com.galrotro.android.dayofevent.generic.content.view

import android.content.Context
import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.galrotro.android.dayofevent.generic.content.GenericContentContext
import com.galrotro.android.dayofevent.generic.content.view.databinding.SgGenericContentRowButtonBinding
import com.galrotro.android.ui.utilities.DrawableUtil
import com.galrotro.android.ui.utilities.layoutInflater
import com.galrotro.android.ui.view.ForegroundConstraintLayout
import com.galrotro.domain.common.model.content.GenericContent

@ModelView
public class GenericContentRowButtonView(context: Context) :
    ForegroundConstraintLayout(context, null, 0), GenericContentActionView {

    val binding = SgGenericContentRowButtonBinding.inflate(layoutInflater(), this)

    @set:ModelProp
    override lateinit var contentContext: GenericContentContext

    @set:ModelProp
    public lateinit var data: GenericContent.Item.ItemAction

    @set:CallbackProp
    override var listener: GenericContentActionView.Listener? = null

    init {
        // Ripple drawn as this view's own foreground
        setForegroundCompat(DrawableUtil.getDefaultRipple(context, false))
        setOnClickListener {
            // When the item has no action or no listener is set, the tap does nothing; otherwise
            // the listener gets the content context together with the action.
            data.action?.let { action -> listener?.onClick(contentContext, action) }
        }
    }
}
