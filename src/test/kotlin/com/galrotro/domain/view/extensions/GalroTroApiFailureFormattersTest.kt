/*
 * Formats an api failure carrying HTTP status 403 with a formatter built from two framework string
 * resources, and expects the text of the second resource.
 */
package com.galrotro.domain.view.extensions

import android.app.Application
import com.galrotro.domain.common.failure.DomainFailure
import com.galrotro.domain.common.failure.domain.GalroTroApiFailureDomain
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GalroTroApiFailureFormattersTest {

    /** An HTTP 403 gets the caller's generic error text, like every other status. */
    @Test
    fun http403GetsGenericErrorText() {
        val context = RuntimeEnvironment.getApplication()
        // The framework cancel and ok strings serve only as two distinct resources whose texts can
        // be told apart.
        val format = createGalroTroApiFailureDomainFormatter(context, android.R.string.cancel, android.R.string.ok)

        val text = format(DomainFailure.AbstractFailureDomain(GalroTroApiFailureDomain.Failure.HttpErrorCode(403, null, null)))

        // The expected text is resolved from the same context.
        assertEquals(context.getString(android.R.string.ok), text)
    }
}
