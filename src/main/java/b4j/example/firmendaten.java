/*
 * Keeps the company details used elsewhere in the program: four address lines, a tax number and a
 * closing line, stored as six CRLF-ended lines in daten/firma.ini under the app directory.
 * _lad_firma reads the file into the six static strings, and writes placeholder texts first if the
 * file is missing. _show opens the form and fills the text fields from those strings.
 * _button1_action writes the edited fields back to the file. The strings are not refreshed by
 * saving, so the form and other modules keep the old values until _lad_firma runs again.
 */
package b4j.example;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4j.objects.FxBA;

public class firmendaten {
	public static firmendaten mostCurrent = new firmendaten();
	/**
	 * Shared runtime context for this module; _show passes it to Form.Initialize and LoadLayout,
	 * and the catch blocks record exceptions on it.
	 */
	public static BA ba = new FxBA("b4j.example", "b4j.example.firmendaten", null);
	public static Class<?> getObject() {
		return firmendaten.class;
	}
	static {
		ba.loadHtSubs(firmendaten.class);
		if (ba.getClass().getName().endsWith("ShellBA")) {
			
			ba.raiseEvent2(null, true, "SHELL", false);
			ba.raiseEvent2(null, true, "CREATE", true, "b4j.example.firmendaten", ba);
		}
	}
public static anywheresoftware.b4a.keywords.Common __c = null;
public static anywheresoftware.b4j.objects.JFX _fx = null;
public static anywheresoftware.b4j.objects.ButtonWrapper _button1 = null;
public static anywheresoftware.b4j.objects.ButtonWrapper _button2 = null;
public static anywheresoftware.b4j.objects.LabelWrapper _label1 = null;
public static anywheresoftware.b4j.objects.LabelWrapper _label2 = null;
public static anywheresoftware.b4j.objects.LabelWrapper _label3 = null;
/**
 * Text fields 1 to 4 carry the company lines, field 6 the tax number and field 5 the closing line;
 * _show and _button1_action both keep this crossed order for 5 and 6.
 */
public static anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _textfield1 = null;
public static anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _textfield2 = null;
public static anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _textfield3 = null;
public static anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _textfield4 = null;
public static anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _textfield5 = null;
public static anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _textfield6 = null;
/**
 * The six strings hold the file's lines in file order, and only _lad_firma fills them.
 */
public static String _firma1 = "";
public static String _firma2 = "";
public static String _firma3 = "";
public static String _firma4 = "";
public static String _steuernummer = "";
public static String _schlusszeile = "";
public static anywheresoftware.b4j.objects.Form _frm = null;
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
public static b4j.example.startform _startform = null;
public static b4j.example.ausdruckform _ausdruckform = null;
public static b4j.example.journal _journal = null;
public static String  _button1_action() throws Exception{
// Leere Datei anlegen, falls sie noch nicht existiert
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirApp(),"/daten/firma.ini")==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.objects.streams.File.TextWriterWrapper _out = new anywheresoftware.b4a.objects.streams.File.TextWriterWrapper();
_out.Initialize(anywheresoftware.b4a.keywords.Common.File.OpenOutput(anywheresoftware.b4a.keywords.Common.File.getDirApp(),"/daten/firma.ini",anywheresoftware.b4a.keywords.Common.False).getObject());
_out.Close();
 };
// Eingaben auf 40 Zeichen begrenzen
if (_textfield1.getText().length()>40) { 
_textfield1.setText(_textfield1.getText().substring((int) (0),(int) (40)));
 };
if (_textfield2.getText().length()>40) { 
_textfield2.setText(_textfield2.getText().substring((int) (0),(int) (40)));
 };
if (_textfield3.getText().length()>40) { 
_textfield3.setText(_textfield3.getText().substring((int) (0),(int) (40)));
 };
if (_textfield4.getText().length()>40) { 
_textfield4.setText(_textfield4.getText().substring((int) (0),(int) (40)));
 };
if (_textfield6.getText().length()>40) { 
_textfield6.setText(_textfield6.getText().substring((int) (0),(int) (40)));
 };
if (_textfield5.getText().length()>40) { 
_textfield5.setText(_textfield5.getText().substring((int) (0),(int) (40)));
 };
anywheresoftware.b4a.objects.streams.File.TextWriterWrapper _out = new anywheresoftware.b4a.objects.streams.File.TextWriterWrapper();
try {
_out.Initialize(anywheresoftware.b4a.keywords.Common.File.OpenOutput(anywheresoftware.b4a.keywords.Common.File.getDirApp(),"/daten/firma.ini",anywheresoftware.b4a.keywords.Common.False).getObject());
_out.Write(_textfield1.getText()+anywheresoftware.b4a.keywords.Common.CRLF);
_out.Write(_textfield2.getText()+anywheresoftware.b4a.keywords.Common.CRLF);
_out.Write(_textfield3.getText()+anywheresoftware.b4a.keywords.Common.CRLF);
_out.Write(_textfield4.getText()+anywheresoftware.b4a.keywords.Common.CRLF);
// Field 6 is written before field 5, which puts the tax number on the fifth line that _lad_firma
// reads into _steuernummer.
_out.Write(_textfield6.getText()+anywheresoftware.b4a.keywords.Common.CRLF);
_out.Write(_textfield5.getText()+anywheresoftware.b4a.keywords.Common.CRLF);
 } 
       catch (Exception e) {
			ba.setLastException(e);
// A failed write is reported in a message box and the method carries on, so Close and the restart
// notice still run.
_fx.Msgbox(_frm,"Fehler beim Schreiben der Firmendaten"+anywheresoftware.b4a.keywords.Common.CRLF,"Schreibfehler");
 };
_out.Close();
_fx.Msgbox(_frm,"\u00C4nderungen an den Firmendaten werden erst nach einem Neustart von Freekasse wirksam.","WICHTIG");
return "";
}
/**
 * Opens the settings form first and then closes this one; nothing is saved here.
 */
public static String  _button2_action() throws Exception{
einstellungen._show();
_frm.Close();
return "";
}
/**
 * Loads the six lines of daten/firma.ini into the static strings, first writing a six-line
 * placeholder file if none exists, so a fresh install reads the placeholder texts.
 */
public static String  _lad_firma() throws Exception{
anywheresoftware.b4a.objects.streams.File.TextReaderWrapper _my_ini = null;
// Datei mit Platzhaltertexten anlegen, falls sie noch nicht existiert
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirApp(),"/daten/firma.ini")==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.objects.streams.File.TextWriterWrapper _z = new anywheresoftware.b4a.objects.streams.File.TextWriterWrapper();
_z.Initialize(anywheresoftware.b4a.keywords.Common.File.OpenOutput(anywheresoftware.b4a.keywords.Common.File.getDirApp(),"/daten/firma.ini",anywheresoftware.b4a.keywords.Common.False).getObject());
_z.Write("Firmenname"+anywheresoftware.b4a.keywords.Common.CRLF);
_z.Write("Strasse und Nummer"+anywheresoftware.b4a.keywords.Common.CRLF);
_z.Write("PLZ und Ort"+anywheresoftware.b4a.keywords.Common.CRLF);
_z.Write("Telefon usw."+anywheresoftware.b4a.keywords.Common.CRLF);
_z.Write("Steuernummer"+anywheresoftware.b4a.keywords.Common.CRLF);
_z.Write("Schlusszeile"+anywheresoftware.b4a.keywords.Common.CRLF);
_z.Close();
 };
try {
_my_ini = new anywheresoftware.b4a.objects.streams.File.TextReaderWrapper();
_my_ini.Initialize(anywheresoftware.b4a.keywords.Common.File.OpenInput(anywheresoftware.b4a.keywords.Common.File.getDirApp(),"/daten/firma.ini").getObject());
// TextReader.ReadLine gives null past the end, so a file with fewer than six lines leaves the
// later strings null rather than empty.
_firma1 = _my_ini.ReadLine();
_firma2 = _my_ini.ReadLine();
_firma3 = _my_ini.ReadLine();
_firma4 = _my_ini.ReadLine();
_steuernummer = _my_ini.ReadLine();
_schlusszeile = _my_ini.ReadLine();
 } 
       catch (Exception e) {
			ba.setLastException(e);
// Read errors only show a message box; strings read before the failure keep their new values, and
// the rest keep their previous ones.
_fx.Msgbox(_frm,"Fehler beim Lesen der Firmendaten"+anywheresoftware.b4a.keywords.Common.CRLF,"Lesefehler");
 };
_my_ini.Close();
return "";
}
/**
 * Resets every view wrapper to a fresh, uninitialized object and every company string to empty;
 * the views become usable only after LoadLayout in _show binds them.
 */
public static String  _process_globals() throws Exception{
_fx = new anywheresoftware.b4j.objects.JFX();
_button1 = new anywheresoftware.b4j.objects.ButtonWrapper();
_button2 = new anywheresoftware.b4j.objects.ButtonWrapper();
_label1 = new anywheresoftware.b4j.objects.LabelWrapper();
_label2 = new anywheresoftware.b4j.objects.LabelWrapper();
_label3 = new anywheresoftware.b4j.objects.LabelWrapper();
_textfield1 = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_textfield2 = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_textfield3 = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_textfield4 = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_textfield5 = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_textfield6 = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_frm = new anywheresoftware.b4j.objects.Form();
_firma1 = "";
_firma2 = "";
_firma3 = "";
_firma4 = "";
_steuernummer = "";
_schlusszeile = "";
return "";
}
public static String  _show() throws Exception{
// The form is built and the layout loaded only on the first call; later calls reuse the same
// window and views.
if (_frm.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
_frm.Initialize(ba,"frm",600,600);
_frm.getRootPane().LoadLayout(ba,"firmendaten");
 };
_frm.Show();
// Fields are filled after Show from the strings, so they show whatever _lad_firma last read, not
// the file's current content.
_textfield1.setText(_firma1);
_textfield2.setText(_firma2);
_textfield3.setText(_firma3);
_textfield4.setText(_firma4);
_textfield6.setText(_steuernummer);
_textfield5.setText(_schlusszeile);
return "";
}
}
