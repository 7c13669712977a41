/*
 * Positions the delivery-method popup against its container by setting a vertical offset of minus
 * half the container's height. A 200 px container moves the popup up by 100 px, and getHeight() is
 * 0 until the container has been laid out.
 */
package com.galrotro.android.ui.views;

public final class ListingDetailCardView$$Lambda$5 implements Runnable
{
	private final ListingDetailCardView cardView;

	private ListingDetailCardView$$Lambda$5(ListingDetailCardView listingDetailCardView)
	{
		this.cardView = listingDetailCardView;
	}

	public static Runnable lambdaFactory$(ListingDetailCardView listingDetailCardView)
	{
		return new ListingDetailCardView$$Lambda$5(listingDetailCardView);
	}

	public void run()
	{
		ListingDetailCardView listingDetailCardView = this.cardView;
		listingDetailCardView.deliveryMethodSelector
				.setVerticalOffset(-(listingDetailCardView.deliveryMethodsContainer.getHeight() / 2));
	}
}
