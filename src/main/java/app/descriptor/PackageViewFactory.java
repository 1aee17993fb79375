/*
 * Abstract factory for class and package scopes; a_6 simply returns what a() returns.
 */
package app.descriptor;

public abstract class PackageViewFactory implements pb.e_2 {
    public abstract Yb.o_2 createClassScope(gc.f_2 classId);

    public abstract Yb.o_2 createPackageScope(fc.U_2 fqName, gc.f_2 classId);

    @Override
    public pb.k_2 a_6() {
        return a();
    }
}
