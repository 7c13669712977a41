package com.galrotro.android.dayofevent.membershipcards.view

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView

@ModelView
class MembershipCardLoadingView(
  context: Context,
  attrs: AttributeSet?,
  defStyleAttr: Int,
) : ConstraintLayout(context, attrs, defStyleAttr) {

  // Set by the generated model when the view is built, then applied after binding.
  lateinit var loadingLayoutParams: ConstraintLayout.LayoutParams

  /**
   * Stores the params rather than applying them; the model's handlePostBind later passes them to
   * View.setLayoutParams.
   */
  @ModelProp
  fun setLayoutParams(layoutParams: LayoutParams) {
    loadingLayoutParams = layoutParams
  }
}
