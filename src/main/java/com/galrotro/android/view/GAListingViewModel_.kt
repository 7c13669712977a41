/*
 * Describes one GAListingView row in an Epoxy list. It holds the listing, the price text and the
 * click listener, and builds the view in code. On bind it pushes these values into the view and
 * then calls updateView. Binding against an earlier model of the same class sets only the values
 * that changed. equals and hashCode use the same fields, counting the listener only by whether it
 * is null.
 */
package com.galrotro.android.view

import android.view.ViewGroup
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyViewHolder
import com.airbnb.epoxy.GeneratedModel
import com.galrotro.android.listing.OnListingClickListener
import com.galrotro.maps.model.listing.Listing
import java.util.BitSet

class GAListingViewModel_ : EpoxyModel<Any?>(), GeneratedModel<Any?> {
	@JvmField
	val assignedAttributes_epoxyGeneratedModel = BitSet(3)

	@JvmField
	var data_Listing: Listing? = null
	@JvmField
	var listingPrice_String: String? = null
	@JvmField
	var onListingClickListener_OnListingClickListener: OnListingClickListener? = null

	/**
	 * Each id overload returns this so calls can be chained.
	 */
	override fun id(id: Long): GAListingViewModel_ {
		super.id(id)
		return this
	}

	override fun id(id: CharSequence?): GAListingViewModel_ {
		super.id(id)
		return this
	}

	override fun id(
		id: CharSequence?,
		vararg otherIds: CharSequence?
	): GAListingViewModel_ {
		super.id(id, *otherIds)
		return this
	}

	/**
	 * The view always comes from buildView, so this layout lookup always throws.
	 */
	override fun getDefaultLayout(): Int {
		throw UnsupportedOperationException("Layout resources are unsupported for views created programmatically.")
	}

	override fun handlePreBind(holder: EpoxyViewHolder, `object`: Any?, position: Int) {
		`object` as GAListingView
	}

	/**
	 * Runs after bind has set the properties, so updateView sees the new price, listing and
	 * listener.
	 */
	override fun handlePostBind(`object`: Any?, position: Int) {
		`object` as GAListingView
		`object`.updateView()
	}

	/**
	 * All three fields must be set before binding; a null one fails with a NullPointerException at
	 * its !!.
	 */
	override fun bind(`object`: Any) {
		`object` as GAListingView
		`object`.listingPrice = listingPrice_String!!
		`object`.data = data_Listing!!
		`object`.onListingClickListener = onListingClickListener_OnListingClickListener!!
	}

	/**
	 * With a previous model of another class, every property is set. Otherwise only the ones that
	 * differ from it are set: a new price with the same listing sets just listingPrice.
	 */
	override fun bind(`object`: Any, previousModel: EpoxyModel<*>) {
		if (previousModel !is GAListingViewModel_) {
			`object` as GAListingView
			`object`.listingPrice = listingPrice_String!!
			`object`.data = data_Listing!!
			`object`.onListingClickListener = onListingClickListener_OnListingClickListener!!
			return
		}
		val that = previousModel as GAListingViewModel_
		`object` as GAListingView
		if (listingPrice_String != that.listingPrice_String) {
			`object`.listingPrice = listingPrice_String!!
		}
		if (data_Listing != that.data_Listing) {
			`object`.data = data_Listing!!
		}
		// The listener is rebound only when it goes from null to non-null or back, so swapping one
		// non-null listener for another leaves the view holding the earlier one.
		if ((onListingClickListener_OnListingClickListener == null) != (that.onListingClickListener_OnListingClickListener == null)) {
			`object`.onListingClickListener = onListingClickListener_OnListingClickListener!!
		}
	}

	override fun unbind(`object`: Any) {
		`object` as GAListingView
	}

	override fun onVisibilityStateChanged(visibilityState: Int, `object`: Any) {
		`object` as GAListingView
	}

	override fun onVisibilityChanged(
		percentVisibleHeight: Float,
		percentVisibleWidth: Float,
		visibleHeight: Int,
		visibleWidth: Int,
		`object`: Any
	) {
		`object` as GAListingView
	}

	/**
	 * The row fills the parent's width and wraps its content height.
	 */
	override fun buildView(parent: ViewGroup): GAListingView {
		return GAListingView(parent.context).apply {
			val layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
			setLayoutParams(layoutParams)
		}
	}

	/**
	 * Always takes the full span, e.g. 3 of 3 columns in a grid.
	 */
	override fun getSpanSize(
		totalSpanCount: Int,
		position: Int,
		itemCount: Int
	): Int {
		return totalSpanCount
	}

	override fun getViewType(): Int {
		return 0
	}

	override fun toString(): String {
		return "GAListingViewModel_{" +
				"data_Listing=" + data_Listing +
				", listingPrice_String=" + listingPrice_String +
				", onListingClickListener_OnListingClickListener=" + onListingClickListener_OnListingClickListener +
				"}" + super.toString()
	}

	override fun equals(other: Any?): Boolean {
		if (other === this) {
			return true
		}
		if (other !is GAListingViewModel_) {
			return false
		}
		if (!super.equals(other)) {
			return false
		}
		val that = other as GAListingViewModel_
		val fieldEqual:kotlin.Boolean = if (data_Listing != that.data_Listing) {
			false
		} else if (listingPrice_String != that.listingPrice_String) {
			false
		} else if ((onListingClickListener_OnListingClickListener == null) != (that.onListingClickListener_OnListingClickListener == null)) {
			return false
		} else {
			true
		}
		return if (!fieldEqual) {
			return false
		} else {
			true
		}
	}

	/**
	 * Matches equals: the listing and the price add their own hashes, and the listener adds 1 if
	 * set and 0 if not. Models that differ only in which non-null listener they hold therefore
	 * hash alike.
	 */
	override fun hashCode(): Int {
		var result = super.hashCode()
		// No model listeners are supported, each contributes 0
		result = 31 * result + 0
		result = 31 * result + 0
		result = 31 * result + 0
		result = 31 * result + 0
		result = 31 * result + if (data_Listing != null) data_Listing.hashCode() else 0
		result = 31 * result + if (listingPrice_String != null) listingPrice_String.hashCode() else 0
		result = 31 * result + if (onListingClickListener_OnListingClickListener != null) 1 else 0
		return result
	}
}
