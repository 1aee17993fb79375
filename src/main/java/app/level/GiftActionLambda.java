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

import annotated.AnnotatedElement;
import annotations.AnnotationUtils;
import annotations.ApplicabilityType;
import app.gift2.GiftWallFragment;
import builders.ByteWriter;
import builtins.BuiltIns;
import builtins.StandardNames;
import kotlin.jvm.internal.Intrinsics;
import collections.BuiltList;
import app.util.CollectionUtils;
import app.util.SdkUtils;
import kotlin.Unit;
import descriptorimpl.DeclarationDescriptorImpl;
import descriptorimpl.EnumEntryDescriptor;
import descriptorimpl.JavaPackageFragment;
import descriptorimpl.PropertyDescriptorImpl;
import descriptors.CallableDescriptor;
import descriptors.ClassDescriptor;
import descriptors.ClassifierDescriptor;
import descriptors.SourceElement;
import deserialization.ClassData;
import deserialization.ClassDeserializer;
import deserialization.DeserializationComponents;
import deserialization.DeserializationConfig;
import deserialization.KotlinClassFinder;
import deserialized.DeserializedAnnotations;
import deserialized.DeserializedClass;
import errors.ResponseException;
import kotlin.jvm.functions.Function1;
import header.HeaderKind;
import app.compat.BitmapUtils;
import util.JsonUtils;
import javacontext.AnnotationsLoader;
import javacontext.JavaComponents;
import javacontext.LazyAnnotations;
import javacontext.LazyContext;
import javadescriptors.JavaMethodDescriptor;
import javascope.ClassFound;
import javascope.ClassNotFound;
import javascope.ClassRequest;
import javascope.JavaClassScope;
import javascope.JavaPackageScope;
import javascope.LazyJavaClass;
import javascope.LazyTypeParameter;
import javascope.ScopeFunction;
import javascope.SyntheticClassFound;
import kinds.ResolveKind;
import lookup.LookupResult;
import metadata.MetadataVersion;
import names.ClassId;
import names.FqName;
import names.Name;
import overrides.ConflictReporter;
import proto.ProtoEnumEntry;
import app.callbacks.CallbackAdapter;
import app.callbacks.ClassKey;
import app.callbacks.JavaElementWrapper;
import reflectjava.ReflectClassUtils;
import reflectjava.ReflectJavaClass;
import reflectjava.ReflectJavaField;
import typesystem.DescriptorUtils;
import resolver.DescriptorResolver;
import storage.LazyValue;
import storage.LockBasedStorage;
import storage.StorageManager;
import synthetic.SyntheticParts;
import text.StringUtils;
import typeenhancement.EnhancementInfo;
import typeenhancement.SignatureParts;
import typeenhancement.TypeQualifiers;
import typeenhancement.TypeWithQualifiers;
import typeimpl.SimpleType;
import types.KotlinType;
import app.settings.UploadCallback;
import util.ResourceUtils;

// Several unrelated single-argument callbacks share this class; action selects which one runs.
public final class GiftActionLambda implements Function1 {

    /**
     * Selects which unrelated callback runs. The types of receiver and argument depend on it, and
     * a mismatched pairing fails on the casts.
     */
    public final int action;

    public final Object receiver;

    public final Object argument;

    public GiftActionLambda(int action, Object receiver, Object argument) {
        this.action = action;
        this.receiver = receiver;
        this.argument = argument;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        ClassDescriptor descriptor = null;
        Object argument = this.argument;
        Object receiver = this.receiver;
        switch (this.action) {
            // Gift-sent success for GiftSupportFragment: the toast is shown, the rank adapter is
            // updated with the sent gift (argument), and user info is reloaded.
            case 0: {
                GiftBean giftBean = (GiftBean) obj;
                Intrinsics.checkNotNullParameter(giftBean, "it");
                JsonUtils.showToast(ResourceUtils.getString(R.string.success, null));
                GiftSupportFragment giftSupportFragment = (GiftSupportFragment) receiver;
                giftSupportFragment.getRankAdapter().onGiftSent((GiftBean) argument);
                giftSupportFragment.loadUserInfo();
                return unit;
            }
            // Resolves a nested class by name. It checks, in this order, real nested classes, then
            // generated classes, then enum entries. If none matches it returns null.
            case 1: {
                Name name = (Name) obj;
                Intrinsics.checkNotNullParameter(name, "name");
                JavaClassScope classScope = (JavaClassScope) receiver;
                boolean isNestedClass = ((Set) classScope.nestedClassNames.invoke()).contains(name);
                ClassDescriptor owner = classScope.owner;
                LazyContext lazyContext = (LazyContext) argument;
                if (isNestedClass) {
                    CallbackAdapter callbackAdapter = ((JavaComponents) lazyContext.components).reflectFinder;
                    ClassId ownerClassId = DescriptorUtils.getClassId(owner);
                    Intrinsics.checkNotNull(ownerClassId);
                    ClassId nestedClassId = ownerClassId.nested(name);
                    callbackAdapter.getClass();
                    // Nested names use '$' for class loading. For example, relative name
                    // "Outer.Inner" in package "a.b" becomes "a.b.Outer$Inner".
                    String relativeName = StringUtils.replace(nestedClassId.relativeName.asString(), '.', '$');
                    FqName packageName = nestedClassId.packageName;
                    // For the root package, the name is loaded without a package prefix.
                    String className = !packageName.isRoot() ? packageName.asString() + "." + relativeName : relativeName;
                    Class loadedClass = BitmapUtils.tryLoadClass((ClassLoader) callbackAdapter.classLoader, className);
                    ReflectJavaClass javaClass = loadedClass != null ? new ReflectJavaClass(loadedClass) : null;
                    if (javaClass != null) {
                        LazyJavaClass lazyJavaClass = new LazyJavaClass(lazyContext, owner, javaClass, null);
                        ((JavaComponents) lazyContext.components).tracker.getClass();
                        descriptor = lazyJavaClass;
                    }
                } else if (((Set) classScope.generatedClassNames.invoke()).contains(name)) {
                    ByteWriter byteWriter = new ByteWriter(10);
                    ((SyntheticParts) ((JavaComponents) lazyContext.components).syntheticParts).generateNestedClass(owner, name, byteWriter, lazyContext);
                    BuiltList generated = SdkUtils.finishBuilder(byteWriter);
                    int size = generated.getSize();
                    // If nothing is generated, the result is null. Exactly one generated class
                    // becomes the result, and more than one is an error.
                    if (size != 0) {
                        if (size != 1) {
                            throw new IllegalStateException(("Multiple classes with same name are generated: " + generated).toString());
                        }
                        descriptor = (ClassDescriptor) CollectionUtils.single(generated);
                    }
                } else {
                    ReflectJavaField field = (ReflectJavaField) ((Map) classScope.enumEntries.invoke()).get(name);
                    if (field != null) {
                        StorageManager storageManager = ((JavaComponents) lazyContext.components).storageManager;
                        ScopeFunction scopeFunction = new ScopeFunction(classScope, 2);
                        LockBasedStorage lockBasedStorage = (LockBasedStorage) storageManager;
                        lockBasedStorage.getClass();
                        // The entries value is computed lazily under the lock-based storage
                        // manager.
                        LazyValue lazyValue = new LazyValue(lockBasedStorage, scopeFunction);
                        JavaComponents components = (JavaComponents) lazyContext.components;
                        StorageManager entryStorageManager = components.storageManager;
                        LazyAnnotations annotations = com.bumptech.glide.d_2.w(lazyContext, field);
                        JavaElementWrapper source = components.sourceElementFactory.source(field);
                        descriptor = EnumEntryDescriptor.create(entryStorageManager, classScope.owner, name, lazyValue, annotations, source);
                    }
                }
                return descriptor;
            }
            // Looks up the accessor candidates. If the name matches the property itself, only the
            // property is returned. Otherwise the regular and extra methods with that name are
            // merged.
            case 2: {
                Name accessorName = (Name) obj;
                Intrinsics.checkNotNullParameter(accessorName, "accessorName");
                DeclarationDescriptorImpl property = (PropertyDescriptorImpl) receiver;
                Collection collection;
                if (Intrinsics.areEqual(property.getName(), accessorName)) {
                    collection = (Collection) SdkUtils.listOf(property);
                } else {
                    JavaClassScope classScope = (JavaClassScope) argument;
                    collection = CollectionUtils.plus(classScope.getMethodsNamed(accessorName), classScope.getExtraMethodsNamed(accessorName));
                }
                return collection;
            }
            // Resolves a top-level class in this package. It tries Kotlin metadata first and falls
            // back to a Java class from the class loader.
            case 3: {
                ClassRequest request = (ClassRequest) obj;
                Intrinsics.checkNotNullParameter(request, "request");
                JavaPackageScope packageScope = (JavaPackageScope) receiver;
                ClassId classId = new ClassId(packageScope.packageFragment.fqName, request.name);
                LazyContext scopeContext = packageScope.context;
                LazyContext lazyContext = (LazyContext) argument;
                ReflectJavaClass javaClass = request.javaClass;
                ValueBox found;
                // If the request already carries a Java class, that class is loaded by its name.
                // Otherwise the Kotlin class is searched for by class id.
                if (javaClass != null) {
                    KotlinClassFinder classFinder = ((JavaComponents) lazyContext.components).kotlinClassFinder;
                    Intrinsics.checkNotNullParameter((DeserializationConfig) ((JavaComponents) scopeContext.components).descriptorResolver.getComponents().config, "<this>");
                    MetadataVersion metadataVersion = MetadataVersion.CURRENT;
                    classFinder.getClass();
                    Intrinsics.checkNotNullParameter(metadataVersion, "jvmMetadataVersion");
                    FqName fqName = javaClass.getFqName();
                    if (fqName != null) {
                        String className = fqName.asString();
                        Class loadedClass = BitmapUtils.tryLoadClass((ClassLoader) classFinder.classLoader, className);
                        if (loadedClass != null) {
                            ClassKey readClass = JsonUtils.readKotlinClass(loadedClass);
                            if (readClass != null) {
                                found = new ValueBox(readClass, 19);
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
                    KotlinClassFinder classFinder = ((JavaComponents) lazyContext.components).kotlinClassFinder;
                    Intrinsics.checkNotNullParameter((DeserializationConfig) ((JavaComponents) scopeContext.components).descriptorResolver.getComponents().config, "<this>");
                    found = classFinder.findKotlinClass(classId, MetadataVersion.CURRENT);
                }
                ClassKey classKey = found != null ? (ClassKey) found.value : null;
                ClassId foundClassId = classKey != null ? ReflectClassUtils.getClassId(classKey.type) : null;
                // Only a missing class id, or one directly under the package root that is not
                // local, is resolved here. Any other class id yields null.
                if (foundClassId == null || foundClassId.relativeName.parent().isRoot() && !foundClassId.isLocal) {
                    LookupResult lookupResult = ClassNotFound.INSTANCE;
                    if (classKey != null) {
                        // Only CLASS headers are deserialized. Other header kinds count as
                        // synthetic and produce no descriptor.
                        if ((HeaderKind) classKey.loader.kind == HeaderKind.CLASS) {
                            DescriptorResolver descriptorResolver = ((JavaComponents) scopeContext.components).descriptorResolver;
                            descriptorResolver.getClass();
                            ClassData classData = descriptorResolver.readClassData(classKey);
                            ClassDescriptor deserialized;
                            if (classData == null) {
                                deserialized = null;
                            } else {
                                DeserializationComponents deserializationComponents = descriptorResolver.getComponents();
                                ClassId keyClassId = ReflectClassUtils.getClassId(classKey.type);
                                deserialized = ((ClassDeserializer) deserializationComponents.classDeserializer).deserializeClass(keyClassId, classData);
                            }
                            if (deserialized != null) {
                                lookupResult = new ClassFound(deserialized);
                            }
                        } else {
                            lookupResult = SyntheticClassFound.INSTANCE;
                        }
                    }
                    if (lookupResult instanceof ClassFound) {
                        descriptor = ((ClassFound) lookupResult).descriptor;
                    } else if (!(lookupResult instanceof SyntheticClassFound)) {
                        if (!(lookupResult instanceof ClassNotFound)) {
                            // ClassFound, SyntheticClassFound and ClassNotFound are the only
                            // expected outcomes. Any other outcome throws.
                            throw new ResponseException(2);
                        }
                        if (javaClass == null) {
                            CallbackAdapter callbackAdapter = ((JavaComponents) lazyContext.components).reflectFinder;
                            callbackAdapter.getClass();
                            String relativeName = StringUtils.replace(classId.relativeName.asString(), '.', '$');
                            FqName packageName = classId.packageName;
                            String className = !packageName.isRoot() ? packageName.asString() + "." + relativeName : relativeName;
                            Class loadedClass = BitmapUtils.tryLoadClass((ClassLoader) callbackAdapter.classLoader, className);
                            if (loadedClass != null) {
                                javaClass = new ReflectJavaClass(loadedClass);
                            } else {
                                javaClass = null;
                            }
                        }
                        ResolveKind[] resolveKinds = ResolveKind.values();
                        FqName classFqName = javaClass != null ? javaClass.getFqName() : null;
                        if (classFqName != null && !classFqName.isRoot()) {
                            FqName parent = classFqName.parent();
                            JavaPackageFragment packageFragment = packageScope.packageFragment;
                            // A Java class is accepted only if its parent name equals this
                            // package. A class from another package yields null.
                            if (Intrinsics.areEqual(parent, packageFragment.fqName)) {
                                LazyJavaClass lazyJavaClass = new LazyJavaClass(lazyContext, packageFragment, javaClass, null);
                                ((JavaComponents) lazyContext.components).tracker.getClass();
                                descriptor = lazyJavaClass;
                            }
                        }
                    }
                }
                return descriptor;
            }
            // Decides whether an annotated element forces nullability. Type parameters marked
            // forceNullable, or ones in a bounds position, return true at once.
            case 4: {
                Intrinsics.checkNotNullParameter(obj, "$this$extractNullability");
                KotlinType kotlinType = ((TypeWithQualifiers) argument).type;
                SignatureParts signatureParts = (SignatureParts) receiver;
                signatureParts.getClass();
                AnnotatedElement element = (AnnotatedElement) obj;
                if (element instanceof JavaMethodDescriptor) {
                    JavaMethodDescriptor methodDescriptor = (JavaMethodDescriptor) element;
                }
                boolean isTypeParameter = element instanceof LazyTypeParameter;
                LazyContext context = signatureParts.context;
                if (isTypeParameter) {
                    ((JavaComponents) context.components).typeSettings.getClass();
                    if (((LazyTypeParameter) element).forceNullable) {
                        return true;
                    }
                    if (signatureParts.applicabilityType == ApplicabilityType.TYPE_PARAMETER_BOUNDS) {
                        return true;
                    }
                }
                if (kotlinType != null) {
                    SimpleType simpleType = (SimpleType) kotlinType;
                    Name builtInsName = BuiltIns.NAME;
                    ClassifierDescriptor classifier = simpleType.getConstructor().getDeclaration();
                    // For primitive types, the element returns true only if its Target argument
                    // lists "TYPE". A non-empty target list without "TYPE" returns false.
                    if (classifier != null && BuiltIns.primitiveTypeOf(classifier) != null) {
                        ((JavaComponents) context.components).annotationSettings.getClass();
                        Object targetArgument = AnnotationUtils.findArgument(element, StandardNames.TARGET);
                        if (targetArgument != null) {
                            ArrayList targetNames = AnnotationUtils.enumValueNames(targetArgument, false);
                            if (!targetNames.isEmpty()) {
                                Iterator it = targetNames.iterator();
                                while (it.hasNext()) {
                                    if (Intrinsics.areEqual((String) it.next(), "TYPE")) {
                                        ((JavaComponents) context.components).typeSettings.getClass();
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
            // Looks up the qualifiers for a type index. Explicit enhancement entries win, then the
            // defaults array is used. For example, index 5 with three defaults gives NONE, and so
            // does a negative index.
            case 5: {
                int iIntValue = ((Number) obj).intValue();
                EnhancementInfo enhancementInfo = (EnhancementInfo) receiver;
                TypeQualifiers qualifiers;
                if (enhancementInfo != null) {
                    Map map = enhancementInfo.qualifiersByIndex;
                    if (map != null) {
                        qualifiers = (TypeQualifiers) map.get(iIntValue);
                        if (qualifiers != null) {
                            return qualifiers;
                        }
                    }
                }
                if (iIntValue >= 0) {
                    TypeQualifiers[] defaults = (TypeQualifiers[]) argument;
                    if (iIntValue < defaults.length) {
                        return defaults[iIntValue];
                    }
                }
                return TypeQualifiers.NONE;
            }
            // Reports upload progress for the log file. A null callback skips the message
            // silently.
            case 6: {
                int progress = ((Number) obj).intValue();
                UploadCallback uploadCallback = (UploadCallback) receiver;
                if (uploadCallback != null) {
                    uploadCallback.onMessage("log file [" + ((File) argument).getName() + "] uploading..." + progress + "%");
                }
                return unit;
            }
            // Forwards the captured first descriptor and the incoming second descriptor to the
            // conflict reporter, keeping that order.
            case 7: {
                CallableDescriptor second = (CallableDescriptor) obj;
                ConflictReporter conflictReporter = (ConflictReporter) receiver;
                conflictReporter.getClass();
                CallableDescriptor first = (CallableDescriptor) argument;
                Intrinsics.checkNotNullParameter(first, "first");
                Intrinsics.checkNotNullParameter(second, "second");
                conflictReporter.reportConflict(first, second);
                return unit;
            }
            // Builds an enum entry descriptor only for names found in the proto entries map.
            // Unknown names yield null.
            case 8: {
                Name name = (Name) obj;
                Intrinsics.checkNotNullParameter(name, "name");
                com.google.firebase.messaging.n_2 entries = (com.google.firebase.messaging.n_2) receiver;
                ProtoEnumEntry enumEntry = (ProtoEnumEntry) ((LinkedHashMap) entries.c).get(name);
                if (enumEntry != null) {
                    DeserializedClass deserializedClass = (DeserializedClass) argument;
                    descriptor = EnumEntryDescriptor.create((StorageManager) ((DeserializationComponents) deserializedClass.context.components).storageManager, deserializedClass, name, (LazyValue) entries.e, new DeserializedAnnotations((StorageManager) ((DeserializationComponents) deserializedClass.context.components).storageManager, new AnnotationsLoader(6, deserializedClass, enumEntry)), SourceElement.NONE);
                }
                return descriptor;
            }
            // Gift-sent success for GiftWallFragment. Every action not listed above lands here,
            // including 9.
            default: {
                GiftBean giftBean2 = (GiftBean) obj;
                Intrinsics.checkNotNullParameter(giftBean2, "it");
                JsonUtils.showToast(ResourceUtils.getString(R.string.success, null));
                ((GiftWallFragment) receiver).getPageModel().onGiftSent((GiftBean) argument);
                return unit;
            }
        }
    }
}
