/*
 * Finishes a successful save by tracking one analytics success event per edited field, then
 * navigating back out of the edit screen.
 */
package com.galrotro.android.ui.fragments

import com.galrotro.domain.common.model.user.AuthUser
import com.galrotro.java.tracker.TsmEnumUserIdInfoEditUiOrigin
import com.galrotro.java.tracker.TsmUserIdInfoEditSuccess

internal class UserEditFragmentSaveClickSuccess(
    private val fragment: UserEditFragment
) {
    fun invoke(authUser: AuthUser) {
        // With two edited fields, two events are tracked before navigating. An empty list tracks
        // nothing but still navigates back.
        for (field in (fragment.fragmentState as UserEditFragment.UserEditFragmentState).editingFields) {
            fragment.analytics.track(
                TsmUserIdInfoEditSuccess().apply {
                    data_field = field
                    ui_origin = TsmEnumUserIdInfoEditUiOrigin.SETTINGS
                }
            )
        }
        fragment.navigateBack()
    }
}
