package com.galrotro.android.ticket.pdf;

import android.app.DownloadManager;
import android.content.Context;

import com.galrotro.android.contract.Logger;

import java.io.File;
import java.util.List;
import java.util.Locale;

/**
 * Wraps the android Download Manager.
 *
 * All content is downloaded into the same directory: <code>[filesDir]/downloads/pdfs</code>.
 * The name of the file corresponds to the id from the download manager.
 */
public final class PdfDownloadManager {

    final Context context;
    final DownloadManager manager;
    final Logger logger;

    public final File directory;

    public PdfDownloadManager(Context context, DownloadManager manager, Logger logger) {
        this.context = context;
        this.manager = manager;
        this.logger = logger;
        // Resolves to [filesDir]/downloads/pdfs, the single folder all pdf files live in.
        this.directory = new File(context.getFilesDir(), "downloads" + File.separator + "pdfs");
        // The result is ignored; mkdirs returns false when the folder already exists, which is the
        // normal case after the first run.
        this.directory.mkdirs();
    }

    /**
     * Deletes the files from the DownloadManager's database and from {@link PdfDownloadManager#directory}.
     *
     * @param id the id of the download
     */
    public final void delete(long id) {
        // The DownloadManager entry is removed first, then the local copy, so the id no longer
        // shows up in manager queries.
        manager.remove(id);
        deleteLocalContentForId(id);
    }

    /**
     * Deletes the local files for the given id.
     *
     * @param id the id of the files
     */
    public final void deleteLocalContentForId(long id) {
        getFileForId(id).delete();
    }

    /**
     * Deletes all local pdf files in {@link PdfDownloadManager#directory} that are not in the
     * collection of ids.
     *
     * @param ids that should be <strong>kept</strong>
     */
    public final void retainLocalContent(List<Long> ids) {
        // listFiles gives null when the folder is missing or cannot be read; in that case nothing
        // is deleted.
        File[] files = directory.listFiles();

        if (files == null) {
            return;
        }

        for (File file : files) {
            try {

                // If the files's name doesn't match any id in the list
                // it is deleted.
                String name = file.getName();
                // Strips the suffix so "42.pdf" parses as 42; a name without the suffix is parsed
                // as is.
                if (name.endsWith(".pdf")) {
                    name = name.substring(0, name.length() - ".pdf".length());
                }
                // Names that are not a number throw and are skipped, so such files are always
                // kept.
                long idForFile = Long.parseLong(name);

                if (!ids.contains(idForFile)) {
                    file.delete();
                }

            } catch (NumberFormatException ignored) {}
        }
    }

    public final File getFileForId(long id) {
        // Locale.US keeps plain ASCII digits, so names match what retainLocalContent parses back,
        // e.g. 42 -> "42.pdf".
        String name = String.format(Locale.US, "%d.pdf", id);
        File out = new File(directory, name);
        // Recreates the folder in case it was removed after construction.
        out.getParentFile().mkdirs();
        return out;
    }
}
