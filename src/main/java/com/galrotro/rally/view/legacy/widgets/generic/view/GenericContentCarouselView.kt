/*
 * Hosts Compose content inside a list view for a carousel of generic content items. The content
 * block reads props, which is Compose state, so assigning a new PropsWithCallback re-runs that
 * block. Model and listener are plain fields set by the list model. PropsWithCallback pairs the
 * carousel props with the tap callback so the two can be compared as one value.
 */
package com.galrotro.rally.view.legacy.widgets.generic.view

import android.content.Context
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.galrotro.android.compose.view.core.SgComposeView
import com.galrotro.domain.common.model.content.GenericContent
import com.galrotro.rally.view.legacy.widgets.generic.GenericContentProps

@ModelView
public class GenericContentCarouselView @JvmOverloads constructor(
  context: Context
) : SgComposeView(context, null, 0) {
  public var listener: (
      (GenericContent.Item.ItemAction.Action) ->
          Unit)? = null
    @CallbackProp set(value) {
      field = value
    }

  public var model: GenericContentProps.Carousel? = null
    @ModelProp set(value) {
      field = value
    }

  /**
   * Backed by mutableStateOf, so every assignment of an unequal value is seen by the content
   * block.
   */
  public var props: GenericContentCarouselView.PropsWithCallback?
      by mutableStateOf<PropsWithCallback?>(null)

  init {
    setContent {
      // Returns early while props is null, so nothing is drawn until a value is assigned.
      props ?: return@setContent
    }
  }

  public class PropsWithCallback(
    props: GenericContentProps.Carousel,
    listener: ((GenericContent.Item.ItemAction.Action) -> Unit)?,
  ) {
    public val props: GenericContentProps.Carousel

    public val listener: ((GenericContent.Item.ItemAction.Action) ->
    Unit)?

    init {
      this.props = props
      this.listener = listener
    }

    /**
     * Two wrappers match only when both the props and the listener are equal.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is GenericContentCarouselView.PropsWithCallback) return false
      if (this.props != other.props) return false
      if (this.listener != other.listener) return false
      return true
    }

    override fun hashCode(): Int {
      var result: Int
      // Hashes only props.items rather than the whole props, then folds in the listener. A null
      // listener adds 0, so with an items hash of 5 and no listener the result is 155.
      result = this.props.items.hashCode()
      result = 31 * result + (this.listener?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String {
      return "PropsWithCallback(props=${this.props}, listener=${this.listener})"
    }
  }
}
