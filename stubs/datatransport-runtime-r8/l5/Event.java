// Stand-in for DataTransport's Event (see l5.TransportFactory): one payload to send, with its priority and product data.
package l5;

public final class Event {
    public final Object payload;
    public final Priority priority;
    public final Object productData;

    public Event(Object payload, Priority priority, Object productData) {
        this.payload = payload;
        this.priority = priority;
        this.productData = productData;
    }
}
