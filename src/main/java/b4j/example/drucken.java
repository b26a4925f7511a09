/*
 * Keeps the receipt printer settings in daten/drucker.ini under the app folder, shows a form for
 * editing them, and sends receipts and a cash drawer pulse over a serial port. _show fills the
 * form's lists, then _lad_druckereinstellungen puts the nine saved lines into the controls;
 * _button3_action writes the controls back in the same order and reloads the print globals through
 * _lad_druckereinstell and _lad_lade. _com_druck reads those globals and either hands the job to
 * _hauptform._drucken_normal or opens _port, writes control bytes and text through _astream,
 * pauses, and closes. _sp and _astream are shared by _com_druck, _kassenlade and _mainform_closed,
 * which close them before reopening or when the form is closed.
 */
package b4j.example;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4j.objects.FxBA;
import anywheresoftware.b4j.objects.JFX;

import jPrint.jPrint_2;

public class drucken {
	public static drucken mostCurrent = new drucken();
	public static BA ba = new FxBA("b4j.example", "b4j.example.drucken", null);
	static {
		// Registers this module's subs with the framework; the SHELL and CREATE events are raised
		// only when ba's class name ends in ShellBA.
		ba.loadHtSubs(drucken.class);
		if (ba.getClass().getName().endsWith("ShellBA")) {
			ba.raiseEvent2(null, true, "SHELL", false);
			ba.raiseEvent2(null, true, "CREATE", true, "b4j.example.drucken", ba);
		}
	}
	public static Class<?> getObject() {
		return drucken.class;
	}
public static Common __c = null;
public static JFX _fx = null;
public static anywheresoftware.b4j.serial.Serial _sp = null;
public static anywheresoftware.b4a.randomaccessfile.AsyncStreams _astream = null;
public static anywheresoftware.b4j.objects.Form _frm = null;
public static anywheresoftware.b4j.objects.ButtonWrapper _button1 = null;
public static anywheresoftware.b4j.objects.ButtonWrapper _button2 = null;
public static anywheresoftware.b4j.objects.ButtonWrapper _button3 = null;
public static anywheresoftware.b4j.objects.ButtonWrapper _button4 = null;
public static anywheresoftware.b4j.objects.ComboBoxWrapper _combobox6 = null;
public static anywheresoftware.b4j.objects.ComboBoxWrapper _combobox7 = null;
public static anywheresoftware.b4j.objects.CheckboxWrapper _checkbox1 = null;
public static anywheresoftware.b4j.objects.CheckboxWrapper _checkbox2 = null;
public static anywheresoftware.b4j.objects.CheckboxWrapper _checkbox3 = null;
public static anywheresoftware.b4j.objects.CheckboxWrapper _checkbox4 = null;
public static anywheresoftware.b4j.objects.ComboBoxWrapper _combobox1 = null;
public static anywheresoftware.b4j.objects.ComboBoxWrapper _combobox2 = null;
public static anywheresoftware.b4j.objects.ComboBoxWrapper _combobox4 = null;
public static anywheresoftware.b4j.objects.ComboBoxWrapper _combobox5 = null;
public static anywheresoftware.b4j.objects.LabelWrapper _label1 = null;
public static anywheresoftware.b4j.objects.LabelWrapper _label2 = null;
public static anywheresoftware.b4j.objects.LabelWrapper _label4 = null;
public static anywheresoftware.b4j.objects.LabelWrapper _label5 = null;
public static anywheresoftware.b4j.objects.LabelWrapper _label6 = null;
public static anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _textfield1 = null;
public static String _port = "";
public static int _druckart = 0;
public static String _druckername = "";
public static String _schrifthoehe = "";
public static int _abschneiden = 0;
public static int _offen = 0;
public static int _logo = 0;
public static int _vorschub = 0;
public static jPrint_2 _printer = null;
public static int _lade = 0;
/**
 * Feed lines built anew by each _com_druck run.
 */
public static String _leerzeilen = "";
public static b4j.example.paper_static _paper_static = null;
public static b4j.example.pageorientation_static _pageorientation_static = null;
public static b4j.example.printer_static _printer_static = null;
public static b4j.example.printerjob_static _printerjob_static = null;
public static b4j.example.main _main = null;
public static b4j.example.les_schreib _les_schreib = null;
public static b4j.example.einstellungen _einstellungen = null;
public static b4j.example.tagesabschluss _tagesabschluss = null;
public static b4j.example.hauptform _hauptform = null;
public static b4j.example.firmendaten _firmendaten = null;
public static b4j.example.startform _startform = null;
public static b4j.example.ausdruckform _ausdruckform = null;
public static b4j.example.journal _journal = null;
/**
 * Returns the first byte of the ISO-8859-7 encoding, e.g. "A" gives 65; an empty string has no
 * byte 0 and throws, and a character the charset lacks comes back as 63 ('?').
 */
public static byte  _ascii(String _s) throws Exception{
return _s.getBytes("ISO-8859-7")[0];
}
/**
 * Writes the nine controls to drucker.ini in exactly the order both loaders read them: four check
 * boxes, printer, font height, port, logo, feed. The opening Exists block only creates an empty
 * file, and the second OpenOutput without append truncates the file in either case.
 */
public static String  _button3_action() throws Exception{
anywheresoftware.b4a.objects.streams.File.TextWriterWrapper _tw = null;
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirApp(),"/daten/drucker.ini")==anywheresoftware.b4a.keywords.Common.False) { 
_tw = new anywheresoftware.b4a.objects.streams.File.TextWriterWrapper();
_tw.Initialize(anywheresoftware.b4a.keywords.Common.File.OpenOutput(anywheresoftware.b4a.keywords.Common.File.getDirApp(),"/daten/drucker.ini",anywheresoftware.b4a.keywords.Common.False).getObject());
_tw.Close();
 };
_tw = new anywheresoftware.b4a.objects.streams.File.TextWriterWrapper();
_tw.Initialize(anywheresoftware.b4a.keywords.Common.File.OpenOutput(anywheresoftware.b4a.keywords.Common.File.getDirApp(),"/daten/drucker.ini",anywheresoftware.b4a.keywords.Common.False).getObject());
_tw.Write(BA.ObjectToString(_checkbox1.getChecked())+"\n");
_tw.Write(BA.ObjectToString(_checkbox2.getChecked())+"\n");
_tw.Write(BA.ObjectToString(_checkbox3.getChecked())+"\n");
_tw.Write(BA.ObjectToString(_checkbox4.getChecked())+"\n");
_tw.Write(BA.ObjectToString(_combobox5.getValue())+"\n");
_tw.Write(BA.ObjectToString(_combobox2.getValue())+"\n");
_tw.Write(BA.ObjectToString(_combobox6.getValue())+"\n");
_tw.Write(BA.ObjectToString(_combobox4.getValue())+"\n");
_tw.Write(BA.ObjectToString(_combobox7.getValue())+"\n");
_tw.Close();
// This order matters: _lad_druckereinstell sets _offen, which _lad_lade then copies to _lade, so
// the next print and drawer call use the new values without a restart.
_lad_druckereinstell();
_lad_lade();
if (true) return "";
return "";
}
public static String  _button4_action() throws Exception{
// Closes only the form; the serial port and stream are not touched here.
_frm.Close();
if (true) return "";
return "";
}
public static String  _button5_action() throws Exception{
String _msg = "";
_msg = ("\n"+"WICHTIG !"+"\n"+"Der Com-Port darf nicht durch andere Drucker belegt sein. Der Com-Port muss dem Programm uneingeschränkt zu Verfügen stehen. D.h. der Port darf nicht schon einem anderen Drucker zugewiesen sein");
// Help text shown in a message box; it changes no settings.
_fx.Msgbox(_frm,("Verwenden sie bei USB-Anschluss die Epson Virtual-Com-Port Treiber. Diese estellen einen virtuellen Com-Port und sie können den Drucker, wie einen Seriellen Drucker ansteuern. Nach der Drucker-Einrichtung bitte das Programm beenden und neu starten.")+_msg+"","Drucker einrichten");
if (true) return "";
return "";
}
/**
 * Selecting either print mode clears the other box, so at most one of the first two ini lines is
 * saved as true. Clearing a box leaves the other as it is.
 */
public static String  _checkbox1_checkedchange(boolean _checked) throws Exception{
if (_checked) { 
_checkbox2.setChecked(anywheresoftware.b4a.keywords.Common.False);};
return "";
}
/**
 * Mirror of the handler above: checking the second box clears the first.
 */
public static String  _checkbox2_checkedchange(boolean _checked) throws Exception{
if (_checked) { 
_checkbox1.setChecked(anywheresoftware.b4a.keywords.Common.False);};
return "";
}
/**
 * Starts the resumable print job. The call returns to the caller at the first Sleep or when the
 * job ends; later steps run when the framework resumes it. parent is null, but every parent._x
 * used is a static field, so Java reads it from the class and no NullPointerException arises.
 */
public static void  _com_druck(String _feld) throws Exception{
ResumableSub_com_druck rsub = new ResumableSub_com_druck(null,_feld);
rsub.resume(ba, null);
}
/**
 * State machine driven by resume: each case sets the next state and breaks to loop again, or
 * returns to wait or end. catchState 12 is set only around opening the port, so only failures
 * there are turned into a message box; state -1 means finished.
 */
public static class ResumableSub_com_druck extends BA.ResumableSub {
public ResumableSub_com_druck(b4j.example.drucken parent,String _feld) {
this.parent = parent;
this._feld = _feld;
}
b4j.example.drucken parent;
String _feld;
String _drucktext = "";
String _txttxt = "";
String _schriftklein = "";
int _i = 0;
String _tth = "";
int step9;
int limit9;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_drucktext = "";
_txttxt = "";
_schriftklein = "";
// Cleared at the start of each job so feed lines from an earlier print do not pile up.
parent._leerzeilen = "";
if (true) break;

case 1:
this.state = 4;
if (parent._druckart==0) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
// druckart 0 ends the job here: the return leaves resume with no Sleep pending, so nothing below
// runs and the port is never opened.
parent._hauptform._drucken_normal();
if (true) return ;
 if (true) break;

case 4:
this.state = 7;
step9 = 1;
// States 30, 6 and 31 form a loop with i from 0 to limit inclusive, one CRLF per pass: _vorschub 2
// gives limit 4 and five CRLFs, _vorschub 0 gives one.
limit9 = (int) (parent._vorschub*2);
_i = (int) (0) ;
this.state = 30;
if (true) break;

case 6:
this.state = 31;
parent._leerzeilen = parent._leerzeilen+anywheresoftware.b4a.keywords.Common.CRLF;
 if (true) break;

case 7:
this.state = 8;
// Footer text fetched from _hauptform._datafield with that key and 5.
_txttxt = ""+parent._hauptform._datafield /*String*/ ("myyu?44pfxxjs2uwtlwfrrj3ij",(int)(5))+"";
_schriftklein = BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int)(27)))+"!"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int)(1)));
_drucktext = _feld;
// Text layout: the caller's _feld, a LF, the _schriftklein sequence, the footer, then the feed
// lines.
_drucktext = _drucktext+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int)(10)))+_schriftklein+_txttxt;
_drucktext = _drucktext+parent._leerzeilen;
// Umlaute und Sonderzeichen auf den Zeichensatz des Druckers umsetzen. The text goes out as
// ISO-8859-7, so the sharp s and the degree sign become the Greek letters that it encodes as the
// printer's bytes 225 and 248.
_drucktext = _drucktext.replace(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int)(252))),BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int)(129))));
// Each replacement must run before getBytes, since ISO-8859-7 has no German umlauts and
// String.getBytes would turn them into '?'. The umlauts become characters 128 to 159, which this
// charset encodes as the same byte value: ü 252 becomes char 129 and so byte 129.
_drucktext = _drucktext.replace(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int)(223))),BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int)(945))));
_drucktext = _drucktext.replace(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int)(228))),BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int)(132))));
_drucktext = _drucktext.replace(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int)(246))),BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int)(148))));
_drucktext = _drucktext.replace(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int)(220))),BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int)(154))));
_drucktext = _drucktext.replace(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int)(214))),BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int)(153))));
_drucktext = _drucktext.replace(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int)(196))),BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int)(142))));
_drucktext = _drucktext.replace(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int)(176))),BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int)(968))));
// The acute accent is also missing from ISO-8859-7, so it is sent as a plain apostrophe.
_drucktext = _drucktext.replace(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int)(180))),BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int)(39))));
_drucktext = _drucktext.replace(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int)(160))),"\u00a0");
// Resets the serial wrapper and closes any stream left from an earlier job or drawer pulse before
// the port is opened again.
parent._sp.Initialize("");
parent._astream.Close();
if (true) break;

case 8:
this.state = 13;
// Arms catchState 12 before state 10, so an exception while opening or configuring the port jumps
// to the message in state 12.
this.catchState = 12;
this.state = 10;
if (true) break;

case 10:
this.state = 13;
this.catchState = 12;
parent._sp.Open(parent._port);
// 9600 baud, 8 data bits, 1 stop bit, parity 0.
parent._sp.SetParams((int)(9600),(int)(8),(int)(1),(byte) (0));
// Stream events of this connection use the prefix "astream".
parent._astream.Initialize(ba,parent._sp.GetInputStream(),parent._sp.GetOutputStream(),"astream");
 if (true) break;

case 12:
this.state = 13;
this.catchState = 0;
_tth = ("Falls sie über Com-Anschluss drucken, achten sie darauf, dass der betreffende Anschluss nicht an einen anderen Drucker vergeben wurde.");
// After the message the return ends the job; no bytes are written.
parent._fx.Msgbox(parent._hauptform._mform,("Der Drucker oder Anschluss existiert nicht oder wurde falsch konfiguriert."+anywheresoftware.b4a.keywords.Common.CRLF+"Es kann nicht gedruckt werden."+anywheresoftware.b4a.keywords.Common.CRLF+_tth+""),"Druckerfehler");
if (true) return ;
 if (true) break;

case 13:
this.state = 14;
// From here catchState is 0, so a write error is rethrown out of resume rather than shown.
this.catchState = 0;
// This five-byte sequence is sent again in state 32, after the one-second pause.
parent._astream.Write((BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int)(27)))+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int)(61)))+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int)(1)))+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int)(13)))+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int)(10)))).getBytes("ISO-8859-7"));
 if (true) break;

case 14:
this.state = 17;
// The three logo checks run one after another and at most one can match, since _logo has a single
// value; the third byte of the sequence selects the stored image.
if (parent._logo==1) { 
this.state = 16;
}if (true) break;

case 16:
this.state = 17;
// gespeichertes Logo 1 drucken
parent._astream.Write((BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int)(28)))+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int)(112)))+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int)(1)))+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int)(48)))).getBytes("ISO-8859-7"));
 if (true) break;

case 17:
this.state = 20;
if (parent._logo==2) { 
this.state = 19;
}if (true) break;

case 19:
this.state = 20;
parent._astream.Write((BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int)(28)))+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int)(112)))+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int)(2)))+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int)(48)))).getBytes("ISO-8859-7"));
 if (true) break;

case 20:
this.state = 23;
if (parent._logo==3) { 
this.state = 22;
}if (true) break;

case 22:
this.state = 23;
parent._astream.Write((BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int)(28)))+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int)(112)))+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int)(3)))+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int)(48)))).getBytes("ISO-8859-7"));
 if (true) break;

case 23:
this.state = 24;
// The whole receipt goes out as one ISO-8859-7 write ending in CRLF, followed by two mode
// sequences.
parent._astream.Write((_drucktext+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int)(13)))+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int)(10)))).getBytes("ISO-8859-7"));
parent._astream.Write((BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int)(27)))+"!"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int)(1)))).getBytes("ISO-8859-7"));
parent._astream.Write((BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int)(27)))+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int)(33)))+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int)(12)))+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int)(0)))).getBytes("ISO-8859-7"));
// Sleep schedules a later resume and the return hands control back; the job continues in state 32
// after one second.
anywheresoftware.b4a.keywords.Common.Sleep(ba,this,(int)(1000));
this.state = 32;
return;

case 24:
this.state = 29;
if (parent._abschneiden==1) { 
this.state = 26;
}if (true) break;

case 26:
this.state = 29;
// Papier abschneiden
parent._astream.Write((BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int)(27)))+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int)(105)))+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int)(1)))+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int)(0)))).getBytes("ISO-8859-7"));
 if (true) break;

case 29:
this.state = -1;
// The -1 set above is overwritten before returning; after two seconds state 33 closes the
// connection.
anywheresoftware.b4a.keywords.Common.Sleep(ba,this,(int)(2000));
this.state = 33;
return;

case 30:
this.state = 7;
if ((step9 > 0 && _i <= limit9) || (step9 < 0 && _i >= limit9)) this.state = 6;
if (true) break;

case 31:
this.state = 30;
_i = ((int)(0 + _i + step9)) ;
if (true) break;

case 32:
this.state = 24;
parent._astream.Write((BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int)(27)))+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int)(61)))+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int)(1)))+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int)(13)))+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int)(10)))).getBytes("ISO-8859-7"));
 if (true) break;

case 33:
this.state = -1;
// Closing both frees the port for _kassenlade or the next print.
parent._astream.Close();
parent._sp.Close();
_txttxt = "";
if (true) break;
        }
        }
        catch (Exception e) {
            // With catchState 0 the exception leaves resume; otherwise the loop continues in the
            // catch state and the exception is kept as the last one.
            if (catchState == 0)
                throw e;
            else {
                state = catchState;
                ba.setLastException(e);
            }
        }
    }
}
    }
/**
 * Closes the shared stream and port first, even when no drawer is set, then opens the port again
 * only if _lade is not 0. After the pulse the stream and port stay open until the next _com_druck,
 * _kassenlade or form close.
 */
public static String  _kassenlade() throws Exception{
_astream.Close();
_sp.Close();
// keine Kassenlade vorhanden
if (_lade==0) { 
if (true) return "";};
_sp.Initialize("");
try {
_sp.Open(_port);
_sp.SetParams((int)(9600),(int)(8),(int)(1),(byte) (0));
_astream.Initialize(ba,_sp.GetInputStream(),_sp.GetOutputStream(),"astream");
// Impuls zum Oeffnen der Kassenlade
_astream.Write((BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int)(27)))+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int)(112)))+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int)(0)))+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int)(100)))+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int)(100)))).getBytes("ISO-8859-7"));
 } 
       catch (Exception e) {
			ba.setLastException(e);
// An open or write failure only shows this message; the caller gets no error.
_fx.Msgbox(_hauptform._mform,("Der Drucker oder Anschluss existiert nicht oder wurde falsch konfiguriert."+anywheresoftware.b4a.keywords.Common.CRLF+"Es kann nicht gedruckt werden."),"Druckerfehler");
 };
return "";
}
/**
 * Loads the print globals from drucker.ini, first writing defaults if the file is missing: serial
 * printing, no cut, no drawer, printer Null, font height 12, port Com1, logo 0, feed 1.
 */
public static String  _lad_druckereinstell() throws Exception{
anywheresoftware.b4a.objects.streams.File.TextWriterWrapper _tw = null;
anywheresoftware.b4a.objects.streams.File.TextReaderWrapper _tr = null;
boolean _tb = false;
_tb = false;
// Standardwerte anlegen, falls die Datei fehlt
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirApp(),"/daten/drucker.ini")==anywheresoftware.b4a.keywords.Common.False) { 
_tw = new anywheresoftware.b4a.objects.streams.File.TextWriterWrapper();
_tw.Initialize(anywheresoftware.b4a.keywords.Common.File.OpenOutput(anywheresoftware.b4a.keywords.Common.File.getDirApp(),"/daten/drucker.ini",anywheresoftware.b4a.keywords.Common.False).getObject());
_tw.Write("false\n");
_tw.Write("true\n");
_tw.Write("false\n");
_tw.Write("false\n");
_tw.Write("Null\n");
_tw.Write("12\n");
_tw.Write("Com1\n");
_tw.Write("0\n");
_tw.Write("1\n");
_tw.Close();
 };
try {
_tr = new anywheresoftware.b4a.objects.streams.File.TextReaderWrapper();
_tr.Initialize(anywheresoftware.b4a.keywords.Common.File.OpenInput(anywheresoftware.b4a.keywords.Common.File.getDirApp(),"/daten/drucker.ini").getObject());
// Each setting starts from 0, so a box saved unchecked takes effect at once.
_druckart = (int) (0);
_abschneiden = (int) (0);
_offen = (int) (0);
// Each of the first four lines is read as a boolean, "true" or "false".
_tb = BA.ObjectToBoolean(_tr.ReadLine());
// If neither of the first two lines is true, _druckart stays 0.
if (_tb==anywheresoftware.b4a.keywords.Common.True) { 
_druckart = (int) (0);
 };
_tb = BA.ObjectToBoolean(_tr.ReadLine());
if (_tb==anywheresoftware.b4a.keywords.Common.True) { 
_druckart = (int) (1);
 };
_tb = BA.ObjectToBoolean(_tr.ReadLine());
if (_tb==anywheresoftware.b4a.keywords.Common.True) { 
_abschneiden = (int) (1);
 };
_tb = BA.ObjectToBoolean(_tr.ReadLine());
if (_tb==anywheresoftware.b4a.keywords.Common.True) { 
_offen = (int) (1);
 };
_druckername = _tr.ReadLine();
_schrifthoehe = _tr.ReadLine();
_port = _tr.ReadLine();
// Numbers are parsed as double and truncated, e.g. "2" gives 2; a missing line yields null,
// parseDouble throws, and the catch shows a message while the values read so far stay set.
_logo = (int) (Double.parseDouble(_tr.ReadLine()));
_vorschub = (int) (Double.parseDouble(_tr.ReadLine()));
_tr.Close();
 } 
       catch (Exception e) {
			ba.setLastException(e);
_tr.Close();
_fx.Msgbox(_hauptform._mform,"Fehler beim lesen der Drucker-Einstellungen"+anywheresoftware.b4a.keywords.Common.CRLF+"Bitte alles neu speichern","Lesefehler");
 };
if (true) return "";
return "";
}
/**
 * Fills the form controls from drucker.ini, creating an empty file if it is missing; the line
 * order matches _button3_action.
 */
public static String  _lad_druckereinstellungen() throws Exception{
anywheresoftware.b4a.objects.streams.File.TextWriterWrapper _tw = null;
anywheresoftware.b4a.objects.streams.File.TextReaderWrapper _tr = null;
boolean _tb = false;
String _tbb = "";
_tb = false;
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirApp(),"/daten/drucker.ini")==anywheresoftware.b4a.keywords.Common.False) { 
_tw = new anywheresoftware.b4a.objects.streams.File.TextWriterWrapper();
_tw.Initialize(anywheresoftware.b4a.keywords.Common.File.OpenOutput(anywheresoftware.b4a.keywords.Common.File.getDirApp(),"/daten/drucker.ini",anywheresoftware.b4a.keywords.Common.False).getObject());
_tw.Close();
 };
try {
_tr = new anywheresoftware.b4a.objects.streams.File.TextReaderWrapper();
_tr.Initialize(anywheresoftware.b4a.keywords.Common.File.OpenInput(anywheresoftware.b4a.keywords.Common.File.getDirApp(),"/daten/drucker.ini").getObject());
_tb = BA.ObjectToBoolean(_tr.ReadLine());
_checkbox1.setChecked(_tb);
_tb = BA.ObjectToBoolean(_tr.ReadLine());
_checkbox2.setChecked(_tb);
_tb = BA.ObjectToBoolean(_tr.ReadLine());
_checkbox3.setChecked(_tb);
_tb = BA.ObjectToBoolean(_tr.ReadLine());
_checkbox4.setChecked(_tb);
_tbb = _tr.ReadLine();
// A line reading "null" is shown as an empty selection.
if ((_tbb).equals("null")) { 
_tbb = "";};
_combobox5.setValue(_tbb);
_tbb = _tr.ReadLine();
if ((_tbb).equals("null")) { 
_tbb = "";};
_combobox2.setValue(_tbb);
_tbb = _tr.ReadLine();
if ((_tbb).equals("null")) { 
_tbb = "";};
_combobox6.setValue(_tbb);
_tbb = _tr.ReadLine();
if ((_tbb).equals("null")) { 
_tbb = "";};
_combobox4.setValue(_tbb);
_tbb = _tr.ReadLine();
if ((_tbb).equals("null")) { 
// The feed line falls back to "0", and _vorschub is updated from it, so opening the form also
// changes the feed used by the next print.
_tbb = "0";};
_combobox7.setValue(_tbb);
_vorschub = (int) (Double.parseDouble(_tbb));
_tr.Close();
 } 
       catch (Exception e) {
			ba.setLastException(e);
_tr.Close();
_fx.Msgbox(_frm,"Fehler beim lesen der Einstellungen"+anywheresoftware.b4a.keywords.Common.CRLF+"Bitte in den Druckereinstellung Alles neu speichern","Lesefehler");
 };
return "";
}
/**
 * Takes the cash drawer setting read from daten/drucker.ini (_offen) into _lade, which _kassenlade
 * checks, and returns it.
 */
public static int  _lad_lade() throws Exception{
_lade = _offen;
int _ret = _lade;
return _ret;
}
/**
 * Appends the name of each installed printer to combobox5 and logs it; the list is not cleared
 * here, which _show does first, and an empty printer list adds nothing.
 */
public static String  _list_drucker() throws Exception{
String _dname = "";
b4j.example.printer _p = null;
BA.IterableList _pliste = null;
int _i = 0;
_dname = "";
_pliste = _printer_static._getallprinters();
{
final int step3 = 1;
final int limit3 = (int) (_pliste.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit3 ;_i = _i + step3 ) {
_p = (b4j.example.printer)(_pliste.Get(_i));
anywheresoftware.b4a.keywords.Common.Log(_p._getname());
_dname = _p._getname();
_combobox5.getItems().Add(_dname);
 }
};
return "";
}
/**
 * Releases the shared serial stream and port together with the form.
 */
public static String  _mainform_closed() throws Exception{
_astream.Close();
_sp.Close();
_frm.Close();
return "";
}
/**
 * Creates the controls and serial objects and resets every setting to its empty or 0 value.
 */
public static String  _process_globals() throws Exception{
_fx = new JFX();
_sp = new anywheresoftware.b4j.serial.Serial();
_astream = new anywheresoftware.b4a.randomaccessfile.AsyncStreams();
_frm = new anywheresoftware.b4j.objects.Form();
_button1 = new anywheresoftware.b4j.objects.ButtonWrapper();
_button2 = new anywheresoftware.b4j.objects.ButtonWrapper();
_button3 = new anywheresoftware.b4j.objects.ButtonWrapper();
_button4 = new anywheresoftware.b4j.objects.ButtonWrapper();
_combobox6 = new anywheresoftware.b4j.objects.ComboBoxWrapper();
_combobox7 = new anywheresoftware.b4j.objects.ComboBoxWrapper();
_checkbox1 = new anywheresoftware.b4j.objects.CheckboxWrapper();
_checkbox2 = new anywheresoftware.b4j.objects.CheckboxWrapper();
_checkbox3 = new anywheresoftware.b4j.objects.CheckboxWrapper();
_checkbox4 = new anywheresoftware.b4j.objects.CheckboxWrapper();
_combobox1 = new anywheresoftware.b4j.objects.ComboBoxWrapper();
_combobox2 = new anywheresoftware.b4j.objects.ComboBoxWrapper();
_combobox4 = new anywheresoftware.b4j.objects.ComboBoxWrapper();
_combobox5 = new anywheresoftware.b4j.objects.ComboBoxWrapper();
_label1 = new anywheresoftware.b4j.objects.LabelWrapper();
_label2 = new anywheresoftware.b4j.objects.LabelWrapper();
_label4 = new anywheresoftware.b4j.objects.LabelWrapper();
_label5 = new anywheresoftware.b4j.objects.LabelWrapper();
_label6 = new anywheresoftware.b4j.objects.LabelWrapper();
_textfield1 = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_port = "";
_druckart = 0;
_druckername = "";
_schrifthoehe = "";
_abschneiden = 0;
_offen = 0;
_logo = 0;
_vorschub = 0;
_printer = new jPrint_2();
_lade = 0;
_leerzeilen = "";
return "";
}
/**
 * Creates the 600 by 600 form with the "drucker" layout only once; later calls show the same form.
 */
public static String  _show() throws Exception{
int _i = 0;
_i = 0;
if (_frm.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
_frm.Initialize(ba,"frm",(double) (600),(double) (600));
_frm.getRootPane().LoadLayout(ba,"drucker");}
;
_frm.Show();
// The lists are filled anew on each show.
_combobox6.getItems().Clear();
_combobox7.getItems().Clear();
_combobox4.getItems().Clear();
_combobox5.getItems().Clear();
_combobox2.getItems().Clear();
// Port names offered for _port.
_combobox6.getItems().AddAll(_sp.ListPorts());
{
final int step7 = 1;
final int limit7 = (int) (10);
_i = (int) (1) ;
for (;_i <= limit7 ;_i = _i + step7 ) {
// Feed choices 1 to 10.
_combobox7.getItems().Add(_i);
 }
};
{
final int step10 = 1;
final int limit10 = (int) (3);
_i = (int) (0) ;
for (;_i <= limit10 ;_i = _i + step10 ) {
// Logo choices 0 to 3.
_combobox4.getItems().Add(_i);
 }
};
_list_drucker();
{
final int step14 = 1;
final int limit14 = (int) (28);
_i = (int) (6) ;
for (;_i <= limit14 ;_i = _i + step14 ) {
// Font heights 6 to 28.
_combobox2.getItems().Add(_i);
 }
};
// Loaded last, so the saved values are set after each list has been filled.
_lad_druckereinstellungen();
return "";
}
}
