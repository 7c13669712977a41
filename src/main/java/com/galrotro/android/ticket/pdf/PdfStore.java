package com.galrotro.android.ticket.pdf;

import com.galrotro.api.model.tickets.TicketGroup;

import java.util.List;

import rx.Observable;
import rx.functions.Action1;

/**
 * Allows interaction with PDFs for {@link com.galrotro.api.model.tickets.TicketGroup} object.
 */
public interface PdfStore {

    /**
     * Loads the pdf downloads (if necessary) and makes them available
     * with the observable interface.
     *
     * @param ticketGroup to fetch pdf for
     * @return observable which will provide a {@link PdfMeta}
     */
    Observable<PdfMeta> pdfForTicketGroup(TicketGroup ticketGroup);

    /**
     * Prepares every pdf for a single given ticket for potential offline use.
     *
     * @return action to call with the ticket group.
     */
    Action1<TicketGroup> prefetchPdfsForTicketGroup();

    /**
     * Deletes all local pdfs, except the ones provided in the list.
     *
     * @return action which will be used to remove the unowned pdfs.
     */
    Action1<List<TicketGroup>> cleanupPdfs();

    /**
     * Deletes every pdf associated with a provided ticket group.
     *
     * @return action which will be called for every ticket group
     */
    Action1<TicketGroup> clearUnownedPdf();

    /**
     * Deletes all locally stored PDFs.
     *
     * @return observable that will resolve with the number of deleted items
     */
    Observable<Integer> clearPdfs();

    /**
     * Deletes all pdfs associated with the provided list of ticketgroups.
     *
     * @param ticketGroups for which the pdfs should be deleted
     * @return observable that will resolve with the number of deleted items
     */
    Observable<Integer> deletePdfsForTickets(List<TicketGroup> ticketGroups);
}
