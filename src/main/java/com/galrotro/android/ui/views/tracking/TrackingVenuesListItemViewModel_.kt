/*
 * An Epoxy list model for TrackingVenuesListItemView. It builds the view in code, keeps the
 * tracked venue and the listener as properties, and pushes them into the view when bound. After
 * binding, handlePostBind fills in the texts and loads the map image. The diff bind compares this
 * model with the previous one to skip unchanged properties. equals and hashCode decide whether
 * Epoxy treats two models as the same; both compare the listener only by whether one is present.
 */
package com.galrotro.android.ui.views.tracking

import android.view.ViewGroup

import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyViewHolder
import com.airbnb.epoxy.GeneratedModel
import com.galrotro.android.ui.animation.AnimationUtils
import com.galrotro.api.model.TrackedVenue

import java.util.BitSet

import kotlinx.android.synthetic.main.view_tracking_venue_item.view.*

open class TrackingVenuesListItemViewModel_ : EpoxyModel<TrackingVenuesListItemView>(), GeneratedModel<TrackingVenuesListItemView> {
  val assignedAttributes_epoxyGeneratedModel: BitSet = BitSet(2)

  // Must be non-null by bind time, because every bind path that assigns it uses !!.
  var trackedVenue_TrackedVenue: TrackedVenue? = null
  var listener_Listener: TrackingVenuesListItemView.Listener? = null

  public override fun buildView(parent: ViewGroup): TrackingVenuesListItemView {
    val view = TrackingVenuesListItemView(parent.context)
    // -2 is WRAP_CONTENT for both width and height.
    view.layoutParams = ViewGroup.MarginLayoutParams(-2, -2)
    return view
  }

  public override fun bind(target: TrackingVenuesListItemView): Unit {
    target.trackedVenue = trackedVenue_TrackedVenue!!
    target.listener = listener_Listener
  }

  // When the previous model is of another class, every property is pushed, the same as in a full
  // bind.
  public override fun bind(target: TrackingVenuesListItemView, previousModel: EpoxyModel<*>): Unit {
    if (previousModel !is TrackingVenuesListItemViewModel_) {
      target.trackedVenue = trackedVenue_TrackedVenue!!
      target.listener = listener_Listener
      return
    }
    // The venue is reassigned only when it differs by equals, so an equal venue keeps the view's
    // existing instance.
    if (trackedVenue_TrackedVenue != null) {
      if (!trackedVenue_TrackedVenue!!.equals(previousModel.trackedVenue_TrackedVenue)) {
        target.trackedVenue = trackedVenue_TrackedVenue!!
      }
    } else if (previousModel.trackedVenue_TrackedVenue != null) {
      target.trackedVenue = trackedVenue_TrackedVenue!!
    }
    // The listener is reassigned only when one model has a listener and the other has none; a
    // change from one non-null listener to another leaves the view's current listener in place.
    if (((listener_Listener == null) != (previousModel.listener_Listener == null))) {
      target.listener = listener_Listener
    }
  }

  override fun handlePreBind(holder: EpoxyViewHolder, target: TrackingVenuesListItemView, position: Int) {
  }

  // Fills in the venue's name, location and static map image once its props are set.
  override fun handlePostBind(target: TrackingVenuesListItemView, position: Int) {
    // Requires a non-null venue. builder.venue is set before build() so the URL describes this
    // venue, not the last one bound to this reused view.
    val venue = target.trackedVenue.venue!!
    target.builder.venue = venue
    target.text_name.text = venue.name
    target.text_location.text = venue.displayLocation
    // Fetches the map over the network and fades it into image_venue.
    AnimationUtils.loadImageWithFadeFromNetwork(
        target.picasso,
        target.builder.build().imageUrl,
        target.image_venue
    )
  }

  // The view always comes from buildView, so no layout resource exists.
  public override fun getDefaultLayout(): Int {throw UnsupportedOperationException("Layout resources are unsupported for views created programmatically.")}

  // Each id overload returns this type so that chained calls keep the model's own setters.
  override fun id(id: Long): TrackingVenuesListItemViewModel_ {
    super.id(id)
    return this
  }

  override fun id(key: CharSequence?): TrackingVenuesListItemViewModel_ {
    super.id(key)
    return this
  }

  override fun id(key: CharSequence?, vararg otherKeys: CharSequence?): TrackingVenuesListItemViewModel_ {
    super.id(key, *otherKeys)
    return this
  }

  override fun onVisibilityStateChanged(visibilityState: Int, view: TrackingVenuesListItemView) {
    super.onVisibilityStateChanged(visibilityState, view)
  }

  override fun onVisibilityChanged(percentVisibleHeight: Float, percentVisibleWidth: Float,
      visibleHeight: Int, visibleWidth: Int, view: TrackingVenuesListItemView) {
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view)
  }

  // Each item spans the full row of the grid.
  override fun getSpanSize(totalSpanCount: Int, position: Int, itemCount: Int): Int =
      totalSpanCount

  override fun getViewType(): Int = 0

  // Mixes the super hash, four constant zero terms, the venue's hash (0 when null) and 1 or 0 for
  // listener presence, matching what equals compares.
  override fun hashCode(): Int {
    var result = super.hashCode()
    result = 31 * result + 0
    result = 31 * result + 0
    result = 31 * result + 0
    result = 31 * result + 0
    result = 31 * result + (trackedVenue_TrackedVenue?.hashCode() ?: 0)
    result = 31 * result + (if (listener_Listener != null) 1 else 0)
    return result
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is TrackingVenuesListItemViewModel_) {
      return false
    }
    if (!super.equals(other)) {
      return false
    }
    // Two null venues count as equal; a null and a non-null venue do not.
    if (trackedVenue_TrackedVenue != null) {
      if (!trackedVenue_TrackedVenue!!.equals(other.trackedVenue_TrackedVenue)) {
        return false
      }
    } else if (other.trackedVenue_TrackedVenue != null) {
      return false
    }
    if ((listener_Listener == null) != (other.listener_Listener == null)) {
      return false
    }
    return true
  }

  override fun toString(): String {
    return "TrackingVenuesListItemViewModel_{" +
        "trackedVenue_TrackedVenue=" + trackedVenue_TrackedVenue +
        ", listener_Listener=" + listener_Listener +
        "}" + super.toString()
  }

  override fun unbind(target: TrackingVenuesListItemView) {
    super.unbind(target)
  }
}
