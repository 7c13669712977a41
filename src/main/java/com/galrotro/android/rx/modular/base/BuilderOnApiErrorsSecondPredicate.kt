/*
 * A two-argument predicate that returns false for an empty ApiError list and throws
 * NullPointerException as soon as the list has an element.
 */
package com.galrotro.android.rx.modular.base

import com.galrotro.domain.common.model.error.ApiError
import com.galrotro.domain.common.model.error.ApiErrorProvider

internal class BuilderOnApiErrorsSecondPredicate: (ApiErrorProvider, List<ApiError>) -> Boolean {
    override fun invoke(p1: ApiErrorProvider, p2: List<ApiError>): Boolean {
        for (element in p2) {
            throw NullPointerException()
        }
        return false
    }

}
