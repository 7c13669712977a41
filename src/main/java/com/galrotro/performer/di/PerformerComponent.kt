/*
 * Interface exposing a getter that supplies a PerformerFragment.
 */
package com.galrotro.performer.di

import com.galrotro.performer.view.fragment.PerformerFragment

interface PerformerComponent {
    fun getPerformerFragment(): PerformerFragment
}
