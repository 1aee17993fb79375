/*
 * Empty marker interface that ProxyStateManager implements; it declares no methods.
 */
package app.proxy;

public interface ProxyCallback {
}
