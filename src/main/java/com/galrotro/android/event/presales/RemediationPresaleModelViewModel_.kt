/*
 * Describes one presale row in an Epoxy list. It holds the presale, three phase flags and an
 * optional click handler, and hands them to a RemediationPresaleModelView. Binding runs in two
 * stages. First, bind copies the model's values onto the view's properties: all of them on a fresh
 * bind, or only the changed ones when a previous model of this class is given. Then handlePostBind
 * reads those view properties back to fill the icon, title, body, ripple and click handling.
 */
package com.galrotro.android.event.presales

import android.graphics.drawable.Drawable
import android.view.ViewGroup
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyViewHolder
import com.airbnb.epoxy.GeneratedModel
import com.galrotro.android.ui.utilities.DrawableUtil
import com.galrotro.android.ui.utilities.setTextOrGoneIfEmpty
import com.galrotro.domain.common.model.listings.legacy.LegacyPresale
import com.galrotro.kotlin.extensions.isNotNullOrEmpty
import java.util.BitSet

public class RemediationPresaleModelViewModel_ : EpoxyModel<RemediationPresaleModelView>(),
    GeneratedModel<RemediationPresaleModelView>, RemediationPresaleModelViewModelBuilder {
  val assignedAttributes_epoxyGeneratedModel: BitSet = BitSet(5)

  /**
   * Must be set before binding, because both bind paths dereference it with !! and a null presale
   * throws there.
   */
  var presale_LegacyPresale: LegacyPresale? = null

  var upcoming_Boolean: Boolean = false

  var ongoing_Boolean: Boolean = false

  var past_Boolean: Boolean = false

  var clickListener_Function1: ((LegacyPresale) -> Unit)? = null

  /**
   * Epoxy passes the model last bound to this view. When that model is of this class, only the
   * differing properties are pushed.
   */
  override fun bind(
    view: RemediationPresaleModelView,
    previouslyBoundModel: EpoxyModel<*>
  ) {
    if (previouslyBoundModel !is RemediationPresaleModelViewModel_) {
      bind(view)
    } else {
      // Only the presence of a click listener is compared, not the listener itself
      if ((clickListener_Function1
              == null) !=
        (previouslyBoundModel.clickListener_Function1
              == null)) {
        view.clickListener = clickListener_Function1
      }
      if (past_Boolean != previouslyBoundModel.past_Boolean) {
        view.isPast = past_Boolean
      }
      if (upcoming_Boolean != previouslyBoundModel.upcoming_Boolean) {
        view.isUpcoming = upcoming_Boolean
      }
      if (presale_LegacyPresale != previouslyBoundModel.presale_LegacyPresale) {
        view.presale = presale_LegacyPresale!!
      }
      if (ongoing_Boolean != previouslyBoundModel.ongoing_Boolean) {
        view.isOngoing = ongoing_Boolean
      }
    }
  }

  /**
   * This full bind runs for a fresh view or when the previous model is of another class. It sets
   * every property whatever its old value.
   */
  public override fun bind(view: RemediationPresaleModelView) {
    super.bind(view)
    view.clickListener = clickListener_Function1
    view.isPast = past_Boolean
    view.isUpcoming = upcoming_Boolean
    view.presale = presale_LegacyPresale!!
    view.isOngoing = ongoing_Boolean
  }

  override fun buildView(parent: ViewGroup): RemediationPresaleModelView {
    val view = RemediationPresaleModelView(parent.context)
    view.layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT)
    return view
  }

  override fun handlePreBind(
    holder: EpoxyViewHolder,
    view: RemediationPresaleModelView,
    position: Int
  ) {
  }

  /**
   * Epoxy calls this after bind. It reads only the view's properties, not this model's fields, so
   * it depends on bind having set them first.
   */
  override fun handlePostBind(view: RemediationPresaleModelView, position: Int) {
    val layout = view.layout
    if (view.presale.presaleIconUrl.isNotNullOrEmpty()) {
      view.imageLoader.load(view.presale.presaleIconUrl!!).into(layout.presaleIcon)
    } else {
      layout.presaleIcon.setImageDrawable(null)
    }
    layout.presaleTitle.text = view.presale.title
    val listingDateFormatter = view.listingDateFormatter
    // The body describes the end date while ongoing or past and the start date while upcoming
    val body: String? = if (view.isOngoing && view.presale.endDate != null) {
      view.resources.getString(2132017981, listingDateFormatter.invoke(view.presale.endDate!!))
    } else if (view.isUpcoming && view.presale.startDate != null) {
      view.resources.getString(2132017983, listingDateFormatter.invoke(view.presale.startDate!!))
    } else if (view.isPast && view.presale.endDate != null) {
      view.resources.getString(2132017980, listingDateFormatter.invoke(view.presale.endDate!!))
    } else {
      null
    }
    layout.presaleBody.setTextOrGoneIfEmpty(body)
    // A ripple foreground is drawn only when a listener is set.
    val drawable: Drawable? = if (view.clickListener != null) {
      DrawableUtil.getDefaultRipple(view.context, false)
    } else {
      null
    }
    view.setForegroundCompat(drawable)
    // The handler is read from the view at click time, so it gets whatever listener and presale
    // the view holds then. With no listener the click does nothing.
    view.setOnClickListener { view.clickListener?.invoke(view.presale) }
  }

  public override fun unbind(view: RemediationPresaleModelView) {
    super.unbind(view)
  }

  override fun onVisibilityChanged(
    percentVisibleHeight: Float,
    percentVisibleWidth: Float,
    visibleHeight: Int,
    visibleWidth: Int,
    view: RemediationPresaleModelView
  ) {
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view)
  }

  override fun onVisibilityStateChanged(visibilityState: Int, view: RemediationPresaleModelView) {
    super.onVisibilityStateChanged(visibilityState, view)
  }

  override fun id(id: Long): RemediationPresaleModelViewModel_ {
    super.id(id)
    return this
  }

  override fun id(key1: CharSequence?): RemediationPresaleModelViewModel_ {
    super.id(key1)
    return this
  }

  // The first key is combined with the other keys
  override fun id(key1: CharSequence?, vararg otherKeys: CharSequence?): RemediationPresaleModelViewModel_ {
    super.id(key1, *otherKeys)
    return this
  }

  fun id(key: String) {
    super.id(key)
  }

  /**
   * Throws because buildView creates the view in code.
   */
  override fun getDefaultLayout(): Int =
    throw UnsupportedOperationException("Layout resources are unsupported for views created programmatically.")

  /**
   * Returning the total span count makes the row fill a whole grid row.
   */
  override fun getSpanSize(totalSpanCount: Int, position: Int, itemCount: Int): Int = totalSpanCount

  public override fun getViewType(): Int = 0

  /**
   * Listeners count only by whether one is set, matching the diff in bind. Two models that differ
   * only in a non-null listener are therefore equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) {
      return true
    }
    if (other !is RemediationPresaleModelViewModel_ || !super.equals(other)) {
      return false
    }
    return presale_LegacyPresale == other.presale_LegacyPresale &&
        upcoming_Boolean == other.upcoming_Boolean &&
        ongoing_Boolean == other.ongoing_Boolean &&
        past_Boolean == other.past_Boolean &&
        (clickListener_Function1 == null) == (other.clickListener_Function1 == null)
  }

  /**
   * With all flags false and no listener, the result is (super hash × 28629151 + presale hash)
   * multiplied by 31 four times. Int arithmetic wraps on overflow.
   */
  override fun hashCode(): Int {
    var result = super.hashCode() * 28629151
    result += presale_LegacyPresale?.hashCode() ?: 0
    result = 31 * result + (if (upcoming_Boolean) 1 else 0)
    result = 31 * result + (if (ongoing_Boolean) 1 else 0)
    result = 31 * result + (if (past_Boolean) 1 else 0)
    result = 31 * result + (if (clickListener_Function1 != null) 1 else 0)
    return result
  }

  override fun toString(): String {
    return "RemediationPresaleModelViewModel_{" +
        "presale_LegacyPresale=" + presale_LegacyPresale +
        ", upcoming_Boolean=" + upcoming_Boolean +
        ", ongoing_Boolean=" + ongoing_Boolean +
        ", past_Boolean=" + past_Boolean +
        "}" + super.toString()
  }
}
