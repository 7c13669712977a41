/*
 * Toolbar menu handler shared by several auth screens, which chooses its action from the runtime
 * type of the fragment. On the two-factor screen any item opens the backup code screen. On signup,
 * the login item swaps that screen for login. Any other fragment is treated as the backup code
 * screen and gets a bottom sheet.
 */
package com.galrotro.android.ui.fragments.auth

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View

import androidx.appcompat.widget.Toolbar

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.galrotro.android.R
import com.galrotro.android.ui.fragments.TopFragment

class AuthTwoFAFragmentMenuItemClickListener(
    private val fragment: TopFragment<*, *>,
) : Toolbar.OnMenuItemClickListener {

    override fun onMenuItemClick(item: MenuItem): Boolean {
        return when (fragment) {
            is AuthTwoFAFragment -> {
                // The keys repeat the literals in AuthTwoFAFragment's companion. The login UI
                // origin and credential source are not passed on, and a null account type is
                // stored as a null string.
                val recoveryCodeFragment = AuthTwoFABackupCodeFragment().apply {
                    arguments = Bundle().apply {
                        putParcelable(
                            "com.galrotro.android.extraKeys.AUTH_API_ERROR_DATA",
                            fragment.authApiErrorData
                        )
                        putString("com.galrotro.android.extraKeys.EMAIL", fragment.email)
                        putString(
                            "com.galrotro.android.extraKeys.TSM_USER_LOGIN_ACCOUNT_TYPE",
                            fragment.fragmentState.tsmEnumUserLoginAccountType?.serializedName,
                        )
                    }
                }

                // The backup code screen replaces this one and is added to the back stack, so Back
                // returns to code entry.
                fragment.requireFragmentManager()
                    .beginTransaction()
                    .setCustomAnimations(R.anim.fade_in, R.anim.fade_out, R.anim.fade_in, R.anim.fade_out)
                    .replace(R.id.container, recoveryCodeFragment, null)
                    .addToBackStack(null)
                    .commit()

                true
            }

            is AuthSignupFragment -> {
                // Other items on signup are still reported as handled, even though nothing happens
                // for them.
                if (item.itemId == R.id.action_login) {
                    val loginFragment = AuthLoginFragment.newInstance(
                        fragment.fragmentState.prefilledEmail,
                        fragment.fragmentState.tsmEnumUserAuthUiOrigin,
                        fragment.fragmentState.tsmEnumUserLoginUiOrigin
                    )

                    // Remove this signup fragment from the back stack
                    fragment.requireFragmentManager().popBackStack()

                    // Add our new fragment to the back stack
                    fragment.requireFragmentManager()
                        .beginTransaction()
                        .setCustomAnimations(R.anim.fade_in, R.anim.fade_out, R.anim.fade_in, R.anim.fade_out)
                        .replace(R.id.container, loginFragment, null)
                        .addToBackStack(null)
                        .commit()
                }

                true
            }

            else -> {
                // Any TopFragment other than the two above must be an AuthTwoFABackupCodeFragment,
                // or this cast throws a ClassCastException.
                val backupCodeFragment = fragment as AuthTwoFABackupCodeFragment
                val dialog = BottomSheetDialog(backupCodeFragment.requireContext(), R.style.Theme_Design_BottomSheetDialog)
                // The root view is passed only for layout parameters; with false, the sheet layout
                // is not attached to the fragment's view.
                val view = LayoutInflater.from(backupCodeFragment.context).inflate(
                    R.layout.bottom_sheet_auth_two_fa_backup_code,
                    backupCodeFragment.binding.rootView,
                    false,
                )
                view.findViewById<View>(R.id.dismiss)!!.setOnClickListener { dialog.dismiss() }
                dialog.setContentView(view)
                dialog.show()
                true
            }
        }
    }
}
