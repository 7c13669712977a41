/*
 * Hosts a single button for a GenericContent action item, inflated from its binding into this
 * ConstraintLayout at construction. The data, listener and contentContext properties are set from
 * outside. A click forwards the item's action, together with contentContext, to the listener.
 */
package com.galrotro.android.dayofevent.generic.content.view

import android.content.Context
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.galrotro.android.dayofevent.generic.content.GenericContentContext
import com.galrotro.android.dayofevent.generic.content.view.databinding.SgGenericContentButtonBinding
import com.galrotro.android.ui.utilities.layoutInflater
import com.galrotro.domain.common.model.content.GenericContent

@ModelView(
    autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT,
)
public class GenericContentButtonView(
    context: Context,
) : ConstraintLayout(context, null, 0), GenericContentActionView {

    /**
     * The click handler reads data and contentContext only when a click happens, so both must be
     * assigned before the first click. A null action or a null listener makes the click do
     * nothing.
     */
    public val binding = SgGenericContentButtonBinding.inflate(layoutInflater(), this).apply {
        button.setOnClickListener {
            data.action?.let { listener?.onClick(contentContext, it) }
        }
    }

    @set:ModelProp
    public lateinit var data: GenericContent.Item.ItemAction

    @set:CallbackProp
    public override var listener: GenericContentActionView.Listener? = null

    @set:ModelProp
    public override lateinit var contentContext: GenericContentContext

    public interface Listener
}
