// Replaces the runtime library that the generated code was written against: the base of the view
// wrappers, over a JavaFX node.
package anywheresoftware.b4j.objects;

import anywheresoftware.b4a.AbsObjectWrapper;
import javafx.animation.FadeTransition;
import javafx.scene.Node;
import javafx.util.Duration;

public class NodeWrapper<T extends Node> extends AbsObjectWrapper<T> {
    public String getStyle() {
        return getObject().getStyle();
    }

    public void setStyle(String style) {
        getObject().setStyle(style);
    }

    public void setEnabled(boolean enabled) {
        getObject().setDisable(!enabled);
    }

    public void setVisible(boolean visible) {
        getObject().setVisible(visible);
    }

    public void RequestFocus() {
        getObject().requestFocus();
    }

    /** Fades to the given opacity (at most 1) in the given milliseconds. */
    public void SetAlphaAnimated(int milliseconds, double alpha) {
        FadeTransition fade = new FadeTransition(Duration.millis(milliseconds), getObject());
        fade.setToValue(Math.min(1, alpha));
        fade.play();
    }

    public static class ConcreteNodeWrapper extends NodeWrapper<Node> {
    }
}
