package com.galrotro.android.ui.activities

import com.galrotro.android.dagger.ActivityComponent
import com.galrotro.android.dagger.DaggerMainComponent
import com.galrotro.android.dagger.subcomponents.ThirdPartyDeeplinkActivityComponent
import com.galrotro.android.ui.presenter.startup.AppStartupPresenter

/**
 * This is a startup entry point whose presenter comes from its own subcomponent, not from the main
 * startup activity's.
 */
class ThirdPartyDeeplinkActivity : BaseStartupActivity() {
    override lateinit var presenter: AppStartupPresenter

    override fun generateComponent(activityComponent: ActivityComponent): Any =
        (activityComponent as DaggerMainComponent.ActivityComponentImpl)
            .ThirdPartyDeeplinkActivityComponentImpl(null)

    /**
     * The cast holds only for the component built in generateComponent above.
     */
    override fun injectSelf(component: Any) {
        (component as ThirdPartyDeeplinkActivityComponent).inject(this)
    }
}
