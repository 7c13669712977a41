/*
 * A full-width header layout that holds nullable content and styling values (colors, text,
 * paddings, action visibility) and a click listener for its action text, without applying the
 * styling values itself. On construction it runs CustomViewUtil with a layout resource, calls
 * inject on the result, then binds the view binding and wires the action text's click to whatever
 * listener is current.
 */
package com.galrotro.android.ui.views.epoxy

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.galrotro.android.databinding.ViewHeadlineHeaderBinding
import com.galrotro.android.image.core.SgImageLoader
import com.galrotro.android.ui.util.CustomViewUtil

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
open class HeadlineHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    /**
     * Receives clicks on the action text; the handler reads the listener at click time, so setting
     * or clearing it later takes effect without rewiring.
     */
    interface Listener {
        fun onClickAction()
    }

    @set:ModelProp
    var backgroundColor: Int? = null

    @set:ModelProp
    var textPaddingLeft: Int? = null

    @set:ModelProp
    var textPaddingTop: Int? = null

    @set:ModelProp
    var textPaddingRight: Int? = null

    @set:ModelProp
    var textPaddingBottom: Int? = null

    @set:ModelProp
    var headerText: String? = null

    @set:ModelProp
    var headerTextColor: Int? = null

    @set:ModelProp
    var actionText: String? = null

    @set:ModelProp
    var showAction: Boolean? = null

    @set:CallbackProp
    var listener: Listener? = null

    /**
     * Not assigned in this class; reading it before something assigns it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var imageLoader: SgImageLoader

    lateinit var binding: ViewHeadlineHeaderBinding

    init {
        // Initialisation comes first, so the binding created next can find the child views present
        // in this layout by then.
        CustomViewUtil.initializeCustomView(this, 2131558834).inject(this)
        binding = ViewHeadlineHeaderBinding.bind(this)
        binding.textAction.setOnClickListener {
            listener?.onClickAction()
        }
    }
}
