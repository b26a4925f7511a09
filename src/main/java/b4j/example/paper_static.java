package b4j.example;

/**
 * Module of the printing library that every module names in its globals. No sub of this program
 * calls into it beyond its globals.
 */
public class paper_static {
public static paper_static mostCurrent = new paper_static();
public static String  _process_globals() throws Exception{
return "";
}
}
