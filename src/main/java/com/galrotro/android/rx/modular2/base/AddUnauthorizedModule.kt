/*
 * Invoking this adds a module to the builder that is built from the builder's error body delegate
 * and hands each unauthorized HttpException to the supplied function, returning its Boolean.
 */
package com.galrotro.android.rx.modular2.base

import com.galrotro.android.rx.modular2.UnauthorizedModule
import com.galrotro.domain.common.model.error.ApiErrorProvider
import retrofit2.HttpException

/**
 * Adds an [UnauthorizedModule] to [builder] that forwards to [function]
 */
class AddUnauthorizedModule<T : Any>(
    private val builder: GalroTroSubscriber2.DefaultBuilder<T>,
    private val function: (HttpException) -> Boolean
) : Function0<Unit> {
    override fun invoke() {
        // Each invoke adds a new module instance, and nothing here checks for one already added.
        builder.modules.add(
            UnauthorizedModule<T, ApiErrorProvider>(builder.errorBodyDelegate)
                .also { it.onUnauthorized = { exception -> function(exception) } }
        )
    }
}
