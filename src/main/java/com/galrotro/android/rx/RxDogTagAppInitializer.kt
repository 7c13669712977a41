/*
 * Installs RxDogTag globally at app start, with AutoDispose support configured on the builder
 * first.
 */
package com.galrotro.android.rx

import android.app.Application
import com.galrotro.android.contract.initializable.AppInitializable
import com.uber.rxdogtag.RxDogTag
import com.uber.rxdogtag.autodispose.AutoDisposeConfigurer

class RxDogTagAppInitializer : AppInitializable {

    override fun invoke(app: Application) {
        val builder = RxDogTag.builder()
        // Runs before install() so the installed hooks include it.
        AutoDisposeConfigurer.configure(builder)
        builder.install()
    }
}
