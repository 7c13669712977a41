package com.galrotro.android.ticket.ingestion.barcode.ingest.selectgame;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * Dagger member injector for GameRowView; this class declares no injected fields.
 */
@DaggerGenerated
@QualifierMetadata
public final class GameRowView_MembersInjector implements MembersInjector<GameRowView> {
}
