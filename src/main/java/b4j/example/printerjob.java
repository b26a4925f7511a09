package b4j.example;

/**
 * A print job on one printer: each page is a node, and the job is sent when it ends.
 */
public class printerjob {
public javafx.print.PrinterJob _job = null;
public boolean  _printpage(anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper _node) throws Exception{
return _job.printPage((javafx.scene.Node) _node.getObject());
}
public boolean  _endjob() throws Exception{
return _job.endJob();
}
}
