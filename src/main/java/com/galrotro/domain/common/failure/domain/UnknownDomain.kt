/*
 * Turns any Throwable into an unknown-domain failure, so arbitrary errors can travel as
 * DomainFailure values. Mapper does the conversion, and its Metro provider factory supplies Mapper
 * instances for dependency injection.
 */
package com.galrotro.domain.common.failure.domain

import com.galrotro.domain.common.failure.DomainFailure
import com.galrotro.domain.common.failure.FailureDomain
import dev.zacsweers.metro.Inject
import kotlin.jvm.JvmInline

interface UnknownDomain : FailureDomain<UnknownDomain.Failure> {
    override val failure: Failure

    data class Failure(
        val backing: Throwable,
    ) : DomainFailure() {
        /**
         * Reports the wrapped throwable as the cause, so exception chains still show the original
         * error.
         */
        override val cause: Throwable = backing
    }

    @JvmInline
    value class Impl(override val failure: Failure) : UnknownDomain

    class Mapper @Inject constructor() {
        fun fromThrowable(
            throwable: Throwable
        ): Failure {
            // An existing Failure is returned as is, so mapping twice never nests one wrapper
            // inside another.
            return when (throwable) {
                is Failure -> throwable
                else -> Failure(
                    backing = throwable
                )
            }
        }


        class MetroFactory private constructor() : dev.zacsweers.metro.Provider<Mapper> {
            override fun invoke(): Mapper = Mapper()

            companion object {
                fun create(): MetroFactory = MetroFactory()
            }
        }
    }
}
