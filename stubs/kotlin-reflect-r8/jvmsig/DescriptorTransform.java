// Stand-in for kotlin-reflect's SignatureBuildingComponents.escapeClassName as the lambda the first commit passes to
// joinToString: a name longer than one character is a class type, "java/lang/String" -> "Ljava/lang/String;".
package jvmsig;

import kotlin.jvm.functions.Function1;

public final class DescriptorTransform implements Function1<Object, CharSequence> {
    public static final DescriptorTransform INSTANCE = new DescriptorTransform();

    private DescriptorTransform() {
    }

    @Override
    public CharSequence invoke(Object type) {
        String name = (String) type;
        return name.length() > 1 ? "L" + name + ';' : name;
    }
}
