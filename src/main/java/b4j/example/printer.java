package b4j.example;

/**
 * One system printer, as printer_static._getallprinters lists it.
 */
public class printer {
public javafx.print.Printer _printer = null;
public String  _getname() throws Exception{
return _printer.getName();
}
}
