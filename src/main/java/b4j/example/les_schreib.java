/*
 * Keeps running sales totals in a text file under the application directory and merges pending
 * per-group sums into it. _process_globals sets the static counters and the gruppensumme array,
 * and main.initializeProcessGlobals runs it once at startup. Other code fills gruppensumme[1..8]
 * before calling _schreib_umsatz. That method creates the file with zeros if it is absent, reads
 * the eight group totals and three counters, rewrites the whole file, adds its arguments to the
 * counters and finally zeroes the pending group sums.
 */
package b4j.example;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4j.objects.FxBA;
import anywheresoftware.b4j.objects.JFX;

public class les_schreib {
    public static les_schreib mostCurrent = new les_schreib();
    public static BA ba;
    public static Common __c;
    public static JFX _fx;
    public static int _stornozahl;
    public static int _abbruchzahl;
    public static double _unbarsumme;
    public static double[] _gruppensumme;
    public static paper_static _paper_static;
    public static pageorientation_static _pageorientation_static;
    public static printer_static _printer_static;
    public static printerjob_static _printerjob_static;
    public static main _main;
    public static einstellungen _einstellungen;
    public static drucken _drucken;
    public static tagesabschluss _tagesabschluss;
    public static hauptform _hauptform;
    public static firmendaten _firmendaten;
    public static startform _startform;
    public static ausdruckform _ausdruckform;
    public static journal _journal;
    static {
        // The BA object is this module's runtime context; SHELL and CREATE events are raised after
        // loadHtSubs only when its class name ends with ShellBA.
        ba = new FxBA("b4j.example", "b4j.example.les_schreib", null);
        ba.loadHtSubs(les_schreib.class);
        if (ba.getClass().getName().endsWith("ShellBA")) {
            ba.raiseEvent2(null, true, "SHELL", false);
            ba.raiseEvent2(null, true, "CREATE", true, 
                    "b4j.example.les_schreib", ba);
        }
    }

    public static Class<?> getObject() {
        return les_schreib.class;
    }

public static String _process_globals() throws Exception{
mostCurrent._fx = new anywheresoftware.b4j.objects.JFX();
_stornozahl = 0;
_abbruchzahl = 0;
_unbarsumme = 0;
// Nine slots let group numbers 1 to 8 be used directly as indexes; the loops below never touch
// slot 0.
_gruppensumme = new double[(int) (9)];
;
return "";
}
// The file /daten/umsatz holds the 8 group totals, then unbarsumme, stornozahl and abbruchzahl, one per line.
public static String  _schreib_umsatz(double _bar,int _abschluss,int _storno) throws Exception{
double[] _umsatz = new double[12];
double[] _new_umsatz = new double[12];
double _id = 0D;
anywheresoftware.b4a.objects.streams.File.TextReaderWrapper _read = null;
anywheresoftware.b4a.objects.streams.File.TextWriterWrapper _writ = null;
double _d = 0D;
// On first run the file gets twelve lines of 0, which covers the eleven values read below.
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirApp(),"/daten/umsatz")==anywheresoftware.b4a.keywords.Common.False) { 
_id = (double) 0;
_writ = new anywheresoftware.b4a.objects.streams.File.TextWriterWrapper();
_writ.Initialize(anywheresoftware.b4a.keywords.Common.File.OpenOutput(anywheresoftware.b4a.keywords.Common.File.getDirApp(),"/daten/umsatz",anywheresoftware.b4a.keywords.Common.False).getObject());
{
final double step11 = 1;
final double limit11 = 12;
// The limit is inclusive, so this writes 12 identical lines; the loop variable is only a counter.
for (_id = 1 ; (step11 > 0 && _id <= limit11) || (step11 < 0 && _id >= limit11); _id = ((double)(0 + _id) + step11) ) {
_writ.Write(BA.NumberToString((double) (0)) /*String*/ +anywheresoftware.b4a.keywords.Common.CRLF /*String*/ );
 }
};
_writ.Close();
 };
_read = new anywheresoftware.b4a.objects.streams.File.TextReaderWrapper();
_read.Initialize(anywheresoftware.b4a.keywords.Common.File.OpenInput(anywheresoftware.b4a.keywords.Common.File.getDirApp(),"/daten/umsatz").getObject());
_id = 0;
{
final double step21 = 1;
final double limit21 = (int) (8);
for (_id = 1 ; (step21 > 0 && _id <= limit21) || (step21 < 0 && _id >= limit21); _id = ((double)(0 + _id) + step21) ) {
// Double.parseDouble trims the appended CRLF. A missing line becomes the text null and throws, and
// the file is left unchanged because it is reopened for writing only later.
_umsatz[(int) (_id)] = Double.parseDouble(_read.ReadLine()+anywheresoftware.b4a.keywords.Common.CRLF /*String*/ );
 }
};
{
final double step23 = 1;
final double limit23 = (int) (8);
for (_id = 1 ; (step23 > 0 && _id <= limit23) || (step23 < 0 && _id >= limit23); _id = ((double)(0 + _id) + step23) ) {
// Example: a stored total of 100 for group 3 plus a pending gruppensumme[3] of 12.5 gives
// new_umsatz[3] = 112.5.
_new_umsatz[(int) (_id)] = _umsatz[(int) (_id)]+_gruppensumme[(int) (_id)];
 }
};
_unbarsumme = Double.parseDouble(_read.ReadLine());
_stornozahl = (int)(Double.parseDouble(_read.ReadLine()));
_abbruchzahl = (int)(Double.parseDouble(_read.ReadLine()));
_read.Close();
_writ = new anywheresoftware.b4a.objects.streams.File.TextWriterWrapper();
// Append False truncates the file, so all eleven lines are written again below; the reader is
// closed first because this is the same file.
_writ.Initialize(anywheresoftware.b4a.keywords.Common.File.OpenOutput(anywheresoftware.b4a.keywords.Common.File.getDirApp(),"/daten/umsatz",anywheresoftware.b4a.keywords.Common.False).getObject());
// Group totals plus the pending group sums are only stored when both abschluss and bar are 0.
if (_abschluss==0 && _bar==0) { 
{
final double step33 = 1;
final double limit33 = (int) (8);
for (_id = 1 ; (step33 > 0 && _id <= limit33) || (step33 < 0 && _id >= limit33); _id = ((double)(0 + _id) + step33) ) {
_writ.Write(BA.NumberToString(_new_umsatz[(int) (_id)])+anywheresoftware.b4a.keywords.Common.CRLF /*String*/ );
 }
};
 };
// The three conditions are mutually exclusive and cover every case, so exactly one set of eight
// group lines is written. When bar or abschluss is non-zero, the old totals are kept and the
// clearing loop at the end drops the pending sums.
if (_abschluss!=0 && _bar==0) { 
{
final double step37 = 1;
final double limit37 = (int) (8);
for (_id = 1 ; (step37 > 0 && _id <= limit37) || (step37 < 0 && _id >= limit37); _id = ((double)(0 + _id) + step37) ) {
_writ.Write(BA.NumberToString(_umsatz[(int) (_id)])+anywheresoftware.b4a.keywords.Common.CRLF /*String*/ );
 }
};
 };
if (_bar!=0) { 
{
final double step41 = 1;
final double limit41 = (int) (8);
for (_id = 1 ; (step41 > 0 && _id <= limit41) || (step41 < 0 && _id >= limit41); _id = ((double)(0 + _id) + step41) ) {
_writ.Write(BA.NumberToString(_umsatz[(int) (_id)])+anywheresoftware.b4a.keywords.Common.CRLF /*String*/ );
 }
};
 };
// Example: unbarsumme 40 from the file and bar 15 store 55. abschluss and storno are added the
// same way as int counts.
if (_bar!=0) { 
_unbarsumme = (double) (_unbarsumme+_bar);
 };
if (_abschluss!=0) { 
_abbruchzahl = (int) (_abbruchzahl+_abschluss);
 };
if (_storno!=0) { 
_stornozahl = (int) (_stornozahl+_storno);
 };
_writ.Write(BA.NumberToString(_unbarsumme)+anywheresoftware.b4a.keywords.Common.CRLF /*String*/ );
_writ.Write(BA.NumberToString(_stornozahl)+anywheresoftware.b4a.keywords.Common.CRLF /*String*/ );
_writ.Write(BA.NumberToString(_abbruchzahl)+anywheresoftware.b4a.keywords.Common.CRLF /*String*/ );
_writ.Close();
// This runs in every case, so a later call cannot add the same pending sums twice.
_d = (double) 0;
{
final double step65 = 1;
final double limit65 = (int) (8);
for (_d = 1 ; (step65 > 0 && _d <= limit65) || (step65 < 0 && _d >= limit65); _d = ((double)(0 + _d) + step65) ) {
_gruppensumme[(int) (_d)] = 0;
 }
};
return "";
}
}
