// Stand-in for DataTransport's TransportContext (not served) under its shrunk name (o5.i_2).
package o5;

public class i_2 {
}
