package b4j.example;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4j.objects.FxBA;
import anywheresoftware.b4j.objects.JFX;

/**
 * Settings form. It persists eight groups, each a name and a value, plus a currency, to
 * daten/kasse.ini under the application directory. It keeps one flag line in daten/kasse.lyo. The
 * group arrays are indexed 1 to 8, and slots 0 and 9 are never touched.
 */
public class einstellungen {
    public static einstellungen mostCurrent = new einstellungen();
    public static BA ba;
 static {
		ba = new FxBA("b4j.example", "b4j.example.einstellungen", null);
		// Registers this class's methods so events can be dispatched by name. Handlers such as
		// _button1_action are found through their names, so renaming one detaches it from its
		// control.
		ba.loadHtSubs(einstellungen.class);
        if (ba.getClass().getName().endsWith("ShellBA")) {
			ba.raiseEvent2(null, true, "SHELL", false);

			ba.raiseEvent2(null, true, "CREATE", true, "b4j.example.einstellungen", ba);
		}
    }
public static anywheresoftware.b4a.keywords.Common __c = null;
public static JFX _fx = null;
public static anywheresoftware.b4j.objects.Form _frm = null;
public static anywheresoftware.b4j.objects.ButtonWrapper _button1 = null;
public static anywheresoftware.b4j.objects.ButtonWrapper _button2 = null;
public static anywheresoftware.b4j.objects.ButtonWrapper _button3 = null;
public static anywheresoftware.b4j.objects.ButtonWrapper _button4 = null;
public static anywheresoftware.b4j.objects.ButtonWrapper _button5 = null;
public static anywheresoftware.b4j.objects.ButtonWrapper _button6 = null;
public static anywheresoftware.b4j.objects.LabelWrapper _label1 = null;
public static anywheresoftware.b4j.objects.LabelWrapper _label2 = null;
/**
 * Odd fields 1 to 15 hold the names of groups 1 to 8: textfield1 is group 1 and textfield15 is
 * group 8. Even fields 2 to 16 hold the matching values, and textfield17 holds the currency.
 * Button1 writes them in numeric order, which interleaves name and value.
 */
public static anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _textfield1 = null;
public static anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _textfield10 = null;
public static anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _textfield11 = null;
public static anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _textfield12 = null;
public static anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _textfield13 = null;
public static anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _textfield14 = null;
public static anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _textfield15 = null;
public static anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _textfield16 = null;
public static anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _textfield17 = null;
public static anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _textfield2 = null;
public static anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _textfield3 = null;
public static anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _textfield4 = null;
public static anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _textfield5 = null;
public static anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _textfield6 = null;
public static anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _textfield7 = null;
public static anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _textfield8 = null;
public static anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _textfield9 = null;
/**
 * Read from line 17 of kasse.ini. TextField17 edits cap it at three characters.
 */
public static String _wahrung = "";
/**
 * Sized 10 in _process_globals and filled with empty strings. Only slots 1 to 8 are read or
 * written.
 */
public static String[] _gruppenname = null;
/**
 * Parsed with Double.parseDouble from kasse.ini. Slots never read stay 0.0.
 */
public static double[] _steuer = null;
/**
 * Set by lad_einstellungen to 19, 7 and 0 after every load, whatever the files contain.
 */
public static double _satz1 = 0;
public static double _satz2 = 0;
public static double _satz3 = 0;
public static anywheresoftware.b4j.objects.LabelWrapper _label3 = null;
public static anywheresoftware.b4j.objects.LabelWrapper _label4 = null;
public static anywheresoftware.b4j.objects.LabelWrapper _label5 = null;
public static anywheresoftware.b4j.objects.ButtonWrapper _wg1 = null;
public static anywheresoftware.b4j.objects.CheckboxWrapper _checkbox1 = null;
public static anywheresoftware.b4j.objects.CheckboxWrapper _checkbox2 = null;
public static anywheresoftware.b4j.objects.ButtonWrapper.RadioButtonWrapper _radiobutton1 = null;
public static anywheresoftware.b4j.objects.ButtonWrapper.RadioButtonWrapper _radiobutton2 = null;
public static paper_static _paper_static = null;
public static pageorientation_static _pageorientation_static = null;
public static printer_static _printer_static = null;
public static printerjob_static _printerjob_static = null;
public static main _main = null;
public static les_schreib _les_schreib = null;
public static drucken _drucken = null;
public static tagesabschluss _tagesabschluss = null;
public static hauptform _hauptform = null;
public static firmendaten _firmendaten = null;
public static startform _startform = null;
public static ausdruckform _ausdruckform = null;
public static journal _journal = null;

public static Class<?> getObject() {
    return einstellungen.class;
}

/**
 * Saves the form. Names longer than 25 characters are first cut to 25 in the field itself, so a 30
 * character name keeps characters 0 to 24 and the field shows the shortened text. Then kasse.ini
 * is rewritten and kasse.lyo gets its flag. After that, everything is reloaded through
 * lad_einstellungen, and the names of groups 1 to 8 are copied onto hauptform's wg1 to wg8. The
 * reload comes before the copy so the buttons show what was parsed back from the file.
 */
public static String  _button1_action() throws Exception{
// When kasse.ini is missing, an empty one is created here. It is then rewritten in full further
// down.
anywheresoftware.b4a.objects.streams.File.TextWriterWrapper _hh = null;
 //BA.debugLine="Sub Button1_Action";
 //BA.debugLine="Dim hh As TextWriter";
_hh = new anywheresoftware.b4a.objects.streams.File.TextWriterWrapper();
 //BA.debugLine="If File.Exists(File.DirApp,\"/daten/kasse.ini\")=False Then";
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirApp(),"/daten/kasse.ini")==anywheresoftware.b4a.keywords.Common.False) { 
 //BA.debugLine="hh.Initialize(File.OpenOutput(File.DirApp,\"/daten/kasse.ini\",False))";
_hh.Initialize(anywheresoftware.b4a.keywords.Common.File.OpenOutput(anywheresoftware.b4a.keywords.Common.File.getDirApp(),"/daten/kasse.ini",anywheresoftware.b4a.keywords.Common.False).getObject());
 //BA.debugLine="hh.Close";
_hh.Close();
 };
 //BA.debugLine="If textfield1.Text.Length>25 Then";
if (_textfield1.getText().length()>25) { 
 //BA.debugLine="textfield1.Text=textfield1.Text.SubString2(0,25)";
_textfield1.setText(_textfield1.getText().substring((int) (0),(int) (25)));
 };
 //BA.debugLine="If textfield3.Text.Length>25 Then";
if (_textfield3.getText().length()>25) { 
 //BA.debugLine="textfield3.Text=textfield3.Text.SubString2(0,25)";
_textfield3.setText(_textfield3.getText().substring((int) (0),(int) (25)));
 };
 //BA.debugLine="If textfield5.Text.Length>25 Then";
if (_textfield5.getText().length()>25) { 
 //BA.debugLine="textfield5.Text=textfield5.Text.SubString2(0,25)";
_textfield5.setText(_textfield5.getText().substring((int) (0),(int) (25)));
 };
 //BA.debugLine="If textfield7.Text.Length>25 Then";
if (_textfield7.getText().length()>25) { 
 //BA.debugLine="textfield7.Text=textfield7.Text.SubString2(0,25)";
_textfield7.setText(_textfield7.getText().substring((int) (0),(int) (25)));
 };
 //BA.debugLine="If textfield9.Text.Length>25 Then";
if (_textfield9.getText().length()>25) { 
 //BA.debugLine="textfield9.Text=textfield9.Text.SubString2(0,25)";
_textfield9.setText(_textfield9.getText().substring((int) (0),(int) (25)));
 };
 //BA.debugLine="If textfield11.Text.Length>25 Then";
if (_textfield11.getText().length()>25) { 
 //BA.debugLine="textfield11.Text=textfield11.Text.SubString2(0,25)";
_textfield11.setText(_textfield11.getText().substring((int) (0),(int) (25)));
 };
 //BA.debugLine="If textfield13.Text.Length>25 Then";
if (_textfield13.getText().length()>25) { 
 //BA.debugLine="textfield13.Text=textfield13.Text.SubString2(0,25)";
_textfield13.setText(_textfield13.getText().substring((int) (0),(int) (25)));
 };
 //BA.debugLine="If textfield15.Text.Length>25 Then";
if (_textfield15.getText().length()>25) { 
 //BA.debugLine="textfield15.Text=textfield15.Text.SubString2(0,25)";
_textfield15.setText(_textfield15.getText().substring((int) (0),(int) (25)));
 };
 //BA.debugLine="Dim hh As TextWriter";
_hh = new anywheresoftware.b4a.objects.streams.File.TextWriterWrapper();
 //BA.debugLine="Try";
try { //BA.debugLine="hh.Initialize(File.OpenOutput(File.DirApp,\"/daten/kasse.ini\",False))";
// Append is False, so the file is replaced, not extended. The 17 lines must stay in the order
// lad_einstellungen reads them: name then value for groups 1 to 8, with the currency last.
_hh.Initialize(anywheresoftware.b4a.keywords.Common.File.OpenOutput(anywheresoftware.b4a.keywords.Common.File.getDirApp(),"/daten/kasse.ini",anywheresoftware.b4a.keywords.Common.False).getObject());
 //BA.debugLine="hh.write(textfield1.Text & CRLF)";
_hh.Write(_textfield1.getText()+anywheresoftware.b4a.keywords.Common.CRLF);
 //BA.debugLine="hh.write(textfield2.Text & CRLF)";
_hh.Write(_textfield2.getText()+anywheresoftware.b4a.keywords.Common.CRLF);
 //BA.debugLine="hh.write(textfield3.Text & CRLF)";
_hh.Write(_textfield3.getText()+anywheresoftware.b4a.keywords.Common.CRLF);
 //BA.debugLine="hh.write(textfield4.Text & CRLF)";
_hh.Write(_textfield4.getText()+anywheresoftware.b4a.keywords.Common.CRLF);
 //BA.debugLine="hh.write(textfield5.Text & CRLF)";
_hh.Write(_textfield5.getText()+anywheresoftware.b4a.keywords.Common.CRLF);
 //BA.debugLine="hh.write(textfield6.Text & CRLF)";
_hh.Write(_textfield6.getText()+anywheresoftware.b4a.keywords.Common.CRLF);
 //BA.debugLine="hh.write(textfield7.Text & CRLF)";
_hh.Write(_textfield7.getText()+anywheresoftware.b4a.keywords.Common.CRLF);
 //BA.debugLine="hh.write(textfield8.Text & CRLF)";
_hh.Write(_textfield8.getText()+anywheresoftware.b4a.keywords.Common.CRLF);
 //BA.debugLine="hh.write(textfield9.Text & CRLF)";
_hh.Write(_textfield9.getText()+anywheresoftware.b4a.keywords.Common.CRLF);
 //BA.debugLine="hh.write(textfield10.Text & CRLF)";
_hh.Write(_textfield10.getText()+anywheresoftware.b4a.keywords.Common.CRLF);
 //BA.debugLine="hh.write(textfield11.Text & CRLF)";
_hh.Write(_textfield11.getText()+anywheresoftware.b4a.keywords.Common.CRLF);
 //BA.debugLine="hh.write(textfield12.Text & CRLF)";
_hh.Write(_textfield12.getText()+anywheresoftware.b4a.keywords.Common.CRLF);
 //BA.debugLine="hh.write(textfield13.Text & CRLF)";
_hh.Write(_textfield13.getText()+anywheresoftware.b4a.keywords.Common.CRLF);
 //BA.debugLine="hh.write(textfield14.Text & CRLF)";
_hh.Write(_textfield14.getText()+anywheresoftware.b4a.keywords.Common.CRLF);
 //BA.debugLine="hh.write(textfield15.Text & CRLF)";
_hh.Write(_textfield15.getText()+anywheresoftware.b4a.keywords.Common.CRLF);
 //BA.debugLine="hh.write(textfield16.Text & CRLF)";
_hh.Write(_textfield16.getText()+anywheresoftware.b4a.keywords.Common.CRLF);
 //BA.debugLine="hh.write(textfield17.Text & CRLF)";
_hh.Write(_textfield17.getText()+anywheresoftware.b4a.keywords.Common.CRLF);
 } 
       catch (Exception e) {
			// A write failure is recorded and reported, and execution carries on. kasse.lyo is
			// still written and the settings are reloaded from kasse.ini as it then stands.
			ba.setLastException(e);
 //BA.debugLine="JFX.Msgbox(frm,\"Fehler beim Schreiben der Einstellungen\n\",\"Schreibfehler\")";
_fx.Msgbox(_frm,"Fehler beim Schreiben der Einstellungen\n","Schreibfehler");
 };
 //BA.debugLine="hh.Close";
_hh.Close();
// kasse.lyo holds a single line: "1" when radiobutton1 is selected, otherwise "0". The two checks
// below are complementary, so exactly one line is written. Show maps it back, with "1" selecting
// radiobutton1 and "0" selecting radiobutton2.
_hh = new anywheresoftware.b4a.objects.streams.File.TextWriterWrapper();
 //BA.debugLine="hh.Initialize(File.OpenOutput(File.DirApp,\"/daten/";
_hh.Initialize(anywheresoftware.b4a.keywords.Common.File.OpenOutput(anywheresoftware.b4a.keywords.Common.File.getDirApp(),"/daten/kasse.lyo",anywheresoftware.b4a.keywords.Common.False).getObject());
 //BA.debugLine="If radiobutton1.Selected=True Then";
if (_radiobutton1.getSelected()==anywheresoftware.b4a.keywords.Common.True) { 
 //BA.debugLine="hh.Write(\"1\"& CRLF)";
_hh.Write("1"+anywheresoftware.b4a.keywords.Common.CRLF);
 };
 //BA.debugLine="If radiobutton1.Selected=False Then";
if (_radiobutton1.getSelected()==anywheresoftware.b4a.keywords.Common.False) { 
 //BA.debugLine="hh.Write(\"0\"& CRLF)";
_hh.Write("0"+anywheresoftware.b4a.keywords.Common.CRLF);
 };
 //BA.debugLine="hh.Close";
_hh.Close();
 //BA.debugLine="lad_einstellungen";
_lad_einstellungen();
 //BA.debugLine="hauptform.wg1.text=gruppenname(1)";
_hauptform._wg1.setText(_gruppenname[(int) (1)]);
 //BA.debugLine="hauptform.wg2.text=gruppenname(2)";
_hauptform._wg2.setText(_gruppenname[(int) (2)]);
 //BA.debugLine="hauptform.wg3.text=gruppenname(3)";
_hauptform._wg3.setText(_gruppenname[(int) (3)]);
 //BA.debugLine="hauptform.wg4.text=gruppenname(4)";
_hauptform._wg4.setText(_gruppenname[(int) (4)]);
 //BA.debugLine="hauptform.wg5.text=gruppenname(5)";
_hauptform._wg5.setText(_gruppenname[(int) (5)]);
 //BA.debugLine="hauptform.wg6.text=gruppenname(6)";
_hauptform._wg6.setText(_gruppenname[(int) (6)]);
 //BA.debugLine="hauptform.wg7.text=gruppenname(7)";
_hauptform._wg7.setText(_gruppenname[(int) (7)]);
 //BA.debugLine="hauptform.wg8.text=gruppenname(8)";
_hauptform._wg8.setText(_gruppenname[(int) (8)]);
 //BA.debugLine="End Sub";
return "";
}
/**
 * Closes without saving. Edits remain only in the text fields and are overwritten from the arrays
 * the next time Show runs.
 */
public static String  _button2_action() throws Exception{
 //BA.debugLine="Sub Button2_Action";
 //BA.debugLine="frm.Close";
_frm.Close();
 //BA.debugLine="End Sub";
return "";
}
/**
 * Opens the drucken form, then closes this one.
 */
public static String  _button3_action() throws Exception{
 //BA.debugLine="Sub Button3_Action";
 //BA.debugLine="drucken.show";
_drucken._show();
 //BA.debugLine="frm.Close";
_frm.Close();
 //BA.debugLine="End Sub";
return "";
}
/**
 * Opens the journal. This form stays open behind it.
 */
public static String  _button4_action() throws Exception{
 //BA.debugLine="Sub Button4_Action";
 //BA.debugLine="journal.show";
_journal._show();
 //BA.debugLine="End Sub";
return "";
}
/**
 * Opens tagesabschluss. This form stays open.
 */
public static String  _button5_action() throws Exception{
 //BA.debugLine="Sub Button5_Action";
 //BA.debugLine="tagesabschluss.show";
_tagesabschluss._show();
 //BA.debugLine="End Sub";
return "";
}
/**
 * Opens firmendaten, then closes this one.
 */
public static String  _button7_action() throws Exception{
 //BA.debugLine="Sub Button7_Action";
 //BA.debugLine="firmendaten.show";
_firmendaten._show();
 //BA.debugLine="frm.Close";
_frm.Close();
 //BA.debugLine="End Sub";
return "";
}
public static String  _checkbox1_checkedchange(boolean _checked) throws Exception{
 //BA.debugLine="Sub CheckBox1_CheckedChange(Checked As Boolean)";
 //BA.debugLine="End Sub";
return "";
}
/**
 * Loads both files and creates a default for any that is missing. A new kasse.ini has 18 lines:
 * for each group N, "WarengruppeN" and "1", then "Eur" and "false". Only the first 17 lines are
 * read below, so the final "false" line is never consumed here. With defaults, gruppenname(3)
 * becomes "Warengruppe3" and steuer(3) becomes 1.0. A new kasse.lyo contains "0".
 */
public static String  _lad_einstellungen() throws Exception{
int _i1 = 0;
anywheresoftware.b4a.objects.streams.File.TextWriterWrapper _hh = null;
anywheresoftware.b4a.objects.streams.File.TextReaderWrapper _tr = null;
 //BA.debugLine="Sub lad_einstellungen";
 //BA.debugLine="Dim i1 As Int=0";
_i1 = (int) (0);
 //BA.debugLine="Dim hh As TextWriter";
_hh = new anywheresoftware.b4a.objects.streams.File.TextWriterWrapper();
 //BA.debugLine="If File.Exists(File.DirApp,\"/daten/kasse.ini\")=Fal";
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirApp(),"/daten/kasse.ini")==anywheresoftware.b4a.keywords.Common.False) { 
 //BA.debugLine="hh.Initialize(File.OpenOutput(File.DirApp,\"/daten/k";
_hh.Initialize(anywheresoftware.b4a.keywords.Common.File.OpenOutput(anywheresoftware.b4a.keywords.Common.File.getDirApp(),"/daten/kasse.ini",anywheresoftware.b4a.keywords.Common.False).getObject());
 //BA.debugLine="For i1 = 1 To 8";
{
// Runs i1 from 1 to 8 inclusive. With a positive step only the first half of the condition
// applies, and the loop writes 16 lines.
final int step51 = 1;
final int limit51 = (int) (8);
for (_i1 = (int) (1) ; (step51 > 0 && _i1 <= limit51) || (step51 < 0 && _i1 >= limit51); _i1 = ((int)(0 + _i1 + step51)) ) {
 //BA.debugLine="hh.write(\"Warengruppe\" & NumberToString(i1) & CR";
_hh.Write("Warengruppe"+BA.NumberToString(_i1)+anywheresoftware.b4a.keywords.Common.CRLF);
 //BA.debugLine="hh.write(\"1\" & CRLF)";
_hh.Write("1"+anywheresoftware.b4a.keywords.Common.CRLF);
 }
};
 //BA.debugLine="wahrung=\"Eur\"";
_wahrung = "Eur";
 //BA.debugLine="hh.write(\"Eur\" & CRLF)";
_hh.Write("Eur"+anywheresoftware.b4a.keywords.Common.CRLF);
 //BA.debugLine="hh.write(\"false\" & CRLF)";
_hh.Write("false"+anywheresoftware.b4a.keywords.Common.CRLF);
 //BA.debugLine="hh.Close";
_hh.Close();
 };
 //BA.debugLine="If File.Exists(File.DirApp,\"/daten/kasse.lyo\")=Fal";
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirApp(),"/daten/kasse.lyo")==anywheresoftware.b4a.keywords.Common.False) { 
 //BA.debugLine="Dim hh As TextWriter";
_hh = new anywheresoftware.b4a.objects.streams.File.TextWriterWrapper();
 //BA.debugLine="hh.Initialize(File.OpenOutput(File.DirApp,\"/daten/";
_hh.Initialize(anywheresoftware.b4a.keywords.Common.File.OpenOutput(anywheresoftware.b4a.keywords.Common.File.getDirApp(),"/daten/kasse.lyo",anywheresoftware.b4a.keywords.Common.False).getObject());
 //BA.debugLine="hh.write(\"0\" & CRLF)";
_hh.Write("0"+anywheresoftware.b4a.keywords.Common.CRLF);
 //BA.debugLine="hh.Close";
_hh.Close();
 };
 //BA.debugLine="Try";
try { //BA.debugLine="Dim tr As TextReader";
// Reads 17 lines in fixed order, alternating name and value. Past the end of the file ReadLine
// returns null, and parseDouble throws on null or on non-numeric text such as "abc". In either
// case the catch below runs: slots read so far keep their new values and the rest keep their old
// ones. A value line "7" parses to 7.0.
_tr = new anywheresoftware.b4a.objects.streams.File.TextReaderWrapper();
 //BA.debugLine="tr.Initialize(File.OpenInput(File.DirApp,\"/daten/k";
_tr.Initialize(anywheresoftware.b4a.keywords.Common.File.OpenInput(anywheresoftware.b4a.keywords.Common.File.getDirApp(),"/daten/kasse.ini").getObject());
 //BA.debugLine="gruppenname(1)=tr.ReadLine";
_gruppenname[(int) (1)] = _tr.ReadLine();
 //BA.debugLine="steuer(1)=tr.ReadLine";
_steuer[(int) (1)] = Double.parseDouble(_tr.ReadLine());
 //BA.debugLine="gruppenname(2)=tr.ReadLine";
_gruppenname[(int) (2)] = _tr.ReadLine();
 //BA.debugLine="steuer(2)=tr.ReadLine";
_steuer[(int) (2)] = Double.parseDouble(_tr.ReadLine());
 //BA.debugLine="gruppenname(3)=tr.ReadLine";
_gruppenname[(int) (3)] = _tr.ReadLine();
 //BA.debugLine="steuer(3)=tr.ReadLine";
_steuer[(int) (3)] = Double.parseDouble(_tr.ReadLine());
 //BA.debugLine="gruppenname(4)=tr.ReadLine";
_gruppenname[(int) (4)] = _tr.ReadLine();
 //BA.debugLine="steuer(4)=tr.ReadLine";
_steuer[(int) (4)] = Double.parseDouble(_tr.ReadLine());
 //BA.debugLine="gruppenname(5)=tr.ReadLine";
_gruppenname[(int) (5)] = _tr.ReadLine();
 //BA.debugLine="steuer(5)=tr.ReadLine";
_steuer[(int) (5)] = Double.parseDouble(_tr.ReadLine());
 //BA.debugLine="gruppenname(6)=tr.ReadLine";
_gruppenname[(int) (6)] = _tr.ReadLine();
 //BA.debugLine="steuer(6)=tr.ReadLine";
_steuer[(int) (6)] = Double.parseDouble(_tr.ReadLine());
 //BA.debugLine="gruppenname(7)=tr.ReadLine";
_gruppenname[(int) (7)] = _tr.ReadLine();
 //BA.debugLine="steuer(7)=tr.ReadLine";
_steuer[(int) (7)] = Double.parseDouble(_tr.ReadLine());
 //BA.debugLine="gruppenname(8)=tr.ReadLine";
_gruppenname[(int) (8)] = _tr.ReadLine();
 //BA.debugLine="steuer(8)=tr.ReadLine";
_steuer[(int) (8)] = Double.parseDouble(_tr.ReadLine());
 //BA.debugLine="wahrung=tr.ReadLine";
_wahrung = _tr.ReadLine();
 //BA.debugLine="tr.Close";
_tr.Close();
 } 
       catch (Exception e) {
			// The message has an empty body and the title Lesefehler. The satz assignments after
			// this block still run when reading fails.
			ba.setLastException(e);
_tr.Close();
 //BA.debugLine="JFX.Msgbox(frm,\"\",\"Lesefehler\")";
_fx.Msgbox(_frm,"","Lesefehler");
 };
 //BA.debugLine="satz1=19";
_satz1 = (double) (19);
 //BA.debugLine="satz2=7";
_satz2 = (double) (7);
 //BA.debugLine="satz3=0";
_satz3 = (double) (0);
 //BA.debugLine="End Sub";
return "";
}
public static String  _mainform_closed() throws Exception{
 //BA.debugLine="Sub mainform_Closed";
 //BA.debugLine="frm.Close";
_frm.Close();
 //BA.debugLine="End Sub";
return "";
}
/**
 * Creates every widget wrapper and both arrays. Other methods dereference these fields, so this
 * must run before any of them. Running it again replaces the arrays and so drops the loaded
 * settings.
 */
public static String  _process_globals() throws Exception{
 //BA.debugLine="Sub Process_Globals";
_fx = new JFX();
 //BA.debugLine="Public frm As Form";
_frm = new anywheresoftware.b4j.objects.Form();
 //BA.debugLine="Public Button1 As Button";
_button1 = new anywheresoftware.b4j.objects.ButtonWrapper();
 //BA.debugLine="Public Button2 As Button";
_button2 = new anywheresoftware.b4j.objects.ButtonWrapper();
 //BA.debugLine="Public Button3 As Button";
_button3 = new anywheresoftware.b4j.objects.ButtonWrapper();
 //BA.debugLine="Public Button4 As Button";
_button4 = new anywheresoftware.b4j.objects.ButtonWrapper();
 //BA.debugLine="Public Button5 As Button";
_button5 = new anywheresoftware.b4j.objects.ButtonWrapper();
 //BA.debugLine="Public Button6 As Button";
_button6 = new anywheresoftware.b4j.objects.ButtonWrapper();
 //BA.debugLine="Public Label1 As Label";
_label1 = new anywheresoftware.b4j.objects.LabelWrapper();
 //BA.debugLine="Public Label2 As Label";
_label2 = new anywheresoftware.b4j.objects.LabelWrapper();
 //BA.debugLine="Public textfield1 As TextField";
_textfield1 = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
 //BA.debugLine="Public textfield10 As TextField";
_textfield10 = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
 //BA.debugLine="Public textfield11 As TextField";
_textfield11 = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
 //BA.debugLine="Public textfield12 As TextField";
_textfield12 = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
 //BA.debugLine="Public textfield13 As TextField";
_textfield13 = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
 //BA.debugLine="Public textfield14 As TextField";
_textfield14 = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
 //BA.debugLine="Public textfield15 As TextField";
_textfield15 = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
 //BA.debugLine="Public textfield16 As TextField";
_textfield16 = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
 //BA.debugLine="Public textfield17 As TextField";
_textfield17 = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
 //BA.debugLine="Public textfield2 As TextField";
_textfield2 = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
 //BA.debugLine="Public textfield3 As TextField";
_textfield3 = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
 //BA.debugLine="Public textfield4 As TextField";
_textfield4 = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
 //BA.debugLine="Public textfield5 As TextField";
_textfield5 = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
 //BA.debugLine="Public textfield6 As TextField";
_textfield6 = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
 //BA.debugLine="Public textfield7 As TextField";
_textfield7 = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
 //BA.debugLine="Public textfield8 As TextField";
_textfield8 = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
 //BA.debugLine="Public textfield9 As TextField";
_textfield9 = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
 //BA.debugLine="Public wahrung As String=\"\"";
_wahrung = "";
 //BA.debugLine="Public gruppenname(10) As String";
_gruppenname = new String[(int) (10)];
// Without this fill, unread name slots would be null, not an empty string. The double array
// already starts at 0.0 in every slot.
java.util.Arrays.fill(_gruppenname,"");
 //BA.debugLine="Public steuer(10) As Double";
_steuer = new double[(int) (10)];
 //BA.debugLine="Public satz1 As Double=0";
_satz1 = (double) (0);
 //BA.debugLine="Public satz2 As Double=0";
_satz2 = (double) (0);
 //BA.debugLine="Public satz3 As Double=0";
_satz3 = (double) (0);
 //BA.debugLine="Public textfield17 As TextField";
_textfield17 = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
 //BA.debugLine="Public Label3 As Label";
_label3 = new anywheresoftware.b4j.objects.LabelWrapper();
 //BA.debugLine="Public Label4 As Label";
_label4 = new anywheresoftware.b4j.objects.LabelWrapper();
 //BA.debugLine="Public Label5 As Label";
_label5 = new anywheresoftware.b4j.objects.LabelWrapper();
 //BA.debugLine="Public wg1 As Button";
_wg1 = new anywheresoftware.b4j.objects.ButtonWrapper();
 //BA.debugLine="Public CheckBox1 As CheckBox";
_checkbox1 = new anywheresoftware.b4j.objects.CheckboxWrapper();
 //BA.debugLine="Public CheckBox2 As CheckBox";
_checkbox2 = new anywheresoftware.b4j.objects.CheckboxWrapper();
 //BA.debugLine="Public radiobutton1 As RadioButton";
_radiobutton1 = new anywheresoftware.b4j.objects.ButtonWrapper.RadioButtonWrapper();
 //BA.debugLine="Public radiobutton2 As RadioButton";
_radiobutton2 = new anywheresoftware.b4j.objects.ButtonWrapper.RadioButtonWrapper();
 //BA.debugLine="End Sub";
return "";
}
/**
 * Accepts only "1", "2" or "3". Any other text, including an empty field, "0" or "19", is replaced
 * by "1". Selecting everything afterwards lets the next typed character replace the whole entry.
 */
public static String  _prueftext(anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _eingabe) throws Exception{
 //BA.debugLine="Sub prueftext(eingabe As TextField)";
 //BA.debugLine="If eingabe.Text.EqualsIgnoreCase(\"1\") =False And e";
if (_eingabe.getText().equalsIgnoreCase("1")==anywheresoftware.b4a.keywords.Common.False && _eingabe.getText().equalsIgnoreCase("2")==anywheresoftware.b4a.keywords.Common.False && _eingabe.getText().equalsIgnoreCase("3")==anywheresoftware.b4a.keywords.Common.False) { 
 //BA.debugLine="eingabe.Text=NumberToString(1)";
_eingabe.setText(BA.NumberToString(1));
 };
 //BA.debugLine="eingabe.SelectAll";
_eingabe.SelectAll();
 //BA.debugLine="End Sub";
return "";
}
/**
 * On the first call, while the form is uninitialized, this builds the form and loads the settings.
 * Later calls refill the fields from the arrays already in memory without rereading kasse.ini.
 * kasse.lyo is read on every call.
 */
public static String  _show() throws Exception{
// Holds the single line read from kasse.lyo.
String _hh = "";
anywheresoftware.b4a.objects.streams.File.TextReaderWrapper _tr = null;
 //BA.debugLine="Sub Show";
 //BA.debugLine="Dim hh As String=\"\"";
_hh = "";
 //BA.debugLine="If frm.IsInitialized = False Then";
if (_frm.IsInitialized()==__c.False) { 
 //BA.debugLine="frm.Initialize(\"Einstellungen\",600, 600)";
_frm.Initialize(ba,"Einstellungen",(double) (600),(double) (600));
 //BA.debugLine="frm.RootPane.LoadLayout(\"Einstellungen\")";
_frm.getRootPane().LoadLayout(ba,"Einstellungen");
 //BA.debugLine="lad_einstellungen";
_lad_einstellungen();
 };
 //BA.debugLine="frm.Show";
_frm.Show();
 //BA.debugLine="textfield1.Text=gruppenname(1)";
_textfield1.setText(_gruppenname[(int) (1)]);
 //BA.debugLine="textfield2.Text=steuer(1)";
_textfield2.setText(BA.NumberToString(_steuer[(int) (1)]));
 //BA.debugLine="textfield3.Text=gruppenname(2)";
_textfield3.setText(_gruppenname[(int) (2)]);
 //BA.debugLine="textfield4.Text=steuer(2)";
_textfield4.setText(BA.NumberToString(_steuer[(int) (2)]));
 //BA.debugLine="textfield5.Text=gruppenname(3)";
_textfield5.setText(_gruppenname[(int) (3)]);
 //BA.debugLine="textfield6.Text=steuer(3)";
_textfield6.setText(BA.NumberToString(_steuer[(int) (3)]));
 //BA.debugLine="textfield7.Text=gruppenname(4)";
_textfield7.setText(_gruppenname[(int) (4)]);
 //BA.debugLine="textfield8.Text=steuer(4)";
_textfield8.setText(BA.NumberToString(_steuer[(int) (4)]));
 //BA.debugLine="textfield9.Text=gruppenname(5)";
_textfield9.setText(_gruppenname[(int) (5)]);
 //BA.debugLine="textfield10.Text=steuer(5)";
_textfield10.setText(BA.NumberToString(_steuer[(int) (5)]));
 //BA.debugLine="textfield11.Text=gruppenname(6)";
_textfield11.setText(_gruppenname[(int) (6)]);
 //BA.debugLine="textfield12.Text=steuer(6)";
_textfield12.setText(BA.NumberToString(_steuer[(int) (6)]));
 //BA.debugLine="textfield13.Text=gruppenname(7)";
_textfield13.setText(_gruppenname[(int) (7)]);
 //BA.debugLine="textfield14.Text=steuer(7)";
_textfield14.setText(BA.NumberToString(_steuer[(int) (7)]));
 //BA.debugLine="textfield15.Text=gruppenname(8)";
_textfield15.setText(_gruppenname[(int) (8)]);
 //BA.debugLine="textfield16.Text=steuer(8)";
_textfield16.setText(BA.NumberToString(_steuer[(int) (8)]));
 //BA.debugLine="textfield17.Text=wahrung";
_textfield17.setText(_wahrung);
 //BA.debugLine="hh=\"\"";
_hh = "";
 //BA.debugLine="Dim tr As TextReader";
_tr = new anywheresoftware.b4a.objects.streams.File.TextReaderWrapper();
 //BA.debugLine="tr.Initialize(File.OpenInput(File.DirApp,\"/daten/k";
_tr.Initialize(anywheresoftware.b4a.keywords.Common.File.OpenInput(anywheresoftware.b4a.keywords.Common.File.getDirApp(),"/daten/kasse.lyo").getObject());
 //BA.debugLine="hh=tr.ReadLine";
_hh = _tr.ReadLine();
 //BA.debugLine="If hh.EqualsIgnoreCase(\"1\")=True Then radiobutton1";
if (_hh.equalsIgnoreCase("1")==anywheresoftware.b4a.keywords.Common.True) { 
// Only an exact "1" or "0" changes the selection. Any other line, an empty one for example, leaves
// both radio buttons as they were.
_radiobutton1.setSelected(anywheresoftware.b4a.keywords.Common.True);};
 //BA.debugLine="If hh.EqualsIgnoreCase(\"0\")=True Then radiobutton2";
if (_hh.equalsIgnoreCase("0")==anywheresoftware.b4a.keywords.Common.True) { 
_radiobutton2.setSelected(anywheresoftware.b4a.keywords.Common.True);};
 //BA.debugLine="tr.Close";
_tr.Close();
 //BA.debugLine="End Sub";
return "";
}
/**
 * The Old<>New guard stops the nesting. When prueftext replaces the text, this handler fires once
 * more with "1" as the new value, which passes the check, so the nesting ends after one extra
 * call. This applies to every value-field handler below.
 */
public static String  _textfield10_textchanged(String _old,String _new) throws Exception{
 //BA.debugLine="Sub TextField10_TextChanged (Old As String, New As";
 //BA.debugLine="If Old<>New Then";
if ((_old).equals(_new) == false) { 
 //BA.debugLine="prueftext(textfield10)";
_prueftext(_textfield10);
 };
 //BA.debugLine="End Sub";
return "";
}
/**
 * Same guard and check as TextField10, for the value of group 6.
 */
public static String  _textfield12_textchanged(String _old,String _new) throws Exception{
 //BA.debugLine="Sub TextField12_TextChanged (Old As String, New As";
 //BA.debugLine="If Old<>New Then";
if ((_old).equals(_new) == false) { 
 //BA.debugLine="prueftext(textfield12)";
_prueftext(_textfield12);
 };
 //BA.debugLine="End Sub";
return "";
}
/**
 * Same guard and check as TextField10, for the value of group 7.
 */
public static String  _textfield14_textchanged(String _old,String _new) throws Exception{
 //BA.debugLine="Sub TextField14_TextChanged (Old As String, New As";
 //BA.debugLine="If Old<>New Then";
if ((_old).equals(_new) == false) { 
 //BA.debugLine="prueftext(textfield14)";
_prueftext(_textfield14);
 };
 //BA.debugLine="End Sub";
return "";
}
/**
 * Same guard and check as TextField10, for the value of group 8.
 */
public static String  _textfield16_textchanged(String _old,String _new) throws Exception{
 //BA.debugLine="Sub TextField16_TextChanged (Old As String, New As";
 //BA.debugLine="If Old<>New Then";
if ((_old).equals(_new) == false) { 
 //BA.debugLine="prueftext(textfield16)";
_prueftext(_textfield16);
 };
 //BA.debugLine="End Sub";
return "";
}
/**
 * Caps the currency at three characters, so "Euro" becomes "Eur". The shortening assignment fires
 * this handler again, and the three-character text then passes unchanged, which ends the nesting.
 */
public static String  _textfield17_textchanged(String _old,String _new) throws Exception{
 //BA.debugLine="Sub TextField17_TextChanged (Old As String, New As";
 //BA.debugLine="If Old<>New Then";
if ((_old).equals(_new) == false) { 
 //BA.debugLine="If textfield17.Text.Length>3 Then";
if (_textfield17.getText().length()>3) { 
 //BA.debugLine="textfield17.Text=textfield17.Text.SubString2(0,3)";
_textfield17.setText(_textfield17.getText().substring((int) (0),(int) (3)));
 };
 };
 //BA.debugLine="End Sub";
return "";
}
/**
 * Same guard and check as TextField10, for the value of group 1.
 */
public static String  _textfield2_textchanged(String _old,String _new) throws Exception{
 //BA.debugLine="Sub TextField2_TextChanged (Old As String, New As S";
 //BA.debugLine="If Old<>New Then";
if ((_old).equals(_new) == false) { 
 //BA.debugLine="prueftext(textfield2)";
_prueftext(_textfield2);
 };
 //BA.debugLine="End Sub";
return "";
}
/**
 * Same guard and check as TextField10, for the value of group 2.
 */
public static String  _textfield4_textchanged(String _old,String _new) throws Exception{
 //BA.debugLine="Sub TextField4_TextChanged (Old As String, New As S";
 //BA.debugLine="If Old<>New Then";
if ((_old).equals(_new) == false) { 
 //BA.debugLine="prueftext(textfield4)";
_prueftext(_textfield4);
 };
 //BA.debugLine="End Sub";
return "";
}
/**
 * Same guard and check as TextField10, for the value of group 3.
 */
public static String  _textfield6_textchanged(String _old,String _new) throws Exception{
 //BA.debugLine="Sub TextField6_TextChanged (Old As String, New As S";
 //BA.debugLine="If Old<>New Then";
if ((_old).equals(_new) == false) { 
 //BA.debugLine="prueftext(textfield6)";
_prueftext(_textfield6);
 };
 //BA.debugLine="End Sub";
return "";
}
/**
 * Same guard and check as TextField10, for the value of group 4.
 */
public static String  _textfield8_textchanged(String _old,String _new) throws Exception{
 //BA.debugLine="Sub TextField8_TextChanged (Old As String, New As S";
 //BA.debugLine="If Old<>New Then";
if ((_old).equals(_new) == false) { 
 //BA.debugLine="prueftext(textfield8)";
_prueftext(_textfield8);
 };
 //BA.debugLine="End Sub";
return "";
}
}
