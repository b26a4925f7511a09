// Replaces the runtime library that the generated code was written against: a serial port, opened
// by its name or path through jSerialComm.
package anywheresoftware.b4j.serial;

import anywheresoftware.b4a.objects.collections.List;
import com.fazecast.jSerialComm.SerialPort;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class Serial {
    private SerialPort port;

    /** Starts afresh: a port still open from before is closed. */
    public void Initialize(String eventName) {
        Close();
    }

    public List ListPorts() {
        List names = new List();
        names.Initialize();
        for (SerialPort p : SerialPort.getCommPorts())
            names.Add(p.getSystemPortPath());
        return names;
    }

    public void Open(String name) throws IOException {
        SerialPort candidate = SerialPort.getCommPort(name);
        if (!candidate.openPort())
            throw new IOException("Port " + name + " cannot be opened");
        port = candidate;
    }

    public void SetParams(int baudRate, int dataBits, int stopBits, int parity) {
        port.setComPortParameters(baudRate, dataBits, stopBits, parity);
    }

    public InputStream GetInputStream() {
        return port.getInputStream();
    }

    public OutputStream GetOutputStream() {
        return port.getOutputStream();
    }

    public void Close() {
        if (port != null)
            port.closePort();
        port = null;
    }
}
