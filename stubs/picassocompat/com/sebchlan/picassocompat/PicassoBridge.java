// Stand-in for PicassoCompat (com.sebchlan.picassocompat), which no registry here serves: only what the app calls.
package com.sebchlan.picassocompat;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

/** {@link PicassoCompat} over Picasso 2.71828. */
public final class PicassoBridge implements PicassoCompat {
    private final Picasso picasso;

    private PicassoBridge(Picasso picasso) {
        this.picasso = picasso;
    }

    public static Builder builder(Context context) {
        return new Builder(context);
    }

    @Override
    public RequestCreatorCompat load(Uri uri) {
        return new RequestBridge(picasso.load(uri));
    }

    @Override
    public RequestCreatorCompat load(String path) {
        return new RequestBridge(picasso.load(path));
    }

    /** Builds a {@link PicassoBridge} over a new Picasso instance. */
    public static final class Builder {
        private final Picasso.Builder builder;

        Builder(Context context) {
            builder = new Picasso.Builder(context);
        }

        public PicassoCompat build() {
            return new PicassoBridge(builder.build());
        }
    }

    private static final class RequestBridge implements RequestCreatorCompat {
        private final RequestCreator request;

        RequestBridge(RequestCreator request) {
            this.request = request;
        }

        @Override
        public RequestCreatorCompat fit() {
            request.fit();
            return this;
        }

        @Override
        public RequestCreatorCompat centerCrop() {
            request.centerCrop();
            return this;
        }

        @Override
        public void into(ImageView target) {
            request.into(target);
        }

        @Override
        public void into(ImageView target, CallbackCompat callback) {
            request.into(target, wrap(callback));
        }

        @Override
        public void fetch() {
            request.fetch();
        }

        @Override
        public void fetch(CallbackCompat callback) {
            request.fetch(wrap(callback));
        }

        private static Callback wrap(final CallbackCompat callback) {
            if (callback == null) {
                return null;
            }
            return new Callback() {
                @Override
                public void onSuccess() {
                    callback.onSuccess();
                }

                @Override
                public void onError(Exception e) {
                    callback.onError();
                }
            };
        }
    }
}
