// Stand-in for DataTransport's EventStore (not served) under its shrunk name (v5.d_2); the store (v5.k_2)
// implements it. app.home.CallbackRouter kind 18 receives the store as this type.
package v5;

public interface d_2 {
}
