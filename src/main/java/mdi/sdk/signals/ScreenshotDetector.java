package mdi.sdk.signals;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.util.ArrayList;
import java.util.Date;

/**
 * screenshotTimes and screenshotNames grow together, one entry each per recorded item, so index i
 * of both lists refers to the same screenshot.
 */
public abstract class ScreenshotDetector {

    public static ScreenshotObserver observer;
    public static final ArrayList<Long> screenshotTimes = new ArrayList<>();
    public static final ArrayList<String> screenshotNames = new ArrayList<>();

    // Records the time of each new media item whose name or relative path mentions a screenshot.
    public static void recordScreenshots(
            Context context,
            Uri uri) {

        final String[] projection = {
                MediaStore.Images.Media.DISPLAY_NAME,
                MediaStore.Images.Media.RELATIVE_PATH
        };

        try (final Cursor cursor = context.getContentResolver().query(
                uri, projection, null,
                null, null)
        ) {
            final int nameColumnIndex = cursor.getColumnIndex(
                    MediaStore.Images.Media.DISPLAY_NAME
            );
            final int relativePathColumnIndex = cursor.getColumnIndex(
                    MediaStore.Images.Media.RELATIVE_PATH
            );
            while (cursor.moveToNext()) {
                String name = cursor.getString(nameColumnIndex);
                String relativePath = cursor.getString(relativePathColumnIndex);
                // The display name is checked first. The relative path is checked only when the
                // name does not match. Matching ignores case, and an already recorded name or full
                // path is skipped, so repeated notifications for one item count once.
                if (name.toLowerCase().contains("screenshot")) {
                    if (!screenshotNames.contains(name)) {
                        // The time is wall-clock milliseconds at detection, not the item's own
                        // timestamp.
                        screenshotTimes.add((new Date()).getTime());
                        screenshotNames.add(name);
                    }
                } else if (relativePath.toLowerCase().contains("screenshot")) {
                    if (!screenshotNames.contains(relativePath + name)) {
                        screenshotTimes.add((new Date()).getTime());
                        screenshotNames.add(relativePath + name);
                    }
                }
            }
        }
    }
}
