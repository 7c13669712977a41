/*
 * A row view that inflates its text layout into itself when constructed and exposes the binding as
 * layout. Title and body are stored values set by the generated model. Writing them does not touch
 * the text views; the model's handlePostBind fills those afterwards.
 */
package com.galrotro.android.event.presales

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.galrotro.android.ui.utilities.layoutInflater
import com.galrotro.event.view.R
import com.galrotro.android.databinding.ViewListingRemediationTextBinding

@ModelView
public class RemediationTextModelView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

  public val layout: ViewListingRemediationTextBinding =
    layoutInflater()
      .inflate(R.layout.view_listing_remediation_text, this).let(ViewListingRemediationTextBinding::bind)

  @set:ModelProp
  public var title: String? = null

  @set:ModelProp
  public var body: String? = null
}
