/*
 * Sets up the Zendesk core and Support SDKs at app start from the config held by
 * ZendeskSetupProviderImpl: it initializes Zendesk with the config's url and ids, sets an
 * anonymous identity, applies the logging flag and adds a log appender, then initializes Support.
 */
package com.galrotro.android.support.chat

import android.app.Application
import com.galrotro.android.contract.initializable.AppInitializable
import com.galrotro.android.support.ZendeskConfig
import com.zendesk.logger.Logger
import javax.inject.Inject
import zendesk.core.AnonymousIdentity
import zendesk.core.Zendesk
import zendesk.support.Support

public class ZendeskSetupProviderImplInitializer @Inject constructor(
    private val zendeskSetupProviderImpl: ZendeskSetupProviderImpl,
) : AppInitializable {
    override fun invoke(application: Application) {
        val config: ZendeskConfig = zendeskSetupProviderImpl.config

        Zendesk.INSTANCE.init(
            application.applicationContext,
            config.url,
            config.appId,
            config.clientId
        )
        
        Zendesk.INSTANCE.setIdentity(AnonymousIdentity())
        
        Logger.loggable = config.loggingEnabled

        Logger.USER_DEFINED_APPENDER.add(ZendeskLogAppender(zendeskSetupProviderImpl))
        
        // Comes last because it takes the Zendesk instance initialized above.
        Support.INSTANCE.init(Zendesk.INSTANCE)
    }
}
