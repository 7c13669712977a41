package com.galrotro.android.utilities;

import com.sebchlan.picassocompat.CallbackCompat;

/**
 * An implementation of {@link CallbackCompat} that routes both successful and unsuccessful Picasso
 * requests into finished(), which subclasses override.
 */
public class FinishingPicassoCallback implements CallbackCompat {

    /**
     * Final so success and error cannot diverge; subclasses override finished() only.
     */
    @Override
    public final void onSuccess() {

        finished();
    }

    @Override
    public final void onError() {

        finished();
    }

    public void finished() {

        throw null;
    }
}
