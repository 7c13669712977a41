package com.galrotro.android.ui.presenter.startup

/**
 * Marker interface with no methods of its own.
 */
interface AppStartupPresenter
