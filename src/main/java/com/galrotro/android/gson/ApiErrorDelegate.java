package com.galrotro.android.gson;

import androidx.annotation.Nullable;

import com.galrotro.domain.common.model.error.ApiErrorProvider;

import java.util.List;

import retrofit2.HttpException;

/**
 * Delegate for handling scenarios when a an api exceptions have been thrown by an API
 *
 * @param <ErrorBody> The type of the exception body
 * @param <ErrorType> The specific error type
 */
public interface ApiErrorDelegate<ErrorBody extends ApiErrorProvider, ErrorType> {

    /**
     * Receives the error body together with the list of errors it provides.
     */
    void onApiErrors(ErrorBody error, List<ErrorType> errors);

    void onHttpError(HttpException error, String responseBody);

    /**
     * The errors list may be null here, so check it before iterating.
     */
    void onUnauthorized(HttpException error, @Nullable List<ErrorType> errors);

    void onUnknownError(Throwable throwable);
}
