/*
 * Adapts a flow of Either save results into a plain flow of users, so that downstream operators
 * see failures as exceptions instead of values.
 */
package com.galrotro.android.ui.fragments

import arrow.core.Either
import com.galrotro.domain.common.failure.FailureDomain
import com.galrotro.domain.common.model.user.AuthUser
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Unwraps each save result: emits the user on success and throws the failure otherwise. */
class UserEditFragmentSaveFlowMap(
    private val source: Flow<Either<FailureDomain<*>, AuthUser>>
) : Flow<AuthUser> {
    override suspend fun collect(collector: FlowCollector<AuthUser>) {
        // The source is collected only when this flow is collected, and each value is handled as
        // it arrives.
        source.collect(object : FlowCollector<Either<FailureDomain<*>, AuthUser>> {
            override suspend fun emit(value: Either<FailureDomain<*>, AuthUser>) {
                // Throwing from emit aborts the source collection at the first Left, so any later
                // results are never delivered.
                return when (value) {
                    is Either.Right<AuthUser> -> collector.emit(value.b)
                    is Either.Left<FailureDomain<*>> -> throw value.a.failure
                }
            }
        })
    }
}
