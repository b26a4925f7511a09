// Replaces the runtime library that the generated code was written against: the open and save
// file dialogs.
package anywheresoftware.b4j.objects;

import anywheresoftware.b4a.objects.collections.List;
import java.io.File;
import javafx.stage.FileChooser;

public class FileChooserWrapper {
    private FileChooser chooser;

    public void Initialize() {
        chooser = new FileChooser();
    }

    public void setInitialDirectory(String dir) {
        if (new File(dir).isDirectory())
            chooser.setInitialDirectory(new File(dir));
    }

    public void setInitialFileName(String name) {
        chooser.setInitialFileName(name);
    }

    public void SetExtensionFilter(String name, List patterns) {
        java.util.List<String> extensions = new java.util.ArrayList<>();
        for (int i = 0; i < patterns.getSize(); i++)
            extensions.add(String.valueOf(patterns.Get(i)));
        chooser.getExtensionFilters().setAll(new FileChooser.ExtensionFilter(name, extensions));
    }

    /** The chosen file's path, or "" when the dialog was cancelled. */
    public String ShowOpen(Form owner) {
        return pathOf(chooser.showOpenDialog(owner.getObject()));
    }

    public String ShowSave(Form owner) {
        return pathOf(chooser.showSaveDialog(owner.getObject()));
    }

    private static String pathOf(File file) {
        return file == null ? "" : file.getAbsolutePath();
    }
}
