package com.galrotro.android.mvp.presenter

/**
 * Whether a presenter has a view bound: STARTED on bind, STOPPED on unbind.
 */
enum class PresenterLifecycle {
    STARTED,
    STOPPED,
}
