/*
 * Binds an access-code entry view from a model that holds seven properties. buildView creates the
 * view, and bind copies the properties onto it, either all of them or only those that differ from
 * a previously bound model. handlePostBind then reads them back to set the button label,
 * enablement, error line and field text, and installs the click and Enter-key handlers. equals and
 * hashCode cover the same properties but treat each listener only as present or absent, so
 * swapping one lambda for another leaves the model equal.
 */
package com.galrotro.android.event.presales

import android.view.KeyEvent
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyViewHolder
import com.airbnb.epoxy.GeneratedModel
import com.galrotro.api.model.request.RequestState
import com.galrotro.event.view.R
import com.galrotro.kotlin.extensions.isNotNullOrEmpty
import java.util.BitSet

public open class RemediationAccessCodeEntryModelViewModel_ : EpoxyModel<RemediationAccessCodeEntryModelView>(), GeneratedModel<RemediationAccessCodeEntryModelView>, RemediationAccessCodeEntryModelViewModelBuilder {
  @JvmField
  val assignedAttributes_epoxyGeneratedModel: BitSet = BitSet(7)

  /**
   * Nullable here, but both bind methods dereference it with !!, so this and the other two
   * listeners must be set before the model is bound.
   */
  @JvmField
  var submitListener_Function1: ((CharSequence) -> Unit)? = null

  @JvmField
  var clearListener_Function0: (() -> Unit)? = null

  @JvmField
  var clearErrorListener_Function0: (() -> Unit)? = null

  @JvmField
  var currentCode_String: String? = null

  @JvmField
  var submittedCode_String: String? = null

  @JvmField
  var requestState_RequestState: RequestState? = null

  @JvmField
  var errorMessage_String: String? = null

  /**
   * When the previous model is of another type, this falls back to a full bind; otherwise a
   * property is pushed only when it differs from the old model's value. Listeners are compared by
   * presence alone, so a new non-null lambda that replaces an old non-null one is not pushed here.
   */
  public override fun bind(`object`: RemediationAccessCodeEntryModelView, model: EpoxyModel<*>): Unit {
    if (model !is RemediationAccessCodeEntryModelViewModel_) {
      bind(`object`)
      return
    }
    val view = `object`

    val castedModel = model as RemediationAccessCodeEntryModelViewModel_
    if (submitListener_Function1 == null != (castedModel.submitListener_Function1 == null)) {
      view.submitListener = submitListener_Function1!!
    }
    if (errorMessage_String != castedModel.errorMessage_String) {
      view.errorMessage = errorMessage_String
    }
    if (requestState_RequestState != castedModel.requestState_RequestState) {
      view.requestState = requestState_RequestState
    }
    if (submittedCode_String != castedModel.submittedCode_String) {
      view.submittedCode = submittedCode_String
    }
    if (clearListener_Function0 == null != (castedModel.clearListener_Function0 == null)) {
      view.clearListener = clearListener_Function0!!
    }
    if (clearErrorListener_Function0 == null != (castedModel.clearErrorListener_Function0 == null)) {
      view.clearErrorListener = clearErrorListener_Function0!!
    }
    if (currentCode_String != castedModel.currentCode_String) {
      view.currentCode = currentCode_String
    }
  }

  /**
   * Sets every property unconditionally, which a fresh or recycled view whose previous model is
   * unknown needs.
   */
  public override fun bind(view: RemediationAccessCodeEntryModelView): Unit {
    view.submitListener = submitListener_Function1!!
    view.errorMessage = errorMessage_String
    view.requestState = requestState_RequestState
    view.submittedCode = submittedCode_String
    view.clearListener = clearListener_Function0!!
    view.clearErrorListener = clearErrorListener_Function0!!
    view.currentCode = currentCode_String
  }

  /**
   * Built in code, full width and as tall as its content; this is why getDefaultLayout throws
   * instead of naming a layout resource.
   */
  public override fun buildView(parent: ViewGroup): RemediationAccessCodeEntryModelView {
    val view = RemediationAccessCodeEntryModelView(parent.context)
    view.layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    return view
  }

  /**
   * Checks the base model's state through super.equals first, then each property.
   */
  public override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is RemediationAccessCodeEntryModelViewModel_) {
      return false
    }
    if (!super.equals(other)) {
      return false
    }
    val that = other as RemediationAccessCodeEntryModelViewModel_
    if (currentCode_String != that.currentCode_String) {
      return false
    }
    if (submittedCode_String != that.submittedCode_String) {
      return false
    }
    if ((submitListener_Function1 == null) != (that.submitListener_Function1 == null)) {
      return false
    }
    if ((clearListener_Function0 == null) != (that.clearListener_Function0 == null)) {
      return false
    }
    if ((clearErrorListener_Function0 == null) != (that.clearErrorListener_Function0 == null)) {
      return false
    }
    if (requestState_RequestState != that.requestState_RequestState) {
      return false
    }

    if (errorMessage_String != that.errorMessage_String) {
      return false
    }

    return true
  }

  public override fun getDefaultLayout(): Int {
    throw UnsupportedOperationException("Layout resources are unsupported for views created programmatically.")
  }

  /**
   * Always spans every column, e.g. 3 of 3 in a three-column grid.
   */
  public override fun getSpanSize(totalSpanCount: Int, position: Int, itemCount: Int): Int {
    return totalSpanCount
  }

  public override fun getViewType(): Int {
    return 0
  }

  /**
   * Runs after the setters from bind, so it reads the new properties back from the view. Branch
   * order matters: a pending or in-flight request wins over an error, and an error wins over an
   * applied code. Only the last branch clears the error state. Example: ERROR with currentCode "X"
   * shows the error and hides submit, whatever code is applied.
   */
  public override fun handlePostBind(
    `object`: RemediationAccessCodeEntryModelView,
    position: Int
  ): Unit {
    val view = `object`
    val layout = view.layout
    val requestState = view.requestState
    if (requestState == RequestState.PENDING || requestState == RequestState.IN_FLIGHT) {
      layout.accessCodeSubmit.text = view.resources.getString(R.string.listing_remediation_access_code_applying_button)
      layout.accessCodeSubmit.isEnabled = false
      layout.accessCodeEdit.isEnabled = false
    } else if (requestState == RequestState.ERROR) {
      // Submit stays hidden until the view's text watcher runs on the next edit and shows it
      // again.
      layout.accessCodeSubmit.isVisible = false
      layout.accessCodeEdit.isEnabled = true
      layout.accessCodeError.text = view.errorMessage
      layout.accessCodeError.isVisible = true
    } else if (view.currentCode.isNotNullOrEmpty()) {
      layout.accessCodeSubmit.text = view.resources.getString(R.string.listing_remediation_access_code_remove_button)
      layout.accessCodeSubmit.isEnabled = true
      layout.accessCodeSubmit.isVisible = true
      layout.accessCodeEdit.isEnabled = true
    } else {
      layout.accessCodeSubmit.text = view.resources.getString(R.string.listing_remediation_access_code_apply_button)
      layout.accessCodeSubmit.isVisible = true
      layout.accessCodeEdit.isEnabled = true
      layout.accessCodeError.isVisible = false
      // Leaving the error state clears it both on the view and through clearErrorListener, and
      // this happens on every bind that reaches this branch.
      view.errorMessage = null
      view.clearErrorListener()
    }

    // Prefer the submitted code over the current one, and only replace the text when it differs
    if (view.submittedCode.isNotNullOrEmpty() && layout.accessCodeEdit.text.toString() != view.submittedCode) {
      layout.accessCodeEdit.setText(view.submittedCode)
    } else if (view.currentCode.isNotNullOrEmpty() && layout.accessCodeEdit.text.toString() != view.currentCode) {
      layout.accessCodeEdit.setText(view.currentCode)
    }

    // Only ERROR gets the error background; every other state, including null, uses the normal
    // one. Below, text "AB12" with a null state leaves submit enabled, while the same text with
    // IN_FLIGHT disables it.
    layout.accessCodeWrap.background = if (RequestState.ERROR == view.requestState) view.backgroundError else view.backgroundNormal
    // Last word on enablement: submit is enabled here when the field has text and no request runs.
    layout.accessCodeSubmit.isEnabled = layout.accessCodeEdit.text.toString().isNotEmpty() &&
      requestState != RequestState.PENDING && requestState != RequestState.IN_FLIGHT

    // The text is read at click time. Example: with currentCode "A1", the text "A1" calls
    // clearListener, and "A2" calls submitListener("A2").
    layout.accessCodeSubmit.setOnClickListener {
      val code = layout.accessCodeEdit.text.toString()
      if (code == view.currentCode) {
        view.clearListener()
      } else {
        view.submitListener(code)
      }
    }
    // Enter submits on key-down only and consumes the event. Unlike the button, it never calls
    // clearListener, even when the text equals currentCode. Other keys return false so the field
    // still handles them.
    layout.accessCodeEdit.setOnKeyListener { _, keyCode, event ->
      if (keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_DOWN) {
        view.submitListener(layout.accessCodeEdit.text.toString())
        true
      } else {
        false
      }
    }
  }

  public override fun handlePreBind(
    holder: EpoxyViewHolder,
    `object`: RemediationAccessCodeEntryModelView,
    position: Int
  ): Unit {
  }

  /**
   * Mixes in the same fields that equals compares, with listeners as 1 or 0, so equal models hash
   * alike.
   */
  public override fun hashCode(): Int {
    var result = super.hashCode()
    result = 28629151 * result + (currentCode_String?.hashCode() ?: 0)
    result = 31 * result + (submittedCode_String?.hashCode() ?: 0)
    result = 31 * result + (if (submitListener_Function1 != null) 1 else 0)
    result = 31 * result + (if (clearListener_Function0 != null) 1 else 0)
    result = 31 * result + (if (clearErrorListener_Function0 != null) 1 else 0)
    result = 31 * result + (requestState_RequestState?.hashCode() ?: 0)
    result = 31 * result + (errorMessage_String?.hashCode() ?: 0)
    return result
  }

  public override fun id(id: Long): RemediationAccessCodeEntryModelViewModel_ {
    super.id(id)
    return this
  }

  /**
   * Sets the id from a string like id(CharSequence) does, but returns Unit, so it cannot be
   * chained.
   */
  public fun idFromString(key: String?): Unit {
    super.id(key)
  }

  public override fun id(key1: CharSequence?): RemediationAccessCodeEntryModelViewModel_ {
    super.id(key1)
    return this
  }

  public override fun id(key1: CharSequence?, vararg key2: CharSequence?): RemediationAccessCodeEntryModelViewModel_ {
    super.id(key1, *key2)
    return this
  }

  public override fun onVisibilityChanged(
    percentVisibleHeight: Float,
    percentVisibleWidth: Float,
    visibleHeight: Int,
    visibleWidth: Int,
    `object`: RemediationAccessCodeEntryModelView
  ): Unit {

  }

  public override fun onVisibilityStateChanged(visibilityState: Int, `object`: RemediationAccessCodeEntryModelView): Unit {

  }

  /**
   * Does nothing, so the view keeps its listeners and text until the next bind.
   */
  public override fun unbind(`object`: RemediationAccessCodeEntryModelView): Unit {
  }

  /**
   * Listeners are left out of the string.
   */
  public override fun toString(): String {
    return "RemediationAccessCodeEntryModelViewModel_{" +
      "currentCode_String=" + currentCode_String +
      ", submittedCode_String=" + submittedCode_String +
      ", requestState_RequestState=" + requestState_RequestState +
      ", errorMessage_String=" + errorMessage_String +
      "}" +
      super.toString()
  }
}
