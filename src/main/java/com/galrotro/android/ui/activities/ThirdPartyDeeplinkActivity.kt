/*
 * Handles an incoming third-party deep link by building its own Dagger subcomponent, taking the
 * logger and crash reporter from the main component, and passing the link to the startup
 * presenter.
 */
package com.galrotro.android.ui.activities

import com.galrotro.android.dagger.ActivityComponent
import com.galrotro.android.dagger.subcomponents.ThirdPartyDeeplinkActivityComponent
import com.galrotro.android.ui.presenter.startup.AppStartupPresenter
import com.galrotro.android.ui.presenter.startup.AppStartupPresenterImpl

class ThirdPartyDeeplinkActivity : BaseStartupActivity<ThirdPartyDeeplinkActivityComponent>() {
    override lateinit var presenter: AppStartupPresenter

    override fun generateComponent(activityComponent: ActivityComponent): ThirdPartyDeeplinkActivityComponent =
        activityComponent.thirdPartyDeeplinkActivityComponent()

    override fun injectSelf(component: ThirdPartyDeeplinkActivityComponent) {
        component.inject(this)
    }

    /**
     * The logger and crash reporter are assigned before the presenter runs. The cast requires the
     * injected presenter to be AppStartupPresenterImpl and throws otherwise.
     */
    override fun onCreate() {
        mainComponent.also {
            logger = it.logger
            crashReporter = it.crashReporter
        }

        (presenter as AppStartupPresenterImpl).processDeeplink()
    }
}
