/*
 * Wraps one 600 by 600 JavaFX form that holds a label. The static block builds the shared BA
 * context, and _process_globals creates the form and label wrappers. _show must run after
 * _process_globals, because _frm starts as null; it loads the layout once, then shows and closes
 * the form in the same call.
 */
package b4j.example;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4j.objects.FxBA;
import anywheresoftware.b4j.objects.JFX;

public class ausdruckform {
    /**
     * A single shared instance, although every member this class uses is static.
     */
    public static ausdruckform mostCurrent = new ausdruckform();
    public static BA ba;
 static {
		ba = new FxBA("b4j.example", "b4j.example.ausdruckform", null);
		ba.loadHtSubs(ausdruckform.class);
        // The SHELL and CREATE events are raised only when the BA is a shell variant; a plain FxBA
        // skips both.
        if (ba.getClass().getName().endsWith("ShellBA")) {
			ba.raiseEvent2(null, true, "SHELL", false);

			ba.raiseEvent2(null, true, "CREATE", true, "b4j.example.ausdruckform", ba);
		}
    }
public static anywheresoftware.b4a.keywords.Common __c = null;
public static JFX _fx = null;
public static anywheresoftware.b4j.objects.LabelWrapper _druckbon = null;
public static anywheresoftware.b4j.objects.Form _frm = null;
public static paper_static _paper_static = null;
public static pageorientation_static _pageorientation_static = null;
public static printer_static _printer_static = null;
public static printerjob_static _printerjob_static = null;
public static main _main = null;
public static einstellungen _einstellungen = null;
public static drucken _drucken = null;
public static tagesabschluss _tagesabschluss = null;
public static hauptform _hauptform = null;
public static firmendaten _firmendaten = null;
public static startform _startform = null;
public static journal _journal = null;
public static les_schreib _les_schreib = null;

public static Class<?> getObject() {
    return ausdruckform.class;
}

/**
 * Replaces the form and label with new wrappers, so the next _show initializes the form and loads
 * the layout again.
 */
public static String _process_globals() throws Exception{
ausdruckform._fx = new JFX();
ausdruckform._druckbon = new anywheresoftware.b4j.objects.LabelWrapper();
ausdruckform._frm = new anywheresoftware.b4j.objects.Form();
 //BA.debugLine="End Sub";
return "";
}
/**
 * The IsInitialized check limits Initialize and LoadLayout to the first call, so repeated calls
 * reuse the same form.
 */
public static String  _show() throws Exception{
 //BA.debugLine="Sub Show()";
 //BA.debugLine="If frm.IsInitialized = False Then";
if (ausdruckform._frm.IsInitialized()==__c.False) { 
 //BA.debugLine="frm.Initialize(\"frm\",600, 600)";
ausdruckform._frm.Initialize(ba,"frm",(double) (600),(double) (600));
 //BA.debugLine="frm.RootPane.LoadLayout(\"machdruck\")";
ausdruckform._frm.getRootPane().LoadLayout(ba,"machdruck");
 };
 //BA.debugLine="frm.Show";
ausdruckform._frm.Show();
 //BA.debugLine="frm.Close";
ausdruckform._frm.Close();
 //BA.debugLine="End Sub";
return "";
}
}
