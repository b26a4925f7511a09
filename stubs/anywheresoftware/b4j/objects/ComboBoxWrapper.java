// Replaces the runtime library that the generated code was written against: a combo box.
package anywheresoftware.b4j.objects;

import anywheresoftware.b4a.objects.collections.List;
import javafx.scene.control.ComboBox;

public class ComboBoxWrapper extends NodeWrapper<ComboBox<Object>> {
    /** The box's own items: what is added shows in the box. */
    public List getItems() {
        List items = new List();
        items.setObject(getObject().getItems());
        return items;
    }

    public Object getValue() {
        return getObject().getValue();
    }

    /** A value stored as text selects the list's item that reads the same. */
    public void setValue(Object value) {
        for (Object item : getObject().getItems())
            if (String.valueOf(item).equals(String.valueOf(value)))
                value = item;
        getObject().setValue(value);
    }
}
