// Replaces the runtime library that the generated code was written against: a button, and a radio
// button.
package anywheresoftware.b4j.objects;

import javafx.scene.control.ButtonBase;
import javafx.scene.control.RadioButton;

public class ButtonWrapper extends NodeWrapper<ButtonBase> {
    public String getText() {
        return getObject().getText();
    }

    public void setText(String text) {
        getObject().setText(text);
    }

    public static class RadioButtonWrapper extends ButtonWrapper {
        public boolean getSelected() {
            return ((RadioButton) getObject()).isSelected();
        }

        public void setSelected(boolean selected) {
            ((RadioButton) getObject()).setSelected(selected);
        }
    }
}
