/*
 * Starts the JavaFX application and prepares the register's folders before showing the start
 * screen. main launches JavaFX, whose start callback runs initializeProcessGlobals once, wraps the
 * stage in a 600 by 600 Form and raises appstart with the raw command-line arguments. _appstart
 * keeps that form and calls _dat_zeit to fill the date and time strings. It then derives year,
 * month and day from them, creates any missing folders and the bon file, and shows startform.
 */
package b4j.example;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4j.objects.Form;
import anywheresoftware.b4j.objects.FxBA;
import anywheresoftware.b4j.objects.JFX;

import javafx.application.Application;
import javafx.stage.Screen;
import javafx.stage.Stage;

public class main extends Application {
    public static main mostCurrent = new main();
    public static BA ba;
    public static Common __c;
    public static JFX _fx;
    public static Form _mainform;
    public static String _date_str = "";
    public static String _time_str = "";
    public static String _akt_monat = "";
    public static String _akt_jahr = "";
    public static String _akt_tag = "";
    public static paper_static _paper_static;
    public static pageorientation_static _pageorientation_static;
    public static printer_static _printer_static;
    public static printerjob_static _printerjob_static;
    public static les_schreib _les_schreib;
    public static einstellungen _einstellungen;
    public static drucken _drucken;
    public static tagesabschluss _tagesabschluss;
    public static hauptform _hauptform;
    public static firmendaten _firmendaten;
    public static startform _startform;
    public static ausdruckform _ausdruckform;
    public static journal _journal;
    private static boolean processGlobalsRun;
    static {
        ba = new FxBA("b4j.example", "b4j.example.main", null);
        ba.loadHtSubs(main.class);
        if (ba.getClass().getName().endsWith("ShellBA")) {
            ba.raiseEvent2(null, true, "SHELL", false);
            ba.raiseEvent2(null, true, "CREATE", true, 
                    "b4j.example.main", ba);
        }
    }
    @Override
    public void start(final Stage stage) {
        // Any Throwable during startup is printed and ends the process with exit code 1.
        try {
            // Turns off LCD subpixel text in JavaFX's Prism renderer, before any window is built.
            System.setProperty("prism.lcdtext", "false");
            FxBA.application = this;
            Common.setDensity(Screen.getPrimary().getDpi());
            Common.LogDebug("Program started.");
            // Must run before the Form is built and appstart is raised, because the handlers use
            // the static objects that the _process_globals methods create.
            initializeProcessGlobals();
            final Form f = new Form();
            f.initWithStage(ba, stage, 600, 600);
            ba.raiseEvent(null, "appstart", f,
                getParameters().getRaw().toArray(new String[0]));

        } catch (Throwable e) {
            BA.printException(e, true);
            System.exit(1);
        }
    }
    public static void main(String[] args) {
        launch(args);
    }
    public static Class<?> getObject() {
        return main.class;
    }
    /**
     * Returns true for every exception without inspecting it.
     */
    public static boolean _application_error(anywheresoftware.b4a.objects.B4AException _e,String _dummy) throws Exception{
return true;}
public static String  _appstart(final anywheresoftware.b4j.objects.Form _firstform,final String[] _args) throws Exception{
mostCurrent._mainform = _firstform;
// Each folder is created only when absent, so repeated starts keep existing contents.
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirApp(),"/kasse")==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.File.MakeDir(anywheresoftware.b4a.keywords.Common.File.getDirApp(),"/kasse");
 };
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirApp(),"/journal")==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.File.MakeDir(anywheresoftware.b4a.keywords.Common.File.getDirApp(),"/journal");
 };
_dat_zeit();
// date_str has the form dd.MM.yyyy
mostCurrent._akt_jahr = mostCurrent._date_str.substring((int) (mostCurrent._date_str.length()-4));
mostCurrent._akt_monat = mostCurrent._date_str.substring((int) (0),(int) (5));
mostCurrent._akt_monat = mostCurrent._akt_monat.substring((int) (mostCurrent._akt_monat.length()-2));
mostCurrent._akt_tag = mostCurrent._date_str.substring((int) (0),(int) (2));
// The journal gets one subfolder per year, named by the four-digit year.
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirApp(),"/journal/"+mostCurrent._akt_jahr)==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.File.MakeDir(anywheresoftware.b4a.keywords.Common.File.getDirApp(),"/journal/"+mostCurrent._akt_jahr);
 };
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirApp(),"/daten")==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.File.MakeDir(anywheresoftware.b4a.keywords.Common.File.getDirApp(),"/daten");
 };
// The bon file is seeded with 1 only when missing, so an existing value is not reset here.
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirApp(),"/daten/bon")==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirApp(),"/daten/bon","1");
 };
mostCurrent._startform._show();
return "";
}
public static String  _dat_zeit() throws Exception{
long _date_l = 0L;
_date_l = 0L;
// These formats are global to DateTime, so later date formatting elsewhere uses them too. Reading
// Now once makes the date and time strings come from the same instant.
DateTime.setDateFormat("dd.MM.yyyy");
DateTime.setTimeFormat("HH:mm:ss");
_date_l = DateTime.getNow();
mostCurrent._date_str = DateTime.Date(_date_l);
mostCurrent._time_str = DateTime.Time(_date_l);
return "";
}
    /**
     * The flag is set before the calls, so the sequence runs at most once even if one of them
     * throws; a checked exception is rethrown unchecked. The four printer-related static modules
     * go first, then main, then the remaining modules.
     */
    public static void initializeProcessGlobals() {
        if (!processGlobalsRun) {
            processGlobalsRun = true;
            try {
                paper_static._process_globals();
                pageorientation_static._process_globals();
                printer_static._process_globals();
                printerjob_static._process_globals();
                _process_globals();
                les_schreib._process_globals();
                einstellungen._process_globals();
                drucken._process_globals();
                tagesabschluss._process_globals();
                hauptform._process_globals();
                firmendaten._process_globals();
                startform._process_globals();
                ausdruckform._process_globals();
                journal._process_globals();
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
    }
public static String _process_globals() throws Exception{
_fx = new anywheresoftware.b4j.objects.JFX();
// This placeholder Form is replaced by the stage's Form in _appstart.
_mainform = new anywheresoftware.b4j.objects.Form();
_date_str = "";
_time_str = "";
_akt_monat = "";
_akt_jahr = "";
_akt_tag = "";
return "";
}
}
