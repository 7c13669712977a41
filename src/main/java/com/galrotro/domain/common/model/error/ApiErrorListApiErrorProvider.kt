/*
 * Exposes a non-null list of API errors through ApiErrorProvider.
 */
package com.galrotro.domain.common.model.error

public class ApiErrorListApiErrorProvider(override val errors: List<ApiError>) : ApiErrorProvider
