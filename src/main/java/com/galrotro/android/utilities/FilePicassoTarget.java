package com.galrotro.android.utilities;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.v4.util.AtomicFile;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.io.File;
import java.io.FileOutputStream;

import rx.Observable;
import rx.Scheduler;
import rx.functions.Action1;
import rx.functions.Func0;
import rx.subjects.ReplaySubject;

/**
 * A {@link Target} that writes the loaded bitmap into the provided file and exposes an {@link #results} {@link ReplaySubject}.
 * <p/>
 * If writing the bitmap to the file is successful, {@link #results} will emit a {@link Uri} created
 * from {@link AtomicFile#getBaseFile()}.
 * <p/>
 * If writing the bitmap to the file is unsuccessful, {@link #results} will emit a {@link RuntimeException}.
 */
public class FilePicassoTarget implements Target {

    private static final String TAG = FilePicassoTarget.class.getSimpleName();

    /**
     * AtomicFile keeps the previous file as a backup until finishWrite. failWrite restores it, so
     * the base file changes only after a complete write.
     */
    final AtomicFile barcodeImageFile;

    /**
     * The {@link Scheduler} on which file io should occur.
     */
    private final Scheduler fileWriteScheduler;

    /**
     * {@link Scheduler} on which the results should be {@link rx.Subscriber}d against when they are available.
     */
    private final Scheduler foregroundScheduler;

    /**
     * A {@link ReplaySubject} is used here because it caches
     * emissions regardless of whether subscribers are active.
     */
    public final ReplaySubject<Uri> results;

    /**
     * results is created here, so callers can subscribe before or after the bitmap arrives and
     * still get the outcome.
     */
    public FilePicassoTarget(final File barcodeImageFile, final Scheduler fileWriteScheduler,
                             final Scheduler foregroundScheduler) {
        this.barcodeImageFile = new AtomicFile(barcodeImageFile);
        this.fileWriteScheduler = fileWriteScheduler;
        this.foregroundScheduler = foregroundScheduler;
        results = ReplaySubject.create();
    }

    /**
     * Compression runs on fileWriteScheduler and results is signalled on foregroundScheduler.
     * results ends once, with either a Uri followed by completion or an error.
     */
    @Override
    public final void onBitmapLoaded(final Bitmap bitmap, final Picasso.LoadedFrom from) {
        Observable.fromCallable(new Func0<Boolean>() {
            @Override
            public Boolean call() {
                FileOutputStream fos = null;
                boolean success = false;
                try {
                    // If startWrite throws, fos stays null and failWrite receives null.
                    fos = barcodeImageFile.startWrite();
                    if (fos != null) {
                        // PNG is lossless, so the quality argument of 100 has no effect on the
                        // output.
                        success = bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
                    }
                } catch (Throwable t) {
                    barcodeImageFile.failWrite(fos);
                    return false;
                }

                // A null stream or a false result from compress also abandons the write, leaving
                // the previous file in place.
                if (success) {
                    barcodeImageFile.finishWrite(fos);
                } else {
                    barcodeImageFile.failWrite(fos);
                }

                return success;
            }
        })
                .subscribeOn(fileWriteScheduler)
                .observeOn(foregroundScheduler)
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(final Boolean compressed) {
                        if (compressed) {
                            // After finishWrite, the base file holds the finished PNG, so the Uri
                            // points at complete data.
                            results.onNext(Uri.fromFile(barcodeImageFile.getBaseFile()));
                            results.onCompleted();
                        } else {
                            results.onError(new RuntimeException("Error compressing bitmap to file: " +
                                    barcodeImageFile.getBaseFile().getAbsolutePath()));
                        }
                    }
                }, new Action1<Throwable>() {
                    // Write failures already arrive above as false. This handler wraps failures
                    // from outside the write itself.
                    @Override
                    public void call(final Throwable throwable) {
                        results.onError(new RuntimeException("Error writing barcode to file: " +
                                barcodeImageFile.getBaseFile().getAbsolutePath(), throwable));
                    }
                });
    }

    /**
     * Load failures error results directly, on the calling thread rather than on
     * foregroundScheduler.
     */
    @Override
    public final void onBitmapFailed(final Exception e, final Drawable errorDrawable) {
        results.onError(new RuntimeException("Error fetching bitmap for barcode to write to file: " +
                barcodeImageFile.getBaseFile().getAbsolutePath()));
    }

    @Override
    public final void onPrepareLoad(final Drawable placeHolderDrawable) {
    }
}
