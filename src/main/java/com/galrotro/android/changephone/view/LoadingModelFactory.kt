/*
 * Builds the starting Model with Loading in its first field and Uninitialized in its second,
 * ignoring its argument.
 */
package com.galrotro.android.changephone.view

import com.galrotro.android.changephone.presentation.Model
import com.galrotro.presentation.Async

internal object LoadingModelFactory : (Void?) -> Model {

    override fun invoke(ignored: Void?): Model {
        return Model(Async.Loading, Async.Uninitialized)
    }
}
