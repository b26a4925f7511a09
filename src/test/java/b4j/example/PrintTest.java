/*
 * Checks that the printer settings window lists its choices, stores nine lines in drucker.ini and
 * applies them. It also checks that a receipt reaches the serial port as ESC/POS bytes, that a
 * missing port gives an error, that the drawer opens after cash sales only when set up, and that
 * printing on a system printer works. A daemon thread collects every byte written to the far end
 * of the pty pair, and openTill clears that buffer once the till is open, so each check sees only
 * the bytes sent after it.
 */
package b4j.example;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fazecast.jSerialComm.SerialPort;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import javafx.print.Printer;
import javafx.scene.control.ListCell;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.Assumptions;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The serial receipt printer is a pty pair made by socat; the system printer is CUPS's PDF printer. */
class PrintTest {
    private static final File PORT = new File(Fx.DIR, "ttyKasse");
    private static final ByteArrayOutputStream received = new ByteArrayOutputStream();
    private static Process socat;

    @BeforeAll
    static void printerOnAPty() throws Exception {
        File end = new File(Fx.DIR, "ttyPrinter");
        // socat links two raw ptys. The program writes to PORT, and the test reads from end once
        // the link exists.
        socat = new ProcessBuilder("socat", "pty,raw,echo=0,link=" + PORT, "pty,raw,echo=0,link=" + end).start();
        Fx.waitFor(end::exists);
        // Each byte is appended under the buffer's lock, because bytes() reads it from the test
        // thread. The loop ends at end of stream or on a read error, which is swallowed.
        Thread reader = new Thread(() -> {
            try (InputStream in = new FileInputStream(end)) {
                for (int b; (b = in.read()) != -1;)
                    synchronized (received) {
                        received.write(b);
                    }
            } catch (Exception closed) {
            }
        });
        reader.setDaemon(true);
        reader.start();
    }

    @AfterAll
    static void stopPrinter() {
        socat.destroy();
    }

    private static String bytes() {
        synchronized (received) {
            // ISO-8859-1 maps each byte to the char of the same value, so strings from esc compare
            // byte for byte; for example, 0x81 stays char 0x81.
            return received.toString(StandardCharsets.ISO_8859_1);
        }
    }

    private static String esc(int... codes) {
        StringBuilder s = new StringBuilder();
        for (int c : codes)
            s.append((char) c);
        return s.toString();
    }

    /** A new start with these printer settings and group 1 named Müsli, then the till. */
    private static void openTill(String... druckerIni) throws Exception {
        Fx.fresh();
        // The printer settings are written before the start button, and after fresh has emptied
        // daten.
        Fx.write("daten/drucker.ini", druckerIni);
        Fx.writeGroups("Müsli");
        Fx.press(startform._button1);
        synchronized (received) {
            received.reset();
        }
    }

    private static void cashSale() throws Exception {
        // A 2.50 sale on group 1, paid in cash by pressing bezahlen twice.
        Fx.type("2,5");
        Fx.press(hauptform._wg1, hauptform._bezahlen, hauptform._bezahlen);
    }

    @Test
    void printerSettingsListStoreAndApplyTheChoices() throws Exception {
        Fx.openTill();
        Fx.press(hauptform._einstell, einstellungen._button3);
        // On a fresh start, combobox7 offers 1 to 10, combobox4 offers 0 to 3, combobox2 has 23
        // entries, and combobox5 lists the JavaFX printers in their order. The defaults are the
        // second check box, Com1 and 12.
        assertEquals(List.of(1, 2, 3, 4, 5, 6, 7, 8, 9, 10), drucken._combobox7.getItems().getObject());
        assertEquals(List.of(0, 1, 2, 3), drucken._combobox4.getItems().getObject());
        assertEquals(23, drucken._combobox2.getItems().getSize());
        List<Object> printers = new ArrayList<>();
        Printer.getAllPrinters().forEach(p -> printers.add(p.getName()));
        assertEquals(printers, drucken._combobox5.getItems().getObject());
        assertTrue(drucken._checkbox2.getChecked());
        assertEquals("Com1", drucken._combobox6.getValue());
        assertEquals("12", String.valueOf(drucken._combobox2.getValue()));

        // Check boxes 1 and 2 exclude each other: ticking one clears the other.
        Fx.press(drucken._checkbox1);
        assertFalse(drucken._checkbox2.getChecked());
        Fx.press(drucken._checkbox2);
        assertFalse(drucken._checkbox1.getChecked());
        Fx.run(() -> {
            drucken._combobox6.setValue(PORT.getPath());
            // Index 8 of combobox2 is stored as 14, index 2 of combobox4 as 2, and index 2 of
            // combobox7 (list 1 to 10) as 3.
            drucken._combobox2.getObject().getSelectionModel().select(8);
            drucken._combobox4.getObject().getSelectionModel().select(2);
            drucken._combobox7.getObject().getSelectionModel().select(2);
            return null;
        });
        Fx.press(drucken._checkbox3, drucken._checkbox4, drucken._button3);
        // Stored lines in order: the four check boxes, the system printer name, the size, the
        // port, then the combobox4 and combobox7 values.
        List<String> stored = List.of("false", "true", "true", "true", "Null", "14", PORT.getPath(), "2", "3");
        assertEquals(stored, Fx.lines("daten/drucker.ini"));
        // Saving also sets the module fields: the second check box gives _druckart 1, combobox7
        // gives _vorschub 3, and check box 4 gives _lade 1.
        assertEquals(1, drucken._druckart);
        assertEquals(PORT.getPath(), drucken._port);
        assertEquals(3, drucken._vorschub);
        assertEquals(1, drucken._lade);
        // Toggling boxes 3 and 4 off and saving zeroes both fields. The next round ticks them
        // again, so the reopened window shows the stored list.
        Fx.press(drucken._checkbox3, drucken._checkbox4, drucken._button3);
        assertEquals(List.of(0, 0), List.of(drucken._abschneiden, drucken._lade));
        Fx.press(drucken._checkbox3, drucken._checkbox4, drucken._button3);

        Fx.answer("OK");
        // button5 has no field in the module, so it is looked up by id in the form's last layout.
        Fx.press(Fx.view(drucken._frm, "button5"));
        assertTrue(Fx.lastDialog.contains("Com-Port"));
        Fx.press(drucken._button4);
        assertFalse(drucken._frm.getObject().isShowing());

        // opened again, the boxes show the stored choices, and saving keeps them
        Fx.press(einstellungen._button3);
        // Combo boxes are read on the FX thread through the text of their button cells.
        assertEquals(List.of("14", "2", "3"), Fx.run(() -> java.util.Arrays.asList(shown(drucken._combobox2),
                shown(drucken._combobox4), shown(drucken._combobox7))));
        Fx.press(drucken._button3);
        assertEquals(stored, Fx.lines("daten/drucker.ini"));
    }

    /** The text a combo box shows in its button. */
    private static String shown(anywheresoftware.b4j.objects.ComboBoxWrapper box) {
        // The text comes from the first ListCell among the combo box's children, or null if there
        // is none.
        return box.getObject().getChildrenUnmodifiable().stream().filter(cell -> cell instanceof ListCell)
                .findFirst().map(cell -> ((ListCell<?>) cell).getText()).orElse(null);
    }

    @Test
    void receiptGoesToTheSerialPrinterAsEscPos() throws Exception {
        // Serial printing with the third line true. The bytes end with the four-byte sequence that
        // the test takes as the cut.
        openTill("false", "true", "true", "false", "Null", "12", PORT.getPath(), "2", "1");
        cashSale();
        Fx.press(Fx.view(hauptform._frm, "bondruck"));
        String cut = esc(27, 105, 1, 0);
        Fx.waitFor(() -> bytes().endsWith(cut));
        String sent = bytes();
        // The bytes begin with control sequences and then the first company line, centred in 40.
        assertTrue(sent.startsWith(esc(27, 61, 1, 13, 10) + esc(28, 112, 2, 48) + hauptform._zentriert(
                firmendaten._firma1, 40)));
        // ü goes out as the single byte 0x81.
        assertTrue(sent.contains("M" + esc(0x81) + "sli"));
        assertTrue(sent.contains("R" + esc(0x81) + "ckgeld"));
        assertTrue(sent.endsWith("\n\n\n" + esc(13, 10, 27, 33, 1, 27, 33, 12, 0, 27, 61, 1, 13, 10) + cut));

        // the job lets go of the port when it is done
        Thread.sleep(2500);
        SerialPort port = SerialPort.getCommPort(PORT.getPath());
        assertTrue(port.openPort());
        port.closePort();
        Fx.press(Fx.view(hauptform._frm, "bondruck"));
        Fx.waitFor(() -> bytes().split(cut, -1).length == 3);
    }

    @Test
    void aMissingPortGivesThePrinterError() throws Exception {
        // A port path that does not exist makes the receipt button show the printer error box.
        openTill("false", "true", "false", "false", "Null", "12", "/dev/no-such-port", "0", "1");
        Fx.answer("OK");
        Fx.press(Fx.view(hauptform._frm, "bondruck"));
        assertTrue(Fx.lastDialog.startsWith("Der Drucker oder Anschluss existiert nicht"));
    }

    @Test
    void theDrawerOpensAfterACashSaleOnlyWhenSetUp() throws Exception {
        // With the fourth line true, a cash sale alone, without the receipt button, sends exactly
        // the five bytes 27 112 0 100 100.
        openTill("false", "true", "false", "true", "Null", "12", PORT.getPath(), "0", "1");
        cashSale();
        Fx.waitFor(() -> bytes().equals(esc(27, 112, 0, 100, 100)));

        openTill("false", "true", "false", "false", "Null", "12", PORT.getPath(), "0", "1");
        cashSale();
        // With the fourth line false, nothing is sent; the test waits one second to be sure.
        Thread.sleep(1000);
        assertEquals("", bytes());
    }

    @Test
    void receiptPrintsOnTheChosenSystemPrinter() throws Exception {
        // Runs only where a printer named PDF exists, counting files in ~/PDF before and expecting
        // one more.
        Assumptions.assumeTrue(Printer.getAllPrinters().stream().anyMatch(p -> p.getName().equals("PDF")));
        File pdfs = new File(System.getProperty("user.home"), "PDF");
        int before = pdfs.exists() ? pdfs.list().length : 0;
        // With the first line true, the receipt is laid out in ausdruckform at the stored size of
        // 14 and sent to the system printer.
        openTill("true", "false", "false", "false", "PD", "14", PORT.getPath(), "0", "1");
        cashSale();
        Fx.press(Fx.view(hauptform._frm, "bondruck"));
        assertTrue(ausdruckform._druckbon.getText().contains("Gesamt Eur 2.50"));
        assertTrue(ausdruckform._druckbon.getStyle().contains("-fx-font-size:14;"));
        Fx.waitFor(() -> pdfs.exists() && pdfs.list().length == before + 1);
    }
}
