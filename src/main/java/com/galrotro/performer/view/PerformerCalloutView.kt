/*
 * ConstraintLayout row that inflates its binding into itself, then injects its image loader from a
 * view component looked up by the injector's component name. Text, icon and listener are plain
 * properties filled in by the Epoxy model. The model's handlePostBind reads them back to render
 * the row. A click anywhere on the view is forwarded to the current listener.
 */
package com.galrotro.performer.view

import android.content.Context
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.galrotro.android.dagger.GalroTroDaggerUtils
import com.galrotro.android.epoxy.GalroTroEpoxyModel
import com.galrotro.android.image.core.SgImageLoader
import com.galrotro.android.ui.utilities.layoutInflater
import com.galrotro.performer.view.databinding.ViewPerformerCalloutBinding
import javax.inject.Inject

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT, baseModelClass = GalroTroEpoxyModel::class)
public class PerformerCalloutView(context: Context) : ConstraintLayout(context, null, 0) {
  @set:ModelProp
  public lateinit var text: String

  @set:ModelProp
  public var iconUrl: String? = null

  @set:ModelProp
  public var icon: Icon? = null

  @set:CallbackProp
  public var listener: Listener? = null

  @JvmField
  public val binding: ViewPerformerCalloutBinding

  @Inject
  public lateinit var imageLoader: SgImageLoader

  init {
    binding = ViewPerformerCalloutBinding.inflate(layoutInflater(), this)
    // In a layout preview the injection is skipped, so imageLoader stays uninitialized and reading
    // it would throw.
    if (!isInEditMode) {
      (GalroTroDaggerUtils.getViewComponent(context, PerformerCalloutViewInjector.COMPONENT_NAME)
          as PerformerCalloutViewInjector).inject(this)
    }
    // The listener is read at click time, so clicks after it is cleared on unbind do nothing.
    setOnClickListener {
      listener?.onCalloutClicked()
    }
  }

  public interface Listener {
    public fun onCalloutClicked()
  }

  public sealed class Icon {
    public data class Url(val url: String?) : Icon()
    public data class Resource(@androidx.annotation.DrawableRes @JvmField val resId: Int = 2131231008) : Icon()
  }
}
