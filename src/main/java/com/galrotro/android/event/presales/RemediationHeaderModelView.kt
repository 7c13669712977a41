/*
 * ConstraintLayout header row that inflates its binding into itself during construction and stores
 * imageUrl as an Epoxy model prop. Its init block fills the image loader by field injection. The
 * view only keeps the URL; the generated model's post-bind hook loads the image into the layout.
 */
package com.galrotro.android.event.presales

import android.content.Context
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.galrotro.android.dagger.GalroTroDaggerUtils
import com.galrotro.android.utilities.SetterDelegate
import com.galrotro.android.image.core.SgImageLoader
import com.galrotro.android.ui.utilities.layoutInflater
import com.galrotro.android.databinding.ViewListingRemediationHeaderBinding
import javax.inject.Inject

@ModelView
class RemediationHeaderModelView(
    context: Context,
) : ConstraintLayout(context, null, 0) {

    /**
     * The view component is cast to this interface in init, so a component that doesn't implement
     * it makes construction throw.
     */
    interface Injector {
        fun inject(view: RemediationHeaderModelView)
    }

    @Inject
    lateinit var imageLoader: SgImageLoader

    /**
     * Property initializers run before init, so the layout exists before injection.
     */
    val layout = ViewListingRemediationHeaderBinding.inflate(layoutInflater(), this)

    @set:ModelProp
    var imageUrl: String by SetterDelegate<String>()

    /**
     * imageLoader is lateinit, so reading it before this line throws.
     */
    init {
        (GalroTroDaggerUtils.getViewComponent(context, null) as Injector).inject(this)
    }
}
