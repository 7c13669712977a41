/*
 * Exposes the parsed CodedApiError list, giving an immutable empty list instead of null when
 * errors is unset.
 */
package com.galrotro.api.model.error;

import java.util.Collections;
import java.util.List;

public class ApiErrorsResponseCodedApiError extends ApiErrorsResponse<CodedApiError> implements ApiErrorProvider<CodedApiError> {

    @Override
    public final List<CodedApiError> getErrors() {
        return errors != null ? errors : Collections.emptyList();
    }

}
