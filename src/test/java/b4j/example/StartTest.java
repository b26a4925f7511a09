/*
 * Checks that appstart creates this year's journal folder and the receipt counter file, and shows
 * the start notice, without overwriting the counter or repeating the notice when run again. It
 * also checks that the start window's link buttons hand their addresses to the desktop's default
 * handler.
 */
package b4j.example;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import anywheresoftware.b4j.objects.Form;
import java.io.File;
import java.time.Year;
import org.junit.jupiter.api.Test;

class StartTest {
    @Test
    void appstartMakesTheDataFoldersAndShowsTheNotice() throws Exception {
        Fx.fresh();
        assertTrue(new File(Fx.DIR, "journal/" + Year.now()).isDirectory());
        assertEquals("1", Fx.lines("daten/bon").get(0));
        assertTrue(startform._frm.getObject().isShowing());
        assertTrue(startform._label2.getText().contains("200 € nicht überschreitet"));

        // A second appstart keeps the stored counter 7 and does not add the notice text a second
        // time.
        Fx.write("daten/bon", "7");
        Fx.run(() -> main._appstart(new Form(), new String[0]));
        assertEquals("7", Fx.lines("daten/bon").get(0));
        assertEquals(1, startform._label2.getText().split("Was brauche ich").length - 1);
    }

    @Test
    void linksGoToTheDesktopsDefaultHandler() throws Exception {
        Fx.fresh();
        File opened = Fx.recordLinks();
        Fx.press(startform._button2, startform._button3, startform._button4);
        // Each link is opened through a separate handler process, so the test waits for three
        // lines and does not check their order.
        Fx.waitFor(() -> opened.exists() && Fx.lines("opened.txt").size() == 3);
        assertTrue(Fx.lines("opened.txt").containsAll(java.util.List.of("http://shop.example",
                "mailto:info@shop.example", "http://shop.example/Pay/FK.html")));
    }
}
