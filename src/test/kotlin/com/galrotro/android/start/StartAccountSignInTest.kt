package com.galrotro.android.start

import android.accounts.AccountManager
import android.content.Intent
import android.os.Bundle
import android.widget.EditText
import com.galrotro.android.R
import com.galrotro.android.auth.AccountAuthenticator
import com.galrotro.android.ui.activities.ConnectedServicesActivity
import com.galrotro.stubs.apiserver.ApiStore
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode

/**
 * The app account's job: adding the app's account in the system's accounts asks its authenticator
 * (AccountAuthenticator, which AuthenticationService binds), whose intent opens the legacy sign-in
 * (AuthActivity); Log in with the seeded account's email and password signs in, and the sign-in hands on
 * to the connected services. It runs in a process of its own (see pom.xml).
 */
@RunWith(StartTest.Runner::class)
@Config(qualifiers = "w360dp-h640dp-port-xhdpi", application = StartApplication::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
class StartAccountSignInTest {

    @Test
    fun addingTheAccountSignsInThroughTheLegacySignIn() {
        val account = ApiStore.load().seed.getValue("users").jsonArray.first().jsonObject
        val app = RuntimeEnvironment.getApplication()
        val intent = AccountAuthenticator(app).addAccount(null, app.packageName, null, null, Bundle())
            .getParcelable<Intent>(AccountManager.KEY_INTENT)!!

        val program = StartProgram()
        val landing = program.run(intent) { "Log in" in it }
        assertTrue("the account's intent opens the sign-in: $landing", "Log in" in landing && "Sign up" in landing)

        program.activity.findViewById<android.view.View>(R.id.auth_login_button)!!.performClick()
        program.follow { "Use my password" in it }
        program.activity.findViewById<android.view.View>(R.id.type_password_button)!!.performClick()
        program.follow { "Forgot password?" in it }
        program.activity.findViewById<EditText>(R.id.text_email)!!.setText(account.getValue("email").jsonPrimitive.content)
        program.activity.findViewById<EditText>(R.id.text_password)!!.setText(account.getValue("password").jsonPrimitive.content)
        program.activity.findViewById<android.view.View>(R.id.login_button)!!.performClick()
        program.follow { program.activity is ConnectedServicesActivity }
        assertTrue("signing in hands on to the connected services: ${program.activity}", program.activity is ConnectedServicesActivity)
    }
}
