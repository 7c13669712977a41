/*
 * Exposes the parsed ApiError list, giving an immutable empty list instead of null when errors is
 * unset.
 */
package com.galrotro.api.model.error;

import java.util.Collections;
import java.util.List;

public class ApiErrorsResponseApiError extends ApiErrorsResponse<ApiError> implements ApiErrorProvider<ApiError> {

    @Override
    public final List<ApiError> getErrors() {
        return errors != null ? errors : Collections.emptyList();
    }

}
