/*
 * Stateless singleton implementing PackageViewFactoryHolder, reached through its INSTANCE field.
 */
package app.descriptor;

public final class DefaultPackageViewFactory implements PackageViewFactoryHolder {

    public static final DefaultPackageViewFactory INSTANCE = new DefaultPackageViewFactory();
}
