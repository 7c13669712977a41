/*
 * An activity-scoped Dagger subcomponent whose single method, inject, fills the injectable members
 * of a PdfShareReceiverActivity.
 */
package com.galrotro.android.ticket.ingestion;

import com.galrotro.dagger.scope.ActivityScope;

import dagger.Subcomponent;

@ActivityScope
@Subcomponent
public interface PdfShareReceiverActivityComponent {
  void inject(PdfShareReceiverActivity activity);
}
