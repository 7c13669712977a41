/*
 * Declares one injection method, for a FacebookAccountUpdatePromptFragment, and nothing else.
 */
package com.galrotro.android.dagger.subcomponents

import com.galrotro.android.facebookaccountupdate.FacebookAccountUpdatePromptFragment

interface FacebookAccountUpdatePromptFragmentComponent {
    fun inject(fragment: FacebookAccountUpdatePromptFragment)
}
