/*
 * Exposes the single parsed CodedApiError as a fixed-size list; a null error yields a one-element
 * list holding null.
 */
package com.galrotro.api.model.error;

import java.util.Arrays;
import java.util.List;

public class ApiErrorResponseCodedApiError extends ApiErrorResponse<CodedApiError> implements ApiErrorProvider<CodedApiError> {

    @Override
    public final List<CodedApiError> getErrors() {
        return Arrays.asList(error);
    }

}
