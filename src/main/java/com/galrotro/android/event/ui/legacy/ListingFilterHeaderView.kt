/*
 * A header row for an Epoxy list whose constructor inflates its binding into itself. The title and
 * keyline props only store values, which the model's handlePostBind later writes into that
 * binding. title must be set before anything reads it.
 */
package com.galrotro.android.event.ui.legacy

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.galrotro.android.ui.utilities.layoutInflater
import com.galrotro.event.view.databinding.ViewListingFilterHeaderBinding

@ModelView
class ListingFilterHeaderView
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    val binding = ViewListingFilterHeaderBinding.inflate(layoutInflater(), this)

    @set:ModelProp lateinit var title: String
    @set:ModelProp var showKeyline: Boolean = true
}
