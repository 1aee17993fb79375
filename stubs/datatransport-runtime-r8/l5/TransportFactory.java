// Stand-in for DataTransport's TransportFactory (com.google.android.datatransport; transport-api is served, but the
// app's merged copy of Firebase Sessions' event sender (app.game.StageHolder.logSessionEvent) builds Encoding and Event
// with constructors the real classes do not have) under its shrunk package: the source of transports
// (o5.o_2 is the one here).
package l5;

public interface TransportFactory {
}
