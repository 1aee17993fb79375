// Stand-in for DataTransport's Encoding (see l5.TransportFactory): the name of an event payload's encoding ("json").
package l5;

public final class Encoding {
    public final String name;

    public Encoding(String name) {
        this.name = name;
    }
}
