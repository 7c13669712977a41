/*
 * Gathers Frida indicators and records each probe's outcome as a string in results. detectFrida
 * runs these probes in order: which lookups for the two binary names, a scan of /proc/net/unix, a
 * ps listing, a netstat listing of listening sockets, a loopback TCP connect to port 27042, and a
 * search of PathSearcher.KNOWN_PATHS. It returns true when any of them hits. Each probe swallows
 * its own failures and then records "false", so a command that cannot run counts as no finding.
 */
package mdi.sdk.signals;

import android.net.TrafficStats;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Scanner;

public final class FridaDetector {

    public static final String[] fridaProcessNames = new String[]{"frida", "frida-server"};
    public static final String[] whichFridaCommand = {"which", "frida"};
    public static final String[] whichFridaServerCommand = {"which", "frida-server"};
    /**
     * Accumulates paths found by PathSearcher across calls. It is never cleared, so a second
     * detectFrida call reports earlier finds too.
     */
    public final ArrayList foundFridaPaths;
    /**
     * Raw map from result name to "true", "false" or text. detectFrida fills isFridaInstalled,
     * fridaInstallationPath, isFridaProcessFileFound, isFridaProcessRunning,
     * isFridaPortInNetstatList, isFridaPortActive and fridaBinaryInKnownPaths.
     */
    public final HashMap results;

    public FridaDetector() {
        this.foundFridaPaths = new ArrayList();
        this.results = new HashMap();
    }

    public boolean scanCommandOutputForFrida(String[] command) {
        // A cached "true" short-circuits the scan, so once one which lookup succeeds, the next one
        // returns true without running its command.
        if(this.results.containsKey("isFridaInstalled") && results.get("isFridaInstalled").equals("true")) {
            return true;
        } else {
            Process p = null;
            try {
                p = Runtime.getRuntime().exec(command);
                BufferedReader br = new BufferedReader(new InputStreamReader(p.getInputStream()));

                String line;
                while((line = br.readLine()) != null) {
                    for(String processName : fridaProcessNames) {
                        // Because "frida-server" contains "frida", the first name already matches
                        // any line the second would. The whole matching line is kept as the
                        // installation path.
                        if(line.contains(processName)) {
                            this.results.put("isFridaInstalled", "true");
                            this.results.put("fridaInstallationPath", line);
                            return true;
                        }
                    }
                }
                // No Frida was found
            } catch (Throwable ignored) {
            } finally {
                if(p != null) {
                    p.destroy();
                }
            }
            // Reached on no match or on any failure to run or read the command; both keys are
            // written, the path as an empty string.
            this.results.put("isFridaInstalled", "false");
            this.results.put("fridaInstallationPath", "");
            return false;
        }
    }

    public boolean detectFrida() {
        // The non-short-circuit | makes both lookups run; the second still returns at once if the
        // first cached "true".
        boolean foundFrida = this.scanCommandOutputForFrida(whichFridaCommand) |
                this.scanCommandOutputForFrida(whichFridaServerCommand);
        Scanner s = null;
        boolean fridaFileFound = false;

        try {
            // Any line of the Unix socket table naming either binary counts; a read failure leaves
            // fridaFileFound false.
            s = new Scanner(new File("/proc/net/unix"));

            fileScan:
            while(s.hasNextLine()) {
                String line = s.nextLine();
                for(String process : fridaProcessNames) {
                    if(line.contains(process)) {
                        this.results.put("isFridaProcessFileFound", "true");
                        fridaFileFound = true;
                        break fileScan;
                    }
                }
            }
        } catch (Throwable ignored) {
        }
        finally {
            if(s != null) {
                s.close();
            }
        }
        if(!fridaFileFound) {
            this.results.put("isFridaProcessFileFound", "false");
        }
        foundFrida |= fridaFileFound;

        boolean fridaProcessRunning = false;
        Process p = null;

        // COMANDO PS
        try {
            p = Runtime.getRuntime().exec("ps");
            BufferedReader br = new BufferedReader( new InputStreamReader(p.getInputStream()));

            String line;
            psScan:
            while((line = br.readLine()) != null) {
                for(String process : fridaProcessNames) {
                    if(line.contains(process)) {
                        this.results.put("isFridaProcessRunning", "true");
                        fridaProcessRunning = true;
                        break psScan;
                    }
                }
            }
        } catch (Throwable ignored) {
        } finally {
            if(p != null) {
                p.destroy();
            }
        }
        if(!fridaProcessRunning) {
            this.results.put("isFridaProcessRunning", "false");
        }

        // COMANDO NETSTAT
        boolean fridaTCPPort = false;
        synchronized(this) {
            Process processNetstat = null;
            try {
                processNetstat = Runtime.getRuntime().exec("netstat -ltp");
                BufferedReader brNetstat = new BufferedReader( new InputStreamReader(processNetstat.getInputStream()));

                String line;
                netstatScan:
                while((line = brNetstat.readLine()) != null) {
                    for(String processName : fridaProcessNames ) {
                        // A line matches when it names either binary or contains the digits 27042
                        // anywhere in its text.
                        if (line.contains(processName) || line.contains(String.valueOf(27042))) {
                            this.results.put("isFridaPortInNetstatList", "true");
                            fridaTCPPort = true;
                            break netstatScan;
                        }
                    }
                }
            } catch( Throwable ignored ) {
            } finally {
                if(processNetstat != null) {
                    processNetstat.destroy();
                }
            }
            if(!fridaTCPPort) {
                this.results.put("isFridaPortInNetstatList" , "false");
            }
        }


        // Conexión con puerto
        boolean fridaPortActive = false;
        short port = 27042;

        try {
            // Tags socket traffic from this thread for TrafficStats accounting before the probe
            // connection is made.
            TrafficStats.setThreadStatsTag(115);
            Socket socket = new Socket();
            // Success within the 30 ms timeout means something is listening on that loopback port.
            // Refusal or timeout lands in the catch and records false.
            socket.connect(new InetSocketAddress("127.0.0.1", port), 30);
            socket.close();
            fridaPortActive = true;
            this.results.put("isFridaPortActive" , "true");
        } catch (Throwable e) {
            this.results.put("isFridaPortActive", "false");
        }

        boolean isAnyFridaFound = foundFrida | fridaProcessRunning | fridaTCPPort | fridaPortActive;

        // Example: two hits give found 1 and store the accumulated list text, such as "[p1, p2]";
        // no hits store "[]". The count only feeds the final OR.
        ArrayList foundPaths = PathSearcher.findBinaries(PathSearcher.KNOWN_PATHS, fridaProcessNames);
        int found = foundPaths.size();
        if(found > 0) {
            this.foundFridaPaths.addAll(foundPaths);
            found = 1;
            this.results.put("fridaBinaryInKnownPaths", this.foundFridaPaths.toString());
        } else {
            found = 0;
            this.results.put("fridaBinaryInKnownPaths", "[]");
        }

        isAnyFridaFound |= found != 0;
        return isAnyFridaFound;
    }
}
