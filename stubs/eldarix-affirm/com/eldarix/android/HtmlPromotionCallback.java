// Stand-in for the vendor's pay-over-time SDK (com.eldarix.android): the answer to a promotion request.
package com.eldarix.android;

import androidx.annotation.Nullable;
import com.eldarix.android.exception.APIException;

public interface HtmlPromotionCallback {
    void onSuccess(@Nullable String html);

    void onFailure(APIException exception);
}
