/*
 * Acts as the startup splash screen. It builds the splash subcomponent and has the presenter
 * injected. It draws transparent dark bars edge to edge, copies the logger and crash reporter from
 * mainComponent, and then hands off to the presenter to initialize and launch browsing.
 */
package com.galrotro.android.ui.activities

import android.graphics.Color
import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge
import com.galrotro.android.dagger.ActivityComponent
import com.galrotro.android.dagger.subcomponents.SplashActivityComponent
import com.galrotro.android.ui.presenter.startup.AppStartupPresenter
import com.galrotro.android.ui.presenter.startup.SplashStartupPresenterImpl
import javax.inject.Inject

class SplashActivity : BaseStartupActivity<SplashActivityComponent>() {

    override fun generateComponent(parentComponent: ActivityComponent): SplashActivityComponent {
        return parentComponent.splashActivityComponent()
    }

    override fun injectSelf(activityComponent: SplashActivityComponent) {
        activityComponent.inject(this)
    }

    @Inject
    override lateinit var presenter: AppStartupPresenter

    override fun onCreate() {
        enableEdgeToEdge(
            statusBarStyle = SystemBarStyle.dark(Color.TRANSPARENT),
            navigationBarStyle = SystemBarStyle.dark(Color.TRANSPARENT),
        )

        // The logger and crash reporter are set before the presenter starts. The cast that follows
        // throws if the injected presenter is not SplashStartupPresenterImpl.
        mainComponent.also {
            logger = it.logger
            crashReporter = it.crashReporter
        }

        (presenter as SplashStartupPresenterImpl).initializeAndLaunchBrowse()
    }
}
