/*
 * Declares AuthFragmentDagger, annotated with Arch2FragmentDagger, holding only an empty nested
 * DefaultImpls class.
 */
package com.galrotro.android.auth.di

import com.galrotro.oolong.anvil_autoruntimehelper.annotation.Arch2FragmentDagger

@Arch2FragmentDagger public interface AuthFragmentDagger {
    public class DefaultImpls {
    }
}
