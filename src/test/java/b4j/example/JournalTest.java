/*
 * Books one 2.50 sale, opens the journal window from the settings, and checks its table. It then
 * loads another month's file through the native file dialog and exports it as CSV, comparing the
 * export line for line with the source.
 */
package b4j.example;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;
import javafx.scene.control.Label;
import org.junit.jupiter.api.Test;

class JournalTest {
    private static String cell(int row, int column) {
        // Each table row is an array of twelve Labels: column 5 holds the group, 6 the amount and
        // 11 the payment type.
        return ((Label) ((Object[]) journal._tableview1.getItems().Get(row))[column]).getText();
    }

    @Test
    void journalShowsThisMonthOpensAnotherFileAndExportsIt() throws Exception {
        Fx.openTill();
        Fx.type("2,5");
        Fx.press(hauptform._wg1, hauptform._einstell, einstellungen._button4, journal._button1);
        assertEquals(1, journal._tableview1.getItems().getSize());
        assertEquals(12, ((Object[]) journal._tableview1.getItems().Get(0)).length);
        assertEquals("Warengruppe1", cell(0, 5));
        assertEquals("2.50", cell(0, 6));

        // Two twelve-field lines give two table rows. The eleventh field of the second line, Bar,
        // becomes cell 11 of row 1.
        Fx.write("journal/2025/03.jou", "01.03.2025;10:00:00;7;1.00;3.00;Obst;3.00;19.00;0.48;0.00;0.00;-",
                "01.03.2025;10:01:00;7;0.00;0.00;Bezahlen;3.00;0.00;0.48;3.00;0.00;Bar");
        String old = new File(Fx.DIR, "journal/2025/03.jou").getAbsolutePath();
        Fx.chooseFile(old);
        Fx.press(journal._button2);
        assertEquals(old, journal._text1.getText());
        assertEquals("03.jou", journal._exportname);
        assertEquals(2, journal._tableview1.getItems().getSize());
        assertEquals("Bar", cell(1, 11));

        File csvFile = new File(Fx.DIR, "03.csv");
        csvFile.delete();
        String csv = csvFile.getAbsolutePath();
        // The export ends with a message box, so it is answered in advance. The dialog script runs
        // before button3 opens it.
        Fx.answer("OK");
        Fx.chooseFile(csv);
        Fx.press(journal._button3);
        assertEquals(csv, journal._textarea1.getText());
        assertEquals(Fx.lines("journal/2025/03.jou"), Fx.lines("03.csv"));
    }
}
