package b4j.example;

import static org.junit.jupiter.api.Assertions.assertTrue;

import anywheresoftware.b4j.objects.Form;
import anywheresoftware.b4j.objects.NodeWrapper;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;
import java.util.stream.Stream;
import javafx.application.Application;
import javafx.application.Platform;
import javafx.scene.control.Button;
import javafx.scene.control.ButtonBase;
import javafx.scene.control.ButtonType;
import javafx.scene.control.DialogPane;
import javafx.stage.Window;

/** Runs the program in this test process and works it as a person would. */
final class Fx {
    static final File DIR = new File(System.getProperty("user.dir"));
    static volatile String lastDialog = "";
    private static boolean launched;

    /** Starts the program once, through main.start, and waits for its start window. */
    static synchronized void launch() throws Exception {
        if (launched)
            return;
        launched = true;
        new Thread(() -> Application.launch(main.class), "launcher").start();
        for (int i = 0; i < 600 && !(startform._frm != null && startform._frm.IsInitialized()
                && startform._frm.getObject().isShowing()); i++)
            Thread.sleep(50);
        Platform.setImplicitExit(false);
    }

    /** As after a new start on empty data folders: windows closed, globals new, appstart run. */
    static void fresh() throws Exception {
        launch();
        run(() -> {
            for (Window w : new ArrayList<>(Window.getWindows()))
                w.hide();
            drucken._mainform_closed();
            return null;
        });
        for (String dir : new String[] { "daten", "journal", "kasse" })
            delete(new File(DIR, dir));
        run(() -> {
            les_schreib._process_globals();
            einstellungen._process_globals();
            drucken._process_globals();
            tagesabschluss._process_globals();
            hauptform._process_globals();
            firmendaten._process_globals();
            startform._process_globals();
            ausdruckform._process_globals();
            journal._process_globals();
            return main.ba.raiseEvent(null, "appstart", new Form(), new String[0]);
        });
    }

    /** A new start, then the start window's first button: the till opens. */
    static void openTill() throws Exception {
        fresh();
        press(startform._button1);
    }

    static <T> T run(Callable<T> job) throws Exception {
        CompletableFuture<T> result = new CompletableFuture<>();
        Platform.runLater(() -> {
            try {
                result.complete(job.call());
            } catch (Throwable t) {
                result.completeExceptionally(t);
            }
        });
        return result.get(60, TimeUnit.SECONDS);
    }

    /** Presses the buttons (or toggles the check boxes) one after the other. */
    static void press(NodeWrapper<?>... views) throws Exception {
        run(() -> {
            for (NodeWrapper<?> view : views)
                ((ButtonBase) view.getObject()).fire();
            return null;
        });
    }

    /** A view that the module handles but keeps no field of, from the form's last loaded layout. */
    static NodeWrapper<?> view(Form form, String id) {
        List<javafx.scene.Node> layouts = form.getRootPane().getObject().getChildren();
        NodeWrapper<javafx.scene.Node> view = new NodeWrapper<>();
        view.setObject(layouts.get(layouts.size() - 1).lookup("#" + id));
        return view;
    }

    /** Types on the till's keys: digits, ',', '-', 'X' and 'C'. */
    static void type(String keys) throws Exception {
        for (char c : keys.toCharArray())
            press(c == ',' ? hauptform._komma : c == '-' ? hauptform._minus : c == 'X' ? hauptform._xtaste
                    : c == 'C' ? hauptform._ruecktaste : c == '0' ? hauptform._null0 : digit(c));
    }

    private static NodeWrapper<?> digit(char c) throws Exception {
        return (NodeWrapper<?>) hauptform.class.getField("_b" + c).get(null);
    }

    /** Answers the next message box with the button of that caption, keeping its text. */
    static void answer(String button) {
        Thread t = new Thread(() -> {
            for (int i = 0; i < 600; i++) {
                try {
                    Thread.sleep(50);
                    if (run(() -> click(button)))
                        return;
                } catch (Exception e) {
                    return;
                }
            }
        });
        t.setDaemon(true);
        t.start();
    }

    private static boolean click(String button) {
        for (Window w : Window.getWindows())
            if (w.isShowing() && w.getScene().getRoot() instanceof DialogPane) {
                DialogPane pane = (DialogPane) w.getScene().getRoot();
                for (ButtonType type : pane.getButtonTypes())
                    if (type.getText().equals(button)) {
                        lastDialog = pane.getContentText();
                        ((Button) pane.lookupButton(type)).fire();
                        return true;
                    }
            }
        return false;
    }

    /** Types the path into the next native file dialog (found as the newest window) and accepts it. */
    static void chooseFile(String path) throws Exception {
        String newest = "newest() { for w in $(xdotool search --onlyvisible --name '.*'); do "
                + "xdotool getwindowgeometry $w | grep -q 'Geometry: 1x1' || echo $w; done | sort -n | tail -1; }; ";
        Process before = new ProcessBuilder("sh", "-c", newest + "newest").start();
        String b = new String(before.getInputStream().readAllBytes()).trim();
        String script = newest + "for i in $(seq 150); do w=$(newest); if [ \"$w\" != \"$1\" ]; then "
                + "sleep 0.7; [ \"$(newest)\" = \"$w\" ] && break; fi; sleep 0.1; done; "
                + "xdotool windowfocus $w; sleep 0.3; xdotool key ctrl+l; sleep 0.2; xdotool key ctrl+a; "
                + "xdotool type --delay 5 \"$0\"; sleep 0.3; xdotool key Return";
        new ProcessBuilder("sh", "-c", script, path, b).inheritIO().start();
    }

    /**
     * Makes a recorder the desktop's handler of web and mail addresses: it writes each address it is
     * given to the file returned.
     */
    static File recordLinks() throws Exception {
        File opened = new File(DIR, "opened.txt");
        opened.delete();
        File recorder = new File(DIR, "../testbin/xdg-open");
        recorder.getParentFile().mkdirs();
        Files.writeString(recorder.toPath(), "#!/bin/sh\necho \"$1\" >> '" + opened.getAbsolutePath() + "'\n");
        recorder.setExecutable(true);
        write("../testbin/applications/recorder.desktop", "[Desktop Entry]", "Type=Application", "Name=Recorder",
                "Exec=xdg-open %u", "MimeType=x-scheme-handler/http;x-scheme-handler/mailto;");
        write("../testbin/mimeapps.list", "[Default Applications]", "x-scheme-handler/http=recorder.desktop",
                "x-scheme-handler/mailto=recorder.desktop");
        return opened;
    }

    static void write(String name, String... lines) throws Exception {
        File f = new File(DIR, name);
        f.getParentFile().mkdirs();
        Files.writeString(f.toPath(), String.join("\n", lines) + "\n", StandardCharsets.UTF_8);
    }

    /** Settings with group 1 named as given at 19 %, Brot at 7 % and the rest numbered, in Eur. */
    static void writeGroups(String group1) throws Exception {
        write("daten/kasse.ini", group1, "1", "Brot", "2", "Wg3", "1", "Wg4", "1", "Wg5", "1", "Wg6", "1", "Wg7", "1",
                "Wg8", "3", "Eur");
    }

    static List<String> lines(String name) throws Exception {
        return Files.readAllLines(new File(DIR, name).toPath(), StandardCharsets.UTF_8);
    }

    /** This month's journal, as the till names it. */
    static List<String> journal() throws Exception {
        return lines("journal/" + hauptform._akt_jahr + "/" + hauptform._akt_monat + ".jou");
    }

    static void waitFor(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 200 && !condition.call(); i++)
            Thread.sleep(50);
        assertTrue(condition.call());
    }

    static void delete(File f) throws Exception {
        if (f.exists())
            try (Stream<java.nio.file.Path> paths = Files.walk(f.toPath())) {
                paths.sorted(Comparator.reverseOrder()).map(java.nio.file.Path::toFile).forEach(File::delete);
            }
    }
}
