// Replaces the runtime library that the generated code was written against: the sources only
// construct this printing object; the receipts print through the program's own printer modules.
package jPrint;

public class jPrint_2 {
}
