/*
 * Routes a failed save to the fragment's shared failure handling, tagged with the fields that were
 * being edited.
 */
package com.galrotro.android.ui.fragments

import com.galrotro.domain.common.model.user.AuthUser
import kotlinx.coroutines.flow.FlowCollector

internal class UserEditFragmentSaveClickError(
    private val fragment: UserEditFragment
) {
    suspend fun invoke(collector: FlowCollector<AuthUser>, e: Throwable) {
        fragment.handleFailure(
            e,
            (fragment.fragmentState as UserEditFragment.UserEditFragmentState).editingFields
        )
    }
}
