/*
 * Epoxy model that builds a TrackingEmptyTextView in code and binds one string, text_String, to
 * it. buildView creates the view with full-width, content-height layout params. bind sets the
 * text, and the diffing bind skips setText when the previous model of this type held an equal
 * string. After binding, handlePostBind copies the view's text into its binding's textEmpty child.
 * equals and hashCode include text_String, so a text change counts as a model change.
 */
package com.galrotro.android.ui.views;

import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

public class TrackingEmptyTextViewModel_ extends EpoxyModel<TrackingEmptyTextView> implements
		GeneratedModel<TrackingEmptyTextView>, TrackingEmptyTextViewModelBuilder {
	/**
	 * Public and initially null; both bind paths pass it to setText as it is.
	 */
	public String text_String = null;
	
	@Override
	public final void bind(
			TrackingEmptyTextView viewObject,
			EpoxyModel<?> previousEpoxyModel
	) {
		final TrackingEmptyTextView views = (TrackingEmptyTextView) viewObject;
		
		// A null or differently typed previous model gives nothing to compare against, so the text
		// is always set.
		if (!(previousEpoxyModel instanceof TrackingEmptyTextViewModel_)) {
			views.setText(text_String);
			return;
		}
		
		final TrackingEmptyTextViewModel_ that = (TrackingEmptyTextViewModel_) previousEpoxyModel;
		
		// Null-safe comparison: null over null counts as equal and skips setText, and any other
		// difference sets the text.
		if ((text_String != null ? !text_String.equals(that.text_String) : that.text_String != null)) {
			views.setText(text_String);
		}
	}
	
	@Override
	public final EpoxyModel<TrackingEmptyTextView> id(
			long id
	) {
		// Returns this so id calls can be chained. Each id override only forwards to EpoxyModel.
		super.id(id);
		return this;
	}
	
	@Override
	public final EpoxyModel<TrackingEmptyTextView> id(
			CharSequence key
	) {
		super.id(key);
		return this;
	}
	
	@Override
	public final EpoxyModel<TrackingEmptyTextView> id(
			CharSequence key,
			CharSequence... keys
	) {
		super.id(key, keys);
		return this;
	}
	
	/**
	 * Full bind with no previous model; it sets the text unconditionally.
	 */
	@Override
	public final void bind(
			TrackingEmptyTextView view
	) {
		((TrackingEmptyTextView) view).setText(text_String);
	}
	
	@Override
	public final int getDefaultLayout(
	) {
		// Throws because the view comes from buildView rather than from a layout resource.
		throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
	}
	
	@Override
	public final View buildView(
			ViewGroup parent
	) {
		final View result = new TrackingEmptyTextView(parent.getContext());
		// -1 and -2 are MATCH_PARENT and WRAP_CONTENT: full parent width, with height fitted to
		// the content.
		result.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
		return result;
	}
	
	@Override
	public final boolean equals(
			Object that
	) {
		if (that == this) {
			return true;
		}
		
		if (!(that instanceof TrackingEmptyTextViewModel_)) {
			return false;
		}
		
		// Defers to EpoxyModel's own equality before comparing text.
		if (!super.equals(that)) {
			return false;
		}
		
		final TrackingEmptyTextViewModel_ thisModel = this;
		final TrackingEmptyTextViewModel_ thatModel = (TrackingEmptyTextViewModel_) that;
		
		if ((thisModel.text_String != null ? !thisModel.text_String.equals(thatModel.text_String) : thatModel.text_String != null)) {
			return false;
		}
		
		return true;
	}
	
	@Override
	public final int getSpanSize(
			int totalSpanCount,
			int position,
			int itemCount
	) {
		// Takes every column of a grid, whatever the position.
		return totalSpanCount;
	}
	
	@Override
	public final int getViewType(
	) {
		return 0;
	}
	
	@Override
	public final void handlePostBind(
			final TrackingEmptyTextView object,
			final int position
	) {
		final TrackingEmptyTextView view = (TrackingEmptyTextView) object;
		// Runs after bind and copies whatever view.getText() returns into the binding's textEmpty
		// child.
		view.getBinding().textEmpty.setText(view.getText());
	}
	
	@Override
	public final void handlePreBind(
			final EpoxyViewHolder holder,
			final TrackingEmptyTextView object,
			final int position
	) {
	}
	
	/**
	 * The text hash is added once, with no further multiply by 31. Example: a super hash of 2 and
	 * null text give 2 × 28629151 = 57258302.
	 */
	@Override
	public final int hashCode(
	) {
		// 31^5
		int result = super.hashCode() * 28629151;
		result = result + (text_String != null ? text_String.hashCode() : 0);
		return result;
	}
	
	/**
	 * Unlike the other id overloads, this one returns void, so it cannot be chained.
	 */
	public final void id(
			String id
	) {
		super.id(id);
	}
	
	@Override
	public final void onVisibilityChanged(
			float percentVisibleHeight,
			float percentVisibleWidth,
			int visibleHeight,
			int visibleWidth,
			TrackingEmptyTextView object
	) {
	}
	
	@Override
	public final void onVisibilityStateChanged(
			int visibilityState,
			TrackingEmptyTextView object
	) {
	}
	
	@Override
	public final String toString(
	) {
		return "TrackingEmptyTextViewModel_{"
				+ "text_String=" + text_String
				+ "}"
				+ super.toString();
	}
	
	@Override
	public final void unbind(
			TrackingEmptyTextView object
	) {
	}
}
