// Stand-in for DataTransport's ClientHealthMetricsStore (not served) under its shrunk name (v5.c_2); the store
// (v5.k_2) implements it. app.home.CallbackRouter kind 17 receives the store as this type.
package v5;

public interface c_2 {
}
