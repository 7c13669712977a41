package com.galrotro.android.ui.presenter.startup

/**
 * Presenter of a startup screen. It is bound to the [StartupUiView] from onStart to onStop, and
 * told of each relaunch of the screen within the same session.
 */
interface AppStartupPresenter {
    fun bind(view: StartupUiView)

    fun unbind()

    /**
     * [relaunchCount] counts the launches of the screen in this session, the first one included.
     */
    fun onRelaunch(relaunchCount: Int)
}
