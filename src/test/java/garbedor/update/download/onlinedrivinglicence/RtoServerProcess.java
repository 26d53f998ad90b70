/*
 * Launches the replacement server as a child JVM that runs its source file directly, on the port
 * taken from rto_server_url. It blocks until the first output line arrives. The caller owns the
 * returned Process and must destroy it.
 */
package garbedor.update.download.onlinedrivinglicence;

import android.content.Context;
import android.net.Uri;

import java.io.BufferedReader;
import java.io.InputStreamReader;

/**
 * Starts the RTO server replacement (stubs/rto) as README says, on the port of the
 * rto_server_url setting, and returns once it listens.
 */
class RtoServerProcess {

    static Process start(Context context) throws Exception {
        String port = String.valueOf(Uri.parse(context.getString(R.string.rto_server_url)).getPort());
        Process server = new ProcessBuilder(System.getProperty("java.home") + "/bin/java",
                "stubs/rto/RtoServer.java", port).redirectErrorStream(true).start();
        String line = new BufferedReader(new InputStreamReader(server.getInputStream())).readLine();
        // With stderr merged, a failed start puts its first error line into the exception; null
        // means the child ended without output.
        if (line == null || !line.contains("listening")) {
            server.destroy();
            throw new IllegalStateException("RTO server did not start: " + line);
        }
        return server;
    }
}
