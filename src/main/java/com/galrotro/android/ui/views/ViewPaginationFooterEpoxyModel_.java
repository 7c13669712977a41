/*
 * Epoxy model subclass that adds chained setters for the pagination footer's state, error metadata
 * and listener on top of ViewPaginationFooterEpoxyModel, whose binding it inherits. Every setter
 * calls onMutation before writing. Every id overload returns this, typed as this class. equals and
 * hashCode cover state and error metadata but not the listener, so a model that differs only in
 * its listener compares equal.
 */
package com.galrotro.android.ui.views;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.galrotro.android.ui.model.ListErrorMetadata;
import com.galrotro.android.ui.model.ListMetadata;
import com.galrotro.android.ui.view.ViewPaginationFooter;

@Deprecated
public class ViewPaginationFooterEpoxyModel_ extends ViewPaginationFooterEpoxyModel implements
		GeneratedModel<ViewPaginationFooter>, ViewPaginationFooterEpoxyModelBuilder {
	/**
	 * Each id overload forwards to EpoxyModel and returns this, so calls chain without a cast.
	 */
	@Override
	public final ViewPaginationFooterEpoxyModel_ id(
			long id
	) {
		super.id(id);
		return this;
	}
	
	@Override
	public final ViewPaginationFooterEpoxyModel_ id(
			CharSequence key
	) {
		super.id(key);
		return this;
	}
	
	@Override
	public final ViewPaginationFooterEpoxyModel_ id(
			CharSequence key,
			CharSequence... keys
	) {
		super.id(key, keys);
		return this;
	}
	
	@Override
	public final ViewPaginationFooterEpoxyModel_ id(
			CharSequence key,
			long id
	) {
		super.id(key, id);
		return this;
	}
	
	/**
	 * onMutation runs before the write, so Epoxy's check against changing a model already added to
	 * a controller fires before any field changes.
	 */
	public final ViewPaginationFooterEpoxyModel_ state(
			ListMetadata.State state
	) {
		onMutation();
		this.state = state;
		return this;
	}
	
	public final ViewPaginationFooterEpoxyModel_ errorMetadata(
			ListErrorMetadata errorMetadata
	) {
		onMutation();
		// Goes through the inherited setter, whereas state is assigned as a field.
		setErrorMetadata(errorMetadata);
		return this;
	}
	
	/**
	 * The listener is left out of equals and hashCode. toString prints a fixed listener=null
	 * whatever is stored.
	 */
	public final ViewPaginationFooterEpoxyModel_ listener(
			ViewPaginationFooter.Listener listener
	) {
		onMutation();
		setListener(listener);
		return this;
	}
	
	@Override
	public final boolean equals(
			Object that
	) {
		if (that == this) {
			return true;
		}
		
		if (!(that instanceof ViewPaginationFooterEpoxyModel_)) {
			return false;
		}
		
		if (!super.equals(that)) {
			return false;
		}
		
		final ViewPaginationFooterEpoxyModel_ thisModel = this;
		final ViewPaginationFooterEpoxyModel_ thatModel = (ViewPaginationFooterEpoxyModel_) that;
		
		// Null-safe: two null states compare equal.
		if ((thisModel.state != null ? !thisModel.state.equals(thatModel.state) : thatModel.state != null)) {
			return false;
		}
		
		if ((thisModel.getErrorMetadata() != null ? !thisModel.getErrorMetadata().equals(thatModel.getErrorMetadata()) : thatModel.getErrorMetadata() != null)) {
			return false;
		}
		
		return true;
	}
	
	@Override
	public final void handlePostBind(
			final ViewPaginationFooter object,
			final int position
	) {
	}
	
	@Override
	public final void handlePreBind(
			final EpoxyViewHolder holder,
			final ViewPaginationFooter object,
			final int position
	) {
	}
	
	@Override
	public final int hashCode(
	) {
		// 31^5
		int result = super.hashCode() * 28629151;
		// Each term is added and then the total is multiplied by 31. Example: a super hash of 0, a
		// state hash of 1 and null metadata give 31 × (0 + 1) = 31, then 31 × (31 + 0) = 961.
		result = 31 * (result + (state != null ? state.hashCode() : 0));
		result = 31 * (result + (getErrorMetadata() != null ? getErrorMetadata().hashCode() : 0));
		return result;
	}
	
	/**
	 * Returns this, unlike the void id(String) of the text model, so it fits into a setter chain.
	 */
	public final ViewPaginationFooterEpoxyModel_ id(
			String id
	) {
		super.id(id);
		return this;
	}
	
	@Override
	public final void onVisibilityChanged(
			float percentVisibleHeight,
			float percentVisibleWidth,
			int visibleHeight,
			int visibleWidth,
			ViewPaginationFooter object
	) {
	}
	
	@Override
	public final void onVisibilityStateChanged(
			int visibilityState,
			ViewPaginationFooter object
	) {
	}
	
	@Override
	public final String toString(
	) {
		// Shows state and error metadata, read through the getter, ahead of EpoxyModel's own
		// string.
		return "ViewPaginationFooterEpoxyModel_{"
				+ "state=" + state
				+ ", errorMetadata=" + getErrorMetadata()
				+ ", listener=null"
				+ "}"
				+ super.toString();
	}
	
	@Override
	public final void unbind(
			ViewPaginationFooter object
	) {
	}
}
