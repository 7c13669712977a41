package com.galrotro.android.start

import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode

/**
 * Sign-in's job: signed out, a tickets link opens my tickets, whose link waits for a login, so my
 * tickets navigates to sign-in (AuthNavDestination) and the nav host opens the sign-in screen on its
 * email entry. It runs in a process of its own (see pom.xml), as StartEventLinkTest does.
 */
@RunWith(StartTest.Runner::class)
@Config(qualifiers = "w360dp-h640dp-port-xhdpi", application = StartApplication::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
class StartSignInTest {

    @Test
    fun aTicketsLinkSignedOutOpensSignIn() {
        System.setProperty("start.uri", "galrotro://event_tickets/301")
        try {
            val text = StartProgram().run { "Sign in or create an account" in it }
            assertTrue("the tickets link opens sign-in over my tickets: $text", "Sign in or create an account" in text && "Continue" in text)
        } finally {
            System.clearProperty("start.uri")
        }
    }
}
