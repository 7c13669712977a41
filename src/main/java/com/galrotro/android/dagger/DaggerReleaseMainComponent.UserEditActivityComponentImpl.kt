package com.galrotro.android.dagger

import com.galrotro.android.account.view.useredit.UserEditFragment
import com.galrotro.android.dagger.subcomponents.UserEditActivityComponent
import com.galrotro.android.ui.activities.UserEditActivity

  /**
   * The base activity fields come from the root graph; the edit fragment gets its dependencies
   * from its feature graph, so it has nothing to inject here.
   */
  internal class UserEditActivityComponentImpl(
    val releaseMainComponentImpl: `DaggerReleaseMainComponent$ReleaseMainComponentImpl`,
  ) : UserEditActivityComponent {
    override fun inject(activity: UserEditActivity) {
      releaseMainComponentImpl.injectBaseFragmentActivity(activity)
    }

    override fun inject(fragment: UserEditFragment) {
    }
  }
