/*
 * Ingestion source with an extra callback for when the user accepts its dialog.
 */
package com.galrotro.android.ingestion;

public interface MediaStoreIngestionSource extends PerformerIngestionSource {
	void onDialogAccepted();
}
