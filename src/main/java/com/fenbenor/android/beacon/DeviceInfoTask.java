/*
 * Builds a URL query string describing the app, device, shop, cart and carrier, and stores it in
 * rxBeacon.deviceInfo. It posts that string to the device-info endpoint only when StartupCheckTask
 * found no recent startup record, and then saves a new startup record. A static flag limits this
 * work to the first run, and onPostExecute always continues the chain with IpCheckTask. Every pair
 * ends with "&", including the last one.
 */
package com.fenbenor.android.beacon;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Build;
import android.telephony.TelephonyManager;

import com.fenbenor.android_sdk.RxBeacon;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public final class DeviceInfoTask extends AsyncTask<Void, Void, Void> {
    public final RxBeacon beacon;

    public DeviceInfoTask(RxBeacon rxBeacon) {
        this.beacon = rxBeacon;
    }

    public final void onPreExecute() {
        super.onPreExecute();
    }

    public final Void doInBackground(Void... params) {
        // deviceInfoSent is static, so once it is set, later runs skip building and posting and
        // only start IpCheckTask.
        if (!RxBeacon.deviceInfoSent) {
            StringBuilder stringBuilder = new StringBuilder();
            RxBeacon rxBeacon = this.beacon;
            rxBeacon.deviceInfo = "";
            try {
                PackageInfo packageInfo = rxBeacon.context.getPackageManager()
                        .getPackageInfo(rxBeacon.context.getPackageName(), 0);
                // If the package lookup fails, neither app_version nor model is added. If only the
                // encoding fails, app_version is kept and model is left out.
                stringBuilder.append("app_version=");
                stringBuilder.append(packageInfo.versionName);
                stringBuilder.append("&");
                // The model, shop, cart id and carrier name are URL-encoded; the other values are
                // appended as they are.
                String model = URLEncoder.encode(Build.MODEL, "utf-8");
                stringBuilder.append("model=");
                stringBuilder.append(model);
                stringBuilder.append("&");
            } catch (PackageManager.NameNotFoundException | UnsupportedEncodingException e) {
            }
            stringBuilder.append("beacon_version=");
            stringBuilder.append("1.9.3");
            stringBuilder.append("&");
            stringBuilder.append("fenbenor_cookie=");
            // Appended as stored. It depends on AdvertisingIdTask having already set the id.
            stringBuilder.append(RxBeacon.deviceId);
            stringBuilder.append("&");
            stringBuilder.append("name=");
            stringBuilder.append(Build.PRODUCT);
            stringBuilder.append("&");
            stringBuilder.append("system_version=");
            stringBuilder.append(Build.VERSION.SDK_INT);
            stringBuilder.append("&");
            stringBuilder.append("system_name=");
            stringBuilder.append("android_unknown");
            stringBuilder.append("&");
            stringBuilder.append("shop=");
            stringBuilder.append(urlEncode(rxBeacon.shopName));
            stringBuilder.append("&");
            stringBuilder.append("lang=");
            // This is the Locale's toString form, for example "en_US", appended without encoding.
            stringBuilder.append(rxBeacon.context.getResources().getConfiguration().locale);
            stringBuilder.append("&");
            stringBuilder.append("cart_id=");
            stringBuilder.append(urlEncode(rxBeacon.cartId));
            stringBuilder.append("&");
            stringBuilder.append("source=");
            stringBuilder.append(RxBeacon.deviceIdSource);
            stringBuilder.append("&");
            try {
                // If the service or any of its getters throws, the rest of the carrier fields are
                // skipped and the string built so far is kept.
                TelephonyManager telephonyManager = (TelephonyManager) rxBeacon.context.getSystemService("phone");
                String networkOperatorName = telephonyManager.getNetworkOperatorName();
                stringBuilder.append("carrierName=");
                stringBuilder.append(urlEncode(networkOperatorName));
                stringBuilder.append("&");
                String networkCountryIso = telephonyManager.getNetworkCountryIso();
                stringBuilder.append("isoCountryCode=");
                stringBuilder.append(networkCountryIso);
                stringBuilder.append("&");
                String simOperator = telephonyManager.getSimOperator();
                stringBuilder.append("mobileNetworkCode=");
                stringBuilder.append(simOperator);
                stringBuilder.append("&");
            } catch (Exception e2) {
            }
            rxBeacon.deviceInfo = stringBuilder.toString();
            // startupRecorded comes from StartupCheckTask. Saving "rxbeacon_startup" here creates
            // the record that StartupCheckTask reads on a later launch.
            if (!RxBeacon.startupRecorded) {
                rxBeacon.post(rxBeacon.deviceInfo, "https://c.fenbenor.com/device_infos.json");
                rxBeacon.saveRecord("rxbeacon_startup");
            }
            // The flag is set even when the post was skipped because a startup was already
            // recorded.
            RxBeacon.deviceInfoSent = true;
        }
        return null;
    }

    public final void onPostExecute(Void result) {
        new IpCheckTask(this.beacon).execute(new Void[0]);
    }

    /**
     * The value passes through String.valueOf first, so null becomes "null" before encoding. For
     * example, "my shop" becomes "my+shop". If UTF-8 encoding fails, the result is an empty
     * string.
     */
    public static String urlEncode(Object value) {
        try {
            return URLEncoder.encode(String.valueOf(value), "utf-8");
        } catch (UnsupportedEncodingException e) {
            return "";
        }
    }
}
