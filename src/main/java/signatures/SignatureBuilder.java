// Stand-in for kotlin-reflect's SignatureEnhancementBuilder.ClassEnhancementBuilder.FunctionEnhancementBuilder under
// the name the first commit uses: the function's parameters and return type (each a Pair2 of the JVM type name and
// its TypeQualifiers, the return type "V" until set) and the version errors start from.
package signatures;

import java.util.ArrayList;

import app.runtime2.PermissionCallback;
import core.Pair2;

public final class SignatureBuilder {
    public final PermissionCallback classBuilder;
    public final String functionName;
    public final String errorsSince;
    public final ArrayList<Pair2> parameters = new ArrayList<>();
    public Pair2 returnType = new Pair2("V", null);

    public SignatureBuilder(PermissionCallback classBuilder, String functionName, String errorsSince) {
        this.classBuilder = classBuilder;
        this.functionName = functionName;
        this.errorsSince = errorsSince;
    }
}
