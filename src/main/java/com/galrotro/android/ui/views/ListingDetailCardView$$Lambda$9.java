/*
 * Claims only DELIVERY_METHOD_UNAVAILABLE errors. For those it clears the card's delivery method
 * label, shows the error again through the controller under the SHIPPING_ADDRESS category and
 * returns true. Every other error code returns false and is left untouched.
 */
package com.galrotro.android.ui.views;

import com.galrotro.android.error.ApiErrorController;
import com.galrotro.android.error.ApiErrorInterceptor;
import com.galrotro.domain.common.model.error.ApiError;
import com.galrotro.domain.common.model.error.ApiErrorCategory;
import com.galrotro.api.model.error.ErrorCode;

public final class ListingDetailCardView$$Lambda$9 implements ApiErrorInterceptor
{
	private final ListingDetailCardView cardView;
	private final ApiErrorController   errorController;

	public ListingDetailCardView$$Lambda$9(ListingDetailCardView listingDetailCardView, ApiErrorController apiErrorController)
	{
		this.cardView = listingDetailCardView;
		this.errorController = apiErrorController;
	}

	public boolean onApiError(ApiError apiError)
	{
		ListingDetailCardView listingDetailCardView = this.cardView;
		ApiErrorController apiErrorController = this.errorController;
		if(apiError.getErrorCode() != ErrorCode.DELIVERY_METHOD_UNAVAILABLE)
		{
			return false;
		}
		listingDetailCardView.deliveryMethodNamePrice.setText(null);
		// The Builder copies the original error, so only the category and the parameter differ in
		// the error that is shown.
		apiErrorController.showError(new ApiError.Builder(apiError).setCategory(ApiErrorCategory.SHIPPING_ADDRESS)
				.setParameter((String) null).build());
		return true;
	}
}
