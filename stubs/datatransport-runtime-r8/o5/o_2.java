// Stand-in for DataTransport's runtime (TransportFactoryImpl / TransportImpl, not served) under its shrunk name, as
// app.game.StageHolder.logSessionEvent calls it: a(name, encoding, transformer) = getTransport, a(event, callback) =
// schedule. Google's servers are not here, so a scheduled event is not sent: the transport only keeps the last one.
package o5;

public class o_2 implements l5.TransportFactory {
    public final String name;
    public final l5.Encoding encoding;
    public final Object transformer;
    public l5.Event lastEvent;

    public o_2() {
        this(null, null, null);
    }

    public o_2(String name, l5.Encoding encoding, Object transformer) {
        this.name = name;
        this.encoding = encoding;
        this.transformer = transformer;
    }

    public o_2 a(String name, l5.Encoding encoding, Object transformer) {
        return new o_2(name, encoding, transformer);
    }

    public void a(l5.Event event, Object callback) {
        lastEvent = event;
    }
}
