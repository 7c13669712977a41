/*
 * Holds header content for an Epoxy list and pushes it into HeadlineHeaderView, which is built in
 * code at match-parent width and wrap-content height. A full bind copies the five stored values
 * (header text, action text, header text color, bottom padding, listener) onto the view and sets
 * every other view property to null, while a bind against a previous model of the same type copies
 * only values that changed. handlePostBind then reads the view's properties and applies them to
 * the header and action text views, with defaults for anything null. Equality and hashing use the
 * same five values, counting the listener only by whether it is set.
 */
package com.galrotro.android.ui.views.epoxy

import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.MarginLayoutParams
import androidx.core.view.isVisible
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyViewHolder
import com.airbnb.epoxy.GeneratedModel
import com.galrotro.android.ui.utilities.dpToPx
import com.galrotro.android.ui.utilities.getThemeColorCompat

public open class HeadlineHeaderViewModel_ : EpoxyModel<HeadlineHeaderView>(),
    GeneratedModel<HeadlineHeaderView>, HeadlineHeaderViewModelBuilder {
  @JvmField
  var headerText_String: String? = null

  @JvmField
  var actionText_String: String? = null

  @JvmField
  var headerTextColor_Integer: Int? = null

  /**
   * onMutation runs before each write so the base model can check that it may still change; the
   * model is returned for chaining.
   */
  fun headerText(headerText: String?): HeadlineHeaderViewModel_ {
    onMutation()
    this.headerText_String = headerText
    return this
  }

  fun headerTextColor(headerTextColor: Int?): HeadlineHeaderViewModel_ {
    onMutation()
    this.headerTextColor_Integer = headerTextColor
    return this
  }

  /**
   * These two fields have no setter method in this class, so writes to them go straight to the
   * field without onMutation.
   */
  @JvmField
  var textPaddingBottom_Integer: Int? = null

  @JvmField
  var listener_Listener: HeadlineHeaderView.Listener? = null

  override fun buildView(parent: ViewGroup): View {
    val view = HeadlineHeaderView(parent.context)
    view.layoutParams = MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT)
    return view
  }

  override fun bind(view: HeadlineHeaderView) {
    // Properties the model doesn't store are forced to null so values from a recycled view's
    // earlier use don't carry over; handlePostBind then applies its defaults for them.
    view.textPaddingRight = null
    view.actionText = actionText_String
    view.backgroundColor = null
    view.headerTextColor = headerTextColor_Integer
    view.textPaddingTop = null
    view.textPaddingLeft = null
    view.showAction = null
    view.listener = listener_Listener
    view.textPaddingBottom = textPaddingBottom_Integer
    view.headerText = headerText_String
  }

  /**
   * Only values that differ from the previous model are pushed, so unchanged properties keep what
   * the view already holds.
   */
  override fun bind(view: HeadlineHeaderView, previouslyBoundModel: EpoxyModel<*>) {
    if (previouslyBoundModel !is HeadlineHeaderViewModel_) {
      bind(view)
      return
    }
    val that = previouslyBoundModel
    if (actionText_String != that.actionText_String) {
      view.actionText = actionText_String
    }
    // The listener is compared only by whether it is null, matching how equals and hashCode treat
    // it.
    if ((listener_Listener == null) != (that.listener_Listener == null)) {
      view.listener = listener_Listener
    }
    if (textPaddingBottom_Integer != that.textPaddingBottom_Integer) {
      view.textPaddingBottom = textPaddingBottom_Integer
    }
    if (headerText_String != that.headerText_String) {
      view.headerText = headerText_String
    }
    if (headerTextColor_Integer != that.headerTextColor_Integer) {
      view.headerTextColor = headerTextColor_Integer
    }
  }

  /**
   * Clearing the listener stops a recycled view from holding it or calling it on a later click.
   */
  override fun unbind(view: HeadlineHeaderView) {
    view.listener = null
  }

  override fun onVisibilityStateChanged(
    visibilityState: Int,
    view: HeadlineHeaderView,
  ) {
  }

  override fun onVisibilityChanged(
    percentVisibleHeight: Float,
    percentVisibleWidth: Float,
    visibleHeight: Int,
    visibleWidth: Int,
    view: HeadlineHeaderView,
  ) {
  }

  override fun toString(): String {
    return "HeadlineHeaderViewModel_{" +
        "headerText_String=" + headerText_String +
        ", actionText_String=" + actionText_String +
        ", headerTextColor_Integer=null" +
        ", backgroundColor_Integer=null" +
        ", showAction_Boolean=null" +
        ", textPaddingLeft_Integer=null" +
        ", textPaddingTop_Integer=null" +
        ", textPaddingRight_Integer=null" +
        ", textPaddingBottom_Integer=" + textPaddingBottom_Integer +
        ", listener_Listener=" + listener_Listener +
        "}" +
        super.toString()
  }

  /**
   * Runs after both bind paths and is where the view's stored properties reach the layout, so a
   * value set in bind shows only once this has run.
   */
  override fun handlePostBind(`object`: HeadlineHeaderView, position: Int) {
    val view = `object`
    val backgroundColor = view.backgroundColor
    // With a null color the background is left untouched rather than cleared.
    if (backgroundColor != null) {
      view.setBackgroundColor(backgroundColor)
    }
    val binding = view.binding

    val textHeader = binding.textHeader
    textHeader.text = view.headerText
    // An explicit color wins; otherwise a theme attribute color is resolved against the header
    // text view.
    textHeader.setTextColor(view.headerTextColor ?: textHeader.getThemeColorCompat(2130969859))
    // The action is shown when requested explicitly, otherwise only when it has text
    val hasAction = view.showAction ?: (!view.actionText.isNullOrEmpty())
    val textAction = binding.textAction
    textAction.text = view.actionText
    // E.g. showAction null with actionText "" hides the action; showAction true shows it even when
    // the text is null.
    textAction.isVisible = hasAction

    (textHeader.layoutParams as MarginLayoutParams).apply {
      // Each side uses the given pixel value or a dp default (16 left and right, 20 top and
      // bottom); with textPaddingBottom 0 the bottom margin is 0, since only null falls back. The
      // edited params are set back on the view so it lays out again.
      leftMargin = view.textPaddingLeft ?: 16.dpToPx(view.context)
      topMargin = view.textPaddingTop ?: 20.dpToPx(view.context)
      rightMargin = view.textPaddingRight ?: 16.dpToPx(view.context)
      bottomMargin = view.textPaddingBottom ?: 20.dpToPx(view.context)
    }.also(textHeader::setLayoutParams)
  }

  /**
   * Equal only to another instance with equal base state and the same header text, action text,
   * bottom padding and header text color.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) {
      return true
    }
    if (other !is HeadlineHeaderViewModel_) {
      return false
    }
    if (!super.equals(other)) {
      return false
    }
    if (headerText_String != other.headerText_String) {
      return false
    }
    if (actionText_String != other.actionText_String) {
      return false
    }
    if (textPaddingBottom_Integer != other.textPaddingBottom_Integer) {
      return false
    }
    if (headerTextColor_Integer != other.headerTextColor_Integer) {
      return false
    }
    // Two models whose listeners are both set are equal here even if the listeners differ.
    return (listener_Listener == null) == (other.listener_Listener == null)
  }

  /**
   * Throws because buildView creates the view in code, so no layout id exists.
   */
  override fun getDefaultLayout(): Int = throw UnsupportedOperationException("Layout resources are unsupported for views created programmatically.")

  /**
   * Takes the full span count, so the header fills a whole grid row.
   */
  override fun getSpanSize(
    totalSpanCount: Int,
    position: Int,
    itemCount: Int,
  ): Int = totalSpanCount

  override fun getViewType(): Int = 0

  /**
   * Mixes the same values equals compares with fixed multipliers and adds 1 when a listener is
   * set, so models equal under equals hash alike.
   */
  override fun hashCode(): Int {
    var result = super.hashCode() * 28629151
    result = (result + (headerText_String?.hashCode() ?: 0)) * 31
    result = (result + (actionText_String?.hashCode() ?: 0)) * 1742810335
    result = (result + (headerTextColor_Integer?.hashCode() ?: 0)) * 31
    result = (result + (textPaddingBottom_Integer?.hashCode() ?: 0)) * 31 +
        (if (listener_Listener != null) 1 else 0)
    return result
  }

  /**
   * The id overloads forward to the base model and return this as HeadlineHeaderViewModel_ so
   * chained calls keep the concrete type.
   */
  override fun id(key: CharSequence?): HeadlineHeaderViewModel_ {
    super.id(key)
    return this
  }

  override fun id(key: CharSequence?, vararg otherKeys: CharSequence): HeadlineHeaderViewModel_ {
    super.id(key, *otherKeys)
    return this
  }

  override fun id(id: Long): HeadlineHeaderViewModel_ {
    super.id(id)
    return this
  }

  /**
   * Not an override; it forwards the String key to the base model's id and returns this.
   */
  fun id(key: String): HeadlineHeaderViewModel_ {
    super.id(key)
    return this
  }

  override fun handlePreBind(holder: EpoxyViewHolder, `object`: HeadlineHeaderView, position: Int) {}
}
