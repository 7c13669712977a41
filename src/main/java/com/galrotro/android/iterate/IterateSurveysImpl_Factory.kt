/*
 * Dagger factory returning a fresh IterateSurveysImpl from each get call.
 */
package com.galrotro.android.iterate

import dagger.internal.Factory

public class IterateSurveysImpl_Factory : Factory<IterateSurveysImpl> {
    public override fun `get`(): IterateSurveysImpl = IterateSurveysImpl()
}
