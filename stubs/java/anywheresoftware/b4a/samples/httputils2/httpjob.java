// Stand-in for the B4A library HttpUtils2's HttpJob: posts on a background thread with HttpURLConnection,
// then raises jobdone(job) on the module's BA, on the main thread.
package anywheresoftware.b4a.samples.httputils2;

import anywheresoftware.b4a.BA;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public class httpjob {
    public String _jobname = "";
    public boolean _success;
    private BA ba;
    private String body = "";

    /**
     * The target argument is ignored in this stub, which raises jobdone on the given BA, unlike
     * HttpJob, which raises JobDone in the target module.
     */
    public String _initialize(BA ba, String name, Object target) {
        this.ba = ba;
        _jobname = name;
        return "";
    }

    public String _poststring(String link, String text) {
        new Thread(() -> {
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(link).openConnection();
                connection.setDoOutput(true);
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(text.getBytes(StandardCharsets.UTF_8));
                }
                _success = connection.getResponseCode() / 100 == 2;
                if (_success) body = new String(connection.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
            } catch (IOException e) {
                _success = false;
            }
            ba.raiseEventFromDifferentThread(this, null, 0, "jobdone", true, new Object[] {this});
        }).start();
        return "";
    }

    public String _getstring() {
        return body;
    }
}
