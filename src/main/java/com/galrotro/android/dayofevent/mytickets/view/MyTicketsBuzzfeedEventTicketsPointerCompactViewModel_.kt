/*
 * Epoxy model that binds a ticket pointer and an optional listener to a compact pointer view built
 * in code. bind pushes both values into the view. The diffing overload re-sends the data only when
 * it differs, and the listener only when its presence changes; equals and hashCode also count the
 * listener by presence alone. After each bind, handlePostBind reads the view's own data to fill
 * the title and date texts, set transition names keyed by the event id, show or hide the secondary
 * logo, and resize the background and title margin through the view's constraint set. unbind
 * clears only the listener.
 */
package com.galrotro.android.dayofevent.mytickets.view

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup

import androidx.annotation.LayoutRes
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.ViewCompat

import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyViewHolder
import com.airbnb.epoxy.GeneratedModel
import com.galrotro.android.dayofevent.api.model.core.EventTicketDisplayInfoLayout
import com.galrotro.android.dayofevent.api.model.core.Schedule
import com.galrotro.android.dayofevent.api.model.core.TitleMetadata
import com.galrotro.android.dayofevent.mytickets.MyTicketsEpoxyTransformer
import com.galrotro.android.dayofevent.mytickets.api.model.EventTicketPointerDisplayInfo
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedContentEventTicketsPointer
import com.galrotro.android.dayofevent.repository.eventtickets.header.HeaderImageType
import com.galrotro.android.dayofevent.ui.animation.MyTicketsToEventTicketsTransition
import com.galrotro.android.dayofevent.ui.view.getFormattedLocalDatetime
import com.galrotro.android.dayofevent.ui.view.loadHeaderImage
import com.galrotro.android.ui.utilities.dpToPx
import com.galrotro.android.ui.utilities.getThemeColorCompat
import com.galrotro.android.ui.utilities.setTextOrGoneIfEmpty

import java.util.BitSet

public open class MyTicketsBuzzfeedEventTicketsPointerCompactViewModel_ : EpoxyModel<MyTicketsBuzzfeedEventTicketsPointerCompactView>(), GeneratedModel<MyTicketsBuzzfeedEventTicketsPointerCompactView>, MyTicketsBuzzfeedEventTicketsPointerCompactViewModelBuilder {

  val assignedAttributes_epoxyGeneratedModel: BitSet = BitSet(2)

  /**
   * Must be set before any bind: both bind overloads dereference it with !!, so a null here throws
   * NullPointerException at bind time.
   */
  var data_MyTicketsBuzzfeedContentEventTicketsPointer:
      MyTicketsBuzzfeedContentEventTicketsPointer? = null

  /**
   * May stay null, in which case the view receives null; unbind also resets the view's listener to
   * null.
   */
  var listener_Listener: MyTicketsEpoxyTransformer.Listener? = null

  /**
   * The view is created in code with full-width, wrap-content margin params, which is why
   * getDefaultLayout throws instead of returning a resource.
   */
  public override fun buildView(parent: ViewGroup): MyTicketsBuzzfeedEventTicketsPointerCompactView
      = MyTicketsBuzzfeedEventTicketsPointerCompactView(parent.context).apply {
        layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT)
      }

  override fun handlePreBind(viewHolder: EpoxyViewHolder,
      `object`: MyTicketsBuzzfeedEventTicketsPointerCompactView, position: Int): Unit {
  }

  public override fun bind(view: MyTicketsBuzzfeedEventTicketsPointerCompactView): Unit {
    view.setData(data_MyTicketsBuzzfeedContentEventTicketsPointer!!)
    view.setListener(listener_Listener)
  }

  override fun bind(view: MyTicketsBuzzfeedEventTicketsPointerCompactView, previouslyBoundModel:
      EpoxyModel<*>): Unit {
    // A previous model of another type cannot be diffed, so both values are pushed as in a full
    // bind.
    if (previouslyBoundModel !is
        MyTicketsBuzzfeedEventTicketsPointerCompactViewModel_) {
      view.setData(data_MyTicketsBuzzfeedContentEventTicketsPointer!!)
      view.setListener(listener_Listener)
      return
    }
    val that =
        previouslyBoundModel as MyTicketsBuzzfeedEventTicketsPointerCompactViewModel_
    if (data_MyTicketsBuzzfeedContentEventTicketsPointer != that.data_MyTicketsBuzzfeedContentEventTicketsPointer) {
      view.setData(data_MyTicketsBuzzfeedContentEventTicketsPointer!!)
    }
    // Listener changes are detected only by presence: replacing one non-null listener with another
    // does not call setListener again.
    if ((listener_Listener == null) != (that.listener_Listener == null)) {
      view.setListener(listener_Listener)
    }
  }

  override fun unbind(view: MyTicketsBuzzfeedEventTicketsPointerCompactView): Unit {
    // Only the listener is cleared, so a recycled view holds no callback; the data stays until the
    // next bind.
    view.setListener(null)
  }

  @LayoutRes
  public override fun getDefaultLayout(): Int {
    throw UnsupportedOperationException(
        "Layout resources are unsupported for views created programmatically.")
  }

  override fun id(id: Long): MyTicketsBuzzfeedEventTicketsPointerCompactViewModel_ {
    super.id(id)
    return this
  }

  /**
   * Sets a string id but returns Unit, so unlike the other id overloads it cannot be chained.
   */
  public fun id17(key: String?): Unit {
    super.id(key)
  }

  public override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is
        MyTicketsBuzzfeedEventTicketsPointerCompactViewModel_) {
      return false
    }
    // The base comparison runs first, then the data by equals and the listener by nullness only,
    // the same rule the diffing bind uses.
    if (!super.equals(other)) {
      return false
    }
    if (data_MyTicketsBuzzfeedContentEventTicketsPointer !=
        other.data_MyTicketsBuzzfeedContentEventTicketsPointer) {
      return false
    }
    if ((listener_Listener == null) != (other.listener_Listener == null)) {
      return false
    }
    return true
  }

  public override fun hashCode(): Int {
    // Folds in four fixed zero slots, then the data hash (0 when null) and 1 or 0 for listener
    // presence; e.g. base h, no data and a listener give 31^6·h + 1.
    var result = super.hashCode()
    // reserved hash slots, always 0
    result = 31 * result + 0
    result = 31 * result + 0
    result = 31 * result + 0
    result = 31 * result + 0
    result = 31 * result + (data_MyTicketsBuzzfeedContentEventTicketsPointer?.hashCode() ?: 0)
    result = 31 * result + (if (listener_Listener != null) 1 else 0)
    return result
  }

  public override fun toString(): String {
    return "MyTicketsBuzzfeedEventTicketsPointerCompactViewModel_{" +
        "data_MyTicketsBuzzfeedContentEventTicketsPointer=" + data_MyTicketsBuzzfeedContentEventTicketsPointer +
        ", listener_Listener=" + listener_Listener +
        "}" +
        super.toString()
  }

  override fun handlePostBind(`object`: MyTicketsBuzzfeedEventTicketsPointerCompactView,
      position: Int): Unit {
    val view = `object`
    // Reads the data already set on the view rather than this model's field, so it relies on bind
    // having called setData first.
    val displayInfo: EventTicketPointerDisplayInfo? = view.data.data.displayInfo
    // The short title wins when present, otherwise the full title is used; with neither, both
    // title texts receive null.
    val shortTitle: TitleMetadata? = displayInfo?.shortTitle ?: displayInfo?.title
    view.binding.textTitlePrimary.setTextOrGoneIfEmpty(shortTitle?.primary)
    // This value is replaced at the end of the method by the span-built secondary title.
    view.binding.textTitleSecondary.setTextOrGoneIfEmpty(shortTitle?.secondaryWithPrefix)
    val schedule: Schedule? = view.data.data.schedule
    view.binding.textDatetime.setTextOrGoneIfEmpty(schedule?.getFormattedLocalDatetime(view.context))

    val eventId = view.data.data.eventId
    // The root and the logo get transition names built from the event id; each text view's name is
    // built from the event id plus a fixed numeric key.
    ViewCompat.setTransitionName(view, MyTicketsToEventTicketsTransition.header(eventId))
    ViewCompat.setTransitionName(view.binding.imageLogoSecondary,
        MyTicketsToEventTicketsTransition.transitionName(eventId, "imageLogoSecondary"))
    ViewCompat.setTransitionName(view.binding.textTitlePrimary,
        MyTicketsToEventTicketsTransition.compactTextView(2131363847, eventId))
    ViewCompat.setTransitionName(view.binding.textTitleSecondary,
        MyTicketsToEventTicketsTransition.compactTextView(2131363848, eventId))
    ViewCompat.setTransitionName(view.binding.textDatetime,
        MyTicketsToEventTicketsTransition.compactTextView(2131363755, eventId))

    view.binding.viewBackground.setData(view.data.data)

    // Only TWO_LOGO loads a secondary logo; the pending request is disposed and the image cleared
    // first, so a recycled view does not keep an earlier logo while the new one loads.
    when (displayInfo?.layout) {
      EventTicketDisplayInfoLayout.TWO_LOGO -> {
        view.imageRequest?.dispose()
        view.binding.imageLogoSecondary.setImageDrawable(null)
        view.imageRequest = view.binding.imageLogoSecondary.loadHeaderImage(view.imageLoader,
            displayInfo!!.images, HeaderImageType.Secondary)
        view.binding.imageLogoSecondary.visibility = View.VISIBLE
      }

      else -> {
        view.imageRequest?.dispose()
        view.binding.imageLogoSecondary.visibility = View.GONE
        view.binding.imageLogoSecondary.setImageDrawable(null)
      }
    }

    // With no layout the background is 16 dp wide; any layout, TWO_LOGO or not, gives 104 dp.
    val backgroundWidthDp = when (displayInfo?.layout) {
      null -> 16
      else -> 104
    }
    val backgroundWidthPx = backgroundWidthDp.dpToPx(view.context)

    // TWO_LOGO leaves 8 dp before the primary title; every other case, null included, uses 24 dp.
    val titleMarginDp = when (displayInfo?.layout) {
      EventTicketDisplayInfoLayout.TWO_LOGO -> 8
      else -> 24
    }
    val titleMarginPx = titleMarginDp.dpToPx(view.context)

    // The width and both the start and left margins are written into the view's constraint set;
    // only applyTo pushes them onto the constraint layout.
    view.constraintSet.getConstraint(view.binding.viewBackground.id).layout.mWidth = backgroundWidthPx
    view.constraintSet.setMargin(view.binding.textTitlePrimary.id, ConstraintSet.START, titleMarginPx)
    view.constraintSet.setMargin(view.binding.textTitlePrimary.id, ConstraintSet.LEFT, titleMarginPx)
    view.constraintSet.applyTo(view.binding.layoutConstraint)

    // Repeats the visibility already chosen by the when block above.
    view.binding.imageLogoSecondary.visibility =
        if (displayInfo?.layout == EventTicketDisplayInfoLayout.TWO_LOGO) View.VISIBLE else View.GONE

    // Built only when a secondary text exists; e.g. prefix "at" and secondary "Stadium" give "at
    // Stadium" with only the two prefix characters tinted. Without a secondary text the view
    // receives null.
    var secondaryTitle: SpannableStringBuilder? = null
    if (shortTitle != null) {
      val secondary = shortTitle.secondary
      if (secondary != null) {
        secondaryTitle = SpannableStringBuilder()
        val secondaryPrefix = shortTitle.secondaryPrefix
        // tint the prefix with a theme color and separate it from the title by a space
        if (!secondaryPrefix.isNullOrEmpty()) {
          val span = ForegroundColorSpan(view.getThemeColorCompat(2130969771))
          secondaryTitle.append(secondaryPrefix)
          secondaryTitle.append(" ")
          // The span ends at the prefix length, so the following space and the secondary text keep
          // the default color.
          secondaryTitle.setSpan(span, 0, secondaryPrefix.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        }
        secondaryTitle.append(secondary)
      }
    }
    view.binding.textTitleSecondary.setTextOrGoneIfEmpty(secondaryTitle)
  }

  override fun onVisibilityStateChanged(visibilityState: Int,
      view: MyTicketsBuzzfeedEventTicketsPointerCompactView): Unit {
  }

  override fun onVisibilityChanged(percentVisibleHeight: Float,
      percentVisibleWidth: Float,
      visibleHeight: Int,
      visibleWidth: Int,
      view: MyTicketsBuzzfeedEventTicketsPointerCompactView): Unit {
  }

  /**
   * Like the Long overload, each CharSequence id overload returns this so that builder calls can
   * be chained.
   */
  override fun id(key1: CharSequence?): MyTicketsBuzzfeedEventTicketsPointerCompactViewModel_ {
    super.id(key1)
    return this
  }

  override fun id(key1: CharSequence?,
      vararg keys2: CharSequence?): MyTicketsBuzzfeedEventTicketsPointerCompactViewModel_ {
    super.id(key1, *keys2)
    return this
  }

  /**
   * Returns the full span count, so in a grid each item fills a whole row.
   */
  override fun getSpanSize(totalSpanCount: Int, position: Int, itemCount: Int): Int =
      totalSpanCount

  public override fun getViewType(): Int = 0
}
