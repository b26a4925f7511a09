// Replaces the runtime library that the generated code was written against: writes bytes to a
// stream in the background, in the order they were given.
package anywheresoftware.b4a.randomaccessfile;

import anywheresoftware.b4a.BA;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

public class AsyncStreams {
    private ExecutorService writer;
    private InputStream in;
    private OutputStream out;

    public void Initialize(BA ba, InputStream in, OutputStream out, String eventName) {
        this.in = in;
        this.out = out;
        writer = Executors.newSingleThreadExecutor(r -> {
            Thread t = new Thread(r, "AsyncStreams");
            t.setDaemon(true);
            return t;
        });
    }

    public boolean Write(byte[] data) {
        OutputStream target = out;
        writer.execute(() -> {
            try {
                target.write(data);
                target.flush();
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        return true;
    }

    /** Sends what is still queued, then closes both streams; does nothing when not initialized. */
    public void Close() throws Exception {
        if (writer == null)
            return;
        writer.shutdown();
        writer.awaitTermination(5, TimeUnit.SECONDS);
        writer = null;
        in.close();
        out.close();
    }
}
