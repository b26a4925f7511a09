/*
 * Shows the program's start screen and handles its buttons. _show builds the form from the "start"
 * layout only on first use, shows it and rewrites label2 with an information text. button1 closes
 * the screen and opens the working screens. The other three buttons pass an address to the
 * system's default handler through JFX.ShowExternalDocument. The widget fields hold the fresh
 * wrappers from _process_globals until _show initializes the form and loads the layout.
 */
package b4j.example;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4j.objects.ButtonWrapper;
import anywheresoftware.b4j.objects.Form;
import anywheresoftware.b4j.objects.FxBA;
import anywheresoftware.b4j.objects.JFX;
import anywheresoftware.b4j.objects.LabelWrapper;

public class startform {
    public static startform mostCurrent = new startform();
    public static BA ba;
    public static Common __c;
    public static JFX _fx;
    public static ButtonWrapper _button1;
    public static LabelWrapper _label1;
    public static LabelWrapper _label2;
    public static Form _frm;
    public static ButtonWrapper _button2;
    public static ButtonWrapper _button3;
    public static ButtonWrapper _button4;
    public static paper_static _paper_static;
    public static pageorientation_static _pageorientation_static;
    public static printer_static _printer_static;
    public static printerjob_static _printerjob_static;
    public static main _main;
    public static les_schreib _les_schreib;
    public static einstellungen _einstellungen;
    public static drucken _drucken;
    public static tagesabschluss _tagesabschluss;
    public static hauptform _hauptform;
    public static firmendaten _firmendaten;
    public static ausdruckform _ausdruckform;
    public static journal _journal;
    static {
        ba = new FxBA("b4j.example", "b4j.example.startform", null);
        ba.loadHtSubs(startform.class);
        if (ba.getClass().getName().endsWith("ShellBA")) {
            ba.raiseEvent2(null, true, "SHELL", false);
            ba.raiseEvent2(null, true, "CREATE", true, 
                    "b4j.example.startform", ba);
        }
    }

    public static Class<?> getObject() {
        return startform.class;
    }

public static String _process_globals() throws Exception{
mostCurrent._fx = new anywheresoftware.b4j.objects.JFX();
mostCurrent._button1 = new anywheresoftware.b4j.objects.ButtonWrapper();
mostCurrent._label1 = new anywheresoftware.b4j.objects.LabelWrapper();
mostCurrent._label2 = new anywheresoftware.b4j.objects.LabelWrapper();
mostCurrent._frm = new anywheresoftware.b4j.objects.Form();
mostCurrent._button2 = new anywheresoftware.b4j.objects.ButtonWrapper();
mostCurrent._button3 = new anywheresoftware.b4j.objects.ButtonWrapper();
mostCurrent._button4 = new anywheresoftware.b4j.objects.ButtonWrapper();
return "";
}
/**
 * The start form closes first. ausdruckform and hauptform are then shown in that order, and
 * drucken._lad_lade runs after both.
 */
public static String  _button1_action() throws Exception{
mostCurrent._frm.Close();
mostCurrent._ausdruckform._show();
mostCurrent._hauptform._show();
mostCurrent._drucken._lad_lade();
return "";
}
public static String  _button2_action() throws Exception{
// Opens the address with the platform's default handler; this module does not wait for or check
// the result.
mostCurrent._fx.ShowExternalDocument("http://shop.example");
return "";
}
public static String  _button3_action() throws Exception{
// A mailto address goes to the default mail client instead of a browser.
mostCurrent._fx.ShowExternalDocument("mailto:info@shop.example");
return "";
}
public static String  _button4_action() throws Exception{
// Same mechanism as button2, only with a different address.
mostCurrent._fx.ShowExternalDocument("http://shop.example/Pay/FK.html");
return "";
}
public static String  _show() throws Exception{
// The layout is loaded only once; later calls reuse the same form.
if (mostCurrent._frm.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
// "frm" is the event-name prefix under which this form raises its own events.
mostCurrent._frm.Initialize(mostCurrent.ba,"frm",(double) (600),(double) (600));
mostCurrent._frm.getRootPane().LoadLayout(mostCurrent.ba,"start");
 };
// Show runs on every call, after the one-time setup, so a closed start form can be shown again.
mostCurrent._frm.Show();
// The first setText replaces the text and the following ones append to it, so calling _show again
// rebuilds the same text instead of doubling it. A single CRLF ends a line and a double CRLF
// separates paragraphs.
mostCurrent._label2.setText("Freekasse ist ein freies Kassenprogramm für Firmen deren Tagesumsatz 200 € nicht überschreitet. Sollte Ihr Tagesumsatz mehr als 200 € betragen sollten sie Freekasse als Vollversion für 29,00 € kaufen. Wird der Tagesumsatz überschritten können sie in der Freeversion keinen Tagesabschluss ausführen."+anywheresoftware.b4a.keywords.Common.CRLF);
mostCurrent._label2.setText(mostCurrent._label2.getText()+"Die Benutzung erfolgt dabei auf eigene Gefahr. Der Autor übernimmt keine Garantie, dass das Programm den aktuellen Anforderungen entspricht.");
mostCurrent._label2.setText(mostCurrent._label2.getText()+" Freekasse ist sehr einfach gehalten und leicht zu bedienen. Freekasse wurde von http://shop.example zur Verfügung gestellt."+anywheresoftware.b4a.keywords.Common.CRLF+anywheresoftware.b4a.keywords.Common.CRLF);
mostCurrent._label2.setText(mostCurrent._label2.getText()+"Was brauche ich für Freekasse ?"+anywheresoftware.b4a.keywords.Common.CRLF);
mostCurrent._label2.setText(mostCurrent._label2.getText()+"Freekasse läuft auf allen Systemen, mit Java-Laufzeitumgebung. Egal ob Windows oder Linux oder Ubuntu. "+anywheresoftware.b4a.keywords.Common.CRLF);
mostCurrent._label2.setText(mostCurrent._label2.getText()+"Sie sollten einen Bondrucker besitzen mit 80 mm Bonbreite. Möglichst Epson Thermo-Drucker."+anywheresoftware.b4a.keywords.Common.CRLF+anywheresoftware.b4a.keywords.Common.CRLF);
mostCurrent._label2.setText(mostCurrent._label2.getText()+"Wir wünschen ihnen viel Spass mit Free-Kasse."+anywheresoftware.b4a.keywords.Common.CRLF+anywheresoftware.b4a.keywords.Common.CRLF);
return "";
}
}
