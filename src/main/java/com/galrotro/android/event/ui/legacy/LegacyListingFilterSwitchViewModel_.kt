/*
 * Drives LegacyListingFilterSwitchView in an Epoxy list. The builder setters record viewModel,
 * allowMore and listener, buildView creates the view in code, and bind copies the recorded values
 * onto it. A full bind also resets the ellipsis state. A bind against a previous model of this
 * type writes only the values that changed and leaves that state as it is. After either bind,
 * handlePostBind fills the views and decides whether "more" stays hidden or may be revealed by the
 * view's layout check. Equality and hashing count only whether a listener is set, not which one.
 */
package com.galrotro.android.event.ui.legacy

import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyViewHolder
import com.airbnb.epoxy.GeneratedModel
import com.galrotro.android.ui.utilities.setTextOrGoneIfEmpty
import com.galrotro.kotlin.extensions.isNotNullOrEmpty
import java.util.BitSet

open class LegacyListingFilterSwitchViewModel_ : EpoxyModel<LegacyListingFilterSwitchView>(), GeneratedModel<LegacyListingFilterSwitchView>, LegacyListingFilterSwitchViewModelBuilder {
    /**
     * Null until viewModel(...) is called, and both bind overloads assert it non-null with !!.
     */
    @JvmField var viewModel_ViewModel: LegacyListingFilterSwitchView.ViewModel? = null
    /**
     * Bit 0 marks viewModel, bit 1 allowMore and bit 2 listener as assigned by their setters.
     */
    @JvmField val assignedAttributes_epoxyGeneratedModel = BitSet(3)
    @JvmField var allowMore_Boolean: Boolean = false
    @JvmField var listener_Listener: LegacyListingFilterSwitchView.Listener? = null

    final override fun buildView(parent: ViewGroup): View {
        val view = LegacyListingFilterSwitchView(parent.context)
        // Width matches the parent and height wraps the content, the same size the view's
        // ModelView annotation names.
        view.layoutParams = ViewGroup.MarginLayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        return view
    }

    final override fun handlePreBind(holder: EpoxyViewHolder, view: LegacyListingFilterSwitchView, position: Int) {
    }

    final override fun handlePostBind(view: LegacyListingFilterSwitchView, position: Int) {
        // Runs after both kinds of bind. The view's checked-change listener ignores this write
        // because it equals viewModel.isChecked.
        view.binding.filterSwitch.isChecked = view.viewModel.isChecked
        view.binding.filterTitle.text = view.viewModel.title
        view.binding.filterBody.setTextOrGoneIfEmpty(view.viewModel.body)
        // When allowMore is false, "more" is hidden whatever the body holds. Otherwise the
        // ellipsis check is registered only for a non-empty body that has not yet been measured
        // since the last full bind.
        if (!view.allowMore) {
            view.binding.filterMore.visibility = View.GONE
        } else if (view.viewModel.body.isNotNullOrEmpty() && !view.ellipsesCalculated) {
            view.viewTreeObserver.addOnGlobalLayoutListener(view.globalLayoutListener)
            // The click handler reads view.viewModel when clicked, so it reports whichever model
            // is bound at that moment.
            view.binding.filterMore.setOnClickListener {
                view.listener?.onMoreClicked(view.viewModel)
            }
        }
    }

    final override fun equals(other: Any?): Boolean {
        if (other === this) {
            return true
        }
        if (other !is LegacyListingFilterSwitchViewModel_) {
            return false
        }
        if (!super.equals(other)) {
            return false
        }
        val that = other
        if (viewModel_ViewModel != that.viewModel_ViewModel) {
            return false
        }
        if (allowMore_Boolean != that.allowMore_Boolean) {
            return false
        }
        // Listeners are compared by presence only, so two models holding different non-null
        // listeners still count as equal.
        if ((this.listener_Listener == null) != (that.listener_Listener == null)) {
            return false
        }
        return true
    }

    final override fun hashCode(): Int {
        var result = super.hashCode()
        // four slots that always hash to 0
        result = 31 * result + 0
        result = 31 * result + 0
        result = 31 * result + 0
        result = 31 * result + 0
        result = 31 * result + (viewModel_ViewModel?.hashCode() ?: 0)
        result = 31 * result + (if (allowMore_Boolean) 1 else 0)
        // Matches equals: a set listener adds 1 and a missing one adds 0, whatever its identity.
        result = 31 * result + (if (listener_Listener != null) 1 else 0)
        return result
    }

    final override fun toString(): String {
        return "LegacyListingFilterSwitchViewModel_{" +
            "viewModel_ViewModel=" + viewModel_ViewModel +
            ", allowMore_Boolean=" + allowMore_Boolean +
            ", listener_Listener=" + listener_Listener +
            "}" + super.toString()
    }

    final override fun bind(view: LegacyListingFilterSwitchView) {
        view.allowMore = allowMore_Boolean
        view.listener = listener_Listener
        // Throws if viewModel(...) was never called on this model.
        view.viewModel = viewModel_ViewModel!!
        // A recycled view may have measured another row's body, so its ellipsis check runs again,
        // with "more" hidden until that check shows it.
        view.ellipsesCalculated = false
        view.binding.filterMore.visibility = View.GONE
    }

    /**
     * Used when the row already shows a previous model. A previous model of any other type gets a
     * full bind instead.
     */
    final override fun bind(view: LegacyListingFilterSwitchView, previousModel: EpoxyModel<*>) {
        if (previousModel !is LegacyListingFilterSwitchViewModel_) {
            bind(view)
            return
        }
        val that = previousModel
        if (allowMore_Boolean != that.allowMore_Boolean) {
            view.allowMore = allowMore_Boolean
        }
        // Writes the listener only when its presence changes, in line with equals, so a different
        // non-null listener is not assigned here.
        if ((listener_Listener == null) != (that.listener_Listener == null)) {
            view.listener = listener_Listener
        }
        // ellipsesCalculated and the visibility of filterMore are kept, so a body that was already
        // measured is not checked again until a full bind runs.
        if (viewModel_ViewModel != that.viewModel_ViewModel) {
            view.viewModel = viewModel_ViewModel!!
        }
    }

    @LayoutRes
    final override fun getDefaultLayout(): Int {
        // Views come from buildView, so there is no layout resource to return.
        throw UnsupportedOperationException("Layout resources are unsupported for views created programmatically.")
    }

    final override fun unbind(view: LegacyListingFilterSwitchView) {
        // Clears the listener, so later toggles on this view reach no caller until a bind sets a
        // new one.
        view.listener = null
    }

    final override fun onVisibilityStateChanged(visibilityState: Int, view: LegacyListingFilterSwitchView) {
    }

    final override fun onVisibilityChanged(percentVisibleHeight: Float, percentVisibleWidth: Float,
        visibleHeight: Int, visibleWidth: Int, view: LegacyListingFilterSwitchView) {
    }

    final override fun getSpanSize(totalSpanCount: Int, position: Int, itemCount: Int): Int {
        // Takes every span in a grid, for example 3 of 3.
        return totalSpanCount
    }

    final override fun getViewType(): Int {
        return 0
    }

    final override fun id(id: Long): EpoxyModel<LegacyListingFilterSwitchView> {
        super.id(id)
        return this
    }

    /**
     * String-key overload that returns this concrete type, so calls can chain into the setters
     * below.
     */
    fun id(key: String?): LegacyListingFilterSwitchViewModel_ {
        super.id(key)
        return this
    }

    /**
     * Required before the model is bound.
     */
    fun viewModel(viewModel: LegacyListingFilterSwitchView.ViewModel): LegacyListingFilterSwitchViewModel_ {
        // Each setter follows the same order: mark its bit, call onMutation, store the value, then
        // return this for chaining.
        assignedAttributes_epoxyGeneratedModel.set(0)
        onMutation()
        this.viewModel_ViewModel = viewModel
        return this
    }

    fun allowMore(allowMore: Boolean): LegacyListingFilterSwitchViewModel_ {
        assignedAttributes_epoxyGeneratedModel.set(1)
        onMutation()
        this.allowMore_Boolean = allowMore
        return this
    }

    fun listener(listener: LegacyListingFilterSwitchView.Listener?): LegacyListingFilterSwitchViewModel_ {
        assignedAttributes_epoxyGeneratedModel.set(2)
        onMutation()
        this.listener_Listener = listener
        return this
    }

    final override fun id(key: CharSequence?): EpoxyModel<LegacyListingFilterSwitchView> {
        super.id(key)
        return this
    }

    final override fun id(key: CharSequence?, vararg otherKeys: CharSequence?): EpoxyModel<LegacyListingFilterSwitchView> {
        // Delegates to EpoxyModel with every key and returns this for chaining.
        super.id(key, *otherKeys)
        return this
    }
}
