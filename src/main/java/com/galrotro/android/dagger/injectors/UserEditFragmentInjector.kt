/*
 * Declares an injection entry point that fills a UserEditFragment's members.
 */
package com.galrotro.android.dagger.injectors

import com.galrotro.android.account.view.useredit.UserEditFragment

interface UserEditFragmentInjector {
    fun inject(fragment: UserEditFragment)
}
