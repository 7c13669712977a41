/*
 * Epoxy model that stores a failure and a retry listener, builds GalroTroApiFailureFullSpanView in
 * code and copies both values onto it. Chained setters call onMutation before writing a field and
 * return the model for chaining. On bind the fields are pushed to the view, then handlePostBind
 * reads the view's domainFailure to set the title and body, and unbind clears only the listener.
 * Equality depends on domainFailure but never on the listener, and the item spans every grid
 * column.
 */
package com.galrotro.android.epoxy.view

import android.view.ViewGroup
import androidx.annotation.LayoutRes
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyViewHolder
import com.airbnb.epoxy.GeneratedModel
import com.galrotro.android.epoxy.GalroTroEpoxyModel
import com.galrotro.domain.common.failure.domain.GalroTroApiFailureDomain

public open class GalroTroApiFailureFullSpanViewModel_ :
    GalroTroEpoxyModel<GalroTroApiFailureFullSpanView>(),
    GeneratedModel<GalroTroApiFailureFullSpanView>,
    GalroTroApiFailureFullSpanViewModelBuilder {

  @JvmField
  public var domainFailure_Failure: GalroTroApiFailureDomain.Failure? = null

  @JvmField
  public var listener_Listener: GalroTroApiFailureFullSpanView.Listener? = null

  public fun domainFailure(domainFailure: GalroTroApiFailureDomain.Failure?): GalroTroApiFailureFullSpanViewModel_ {
    // onMutation runs first so the base model can check the change is still allowed before the
    // field is written.
    onMutation()
    this.domainFailure_Failure = domainFailure
    return this
  }

  public fun listener(listener: GalroTroApiFailureFullSpanView.Listener?): GalroTroApiFailureFullSpanViewModel_ {
    onMutation()
    this.listener_Listener = listener
    return this
  }

  public override fun id(id: Long): GalroTroApiFailureFullSpanViewModel_ {
    super.id(id)
    return this
  }

  public override fun id(key: CharSequence?): GalroTroApiFailureFullSpanViewModel_ {
    super.id(key)
    return this
  }

  public override fun id(key: CharSequence?, vararg otherKeys: CharSequence?): GalroTroApiFailureFullSpanViewModel_ {
    super.id(key, *otherKeys)
    return this
  }

  /**
   * No layout resource backs this model; buildView creates the view, so asking for a layout
   * throws.
   */
  @LayoutRes
  public override fun getDefaultLayout(): Int =
    throw UnsupportedOperationException("Layout resources are unsupported for views created programmatically.")

  public override fun getViewType(): Int = 0

  public override fun buildView(parent: ViewGroup): GalroTroApiFailureFullSpanView {
    val view = GalroTroApiFailureFullSpanView(parent.context)
    // MATCH_PARENT in both directions makes the view fill its parent's width and height.
    view.layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.MATCH_PARENT)
    return view
  }

  public override fun handlePreBind(
    holder: EpoxyViewHolder,
    view: GalroTroApiFailureFullSpanView,
    position: Int,
  ) {
  }

  public override fun handlePostBind(
    view: GalroTroApiFailureFullSpanView,
    position: Int,
  ) {
    val errorTitleTextView = view.binding.errorTitle
    // The title is the same fixed resource text for every failure kind.
    errorTitleTextView.text = view.resources.getText(2132018769)
    val errorBodyTextView = view.binding.errorBody
    val domainFailure = view.domainFailure

    // Only ApiDrivenErrorMessage can show server text; if its error is null or yields no message,
    // it falls back to the same fixed body text that every other case, including null, uses.
    when (domainFailure) {
      is GalroTroApiFailureDomain.Failure.ApiDrivenErrorMessage -> {
        errorBodyTextView.text = domainFailure.error?.getVerboseMessageOrMessageIfEmpty() ?:
            view.resources.getText(2132018768)
      }
      is GalroTroApiFailureDomain.Failure.HttpErrorCode,
      is GalroTroApiFailureDomain.Failure.Unknown,
      GalroTroApiFailureDomain.Failure.NetworkTimeout,
      null,
      -> {
        errorBodyTextView.text = view.resources.getText(2132018768)
      }
    }
  }

  public override fun bind(view: GalroTroApiFailureFullSpanView) {
    super.bind(view)
    view.domainFailure = domainFailure_Failure
    view.listener = listener_Listener
  }

  public override fun bind(view: GalroTroApiFailureFullSpanView, previousModel: EpoxyModel<*>) {
    super.bind(view)
    // A model of another type offers nothing to compare, so both fields are set unconditionally.
    if (previousModel !is GalroTroApiFailureFullSpanViewModel_) {
      view.domainFailure = domainFailure_Failure
      view.listener = listener_Listener
      return
    }
    if (domainFailure_Failure != previousModel.domainFailure_Failure) {
      view.domainFailure = domainFailure_Failure
    }
    // Only a switch between null and non-null reassigns the listener; replacing one non-null
    // listener with another leaves the view holding the earlier one.
    if ((listener_Listener == null) != (previousModel.listener_Listener == null)) {
      view.listener = listener_Listener
    }
  }

  public override fun unbind(view: GalroTroApiFailureFullSpanView) {
    // Clearing the listener keeps taps on a recycled view from reaching this model's listener.
    view.listener = null
  }

  public override fun toString(): String {
    return ("GalroTroApiFailureFullSpanViewModel_{" + "domainFailure_Failure=" + domainFailure_Failure + ", " + "listener_Listener=" + listener_Listener + "}" + super.toString())
  }

  public override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is GalroTroApiFailureFullSpanViewModel_) {
      return false
    }
    // Type, base-model state and domainFailure are compared; listener takes no part.
    if (!super.equals(other)) {
      return false
    }
    if (domainFailure_Failure != other.domainFailure_Failure) {
      return false
    }
    return true
  }

  public override fun hashCode(): Int {
    // Only the base hash and constant zeros are mixed in, so two models differing only in
    // domainFailure share a hash while equals still tells them apart.
    var result = super.hashCode()
    result = 31 * result + 0
    result = 31 * result + 0
    result = 31 * result + 0
    result = 31 * result + 0
    return result
  }

  public override fun getSpanSize(
    totalSpanCount: Int,
    position: Int,
    itemCount: Int,
  ): Int {
    // Returning the full count makes the item fill a whole grid row; with 3 spans it returns 3.
    return totalSpanCount
  }

  public override fun onVisibilityStateChanged(
    visibilityState: Int,
    view: GalroTroApiFailureFullSpanView,
  ) {
  }

  public override fun onVisibilityChanged(
    percentVisibleHeight: Float,
    percentVisibleWidth: Float,
    visibleHeight: Int,
    visibleWidth: Int,
    view: GalroTroApiFailureFullSpanView,
  ) {
  }
}
