// Stand-in for the Lyft Android SDK (com.lyft), which no registry here serves: only what the app calls.
package com.lyft.lyftbutton;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.lyft.networking.ApiConfig;
import com.lyft.networking.apiObjects.CostEstimate;
import com.lyft.networking.apiObjects.Eta;

/** An empty frame: no estimate is ever loaded or drawn. */
public class LyftButton extends FrameLayout {
    public LyftButton(Context context) {
        super(context);
    }

    public LyftButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LyftButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setApiConfig(ApiConfig apiConfig) {
    }

    public void setRideParams(RideParams rideParams) {
    }

    public void setResultLoadedCallback(ResultLoadedCallback callback) {
    }

    /** Loads nothing: no callback is ever made. */
    public void load() {
    }

    public interface ResultLoadedCallback {
        void onSuccess(CostEstimate costEstimate);

        void onSuccess(Eta eta);

        void onFailure(Throwable throwable);
    }
}
