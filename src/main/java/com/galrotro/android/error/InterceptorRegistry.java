/*
 * Holds interceptors keyed by category and parameter; ApiErrorController reads and writes its
 * public map field directly.
 */
package com.galrotro.android.error;

import com.galrotro.android.utilities.PriorityMultiKeyMap;
import com.galrotro.domain.common.model.error.ApiErrorCategory;
import com.galrotro.domain.common.model.error.ApiErrorParameter;

public final class InterceptorRegistry {
    public PriorityMultiKeyMap<ApiErrorCategory, ApiErrorParameter, ApiErrorInterceptor> errorInterceptors = new PriorityMultiKeyMap<>();
}
