/*
 * Exposes the shared PackageViewDescriptorFactories singleton to implementers as an interface
 * constant.
 */
package app.descriptor;

public interface PackageViewFactoryHolder {
    PackageViewDescriptorFactories instance = PackageViewDescriptorFactories.INSTANCE;
}
