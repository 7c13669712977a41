package com.galrotro.android.aldabex

import android.app.Application
import com.aldabex.mobile.common.FTRMobileUIDGenerator
import com.aldabex.mobile.fortersdk.A2
import com.aldabex.mobile.fortersdk.AldabexSDK
import com.aldabex.mobile.fortersdk.m2
import com.aldabex.mobile.fortersdk.models.AldabexSDKConfiguration
import com.aldabex.mobile.fortersdk.models.TrackType
import com.aldabex.mobile.fortersdk.s4
import com.aldabex.mobile.fortersdk.y2
import com.galrotro.android.contract.initializable.AppInitializable

/**
 * Runs at app start; only the mobile UID step can throw out of invoke, any other setup failure is
 * swallowed.
 */
public class AldabexAppInitializer(public val aldabexIntegration: AldabexIntegration) : AppInitializable {
    public override fun invoke(application: Application) {
        // Throws ClassCastException for any other AldabexIntegration; the smart cast lets the
        // listener receive the Impl.
        aldabexIntegration as AldabexIntegration.Impl

        // Sits outside the try, so a failure here is not swallowed.
        val aldabexMobileUid: String = FTRMobileUIDGenerator.generate(application, y2.d)
        try {
            val configuration: AldabexSDKConfiguration = s4.a(aldabexMobileUid)
            AldabexSDK.b.a(configuration, application)
        } catch (e: Exception) {
            // Setup errors are ignored.
        }
        val integrationHelper = InitializeTokenListener(aldabexIntegration)
        val sdk = AldabexSDK.b
        // Register for token updates before tracking the app as active.
        A2.a().a.register(integrationHelper)
        sdk.d(m2(TrackType.APP_ACTIVE, null, 6))
    }
}
