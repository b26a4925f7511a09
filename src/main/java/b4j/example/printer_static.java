package b4j.example;

/**
 * Module of the printing library: the system printers that JavaFX knows, each as a printer object.
 */
public class printer_static {
public static printer_static mostCurrent = new printer_static();
public static String  _process_globals() throws Exception{
return "";
}
public static anywheresoftware.b4a.objects.collections.List  _getallprinters() throws Exception{
anywheresoftware.b4a.objects.collections.List _pliste = new anywheresoftware.b4a.objects.collections.List();
_pliste.Initialize();
for (javafx.print.Printer _jp : javafx.print.Printer.getAllPrinters()) {
printer _p = new printer();
_p._printer = _jp;
_pliste.Add(_p);
 }
return _pliste;
}
}
