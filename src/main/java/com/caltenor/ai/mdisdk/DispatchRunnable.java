/*
 * Runs one of several deferred actions in one Runnable type, chosen by classId, with two untyped
 * arguments cast to the types that branch expects. Branch 0 retries an event submission after an
 * exponential wait. The other numbered branches forward to helpers or update views, fragments,
 * observers and continuations. Any other id resumes a coroutine continuation. Callers must pair
 * each id with arguments of the matching types, or the casts throw ClassCastException.
 */
package com.caltenor.ai.mdisdk;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.work.Operation;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.mapbox.common.MovementInfo;
import com.mapbox.common.MovementModeObserver;
import com.mapbox.common.movement.AndroidMovementMonitor;
import com.mapbox.maps.CameraOptions;
import com.mapbox.maps.MapView;
import com.mapbox.maps.renderer.MapboxRenderThread;
import com.mapbox.maps.renderer.RenderEvent;
import com.mapbox.maps.renderer.RendererError;
import com.mapbox.maps.renderer.RendererSetupErrorListener;
import com.mapbox.maps.renderer.egl.EGLCore;
import com.mparticle.internal.KitsLoadedCallback;
import com.mparticle.kits.KitManagerImpl;
import com.galrotro.android.R;
import com.galrotro.android.dayofevent.orderstatus.BaseOrderStatusDetailsDialogFragment;
import com.galrotro.android.event.promotions.EventPromotionView;
import com.galrotro.android.googlemaps.GoogleMapsStaticMapsUrlHelper;
import com.galrotro.android.image.CoilSgImageLoader;
import com.galrotro.android.image.core.SgImageLoader;
import com.galrotro.android.panorama.view.gl.PanoramaGLSurfaceView;
import com.galrotro.android.payoutmethods.PayoutMethodFragment;
import com.galrotro.android.payoutmethods.PayoutMethodSelectFragment;
import com.galrotro.android.shippingaddress.view.ShippingAddressItemView;
import com.galrotro.android.ui.animation.AnimationUtils;
import com.galrotro.android.ui.view.RoundedCornerImageView;
import com.galrotro.android.ui.view.TextViewMessageHandler;
import com.galrotro.rally.view.compose.widgets.webview.WebviewWidgetBridge;
import com.galrotro.rally.view.compose.widgets.webview.WebviewWidgetBridgeMessage;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CancellableContinuationImpl;
import kotlinx.coroutines.android.HandlerContext;

import mdi.sdk.signals.SdkException;

public final class DispatchRunnable implements Runnable {
    /**
     * Selects the branch in run; 0 to 14 are explicit and any other value takes the default.
     */
    public final byte classId;
    public final Object first;
    public final Object second;

    public DispatchRunnable(Object obj, Object obj2, byte b) {
        this.classId = b;
        this.first = obj;
        this.second = obj2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.classId) {
            case 0:
                Map map = (Map) this.first;
                UpdateCallback updateCallback = (UpdateCallback) this.second;
                // The wait runs while holding EventSender.lock, so other code waiting on that lock
                // stays blocked for the whole delay.
                synchronized (EventSender.lock) {
                    try {
                        // exponential backoff before the retry
                        Thread.sleep((long) (Math.pow(2.0d, EventSender.retryCount) * 1000.0d));
                    } catch (InterruptedException unused) {
                        // an interrupted wait still sends
                    } finally {
                        try {
                            // Runs in finally, so the send happens whether the sleep finished or
                            // was interrupted; the interrupt status is not restored.
                            EventSender.send(map, updateCallback);
                        } catch (SdkException e) {
                            // a failed send is dropped here
                        }
                    }
                }
                return;
            case 1:
                // Forwards the observer and movement info to the movement monitor's static helper.
                AndroidMovementMonitor.$r8$lambda$oN4UOwMHGyuRM_TEH3335dqFBlE((MovementModeObserver) this.first, (MovementInfo) this.second);
                return;
            case 2:
                // Forwards the render event to the render thread's static helper.
                MapboxRenderThread.$r8$lambda$cWQ9R_dldHcZUmv0P8xbavmXEgM((MapboxRenderThread) this.first, (RenderEvent) this.second);
                return;
            case 3:
                // Forwards to the EGL core's static helper with an error-listener set and a
                // renderer error.
                EGLCore.$r8$lambda$JtOz3g275D4jJQG2EjxxB5spjp8((HashSet) this.first, (RendererError) this.second);
                return;
            case 4:
                // Forwards to the EGL core's static helper with a queued list and a setup-error
                // listener.
                EGLCore.$r8$lambda$rOL_iuwrDORh0zZ5tVSD7o82OXU((LinkedList) this.first, (RendererSetupErrorListener) this.second);
                return;
            case 5:
                // Forwards to the kit manager's static helper with a kits-loaded callback.
                KitManagerImpl.$r8$lambda$nmdZ9vtgY1KNL0QzI5d0Mcakg8Q((KitManagerImpl) this.first, (KitsLoadedCallback) this.second);
                return;
            case 6:
                View view = (View) this.first;
                BaseOrderStatusDetailsDialogFragment baseOrderStatusDetailsDialogFragment = (BaseOrderStatusDetailsDialogFragment) this.second;
                String str = BaseOrderStatusDetailsDialogFragment.EXTRA_EVENT_ID;
                // Expects the view's parent to be a FrameLayout inside a CoordinatorLayout whose
                // behavior is a BottomSheetBehavior; any other layout fails on the casts.
                CoordinatorLayout.Behavior behavior = ((CoordinatorLayout.LayoutParams) ((FrameLayout) view.getParent()).getLayoutParams()).getBehavior();
                // Fails with NullPointerException when no behavior is set, before the cast below.
                behavior.getClass();
                ((BottomSheetBehavior) behavior).setPeekHeight((int) (baseOrderStatusDetailsDialogFragment.getResources().getDisplayMetrics().heightPixels * 0.8f));
                return;
            case 7:
                EventPromotionView eventPromotionView = (EventPromotionView) this.first;
                Function0 onAttached = (Function0) this.second;
                String str2 = EventPromotionView.TAG;
                // The callback runs only while the view is attached; otherwise nothing happens and
                // it is not retried.
                if (eventPromotionView.isAttachedToWindow()) {
                    onAttached.invoke();
                    return;
                }
                return;
            case 8:
                MapView mapView = (MapView) this.first;
                CameraOptions cameraOptions = (CameraOptions) this.second;
                mapView.getMapboxMap().setCamera(cameraOptions);
                // Fades the map in over 120 ms after the camera is set.
                mapView.animate().alpha(1.0f).setDuration(120L).start();
                return;
            case 9:
                PanoramaGLSurfaceView panoramaGLSurfaceView = (PanoramaGLSurfaceView) this.first;
                // The bitmap is stored before the render request so the next frame can pick it up.
                panoramaGLSurfaceView.pendingBitmap = (Bitmap) this.second;
                panoramaGLSurfaceView.requestRender();
                return;
            case 10:
                PayoutMethodFragment payoutMethodFragment = (PayoutMethodFragment) this.first;
                PayoutMethodSelectFragment payoutMethodSelectFragment = (PayoutMethodSelectFragment) this.second;
                FragmentTransaction beginTransaction = payoutMethodFragment.getChildFragmentManager().beginTransaction();
                beginTransaction.replace(R.id.child_fragment_root, payoutMethodSelectFragment, "PayoutMethodSelectFragment");
                // Commits even after the activity state has been saved, at the cost of losing the
                // change if the state is restored.
                beginTransaction.commitAllowingStateLoss();
                return;
            case 11:
                ShippingAddressItemView shippingAddressItemView = (ShippingAddressItemView) this.first;
                String str3 = (String) this.second;
                SgImageLoader imageLoader = shippingAddressItemView.imageLoader;
                GoogleMapsStaticMapsUrlHelper.Builder builder = shippingAddressItemView.builder;
                RoundedCornerImageView roundedCornerImageView = shippingAddressItemView.mapImage;
                // Size comes from the image view at run time, so it must already be laid out or
                // the width and height are 0.
                builder.width = roundedCornerImageView.getWidth();
                builder.height = roundedCornerImageView.getHeight();
                ArrayList arrayList = builder.styles;
                // Appended to the builder's shared list, so each run of this branch adds the four
                // style entries again.
                arrayList.add("feature:transit|visibility:off");
                arrayList.add("feature:administrative|visibility:off");
                arrayList.add("feature:poi|element:labels|visibility:off");
                arrayList.add("feature:poi.attraction|element:labels|visibility:on");
                builder.zoom = 17;
                builder.address = str3;
                ((CoilSgImageLoader) imageLoader).load(builder.build().getImageUrl()).into(roundedCornerImageView);
                return;
            case 12:
                TextViewMessageHandler textViewMessageHandler = (TextViewMessageHandler) this.first;
                AnimationUtils.HeightCallback heightCallback = (AnimationUtils.HeightCallback) this.second;
                // Expands the message view to a height measured at the parent's current width.
                AnimationUtils.animateExpandHeight(textViewMessageHandler.messageTextView, textViewMessageHandler.parent.getWidth(), heightCallback);
                return;
            case 13:
                Operation operation = (Operation) this.first;
                Observer observer = (Observer) this.second;
                // observeForever keeps the observer registered with no lifecycle owner until it is
                // removed explicitly.
                operation.getState().observeForever(observer);
                return;
            case 14:
                ((WebviewWidgetBridge) this.first).onMessage.invoke((WebviewWidgetBridgeMessage) this.second);
                return;
            default:
                ((CancellableContinuationImpl) this.first).resumeUndispatched((HandlerContext) this.second, Unit.INSTANCE);
                return;
        }
    }
}
