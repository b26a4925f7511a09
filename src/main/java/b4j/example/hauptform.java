/*
 * Runs the main screen of a JavaFX till. The digit, comma and minus keys fill either the price
 * field or the amount-given field, depending on _status. The eight product group keys book the
 * entered price through _buchen and _rechne, which update the running total, the per-rate tax
 * fields, the receipt text and a semicolon-separated monthly journal written by
 * _journal_schreiben. A sale ends through two presses of the pay key into _abschluss1, or through
 * the cashless key into _abschluss2; both clear the entry fields and set _neubon_status so that
 * the next booking starts a fresh receipt. All state sits in static fields shared by every
 * handler, and _show prepares what the rest relies on: the layout, the data folders, the receipt
 * counter file and the year and month used in the journal path.
 */
package b4j.example;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4AException;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4j.objects.ButtonWrapper;
import anywheresoftware.b4j.objects.DialogResponse;
import anywheresoftware.b4j.objects.Form;
import anywheresoftware.b4j.objects.FxBA;
import anywheresoftware.b4j.objects.JFX;
import anywheresoftware.b4j.objects.LabelWrapper;
import anywheresoftware.b4j.objects.NodeWrapper;
import anywheresoftware.b4j.objects.TextInputControlWrapper;

import jPrint.jPrint_2;

public class hauptform {
	public static hauptform mostCurrent = new hauptform();
	public static BA ba;
	static {
		// Builds this module's runtime context and registers its handler methods. Only when the
		// context class is a shell variant does it also raise the SHELL and CREATE events itself.
		ba = new FxBA("b4j.example", "b4j.example.hauptform", null);
		ba.loadHtSubs(hauptform.class);
        if (ba.getClass().getName().endsWith("ShellBA")) {
            ba.raiseEvent2(null, true, "SHELL", false);
			ba.raiseEvent2(null, true, "CREATE", true, "b4j.example.hauptform", ba);
        }
		
	}
	public static Class<?> getObject() {
		return hauptform.class;
	}
	public static Common __c = null;
	public static JFX _fx = null;
	public static Form _frm = null;
	/**
	 * Quantity for the next booking, kept as text. It is reset to "1" after every booking,
	 * finished sale and abort, and _xtaste_action sets it.
	 */
	public static TextInputControlWrapper.TextFieldWrapper _anzahl = null;
	public static ButtonWrapper _b1 = null;
	public static ButtonWrapper _b2 = null;
	public static ButtonWrapper _b3 = null;
	public static ButtonWrapper _b4 = null;
	public static ButtonWrapper _b5 = null;
	public static ButtonWrapper _b6 = null;
	public static ButtonWrapper _b7 = null;
	public static ButtonWrapper _b8 = null;
	public static ButtonWrapper _b9 = null;
	/**
	 * Price entry used while _status is 0. _rechne reads a comma as a decimal point, so "2,50"
	 * books 2.50.
	 */
	public static TextInputControlWrapper.TextFieldWrapper _einzel = null;
	/**
	 * Amount handed over, typed while _status is 1. Each change recomputes the change shown in
	 * _rueck.
	 */
	public static TextInputControlWrapper.TextFieldWrapper _gegeben = null;
	/**
	 * Running receipt total as formatted text. Several handlers treat an empty text or "0" as no
	 * open receipt.
	 */
	public static TextInputControlWrapper.TextFieldWrapper _gesamt = null;
	public static TextInputControlWrapper.TextFieldWrapper _textfield1 = null;
	public static ButtonWrapper _komma = null;
	public static LabelWrapper _label1 = null;
	public static LabelWrapper _label2 = null;
	public static LabelWrapper _label3 = null;
	public static LabelWrapper _label4 = null;
	public static LabelWrapper _label5 = null;
	public static ButtonWrapper _null0 = null;
	public static TextInputControlWrapper.TextFieldWrapper _rueck = null;
	public static ButtonWrapper _wg1 = null;
	public static ButtonWrapper _wg2 = null;
	public static ButtonWrapper _wg3 = null;
	public static ButtonWrapper _wg4 = null;
	public static ButtonWrapper _wg5 = null;
	public static ButtonWrapper _wg6 = null;
	public static ButtonWrapper _wg7 = null;
	public static ButtonWrapper _wg8 = null;
	public static ButtonWrapper _minus = null;
	/**
	 * _textarea1 shows the last booked tax rate or the total tax of a finished sale. _textarea2
	 * holds the receipt text, built line by line at about 40 columns.
	 */
	public static TextInputControlWrapper.TextAreaWrapper _textarea1 = null;
	public static TextInputControlWrapper.TextAreaWrapper _textarea2 = null;
	public static String _ergebnis = "";
	/**
	 * Becomes 1 right after the pay key has put the total into _gegeben and selected it. The next
	 * digit then empties the field first, so typing replaces the proposed amount instead of
	 * appending to it.
	 */
	public static int _sel = 0;
	/**
	 * Numeric running total of the open receipt; _gesamt shows it formatted to two decimals.
	 */
	public static double _zwischensumme = 0;
	public static ButtonWrapper _babbruch = null;
	public static ButtonWrapper _bezahlen = null;
	public static ButtonWrapper _einstell = null;
	public static ButtonWrapper _ende = null;
	public static LabelWrapper _label6 = null;
	public static ButtonWrapper _posstorno = null;
	public static ButtonWrapper _rabatt = null;
	public static ButtonWrapper _ruecktaste = null;
	public static ButtonWrapper _unbar = null;
	/**
	 * 0 while prices are typed into _einzel, 1 while the amount given is typed into _gegeben.
	 * Every key handler branches on it.
	 */
	public static int _status = 0;
	public static ButtonWrapper _xtaste = null;
	public static String _kopftext = "";
	/**
	 * Set to 1 when a receipt is finished or aborted. The next product group key then calls
	 * _neubon, which puts the header back and sets it to 0 again.
	 */
	public static int _neubon_status = 0;
	public static String _date_str = "";
	public static String _time_str = "";
	/**
	 * Year, month and day are cut from the date once, in _show; the journal file path uses the
	 * year and month.
	 */
	public static String _akt_monat = "";
	public static String _akt_jahr = "";
	public static String _akt_tag = "";
	/**
	 * Total of the latest booking (quantity times price). Discount and item void are computed from
	 * it.
	 */
	public static double _letzter_preis = 0;
	/**
	 * Product group 1 to 8 of the latest booking; it stays 0 until the first booking.
	 */
	public static int _letzte_taste = 0;
	public static Form _mform = null;
	public static jPrint_2 _printer = null;
	/**
	 * Accumulated tax per rate, kept as text. _rechne_steuer parses all three on each call, so
	 * each must hold a number; the till resets them to "0".
	 */
	public static TextInputControlWrapper.TextFieldWrapper _steuer111 = null;
	public static TextInputControlWrapper.TextFieldWrapper _steuer222 = null;
	public static TextInputControlWrapper.TextFieldWrapper _steuer333 = null;
	public static int _unbarstatus = 0;
	/**
	 * Work array for the group turnover values read in _journal_schreiben.
	 */
	public static double[] _umsatze = null;
	/**
	 * Set by _rabatt_action for exactly one journal line; _journal_schreiben clears it after
	 * writing.
	 */
	public static int _rabatt_aktiv = 0;
	/**
	 * Text handed to printing.
	 */
	public static String _druckbon = "";
	public static LabelWrapper _label9 = null;
	public static LabelWrapper _label8 = null;
	/**
	 * Copy of the finished receipt text, taken at the end of _abschluss1 and _abschluss2.
	 */
	public static String _bontext = "";
	public static int _durchlauf = 0;
	public static ButtonWrapper _button2 = null;
	/**
	 * Tracks which layout _button2_action loads next.
	 */
	public static int _layout = 0;
	public static LabelWrapper _label7 = null;
	/**
	 * First line of /daten/kasse.lyo, read by _show to choose the layout.
	 */
	public static String _aussehen = "";
	public static paper_static _paper_static = null;
	public static pageorientation_static _pageorientation_static = null;
	public static printer_static _printer_static = null;
	public static printerjob_static _printerjob_static = null;
	public static main _main = null;
	public static les_schreib _les_schreib = null;
	public static einstellungen _einstellungen = null;
	public static drucken _drucken = null;
	public static tagesabschluss _tagesabschluss = null;
	public static firmendaten _firmendaten = null;
	public static startform _startform = null;
	public static ausdruckform _ausdruckform = null;
	public static journal _journal = null;
	/**
	 * Finishes a cash sale. It appends the total, the amount given, the change, the tax per booked
	 * rate, date, time and receipt number, and an optional tax number and closing line to the
	 * receipt. It then writes a journal line with group 0, clears the entry fields and tax totals,
	 * and opens the cash drawer. The receipt number is read before _journal_schreiben advances the
	 * counter file, so the receipt and its journal line carry the same number.
	 */
	public static String  _abschluss1() throws Exception{
double _steuer1 = 0;
double _steuer2 = 0;
double _gesamtmwst = 0;
File.TextReaderWrapper _bon_leser = null;
double _bon = 0;
_textarea2.setText(_textarea2.getText()+"----------------------------------------"+"\n");
// _rset right-aligns into 37 columns; a 16-character text gets 21 spaces in front.
_textarea2.setText(_textarea2.getText()+_rset("Gesamt "+_einstellungen._wahrung+" "+_gesamt.getText(),(int) (37))+"\n"+"========================================"+"\n");
// The amount given can contain a comma from the comma key, so it is normalised before parsing; 20
// prints as "20.00".
_textarea2.setText(_textarea2.getText()+_lset("Gegeben "+Common.NumberFormat2(Double.parseDouble(_gegeben.getText().replace(",",".")),(int) (1),(int) (2),(int) (2),Common.False),(int) (37))+"\n");
_textarea2.setText(_textarea2.getText()+_lset("Rückgeld "+_rueck.getText(),(int) (37))+"\n");
 // only tax rates that were actually booked are printed
if ((_steuer111.getText()).equals(BA.NumberToString(0)) == false) { 
// The tax text is printed as stored in the field, and the same text is parsed into _steuer1 for
// the total tax below.
_textarea2.setText(_textarea2.getText()+"Betrag incl. "+Common.NumberFormat2(_einstellungen._satz1,(int) (2),(int) (2),(int) (2),Common.False)+"% "+"USt="+_steuer111.getText()+" "+_einstellungen._wahrung+"\n");
_steuer1 = Double.parseDouble(_steuer111.getText());
 };
if ((_steuer222.getText()).equals(BA.NumberToString(0)) == false) { 
_textarea2.setText(_textarea2.getText()+"Betrag incl. "+Common.NumberFormat2(_einstellungen._satz2,(int) (2),(int) (2),(int) (2),Common.False)+"% "+"USt="+_steuer222.getText()+" "+_einstellungen._wahrung+"\n");
_steuer2 = Double.parseDouble(_steuer222.getText());
 };
_gesamtmwst = _steuer1+_steuer2;
_textarea1.setText(BA.NumberToString(_gesamtmwst));
_dat_zeit();
_bon_leser = new anywheresoftware.b4a.objects.streams.File.TextReaderWrapper();
// /daten/bon holds the current receipt number on a single line; _show creates it with "1".
_bon_leser.Initialize(anywheresoftware.b4a.keywords.Common.File.OpenInput(anywheresoftware.b4a.keywords.Common.File.getDirApp(),"/daten/bon").getObject());
_bon = Double.parseDouble(_bon_leser.ReadLine());
_bon_leser.Close();
_textarea2.setText(_textarea2.getText()+_lset(" Datum       Uhrzeit     Bon-Nr.",(int) (37))+"\n");
_textarea2.setText(_textarea2.getText()+_lset(_date_str+"  "+_time_str+"    "+BA.NumberToString(_bon),(int) (37))+"\n");
if ((_firmendaten._steuernummer).equals("") == false) { 
_textarea2.setText(_textarea2.getText()+_firmendaten._steuernummer+"\n");
 };
_textarea2.setText(_textarea2.getText()+"----------------------------------------"+"\n");
if ((_firmendaten._schlusszeile).equals("") == false) { 
_textarea2.setText(_textarea2.getText()+_firmendaten._schlusszeile+"\n");
 };
_les_schreib._schreib_umsatz((double) (0),(int) (0),(int) (0));
// Group code 0 labels the journal line "Bezahlen" and is the only code that makes
// _journal_schreiben advance the receipt counter.
_journal_schreiben(_gesamt.getText(),(int) (0),0,0,0,_gesamtmwst,0,"Bar");
_einzel.setText("");
_anzahl.setText("1");
_gesamt.setText("");
_gegeben.setText("");
_steuer111.setText(BA.NumberToString(0));
_steuer222.setText(BA.NumberToString(0));
_steuer333.setText(BA.NumberToString(0));
_letzter_preis = 0;
// The receipt stays on screen until the next group key calls _neubon.
_neubon_status = (int) (1);
_zwischensumme = 0;
_drucken._kassenlade();
_bontext = _textarea2.getText();
return "";
}
/**
 * Finishes a cashless sale like _abschluss1, but without amount given, change, tax number, closing
 * line or cash drawer. It passes the total to _les_schreib._schreib_umsatz where _abschluss1
 * passes 0, and labels the journal line "Unbar".
 */
public static String  _abschluss2() throws Exception{
double _steuer1 = 0;
double _steuer2 = 0;
double _gesamtmwst1 = 0;
File.TextReaderWrapper _bon_leser = null;
double _bon = 0;
_textarea2.setText(_textarea2.getText()+"----------------------------------------"+"\n");
_textarea2.setText(_textarea2.getText()+_rset("Gesamt "+_einstellungen._wahrung+" "+_gesamt.getText(),(int) (37))+"\n"+"========================================"+"\n"+"\n");
_textarea2.setText(_textarea2.getText()+_lset("Zahlung erfolgte unbar (EC/Visa/Master)",(int) (39))+"\n");
if ((_steuer111.getText()).equals(BA.NumberToString(0)) == false) { 
_textarea2.setText(_textarea2.getText()+"Betrag incl. "+Common.NumberFormat2(_einstellungen._satz1,(int) (2),(int) (2),(int) (2),Common.False)+"% "+"USt="+_steuer111.getText()+" "+_einstellungen._wahrung+"\n");
_steuer1 = Double.parseDouble(_steuer111.getText());
 };
if ((_steuer222.getText()).equals(BA.NumberToString(0)) == false) { 
_textarea2.setText(_textarea2.getText()+"Betrag incl. "+Common.NumberFormat2(_einstellungen._satz2,(int) (2),(int) (2),(int) (2),Common.False)+"% "+"USt="+_steuer222.getText()+" "+_einstellungen._wahrung+"\n");
_steuer2 = Double.parseDouble(_steuer222.getText());
 };
_gesamtmwst1 = _steuer1+_steuer2;
_textarea1.setText(BA.NumberToString(_gesamtmwst1));
_dat_zeit();
_bon_leser = new anywheresoftware.b4a.objects.streams.File.TextReaderWrapper();
_bon_leser.Initialize(anywheresoftware.b4a.keywords.Common.File.OpenInput(anywheresoftware.b4a.keywords.Common.File.getDirApp(),"/daten/bon").getObject());
_bon = Double.parseDouble(_bon_leser.ReadLine());
_bon_leser.Close();
_textarea2.setText(_textarea2.getText()+_lset(" Datum       Uhrzeit     Bon-Nr.",(int) (37))+"\n");
_textarea2.setText(_textarea2.getText()+_lset(_date_str+"  "+_time_str+"    "+BA.NumberToString(_bon),(int) (37))+"\n");
_les_schreib._schreib_umsatz(Double.parseDouble(_gesamt.getText()),(int) (0),(int) (0));
_journal_schreiben(_gesamt.getText(),(int) (0),0,0,0,_gesamtmwst1,0,"Unbar");
_einzel.setText("");
_anzahl.setText("1");
_gesamt.setText("");
_gegeben.setText("");
_steuer111.setText(BA.NumberToString(0));
_steuer222.setText(BA.NumberToString(0));
_steuer333.setText(BA.NumberToString(0));
_neubon_status = (int) (1);
_zwischensumme = 0;
_bontext = _textarea2.getText();
return "";
}
/**
 * Returns true for every error; neither argument is read.
 */
public static boolean  _application_error(B4AException _error,String _error1) throws Exception{
if (true) return true;
return false;
}
/**
 * Digit key. In price mode it appends to _einzel. In payment mode, while the proposed amount is
 * still selected (_sel 1), it empties _gegeben first, so pressing 1 after the pay key turns
 * "12.50" into "1" and not "12.501".
 */
public static String  _b1_action() throws Exception{
if (_status==0) { 
_einzel.setText(_einzel.getText()+"1");
 };
if (_sel==1 && _status==1) { 
_gegeben.setText("");
_sel = (int) (0);
 };
if (_status==1) { 
_gegeben.setText(_gegeben.getText()+"1");
 };
return "";
}
/**
 * Same pattern as _b1_action with the digit 2; the keys 3 to 9 and _null0_action repeat it with
 * their own digit.
 */
public static String  _b2_action() throws Exception{
if (_status==0) { 
_einzel.setText(_einzel.getText()+"2");
 };
if (_sel==1 && _status==1) { 
_gegeben.setText("");
_sel = (int) (0);
 };
if (_status==1) { 
_gegeben.setText(_gegeben.getText()+"2");
 };
return "";
}
public static String  _b3_action() throws Exception{
if (_status==0) { 
_einzel.setText(_einzel.getText()+"3");
 };
if (_sel==1 && _status==1) { 
_gegeben.setText("");
_sel = (int) (0);
 };
if (_status==1) { 
_gegeben.setText(_gegeben.getText()+"3");
 };
return "";
}
public static String  _b4_action() throws Exception{
if (_status==0) { 
_einzel.setText(_einzel.getText()+"4");
 };
if (_sel==1 && _status==1) { 
_gegeben.setText("");
_sel = (int) (0);
 };
if (_status==1) { 
_gegeben.setText(_gegeben.getText()+"4");
 };
return "";
}
public static String  _b5_action() throws Exception{
if (_status==0) { 
_einzel.setText(_einzel.getText()+"5");
 };
if (_sel==1 && _status==1) { 
_gegeben.setText("");
_sel = (int) (0);
 };
if (_status==1) { 
_gegeben.setText(_gegeben.getText()+"5");
 };
return "";
}
public static String  _b6_action() throws Exception{
if (_status==0) { 
_einzel.setText(_einzel.getText()+"6");
 };
if (_sel==1 && _status==1) { 
_gegeben.setText("");
_sel = (int) (0);
 };
if (_status==1) { 
_gegeben.setText(_gegeben.getText()+"6");
 };
return "";
}
public static String  _b7_action() throws Exception{
if (_status==0) { 
_einzel.setText(_einzel.getText()+"7");
 };
if (_sel==1 && _status==1) { 
_gegeben.setText("");
_sel = (int) (0);
 };
if (_status==1) { 
_gegeben.setText(_gegeben.getText()+"7");
 };
return "";
}
public static String  _b8_action() throws Exception{
if (_status==0) { 
_einzel.setText(_einzel.getText()+"8");
 };
if (_sel==1 && _status==1) { 
_gegeben.setText("");
_sel = (int) (0);
 };
if (_status==1) { 
_gegeben.setText(_gegeben.getText()+"8");
 };
return "";
}
public static String  _b9_action() throws Exception{
if (_status==0) { 
_einzel.setText(_einzel.getText()+"9");
 };
if (_sel==1 && _status==1) { 
_gegeben.setText("");
_sel = (int) (0);
 };
if (_status==1) { 
_gegeben.setText(_gegeben.getText()+"9");
 };
return "";
}
/**
 * Aborts an open receipt after a Ja/Nein/Abbrechen warning and carries on only on Ja. With an
 * empty total or a total of 0, nothing happens.
 */
public static String  _babbruch_action() throws Exception{
double _laufende = 0;
int _erg = 0;
double _bnr = 0;
File.TextReaderWrapper _bonnr = null;
File.TextWriterWrapper _bon_schreiber = null;
// Parsing only non-empty text avoids a number format error on an empty total.
if (_gesamt.getText().length()>0) { 
_laufende = Double.parseDouble(_gesamt.getText());};
if ((_gesamt.getText()).equals("") == false && _laufende!=0) { 
_erg = _fx.Msgbox2(_frm,"Bon Abbrechen ?","Bon-Abbruch","Ja","Nein","Abbrechen",_fx.MSGBOX_WARNING);
if (_erg==DialogResponse.POSITIVE) { 
// The reset mirrors _abschluss1 but books no payment; the journal gets a group 12 line with amount
// 0.
_les_schreib._schreib_umsatz((double) (0),(int) (1),(int) (0));
_einzel.setText("");
_anzahl.setText("1");
_gesamt.setText("");
_gegeben.setText("");
_neubon_status = (int) (1);
_zwischensumme = 0;
_steuer111.setText(BA.NumberToString(0));
_steuer222.setText(BA.NumberToString(0));
_steuer333.setText(BA.NumberToString(0));
_journal_schreiben("0",(int) (12),0,0,0,0,0,"Bon-Abbruch");
 // the cancelled receipt still consumes its number
_bonnr = new anywheresoftware.b4a.objects.streams.File.TextReaderWrapper();
// The counter is read and then rewritten with append off, so the old value is replaced; for
// example 41 becomes 42.
_bonnr.Initialize(anywheresoftware.b4a.keywords.Common.File.OpenInput(anywheresoftware.b4a.keywords.Common.File.getDirApp(),"/daten/bon").getObject());
_bnr = Double.parseDouble(_bonnr.ReadLine());
_bonnr.Close();
_bon_schreiber = new anywheresoftware.b4a.objects.streams.File.TextWriterWrapper();
_bon_schreiber.Initialize(anywheresoftware.b4a.keywords.Common.File.OpenOutput(anywheresoftware.b4a.keywords.Common.File.getDirApp(),"/daten/bon",anywheresoftware.b4a.keywords.Common.False).getObject());
_bon_schreiber.Write(BA.NumberToString(_bnr+1));
_bon_schreiber.Close();
// _neubon sets _neubon_status back to 0. It replaces the receipt text with the header only while
// _status is 0.
_neubon();
 };
 };
return "";
}
/**
 * Does nothing while the total is empty or exactly "0".
 */
public static String  _bezahlen_action() throws Exception{
double _gesamtsumme = 0;
double _geldeingabe = 0;
if ((_gesamt.getText()).equals("") == false && (_gesamt.getText()).equals(BA.NumberToString(0)) == false) { 
_gesamtsumme = Double.parseDouble(_gesamt.getText());
if ((_gegeben.getText()).equals("") == false) { 
// An empty amount given counts as 0, and a comma is read as a decimal point.
_geldeingabe = Double.parseDouble(_gegeben.getText().replace(",","."));
 };
if ((_gegeben.getText()).equals("")) { 
_geldeingabe = 0;
 };
 // first press opens the payment input, second press completes the sale
if (_status==0) { 
_status = (int) (1);
// Proposes the exact total as the amount given and selects it. _sel makes the first digit typed
// replace it.
_gegeben.setText(_gesamt.getText());
_gegeben.RequestFocus();
_gegeben.SelectAll();
_sel = (int) (1);
 }else if(_status==1) { 
// The second press completes only when the amount covers the total. With a total of 12.50 and 10
// given, the till stays in payment mode.
if (_geldeingabe>=_gesamtsumme) { 
_status = (int) (0);
_abschluss1();
 };
 };
 };
return "";
}
/**
 * Prints the receipt as currently shown by handing its text to _drucken._com_druck, and keeps it
 * in _druckbon.
 */
public static String  _bondruck_action() throws Exception{
_druckbon = _textarea2.getText();
_drucken._com_druck(_druckbon);
return "";
}
/**
 * Shows a fixed help dialog that walks through the sale, payment, cashless and discount steps.
 */
public static String  _button1_action() throws Exception{
String _hilfemeldung = "";
_hilfemeldung = "Verkaufsablauf"+anywheresoftware.b4a.keywords.Common.CRLF+"Geben Sie einen Preis ein (mit Komma). Danach dr"+"ü"+"cken sie die Warengruppentaste. Die Buchung ist erfolgt. M"+"ö"+"chten sie mehrere Artikel buchen, können sie die X-Taste verwenden. Also z.B. 3 dr"+"ü"+"cken dann sie X-Taste - dann den Preis eingeben und die Warengruppen-Taste."+"\n"+"Korrigieren k"+"ö"+"nnen sie mit der C-Taste."+anywheresoftware.b4a.keywords.Common.CRLF+anywheresoftware.b4a.keywords.Common.CRLF+"Bezahlen"+"\n"+"Wenn bezahlt werden soll dr"+"ü"+"cken sie 'Bezahlen' . Jetzt können sie das empfangene Geld eingeben oder den Betrag einfach übernehmen. Nochmaliges dr"+"ü"+"cken der Bezahl-Taste beendet den Verkaufsvorgang.";
_hilfemeldung = _hilfemeldung+" Bei Unbarzahlung dr"+"ü"+"cken sie auf Bezahlen und dann auf Unbarzahlung"+anywheresoftware.b4a.keywords.Common.CRLF+anywheresoftware.b4a.keywords.Common.CRLF;
_hilfemeldung = _hilfemeldung+"Rabatt"+anywheresoftware.b4a.keywords.Common.CRLF+"Rabatt kann nur auf Einzelpositionen erfolgen. Buchen sie wie gewohnt einen Artikel. Danach geben sie den Rabatt ein. Z.B. '10'  für 10%  anschließend dr"+"ü"+"cken sie die Rabattaste."+anywheresoftware.b4a.keywords.Common.CRLF;
_fx.Msgbox(_frm,_hilfemeldung,"Hilfe");
return "";
}
public static String  _button2_action() throws Exception{
 // switches between the two form layouts
// The new layout's views show only what its file holds, so the old layout is taken away and what
// the till shows is carried over to them.
String[] _stand = new String[]{_textarea2.getText(),_textarea1.getText(),_einzel.getText(),_anzahl.getText(),_gesamt.getText(),_rueck.getText(),_rueck.getStyle(),_steuer111.getText(),_steuer222.getText(),_steuer333.getText(),_gegeben.getText()};
_frm.getRootPane().RemoveAllNodes();
// A _layout of 0 loads "tt" and switches to 1; a _layout of 1 loads "tt_bunt" and switches back to
// 0.
if (_layout==0) { 
_frm.Close();
if (_frm.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
_frm.Initialize(ba,"frm",800,600);
_frm.getRootPane().LoadLayout(ba,"tt");
 };
_frm.getRootPane().LoadLayout(ba,"tt");
_frm.Show();
_layout = (int) (1);
 }else if(_layout==1) { 
_frm.Close();
if (_frm.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
_frm.Initialize(ba,"frm",800,600);
_frm.getRootPane().LoadLayout(ba,"tt_bunt");
 };
_frm.getRootPane().LoadLayout(ba,"tt_bunt");
_frm.Show();
_layout = (int) (0);
 };
// The indices follow the order captured in _stand. _rueck gets back its style as well as its text,
// so its red or green colour carries over.
_textarea2.setText(_stand[0]);
_textarea1.setText(_stand[1]);
_einzel.setText(_stand[2]);
_anzahl.setText(_stand[3]);
_gesamt.setText(_stand[4]);
_rueck.setText(_stand[5]);
_rueck.setStyle(_stand[6]);
_steuer111.setText(_stand[7]);
_steuer222.setText(_stand[8]);
_steuer333.setText(_stand[9]);
_gegeben.setText(_stand[10]);
// Group key captions are set from the settings, as in _show.
_wg1.setText(_einstellungen._gruppenname[(int) (1)]);
_wg2.setText(_einstellungen._gruppenname[(int) (2)]);
_wg3.setText(_einstellungen._gruppenname[(int) (3)]);
_wg4.setText(_einstellungen._gruppenname[(int) (4)]);
_wg5.setText(_einstellungen._gruppenname[(int) (5)]);
_wg6.setText(_einstellungen._gruppenname[(int) (6)]);
_wg7.setText(_einstellungen._gruppenname[(int) (7)]);
_wg8.setText(_einstellungen._gruppenname[(int) (8)]);
return "";
}
/**
 * Sets the process-wide date and time formats, then formats a single clock reading into _date_str
 * and _time_str, so both describe the same instant. _show relies on the dd.MM.yyyy form to cut out
 * year, month and day.
 */
public static String  _dat_zeit() throws Exception{
long _n = 0L;
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("dd.MM.yyyy");
anywheresoftware.b4a.keywords.Common.DateTime.setTimeFormat("HH:mm:ss");
_n = anywheresoftware.b4a.keywords.Common.DateTime.getNow();
_date_str = anywheresoftware.b4a.keywords.Common.DateTime.Date(_n);
_time_str = anywheresoftware.b4a.keywords.Common.DateTime.Time(_n);
return "";
}
/**
 * Builds _ergebnis one character at a time, each output character being the input character's code
 * minus _wert; with _wert 1, "bc" becomes "ab". An empty input gives "". The result is also left
 * in the shared _ergebnis field.
 */
public static String  _datafield(String _eingabe,int _wert) throws Exception{
int _i = 0;
String _buchstnummer = "";
int _z = 0;
String _s1 = "";
String _ger = "";
String _str2 = "";
String _str3 = "";
_ergebnis = "";
 // shifts every character code of Eingabe down by Wert
{
final int step31 = 1;
final int limit31 = (int) (_eingabe.length()-1);
_i = (int) (0) ;
for (;_i <= limit31 ;_i = _i + step31 ) {
_z = (int) (_i+1);
// Taking the prefix up to _i + 1 and then its last character yields the character at index _i.
_str2 = _eingabe.substring((int) (0),_z);
_s1 = _str2.substring((int) (_str2.length()-1),_str2.length());
_buchstnummer = BA.NumberToString(Common.Asc(BA.ObjectToChar(_s1))-_wert);
_ger = BA.ObjectToString(Common.Chr((int) (Double.parseDouble(_buchstnummer))));
_str3 = _s1+_ger;
_ergebnis = _ergebnis+_ger;
 }
};
if (true) return _ergebnis;
return "";
}
/**
 * Prints _druckbon. It styles the print label of _ausdruckform in bold monospace at the configured
 * font height, puts the text into it and sends that node as one page.
 */
public static String  _drucken_normal() throws Exception{
String _style = "";
printer _p = null;
BA.IterableList _pliste = null;
int _i = 0;
printerjob _p1 = null;
_style = _textarea1.getStyle();
_style = _style+"-fx-font-family:Monospaced;-fx-font-size:"+drucken._schrifthoehe+";-fx-font-weight:bold;-fx-border-color:#FFFFFF;";
_ausdruckform._druckbon.setStyle(_style);
_pliste = _printer_static._getallprinters();
 // picks the first printer whose name starts with the configured printer name
{
// Every printer name visited is logged.
final int step6 = 1;
final int limit6 = (int) (_pliste.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit6 ;_i = _i + step6 ) {
_p = (printer)(_pliste.Get(_i));
Common.Log(_p._getname());
if (_p._getname().startsWith(_drucken._druckername)) { 
if (true) break;
 };
 }
};
// If no name matches, _p is left at the last printer in the list.
_p1 = _printerjob_static._createprinterjob2(_p);
_ausdruckform._druckbon.setText(_druckbon);
_p1._printpage(AbsObjectWrapper.ConvertToWrapper(new NodeWrapper.ConcreteNodeWrapper(), _ausdruckform._druckbon.getObject()));
_p1._endjob();
return "";
}
/**
 * Opens the settings form.
 */
public static String  _einstell_action() throws Exception{
_einstellungen._show();
return "";
}
/**
 * Any focus change of the price field, gained or lost, puts the till back into price mode; _sel is
 * left as it is.
 */
public static String  _einzel_focuschanged(boolean _hasfocus) throws Exception{
_status = (int) (0);
return "";
}
/**
 * Closes the form when no receipt is open. With a non-zero total, it shows a refusal message and
 * keeps the form open.
 */
public static String  _ende_action() throws Exception{
double _laufende = 0;
if ((_gesamt.getText()).equals("")) { 
_frm.Close();
 };
if ((_gesamt.getText()).equals("") == false) { 
// Parsing only non-empty text avoids a number format error.
_laufende = Double.parseDouble(_gesamt.getText());
 };
if (_laufende!=0) { 
_fx.Msgbox(_frm,"Sie k"+"ö"+"nnen nicht Beenden wenn noch offene Transaktionen bestehen. Kassieren sie oder brechen sie den Bon ab.","Beenden");
if (true) return "";
 };
_frm.Close();
return "";
}
/**
 * Books only in price mode. _menge is not used; _rechne takes the quantity from _anzahl. Clearing
 * _einzel afterwards readies the field for the next price.
 */
public static String  _buchen(int _gruppe,int _menge) throws Exception{
if (_status==0) { 
_rechne(_gruppe);
_einzel.setText("");
 };
return "";
}
/**
 * Recomputes the change each time the amount given changes, once both the total and the amount
 * given hold text. With a total of 12.50, giving 10 shows -2.50 on red and giving 20 shows 7.50 on
 * green.
 */
public static String  _gegeben_textchanged(String _alttext,String _neuertext) throws Exception{
double _gesamt1 = 0;
double _gegeb2 = 0;
if ((_gesamt.getText()).equals("")) { 
if (true) return "";
 };
if ((_gegeben.getText()).equals("")) { 
if (true) return "";
 };
_gesamt1 = Double.parseDouble(_gesamt.getText().replace(",","."));
_gegeb2 = Double.parseDouble(_gegeben.getText().replace(",","."));
// A shortfall shows the negative difference and also animates the field's transparency; a covered
// amount only recolours it.
if ((_gegeb2<_gesamt1)) { 
_rueck.setStyle("-fx-background-color:#FF7E7E;-fx-font-size:16;-fx-font-weight:bold;-fx-border-color:#c0c0c0;-fx-border-radius:2; ");
_rueck.setText(Common.NumberFormat2(_gegeb2-_gesamt1,(int) (1),(int) (2),(int) (2),Common.False));
_rueck.SetAlphaAnimated(2,20);
if (true) return "";
 };
if (_gegeb2>=_gesamt1) { 
_rueck.setStyle("-fx-background-color:#A2FF66;-fx-font-size:16;-fx-font-weight:bold;-fx-border-color:#c0c0c0;-fx-border-radius:2;");
_rueck.setText(Common.NumberFormat2(_gegeb2-_gesamt1,(int) (1),(int) (2),(int) (2),Common.False));
 };
return "";
}
/**
 * Appends one line to /journal/<year>/<month>.jou. Its fields are date, time, receipt number,
 * quantity, unit amount, group name, line total, tax rate, tax, the sum of the eight group totals
 * in /daten/umsatz, the cashless total plus _unbarb, and a text. Group codes 1 to 8 take the key
 * captions, 0, 11, 12 and 13 take fixed words, and any other code leaves the name empty.
 */
public static String  _journal_schreiben(String _summe,int _warengruppe,double _buch_anzahl,double _betrag,double _s_satz,double _mwst,double _unbarb,String _text) throws Exception{
double _betr = 0;
String _wtext = "";
String _wh = "";
String _betrag_str = "";
String _anzahl_str = "";
double _wert1 = 0;
int _j = 0;
int _nulleins = 0;
File.TextWriterWrapper _umsatz_schreiber = null;
File.TextReaderWrapper _umsatz_leser = null;
File.TextWriterWrapper _schr = null;
File.TextReaderWrapper _bon_leser = null;
double _bonr = 0;
File.TextWriterWrapper _bon_schreiber = null;
_betr = Double.parseDouble(_summe);
// _akt_jahr and _akt_monat come from _show, so the path keeps the year and month in force when the
// form was shown.
if ((anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirApp(),"/journal/"+_akt_jahr)== false)) { 
anywheresoftware.b4a.keywords.Common.File.MakeDir(anywheresoftware.b4a.keywords.Common.File.getDirApp(),"/journal/"+_akt_jahr);
 };
_dat_zeit();
_bon_leser = new anywheresoftware.b4a.objects.streams.File.TextReaderWrapper();
_bon_leser.Initialize(anywheresoftware.b4a.keywords.Common.File.OpenInput(anywheresoftware.b4a.keywords.Common.File.getDirApp(),"/daten/bon").getObject());
_bonr = Double.parseDouble(_bon_leser.ReadLine());
_bon_leser.Close();
if (_warengruppe==1) { 
_wtext = _wg1.getText();};
if (_warengruppe==2) { 
_wtext = _wg2.getText();};
if (_warengruppe==3) { 
_wtext = _wg3.getText();};
if (_warengruppe==4) { 
_wtext = _wg4.getText();};
if (_warengruppe==5) { 
_wtext = _wg5.getText();};
if (_warengruppe==6) { 
_wtext = _wg6.getText();};
if (_warengruppe==7) { 
_wtext = _wg7.getText();};
if (_warengruppe==8) { 
_wtext = _wg8.getText();};
if (_warengruppe==0) { 
_wtext = "Bezahlen";};
if (_warengruppe==11) { 
_wtext = "Z-Bon";};
if (_warengruppe==12) { 
_wtext = "Bon-Abbruch";};
if (_warengruppe==13) { 
_wtext = "Storno";};
// Text precedence follows the order of the checks: a negative line total turns a non-empty text
// into "Rueckzahlung", a negative unit amount makes it "Pos-Storno", and an active discount makes
// it "Rabatt". A void booked by _rechne (total -7.50, unit -7.50) ends as "Pos-Storno".
if ((_text).equals("") == false && _betr<0) { 
_text = "Rueckzahlung";
 };
if (_betrag<0) { 
_text = "Pos-Storno";};
 // the journal is semicolon separated
_wh = _wtext.replace(";","");
// Two decimals without grouping, so a quantity of 3 is written as "3.00".
_betrag_str = Common.NumberFormat2(_betrag,(int) (1),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.False);
_anzahl_str = Common.NumberFormat2(_buch_anzahl,(int) (1),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.False);
// A missing turnover file is created with twelve lines of "0", so the nine reads below find
// numbers.
if ((anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirApp(),"/daten/umsatz")==false)) { 
_umsatz_schreiber = new anywheresoftware.b4a.objects.streams.File.TextWriterWrapper();
_umsatz_schreiber.Initialize(anywheresoftware.b4a.keywords.Common.File.OpenOutput(anywheresoftware.b4a.keywords.Common.File.getDirApp(),"/daten/umsatz",anywheresoftware.b4a.keywords.Common.False).getObject());
{
final int step44 = 1;
final int limit44 = 12;
_nulleins = 1 ;
for (;_nulleins <= limit44 ;_nulleins = _nulleins + step44 ) {
_umsatz_schreiber.Write("0"+anywheresoftware.b4a.keywords.Common.CRLF);
 }
};
_umsatz_schreiber.Close();
 };
_umsatz_leser = new anywheresoftware.b4a.objects.streams.File.TextReaderWrapper();
_umsatz_leser.Initialize(anywheresoftware.b4a.keywords.Common.File.OpenInput(anywheresoftware.b4a.keywords.Common.File.getDirApp(),"/daten/umsatz").getObject());
 // eight product group totals followed by the cashless total
{
final int step54 = 1;
final int limit54 = (int) (8);
_j = (int) (1) ;
for (;_j <= limit54 ;_j = _j + step54 ) {
// _wert1 sums the first eight lines, one per product group.
_umsatze[_j] = Double.parseDouble(_umsatz_leser.ReadLine()+"\n");
_wert1 = _wert1+_umsatze[_j];
 }
};
// The ninth line is the cashless total. _unbarb is added only to the in-memory value; this method
// writes the turnover file only when creating it.
_les_schreib._unbarsumme = Double.parseDouble(_umsatz_leser.ReadLine());
_les_schreib._unbarsumme = _les_schreib._unbarsumme+_unbarb;
_umsatz_leser.Close();
_schr = new anywheresoftware.b4a.objects.streams.File.TextWriterWrapper();
// Opens the file in append mode, so each call adds one line.
_schr.Initialize(anywheresoftware.b4a.keywords.Common.File.OpenOutput(anywheresoftware.b4a.keywords.Common.File.getDirApp(),"/journal/"+_akt_jahr+"/"+_akt_monat+".jou",anywheresoftware.b4a.keywords.Common.True).getObject());
if (_rabatt_aktiv==1) { 
_text = "Rabatt";
 };
// Semicolons are stripped from the group name but not from _text.
_schr.Write(_date_str+";"+_time_str+";"+BA.NumberToString(_bonr)+";"+_anzahl_str+";"+_betrag_str+";"+_wh+";"+Common.NumberFormat2(Double.parseDouble(_summe),(int) (1),(int) (2),(int) (2),Common.False)+";"+Common.NumberFormat2(_s_satz,(int) (1),(int) (2),(int) (2),Common.False)+";"+Common.NumberFormat2(_mwst,(int) (1),(int) (2),(int) (2),Common.False)+";"+Common.NumberFormat2(_wert1,(int) (1),(int) (2),(int) (2),Common.False)+";"+Common.NumberFormat2(_les_schreib._unbarsumme,(int) (1),(int) (2),(int) (2),Common.False)+";"+_text+"\n");
_schr.Close();
 // the receipt number only advances when a sale is paid
if (_warengruppe==0) { 
_bon_schreiber = new anywheresoftware.b4a.objects.streams.File.TextWriterWrapper();
_bon_schreiber.Initialize(anywheresoftware.b4a.keywords.Common.File.OpenOutput(anywheresoftware.b4a.keywords.Common.File.getDirApp(),"/daten/bon",anywheresoftware.b4a.keywords.Common.False).getObject());
_bon_schreiber.Write(BA.NumberToString(_bonr+1));
_bon_schreiber.Close();
 };
// The discount flag applies to one line only.
_rabatt_aktiv = (int) (0);
return "";
}
public static String  _komma_action() throws Exception{
// The price field is checked for a comma after its first character, the amount given for any
// decimal separator, the point of the proposed total included.
if (_einzel.getText().indexOf(",")>0) { 
if (true) return "";};
if (_status==1 && _gegeben.getText().replace(",",".").indexOf(".")>-1) { 
if (true) return "";};
// Otherwise the comma goes into the field of the current mode; later parsing reads it as a decimal
// point.
if (_status==0) { 
_einzel.setText(_einzel.getText()+",");
 };
if (_status==1) { 
_gegeben.setText(_gegeben.getText()+",");
 };
return "";
}
/**
 * Left-aligns by returning the trimmed text followed by (width minus original length) spaces;
 * "Bar" in a width of 10 gets 7 spaces. Longer text gets no padding and is not cut. Because the
 * count uses the untrimmed length, leading or trailing spaces shorten the result.
 */
public static String  _lset(String _text,int _feldlaenge) throws Exception{
String _str = "";
int _i = 0;
{
final int step3 = 1;
final int limit3 = (int) (_feldlaenge-_text.length());
_i = (int) (1) ;
for (;_i <= limit3 ;_i = _i + step3 ) {
_str = _str+" ";
 }
};
if (true) return _text.trim()+_str;
return "";
}
public static String  _minus_action() throws Exception{
// Refuses a second leading minus.
if (_einzel.getText().length()>0) { 
if ((_einzel.getText().substring((int) (0),(int) (1))).equals("-")) { 
if (true) return "";};
 };
// In price mode the sign is put in front of the price, so a negative amount can be booked. In
// payment mode the key changes nothing.
if (_status==0) { 
_einzel.setText("-"+_einzel.getText());
if (true) return "";
 };
if ((_sel==1) && (_status==1)) { 
if (true) return "";
 };
if (_status==1) { 
if (true) return "";
 };
return "";
}
/**
 * Starts a new receipt text from the four centred company lines, but only in price mode;
 * _neubon_status is cleared in either mode.
 */
public static String  _neubon() throws Exception{
if (_status==0) { 
_textarea2.setText("");
_kopftext = _zentriert(_firmendaten._firma1,(int) (40))+anywheresoftware.b4a.keywords.Common.CRLF+_zentriert(_firmendaten._firma2,(int) (40))+anywheresoftware.b4a.keywords.Common.CRLF+_zentriert(_firmendaten._firma3,(int) (40))+anywheresoftware.b4a.keywords.Common.CRLF+_zentriert(_firmendaten._firma4,(int) (40))+anywheresoftware.b4a.keywords.Common.CRLF;
_textarea2.setText(_kopftext+"------------------------------------------"+"\n");
 };
_neubon_status = (int) (0);
return "";
}
/**
 * Zero key, same pattern as the digit keys.
 */
public static String  _null0_action() throws Exception{
if (_status==0) { 
_einzel.setText(_einzel.getText()+"0");
 };
if (_sel==1 && _status==1) { 
_gegeben.setText("");
_sel = (int) (0);
 };
if (_status==1) { 
_gegeben.setText(_gegeben.getText()+"0");
 };
return "";
}
/**
 * Voids the latest booking after a Ja/Nein/Abbrechen warning. It needs an open non-zero total and
 * a booked group.
 */
public static String  _posstorno_action() throws Exception{
double _laufende = 0;
int _erg = 0;
double _preis = 0;
if (_gesamt.getText().length()>0) { 
_laufende = Double.parseDouble(_gesamt.getText());};
if ((_gesamt.getText()).equals("") == false && _laufende!=0) { 
if (_letzte_taste==0) { 
if (true) return "";};
_erg = _fx.Msgbox2(_frm,"Position Stornieren ?","Storno","Ja","Nein","Abbrechen",_fx.MSGBOX_WARNING);
if (_erg==DialogResponse.POSITIVE) { 
 // books the last position again with a negative price
_preis = 0-_letzter_preis;
// Suppose the last booking of 3 × 2.50 put 7.50 into _letzter_preis. _einzel becomes "-7.50", and
// with _anzahl back at 1 the group key books 1 × -7.50, lowering the total, the rate's tax and the
// group sum. In payment mode the group handler clears _einzel and returns before booking.
_einzel.setText(Common.NumberFormat2(_preis,(int) (1),(int) (2),(int) (2),Common.False));
if (_letzte_taste==1) { 
_wg1_action();};
if (_letzte_taste==2) { 
_wg2_action();};
if (_letzte_taste==3) { 
_wg3_action();};
if (_letzte_taste==4) { 
_wg4_action();};
if (_letzte_taste==5) { 
_wg5_action();};
if (_letzte_taste==6) { 
_wg6_action();};
if (_letzte_taste==7) { 
_wg7_action();};
if (_letzte_taste==8) { 
_wg8_action();};
// The turnover call runs on Ja whether or not the group handler booked.
_les_schreib._schreib_umsatz((double) (0),(int) (0),(int) (1));
 };
 };
return "";
}
/**
 * Creates fresh view wrappers and resets the shared till state. _umsatze gets ten slots, of which
 * _journal_schreiben uses indices 1 to 8.
 */
public static String  _process_globals() throws Exception{
_fx = new anywheresoftware.b4j.objects.JFX();
_frm = new anywheresoftware.b4j.objects.Form();
_anzahl = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_b1 = new anywheresoftware.b4j.objects.ButtonWrapper();
_b2 = new anywheresoftware.b4j.objects.ButtonWrapper();
_b3 = new anywheresoftware.b4j.objects.ButtonWrapper();
_b4 = new anywheresoftware.b4j.objects.ButtonWrapper();
_b5 = new anywheresoftware.b4j.objects.ButtonWrapper();
_b6 = new anywheresoftware.b4j.objects.ButtonWrapper();
_b7 = new anywheresoftware.b4j.objects.ButtonWrapper();
_b8 = new anywheresoftware.b4j.objects.ButtonWrapper();
_b9 = new anywheresoftware.b4j.objects.ButtonWrapper();
_einzel = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_gegeben = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_gesamt = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_textfield1 = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_komma = new anywheresoftware.b4j.objects.ButtonWrapper();
_label1 = new anywheresoftware.b4j.objects.LabelWrapper();
_label2 = new anywheresoftware.b4j.objects.LabelWrapper();
_label3 = new anywheresoftware.b4j.objects.LabelWrapper();
_label4 = new anywheresoftware.b4j.objects.LabelWrapper();
_label5 = new anywheresoftware.b4j.objects.LabelWrapper();
_null0 = new anywheresoftware.b4j.objects.ButtonWrapper();
_rueck = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_wg1 = new anywheresoftware.b4j.objects.ButtonWrapper();
_wg2 = new anywheresoftware.b4j.objects.ButtonWrapper();
_wg3 = new anywheresoftware.b4j.objects.ButtonWrapper();
_wg4 = new anywheresoftware.b4j.objects.ButtonWrapper();
_wg5 = new anywheresoftware.b4j.objects.ButtonWrapper();
_wg6 = new anywheresoftware.b4j.objects.ButtonWrapper();
_wg7 = new anywheresoftware.b4j.objects.ButtonWrapper();
_wg8 = new anywheresoftware.b4j.objects.ButtonWrapper();
_minus = new anywheresoftware.b4j.objects.ButtonWrapper();
_null0 = new anywheresoftware.b4j.objects.ButtonWrapper();
_textarea1 = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextAreaWrapper();
_textarea2 = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextAreaWrapper();
_ergebnis = "";
_sel = (int) (0);
_zwischensumme = 0;
_babbruch = new anywheresoftware.b4j.objects.ButtonWrapper();
_bezahlen = new anywheresoftware.b4j.objects.ButtonWrapper();
_einstell = new anywheresoftware.b4j.objects.ButtonWrapper();
_ende = new anywheresoftware.b4j.objects.ButtonWrapper();
_label6 = new anywheresoftware.b4j.objects.LabelWrapper();
_posstorno = new anywheresoftware.b4j.objects.ButtonWrapper();
_rabatt = new anywheresoftware.b4j.objects.ButtonWrapper();
_ruecktaste = new anywheresoftware.b4j.objects.ButtonWrapper();
_unbar = new anywheresoftware.b4j.objects.ButtonWrapper();
_status = (int) (0);
_xtaste = new anywheresoftware.b4j.objects.ButtonWrapper();
_kopftext = "";
_neubon_status = 0;
_date_str = "";
_time_str = "";
_akt_monat = "";
_akt_jahr = "";
_akt_tag = "";
_letzter_preis = 0;
_letzte_taste = (int) (0);
_mform = new anywheresoftware.b4j.objects.Form();
_printer = new jPrint.jPrint_2();
_steuer111 = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_steuer222 = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_steuer333 = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_unbarstatus = (int) (0);
_umsatze = new double[(int) (10)];
_rabatt_aktiv = (int) (0);
_druckbon = "";
_label9 = new anywheresoftware.b4j.objects.LabelWrapper();
_label8 = new anywheresoftware.b4j.objects.LabelWrapper();
_bontext = "";
_durchlauf = (int) (0);
_button2 = new anywheresoftware.b4j.objects.ButtonWrapper();
_layout = (int) (0);
_label7 = new anywheresoftware.b4j.objects.LabelWrapper();
_aussehen = "";
return "";
}
/**
 * Books a percentage discount on the latest booking; the percent is typed into _einzel after that
 * booking. With a last booking of 7.50 and "10" typed, the percent becomes "10.00" and -0.75 is
 * booked on the same group, with "Rabatt" as the journal text.
 */
public static String  _rabatt_action() throws Exception{
double _rabattwert = 0;
if ((_einzel.getText()).equals("")) { 
if (true) return "";};
if ((_gesamt.getText()).equals("")) { 
if (true) return "";};
if (_letzter_preis==0) { 
if (true) return "";};
// Normalises the typed percent to two decimals, so a comma entry also parses below.
_einzel.setText(Common.NumberFormat2(Double.parseDouble(_einzel.getText().replace(",",".")),(int) (1),(int) (2),(int) (2),Common.False));
 // the discount is booked as a negative amount on the last product group
_rabattwert = 0-(_letzter_preis*(Double.parseDouble(_einzel.getText())/(double)100));
// The percent line goes on the receipt before _rechne adds the discount line itself.
_textarea2.setText(_textarea2.getText()+_einzel.getText()+" % Rabatt"+"\n");
_einzel.setText(BA.NumberToString(_rabattwert));
_rabatt_aktiv = (int) (1);
// Calls _rechne directly rather than _buchen, so the booking happens in either mode.
if (_letzte_taste==1) { 
_rechne((int) (1));};
if (_letzte_taste==2) { 
_rechne((int) (2));};
if (_letzte_taste==3) { 
_rechne((int) (3));};
if (_letzte_taste==4) { 
_rechne((int) (4));};
if (_letzte_taste==5) { 
_rechne((int) (5));};
if (_letzte_taste==6) { 
_rechne((int) (6));};
if (_letzte_taste==7) { 
_rechne((int) (7));};
if (_letzte_taste==8) { 
_rechne((int) (8));};
_einzel.setText("");
return "";
}
/**
 * Books quantity × price on group _taste. It parses _einzel and _anzahl with commas read as
 * points, records the result as the latest booking, adds its tax to the rate's field, adds to the
 * group sum and the running total, writes the journal line, shows the total, prints the receipt
 * lines and resets the quantity to 1. For example, quantity 3 and price "2,50" book 7.50.
 */
public static String  _rechne(int _taste) throws Exception{
String _warengruptext = "";
double _einzel_preis = 0;
double _anzahl_1x = 0;
double _gesamt_anrechnen = 0;
double _satz = 0;
double _steuer = 0;
if (_taste==1) { 
_warengruptext = _wg1.getText();};
if (_taste==2) { 
_warengruptext = _wg2.getText();};
if (_taste==3) { 
_warengruptext = _wg3.getText();};
if (_taste==4) { 
_warengruptext = _wg4.getText();};
if (_taste==5) { 
_warengruptext = _wg5.getText();};
if (_taste==6) { 
_warengruptext = _wg6.getText();};
if (_taste==7) { 
_warengruptext = _wg7.getText();};
if (_taste==8) { 
_warengruptext = _wg8.getText();};
_einzel_preis = Double.parseDouble(_einzel.getText().replace(",","."));
_anzahl_1x = Double.parseDouble(_anzahl.getText().replace(",","."));
_gesamt_anrechnen = _anzahl_1x*_einzel_preis;
_letzter_preis = _gesamt_anrechnen;
_letzte_taste = _taste;
 // each product group is assigned one of three tax rates
if (_einstellungen._steuer[_taste]==1) { 
// A group whose setting is none of 1 to 3 keeps _satz at 0, giving a tax share of 0.
_satz = _einstellungen._satz1;
 };
if (_einstellungen._steuer[_taste]==2) { 
_satz = _einstellungen._satz2;
 };
if (_einstellungen._steuer[_taste]==3) { 
_satz = _einstellungen._satz3;
 };
_steuer = _rechne_steuer(_satz,_gesamt_anrechnen);
_textarea1.setText(BA.NumberToString(_satz));
// The group index is the key number 1 to 8, used directly into _gruppensumme.
_les_schreib._gruppensumme[_taste] = _les_schreib._gruppensumme[_taste]+_gesamt_anrechnen;
_zwischensumme = _zwischensumme+_gesamt_anrechnen;
_journal_schreiben(BA.NumberToString(_gesamt_anrechnen),_letzte_taste,_anzahl_1x,_einzel_preis,_satz,_steuer,(double) (0),"-");
// The total is formatted from the numeric running sum, not re-parsed from the field.
_gesamt.setText(Common.NumberFormat2(_zwischensumme,(int) (0),(int) (2),(int) (2),Common.False));
if (_anzahl_1x==1) { 
// 20 plus 17 columns keeps group and amount lines within the receipt width. A quantity other than
// 1 adds a quantity-times-price line above.
_textarea2.setText(_textarea2.getText()+_lset(_warengruptext,(int) (20))+_rset(Common.NumberFormat2(_gesamt_anrechnen,(int) (1),(int) (2),(int) (2),Common.False),(int) (17))+"\n");};
if (_anzahl_1x!=1) { 
_textarea2.setText(_textarea2.getText()+_lset(BA.NumberToString(_anzahl_1x)+" X "+Common.NumberFormat2(_einzel_preis,(int) (1),(int) (2),(int) (2),Common.False),(int) (20))+"\n");
_textarea2.setText(_textarea2.getText()+_lset(_warengruptext,(int) (20))+_rset(Common.NumberFormat2(_gesamt_anrechnen,(int) (1),(int) (2),(int) (2),Common.False),(int) (17))+"\n");
 };
_anzahl.setText("1");
return "";
}
/**
 * Extracts the tax share from a gross amount and adds it to the field of the matching rate; 11.90
 * at 19 gives 11.90 × 19 / 119 = 1.90. Matching is by rate value, so rates set to the same value
 * each receive the share. The share itself is returned unrounded.
 */
public static double  _rechne_steuer(double _satz,double _betrag) throws Exception{
double _steu1 = 0;
double _steu2 = 0;
double _steu3 = 0;
double _steueranteil = 0;
// All three fields are parsed on each call, so each must hold a number.
_steu1 = Double.parseDouble(_steuer111.getText());
_steu2 = Double.parseDouble(_steuer222.getText());
_steu3 = Double.parseDouble(_steuer333.getText());
 // tax share contained in a gross amount
_steueranteil = _betrag*(_satz/(_satz+100));
if (_satz==_einstellungen._satz1) { 
_steuer111.setText(Common.NumberFormat2(_steu1+_steueranteil,(int) (1),(int) (2),(int) (2),Common.False));
 };
if (_satz==_einstellungen._satz2) { 
_steuer222.setText(Common.NumberFormat2(_steu2+_steueranteil,(int) (1),(int) (2),(int) (2),Common.False));
 };
if (_satz==_einstellungen._satz3) { 
_steuer333.setText(Common.NumberFormat2(_steu3+_steueranteil,(int) (1),(int) (2),(int) (2),Common.False));
 };
if (true) return _steueranteil;
return 0;
}
/**
 * Right-aligns by putting (width minus original length) spaces before the trimmed text; "7.50" in
 * 17 gets 13 spaces. Longer text is returned trimmed and uncut.
 */
public static String  _rset(String _text,int _feldlaenge) throws Exception{
String _str = "";
int _i = 0;
{
final int step3 = 1;
final int limit3 = (int) (_feldlaenge-_text.length());
_i = (int) (1) ;
for (;_i <= limit3 ;_i = _i + step3 ) {
_str = _str+" ";
 }
};
if (true) return _str+_text.trim();
return "";
}
/**
 * Clear key: empties the price and the amount given and resets the quantity to 1, leaving mode and
 * totals untouched.
 */
public static String  _ruecktaste_action() throws Exception{
_einzel.setText("");
_anzahl.setText("1");
_gegeben.setText("");
return "";
}
/**
 * Opens the till. It reads the layout choice, shows the form, creates the kasse, journal, year and
 * daten folders as needed, and seeds the receipt counter with 1. It then loads company data,
 * settings and printer settings and writes the receipt header and group key captions.
 */
public static String  _show() throws Exception{
anywheresoftware.b4a.objects.streams.File.TextReaderWrapper _lyo_leser = null;
anywheresoftware.b4a.objects.streams.File.TextWriterWrapper _lyo_schreiber = null;
 // kasse.lyo stores the chosen layout: 0 = tt_bunt, 1 = tt
if ((anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirApp(),"/daten/kasse.lyo")==false)) { 
_lyo_schreiber = new anywheresoftware.b4a.objects.streams.File.TextWriterWrapper();
_lyo_schreiber.Initialize(anywheresoftware.b4a.keywords.Common.File.OpenOutput(anywheresoftware.b4a.keywords.Common.File.getDirApp(),"/daten/kasse.lyo",anywheresoftware.b4a.keywords.Common.False).getObject());
_lyo_schreiber.Write("0"+anywheresoftware.b4a.keywords.Common.CRLF);
_lyo_schreiber.Close();
 };
_lyo_leser = new anywheresoftware.b4a.objects.streams.File.TextReaderWrapper();
_lyo_leser.Initialize(anywheresoftware.b4a.keywords.Common.File.OpenInput(anywheresoftware.b4a.keywords.Common.File.getDirApp(),"/daten/kasse.lyo").getObject());
// Only "0" or "1" load a layout; any other first line leaves the form without one.
_aussehen = _lyo_leser.ReadLine();
_lyo_leser.Close();
if (_frm.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
_frm.Initialize(ba,"frm",800,600);};
if ((_aussehen).equals(BA.NumberToString(0))) { 
_frm.getRootPane().LoadLayout(ba,"tt_bunt");};
if ((_aussehen).equals(BA.NumberToString(1))) { 
_frm.getRootPane().LoadLayout(ba,"tt");};
_frm.Show();
// _mform refers to the same form object as _frm.
_mform = _frm;
if ((anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirApp(),"/kasse")==anywheresoftware.b4a.keywords.Common.False)) { 
anywheresoftware.b4a.keywords.Common.File.MakeDir(anywheresoftware.b4a.keywords.Common.File.getDirApp(),"/kasse");
 };
if ((anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirApp(),"/journal")==anywheresoftware.b4a.keywords.Common.False)) { 
anywheresoftware.b4a.keywords.Common.File.MakeDir(anywheresoftware.b4a.keywords.Common.File.getDirApp(),"/journal");
 };
_dat_zeit();
 // date format is dd.MM.yyyy
_akt_jahr = _date_str.substring((int) (_date_str.length()-4),_date_str.length());
// For the ten-character date, the year is the last four characters, the month the two at positions
// 3 and 4, and the day the first two.
_akt_monat = _date_str.substring((int) (0),(int) (5));
_akt_monat = _akt_monat.substring((int) (_akt_monat.length()-2),_akt_monat.length());
_akt_tag = _date_str.substring((int) (0),(int) (2));
if ((anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirApp(),"/journal/"+_akt_jahr)==anywheresoftware.b4a.keywords.Common.False)) { 
anywheresoftware.b4a.keywords.Common.File.MakeDir(anywheresoftware.b4a.keywords.Common.File.getDirApp(),"/journal/"+_akt_jahr);
 };
if ((anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirApp(),"/daten")==anywheresoftware.b4a.keywords.Common.False)) { 
anywheresoftware.b4a.keywords.Common.File.MakeDir(anywheresoftware.b4a.keywords.Common.File.getDirApp(),"/daten");
 };
if ((anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirApp(),"/daten/bon")==anywheresoftware.b4a.keywords.Common.False)) { 
// A missing counter starts at 1; existing counts are kept.
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirApp(),"/daten/bon","1");
 };
// Company data must be loaded before the header is built from it.
_firmendaten._lad_firma();
_kopftext = _zentriert(_firmendaten._firma1,(int) (40))+anywheresoftware.b4a.keywords.Common.CRLF+_zentriert(_firmendaten._firma2,(int) (40))+anywheresoftware.b4a.keywords.Common.CRLF+_zentriert(_firmendaten._firma3,(int) (40))+anywheresoftware.b4a.keywords.Common.CRLF+_zentriert(_firmendaten._firma4,(int) (40))+anywheresoftware.b4a.keywords.Common.CRLF;
_textarea2.setText(_kopftext+"----------------------------------------"+"\n");
// Settings are loaded before the captions, which read _gruppenname.
_einstellungen._lad_einstellungen();
_drucken._lad_druckereinstell();
_wg1.setText(_einstellungen._gruppenname[(int) (1)]);
_wg2.setText(_einstellungen._gruppenname[(int) (2)]);
_wg3.setText(_einstellungen._gruppenname[(int) (3)]);
_wg4.setText(_einstellungen._gruppenname[(int) (4)]);
_wg5.setText(_einstellungen._gruppenname[(int) (5)]);
_wg6.setText(_einstellungen._gruppenname[(int) (6)]);
_wg7.setText(_einstellungen._gruppenname[(int) (7)]);
_wg8.setText(_einstellungen._gruppenname[(int) (8)]);
return "";
}
public static String  _unbar_action() throws Exception{
int _erg = 0;
 // only available while the payment input is open
if (_status==0) { 
if (true) return "";};
// After Ja, it leaves payment mode and finishes through _abschluss2. Unlike _bezahlen_action, it
// does not compare the amount given with the total.
if (_status==1) { 
_erg = _fx.Msgbox2(_frm,"Es wurde Unbarzahlung gew"+"ä"+"hlt !"+anywheresoftware.b4a.keywords.Common.CRLF+anywheresoftware.b4a.keywords.Common.CRLF+"Unbarzahlungen m"+"ü"+"ssen "+"ü"+"ber Konto nachgewiesen werden und sin nicht in den Barums"+"ä"+"tzen enthalten."+"\n"+"Unbarzahlung ausf"+"ü"+"hren ?","Unbarzahlung","Ja","Nein","Abbrechen",_fx.MSGBOX_WARNING);
if (_erg==DialogResponse.POSITIVE) { 
_status = (int) (0);
_abschluss2();
 };
 };
return "";
}
/**
 * Group key 1. Pressed in payment mode, it first returns to price mode and clears both entry
 * fields; _einzel is then empty, so the handler ends there. A finished receipt is replaced by a
 * fresh header before booking.
 */
public static String  _wg1_action() throws Exception{
if (_status==1) { 
_status = (int) (0);
_einzel.setText("");
_einzel.SelectAll();
_gegeben.setText("");
 };
if ((_einzel.getText()).equals("")) { 
if (true) return "";
 };
if (_neubon_status==1) { 
_neubon();
 };
_buchen((int) (1),(int) (1));
return "";
}
/**
 * Same as _wg1_action for group 2; the handlers for groups 3 to 8 follow the same steps.
 */
public static String  _wg2_action() throws Exception{
if (_status==1) { 
_status = (int) (0);
_einzel.setText("");
_einzel.SelectAll();
_gegeben.setText("");
 };
if ((_einzel.getText()).equals("")) { 
if (true) return "";
 };
if (_neubon_status==1) { 
_neubon();
 };
_buchen((int) (2),(int) (1));
return "";
}
public static String  _wg3_action() throws Exception{
if (_status==1) { 
_status = (int) (0);
_einzel.setText("");
_einzel.SelectAll();
_gegeben.setText("");
 };
if ((_einzel.getText()).equals("")) { 
if (true) return "";
 };
if (_neubon_status==1) { 
_neubon();
 };
_buchen((int) (3),(int) (1));
return "";
}
public static String  _wg4_action() throws Exception{
if (_status==1) { 
_status = (int) (0);
_einzel.setText("");
_einzel.SelectAll();
_gegeben.setText("");
 };
if ((_einzel.getText()).equals("")) { 
if (true) return "";
 };
if (_neubon_status==1) { 
_neubon();
 };
_buchen((int) (4),(int) (1));
return "";
}
public static String  _wg5_action() throws Exception{
if (_status==1) { 
_status = (int) (0);
_einzel.setText("");
_einzel.SelectAll();
_gegeben.setText("");
 };
if ((_einzel.getText()).equals("")) { 
if (true) return "";
 };
if (_neubon_status==1) { 
_neubon();
 };
_buchen((int) (5),(int) (1));
return "";
}
public static String  _wg6_action() throws Exception{
if (_status==1) { 
_status = (int) (0);
_einzel.setText("");
_einzel.SelectAll();
_gegeben.setText("");
 };
if ((_einzel.getText()).equals("")) { 
if (true) return "";
 };
if (_neubon_status==1) { 
_neubon();
 };
_buchen((int) (6),(int) (1));
return "";
}
public static String  _wg7_action() throws Exception{
if (_status==1) { 
_status = (int) (0);
_einzel.setText("");
_einzel.SelectAll();
_gegeben.setText("");
 };
if ((_einzel.getText()).equals("")) { 
if (true) return "";
 };
if (_neubon_status==1) { 
_neubon();
 };
_buchen((int) (7),(int) (1));
return "";
}
/**
 * Group 8 handler, also reached from _posstorno_action when the last booking was on group 8.
 */
public static String  _wg8_action() throws Exception{
if (_status==1) { 
_status = (int) (0);
_einzel.setText("");
_einzel.SelectAll();
_gegeben.setText("");
 };
if ((_einzel.getText()).equals("")) { 
if (true) return "";
 };
if (_neubon_status==1) { 
_neubon();
 };
_buchen((int) (8),(int) (1));
return "";
}
public static String  _xtaste_action() throws Exception{
// The current entry becomes the quantity for the next booking; typing 3, X, then a price books
// three items. The price field is cleared for that price. With no entry the quantity stays.
if ((_einzel.getText()).equals("")) { 
if (true) return "";
 };
// The text is copied as typed, so "2,5" becomes a quantity of 2.5 when _rechne parses it.
_anzahl.setText(_einzel.getText());
_einzel.setText("");
return "";
}
public static String  _zentriert(String _str,int _f) throws Exception{
int _hh = 0;
String _s = "";
String _sss = "";
int _l = 0;
// The cast truncates the half, so 35 free columns give 17 spaces on each side.
_hh = (int) ((_f-_str.length())/(double)2);
{
final int step5 = 1;
final int limit5 = _hh;
_l = (int) (1) ;
for (;_l <= limit5 ;_l = _l + step5 ) {
_s = _s+" ";
 }
};
 // pads one more space when the width is odd
if ((_s+_str+_s).length()<_f) { 
_sss = " ";
 };
// "Kasse" in 40 gives 17 + 5 + 17 = 39 characters, so one more space makes 40. Text longer than
// the field is returned unpadded.
if (true) return _s+_str+_s+_sss;
return "";
}
}
