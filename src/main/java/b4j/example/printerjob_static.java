package b4j.example;

/**
 * Module of the printing library: makes a print job for a chosen printer.
 */
public class printerjob_static {
public static printerjob_static mostCurrent = new printerjob_static();
public static String  _process_globals() throws Exception{
return "";
}
public static printerjob  _createprinterjob2(printer _p) throws Exception{
printerjob _p1 = new printerjob();
_p1._job = javafx.print.PrinterJob.createPrinterJob(_p._printer);
return _p1;
}
}
