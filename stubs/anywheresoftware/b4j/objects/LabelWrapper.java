// Replaces the runtime library that the generated code was written against: a label.
package anywheresoftware.b4j.objects;

import anywheresoftware.b4a.BA;
import javafx.scene.control.Label;

public class LabelWrapper extends NodeWrapper<Label> {
    public void Initialize(BA ba, String eventName) {
        setObject(new Label());
    }

    public String getText() {
        return getObject().getText();
    }

    public void setText(String text) {
        getObject().setText(text);
    }
}
