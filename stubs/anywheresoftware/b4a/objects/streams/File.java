// Replaces the runtime library that the generated code was written against: files in a folder,
// text readers and writers (UTF-8).
package anywheresoftware.b4a.objects.streams;

import anywheresoftware.b4a.AbsObjectWrapper;
import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class File {
    /** The program's data folder: the working directory. */
    public static String getDirApp() {
        // B4J gives the folder holding the program's jar here, while this stub gives the working
        // directory, so the two differ whenever the program is started from another folder.
        return System.getProperty("user.dir");
    }

    public static boolean Exists(String dir, String name) {
        return new java.io.File(dir, name).exists();
    }

    public static void MakeDir(String dir, String name) {
        new java.io.File(dir, name).mkdirs();
    }

    public static InputStreamWrapper OpenInput(String dir, String name) throws IOException {
        InputStreamWrapper in = new InputStreamWrapper();
        in.setObject(new FileInputStream(new java.io.File(dir, name)));
        return in;
    }

    public static OutputStreamWrapper OpenOutput(String dir, String name, boolean append) throws IOException {
        OutputStreamWrapper out = new OutputStreamWrapper();
        out.setObject(new FileOutputStream(new java.io.File(dir, name), append));
        return out;
    }

    public static void WriteString(String dir, String name, String text) throws IOException {
        Files.writeString(new java.io.File(dir, name).toPath(), text, StandardCharsets.UTF_8);
    }

    public static void Copy(String dirSource, String fileSource, String dirTarget, String fileTarget) throws IOException {
        Files.copy(new java.io.File(dirSource, fileSource).toPath(), new java.io.File(dirTarget, fileTarget).toPath(),
                StandardCopyOption.REPLACE_EXISTING);
    }

    public static class InputStreamWrapper extends AbsObjectWrapper<InputStream> {
    }

    public static class OutputStreamWrapper extends AbsObjectWrapper<OutputStream> {
    }

    public static class TextReaderWrapper extends AbsObjectWrapper<BufferedReader> {
        public void Initialize(InputStream in) {
            setObject(new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8)));
        }

        /** The next line, or null at the end. */
        public String ReadLine() throws IOException {
            return getObject().readLine();
        }

        public void Close() throws IOException {
            if (IsInitialized())
                getObject().close();
        }
    }

    public static class TextWriterWrapper extends AbsObjectWrapper<Writer> {
        public void Initialize(OutputStream out) {
            setObject(new OutputStreamWriter(out, StandardCharsets.UTF_8));
        }

        public void Write(String text) throws IOException {
            getObject().write(text);
        }

        public void WriteLine(String text) throws IOException {
            getObject().write(text + "\n");
        }

        public void Close() throws IOException {
            if (IsInitialized())
                getObject().close();
        }
    }
}
