/*
 * Runs one of ten callback bodies, picked by action, each time a caller passes in a single value.
 * Cases 0 and the default finish a backpack gift send: they show a success toast and update a
 * fragment's gift counts. Cases 1 to 5, 7 and 8 carry out steps of the Kotlin reflection library's
 * descriptor resolution, and case 6 reports upload progress. Each case casts the incoming value,
 * receiver and argument to the types it needs, so an instance must only be invoked with the input
 * its action expects. The static helpers at the end reach private library members by name for
 * these cases.
 */
package app.level;

import com.prilevio.app.R;
import com.prilevio.common.net.bean.GiftBean;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import kotlin.reflect.jvm.internal.impl.descriptors.annotations.AnnotationDescriptor;
import kotlin.reflect.jvm.internal.impl.load.java.JvmAnnotationNames;
import kotlin.reflect.jvm.internal.impl.load.java.AnnotationQualifierApplicabilityType;
import app.gift2.GiftWallFragment;
import kotlin.collections.builders.ListBuilder;
import kotlin.reflect.jvm.internal.impl.builtins.KotlinBuiltIns;
import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor;
import kotlin.jvm.internal.Intrinsics;
import java.util.List;
import app.util.CollectionUtils;
import app.util.SdkUtils;
import kotlin.Unit;
import kotlin.reflect.jvm.internal.impl.descriptors.impl.DeclarationDescriptorImpl;
import kotlin.reflect.jvm.internal.impl.descriptors.impl.EnumEntrySyntheticClassDescriptor;
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaPackageFragment;
import kotlin.reflect.jvm.internal.impl.descriptors.impl.PropertyDescriptorImpl;
import kotlin.reflect.jvm.internal.impl.descriptors.CallableDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassifierDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.SourceElement;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.ClassData;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.ClassDeserializer;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.DeserializationComponents;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.DeserializationConfiguration;
import kotlin.reflect.jvm.internal.impl.load.kotlin.KotlinClassFinder;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.DeserializedAnnotations;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.DeserializedClassDescriptor;
import errors.ResponseException;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.jvm.internal.impl.load.kotlin.header.KotlinClassHeader;
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.components.ReflectJavaClassFinderKt;
import util.JsonUtils;
import kotlin.collections.CollectionsKt;
import kotlin.reflect.jvm.internal.impl.load.java.lazy.JavaResolverComponents;
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations;
import kotlin.reflect.jvm.internal.impl.load.java.lazy.LazyJavaResolverContext;
import kotlin.reflect.jvm.internal.impl.load.java.descriptors.PossiblyExternalAnnotationDescriptor;
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaPackageScope;
import kotlin.reflect.jvm.internal.impl.load.java.lazy.LazyJavaAnnotationsKt;
import kotlin.reflect.jvm.internal.impl.load.java.structure.LightClassOriginKind;
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaClass;
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaClassMemberScope;
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.components.ReflectKotlinClass;
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaClassDescriptor;
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaAnnotationDescriptor;
import kotlin.jvm.functions.Function0;
import kotlin.collections.SetsKt;
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.components.ReflectKotlinClassFinder;
import kotlin.reflect.jvm.internal.impl.load.kotlin.DeserializedDescriptorResolver;
import kotlin.reflect.jvm.internal.impl.metadata.deserialization.MetadataVersion;
import kotlin.reflect.jvm.internal.impl.name.ClassId;
import kotlin.reflect.jvm.internal.impl.name.FqName;
import kotlin.reflect.jvm.internal.impl.name.Name;
import kotlin.reflect.jvm.internal.impl.resolve.OverridingStrategy;
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf;
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.components.ReflectJavaClassFinder;
import kotlin.reflect.jvm.internal.impl.load.kotlin.KotlinJvmBinaryClass;
import kotlin.reflect.jvm.internal.impl.load.java.sources.JavaSourceElement;
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.ReflectClassUtilKt;
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.ReflectJavaClass;
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.ReflectJavaField;
import kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.DescriptorUtilsKt;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.ProtoContainer;
import kotlin.reflect.jvm.internal.impl.storage.NotNullLazyValue;
import kotlin.reflect.jvm.internal.impl.storage.LockBasedStorageManager;
import kotlin.reflect.jvm.internal.impl.storage.StorageManager;
import kotlin.reflect.jvm.internal.impl.resolve.jvm.SyntheticJavaPartsProvider;
import text.StringUtils;
import kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.TypeEnhancementInfo;
import kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.AbstractSignatureParts;
import kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.JavaTypeQualifiers;
import kotlin.reflect.jvm.internal.impl.load.java.AbstractAnnotationTypeQualifierResolver;
import kotlin.reflect.jvm.internal.impl.types.SimpleType;
import kotlin.reflect.jvm.internal.impl.types.KotlinType;

import app.base.BasePresenterDialog;
import util.ResourceUtils;

// Several unrelated single-argument callbacks share this class; action selects which one runs.
public final class GiftActionLambda implements Function1 {

    /**
     * Values 0 to 8 have their own case in invoke, and every other value reaches the default
     * gift-wall branch. GiftSendLambda, for example, passes 9.
     */
    public final int action;

    /**
     * The first captured value. It is a fragment in the gift cases, and a scope, property,
     * signature parts, enhancement info, overriding strategy or enum-entry holder elsewhere. Cases
     * 5 and 6 accept null here.
     */
    public final Object receiver;

    /**
     * The second captured value, also cast per case. Case 5 reads it as the array of default
     * qualifiers indexed by position, and case 6 reads it as the file whose name appears in the
     * progress text.
     */
    public final Object argument;

    /**
     * Nothing is checked here, so a receiver or argument of the wrong type only fails when invoke
     * casts it.
     */
    public GiftActionLambda(int action, Object receiver, Object argument) {
        this.action = action;
        this.receiver = receiver;
        this.argument = argument;
    }

    /**
     * Cases 0, 6, 7 and the default return Unit. Cases 1, 3 and 8 return a ClassDescriptor or
     * null, case 2 returns a Collection, case 4 returns a boxed Boolean and case 5 returns
     * JavaTypeQualifiers.
     */
    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        // This stays null unless a lookup branch assigns it, so cases 1, 3 and 8 return null for a
        // name they cannot resolve.
        ClassDescriptor descriptor = null;
        Object argument = this.argument;
        Object receiver = this.receiver;
        switch (this.action) {
            case 0: {
                // Runs after a gift send succeeds. The delivered bean is only null-checked. The
                // count update uses the gift captured in argument, and the fragment then reloads
                // its user info.
                GiftBean giftBean = (GiftBean) obj;
                Intrinsics.checkNotNullParameter(giftBean, "it");
                JsonUtils.showToast(ResourceUtils.getString(R.string.success, null));
                GiftSupportFragment giftSupportFragment = (GiftSupportFragment) receiver;
                giftSupportFragment.getRankAdapter().updateGiftCount((GiftBean) argument);
                giftSupportFragment.loadUserInfo();
                return unit;
            }
            case 1: {
                // Resolves a class-level name inside a Java class scope in three tiers. A name in
                // nestedClassIndex is loaded as a real nested class. A name in
                // generatedNestedClassNames comes from the synthetic parts provider. Any other
                // name is looked up as an enum entry field.
                Name name = (Name) obj;
                Intrinsics.checkNotNullParameter(name, "name");
                LazyJavaClassMemberScope classScope = (LazyJavaClassMemberScope) receiver;
                boolean isNestedClass = ((Set) ((NotNullLazyValue) field(classScope, "nestedClassIndex")).invoke()).contains(name);
                ClassDescriptor owner = (ClassDescriptor) field(classScope, "ownerDescriptor");
                LazyJavaResolverContext lazyContext = (LazyJavaResolverContext) argument;
                if (isNestedClass) {
                    ReflectJavaClassFinder callbackAdapter = (ReflectJavaClassFinder) ((JavaResolverComponents) lazyContext.getComponents()).getFinder();
                    ClassId ownerClassId = DescriptorUtilsKt.getClassId(owner);
                    // A null class id for the owner throws here instead of producing a nested id
                    // from nothing.
                    Intrinsics.checkNotNull(ownerClassId);
                    ClassId nestedClassId = ownerClassId.createNestedClassId(name);
                    callbackAdapter.getClass();
                    // Binary names use $ between nesting levels. Relative name Outer.Inner in
                    // package a.b becomes a.b.Outer$Inner, and a class in the root package gets no
                    // package prefix.
                    String relativeName = StringUtils.replace(nestedClassId.getRelativeClassName().asString(), '.', '$');
                    FqName packageName = nestedClassId.getPackageFqName();
                    String className = !packageName.isRoot() ? packageName.asString() + "." + relativeName : relativeName;
                    // A null from tryLoadClass leaves javaClass null, so descriptor stays null and
                    // the case returns null.
                    Class loadedClass = ReflectJavaClassFinderKt.tryLoadClass((ClassLoader) field(callbackAdapter, "classLoader"), className);
                    ReflectJavaClass javaClass = loadedClass != null ? new ReflectJavaClass(loadedClass) : null;
                    if (javaClass != null) {
                        // The nested class gets the outer descriptor as its container and resolves
                        // lazily with the same context.
                        LazyJavaClassDescriptor lazyJavaClass = new LazyJavaClassDescriptor(lazyContext, owner, javaClass, null);
                        ((JavaResolverComponents) lazyContext.getComponents()).getJavaClassesTracker().getClass();
                        descriptor = lazyJavaClass;
                    }
                } else if (((Set) ((NotNullLazyValue) field(classScope, "generatedNestedClassNames")).invoke()).contains(name)) {
                    // This list collects whatever the synthetic parts provider generates for this
                    // owner and name.
                    ListBuilder byteWriter = new ListBuilder(10);
                    ((SyntheticJavaPartsProvider) ((JavaResolverComponents) lazyContext.getComponents()).getSyntheticPartsProvider()).generateNestedClass(owner, name, byteWriter, lazyContext);
                    List generated = SdkUtils.finishBuilder(byteWriter);
                    // Zero generated classes means no match, and null is returned. Exactly one is
                    // the answer. More than one is an ambiguity and throws IllegalStateException
                    // with the list in its message.
                    int size = generated.size();
                    if (size != 0) {
                        if (size != 1) {
                            throw new IllegalStateException(("Multiple classes with same name are generated: " + generated).toString());
                        }
                        descriptor = (ClassDescriptor) CollectionUtils.single(generated);
                    }
                } else {
                    // This is the last tier. enumEntryIndex maps entry names to fields, and a name
                    // without an entry returns null.
                    ReflectJavaField field = (ReflectJavaField) ((Map) ((NotNullLazyValue) field(classScope, "enumEntryIndex")).invoke()).get(name);
                    if (field != null) {
                        StorageManager storageManager = ((JavaResolverComponents) lazyContext.getComponents()).getStorageManager();
                        // The entry's member names are the union of the scope's function and
                        // variable names. They are computed lazily through the storage manager, so
                        // the scope is not walked until something asks for them.
                        Function0 scopeFunction = () -> SetsKt.plus(classScope.getFunctionNames(), (Iterable) classScope.getVariableNames());
                        LockBasedStorageManager lockBasedStorage = (LockBasedStorageManager) storageManager;
                        lockBasedStorage.getClass();
                        NotNullLazyValue lazyValue = lockBasedStorage.createLazyValue(scopeFunction);
                        JavaResolverComponents components = (JavaResolverComponents) lazyContext.getComponents();
                        StorageManager entryStorageManager = components.getStorageManager();
                        // The annotations and the source element both come from the enum field
                        // itself, not from the owner class.
                        Annotations annotations = LazyJavaAnnotationsKt.resolveAnnotations(lazyContext, field);
                        JavaSourceElement source = components.getSourceElementFactory().source(field);
                        descriptor = EnumEntrySyntheticClassDescriptor.create(entryStorageManager, owner, name, lazyValue, annotations, source);
                    }
                }
                return descriptor;
            }
            case 2: {
                // Lists the functions that could back a property accessor. When the requested name
                // equals the property's own name, the property is the only candidate. Otherwise
                // the class's own methods with that name are joined with those found in
                // supertypes, both fetched from the scope's private search methods through call.
                Name accessorName = (Name) obj;
                Intrinsics.checkNotNullParameter(accessorName, "accessorName");
                DeclarationDescriptorImpl property = (PropertyDescriptorImpl) receiver;
                Collection collection;
                if (Intrinsics.areEqual(property.getName(), accessorName)) {
                    collection = (Collection) CollectionsKt.listOf(property);
                } else {
                    LazyJavaClassMemberScope classScope = (LazyJavaClassMemberScope) argument;
                    collection = CollectionUtils.plus((Collection) call(classScope, "searchMethodsByNameWithoutBuiltinMagic", accessorName), (Collection) call(classScope, "searchMethodsInSupertypesWithoutBuiltinMagic", accessorName));
                }
                return collection;
            }
            case 3: {
                // Looks up a class by short name in a Java package scope. It first tries to find a
                // Kotlin binary class and deserialize it. When that gives NotFound, it falls back
                // to a plain Java class declared directly in this package.
                Object request = obj;
                Intrinsics.checkNotNullParameter(request, "request");
                LazyJavaPackageScope packageScope = (LazyJavaPackageScope) receiver;
                // The class id joins this package's name with the requested name. Package a.b and
                // name C give a.b.C.
                ClassId classId = new ClassId(((LazyJavaPackageFragment) field(packageScope, "ownerDescriptor")).getFqName(), (Name) field(request, "name"));
                LazyJavaResolverContext scopeContext = (LazyJavaResolverContext) field(packageScope, "c");
                LazyJavaResolverContext lazyContext = (LazyJavaResolverContext) argument;
                // When the request already carries a Java class, the Kotlin lookup loads that
                // exact class by its FqName instead of searching by classId.
                ReflectJavaClass javaClass = (ReflectJavaClass) field(request, "javaClass");
                KotlinClassFinder.Result found;
                if (javaClass != null) {
                    KotlinClassFinder classFinder = ((JavaResolverComponents) lazyContext.getComponents()).getKotlinClassFinder();
                    Intrinsics.checkNotNullParameter((DeserializationConfiguration) ((JavaResolverComponents) scopeContext.getComponents()).getDeserializedDescriptorResolver().getComponents().getConfiguration(), "<this>");
                    MetadataVersion metadataVersion = MetadataVersion.INSTANCE;
                    classFinder.getClass();
                    Intrinsics.checkNotNullParameter(metadataVersion, "jvmMetadataVersion");
                    FqName fqName = javaClass.getFqName();
                    // Each missing step leaves found null: a class without an FqName, a name the
                    // class loader cannot load, or a null from ReflectKotlinClass.Factory.create.
                    // A null found later leads to NotFound.
                    if (fqName != null) {
                        String className = fqName.asString();
                        Class loadedClass = ReflectJavaClassFinderKt.tryLoadClass((ClassLoader) field(classFinder, "classLoader"), className);
                        if (loadedClass != null) {
                            ReflectKotlinClass readClass = ReflectKotlinClass.Factory.create(loadedClass);
                            if (readClass != null) {
                                found = new KotlinClassFinder.Result.KotlinClass(readClass, null);
                            } else {
                                found = null;
                            }
                        } else {
                            found = null;
                        }
                    } else {
                        found = null;
                    }
                } else {
                    KotlinClassFinder classFinder = ((JavaResolverComponents) lazyContext.getComponents()).getKotlinClassFinder();
                    Intrinsics.checkNotNullParameter((DeserializationConfiguration) ((JavaResolverComponents) scopeContext.getComponents()).getDeserializedDescriptorResolver().getComponents().getConfiguration(), "<this>");
                    found = classFinder.findKotlinClassOrContent(classId, MetadataVersion.INSTANCE);
                }
                // classKey is the binary class wrapped in the result, or null when nothing was
                // found. Its id decides whether the lookup continues.
                ReflectKotlinClass classKey = found != null ? (ReflectKotlinClass) ((KotlinClassFinder.Result.KotlinClass) found).getKotlinJvmBinaryClass() : null;
                ClassId foundClassId = classKey != null ? ReflectClassUtilKt.getClassId(classKey.getKlass()) : null;
                // The lookup continues when no class was found, or when the found class is
                // top-level and not local. A nested or local class leaves descriptor null. A found
                // id a.b/Outer.Inner has parent Outer, which is not root, so null is returned.
                if (foundClassId == null || foundClassId.getRelativeClassName().parent().isRoot() && !foundClassId.isLocal()) {
                    // The result starts as NotFound and changes only when a binary class is
                    // present.
                    Object lookupResult = lookupResult("NotFound", null);
                    if (classKey != null) {
                        // Only headers of kind CLASS are deserialized. Any other header kind
                        // becomes SyntheticClass, which returns null below.
                        if ((KotlinClassHeader.Kind) classKey.getClassHeader().getKind() == KotlinClassHeader.Kind.CLASS) {
                            DeserializedDescriptorResolver descriptorResolver = ((JavaResolverComponents) scopeContext.getComponents()).getDeserializedDescriptorResolver();
                            descriptorResolver.getClass();
                            ClassData classData = descriptorResolver.readClassData$descriptors_jvm(classKey);
                            ClassDescriptor deserialized;
                            // Null class data, or a null from deserializeClass, keeps the result
                            // at NotFound, so the Java fallback still runs.
                            if (classData == null) {
                                deserialized = null;
                            } else {
                                DeserializationComponents deserializationComponents = descriptorResolver.getComponents();
                                ClassId keyClassId = ReflectClassUtilKt.getClassId(classKey.getKlass());
                                deserialized = ((ClassDeserializer) deserializationComponents.getClassDeserializer()).deserializeClass(keyClassId, classData);
                            }
                            if (deserialized != null) {
                                lookupResult = lookupResult("Found", deserialized);
                            }
                        } else {
                            lookupResult = lookupResult("SyntheticClass", null);
                        }
                    }
                    // Found returns its descriptor, SyntheticClass returns null, and NotFound goes
                    // on to the Java fallback. Any other kind throws ResponseException.
                    if (isLookupResult(lookupResult, "Found")) {
                        descriptor = (ClassDescriptor) call(lookupResult, "getDescriptor");
                    } else if (!isLookupResult(lookupResult, "SyntheticClass")) {
                        if (!isLookupResult(lookupResult, "NotFound")) {
                            throw new ResponseException(2);
                        }
                        // Without a Java class from the request, the class is loaded by binary
                        // name as in case 1. a.b plus Outer.Inner gives a.b.Outer$Inner.
                        if (javaClass == null) {
                            ReflectJavaClassFinder callbackAdapter = (ReflectJavaClassFinder) ((JavaResolverComponents) lazyContext.getComponents()).getFinder();
                            callbackAdapter.getClass();
                            String relativeName = StringUtils.replace(classId.getRelativeClassName().asString(), '.', '$');
                            FqName packageName = classId.getPackageFqName();
                            String className = !packageName.isRoot() ? packageName.asString() + "." + relativeName : relativeName;
                            Class loadedClass = ReflectJavaClassFinderKt.tryLoadClass((ClassLoader) field(callbackAdapter, "classLoader"), className);
                            if (loadedClass != null) {
                                javaClass = new ReflectJavaClass(loadedClass);
                            } else {
                                javaClass = null;
                            }
                        }
                        LightClassOriginKind[] resolveKinds = LightClassOriginKind.values();
                        FqName classFqName = javaClass != null ? javaClass.getFqName() : null;
                        // The Java class is accepted only if its parent FqName equals this
                        // package's name. A class from another package, or one with a root FqName,
                        // is not returned from this scope.
                        if (classFqName != null && !classFqName.isRoot()) {
                            FqName parent = classFqName.parent();
                            LazyJavaPackageFragment packageFragment = (LazyJavaPackageFragment) field(packageScope, "ownerDescriptor");
                            if (Intrinsics.areEqual(parent, packageFragment.getFqName())) {
                                LazyJavaClassDescriptor lazyJavaClass = new LazyJavaClassDescriptor(lazyContext, packageFragment, javaClass, null);
                                ((JavaResolverComponents) lazyContext.getComponents()).getJavaClassesTracker().getClass();
                                descriptor = lazyJavaClass;
                            }
                        }
                    }
                }
                return descriptor;
            }
            case 4: {
                // Decides whether the annotation passed in counts for nullability. A Java
                // annotation counts at once if it is a freshly supported type-use annotation, or
                // if the container applies to type parameter bounds. Otherwise an annotation
                // counts only when the type is a primitive array and the annotation's @Target
                // lists TYPE.
                Intrinsics.checkNotNullParameter(obj, "$this$extractNullability");
                // type comes from the captured argument and may be null. In that case only the
                // Java-annotation checks above can return true.
                KotlinType kotlinType = (KotlinType) field(argument, "type");
                AbstractSignatureParts signatureParts = (AbstractSignatureParts) receiver;
                signatureParts.getClass();
                AnnotationDescriptor element = (AnnotationDescriptor) obj;
                if (element instanceof PossiblyExternalAnnotationDescriptor) {
                    PossiblyExternalAnnotationDescriptor methodDescriptor = (PossiblyExternalAnnotationDescriptor) element;
                }
                boolean isTypeParameter = element instanceof LazyJavaAnnotationDescriptor;
                LazyJavaResolverContext context = (LazyJavaResolverContext) field(signatureParts, "containerContext");
                if (isTypeParameter) {
                    ((JavaResolverComponents) context.getComponents()).getSettings().getClass();
                    if (((LazyJavaAnnotationDescriptor) element).isFreshlySupportedTypeUseAnnotation()) {
                        return true;
                    }
                    if (signatureParts.getContainerApplicabilityType() == AnnotationQualifierApplicabilityType.TYPE_PARAMETER_BOUNDS) {
                        return true;
                    }
                }
                if (kotlinType != null) {
                    KotlinType simpleType = kotlinType;
                    Name builtInsName = KotlinBuiltIns.BUILTINS_MODULE_NAME;
                    ClassifierDescriptor classifier = simpleType.getConstructor().getDeclarationDescriptor();
                    // getPrimitiveArrayType is non-null only for primitive array classifiers such
                    // as IntArray, so every other type skips the @Target check and returns false.
                    if (classifier != null && KotlinBuiltIns.getPrimitiveArrayType(classifier) != null) {
                        ((JavaResolverComponents) context.getComponents()).getAnnotationTypeQualifierResolver().getClass();
                        // findAnnotation is private on the qualifier resolver and is reached
                        // through call. A null result ends in the false at the bottom.
                        Object targetArgument = call(((JavaResolverComponents) context.getComponents()).getAnnotationTypeQualifierResolver(), "findAnnotation", element, JvmAnnotationNames.TARGET_ANNOTATION);
                        if (targetArgument != null) {
                            // Collects the enum entry names given in @Target. With targets METHOD
                            // and TYPE, the loop below returns true when it reaches TYPE.
                            ArrayList targetNames = (ArrayList) CollectionsKt.toCollection((Iterable) call(((JavaResolverComponents) context.getComponents()).getAnnotationTypeQualifierResolver(), "enumArguments", targetArgument, false), new ArrayList());

                            // A non-empty list without TYPE returns false here, and an empty list
                            // falls through to the same false at the end.
                            if (!targetNames.isEmpty()) {
                                Iterator it = targetNames.iterator();
                                while (it.hasNext()) {
                                    if (Intrinsics.areEqual((String) it.next(), "TYPE")) {
                                        ((JavaResolverComponents) context.getComponents()).getSettings().getClass();
                                        return true;
                                    }
                                }
                                return false;
                            }
                        }
                    }
                }
                return false;
            }
            case 5: {
                // Returns the qualifiers for type position iIntValue. An entry in the enhancement
                // info map wins, then the defaults array by index, then NONE. With no map entry
                // for 3 and a defaults array of length 2, position 3 is out of range and NONE is
                // returned.
                int iIntValue = ((Number) obj).intValue();
                TypeEnhancementInfo enhancementInfo = (TypeEnhancementInfo) receiver;
                JavaTypeQualifiers qualifiers;
                if (enhancementInfo != null) {
                    Map map = enhancementInfo.getMap();
                    if (map != null) {
                        // The int is boxed to an Integer key. A null info, a null map or a missing
                        // key all fall through to the defaults.
                        qualifiers = (JavaTypeQualifiers) map.get(iIntValue);
                        if (qualifiers != null) {
                            return qualifiers;
                        }
                    }
                }
                // The range check stops negative or too-large positions from indexing the array,
                // and both fall back to NONE.
                if (iIntValue >= 0) {
                    JavaTypeQualifiers[] defaults = (JavaTypeQualifiers[]) argument;
                    if (iIntValue < defaults.length) {
                        return defaults[iIntValue];
                    }
                }
                return JavaTypeQualifiers.Companion.getNONE();
            }
            case 6: {
                // Reports log upload progress. The text reads like "log file [x.log]
                // uploading...42%". A null dialog skips the update but still returns Unit.
                int progress = ((Number) obj).intValue();
                BasePresenterDialog uploadCallback = (BasePresenterDialog) receiver;
                if (uploadCallback != null) {
                    uploadCallback.resolveService("log file [" + ((File) argument).getName() + "] uploading..." + progress + "%");
                }
                return unit;
            }
            case 7: {
                // Reports an inheritance conflict between the captured first descriptor and the
                // incoming second one. Both must be CallableMemberDescriptor, or the casts throw
                // ClassCastException.
                CallableDescriptor second = (CallableDescriptor) obj;
                OverridingStrategy conflictReporter = (OverridingStrategy) receiver;
                conflictReporter.getClass();
                CallableDescriptor first = (CallableDescriptor) argument;
                Intrinsics.checkNotNullParameter(first, "first");
                Intrinsics.checkNotNullParameter(second, "second");
                conflictReporter.inheritanceConflict((CallableMemberDescriptor) first, (CallableMemberDescriptor) second);
                return unit;
            }
            case 8: {
                // Builds the synthetic class for an enum entry of a deserialized class. A name
                // with no proto in enumEntryProtos returns null. Otherwise the descriptor reuses
                // the holder's lazy enumMemberNames, loads the entry's annotations lazily from its
                // proto and has no source element.
                Name name = (Name) obj;
                Intrinsics.checkNotNullParameter(name, "name");
                Object entries = receiver;
                ProtoBuf.EnumEntry enumEntry = (ProtoBuf.EnumEntry) ((LinkedHashMap) field(entries, "enumEntryProtos")).get(name);
                if (enumEntry != null) {
                    DeserializedClassDescriptor deserializedClass = (DeserializedClassDescriptor) argument;
                    descriptor = EnumEntrySyntheticClassDescriptor.create((StorageManager) ((DeserializationComponents) deserializedClass.getC().getComponents()).getStorageManager(), deserializedClass, name, (NotNullLazyValue) field(entries, "enumMemberNames"), new DeserializedAnnotations((StorageManager) ((DeserializationComponents) deserializedClass.getC().getComponents()).getStorageManager(), () -> CollectionsKt.toList(deserializedClass.getC().getComponents().getAnnotationAndConstantLoader().loadEnumEntryAnnotations(deserializedClass.getThisAsProtoContainer$deserialization(), enumEntry))), SourceElement.NO_SOURCE);
                }
                return descriptor;
            }
            default: {
                // The gift-wall counterpart of case 0. It shows the same toast and updates the
                // page model's count for the captured gift, but does not reload user info.
                GiftBean giftBean2 = (GiftBean) obj;
                Intrinsics.checkNotNullParameter(giftBean2, "it");
                JsonUtils.showToast(ResourceUtils.getString(R.string.success, null));
                ((GiftWallFragment) receiver).getPageModel().updateGiftCount((GiftBean) argument);
                return unit;
            }
        }
    }

    // The kotlin-reflect members the merged copies above read directly are private in the served
    // library; these reach them by name (the field or method of the class or a superclass).
    static Object field(Object owner, String name) {
        // Walks from the runtime class up to Object, so a private field declared in a superclass
        // is still found. The first class declaring the name wins, so a subclass field hides a
        // same-named field higher up.
        for (Class type = owner.getClass(); type != null; type = type.getSuperclass()) {
            try {
                java.lang.reflect.Field member = type.getDeclaredField(name);
                member.setAccessible(true);
                return member.get(owner);
            } catch (NoSuchFieldException e) {
                // declared further up
            } catch (IllegalAccessException e) {
                // An access failure after setAccessible is rethrown unchecked so callers need no
                // checked exception.
                throw new IllegalStateException(e);
            }
        }
        // Reaching the top of the hierarchy means no class declared the name.
        throw new IllegalStateException("No field " + name + " in " + owner.getClass());
    }

    // A Class as owner calls that class's static method.
    static Object call(Object owner, String name, Object... args) {
        boolean isStatic = owner instanceof Class;
        // With a Class owner, the search starts at that class itself, not at java.lang.Class, and
        // invoke gets a null receiver.
        for (Class type = isStatic ? (Class) owner : owner.getClass(); type != null; type = type.getSuperclass()) {
            for (java.lang.reflect.Method member : type.getDeclaredMethods()) {
                // Methods match on name and argument count only, and bridge methods are skipped.
                // Parameter types are not compared, so with two overloads of equal count the first
                // one getDeclaredMethods returns is used, and that order is unspecified.
                if (member.getName().equals(name) && member.getParameterCount() == args.length && !member.isBridge()) {
                    try {
                        member.setAccessible(true);
                        return member.invoke(isStatic ? null : owner, args);
                    } catch (IllegalAccessException e) {
                        throw new IllegalStateException(e);
                    } catch (java.lang.reflect.InvocationTargetException e) {
                        // Unwraps InvocationTargetException so the cause the caller sees is the
                        // exception the target method threw.
                        throw new IllegalStateException(e.getCause());
                    }
                }
            }
        }
        throw new IllegalStateException("No method " + name + " in " + owner.getClass());
    }

    /**
     * Reads a static field by class name, including a private one. An unknown class or a missing
     * field becomes IllegalStateException.
     */
    static Object staticField(String className, String name) {
        try {
            java.lang.reflect.Field member = Class.forName(className).getDeclaredField(name);
            member.setAccessible(true);
            return member.get(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    // Builds an instance of a kotlin-reflect class that is not public (a private nested class or

    // an anonymous one), through its only constructor with that many parameters.
    static Object construct(String className, Object... args) {
        try {
            for (java.lang.reflect.Constructor constructor : Class.forName(className).getDeclaredConstructors()) {
                // Synthetic constructors are skipped, and the first non-synthetic constructor with
                // the matching count is used.
                if (constructor.getParameterCount() == args.length && !constructor.isSynthetic()) {
                    constructor.setAccessible(true);
                    // An exception from the constructor body arrives as InvocationTargetException,
                    // a ReflectiveOperationException, and so surfaces as IllegalStateException.
                    return constructor.newInstance(args);
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        throw new IllegalStateException("No constructor of " + className);
    }


    // LazyJavaPackageScope.KotlinClassLookupResult is private: its kinds (Found, SyntheticClass,
    // NotFound) are reached by name. A descriptor makes a Found; the others are singletons.
    static Object lookupResult(String kind, ClassDescriptor descriptor) {
        try {
            Class type = lookupResultClass(kind);
            // A non-null descriptor takes the constructor path, which only a kind with a
            // ClassDescriptor constructor supports. Otherwise the kind's static INSTANCE is
            // returned.
            if (descriptor != null) {
                java.lang.reflect.Constructor constructor = type.getDeclaredConstructor(ClassDescriptor.class);
                constructor.setAccessible(true);
                return constructor.newInstance(descriptor);
            }
            // getField sees only public fields, so a singleton kind must expose INSTANCE publicly.
            return type.getField("INSTANCE").get(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Tests the runtime class of result against the named kind, so a null result never matches any
     * kind.
     */
    static boolean isLookupResult(Object result, String kind) {
        return lookupResultClass(kind).isInstance(result);
    }

    private static Class lookupResultClass(String kind) {
        try {
            // The nested binary name, where kind Found becomes
            // LazyJavaPackageScope$KotlinClassLookupResult$Found in the same package.
            return Class.forName(LazyJavaPackageScope.class.getName() + "$KotlinClassLookupResult$" + kind);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }
}


