/*
 * Activity-scoped subcomponent whose single entry point injects AuthDeeplinkActivity, with no
 * fragment injection.
 */
package com.galrotro.android.dagger.subcomponents

import com.galrotro.android.ui.activities.AuthDeeplinkActivity
import com.galrotro.dagger.scope.ActivityScope
import dagger.Subcomponent

@ActivityScope
@Subcomponent
interface AuthDeeplinkActivityComponent {
    fun inject(authDeeplinkActivity: AuthDeeplinkActivity)
}
