// Stand-in for kotlin-reflect's ReadKotlinClassHeaderAnnotationVisitor.KotlinSerializedIrArgumentVisitor's array
// visitor (served kotlin-reflect 2.2.0, but package-private there) under its shrunk name, as the app's merged copy of
// the argument visitor (app.level.CallbackHub.visitArray, name "b") builds it: it collects the array's strings.
package Ib;

import java.util.ArrayList;
import java.util.List;

import kotlin.reflect.jvm.internal.impl.load.kotlin.KotlinJvmBinaryClass;
import kotlin.reflect.jvm.internal.impl.name.ClassId;
import kotlin.reflect.jvm.internal.impl.name.Name;
import kotlin.reflect.jvm.internal.impl.resolve.constants.ClassLiteralValue;

public final class b_2 implements KotlinJvmBinaryClass.AnnotationArrayArgumentVisitor {
    public final Object outer;
    public final int kind;
    public final List<String> strings = new ArrayList<>();

    public b_2(Object outer, int kind) {
        this.outer = outer;
        this.kind = kind;
    }

    @Override
    public void visit(Object value) {
        if (value instanceof String) {
            strings.add((String) value);
        }
    }

    @Override
    public void visitEnum(ClassId enumClassId, Name enumEntryName) {
    }

    @Override
    public void visitClassLiteral(ClassLiteralValue classLiteralValue) {
    }

    @Override
    public KotlinJvmBinaryClass.AnnotationArgumentVisitor visitAnnotation(ClassId classId) {
        return null;
    }

    @Override
    public void visitEnd() {
    }
}
