package mdi.sdk.signals;

import java.util.ArrayList;

/**
 * Page times: each entry reads "page,millis,", and serialize joins them with "|".
 */
public final class PipeJoinedList {
    public static PipeJoinedList instance;

    public final ArrayList<String> entries = new ArrayList<>();
    public long startTime;
    public String currentPage;

    public String serialize() {
        return PermissionChecker.join("|", entries);
    }
}
