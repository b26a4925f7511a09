// Replaces the runtime library that the generated code was written against: a table whose rows are
// arrays with one node or value a column.
package anywheresoftware.b4j.objects;

import anywheresoftware.b4a.objects.collections.List;
import javafx.beans.property.ReadOnlyObjectWrapper;
import javafx.scene.control.TableColumn;
import javafx.scene.control.TableView;

public class TableViewWrapper extends NodeWrapper<TableView<Object[]>> {
    public void SetColumns(List headers) {
        getObject().getColumns().clear();
        for (int i = 0; i < headers.getSize(); i++) {
            final int index = i;
            TableColumn<Object[], Object> column = new TableColumn<>(String.valueOf(headers.Get(i)));
            column.setCellValueFactory(row -> new ReadOnlyObjectWrapper<>(
                    index < row.getValue().length ? row.getValue()[index] : null));
            getObject().getColumns().add(column);
        }
    }

    public void SetColumnWidth(int column, double width) {
        getObject().getColumns().get(column).setPrefWidth(width);
    }

    public List getItems() {
        List items = new List();
        items.setObject(getObject().getItems());
        return items;
    }
}
