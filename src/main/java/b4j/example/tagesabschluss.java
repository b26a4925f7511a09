/*
 * Builds and performs a daily closing for a cash register with a JavaFX form. `_show` opens the
 * form, makes sure the closing counter file exists and calls `_les_umsatz`. `_les_umsatz` reads
 * the turnover file, groups each product group's turnover into three tax-rate buckets, works out
 * the tax contained in them and writes a 40-column report into `_textarea1`. The closing buttons
 * then call `_mach_abschluss`, which relies on `_ab_nr`, `_gesumsatz`, `_gessteur` and the report
 * text left behind by `_les_umsatz`. It saves the counter and the report, can print the report,
 * adds a journal entry and zeroes the turnover file. `_lad_abschluss` only shows a stored report
 * and blocks closing from it.
 */
package b4j.example;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4j.objects.ButtonWrapper;
import anywheresoftware.b4j.objects.FileChooserWrapper;
import anywheresoftware.b4j.objects.Form;
import anywheresoftware.b4j.objects.FxBA;
import anywheresoftware.b4j.objects.JFX;
import anywheresoftware.b4j.objects.LabelWrapper;
import anywheresoftware.b4j.objects.TextInputControlWrapper;

public class tagesabschluss {

    /**
     * Single instance of this module; all of its state and handlers are static.
     */
    public static tagesabschluss mostCurrent = new tagesabschluss();
    public static BA ba = new FxBA("b4j.example", "b4j.example.tagesabschluss", null);

    static {
        // Registers this class's handler methods with the runtime so UI events can reach them by
        // name.
        ba.loadHtSubs(tagesabschluss.class);
        // Under a runtime whose class name ends in ShellBA, SHELL and CREATE events are raised to
        // register this module with it.
        if (ba.getClass().getName().endsWith("ShellBA")) {
            ba.raiseEvent2(null, true, "SHELL", false);
            ba.raiseEvent2(null, true, "CREATE", true, "b4j.example.tagesabschluss", ba);
        }
    }

    public static Common __c = null;
    public static JFX _fx = null;
    public static Form _frm = null;
    public static ButtonWrapper _button1 = null;
    public static ButtonWrapper _button2 = null;
    public static ButtonWrapper _button3 = null;
    public static LabelWrapper _label1 = null;
    /**
     * Number of the current closing: the value stored in ab.ini plus one, and written back by
     * `_mach_abschluss`.
     */
    public static double _ab_nr = 0;
    public static TextInputControlWrapper.TextAreaWrapper _textarea1 = null;
    /**
     * Sum of the three tax-rate buckets; the non-cash total is not included.
     */
    public static double _gesumsatz = 0;
    /**
     * Tax contained in the rate 1 and rate 2 buckets, set by `_les_umsatz` and passed to the
     * journal.
     */
    public static double _gessteur = 0;
    public static String _tagestext1 = "";
    public static String _tagestext2 = "";
    public static TextInputControlWrapper.TextFieldWrapper _unbar = null;
    public static TextInputControlWrapper.TextFieldWrapper _gesamt = null;
    public static LabelWrapper _label2 = null;
    public static TextInputControlWrapper.TextAreaWrapper _textarea2 = null;
    public static ButtonWrapper _button4 = null;
    public static ButtonWrapper _button5 = null;
    public static ButtonWrapper _button6 = null;
    public static paper_static _paper_static = null;
    public static pageorientation_static _pageorientation_static = null;
    public static printer_static _printer_static = null;
    public static printerjob_static _printerjob_static = null;
    public static main _main = null;
    public static les_schreib _les_schreib = null;
    public static einstellungen _einstellungen = null;
    public static drucken _drucken = null;
    public static hauptform _hauptform = null;
    public static firmendaten _firmendaten = null;
    public static startform _startform = null;
    public static ausdruckform _ausdruckform = null;
    public static journal _journal = null;

    public static Class<?> getObject() {
        return tagesabschluss.class;
    }

    /**
     * Opens the settings form and closes this one.
     */
    public static String _button1_action() throws Exception {
_einstellungen._show();
_frm.Close();
return "";
}

    /**
     * Copies the report into `_druckbon` before the closing, which prints it because the argument
     * is 1.
     */
    public static String _button2_action() throws Exception {
_hauptform._druckbon = _textarea1.getText();
_mach_abschluss((int) (1));
_frm.Close();
return "";
}

    /**
     * Performs the closing without printing, then closes the form.
     */
    public static String _button3_action() throws Exception {
_mach_abschluss((int) (0));
_frm.Close();
return "";
}

/**
 * Lets the user pick a stored closing report (*.abs) from the journal folder and shows it.
 */
public static String _button4_action() throws Exception{
FileChooserWrapper _fc = null;
String _initialdir = "";
String _pfad = "";
_fc = new FileChooserWrapper();
_initialdir = Common.File.getDirApp()+"/journal";
_fc.Initialize();
_fc.setInitialDirectory(_initialdir);
_fc.SetExtensionFilter("image",Common.ArrayToList(new String[]{"*.abs"}));
_pfad = _fc.ShowOpen(_frm);
// An empty path means the dialog was cancelled, so nothing is loaded.
if ((_pfad).equals("") == false) { 
_lad_abschluss(_pfad);
 };
return "";
}

    /**
     * Opens an external web page with the platform's default browser.
     */
    public static String _button5_action() throws Exception {
_fx.ShowExternalDocument("http://vendor.example/Pay/FK.html");
return "";
}

    /**
     * Reprints what `_textarea1` holds, for example a report loaded by `_lad_abschluss`, which
     * makes this button visible.
     */
    public static String _button6_action() throws Exception {
_hauptform._druckbon = _textarea1.getText();
_drucken._com_druck(_hauptform._druckbon);
return "";
}

    /**
     * Loads a stored report into `_textarea1`. A read error is only logged, and the button changes
     * below take effect even then.
     */
    public static String _lad_abschluss(String _pfad) throws Exception {
int _k = 0;
String _n = "";
File.TextReaderWrapper _rw3 = null;
String _ss = "";
try { 
_rw3 = new File.TextReaderWrapper();
// The path from the chooser is absolute, so an empty directory is passed.
_rw3.Initialize(Common.File.OpenInput("",_pfad).getObject());
// reads at most 50 lines, stops early at end of file
{
final int step5 = 1;
final int limit5 = (int) (50);
for (_k = (int) (1); (step5 > 0 && _k <= limit5) || (step5 < 0 && _k >= limit5); _k = ((int)(0 + _k + step5))) {
_n = _rw3.ReadLine();
if (_n!= null) { 
_ss = _ss+_n+Common.CRLF;
 };
if (_n== null) { 
// Setting `_k` to the limit ends the loop after the step, so no reads follow the end of the file.
_k = (int) (50);
 };
 }
};
_rw3.Close();
_textarea1.setText(_ss);
 } 
       catch (Exception e14) {
			ba.setLastException(e14);
Common.Log(Common.LastException(ba).getMessage());
 };
// Disabling both closing buttons keeps a loaded old report from being saved as a new closing.
_button2.setEnabled(Common.False);
_button3.setEnabled(Common.False);
_button6.setVisible(Common.True);
return "";
}

    /**
     * Builds the closing report and the totals it needs. If the daily turnover is over 200, only a
     * notice is shown and closing is blocked.
     */
    public static String _les_umsatz() throws Exception {
double _satz1_sum = 0;
double _satz2_sum = 0;
double _satz3_sum = 0;
int _k = 0;
double _gruppenumsatz = 0;
double _steuerklasse = 0;
File.TextReaderWrapper _rw = null;
String _n = "";
double _steuer1 = 0;
double _steuer2 = 0;
double _tagesumsatz = 0;
// Resets the button states, which `_lad_abschluss` or an earlier blocked run may have changed.
_button5.setVisible(Common.False);
_button6.setVisible(Common.False);
_button2.setEnabled(Common.True);
_button3.setEnabled(Common.True);
_satz1_sum = 0.0;
_satz2_sum = 0.0;
_satz3_sum = 0.0;
_textarea1.setText("");
_rw = new File.TextReaderWrapper();
// ab.ini holds the number of the last closing. If it holds 41, this report shows closing number
// 42.
_rw.Initialize(Common.File.OpenInput(Common.File.getDirApp(),"/daten/ab.ini").getObject());
_n = _rw.ReadLine();
// `parseDouble` trims surrounding whitespace, so the appended CRLF does no harm.
_ab_nr = Double.parseDouble(_n+Common.CRLF);
_rw.Close();
_ab_nr = _ab_nr+1.0;
_textarea1.setText(_textarea1.getText()+_hauptform._kopftext+Common.CRLF);
_textarea1.setText(_textarea1.getText()+"----------------------------------------"+Common.CRLF);
// Each header line is centered to 40 characters to match the width of the rule lines.
_textarea1.setText(_textarea1.getText()+_hauptform._zentriert("Tagesabschluss",(int) (40))+Common.CRLF);
_textarea1.setText(_textarea1.getText()+_hauptform._zentriert("Abschluss-Nr: "+BA.NumberToString(_ab_nr),(int) (40))+Common.CRLF);
_textarea1.setText(_textarea1.getText()+_hauptform._zentriert(""+_hauptform._akt_tag+"."+_hauptform._akt_monat+"."+_hauptform._akt_jahr+"  "+_hauptform._time_str,(int) (40))+Common.CRLF);
_textarea1.setText(_textarea1.getText()+_hauptform._zentriert("Waehrung = "+_einstellungen._wahrung,(int) (40))+Common.CRLF);
// Without the turnover file, the report has only its header, and the closing buttons stay enabled.
if (Common.File.Exists(Common.File.getDirApp(),"/daten/umsatz")) {
_rw = new File.TextReaderWrapper();
_rw.Initialize(Common.File.OpenInput(Common.File.getDirApp(),"/daten/umsatz").getObject());
{
final int step29 = 1;
final int limit29 = (int) (8);
for (_k = (int) (1); (step29 > 0 && _k <= limit29) || (step29 < 0 && _k >= limit29); _k = ((int)(0 + _k + step29))) {
// The first 8 lines of the file hold the turnover of groups 1 to 8. `_k` also indexes
// `_gruppenname`.
_gruppenumsatz = Double.parseDouble(_rw.ReadLine());
// tax class (1-3) of the product group from the settings
if (_k==1) { 
// A comma is replaced with a dot so that decimals typed with a comma still parse. Each group reads
// its own settings field.
_steuerklasse = Double.parseDouble(_einstellungen._textfield2.getText().replace(",","."));
 };
if (_k==2) { 
_steuerklasse = Double.parseDouble(_einstellungen._textfield4.getText().replace(",","."));
 };
if (_k==3) { 
_steuerklasse = Double.parseDouble(_einstellungen._textfield6.getText().replace(",","."));
 };
if (_k==4) { 
_steuerklasse = Double.parseDouble(_einstellungen._textfield8.getText().replace(",","."));
 };
if (_k==5) { 
_steuerklasse = Double.parseDouble(_einstellungen._textfield10.getText().replace(",","."));
 };
if (_k==6) { 
_steuerklasse = Double.parseDouble(_einstellungen._textfield12.getText().replace(",","."));
 };
if (_k==7) { 
_steuerklasse = Double.parseDouble(_einstellungen._textfield14.getText().replace(",","."));
 };
if (_k==8) { 
_steuerklasse = Double.parseDouble(_einstellungen._textfield16.getText().replace(",","."));
 };
// The left part is padded to 25 characters and the right-aligned amount to 15, giving 40 columns.
// Amounts have two decimals and no grouping.
_textarea1.setText(_textarea1.getText()+_hauptform._lset(_einstellungen._gruppenname[_k],(int) (25))+_hauptform._rset(Common.NumberFormat2(_gruppenumsatz,(int) (1),(int) (2),(int) (2),Common.False),(int) (15))+Common.CRLF);
// A tax class other than 1, 2 or 3 is printed but added to no bucket.
if (_steuerklasse==1.0) { 
_satz1_sum = _satz1_sum+_gruppenumsatz;
 };
if (_steuerklasse==2.0) { 
_satz2_sum = _satz2_sum+_gruppenumsatz;
 };
if (_steuerklasse==3.0) { 
_satz3_sum = _satz3_sum+_gruppenumsatz;
 };
 }
};
_les_schreib._unbarsumme = Double.parseDouble(_rw.ReadLine());
_les_schreib._stornozahl = (int) (Double.parseDouble(_rw.ReadLine()));
_les_schreib._abbruchzahl = (int) (Double.parseDouble(_rw.ReadLine()));
_rw.Close();
_textarea1.setText(_textarea1.getText()+"----------------------------------------"+Common.CRLF);
_textarea1.setText(_textarea1.getText()+_hauptform._lset("Einnahmen mit "+BA.NumberToString(_einstellungen._satz1)+"% USt",(int) (25))+_hauptform._rset(Common.NumberFormat2(_satz1_sum,(int) (1),(int) (2),(int) (2),Common.False),(int) (15))+Common.CRLF);
_textarea1.setText(_textarea1.getText()+_hauptform._lset("Einnahmen mit "+BA.NumberToString(_einstellungen._satz2)+"% USt",(int) (25))+_hauptform._rset(Common.NumberFormat2(_satz2_sum,(int) (1),(int) (2),(int) (2),Common.False),(int) (15))+Common.CRLF);
_textarea1.setText(_textarea1.getText()+_hauptform._lset("Einnahmen mit "+BA.NumberToString(_einstellungen._satz3)+"% USt",(int) (25))+_hauptform._rset(Common.NumberFormat2(_satz3_sum,(int) (1),(int) (2),(int) (2),Common.False),(int) (15))+Common.CRLF);
// Tax is taken out of the rate 1 and rate 2 buckets only. The rate 3 net line shows the bucket's
// gross sum.
_steuer1 = _rechne_steuer(_einstellungen._satz1,_satz1_sum);
_steuer2 = _rechne_steuer(_einstellungen._satz2,_satz2_sum);
_gessteur = _steuer1+_steuer2;
_textarea1.setText(_textarea1.getText()+_hauptform._lset("Netto-Umsatz "+BA.NumberToString(_einstellungen._satz1)+"%",(int) (25))+_hauptform._rset(Common.NumberFormat2(_satz1_sum-_steuer1,(int) (1),(int) (2),(int) (2),Common.False),(int) (15))+Common.CRLF);
_textarea1.setText(_textarea1.getText()+_hauptform._lset("Netto-Umsatz "+BA.NumberToString(_einstellungen._satz2)+"%",(int) (25))+_hauptform._rset(Common.NumberFormat2(_satz2_sum-_steuer2,(int) (1),(int) (2),(int) (2),Common.False),(int) (15))+Common.CRLF);
_textarea1.setText(_textarea1.getText()+_hauptform._lset("Netto-Umsatz "+BA.NumberToString(_einstellungen._satz3)+"%",(int) (25))+_hauptform._rset(Common.NumberFormat2(_satz3_sum,(int) (1),(int) (2),(int) (2),Common.False),(int) (15))+Common.CRLF);
_textarea1.setText(_textarea1.getText()+_hauptform._lset("USt gesamt",(int) (25))+_hauptform._rset(Common.NumberFormat2(_gessteur,(int) (1),(int) (2),(int) (2),Common.False),(int) (15))+Common.CRLF);
_textarea1.setText(_textarea1.getText()+_hauptform._lset("Unbarzahlung: "+Common.NumberFormat2(_les_schreib._unbarsumme,(int) (1),(int) (2),(int) (2),Common.False),(int) (30))+Common.CRLF);
_textarea1.setText(_textarea1.getText()+_hauptform._lset("Pos.Storno  : "+BA.NumberToString(_les_schreib._stornozahl),(int) (30))+Common.CRLF);
_textarea1.setText(_textarea1.getText()+_hauptform._lset("Bon Abbuch  : "+BA.NumberToString(_les_schreib._abbruchzahl),(int) (30))+Common.CRLF);
_gesumsatz = _satz1_sum+_satz2_sum+_satz3_sum;
// The non-cash total is rounded to two decimals through its formatted text before it is added. For
// example, 12.3 becomes "12.30", which parses back to 12.3.
_tagesumsatz = _gesumsatz+Double.parseDouble(Common.NumberFormat2(_les_schreib._unbarsumme,(int) (1),(int) (2),(int) (2),Common.False));
_textarea1.setText(_textarea1.getText()+_hauptform._lset("Gesamt Tagesumsatz: "+Common.NumberFormat2(_tagesumsatz,(int) (1),(int) (2),(int) (2),Common.False),(int) (25))+Common.CRLF);
// free version: a daily turnover above 200 blocks the closing
if (_tagesumsatz>200.0) { 
// Replaces the whole report with the notice, so nothing from this run can be saved.
_textarea1.setText("\n"+"Sie haben mit "+Common.NumberFormat2(_tagesumsatz,(int) (1),(int) (2),(int) (2),Common.False)+" den "+"\n"+"200 \u20ac Maximal-Tagesumsatz \u00fcberschritten."+"\n"+"Das Programm ist damit nicht mehr frei."+"\n"+"Erwerben sie die Bezahlversion f\u00fcr 29,00 \u20ac"+"\n"+"\n");
_button5.setVisible(Common.True);
_button2.setEnabled(Common.False);
_button3.setEnabled(Common.False);
if (true) return "";
 };
_textarea1.setText(_textarea1.getText()+"----------------------------------------"+Common.CRLF);
// The cash withdrawal shown is `_gesumsatz`, the group total without the non-cash amount.
_textarea1.setText(_textarea1.getText()+_hauptform._lset("Barentnahme",(int) (25))+_hauptform._rset(Common.NumberFormat2(_gesumsatz,(int) (1),(int) (2),(int) (2),Common.False),(int) (15))+Common.CRLF);
_textarea1.setText(_textarea1.getText()+"========================================"+Common.CRLF);
 } else {
if (true) return "";
 };
return "";
}

    /**
     * Saves the closing; `_druck` equal to 1 also prints the report. The counter is written
     * outside the try, so it advances even if the later steps fail.
     */
    public static String _mach_abschluss(int _druck) throws Exception {
File.TextWriterWrapper _rw7 = null;
File.TextWriterWrapper _rw8 = null;
File.TextWriterWrapper _rw9 = null;
_rw7 = new File.TextWriterWrapper();
_rw7.Initialize(Common.File.OpenOutput(Common.File.getDirApp(),"/daten/ab.ini",Common.False).getObject());
_rw7.WriteLine(BA.NumberToString(_ab_nr));
_rw7.Close();
// Creates a folder for the current year when it is missing.
if (Common.File.Exists(Common.File.getDirApp(),"/journal/abschluesse/"+_hauptform._akt_jahr)==Common.False) { 
Common.File.MakeDir(Common.File.getDirApp(),"/journal/abschluesse/"+_hauptform._akt_jahr);
 };
try { 
_rw9 = new File.TextWriterWrapper();
// The file name is the day and month joined with no separator, a dash, the closing number and the
// .abs extension. An existing file of that name is overwritten.
_rw9.Initialize(Common.File.OpenOutput(Common.File.getDirApp(),"/journal/abschluesse/"+_hauptform._akt_jahr+"/"+_hauptform._akt_tag+_hauptform._akt_monat+"-"+BA.NumberToString(_ab_nr)+".abs",Common.False).getObject());
_rw9.WriteLine(_textarea1.getText());
_rw9.Close();
// ab.ini was already written above, so this branch only runs if it has disappeared since then.
if (Common.File.Exists(Common.File.getDirApp(),"/daten/ab.ini")==Common.False) { 
_rw8 = new File.TextWriterWrapper();
_rw8.Initialize(Common.File.OpenOutput(Common.File.getDirApp(),"/daten/ab.ini",Common.False).getObject());
_rw8.WriteLine(BA.NumberToString(_ab_nr));
_rw8.Close();
 };
if (_druck==1) { 
_hauptform._druckbon = _textarea1.getText();
_drucken._com_druck(_textarea1.getText());
 };
// Records the group total, the tax and the non-cash total in the journal under the label
// "Abschluss".
_hauptform._journal_schreiben(BA.NumberToString(_gesumsatz),(int) (11),(double) (0),(double) (0),(double) (0),_gessteur,_les_schreib._unbarsumme,"Abschluss");
// reset the turnover file
_rw7 = new File.TextWriterWrapper();
// Twelve "0" lines are written, so the next read finds zero for all 8 groups and the 3 counters.
_rw7.Initialize(Common.File.OpenOutput(Common.File.getDirApp(),"/daten/umsatz",Common.False).getObject());
_rw7.WriteLine("0");
_rw7.WriteLine("0");
_rw7.WriteLine("0");
_rw7.WriteLine("0");
_rw7.WriteLine("0");
_rw7.WriteLine("0");
_rw7.WriteLine("0");
_rw7.WriteLine("0");
_rw7.WriteLine("0");
_rw7.WriteLine("0");
_rw7.WriteLine("0");
_rw7.WriteLine("0");
_rw7.Close();
 } 
       catch (Exception e36) {
			// Any failure in the steps above shows this message. Files written before the failure
			// remain.
			ba.setLastException(e36);
_fx.Msgbox(_hauptform._mform,"Fehler beim Schreiben vom Abschluss. Sie k\u00f6nnen nur einen Abschluss pro Tag ausf\u00fchren.\n","Schreibfehler");
 };
return "";
}

/**
 * Creates the form and widget wrappers. This must run before `_show` initializes `_frm`.
 */
public static String _process_globals() throws Exception{
_fx = new JFX();
_frm = new Form();
_button1 = new ButtonWrapper();
_button2 = new ButtonWrapper();
_button3 = new ButtonWrapper();
_label1 = new LabelWrapper();
_ab_nr = 0;
_textarea1 = new TextInputControlWrapper.TextAreaWrapper();
_gesumsatz = 0;
_gessteur = 0;
_tagestext1 = "";
_tagestext2 = "";
_unbar = new TextInputControlWrapper.TextFieldWrapper();
_gesamt = new TextInputControlWrapper.TextFieldWrapper();
_label2 = new LabelWrapper();
_textarea2 = new TextInputControlWrapper.TextAreaWrapper();
_button4 = new ButtonWrapper();
_button5 = new ButtonWrapper();
_button6 = new ButtonWrapper();
return "";
}
/**
 * Gives the tax contained in a gross amount: `_betrag * p / (100 + p)`. With p = 19 and 119,
 * 19/119 × 119 = 19. With p = 0 the result is 0.
 */
public static double _rechne_steuer(double _prozent,double _betrag) throws Exception{
double _brutto_in_prozent = 0;
double _steueranteil = 0;
double _steuervon = 0;
// tax share contained in a gross amount
_brutto_in_prozent = _prozent+100.0;
_steuervon = _prozent/_brutto_in_prozent;
_steueranteil = _betrag*_steuervon;
return _steueranteil;
}
public static String  _show() throws Exception{
File.TextWriterWrapper _tw = null;
// The form and its layout are set up only the first time, so later calls reuse the same widgets.
if (_frm.IsInitialized()==Common.False) { 
_frm.Initialize(ba,"frm",600,600);
_frm.getRootPane().LoadLayout(ba,"Tagesabschluss");};
_frm.Show();
// A missing counter file is created holding 0, so the first closing gets number 1.
if (Common.File.Exists(Common.File.getDirApp(),"/daten/ab.ini")==Common.False) { 
_tw = new File.TextWriterWrapper();
_tw.Initialize(Common.File.OpenOutput(Common.File.getDirApp(),"/daten/ab.ini",Common.False).getObject());
_tw.WriteLine("0");
_tw.Close();
 };
// The report is rebuilt from the current turnover file each time the form is shown.
_les_umsatz();
return "";
}
}
