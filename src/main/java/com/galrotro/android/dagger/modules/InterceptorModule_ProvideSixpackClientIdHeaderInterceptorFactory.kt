/*
 * Supplies the Sixpack client-id header interceptor. The static provide method passes the
 * device-user-id logic, the IO dispatcher and the crash reporter straight into the interceptor's
 * constructor, in that order, and needs no module instance.
 */
package com.galrotro.android.dagger.modules

import com.galrotro.android.contract.CrashReporter
import com.galrotro.android.network.SixpackClientIdHeaderInterceptor
import com.galrotro.coroutines.core.IoDispatcher
import com.galrotro.experimentation.core.logic.GetDeviceUserIdLogic
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class InterceptorModule_ProvideSixpackClientIdHeaderInterceptorFactory : Factory<SixpackClientIdHeaderInterceptor> {
    override fun get(): SixpackClientIdHeaderInterceptor {
        throw NullPointerException()
    }

    companion object {
        /**
         * No null check wraps the result, because a constructor call cannot yield null; reordering
         * the constructor's parameters means reordering this call.
         */
        @JvmStatic
        fun provideSixpackClientIdHeaderInterceptor(
            getDeviceUserIdLogic: GetDeviceUserIdLogic,
            ioDispatcher: IoDispatcher,
            crashReporter: CrashReporter,
        ): SixpackClientIdHeaderInterceptor = SixpackClientIdHeaderInterceptor(getDeviceUserIdLogic, ioDispatcher, crashReporter)
    }
}
