/*
 * Drives the till's keys and buttons and checks what each action writes to the receipt area, the
 * total and tax fields, the journal, the sums file and the receipt counter. The actions covered
 * are booking, discount, position void, cancel, cash and cashless payment, the help box, the
 * layout switch and quitting. Before each test, fresh empties the data, then the groups and
 * company files are written and the till is opened.
 */
package b4j.example;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import javafx.scene.Node;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class TillTest {
    /** A new start with two named groups (Obst at 19 %, Brot at 7 %), then the till. */
    @BeforeEach
    void openTill() throws Exception {
        Fx.fresh();
        Fx.writeGroups("Obst");
        // Company lines are written before opening, so the receipt header and footer can be
        // checked.
        Fx.write("daten/firma.ini", "Laden Meier", "Hauptstr. 1", "12345 Dorf", "Tel. 123", "St-Nr 42", "Danke!");
        Fx.press(startform._button1);
    }

    private static String[] lastJournalLine() throws Exception {
        List<String> lines = Fx.journal();
        return lines.get(lines.size() - 1).split(";");
    }

    @Test
    void openingShowsTheHeaderAndTheGroupNames() throws Exception {
        assertTrue(hauptform._frm.getObject().isShowing());
        assertFalse(startform._frm.getObject().isShowing());
        assertTrue(hauptform._textarea2.getText().startsWith(hauptform._zentriert("Laden Meier", 40) + "\n"));
        assertEquals("Obst", hauptform._wg1.getText());
        assertEquals("Brot", hauptform._wg2.getText());
        assertEquals("1", hauptform._anzahl.getText());
    }

    @Test
    void bookingWritesReceiptTotalTaxAndJournal() throws Exception {
        // X2,5 books 2.50 on Obst, and 3X2 books 3 × 2.00 = 6.00 on Brot, for 8.50. Taxes: 2.50 ×
        // 19 / 119 = 0.3992, shown as 0.40; 6.00 × 7 / 107 = 0.3925, shown as 0.39.
        Fx.type("X2,5");
        Fx.press(hauptform._wg1);
        Fx.type("3X2");
        Fx.press(hauptform._wg2);
        assertEquals("8.50", hauptform._gesamt.getText());
        assertEquals("0.40", hauptform._steuer111.getText());
        assertEquals("0.39", hauptform._steuer222.getText());
        // The quantity field goes back to 1 after each booking.
        assertEquals("1", hauptform._anzahl.getText());
        assertTrue(hauptform._textarea2.getText().endsWith(
                "Obst" + " ".repeat(29) + "2.50\n3 X 2.00" + " ".repeat(12) + "\nBrot" + " ".repeat(29) + "6.00\n"));
        assertEquals(8.5, les_schreib._gruppensumme[1] + les_schreib._gruppensumme[2]);
        String[] line = lastJournalLine();
        // The journal line carries quantity 3.00, price 2.00, group, amount 6.00, rate 7.00 and
        // tax 0.39.
        assertEquals(List.of("1", "3.00", "2.00", "Brot", "6.00", "7.00", "0.39", "0.00", "0.00", "-"),
                List.of(line).subList(2, 12));

        // C clears the single-amount field, including the 12 just typed.
        Fx.type("12C");
        assertEquals("", hauptform._einzel.getText());
    }

    @Test
    void discountIsBookedOnTheLastPosition() throws Exception {
        // A 10 % discount on the last position of 10.00 books −1.00, leaving 9.00.
        Fx.type("10");
        Fx.press(hauptform._wg1);
        Fx.type("10");
        Fx.press(hauptform._rabatt);
        assertEquals("9.00", hauptform._gesamt.getText());
        assertTrue(hauptform._textarea2.getText().contains("10.00 % Rabatt\n"));
        String[] line = lastJournalLine();
        assertEquals("-1.00", line[6]);
        assertEquals("Rabatt", line[11]);
    }

    @Test
    void voidReversesTheLastPositionOnlyAfterJa() throws Exception {
        Fx.type("5");
        Fx.press(hauptform._wg1);
        // Nein leaves the position, and Ja reverses it to a zero total and a Pos-Storno journal
        // line.
        Fx.answer("Nein");
        Fx.press(hauptform._posstorno);
        assertEquals("5.00", hauptform._gesamt.getText());

        Fx.answer("Ja");
        Fx.press(hauptform._posstorno);
        assertEquals(0, Double.parseDouble(hauptform._gesamt.getText()));
        assertEquals("Pos-Storno", lastJournalLine()[11]);
        // The group sums go back to 0, and the tenth line of the sums file reads 1.
        assertEquals(List.of("0", "0", "0", "0", "0", "0", "0", "0", "0", "1", "0"), Fx.lines("daten/umsatz"));
    }

    @Test
    void cancelUsesUpTheReceiptNumber() throws Exception {
        Fx.type("4");
        Fx.press(hauptform._wg1);
        Fx.answer("Ja");
        // After cancelling, the counter still advances to 2, the eleventh sums line reads 1, and
        // nothing is added to group 1.
        Fx.press(hauptform._babbruch);
        assertEquals("", hauptform._gesamt.getText());
        assertEquals(List.of("0", "0", "0"), List.of(hauptform._steuer111.getText(), hauptform._steuer222.getText(),
                hauptform._steuer333.getText()));
        assertEquals("2", Fx.lines("daten/bon").get(0));
        assertEquals("Bon-Abbruch", lastJournalLine()[5]);
        assertEquals("1", Fx.lines("daten/umsatz").get(10));
        assertEquals("0", Fx.lines("daten/umsatz").get(0));
    }

    @Test
    void cashPaymentShowsChangeAndCompletesTheSale() throws Exception {
        Fx.type("2,5");
        Fx.press(hauptform._wg1);
        Fx.type("3X2");
        Fx.press(hauptform._wg2);
        // The first bezahlen press puts the total into the given field. A lone comma keeps 8.50,
        // and the first digit then replaces the amount: 5 gives 5 − 8.50 = −3.50 in red, and 50
        // gives 41.50 in green.
        Fx.press(hauptform._bezahlen);
        assertEquals("8.50", hauptform._gegeben.getText());
        Fx.type(",");
        assertEquals("8.50", hauptform._gegeben.getText());
        Fx.type("5");
        assertEquals("-3.50", hauptform._rueck.getText());
        assertTrue(hauptform._rueck.getStyle().contains("#FF7E7E"));
        Fx.type("0");
        assertEquals("41.50", hauptform._rueck.getText());
        assertTrue(hauptform._rueck.getStyle().contains("#A2FF66"));
        // The second comma is ignored, which leaves "50,".
        Fx.type(",,");
        assertEquals("50,", hauptform._gegeben.getText());
        // The second press completes the sale. It adds 2.5 and 6 to the group sums, raises the
        // counter to 2, and journals tax 0.40 + 0.39 = 0.79 as Bar.
        Fx.press(hauptform._bezahlen);

        String receipt = hauptform._textarea2.getText();
        assertTrue(receipt.contains("Gesamt Eur 8.50\n"));
        assertTrue(receipt.contains("Gegeben 50.00"));
        assertTrue(receipt.contains("Betrag incl. 19.00% USt=0.40 Eur\nBetrag incl. 07.00% USt=0.39 Eur\n"));
        assertTrue(receipt.contains(hauptform._date_str + "  " + hauptform._time_str + "    1"));
        assertTrue(receipt.endsWith("St-Nr 42\n----------------------------------------\nDanke!\n"));
        assertEquals(List.of("2.5", "6", "0", "0", "0", "0", "0", "0", "0", "0", "0"), Fx.lines("daten/umsatz"));
        assertEquals("2", Fx.lines("daten/bon").get(0));
        String[] line = lastJournalLine();
        assertEquals(List.of("Bezahlen", "8.50", "0.00", "0.79", "8.50", "0.00", "Bar"), List.of(line).subList(5, 12));

        // The next booking starts a new receipt with the header, without the previous footer.
        Fx.type("1");
        Fx.press(hauptform._wg1);
        assertTrue(hauptform._textarea2.getText().startsWith(hauptform._zentriert("Laden Meier", 40)));
        assertFalse(hauptform._textarea2.getText().contains("Danke!"));
    }

    @Test
    void payingLessThanTheTotalCompletesNothing() throws Exception {
        Fx.type("9");
        Fx.press(hauptform._wg1);
        Fx.press(hauptform._bezahlen);
        // Given 5 against a total of 9, the second press completes nothing, so the total and
        // counter stay unchanged.
        Fx.type("5");
        Fx.press(hauptform._bezahlen);
        assertEquals("9.00", hauptform._gesamt.getText());
        assertEquals("1", Fx.lines("daten/bon").get(0));
    }

    @Test
    void cashlessPaymentGoesToTheCashlessSum() throws Exception {
        Fx.type("20");
        // One bezahlen press, then cashless with Ja. The 20 goes only to the ninth sums line,
        // group 1 stays 0, and the counter still advances.
        Fx.press(hauptform._wg1, hauptform._bezahlen);
        Fx.answer("Ja");
        Fx.press(hauptform._unbar);
        assertTrue(hauptform._textarea2.getText().contains("Zahlung erfolgte unbar"));
        assertEquals(List.of("0", "0", "0", "0", "0", "0", "0", "0", "20", "0", "0"), Fx.lines("daten/umsatz"));
        assertEquals("Unbar", lastJournalLine()[11]);
        assertEquals("2", Fx.lines("daten/bon").get(0));
    }

    @Test
    void helpLayoutSwitchAndEnde() throws Exception {
        Fx.answer("OK");
        // The help button has no module field, so it is found by id. Its box is answered in
        // advance.
        Fx.press(Fx.view(hauptform._frm, "button1"));
        assertTrue(Fx.lastDialog.startsWith("Verkaufsablauf"));

        Fx.type("3");
        Fx.press(hauptform._wg1);
        String receipt = hauptform._textarea2.getText();
        // Switching the layout replaces the root's single layout with the one styled #f4f4f4. The
        // receipt, total, tax and group names carry over, and a second press switches back.
        Fx.press(hauptform._button2);
        List<Node> layouts = hauptform._frm.getRootPane().getObject().getChildren();
        assertEquals(1, layouts.size());
        assertTrue(layouts.get(0).getStyle().contains("#f4f4f4"));
        assertTrue(hauptform._frm.getObject().isShowing());
        assertEquals(List.of(receipt, "3.00", "0.48", "Obst", "Brot"), List.of(hauptform._textarea2.getText(),
                hauptform._gesamt.getText(), hauptform._steuer111.getText(), hauptform._wg1.getText(),
                hauptform._wg2.getText()));
        Fx.press(hauptform._button2);
        assertTrue(layouts.get(0).getStyle().contains("#3d5a80"));

        Fx.answer("OK");
        // Quitting is refused while a receipt is open. Once the receipt is cancelled with Ja,
        // quitting closes the till window.
        Fx.press(hauptform._ende);
        assertTrue(Fx.lastDialog.startsWith("Sie können nicht Beenden"));
        assertTrue(hauptform._frm.getObject().isShowing());
        Fx.answer("Ja");
        Fx.press(hauptform._babbruch, hauptform._ende);
        assertFalse(hauptform._frm.getObject().isShowing());
    }
}
