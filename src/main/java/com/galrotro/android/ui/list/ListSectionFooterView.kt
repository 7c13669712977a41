/*
 * Renders a list section footer in one of three forms, driven by the sealed State: a loading
 * spinner, a load-more button, or an error with an icon, a message and up to two buttons. Epoxy
 * sets the state and listener properties, then onChanged maps the current state onto apply, which
 * sets each child's visibility and content. Button clicks forward the current state to the
 * listener, so a handler can tell which form was tapped.
 */
package com.galrotro.android.ui.list

import android.content.Context
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.galrotro.android.ui.databinding.SgViewListSectionFooterBinding
import com.galrotro.android.ui.utilities.layoutInflater
import com.galrotro.android.ui.utilities.setTextOrGoneIfEmpty

@ModelView
open class ListSectionFooterView(
    context: Context
) : ConstraintLayout(context, null, 0) {

  /**
   * The binding is inflated once, with this view as the parent. The click handlers read state and
   * listener when the button is tapped, not when they are set up, so later property changes take
   * effect without rewiring.
   */
  val binding: SgViewListSectionFooterBinding =
    SgViewListSectionFooterBinding.inflate(layoutInflater(), this).apply {
      buttonOne.setOnClickListener {
        // With no state set, the click is dropped. Otherwise the listener receives the state that
        // was current at the moment of the tap.
        state?.run { listener?.onClickActionOne(this) }
      }
      buttonTwo.setOnClickListener {
        state?.run { listener?.onClickActionTwo(this) }
      }
    }

  /**
   * Assigning state does not redraw the view; onChanged must be called afterwards, which the model
   * does in handlePostBind.
   */
  @set:ModelProp
  var state: State? = null

  @set:CallbackProp
  var listener: Listener? = null

  /**
   * The abstract equals and hashCode force every subclass to supply value equality. The data
   * classes below do this, and the model relies on it when it compares states with != to decide
   * whether to rebind.
   */
  sealed class State {
    abstract val id: String?

    abstract override fun equals(other: Any?): Boolean

    abstract override fun hashCode(): Int

    data class Loading(override val id: String?) : State()
    data class LoadMore(override val id: String?, val buttonText: String) : State()
    data class Error(
      override val id: String?,
      @DrawableRes val iconResource: Int? = 2131231601,
      val colorFilterColor: Int? = null,
      val message: String?,
      val buttonTextOne: String?,
      val buttonTextTwo: String? = null,
      val buttonTextOneRes: Int = 0,
      val buttonTextTwoRes: Int = 0
    ) : State()
  }

  interface Listener {
    fun onClickActionOne(state: State)
    fun onClickActionTwo(state: State)
  }

  /**
   * Must run after state is set. For example, LoadMore("x", "Show more") calls apply with only
   * buttonTextOne, so the defaults hide the spinner and the error icon and pass null for the
   * message and the second button.
   */
  fun onChanged() {
    // A missing state is shown as loading
    return when (val state = state) {
      is State.Loading, null -> apply(isLoading = true)
      is State.LoadMore -> apply(buttonTextOne = state.buttonText)
      is State.Error -> apply(
        iconResource = state.iconResource,
        message = state.message,
        buttonTextOne = state.buttonTextOne,
        buttonTextTwo = state.buttonTextTwo
      )
    }
  }

  private fun apply(
      isLoading: Boolean = false,
      @DrawableRes iconResource: Int? = null,
      message: String? = null,
      buttonTextOne: String? = null,
      buttonTextTwo: String? = null
  ) {
    with(binding) {

      // Configure loading indicator and error icon
      progressLoading.isVisible = isLoading
      imageError.isVisible = iconResource != null

      // Configure texts
      supportTitle.setTextOrGoneIfEmpty(message)
      buttonOne.setTextOrGoneIfEmpty(buttonTextOne)
      buttonTwo.setTextOrGoneIfEmpty(buttonTextTwo)
      // The drawable is only replaced when an icon is given. With null, the image view is just
      // hidden and keeps whatever it showed before.
      if (iconResource != null) imageError.setImageResource(iconResource)
    }
  }
}
