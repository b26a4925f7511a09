// Replaces the runtime library that the generated code was written against: message boxes and
// handing an address to the desktop.
package anywheresoftware.b4j.objects;

import javafx.scene.control.Alert;
import javafx.scene.control.ButtonBar.ButtonData;
import javafx.scene.control.ButtonType;
import javafx.stage.Stage;

public class JFX {
    public final String MSGBOX_WARNING = "WARNING";

    public void Msgbox(Form owner, String text, String title) {
        Msgbox2(owner, text, title, "OK", "", "", "INFORMATION");
    }

    /** Shows the question and waits; returns DialogResponse.POSITIVE, CANCEL or NEGATIVE. */
    public int Msgbox2(Form owner, String text, String title, String positive, String cancel, String negative,
            String icon) {
        Alert alert = new Alert(Alert.AlertType.valueOf(icon), text);
        alert.setTitle(title);
        alert.setHeaderText(null);
        Stage stage = owner == null ? null : owner.getObject();
        if (stage != null && stage.isShowing())
            alert.initOwner(stage);
        ButtonType yes = new ButtonType(positive, ButtonData.OK_DONE);
        ButtonType no = new ButtonType(negative, ButtonData.NO);
        ButtonType abort = new ButtonType(cancel, ButtonData.CANCEL_CLOSE);
        alert.getButtonTypes().setAll(yes);
        if (!negative.isEmpty())
            alert.getButtonTypes().add(no);
        if (!cancel.isEmpty())
            alert.getButtonTypes().add(abort);
        ButtonType answer = alert.showAndWait().orElse(abort);
        return answer == yes ? DialogResponse.POSITIVE : answer == no ? DialogResponse.NEGATIVE : DialogResponse.CANCEL;
    }

    /** The desktop's default handler opens the address (browser, mail program). */
    public void ShowExternalDocument(String address) {
        FxBA.application.getHostServices().showDocument(address);
    }
}
