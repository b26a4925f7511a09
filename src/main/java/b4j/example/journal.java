/*
 * Shows cash journal files (.jou, lines of semicolon-separated fields) in a twelve-column table.
 * _show builds and styles the columns and empties the table. _button1_action loads the current
 * month's file, using the year and month held in hauptform. _button2_action lets the user pick any
 * .jou file and loads it, keeping its full path in _text1 and its file name in _exportname.
 * _button3_action then copies that same file under a .csv name, so it relies on _button2_action
 * having run first. _lad_monatsjournal and _lad_journal turn each line into a row through
 * _createrow.
 */
package b4j.example;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4j.objects.FxBA;

public class journal {
	public static journal mostCurrent = new journal();
	public static BA ba = new FxBA("b4j.example", "b4j.example.journal", null);
	public static Class<?> getObject() {
		return journal.class;
	}
	static {
		ba.loadHtSubs(journal.class);
		if (ba.getClass().getName().endsWith("ShellBA")) {
			
			ba.raiseEvent2(null, true, "SHELL", false);
			ba.raiseEvent2(null, true, "CREATE", true, "b4j.example.journal", ba);
		}
	}
public static anywheresoftware.b4a.keywords.Common __c = null;
public static anywheresoftware.b4j.objects.Form _frm = null;
public static anywheresoftware.b4j.objects.JFX _fx = null;
public static String _line = "";
public static anywheresoftware.b4j.objects.ButtonWrapper _button1 = null;
public static anywheresoftware.b4j.objects.TableViewWrapper _tableview1 = null;
public static anywheresoftware.b4j.objects.ButtonWrapper _button2 = null;
public static anywheresoftware.b4j.objects.ButtonWrapper _button3 = null;
/**
 * _text1 holds the full path of the loaded journal and _textarea1 the chosen target path;
 * _button3_action splits both into folder and name for the copy.
 */
public static anywheresoftware.b4j.objects.TextInputControlWrapper.TextAreaWrapper _text1 = null;
public static String _exportname = "";
public static anywheresoftware.b4j.objects.TextInputControlWrapper.TextAreaWrapper _textarea1 = null;
public static b4j.example.paper_static _paper_static = null;
public static b4j.example.pageorientation_static _pageorientation_static = null;
public static b4j.example.printer_static _printer_static = null;
public static b4j.example.printerjob_static _printerjob_static = null;
public static b4j.example.main _main = null;
public static b4j.example.les_schreib _les_schreib = null;
public static b4j.example.einstellungen _einstellungen = null;
public static b4j.example.drucken _drucken = null;
public static b4j.example.tagesabschluss _tagesabschluss = null;
public static b4j.example.hauptform _hauptform = null;
public static b4j.example.firmendaten _firmendaten = null;
public static b4j.example.startform _startform = null;
public static b4j.example.ausdruckform _ausdruckform = null;
public static boolean  _application_error(anywheresoftware.b4a.objects.B4AException _error,String _stacktrace) throws Exception{
return true;
}
/**
 * Reloads the table from the journal of the year and month currently held in hauptform.
 */
public static String  _button1_action() throws Exception{
_lad_monatsjournal();
return "";
}
public static String  _button2_action() throws Exception{
anywheresoftware.b4j.objects.FileChooserWrapper _fc = new anywheresoftware.b4j.objects.FileChooserWrapper();
String _ini_journal = anywheresoftware.b4a.keywords.Common.File.getDirApp()+"/journal";
_fc.Initialize();
_fc.setInitialDirectory(_ini_journal);
_fc.SetExtensionFilter("image",anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"*.jou"}));
// An empty result means no file was chosen, and then the table and fields stay unchanged.
String _dat = _fc.ShowOpen(_frm);
if ((_dat).equals("") == false) { 
_text1.setText(_dat);
// _exportname keeps only the part after the last backslash or slash and supplies the suggested name in
// button3.
_exportname = _getpathorfilename(_text1.getText(),"Datei");
_lad_journal(_dat);
 };
return "";
}
/**
 * Copies the opened journal file unchanged to a location chosen in a save dialog; the content
 * stays semicolon-separated, and only the name ends in .csv.
 */
public static String  _button3_action() throws Exception{
anywheresoftware.b4j.objects.FileChooserWrapper _fc = new anywheresoftware.b4j.objects.FileChooserWrapper();
_fx.Msgbox(_frm,"\u00C4ndern sie im nachfolgenden Dateidialog nur den Speicherort. \u00C4ndern sie nicht den Dateinamen.","Datenexport");
String _ini_csv = anywheresoftware.b4a.keywords.Common.File.getDirApp()+"/journal";
_fc.Initialize();
_fc.setInitialDirectory(_ini_csv);
// replace swaps every occurrence of jou, so 03.jou becomes 03.csv; with no file opened, the
// suggested name is empty.
_fc.setInitialFileName(_exportname.replace("jou","csv"));
_fc.SetExtensionFilter("CSV",anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"*.csv"}));
String _dat2 = _fc.ShowSave(_frm);
if ((_dat2).equals("") == false) { 
_textarea1.setText(_dat2);
// Die geöffnete Journaldatei an den gewählten Ort kopieren
_file_copy(_getpathorfilename(_text1.getText(),"Pfad"),_getpathorfilename(_text1.getText(),"Datei"),_getpathorfilename(_textarea1.getText(),"Pfad"),_getpathorfilename(_textarea1.getText(),"Datei"));
 };
return "";
}
/**
 * Builds one table row from a new Label per cell value and stores the underlying JavaFX node, so
 * the TableView can display it and _getcolumndata can cast it back; the row length equals the
 * number of values.
 */
public static Object[]  _createrow(String[] _cellvalues) throws Exception{
// Jede Zelle wird als Label in die Tabellenzeile gelegt
Object[] _row = new Object[_cellvalues.length];
{
int _size = _row.length;
for (int _pos = 0;_pos < _size;_pos++) {
_row[_pos] = new Object();
}
}
;
{
final int _step = 1;
final int _limit = (int) (_cellvalues.length-1);
int _index = (int) (0) ;
for (;_index <= _limit ;_index = _index + _step ) {
anywheresoftware.b4j.objects.LabelWrapper _lbl = new anywheresoftware.b4j.objects.LabelWrapper();
_lbl.Initialize(ba,"");
_lbl.setText(_cellvalues[_index]);
_row[_index] = _lbl.getObject();
 }
};
return _row;
}
public static String  _file_copy(String _orddir,String _ordfile,String _ziedir,String _zielfile) throws Exception{
anywheresoftware.b4a.keywords.Common.File.Copy(_orddir,_ordfile,_ziedir,_zielfile);
return "";
}
/**
 * Collects the text of one column across all rows in table order; a row shorter than the column
 * index adds a single space, so the list always has one entry per row.
 */
public static anywheresoftware.b4a.objects.collections.List  _getcolumndata(int _desiredcolumn,anywheresoftware.b4j.objects.TableViewWrapper _tbl) throws Exception{
anywheresoftware.b4a.objects.collections.List _l1 = new anywheresoftware.b4a.objects.collections.List();
_l1.Initialize();
{
final int _step = 1;
final int _limit = (int) (_tbl.getItems().getSize()-1);
int _index = (int) (0) ;
for (;_index <= _limit ;_index = _index + _step ) {
// Each row holds the Labels that _createrow made.
Object[] _strarr = (Object[])(_tbl.getItems().Get(_index));
if (_strarr.length>_desiredcolumn) { 
_l1.Add(((javafx.scene.control.Label)_strarr[_desiredcolumn]).getText());
 }else {
_l1.Add(" ");
 };
 }
};
return _l1;
}
/**
 * Splits at the last backslash or slash. "Pfad" returns the text up to and including it, and "Datei"
 * returns the rest. For example, "C:\daten\03.jou" gives "C:\daten\" and "03.jou". With no
 * backslash, "Pfad" returns "" and "Datei" the whole string. Any other request returns "".
 */
public static String  _getpathorfilename(String _tmpstring,String _req) throws Exception{
// Both counters hold the 1-based position of the separator, which is also the 0-based index of the
// first character after it; they stay 0 when none is found.
int _lastfound = 0;
int _startpos = 0;
String _char_1 = "";
// Position des letzten Backslashs suchen
{
final int _step = 1;
final int _limit = (int) (_tmpstring.length()-1);
int _counter = (int) (1) ;
// The loop stops at length-1 and checks charAt(counter-1), so the final character is never
// examined. For C:\daten\03.jou the last backslash is at index 8, counter 9 sets _startpos to 9,
// and substring(0, 9) is C:\daten\.
for (;_counter <= _limit ;_counter = _counter + _step ) {
_char_1 = BA.ObjectToString(_tmpstring.charAt((int) (_counter-1)));
if ((_char_1).equals("\\") || (_char_1).equals("/")) { 
_lastfound = _counter;
_startpos = _counter;
 };
 }
};
if (((_req).equals("Pfad") && _lastfound>0)) { 
return _tmpstring.substring((int) (0),(int) (_startpos));
 }else if((_req).equals("Datei")) { 
// The start index reduces to _startpos, since length minus (length minus _startpos) is _startpos.
return _tmpstring.substring((int) (_tmpstring.length()-(_tmpstring.length()-_startpos)),_tmpstring.length());
 };
return "";
}
/**
 * Reads journal/<_akt_jahr>/<_akt_monat>.jou under the app directory; a missing file is first
 * created empty, and it then loads as an empty table.
 */
public static String  _lad_monatsjournal() throws Exception{
String _ini_freekasse = "";
anywheresoftware.b4a.objects.streams.File.TextWriterWrapper _out = new anywheresoftware.b4a.objects.streams.File.TextWriterWrapper();
anywheresoftware.b4a.objects.streams.File.TextReaderWrapper _journal_leser = new anywheresoftware.b4a.objects.streams.File.TextReaderWrapper();
String _ii = "";
String _s = "";
_ini_freekasse = anywheresoftware.b4a.keywords.Common.File.getDirApp();
_tableview1.getItems().Clear();
if (anywheresoftware.b4a.keywords.Common.File.Exists(_ini_freekasse,"/journal/"+hauptform._akt_jahr+"/"+hauptform._akt_monat+".jou")==anywheresoftware.b4a.keywords.Common.False) { 
_out.Initialize(anywheresoftware.b4a.keywords.Common.File.OpenOutput(_ini_freekasse,"/journal/"+hauptform._akt_jahr+"/"+hauptform._akt_monat+".jou",anywheresoftware.b4a.keywords.Common.False).getObject());
_out.Close();
 };
try {
_journal_leser.Initialize(anywheresoftware.b4a.keywords.Common.File.OpenInput(_ini_freekasse,"/journal/"+hauptform._akt_jahr+"/"+hauptform._akt_monat+".jou").getObject());
// Am Dateiende liefert ReadLine null; die Schleife endet dann über die Ausnahme
while (_ii.length()>=0) {
_ii = _journal_leser.ReadLine();
String[] _art = anywheresoftware.b4a.keywords.Common.Regex.Split(";",_ii);
// Only the first twelve fields of each line are used, matching the twelve columns from _show; a
// line with fewer fields throws, so loading stops there and rows added before it stay in the
// table.
Object[] _row = _createrow(new String[]{_art[0],_art[1],_art[2],_art[3],_art[4],_art[5],_art[6],_art[7],_art[8],_art[9],_art[10],_art[11]});
// Rows are appended to the table, which is cleared at the start of this sub.
_tableview1.getItems().Add(_row);
 }
;
 } 
       catch (Exception e) {
			ba.setLastException(e);
_s = anywheresoftware.b4a.keywords.Common.LastException(ba).getMessage();
// Every exception, including the end-of-file one, is only logged, so the user sees no message.
anywheresoftware.b4a.keywords.Common.Log(_s);
 };
_journal_leser.Close();
return "";
}
/**
 * Loads a journal by its full path (OpenInput with an empty folder), replaces the table content
 * and shows the path in _text1; each line is parsed as in _lad_monatsjournal.
 */
public static String  _lad_journal(String _journaldat) throws Exception{
anywheresoftware.b4a.objects.streams.File.TextReaderWrapper _journal_leser = new anywheresoftware.b4a.objects.streams.File.TextReaderWrapper();
String _ii = "";
String _s = "";
_tableview1.getItems().Clear();
_text1.setText(_journaldat);
_ii = "";
try {
_journal_leser.Initialize(anywheresoftware.b4a.keywords.Common.File.OpenInput("",_journaldat).getObject());
// Am Dateiende liefert ReadLine null; die Schleife endet dann über die Ausnahme
while (_ii.length()>=0) {
_ii = _journal_leser.ReadLine();
String[] _art = anywheresoftware.b4a.keywords.Common.Regex.Split(";",_ii);
Object[] _row = _createrow(new String[]{_art[0],_art[1],_art[2],_art[3],_art[4],_art[5],_art[6],_art[7],_art[8],_art[9],_art[10],_art[11]});
_tableview1.getItems().Add(_row);
 }
;
_journal_leser.Close();
 } 
       catch (Exception e) {
			ba.setLastException(e);
// The reader is closed here as well, because the loop condition never turns false and the loop
// only ends by an exception.
_journal_leser.Close();
_s = anywheresoftware.b4a.keywords.Common.LastException(ba).getMessage();
anywheresoftware.b4a.keywords.Common.Log(_s);
 };
return "";
}
public static String  _process_globals() throws Exception{
_frm = new anywheresoftware.b4j.objects.Form();
_fx = new anywheresoftware.b4j.objects.JFX();
_line = "";
_button1 = new anywheresoftware.b4j.objects.ButtonWrapper();
_tableview1 = new anywheresoftware.b4j.objects.TableViewWrapper();
_button2 = new anywheresoftware.b4j.objects.ButtonWrapper();
_button3 = new anywheresoftware.b4j.objects.ButtonWrapper();
_text1 = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextAreaWrapper();
_exportname = "";
_textarea1 = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextAreaWrapper();
return "";
}
/**
 * Gets the text of column index 1 (Uhrzeit) as a list and shows its string form in a message box.
 */
public static String  _save_journal(String _journaldatname) throws Exception{
String _columndata = BA.ObjectToString(_getcolumndata((int) (1),_tableview1));
_fx.Msgbox(_frm,_columndata,"Lesefehler");
return "";
}
/**
 * Sets a CSS style on the column at _colindex by calling getColumns().get(index).setStyle(style)
 * on the JavaFX TableView through JavaObject; an index beyond the existing columns throws.
 */
public static String  _setcolumnstyle(int _colindex,String _style) throws Exception{
// CSS-Stil direkt auf die JavaFX-Tabellenspalte setzen
anywheresoftware.b4j.object.JavaObject _tbl = new anywheresoftware.b4j.object.JavaObject();
_tbl.setObject(_tableview1.getObject());
anywheresoftware.b4j.object.JavaObject _col = new anywheresoftware.b4j.object.JavaObject();
_col.setObject(_tbl.RunMethodJO("getColumns",(Object[])(anywheresoftware.b4a.keywords.Common.Null)).RunMethod("get",new Object[]{_colindex}));
_col.RunMethod("setStyle",new Object[]{_style});
return "";
}
public static String  _show() throws Exception{
if (_frm.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
_frm.Initialize(ba,"frm",1280,1024);
_frm.getRootPane().LoadLayout(ba,"journal");
 };
_frm.Show();
int _i = 0;
// SetColumns rebuilds all twelve columns on each call of _show, so the widths and styles after it
// are applied again every time.
_tableview1.SetColumns(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"Datum","Uhrzeit","Bon-Nr","Anzahl","Preis","Warengruppe","Gesamt","St.Satz","Steuer","Barbestand","Unbarbest.","Info"}));
_tableview1.SetColumnWidth((int) (0),(double) (60));
_tableview1.SetColumnWidth((int) (1),(double) (60));
_tableview1.SetColumnWidth((int) (2),(double) (50));
_tableview1.SetColumnWidth((int) (3),(double) (50));
_tableview1.SetColumnWidth((int) (4),(double) (50));
_tableview1.SetColumnWidth((int) (5),(double) (100));
_tableview1.SetColumnWidth((int) (6),(double) (50));
_tableview1.SetColumnWidth((int) (7),(double) (50));
_tableview1.SetColumnWidth((int) (8),(double) (50));
_tableview1.SetColumnWidth((int) (9),(double) (80));
_tableview1.SetColumnWidth((int) (10),(double) (80));
_tableview1.SetColumnWidth((int) (11),(double) (80));
// Barbestand (9) gets a green background and Unbarbest. (10) a pink one, the loop gives columns 0
// to 8 a light blue one, and Info (11) keeps the default; every column except 11 is right-aligned.
_setcolumnstyle((int) (9),"-fx-background-color: rgba(112, 240, 152, 100) ; -fx-alignment: CENTER_RIGHT;");
_setcolumnstyle((int) (10),"-fx-background-color:rgba(246, 190, 206, 100)  ; -fx-alignment: CENTER_RIGHT;");
{
final int _step = 1;
final int _limit = (int) (8);
_i = (int) (0) ;
for (;_i <= _limit ;_i = _i + _step ) {
_setcolumnstyle(_i,"-fx-background-color: rgba(174, 250, 252, 100) ; -fx-alignment: CENTER_RIGHT;");
 }
};
_tableview1.getItems().Clear();
return "";
}
}
