// Replaces the runtime library that the generated code was written against: a window whose root
// pane loads the program's layouts (FXML files in /layouts) and binds them to the module.
package anywheresoftware.b4j.objects;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import java.lang.reflect.Field;
import java.util.Map;
import javafx.fxml.FXMLLoader;
import javafx.scene.Node;
import javafx.scene.Parent;
import javafx.scene.Scene;
import javafx.scene.control.ButtonBase;
import javafx.scene.control.CheckBox;
import javafx.scene.control.TextInputControl;
import javafx.scene.layout.AnchorPane;
import javafx.stage.Stage;

public class Form extends AbsObjectWrapper<Stage> {
    private RootPane rootPane;

    /** A new window of the given size. */
    public void Initialize(BA ba, String eventName, double width, double height) {
        initWithStage(ba, new Stage(), width, height);
    }

    public void initWithStage(BA ba, Stage stage, double width, double height) {
        AnchorPane pane = new AnchorPane();
        stage.setScene(new Scene(pane, width, height));
        setObject(stage);
        rootPane = new RootPane();
        rootPane.setObject(pane);
    }

    public RootPane getRootPane() {
        return rootPane;
    }

    public void Show() {
        getObject().show();
    }

    public void Close() {
        if (IsInitialized())
            getObject().close();
    }

    public static class RootPane extends NodeWrapper<AnchorPane> {
        /** Takes away every view the pane holds. */
        public void RemoveAllNodes() {
            getObject().getChildren().clear();
        }

        /**
         * Loads /layouts/name.fxml over what the pane holds. Each view with an fx:id goes into the
         * module's field of that name (lower case, with the leading underscore), and its events call
         * the module's subs: name_action for buttons and radio buttons, name_checkedchange(checked)
         * when a person toggles a check box, name_textchanged(old, new) and name_focuschanged(hasFocus)
         * for text fields and areas.
         */
        public void LoadLayout(BA ba, String name) throws Exception {
            FXMLLoader loader = new FXMLLoader(Form.class.getResource("/layouts/" + name + ".fxml"));
            Parent layout = loader.load();
            AnchorPane.setTopAnchor(layout, 0.0);
            AnchorPane.setLeftAnchor(layout, 0.0);
            AnchorPane.setRightAnchor(layout, 0.0);
            AnchorPane.setBottomAnchor(layout, 0.0);
            getObject().getChildren().add(layout);
            for (Map.Entry<String, Object> entry : loader.getNamespace().entrySet()) {
                if (!(entry.getValue() instanceof Node))
                    continue;
                String view = entry.getKey().toLowerCase();
                Node node = (Node) entry.getValue();
                try {
                    Field field = ba.moduleClass.getField("_" + view);
                    if (field.get(null) instanceof AbsObjectWrapper)
                        ((AbsObjectWrapper<?>) field.get(null)).setObject(node);
                } catch (NoSuchFieldException noField) {
                    // a view that the module only handles events of
                }
                if (node instanceof CheckBox) {
                    CheckBox box = (CheckBox) node;
                    box.setOnAction(e -> ba.raiseEvent(box, view + "_checkedchange", box.isSelected()));
                } else if (node instanceof ButtonBase) {
                    ((ButtonBase) node).setOnAction(e -> ba.raiseEvent(node, view + "_action"));
                } else if (node instanceof TextInputControl) {
                    ((TextInputControl) node).textProperty().addListener(
                            (o, old, text) -> ba.raiseEvent(node, view + "_textchanged", old, text));
                    node.focusedProperty().addListener(
                            (o, old, focused) -> ba.raiseEvent(node, view + "_focuschanged", focused));
                }
            }
        }
    }
}
