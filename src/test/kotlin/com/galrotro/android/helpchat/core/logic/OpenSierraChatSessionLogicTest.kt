package com.galrotro.android.helpchat.core.logic

import com.galrotro.android.helpchat.core.model.SierraAgentConfig
import com.galrotro.android.helpchat.data.repository.SierraAgentRepositoryImpl
import com.galrotro.android.support.platform.HelpChatContext
import com.galrotro.networking.di.environment.ApiEnvironment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * Opening the help chat: the session talks to the agent of the environment the app runs against.
 */
class OpenSierraChatSessionLogicTest {

    @Test
    fun aStagingAppOpensTheStagingAgent() = runBlocking {
        val open = OpenSierraChatSessionLogic.Impl(SierraAgentRepositoryImpl(), FetchSierraIdentityTokenLogic { null }, ApiEnvironment.Staging)
        val session = open(HelpChatContext.EMPTY, null, null)
        assertEquals(SierraAgentConfig("staging"), session.agent)
    }
}
