/*
 * Holds error interceptors keyed by category and parameter; values are Any because
 * ApiErrorController accepts both receivers and functions of ApiError.
 */
package com.galrotro.android.ui.error

import com.galrotro.domain.common.model.error.ApiErrorCategory
import com.galrotro.domain.common.model.error.ApiErrorParameter
import com.galrotro.java.util.PriorityMultiKeyMap

class InterceptorRegistry() {

    val errorInterceptors: PriorityMultiKeyMap<ApiErrorCategory, ApiErrorParameter, Any> =
        PriorityMultiKeyMap()
}
