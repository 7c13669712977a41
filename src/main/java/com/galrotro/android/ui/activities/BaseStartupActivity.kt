/*
 * Base startup screen that counts launches within one session and carries out the navigation the
 * startup presenter asks for. The count lives in a parcelable State that starts at 1 and grows by
 * one on every new intent, and each new count is passed to presenter.onRelaunch. The presenter is
 * bound while the activity is started and unbound on stop. Both navigation paths start the target
 * activity and then finish this one.
 */
package com.galrotro.android.ui.activities

import android.content.Intent
import android.os.Parcel
import android.os.Parcelable
import com.galrotro.android.IntentFactory
import com.galrotro.android.R
import com.galrotro.android.contract.CrashReporter
import com.galrotro.android.contract.Logger
import com.galrotro.android.deeplink.data.DeeplinkUri
import com.galrotro.android.ui.presenter.startup.AppStartupPresenter
import com.galrotro.android.ui.presenter.startup.StartupUiView
import com.galrotro.android.ui.utilities.KeyboardUtils

abstract class BaseStartupActivity<Component : Any> :
    BaseFragmentActivity<BaseStartupActivity.State, Component>(),
    StartupUiView {

    lateinit var crashReporter: CrashReporter
    lateinit var logger: Logger
    abstract var presenter: AppStartupPresenter

    /**
     * The first launch counts as 1, so the first relaunch reports 2 to the presenter.
     */
    override fun createInitialState(): State {
        return State(sameSessionLaunchCount = 1)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        // The cast assumes the state holds a State. The count is copied into a new State and
        // replaced rather than mutated.
        val state = this.state as State
        val updatedState: State = state.copy(sameSessionLaunchCount = state.sameSessionLaunchCount + 1)
        this.state = updatedState

        presenter.onRelaunch(relaunchCount = updatedState.sameSessionLaunchCount)
    }

    override fun onResume() {
        super.onResume()
        KeyboardUtils.hideKeyboard(view = window.decorView)
    }

    override fun onStart() {
        super.onStart()
        presenter.bind(view = this)
    }

    override fun onStop() {
        // Unbinding before super.onStop mirrors onStart, where binding happens after
        // super.onStart.
        presenter.unbind()
        super.onStop()
    }

    override fun setContentView() {
        setContentView(R.layout.activity_startup)
    }

    override fun startDiscoveryActivity() {
        startActivity(IntentFactory.getRootDiscoveryActivityIntent(this))
        finish()
    }

    override fun startActivityThenFinishCurrent(link: DeeplinkUri.AvailableLink) {
        startActivity(Intent(Intent.ACTION_VIEW, link.uri))
        finish()
    }

    /**
     * The state is parceled as a single int, so writeToParcel and createFromParcel must read and
     * write fields in the same order if more fields are added.
     */
    data class State(
        val sameSessionLaunchCount: Int,
    ) : Parcelable {

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(sameSessionLaunchCount)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<State?> = object : Parcelable.Creator<State?> {
                override fun createFromParcel(source: Parcel): State {
                    return State(sameSessionLaunchCount = source.readInt())
                }

                override fun newArray(size: Int): Array<State?> {
                    return arrayOfNulls(size = size)
                }
            }
        }
    }
}
