// Stand-in for DataTransport's Priority (see l5.TransportFactory).
package l5;

public enum Priority {
    DEFAULT,
    VERY_LOW,
    HIGHEST
}
