/*
 * Runs the Facebook SDK login without a layout of its own and passes the result to the injected
 * ingestion source. On first creation it registers the callback and starts a login that asks for
 * read permissions. The SDK returns through onActivityResult, which hands the result to the
 * callback manager so the callback runs. On success the source is notified, then connected, and
 * the activity leaves; on cancel or error it just leaves. The loginStarted flag in State stops a
 * recreated activity from starting a second login.
 */
package com.galrotro.android.ingestion.facebook

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.galrotro.android.dagger.ActivityComponent
import com.galrotro.android.dagger.subcomponents.FacebookAuthActivityComponent
import com.galrotro.android.ingestion.FacebookIngestionSource
import com.galrotro.android.ui.activities.BaseFragmentActivity
import kotlinx.parcelize.Parcelize

class FacebookAuthActivity : BaseFragmentActivity<FacebookAuthActivity.State, FacebookAuthActivityComponent>() {

    /**
     * Parcelable so the loginStarted flag can be kept through the activity's saved state; a new
     * onCreate reads it to decide whether to start a login or finish.
     */
    @Parcelize
    data class State(
        val loginStarted: Boolean,
    ) : Parcelable

    companion object {
        private val READ_PERMISSIONS = listOf(
            "email",
            "user_likes",
        )
    }

    /**
     * Assigned by injectSelf through the component; it must be set before any login callback runs,
     * or the lateinit access throws.
     */
    lateinit var ingestionSource: FacebookIngestionSource

    private val loginManager: LoginManager = LoginManager.getInstance()
    private val callbackManager = CallbackManager.Factory.create()
    private val facebookCallback = object : FacebookCallback<LoginResult> {

        override fun onSuccess(result: LoginResult) {
            // Notify that Facebook authentication is completed
            ingestionSource.onAuthenticationComplete()

            // Trigger the connect operation to sync Facebook likes
            ingestionSource.connect()

            navigateBack()
        }

        // Cancel and error only leave, so the source is neither notified nor connected and the SDK
        // error is not reported.
        override fun onCancel() {
            navigateBack()
        }

        override fun onError(error: FacebookException) {
            navigateBack()
        }
    }

    override fun createInitialState(): State = State(
        loginStarted = false,
    )

    override fun generateComponent(activityComponent: ActivityComponent) = activityComponent.newFacebookAuthActivityComponent()

    override fun injectSelf(component: FacebookAuthActivityComponent) = component.inject(this)

    override fun setContentView() { /* empty */
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Passing the result to the callback manager is what triggers facebookCallback; without
        // this line none of the three callbacks would run.
        callbackManager.onActivityResult(requestCode, resultCode, data)
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (!state.loginStarted) {
            loginManager.registerCallback(callbackManager, facebookCallback)
            loginManager.logInWithReadPermissions(this, READ_PERMISSIONS)

            // The flag is set right after the login starts, so if the activity is created again it
            // takes the finish branch instead of opening a second login screen.
            state = state.copy(loginStarted = true)
        } else {
            finish()
        }
    }
}
