/*
 * Opens the settings window from a fresh till and checks that its fields show the stored groups,
 * that they reject values out of range when set, and that saving writes kasse.ini and kasse.lyo
 * and applies the new names and rates at once. It also checks that the settings buttons open the
 * journal, closing, printer and company windows, and that company data are cut to 40 characters
 * and saved in their file order.
 */
package b4j.example;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper;
import java.util.List;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class SettingsTest {
    @BeforeEach
    void openSettingsFromTheTill() throws Exception {
        Fx.openTill();
        Fx.press(hauptform._einstell);
    }

    /**
     * Text is set on the FX thread, where the fields' own checks react to the change.
     */
    private static void set(TextFieldWrapper field, String text) throws Exception {
        Fx.run(() -> {
            field.setText(text);
            return null;
        });
    }

    @Test
    void settingsShowCheckAndSaveGroupsCurrencyAndLayout() throws Exception {
        assertTrue(einstellungen._frm.getObject().isShowing());
        assertEquals("Warengruppe1", einstellungen._textfield1.getText());
        assertEquals("1", einstellungen._textfield2.getText());
        assertEquals("Eur", einstellungen._textfield17.getText());
        assertTrue(einstellungen._radiobutton2.getSelected());

        set(einstellungen._textfield1, "Getränke und Spirituosen aller Art");
        set(einstellungen._textfield2, "5");
        set(einstellungen._textfield4, "2");
        set(einstellungen._textfield6, "3");
        set(einstellungen._textfield8, "19");
        set(einstellungen._textfield17, "Euro");
        // Rate codes 5 and 19 are replaced by 1, while 2 and 3 stay, and Euro is shown as Eur.
        assertEquals("1", einstellungen._textfield2.getText());
        assertEquals("2", einstellungen._textfield4.getText());
        assertEquals("1", einstellungen._textfield8.getText());
        assertEquals("Eur", einstellungen._textfield17.getText());
        Fx.press(einstellungen._radiobutton1, einstellungen._button1);

        List<String> ini = Fx.lines("daten/kasse.ini");
        // The group name is cut to 25 characters, trailing space included, and each name is
        // followed by its rate code.
        assertEquals(List.of("Getränke und Spirituosen ", "1", "Warengruppe2", "2", "Warengruppe3", "3"),
                ini.subList(0, 6));
        // Eight name and code pairs plus the currency make 17 lines.
        assertEquals(17, ini.size());
        assertEquals("Eur", ini.get(16));
        // Choosing radiobutton1 stores 1 in the layout file.
        assertEquals(List.of("1"), Fx.lines("daten/kasse.lyo"));
        // The till's group button takes the new name without a restart, and _steuer[2] takes the
        // code 2 of group 2.
        assertEquals("Getränke und Spirituosen ", hauptform._wg1.getText());
        assertEquals(2.0, einstellungen._steuer[2]);

        Fx.press(einstellungen._button2);
        assertFalse(einstellungen._frm.getObject().isShowing());
    }

    @Test
    void settingsButtonsOpenTheirWindows() throws Exception {
        // The journal and closing buttons leave the settings window open, while the printer and
        // company buttons hide it.
        Fx.press(einstellungen._button4);
        assertTrue(journal._frm.getObject().isShowing());
        Fx.press(einstellungen._button5);
        assertTrue(tagesabschluss._frm.getObject().isShowing());
        Fx.press(einstellungen._button3);
        assertTrue(drucken._frm.getObject().isShowing());
        assertFalse(einstellungen._frm.getObject().isShowing());
        // button7 has no module field, so it is found by id after the settings window is shown
        // again.
        Fx.press(hauptform._einstell, Fx.view(einstellungen._frm, "button7"));
        assertTrue(firmendaten._frm.getObject().isShowing());
        assertFalse(einstellungen._frm.getObject().isShowing());
    }

    @Test
    void companyDataAreCutTo40CharactersAndSavedInTheirOrder() throws Exception {
        Fx.press(Fx.view(einstellungen._frm, "button7"));
        assertEquals("Firmenname", firmendaten._textfield1.getText());
        assertEquals("Steuernummer", firmendaten._textfield6.getText());
        set(firmendaten._textfield1, "Feinkost und Delikatessen Gebrüder Müller GmbH");
        set(firmendaten._textfield5, "Vielen Dank!");
        set(firmendaten._textfield6, "St-Nr 42/123");
        // Saving shows a message box, answered in advance; its text mentions Neustart.
        Fx.answer("OK");
        Fx.press(firmendaten._button1);
        assertTrue(Fx.lastDialog.contains("Neustart"));
        // The name is cut to 40 characters. textfield6 is stored fifth and textfield5 last,
        // opposite to their field order.
        assertEquals(List.of("Feinkost und Delikatessen Gebrüder Mülle", "Strasse und Nummer", "PLZ und Ort",
                "Telefon usw.", "St-Nr 42/123", "Vielen Dank!"), Fx.lines("daten/firma.ini"));

        // _lad_firma reads the file back into the module's fields.
        Fx.run(firmendaten::_lad_firma);
        assertEquals("St-Nr 42/123", firmendaten._steuernummer);
        // button2 returns from the company window to the settings window.
        Fx.press(firmendaten._button2);
        assertTrue(einstellungen._frm.getObject().isShowing());
        assertFalse(firmendaten._frm.getObject().isShowing());
    }
}
