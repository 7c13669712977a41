/*
 * Collects network signals and stores them in DeviceInfoCollector's shared data: Wi-Fi identity,
 * proxy and VPN state, local port usage, IP addresses and connectivity type. Wi-Fi identifiers are
 * read only when the children-compliance option is not true and ACCESS_WIFI_STATE is granted. The
 * port check first waits up to five seconds on DeviceInfoCollector.initTask for a RemoteConfig. It
 * then probes each listed port by trying to bind to it locally. Results are written through
 * putValue, putJson or recordValue, or via PermissionChecker.putEntry under the
 * DeviceInfoCollector lock.
 */
package mdi.sdk.signals

import android.Manifest
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.wifi.WifiManager
import com.caltenor.ai.mdisdk.DeviceInfoCollector
import com.caltenor.ai.mdisdk.MobileIntelligence
import java.io.IOException
import java.net.DatagramSocket
import java.net.NetworkInterface
import java.net.ServerSocket
import java.util.Collections
import java.util.concurrent.ExecutionException
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import org.json.JSONException
import org.json.JSONObject

/**
 * Holds the Context used for permission checks and system-service lookups. The constructor is
 * internal.
 */
class NetworkSignalCollector internal constructor(private val context: Context) {
    /**
     * Blocks the caller: it may wait up to five seconds on initTask and opens sockets for each of
     * nine ports.
     */
    fun collect() {
        // A null options object counts as not enabled, as does a false or null flag. Wi-Fi data is
        // therefore skipped only when the flag is exactly true.
        if (MobileIntelligence.getOptions()?.enableGooglePlayChildrenCompliance != true) {
            if (PermissionChecker.hasPermission(context, Manifest.permission.ACCESS_WIFI_STATE)) {
                // collect WiFi name
                val wifiManager = context.getSystemService(Context.WIFI_SERVICE) as WifiManager
                val wifiInfo = wifiManager.connectionInfo
                // Trims leading and trailing characters at or below a space, then removes every
                // double quote, since the platform reports SSIDs wrapped in quotes.
                val ssid = wifiInfo.ssid.trim { it <= ' ' }
                val wifiName = ssid.replace("\"", "")
                synchronized(DeviceInfoCollector) {
                    PermissionChecker.putEntry("ssid", wifiName, DeviceInfoCollector.infoMap)
                }

                // collect BSSID
                val bbsid = wifiInfo.bssid
                DeviceInfoCollector.putValue(bbsid, "bssid")

                // collect target MAC address
                val macAddress = readWlanMac()
                DeviceInfoCollector.putValue(macAddress, "mac")
            }
        }

        // Each wrapper object is stored even if its put fails, leaving an empty object under
        // "proxy" or "vpn".
        val proxyInfo = JSONObject()
        try {
            proxyInfo.put("detectUserProxy", DeviceInfoCollector.getProxyInfo(context))
        } catch (e: JSONException) {
            MobileIntelligence.reportError(e)
        }
        DeviceInfoCollector.putJson("proxy", proxyInfo)

        val vpnInfo = JSONObject()
        try {
            vpnInfo.put("detectVpn", DeviceInfoCollector.getTunnelInterfaceType())
        } catch (e: JSONException) {
            MobileIntelligence.reportError(e)
        }
        DeviceInfoCollector.putJson("vpn", vpnInfo)

        // Each of the nine ports ends up in portsJson as "used" or "unused", keyed by its decimal
        // string, for example "443" to "used".
        val remotePorts = listOf(80, 443, 500, 1701, 1723, 3389, 5938, 6568, 7070)
        val portsJson = hashMapOf<String, String>()
        val tcpStats = arrayListOf<String>()
        var reportEndpoint: RemoteConfig
        try {
            // Waits at most five seconds for the initialisation result. On an execution failure,
            // interruption or timeout, a fallback RemoteConfig with useNetstat set to false is
            // used.
            reportEndpoint = DeviceInfoCollector.initTask!!.get(5, TimeUnit.SECONDS) as RemoteConfig
        } catch (e: ExecutionException) {
            reportEndpoint = RemoteConfig("https://SENTRY_ORG.ingest.sentry.io/api/SENTRY_PROJECT_ID/store/?sentry_key=SENTRY_KEY", false)
        } catch (e: InterruptedException) {
            reportEndpoint = RemoteConfig("https://SENTRY_ORG.ingest.sentry.io/api/SENTRY_PROJECT_ID/store/?sentry_key=SENTRY_KEY", false)
        } catch (e: TimeoutException) {
            reportEndpoint = RemoteConfig("https://SENTRY_ORG.ingest.sentry.io/api/SENTRY_PROJECT_ID/store/?sentry_key=SENTRY_KEY", false)
        }

        var portRemoteShare = reportEndpoint.useNetstat
        for (port in remotePorts) {
            var portUsed = false
            // A port counts as used when any tcpStats line contains both ":<port>" and
            // "ESTABLISHED", for example ":443" on an ESTABLISHED line.
            if (tcpStats.any { it.contains(String.format(":%d", port)) && it.contains("ESTABLISHED") }) {
                portUsed = true
            }

            // The bind probe runs only when the text check has not already marked the port as
            // used.
            if (!portUsed && isPortInUse(port)) {
                portUsed = true
            }

            val stringValue = if (portUsed) "used" else "unused"
            PermissionChecker.putEntry(port.toString(), stringValue, portsJson)
        }

        // send to remote
        val remoteJson = JSONObject()
        try {
            // The same port map is stored twice: nested under "ports" inside "remote", and
            // directly as "ports".
            remoteJson.put("ports", JSONObject(portsJson as Map<*, *>))
        } catch (e: JSONException) {
            MobileIntelligence.reportError(e)
        }
        DeviceInfoCollector.putJson("remote", remoteJson)

        DeviceInfoCollector.putJson("ports", JSONObject(portsJson as Map<*, *>))

        // The false and true arguments give the values stored under "ipv4" and "ipv6"
        // respectively.
        DeviceInfoCollector.recordValue(DeviceInfoCollector.getLocalIpAddress(false), "ipv4")
        DeviceInfoCollector.recordValue(DeviceInfoCollector.getLocalIpAddress(true), "ipv6")

        val context = this.context

        try {
            // Without ACCESS_NETWORK_STATE, the type is recorded as "no_permission" and
            // ConnectivityManager is never queried.
            if (!PermissionChecker.hasPermission(context, Manifest.permission.ACCESS_NETWORK_STATE)) {
                synchronized(DeviceInfoCollector) {
                    PermissionChecker.putEntry("networkConnectivityType", "no_permission", DeviceInfoCollector.infoMap)
                }
            } else {
                val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                val activeNetwork = connectivityManager.activeNetwork
                val capabilities = connectivityManager.getNetworkCapabilities(activeNetwork)
                // Null capabilities, which is what an absent active network yields, are recorded
                // as "NoConnection".
                if (capabilities == null) {
                    DeviceInfoCollector.putValue("NoConnection", "networkConnectivityType")
                } else {
                    // We are connected to a network. First consider WiFi and Cellular.
                    when {
                        // The checks run in this order and the first match wins, so a network
                        // reporting both Wi-Fi and VPN transports is recorded as "wifi".
                        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ->
                            DeviceInfoCollector.putValue("wifi", "networkConnectivityType")
                        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ->
                            DeviceInfoCollector.putValue("cellular", "networkConnectivityType")
                        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) ->
                            DeviceInfoCollector.putValue("ethernet", "networkConnectivityType")
                        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN) ->
                            DeviceInfoCollector.putValue("vpn", "networkConnectivityType")
                        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH) ->
                            DeviceInfoCollector.putValue("bluetooth", "networkConnectivityType")
                        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_LOWPAN) ->
                            DeviceInfoCollector.putValue("lowpan", "networkConnectivityType")
                        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI_AWARE) ->
                            DeviceInfoCollector.putValue("wifi_aware", "networkConnectivityType")
                        else -> DeviceInfoCollector.putValue("other", "networkConnectivityType")
                    }
                }
            }
        } catch (t: Throwable) {
            MobileIntelligence.reportError(t)
        }

        // Runs outside the try, so any exception from it reaches the caller.
        DeviceInfoCollector.recordSubscriptions(context)
    }

    /**
     * Tries to read the MAC address associated with WLAN interface (wlan0)
     * @return an empty string if no MAC address is associated with WLAN interface (wlan0)
     */
    private fun readWlanMac(): String {
        try {
            // Scans every interface, but only those named wlan0 (ignoring case) are examined.
            val interfaces = Collections.list(NetworkInterface.getNetworkInterfaces())
            for (networkInterface in interfaces) {
                // check interface is of type WLAN (wlan0)
                if (networkInterface.name.equals("wlan0", ignoreCase = true)) {
                    // A wlan0 with no hardware address ends the whole search with an empty string.
                    val macBytes = networkInterface.hardwareAddress ?: return ""
                    val sb = StringBuilder()
                    for (macByte in macBytes) {
                        // Each byte is masked to 0..255 and written in hex without zero padding,
                        // so bytes 0x0A and 0x1B give "a:1b".
                        sb.append(Integer.toHexString(macByte.toInt() and 0xFF)).append(":")
                    }
                    // Drops the trailing colon. The check covers a zero-length address, which
                    // yields an empty string here.
                    if (sb.isNotEmpty()) {
                        sb.deleteCharAt(sb.length - 1)
                    }
                    // If the text matches either skipped form, the loop moves on to later
                    // interfaces and may end at the empty-string return.
                    val mac = sb.toString()

                    // placeholder addresses are skipped
                    if (mac != "02:00:00:00:00:00" && mac != "2:0:0:0:0:0") {
                        return mac
                    }
                }
            }
        } catch (t: Throwable) {
            // Any error is reported, and the method falls back to returning an empty string.
            MobileIntelligence.reportError(t)
        }
        return ""
    }

    /**
     * Treats the port as in use when binding either a TCP ServerSocket or a UDP DatagramSocket to
     * it throws IOException. If both binds succeed, it returns false and finally closes both
     * sockets at once.
     */
    private fun isPortInUse(port: Int): Boolean {
        var ds: DatagramSocket? = null
        var ss: ServerSocket? = null
        try {
            ss = ServerSocket(port)
            ss.reuseAddress = true
            ds = DatagramSocket(port)
            ds.reuseAddress = true
            return false
        } catch (e: IOException) {
            return true
        } finally {
            // Both sockets are closed on every return path, and an IOException from closing the
            // TCP socket is ignored.
            ds?.close()
            if (ss != null) {
                try {
                    ss.close()
                } catch (e: IOException) {
                    // ignored
                }
            }
        }
    }
}
