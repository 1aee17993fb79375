package app.descriptor;

public final class PackageViewDescriptorFactories {

    public static final PackageViewDescriptorFactories INSTANCE = new PackageViewDescriptorFactories();
    /**
     * Tag named for the package view descriptor factory, created with argument 6.
     */
    public static final Ud.a_2 tag = new Ud.a_2("PackageViewDescriptorFactory", 6);
}
