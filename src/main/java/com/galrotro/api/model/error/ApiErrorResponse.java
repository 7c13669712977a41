package com.galrotro.api.model.error;

/**
 * An error response containing single JSON "error." See {@link ApiErrorsResponse} for containers for multiple errors.
 *
 * @see ApiErrorProvider
 * @see ApiErrorsResponse
 *
 * @see ApiError
 * @see CodedApiError
 */
public class ApiErrorResponse<T extends ApiErrorClass> {

    /**
     * Stays null when the body has no "error" key.
     */
    public T error;

}
