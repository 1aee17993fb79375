package app.descriptor;

import kotlin.reflect.jvm.internal.impl.descriptors.ModuleCapability;

public final class PackageViewDescriptorFactories {

    public static final PackageViewDescriptorFactories INSTANCE = new PackageViewDescriptorFactories();
    /**
     * Module capability named for the package view descriptor factory.
     */
    public static final ModuleCapability tag = new ModuleCapability("PackageViewDescriptorFactory");
}
