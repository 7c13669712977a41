/*
 * Contract for reading ticket ingestions and uploading ticket files as Rx streams; as an
 * AppInitializable it also takes an initialize(Application) call.
 */
package com.galrotro.android.ticket.ingestion;

import com.galrotro.android.app.AppInitializable;
import com.galrotro.domain.common.model.tickets.ingestions.TicketIngestion;
import com.galrotro.domain.common.model.tickets.ingestions.TicketIngestionStatusType;

import java.io.File;
import java.util.List;

import rx.Observable;

public interface TicketIngestionController extends AppInitializable {
    Observable<TicketIngestion> ingestion(
        long ingestionId
    );

    Observable<List<TicketIngestion>> ingestions(
        TicketIngestionStatusType... statuses
    );

    Observable<TicketIngestionUploadMeta> upload(File file, String filename);

    /**
     * In the implementation, emits the current time in milliseconds after each successful upload.
     */
    Observable<Long> updates();
}
