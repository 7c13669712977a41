/*
 * A header view inflates its layout into itself and receives a header UI model from its Epoxy
 * model. It also gets an image loader and a resources helper, which are injected while it is
 * constructed. Injection runs in init through a component looked up by name from the context and
 * cast to MembershipCardInjector. Outside edit mode, the injected fields are therefore ready as
 * soon as the constructor returns.
 */
package com.galrotro.android.dayofevent.membershipcards.view

import android.content.Context
import android.util.AttributeSet

import androidx.compose.runtime.internal.StabilityInferred
import androidx.constraintlayout.widget.ConstraintLayout

import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.galrotro.android.common.ResourcesHelper
import com.galrotro.android.dagger.GalroTroDaggerUtils
import com.galrotro.android.dayofevent.membershipcards.MembershipCardHeaderUiModel
import com.galrotro.android.dayofevent.membershipcards.MembershipCardInjector
import com.galrotro.android.dayofevent.membershipcards.databinding.SgViewMembershipCardHeaderBinding
import com.galrotro.android.dayofevent.repository.image.DayOfEventImage
import com.galrotro.android.image.core.SgImageLoader
import com.galrotro.android.ui.utilities.layoutInflater

import javax.inject.Inject

@StabilityInferred(parameters = 0)
@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class MembershipCardHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    internal val binding = SgViewMembershipCardHeaderBinding.inflate(layoutInflater(), this)

    /**
     * This is lateinit, so reading it before the model sets it throws
     * UninitializedPropertyAccessException.
     */
    @set:ModelProp
    lateinit var uiModel: MembershipCardHeaderUiModel

    @DayOfEventImage
    @Inject
    lateinit var imageLoader: SgImageLoader

    @Inject
    lateinit var resourcesHelper: ResourcesHelper

    init {
        // In edit mode injection is skipped, so both injected fields stay uninitialized and throw
        // if read. If the named component is not a MembershipCardInjector, the cast throws
        // ClassCastException.
        if (!isInEditMode) {
            (GalroTroDaggerUtils.getViewComponent(
                context,
                MembershipCardInjector.COMPONENT_NAME,
            ) as MembershipCardInjector).inject(this)
        }
    }
}
