/*
 * Works the daily closing window the way a cashier would, reaching it through the till's settings
 * button. The tests check the report text built from the day's sales, what the save button writes
 * and resets, the 200 € block with its buy link, and the reprint of an earlier closing file.
 * Before each test, fresh empties the data folders and reruns appstart, the groups file names Obst
 * at 19 % and Brot at 7 %, and the till is opened.
 */
package b4j.example;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;
import java.util.List;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class ClosingTest {
    @BeforeEach
    void openTill() throws Exception {
        Fx.fresh();
        // The groups file is written after fresh, because fresh deletes the daten folder, and
        // before the start button opens the till.
        Fx.writeGroups("Obst");
        Fx.press(startform._button1);
    }

    private static void openClosing() throws Exception {
        // The till's settings button shows the settings window, and that window's button5 opens
        // the closing window.
        Fx.press(hauptform._einstell, einstellungen._button5);
    }

    private static String row(String label, String amount) throws Exception {
        // Builds one report row as 40 characters: the label padded to 25 and the amount
        // right-aligned in 15. It uses the till's own helpers, so the expected rows follow any
        // change to them.
        return hauptform._lset(label, 25) + hauptform._rset(amount, 15) + "\n";
    }

    @Test
    void closingReportsTheDaysSumsThenSavesAndResets() throws Exception {
        // Cash sales of 11.90 on Obst and 10.70 on Brot, then a cashless 5.00 on Obst. The first
        // bezahlen press starts payment and the second completes it with the total given.
        Fx.type("11,9");
        Fx.press(hauptform._wg1);
        Fx.type("10,7");
        Fx.press(hauptform._wg2, hauptform._bezahlen, hauptform._bezahlen);
        Fx.type("5");
        Fx.press(hauptform._wg1, hauptform._bezahlen);
        // The answer must be armed before the press, because the press does not return until the
        // message box is closed.
        Fx.answer("Ja");
        Fx.press(hauptform._unbar);
        openClosing();

        String report = tagesabschluss._textarea1.getText();
        assertTrue(report.contains("Abschluss-Nr: 1"));
        // Only the cash sales appear in the group and rate rows. Net 19 %: 11.90 / 1.19 = 10.00.
        // Net 7 %: 10.70 / 1.07 = 10.00. Tax: 1.90 + 0.70 = 2.60.
        assertTrue(report.contains(row("Obst", "11.90") + row("Brot", "10.70")));
        assertTrue(report.contains(row("Einnahmen mit 19% USt", "11.90") + row("Einnahmen mit 7% USt", "10.70")
                + row("Einnahmen mit 0% USt", "0.00") + row("Netto-Umsatz 19%", "10.00")
                + row("Netto-Umsatz 7%", "10.00") + row("Netto-Umsatz 0%", "0.00") + row("USt gesamt", "2.60")));
        assertTrue(report.contains("Unbarzahlung: 5.00"));
        // 27.60 is 11.90 + 10.70 + 5.00. The cash withdrawal of 22.60 leaves out the cashless
        // 5.00.
        assertTrue(report.contains("Gesamt Tagesumsatz: 27.60"));
        assertTrue(report.contains(row("Barentnahme", "22.60")));

        // Saving closes the window, stores closing number 1, and writes the report with a trailing
        // newline to a file named day, month, then the number.
        Fx.press(tagesabschluss._button3);
        assertFalse(tagesabschluss._frm.getObject().isShowing());
        assertEquals("1", Fx.lines("daten/ab.ini").get(0));
        File saved = new File(Fx.DIR, "journal/abschluesse/" + hauptform._akt_jahr + "/" + hauptform._akt_tag
                + hauptform._akt_monat + "-1.abs");
        assertEquals(report + "\n", Files.readString(saved.toPath()));
        String[] line = Fx.journal().get(Fx.journal().size() - 1).split(";");
        assertEquals(List.of("Z-Bon", "22.60", "0.00", "2.60"), List.of(line).subList(5, 9));
        assertEquals("Abschluss", line[11]);
        // The sums file comes back as twelve zeros.
        assertEquals(Collections.nCopies(12, "0"), Fx.lines("daten/umsatz"));

        // Reopening shows the next number and a zero total, which proves that the counter advanced
        // and the sums were reset.
        openClosing();
        assertTrue(tagesabschluss._textarea1.getText().contains("Abschluss-Nr: 2"));
        assertTrue(tagesabschluss._textarea1.getText().contains("Gesamt Tagesumsatz: 0.00"));
    }

    @Test
    void aTurnoverAbove200BlocksTheClosingAndOffersTheBuyLink() throws Exception {
        // The lines add up to 150 + 50 + 0.01 = 200.01, just above the limit. The 0.01 sits on the
        // ninth line, where cashless sales go.
        Fx.write("daten/umsatz", "150", "50", "0", "0", "0", "0", "0", "0", "0.01", "0", "0", "0");
        openClosing();
        assertTrue(tagesabschluss._textarea1.getText().contains("200 € Maximal-Tagesumsatz"));
        assertTrue(tagesabschluss._button5.getObject().isVisible());
        assertTrue(tagesabschluss._button2.getObject().isDisabled());
        assertTrue(tagesabschluss._button3.getObject().isDisabled());

        // The recorder must be in place before the press, and waitFor covers the handler running
        // outside the test thread.
        File opened = Fx.recordLinks();
        Fx.press(tagesabschluss._button5);
        Fx.waitFor(() -> opened.length() > 0);
        assertEquals(List.of("http://vendor.example/Pay/FK.html"), Fx.lines("opened.txt"));

        // Exactly 200.00 does not block, so the limit applies only above 200.
        Fx.write("daten/umsatz", "150", "50", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0");
        openClosing();
        assertFalse(tagesabschluss._button2.getObject().isDisabled());
    }

    @Test
    void anEarlierClosingOpensForReprintOnly() throws Exception {
        Fx.write("journal/abschluesse/2025/0103-4.abs", "Tagesabschluss", "Abschluss-Nr: 4");
        openClosing();
        // The file dialog script is started before button4 opens the native dialog, and it waits
        // for the new window to appear.
        Fx.chooseFile(new File(Fx.DIR, "journal/abschluesse/2025/0103-4.abs").getAbsolutePath());
        Fx.press(tagesabschluss._button4);
        // A loaded file is shown verbatim, with the save and print buttons disabled and button6
        // shown instead.
        assertEquals("Tagesabschluss\nAbschluss-Nr: 4\n", tagesabschluss._textarea1.getText());
        assertTrue(tagesabschluss._button2.getObject().isDisabled());
        assertTrue(tagesabschluss._button3.getObject().isDisabled());
        assertTrue(tagesabschluss._button6.getObject().isVisible());
    }
}
