package app.level;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.prilevio.app.ui.game.dialog.MatchGameWindow;
import com.prilevio.app.ui.mine.EditProfileActivity;
import com.prilevio.app.ui.room.ChatRoomActivity;
import com.prilevio.app.ui.room.InviteEditorFragment;
import com.prilevio.common.net.bean.GameBean;
import com.prilevio.common.net.bean.GameMatchBean;
import com.prilevio.common.net.bean.UserBean;
import com.prilevio.common.widget.countrycode.CountryBean;
import com.google.android.material.imageview.ShapeableImageView;
import com.yzion.baselib.utils.ImageFile;

import java.lang.annotation.Annotation;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.collections.MapsKt;
import kotlin.collections.SetsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.ArrayIteratorKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.random.Random;

import annotationmapping.AnnotationMapper;
import annotationvisitors.MethodAnnotationVisitor;
import argumentvisitors.ArgumentVisitor;
import builders.BoundSet;
import builtins.PrimitiveType;
import collectors.ResultCollector;
import app.coroutines.CoroutineJob;
import app.evnotia.CpHost;
import app.ui.binding.AvatarBinding;
import app.ui.binding.ProfileBinding2;
import descriptorimpl.ParameterRef;
import descriptorimpl.ValueParameter;
import descriptors.CallableDescriptor;
import descriptors.ClassDescriptor;
import descriptors.DeclarationDescriptor;
import descriptors.FunctionDescriptor;
import descriptors.ModuleDescriptor;
import descriptors.PackageFragment;
import descriptors.PackageFragmentProvider;
import descriptors.SourceElement;
import descriptors.TypeParameter;
import deserialization.ClassEntry;
import app.reflect.data.ClassFinder;
import deserialization.ClassLookupKey;
import deserialization.ClassResolver;
import app.reflect.data.ClassResult;
import deserialization.DeserializationComponents;
import deserialized.DeserializedClass;
import deserialized.DeserializedPackageScope;
import app.popup.CancelListener;
import enhancement.TypeArgument;
import enhancement.TypeSubstitutionContext;
import erasure.ErrorType;
import erasure.ProjectionComputer;
import erasure.TypeContext;
import errormessages.ErrorMessages;
import app.room.game.GameMatchFragment;
import app.gift.box.CrystalRewardDialog;
import app.gift.box.GiftUserDialog;
import app.gift.box.LuckyChestFragment;
import app.cache.HomeFragment;
import app.gift.RoomBinder;
import javadescriptors.DeclaredMembers;
import javadescriptors.JavaClassDescriptor;
import javadescriptors.PredicateHolder;
import javadescriptors.TypeParameterDescriptor;
import annotations.AnnotationRef;
import javamodel.ClassIdUtils;
import javamodel.ClassifierRef;
import javamodel.ClassifierTypeRef;
import javamodel.JavaClassRef;
import javamodel.MethodRef;
import javamodel.TypeParameterRef;
import javamodel.TypeRef;
import javamodel.ValueParameterRef;
import jvmmapping.JvmClassMapping;
import container.ComponentContainer;
import lazyjava.ComponentsContext;
import app.support.ContextHolder;
import lazyjava.TypeParamContext;
import loading.AnnotationLoader;
import util.Logger2;
import lookup.SearchMode;
import metadata.MetadataVersion;
import metadata.NameResolver;
import metadata.VersionRequirements;
import names.ClassId;
import names.FqName;
import names.Name;
import names.SpecialNames;
import packages.LazyPackage;
import proto.ClassProto;
import proto.TypeTable;
import proto.VersionRequirementTable;
import providers.ClassProvider;
import reflection.Reflections;
import reflectstructure.AnnotationArgumentReader;
import app.callbacks.AnnotationWrapper;
import reflectstructure.KotlinClassRef;
import refinement.TypeRefiner;
import resolution.PackageResolver;
import resolvehelpers.ResolveHelpers;
import app.room.ChatRoomLauncher;
import app.room.CreateRoomFragment;
import app.room.GiftVoteFragment;
import app.room.RoomMicFragment;
import scopes.DescriptorScope;
import sets.SetFactory;
import signatures.KotlinClassData;
import signatures.MemberSignature;
import text.StringFormat;
import analytics.Analytics;
import app.tribe.CreateTribeFragment;
import typemarkers.KotlinTypeMarker;
import types.ClassifierType;
import types.ErasureOptions;
import types.FlexibleType;
import types.ParameterizedType;
import types.ProjectionFactory;
import typeimpl.SimpleType;
import types.SupertypeCollector;
import types.SupertypeProvider;
import types.TypeAliasContext;
import types.TypeConstructorProvider;
import types.TypeEraser;
import types.TypeProjection;
import types.TypeSubstitution;
import types.TypeSubstitutor;
import typesystem.DescriptorUtils;
import typesystem.TypeSystemUtils;
import typetables.TypeTableAccessor;
import visitors.MemberVisitor;

/**
 * This is a single Function1 whose behaviour is chosen by branch. Both the receiver and the
 * argument are cast to the types that branch expects, and a mismatch throws ClassCastException.
 */
public final class SelectionCallback implements Function1 {

    public final int branch;
    public final Object receiver;

    public SelectionCallback(Object receiver, int branch, View view) {
        this.branch = branch;
        this.receiver = receiver;
    }

    public SelectionCallback(Object receiver, int branch) {
        this.branch = branch;
        this.receiver = receiver;
    }

    @Override
    public final Object invoke(Object args) {
        Object obj = Unit.INSTANCE;

        switch (branch) {
            case 0: {
                ImageFile imageFile = (ImageFile) args;
                Intrinsics.checkNotNullParameter(imageFile, "imageFile");
                ProfileFragment profileFragment = (ProfileFragment) this.receiver;
                profileFragment.getClass();
                // The path is stored on the fragment before the image is loaded, so the fragment
                // keeps the chosen file.
                String path = profileFragment.photoPath = imageFile.getPath();
                RoomBinder roomBinder = RoomBinder.instance;
                ProfileBinding2 profileBinding = (ProfileBinding2) profileFragment.getBinding();
                ShapeableImageView shapeableImageView = profileBinding.ivPhoto;
                Intrinsics.checkNotNullExpressionValue(shapeableImageView, "ivPhoto");
                RoomBinder.loadImageWithDefaults(roomBinder, path, shapeableImageView, null, null, true, null, 44);
                return obj;
            }
            case 1: {
                AnnotationRef annotationRef = (AnnotationRef) args;
                Intrinsics.checkNotNullParameter(annotationRef, "annotation");
                Name name = AnnotationMapper.ANNOTATION_NAME;
                ContextHolder contextHolder = (ContextHolder) this.receiver;
                // The annotation is mapped with the context's declaration annotations.
                return AnnotationMapper.mapAnnotation(contextHolder.context, annotationRef, contextHolder.declarationAnnotations);
            }
            case 2: {
                TypeParameterRef typeParameterRef = (TypeParameterRef) args;
                Intrinsics.checkNotNullParameter(typeParameterRef, "typeParameter");
                TypeParamContext typeParamContext = (TypeParamContext) this.receiver;
                // A type parameter missing from the index map does not belong to this context, so
                // null is returned.
                Integer num = (Integer) ((LinkedHashMap) typeParamContext.typeParameterIndices).get(typeParameterRef);
                if (num == null) {
                    return null;
                }
                int iIntValue = num.intValue();
                ComponentContainer componentContainer = (ComponentContainer) typeParamContext.context;
                Intrinsics.checkNotNullParameter(componentContainer, "<this>");
                ComponentsContext componentsContext = (ComponentsContext) componentContainer.components;
                Lazy lazyQualifiers = (Lazy) componentContainer.lazyQualifiers;
                // The child container keeps the parent's components and lazy qualifiers. It takes
                // this context for type parameter lookup and the owner's annotations.
                ComponentContainer childContainer = new ComponentContainer(componentsContext, typeParamContext, lazyQualifiers);
                DeclarationDescriptor owner = (DeclarationDescriptor) typeParamContext.owner;
                ComponentContainer annotatedContainer = ResolveHelpers.copyWithAnnotations(childContainer, owner.getAnnotations());
                // The final index is the context offset plus the local position. With an offset of
                // 2 and a position of 1, the index is 3.
                int index = typeParamContext.indexOffset + iIntValue;
                return new TypeParameterDescriptor(annotatedContainer, typeParameterRef, index, owner);
            }
            case 3: {
                Intrinsics.checkNotNullParameter((View) args, "it");
                Analytics.logEvent("View_ProfileFill_Show_C");
                int launchCode = EditProfileActivity.launchCode;
                CpHost cpHost = (CpHost) this.receiver;
                Context context = cpHost.activity;
                Intrinsics.checkNotNullParameter(context, "context");
                Intent intent = new Intent(context, EditProfileActivity.class);
                // FLAG_ACTIVITY_NEW_TASK lets startActivity work when the context is not an
                // Activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("type", 0);
                context.startActivity(intent);
                CancelListener cancelListener = cpHost.listener;
                // The listener is cancelled only after the activity has been started. A null
                // listener is skipped.
                if (cancelListener != null) {
                    cancelListener.cancel();
                }
                return obj;
            }
            case 4: {
                MethodRef methodRef = (MethodRef) args;
                Intrinsics.checkNotNullParameter(methodRef, "m");
                PredicateHolder predicateHolder = (PredicateHolder) this.receiver;
                boolean accepted;
                // The member filter runs first. A method it rejects is never inspected further.
                if ((Boolean) predicateHolder.memberFilter.invoke(methodRef)) {
                    Class declaringClass = ((Method) methodRef.getMember()).getDeclaringClass();
                    Intrinsics.checkNotNullExpressionValue(declaringClass, "getDeclaringClass(...)");
                    // Interface methods that mirror toString(), hashCode() or equals(Object) are filtered out
                    boolean objectMethod = false;
                    if (declaringClass.isInterface()) {
                        String methodName = methodRef.getName().asString();
                        int hashCode = methodName.hashCode();
                        // Each hash case is confirmed by equals, so another name with the same
                        // hash never matches.
                        if (hashCode == -1776922004) {
                            objectMethod = methodName.equals("toString") && methodRef.getValueParameters().isEmpty();
                        } else if (hashCode == -1295482945) {
                            // Only a single parameter whose classifier is the Java class
                            // java.lang.Object counts. For example, equals(String) or a
                            // two-argument equals stays accepted.
                            if (methodName.equals("equals")) {
                                ValueParameterRef parameter = (ValueParameterRef) CollectionsKt.singleOrNull(methodRef.getValueParameters());
                                TypeRef parameterType = parameter != null ? parameter.type : null;
                                ClassifierTypeRef classifierType = null;
                                if (parameterType instanceof ClassifierTypeRef) {
                                    classifierType = (ClassifierTypeRef) parameterType;
                                }
                                ClassifierRef classifier;
                                FqName fqName;
                                objectMethod = classifierType != null
                                        && (classifier = classifierType.classifier) instanceof JavaClassRef
                                        && (fqName = ((JavaClassRef) classifier).getFqName()) != null
                                        && fqName.asString().equals("java.lang.Object");
                            }
                        } else if (hashCode == 147696667) {
                            objectMethod = methodName.equals("hashCode") && methodRef.getValueParameters().isEmpty();
                        }
                    }
                    accepted = !objectMethod;
                } else {
                    accepted = false;
                }
                return accepted;
            }
            case 5: {
                Intrinsics.checkNotNullParameter((TypeRefiner) args, "it");
                JavaClassDescriptor classDescriptor = (JavaClassDescriptor) this.receiver;
                ComponentContainer componentContainer2 = classDescriptor.context;
                // The scope is rebuilt for each refiner and reuses the descriptor's main scope.
                // hasOuter is true only when an outer descriptor exists.
                boolean hasOuter = classDescriptor.outer != null;
                DeclaredMembers mainScope = classDescriptor.mainScope;
                JavaClassRef javaClass = classDescriptor.javaClass;
                return new DeclaredMembers(componentContainer2, classDescriptor, javaClass, hasOuter, mainScope);
            }
            case 6: {
                DescriptorScope descriptorScope = (DescriptorScope) args;
                Intrinsics.checkNotNullParameter(descriptorScope, "it");
                SearchMode searchMode = SearchMode.WHEN_GET_SUPER_MEMBERS;
                // The lookup uses the super-member search mode and may return null when the scope
                // has no such classifier.
                return descriptorScope.getClassifier((Name) this.receiver, searchMode);
            }
            case 7: {
                ArrayList<CountryBean> data = (ArrayList<CountryBean>) args;
                Intrinsics.checkNotNullParameter(data, "it");
                CreateRoomFragment fragment = (CreateRoomFragment) this.receiver;
                // The country list is stored before refreshing. The names list exists only for the
                // log line.
                fragment.selectedCountries = data;
                ArrayList countryNames = new ArrayList(CollectionsKt.collectionSizeOrDefault(data, 10));
                Iterator<CountryBean> it2 = data.iterator();
                while (it2.hasNext()) {
                    countryNames.add(it2.next().getName());
                }
                Logger2.log("countryList:" + countryNames);
                fragment.refreshCountry();
                fragment.refreshState();
                return obj;
            }
            case 8: {
                ArrayList giftBeans = (ArrayList) args;
                Intrinsics.checkNotNullParameter(giftBeans, "it");
                GiftVoteFragment fragment2 = (GiftVoteFragment) this.receiver;
                fragment2.items = giftBeans;
                // The adapter receives the new list before the empty state is updated.
                fragment2.getGiftAdapter().setList(fragment2.items);
                fragment2.updateEmptyState();
                return obj;
            }
            case 9: {
                ArrayList userBeans = (ArrayList) args;
                Intrinsics.checkNotNullParameter(userBeans, "it");
                RoomMicFragment fragment3 = (RoomMicFragment) this.receiver;
                // The member list is replaced before the count is updated.
                fragment3.members = userBeans;
                fragment3.updateMemberCount();
                return obj;
            }
            case 10: {
                ArrayList<UserBean> selectedUsers = (ArrayList<UserBean>) args;
                Intrinsics.checkNotNullParameter(selectedUsers, "it");
                InviteEditorFragment fragment4 = (InviteEditorFragment) this.receiver;
                // The selection is stored before the title and button states are recomputed from
                // it.
                fragment4.selectedUsers = selectedUsers;
                fragment4.updateTitle();
                fragment4.updateButtonStates();
                return obj;
            }
            case 11: {
                TypeArgument typeArgument = (TypeArgument) args;
                Intrinsics.checkNotNullParameter(typeArgument, "it");
                TypeSubstitutionContext typeSubstitutionContext = (TypeSubstitutionContext) this.receiver;
                // This branch maps one type argument to the list of arguments of its own type. It
                // returns null when the type is missing, an error type being skipped, or has no
                // constructor.
                boolean skipErrorTypes = typeSubstitutionContext.skipErrorTypes;
                KotlinTypeMarker kotlinTypeMarker = typeArgument.type;
                // Error types are filtered only when the context asks for it. A non-SimpleType
                // throws IllegalArgumentException before the ErrorType test can run.
                if (skipErrorTypes && kotlinTypeMarker != null) {
                    Intrinsics.checkNotNullParameter(kotlinTypeMarker, "$receiver");
                    if (!(kotlinTypeMarker instanceof SimpleType)) {
                        StringBuilder builder = new StringBuilder("ClassicTypeSystemContext couldn't handle: ")
                                .append(kotlinTypeMarker).append(", ");
                        Class markerClass = kotlinTypeMarker.getClass();
                        String message = ErrorMessages.appendKotlinClass(Reflections.FACTORY, markerClass, builder).toString();
                        throw new IllegalArgumentException(message);
                    }
                    if (kotlinTypeMarker instanceof ErrorType) {
                        return null;
                    }
                }
                if (kotlinTypeMarker == null) {
                    return null;
                }
                // The type is resolved in this order: the default type, then the lower bound of a
                // classifier type, then the default type again. The checkNotNull calls throw if
                // the last attempt also yields null.
                FlexibleType type = TypeSystemUtils.asDefaultType(kotlinTypeMarker);
                if (type == null) {
                    ClassifierType typeConstructor = TypeSystemUtils.asClassifierType(kotlinTypeMarker);
                    if (typeConstructor != null) {
                        type = TypeSystemUtils.lowerBound(typeConstructor);
                        if (type == null) {
                            type = TypeSystemUtils.asDefaultType(kotlinTypeMarker);
                            Intrinsics.checkNotNull(type);
                        }
                    } else {
                        type = TypeSystemUtils.asDefaultType(kotlinTypeMarker);
                        Intrinsics.checkNotNull(type);
                    }
                }
                ParameterizedType parameterizedType = TypeSystemUtils.constructorOf(type);
                // A type without a constructor produces no arguments, so null is returned instead
                // of an empty list.
                if (parameterizedType == null) {
                    return null;
                }
                if (!(parameterizedType instanceof ParameterizedType)) {
                    StringBuilder builder = new StringBuilder("ClassicTypeSystemContext couldn't handle: ")
                            .append(parameterizedType).append(", ");
                    Class constructorClass = parameterizedType.getClass();
                    String message = ErrorMessages.appendKotlinClass(Reflections.FACTORY, constructorClass, builder).toString();
                    throw new IllegalArgumentException(message);
                }
                List list = parameterizedType.getParameters();
                Intrinsics.checkNotNullExpressionValue(list, "getParameters(...)");
                Iterable arguments = (Iterable) list;
                Intrinsics.checkNotNullParameter(kotlinTypeMarker, "$receiver");
                // This check applies even when skipErrorTypes is false. Any non-SimpleType that
                // reaches this point throws IllegalArgumentException, not just error types.
                if (!(kotlinTypeMarker instanceof SimpleType)) {
                    StringBuilder builder = new StringBuilder("ClassicTypeSystemContext couldn't handle: ")
                            .append(kotlinTypeMarker).append(", ");
                    Class markerClass = kotlinTypeMarker.getClass();
                    String message = ErrorMessages.appendKotlinClass(Reflections.FACTORY, markerClass, builder).toString();
                    throw new IllegalArgumentException(message);
                }
                Iterable projections = (Iterable) ((SimpleType) kotlinTypeMarker).getArguments();

                Iterator itParams = arguments.iterator();
                Iterator itProjections = projections.iterator();
                // Parameters and projections are paired by position, and pairing stops at the
                // shorter list. With 2 parameters and 3 projections, only 2 arguments are built
                // and the third projection is dropped.
                int minSize = Math.min(CollectionsKt.collectionSizeOrDefault(arguments, 10), CollectionsKt.collectionSizeOrDefault(projections, 10));
                ArrayList list2 = new ArrayList(minSize);
                while (itParams.hasNext() && itProjections.hasNext()) {
                    Object next = itParams.next();
                    TypeProjection typeProjection = (TypeProjection) itProjections.next();
                    TypeParameter typeParameter = (TypeParameter) next;
                    boolean isStar = TypeSystemUtils.isStar(typeProjection);
                    TypeQualifiersHolder qualifiers = null;
                    TypeArgument substituted;
                    // A star projection keeps no type and passes the outer qualifiers through
                    // unchanged. Other projections combine the outer qualifiers with the
                    // annotations of their own projected type.
                    if (isStar) {
                        substituted = new TypeArgument(null, typeArgument.qualifiers, typeParameter);
                    } else {
                        SimpleType simpleType = TypeSystemUtils.typeOf(typeProjection);
                        substituted = new TypeArgument(simpleType,
                                ((ComponentsContext) typeSubstitutionContext.context.components).qualifierExtractor
                                        .extract(typeArgument.qualifiers, simpleType.getAnnotations()),
                                typeParameter);
                    }
                    list2.add(substituted);
                }
                return list2;
            }
            case 12: {
                CallableDescriptor descriptor = (FunctionDescriptor) args;
                Intrinsics.checkNotNullParameter(descriptor, "it");
                // The parameter index comes from the receiver. List.get throws
                // IndexOutOfBoundsException if the function has fewer parameters.
                SimpleType parameterType = ((ValueParameter) descriptor.getValueParameters().get(((ParameterRef) this.receiver).index)).getType();
                Intrinsics.checkNotNullExpressionValue(parameterType, "getType(...)");
                return parameterType;
            }
            case 13: {
                KotlinClassRef kotlinClass = (KotlinClassRef) args;
                Intrinsics.checkNotNullParameter(kotlinClass, "kotlinClass");
                AnnotationLoader annotationLoader = (AnnotationLoader) this.receiver;
                // This branch collects annotations from Java reflection for methods, then
                // constructors, then fields. The three maps are returned together.
                annotationLoader.getClass();
                HashMap map = new HashMap();
                HashMap map2 = new HashMap();
                HashMap map3 = new HashMap();
                MemberVisitor memberVisitor = new MemberVisitor(annotationLoader, map, map2);
                Class klass = kotlinClass.klass;
                Intrinsics.checkNotNullParameter(klass, "klass");
                Iterator methods = ArrayIteratorKt.iterator(klass.getDeclaredMethods());
                while (methods.hasNext()) {
                    Method method = (Method) methods.next();
                    Name methodName = Name.identifier(method.getName());
                    // The signature is built as "(" plus the desc of each parameter type, then ")"
                    // plus the desc of the return type. A method with two parameters yields "(" +
                    // desc(a) + desc(b) + ")" + desc(ret).
                    StringBuilder desc = new StringBuilder("(");
                    Iterator parameterTypes = ArrayIteratorKt.iterator(method.getParameterTypes());
                    while (parameterTypes.hasNext()) {
                        Class clazz = (Class) parameterTypes.next();
                        Intrinsics.checkNotNull(clazz);
                        desc.append(ClassIdUtils.desc(clazz));
                    }
                    StringBuilder descWithParameters = desc.append(")");
                    Class returnType = method.getReturnType();
                    Intrinsics.checkNotNullExpressionValue(returnType, "getReturnType(...)");
                    String string = descWithParameters.append(ClassIdUtils.desc(returnType)).toString();
                    Intrinsics.checkNotNullExpressionValue(string, "toString(...)");
                    MethodAnnotationVisitor collector = memberVisitor.visitMethod(methodName, string);
                    Iterator methodAnnotations = ArrayIteratorKt.iterator(method.getDeclaredAnnotations());
                    while (methodAnnotations.hasNext()) {
                        Annotation annotation = (Annotation) methodAnnotations.next();
                        Intrinsics.checkNotNull(annotation);
                        Class annotationClass = JvmClassMapping.javaClass(JvmClassMapping.annotationClass(annotation));
                        ClassId classId = ClassIdUtils.classId(annotationClass);
                        AnnotationWrapper annotationWrapper = new AnnotationWrapper(annotation);
                        // A null visitor from the loader means the annotation is not wanted, so
                        // its arguments are never read.
                        ArgumentVisitor argumentVisitor = ((AnnotationLoader) ((MemberVisitor) collector.memberVisitor).loader)
                                .loadAnnotation(classId, annotationWrapper, (ArrayList) collector.annotations);
                        if (argumentVisitor != null) {
                            AnnotationArgumentReader.read(argumentVisitor, annotation, annotationClass);
                        }
                    }
                    Annotation[][] parameterAnnotations = method.getParameterAnnotations();
                    Intrinsics.checkNotNullExpressionValue(parameterAnnotations, "getParameterAnnotations(...)");
                    int length = parameterAnnotations.length;
                    // Method parameter annotations are indexed directly. Reflection returns one
                    // array per declared parameter here.
                    for (int index = 0; index < length; index++) {
                        Iterator parameterIterator = ArrayIteratorKt.iterator(parameterAnnotations[index]);
                        while (parameterIterator.hasNext()) {
                            Annotation annotation2 = (Annotation) parameterIterator.next();
                            Class annotationClass2 = JvmClassMapping.javaClass(JvmClassMapping.annotationClass(annotation2));
                            ArgumentVisitor argumentVisitor2 = collector.visitParameterAnnotation(index, ClassIdUtils.classId(annotationClass2), new AnnotationWrapper(annotation2));
                            if (argumentVisitor2 != null) {
                                AnnotationArgumentReader.read(argumentVisitor2, annotation2, annotationClass2);
                            }
                        }
                    }
                    // visitEnd runs only after both the method annotations and the parameter
                    // annotations have been visited.
                    collector.visitEnd();
                }
                Iterator constructors = ArrayIteratorKt.iterator(klass.getDeclaredConstructors());
                while (constructors.hasNext()) {
                    Constructor constructor = (Constructor) constructors.next();
                    // Constructors are recorded under the special init name, and their signature
                    // always ends in ")V".
                    Name specialName = SpecialNames.INIT;
                    Intrinsics.checkNotNull(constructor);
                    StringBuilder desc2 = new StringBuilder("(");
                    Iterator constructorParameterTypes = ArrayIteratorKt.iterator(constructor.getParameterTypes());
                    while (constructorParameterTypes.hasNext()) {
                        Class clazz2 = (Class) constructorParameterTypes.next();
                        Intrinsics.checkNotNull(clazz2);
                        desc2.append(ClassIdUtils.desc(clazz2));
                    }
                    String string2 = desc2.append(")V").toString();
                    Intrinsics.checkNotNullExpressionValue(string2, "toString(...)");
                    MethodAnnotationVisitor collector2 = memberVisitor.visitMethod(specialName, string2);
                    Iterator constructorAnnotations = ArrayIteratorKt.iterator(constructor.getDeclaredAnnotations());
                    while (constructorAnnotations.hasNext()) {
                        Annotation annotation3 = (Annotation) constructorAnnotations.next();
                        Intrinsics.checkNotNull(annotation3);
                        Class annotationClass3 = JvmClassMapping.javaClass(JvmClassMapping.annotationClass(annotation3));
                        ClassId classId3 = ClassIdUtils.classId(annotationClass3);
                        AnnotationWrapper annotationWrapper3 = new AnnotationWrapper(annotation3);
                        ArgumentVisitor argumentVisitor3 = ((AnnotationLoader) ((MemberVisitor) collector2.memberVisitor).loader)
                                .loadAnnotation(classId3, annotationWrapper3, (ArrayList) collector2.annotations);
                        if (argumentVisitor3 != null) {
                            AnnotationArgumentReader.read(argumentVisitor3, annotation3, annotationClass3);
                        }
                    }
                    Annotation[][] parameterAnnotations = constructor.getParameterAnnotations();
                    Intrinsics.checkNotNull(parameterAnnotations);
                    // An empty annotation table is skipped, so the offset below is never computed
                    // against zero entries.
                    if (!(parameterAnnotations.length == 0)) {
                        // Synthetic leading parameters carry no annotations, so indices are shifted
                        int offset = constructor.getParameterTypes().length - parameterAnnotations.length;
                        int length = parameterAnnotations.length;
                        for (int index2 = 0; index2 < length; index2++) {
                            Iterator parameterIterator2 = ArrayIteratorKt.iterator(parameterAnnotations[index2]);
                            while (parameterIterator2.hasNext()) {
                                Annotation annotation4 = (Annotation) parameterIterator2.next();
                                Class annotationClass4 = JvmClassMapping.javaClass(JvmClassMapping.annotationClass(annotation4));
                                ArgumentVisitor argumentVisitor4 = collector2.visitParameterAnnotation(index2 + offset, ClassIdUtils.classId(annotationClass4), new AnnotationWrapper(annotation4));
                                if (argumentVisitor4 != null) {
                                    AnnotationArgumentReader.read(argumentVisitor4, annotation4, annotationClass4);
                                }
                            }
                        }
                    }
                    collector2.visitEnd();
                }
                Iterator fields = ArrayIteratorKt.iterator(klass.getDeclaredFields());
                while (fields.hasNext()) {
                    Field field = (Field) fields.next();
                    Name name3 = Name.identifier(field.getName());
                    Class type2 = field.getType();
                    Intrinsics.checkNotNullExpressionValue(type2, "getType(...)");
                    String descriptor2 = ClassIdUtils.desc(type2);
                    Intrinsics.checkNotNullParameter(descriptor2, "desc");
                    String string3 = name3.asString();
                    Intrinsics.checkNotNullExpressionValue(string3, "asString(...)");
                    // A field key is its name, "#" and the desc of its type. Two fields can only
                    // collide if both name and type match.
                    String signature = string3 + "#" + descriptor2;
                    MemberSignature memberSignature2 = new MemberSignature(signature);
                    ArrayList arrayList2 = new ArrayList();
                    Iterator fieldAnnotations = ArrayIteratorKt.iterator(field.getDeclaredAnnotations());
                    while (fieldAnnotations.hasNext()) {
                        Annotation annotation5 = (Annotation) fieldAnnotations.next();
                        Intrinsics.checkNotNull(annotation5);
                        Class annotationClass5 = JvmClassMapping.javaClass(JvmClassMapping.annotationClass(annotation5));
                        ClassId classId5 = ClassIdUtils.classId(annotationClass5);
                        AnnotationWrapper annotationWrapper5 = new AnnotationWrapper(annotation5);
                        ArgumentVisitor argumentVisitor5 = ((AnnotationLoader) memberVisitor.loader).loadAnnotation(classId5, annotationWrapper5, arrayList2);
                        if (argumentVisitor5 != null) {
                            AnnotationArgumentReader.read(argumentVisitor5, annotation5, annotationClass5);
                        }
                    }
                    // Only fields with at least one loaded annotation are stored. Unannotated
                    // fields leave no entry in the map.
                    if (!arrayList2.isEmpty()) {
                        ((HashMap) memberVisitor.memberAnnotations).put(memberSignature2, arrayList2);
                    }
                }
                return new KotlinClassData(map, map2, map3);
            }
            case 14: {
                ImageFile imageFile2 = (ImageFile) args;
                Intrinsics.checkNotNullParameter(imageFile2, "it");
                Logger2.log(StringFormat.concat("Image path:", imageFile2.getPath()));
                String path = imageFile2.getPath();
                CreateTribeFragment tribeFragment = (CreateTribeFragment) this.receiver;
                // The path is stored before loading and before refreshState, so the refresh sees
                // the new photo.
                tribeFragment.photoPath = path;
                ShapeableImageView shapeableImageView2 = ((AvatarBinding) tribeFragment.getBinding()).ivPhoto;
                Intrinsics.checkNotNullExpressionValue(shapeableImageView2, "ivPhoto");
                RoomBinder.load(shapeableImageView2, null, tribeFragment.photoPath, null);
                tribeFragment.refreshState();
                return obj;
            }
            case 15:
                // A null result throws here instead of being added to the collector.
                Intrinsics.checkNotNull(args);
                ((ResultCollector) this.receiver).add(args);
                return obj;
            case 16: {
                ModuleDescriptor moduleDescriptor = (ModuleDescriptor) args;
                Intrinsics.checkNotNullParameter(moduleDescriptor, "it");
                // This returns the primitive array type for the receiver's primitive type, taken
                // from the given module's built-ins.
                FlexibleType arrayType = moduleDescriptor.getBuiltIns().getPrimitiveArrayKotlinType((PrimitiveType) this.receiver);
                Intrinsics.checkNotNullExpressionValue(arrayType, "getPrimitiveArrayKotlinType(...)");
                return arrayType;
            }
            case 17:
                Intrinsics.checkNotNullParameter((ModuleDescriptor) args, "it");
                // The module argument is ignored, and the same receiver type is returned for every
                // module.
                return (SimpleType) this.receiver;
            case 18: {
                FqName fqName = (FqName) args;
                Intrinsics.checkNotNullParameter(fqName, "fqName");
                PackageResolver packageResolver = (PackageResolver) this.receiver;
                LazyPackage result2 = packageResolver.findPackage(fqName);
                if (result2 == null) {
                    return null;
                }
                DeserializationComponents deserializationComponents = packageResolver.components;
                // The components must be set before any package lookup. Otherwise an
                // UninitializedPropertyAccessException is thrown.
                if (deserializationComponents == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("components");
                    throw null;
                }
                // The package is initialized before it is returned, so callers only see
                // initialized fragments.
                result2.initialize(deserializationComponents);
                return result2;
            }
            case 19: {
                ClassLookupKey key = (ClassLookupKey) args;
                Intrinsics.checkNotNullParameter(key, "key");
                ClassResolver classResolver = (ClassResolver) this.receiver;
                // This branch resolves one class. Registered class factories are tried first, and
                // the first non-null result wins even for excluded ids.
                classResolver.getClass();
                DeserializationComponents deserializationComponents2 = classResolver.components;
                Iterator providers = ((Iterable) deserializationComponents2.classFactories).iterator();
                while (providers.hasNext()) {
                    ClassDescriptor createdClass = ((ClassProvider) providers.next()).createClass(key.classId);
                    if (createdClass != null) {
                        return createdClass;
                    }
                }
                ClassId classId = key.classId;
                // Excluded ids are rejected only after every factory has had a chance to create
                // the class.
                if (ClassResolver.excludedIds.contains(classId)) {
                    return null;
                }
                // Class data carried by the key is preferred. The class finder is consulted only
                // when the key has none, and a miss there yields null.
                ClassResult classResult = key.classData;
                if (classResult == null) {
                    classResult = ((ClassFinder) deserializationComponents2.classFinder).findClassData(classId);
                    if (classResult == null) {
                        return null;
                    }
                }
                ClassId outerClassId = classId.getOuterClassId();
                NameResolver nameResolver = classResult.nameResolver;
                ClassProto classProto = classResult.classProto;
                MetadataVersion metadataVersion = classResult.metadataVersion;
                ClassEntry classEntry;
                // A top-level class needs a package fragment to own it. A nested class reuses the
                // context of its deserialized outer class.
                if (outerClassId == null) {
                    FqName packageFqName = classId.packageFqName;
                    Iterator fragments = DescriptorUtils.packageFragments((PackageFragmentProvider) deserializationComponents2.packageFragmentProvider, packageFqName).iterator();
                    Object found;
                    LazyPackage lazyPackage;
                    Name shortName;
                    // First fragment that is not deserialized, or a deserialized one that declares the class
                    do {
                        if (!fragments.hasNext()) {
                            found = null;
                            break;
                        }
                        found = fragments.next();
                        PackageFragment fragment = (PackageFragment) found;
                        // A fragment that is not a LazyPackage is accepted without checking
                        // whether it declares the class name.
                        if (!(fragment instanceof LazyPackage)) {
                            break;
                        }
                        lazyPackage = (LazyPackage) fragment;
                        shortName = classId.getShortClassName();
                        lazyPackage.getClass();
                    } while (!((DeserializedPackageScope) lazyPackage.getMemberScope()).getClassNames().contains(shortName));
                    PackageFragment packageFragment = (PackageFragment) found;
                    if (packageFragment == null) {
                        return null;
                    }
                    TypeTable typeTable = classProto.typeTable;
                    Intrinsics.checkNotNullExpressionValue(typeTable, "getTypeTable(...)");
                    TypeTableAccessor typeTableAccessor = new TypeTableAccessor(typeTable);
                    VersionRequirements versionRequirements = VersionRequirements.EMPTY;
                    VersionRequirementTable versionRequirementTable = classProto.versionRequirementTable;
                    Intrinsics.checkNotNullExpressionValue(versionRequirementTable, "getVersionRequirementTable(...)");
                    VersionRequirements requirements = DescriptorUtils.requirementsFrom(versionRequirementTable);
                    // The new class context uses a type table and version requirements read from
                    // this class's own proto.
                    classEntry = classResolver.components.createContext(packageFragment, nameResolver, typeTableAccessor, requirements, metadataVersion, null);
                } else {
                    // The outer class is resolved recursively. It must itself be a
                    // DeserializedClass that lists this short name, or the lookup yields null.
                    ClassDescriptor outerClass = classResolver.deserializeClass(outerClassId, null);
                    DeserializedClass deserializedClass = null;
                    if (outerClass instanceof DeserializedClass) {
                        deserializedClass = (DeserializedClass) outerClass;
                    }
                    if (deserializedClass == null) {
                        return null;
                    }
                    Name shortName = classId.getShortClassName();
                    if (!deserializedClass.getMemberScope().getClassNames().contains(shortName)) {
                        return null;
                    }
                    classEntry = deserializedClass.context;
                }
                SourceElement sourceElement = classResult.sourceElement;
                return new DeserializedClass(classEntry, classProto, nameResolver, metadataVersion, sourceElement);
            }
            case 20: {
                Intrinsics.checkNotNullParameter((ClassId) args, "it");
                Object source = ((LazyPackage) this.receiver).source;
                // A package without a source reports NO_SOURCE instead of null.
                return source == null ? SourceElement.NO_SOURCE : source;
            }
            case 21: {
                SupertypeCollector collector3 = (SupertypeCollector) args;
                Intrinsics.checkNotNullParameter(collector3, "supertypes");
                SupertypeProvider provider = (SupertypeProvider) this.receiver;
                provider.getLoopChecker().getClass();
                Collection recursiveTypes = collector3.allSupertypes;
                Intrinsics.checkNotNullParameter(recursiveTypes, "superTypes");
                // An empty supertype set is replaced by the provider's default supertype, or by an
                // empty list when there is none.
                if (recursiveTypes.isEmpty()) {
                    SimpleType defaultSupertypeIfEmpty = provider.defaultSupertypeIfEmpty();
                    List defaultList = defaultSupertypeIfEmpty != null ? CollectionsKt.listOf(defaultSupertypeIfEmpty) : null;
                    recursiveTypes = (Collection) (defaultList == null ? EmptyList.INSTANCE : defaultList);
                }
                // The collection is copied only when it is not already a List.
                List list3 = recursiveTypes instanceof List ? (List) recursiveTypes : null;
                if (list3 == null) {
                    list3 = CollectionsKt.toList((Iterable) recursiveTypes);
                }
                List processedSupertypes = provider.processSupertypes(list3);
                Intrinsics.checkNotNullParameter(processedSupertypes, "<set-?>");
                collector3.supertypes = processedSupertypes;
                return obj;
            }
            case 22: {
                SimpleType simpleType = (SimpleType) args;
                Intrinsics.checkNotNull(simpleType);
                // The receiver function must return a non-null value, because toString is called
                // on its result.
                return ((Function1) this.receiver).invoke(simpleType).toString();
            }
            case 23: {
                TypeRefiner kotlinTypeRefiner = (TypeRefiner) args;
                Intrinsics.checkNotNullParameter(kotlinTypeRefiner, "kotlinTypeRefiner");
                // The constructor is refined first, and its member scope is returned.
                return ((TypeConstructorProvider) this.receiver).refine(kotlinTypeRefiner).getMemberScope();
            }
            case 24: {
                // This branch erases a type parameter to a single bound. The visited set in the
                // type context guards against cycles.
                TypeAliasContext typeAliasContext = (TypeAliasContext) args;
                TypeParameter typeParameter = typeAliasContext.typeParameter;
                TypeEraser typeEraser = (TypeEraser) this.receiver;
                typeEraser.getClass();
                TypeContext context = typeAliasContext.attributes;
                Set visitedTypeParameters = context.visitedTypeParameters;
                // If this parameter's original is already being visited, erasing it again would
                // recurse without end. Such a parameter goes straight to the fallback type.
                if (visitedTypeParameters == null || !visitedTypeParameters.contains(typeParameter.getOriginal())) {
                    FlexibleType defaultType = typeParameter.getDefaultType();
                    Intrinsics.checkNotNullExpressionValue(defaultType, "getDefaultType(...)");
                    LinkedHashSet linkedHashSet = new LinkedHashSet();
                    // Type parameters reachable from the default type are collected in insertion
                    // order. The substitution map below therefore follows the order in which they
                    // were found.
                    ResolveHelpers.collectTypeParameters(defaultType, defaultType, linkedHashSet, visitedTypeParameters);
                    int capacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(linkedHashSet, 10));
                    // The map capacity is raised to at least 16. For example, three collected
                    // parameters still get a map with capacity 16.
                    int initialCapacity = capacity < 16 ? 16 : capacity;
                    Map arguments = new LinkedHashMap(initialCapacity);
                    for (TypeParameter parameter : (LinkedHashSet<TypeParameter>) linkedHashSet) {
                        TypeProjection projection;
                        // A parameter that is already being visited gets a ready-made projection
                        // instead of being erased again.
                        if (visitedTypeParameters != null && visitedTypeParameters.contains(parameter)) {
                            projection = ProjectionFactory.create(parameter, context);
                        } else {
                            Set visited = context.visitedTypeParameters;
                            // The current parameter is added to the visited set before a nested
                            // parameter is erased. This is what makes the recursive erasure
                            // terminate on cyclic bounds.
                            SimpleType erasedBound = typeEraser.erase(parameter,
                                    TypeContext.copyWith(context, null, false,
                                            visited != null ? SetsKt.plus(visited, typeParameter) : SetFactory.setOf(typeParameter),
                                            null, 47));
                            ((ProjectionComputer) typeEraser.projectionComputer).getClass();
                            projection = ProjectionComputer.compute(parameter, context, typeEraser, erasedBound);
                        }
                        arguments.put(parameter.getTypeConstructor(), projection);
                    }
                    TypeSubstitutor typeSubstitutor = TypeSubstitutor.create(new TypeSubstitution(arguments, false));
                    List upperBounds = typeParameter.getUpperBounds();
                    Intrinsics.checkNotNullExpressionValue(upperBounds, "getUpperBounds(...)");
                    BoundSet bounds = typeEraser.substituteBounds(typeSubstitutor, upperBounds, context);
                    // An empty bound set falls through to the fallback type. Any count other than
                    // exactly one throws IllegalArgumentException.
                    if (!bounds.backing.isEmpty()) {
                        ((ErasureOptions) typeEraser.options).getClass();
                        if (bounds.backing.count != 1) {
                            throw new IllegalArgumentException("Should only be one computed upper bound if no need to intersect all bounds".toString());
                        }
                        return (SimpleType) CollectionsKt.single(bounds);
                    }
                }
                return typeEraser.fallbackType(context);
            }
            case 25: {
                Intrinsics.checkNotNullParameter((View) args, "it");
                Analytics.logEvent("Activity_Home_GameInv_Add");
                MatchGameWindow matchGameWindow = (MatchGameWindow) this.receiver;
                GameBean gameBean = matchGameWindow.getGameBean();
                if (gameBean != null) {
                    matchGameWindow.startMatchGameRoom(gameBean);
                }
                // The window is closed even when there is no game bean and no match was started.
                matchGameWindow.closeWindow();
                return obj;
            }
            case 26: {
                Intrinsics.checkNotNullParameter((View) args, "it");
                GameMatchFragment fragment5 = (GameMatchFragment) this.receiver;
                int seat = 0;
                // The first user with seat status 0 decides the seat. If no user matches, seat 0
                // is joined.
                for (UserBean userBean : (ArrayList<UserBean>) fragment5.users) {
                    if (userBean.gameSeatStatus() == 0) {
                        seat = userBean.getSeat_number();
                        break;
                    }
                }
                fragment5.joinSeat(seat);
                return obj;
            }
            case 27: {
                Intrinsics.checkNotNullParameter((View) args, "it");
                ((GiftUserDialog) this.receiver).dismiss();
                LuckyChestFragment chestFragment = new LuckyChestFragment();
                chestFragment.setArguments(new Bundle());
                chestFragment.display();
                return obj;
            }
            case 28: {
                Intrinsics.checkNotNullParameter((View) args, "it");
                CrystalRewardDialog crystalRewardDialog = (CrystalRewardDialog) this.receiver;
                CoroutineJob coroutineJob = crystalRewardDialog.job;
                // The reward job is cancelled before the dialog is dismissed. A missing job is
                // skipped.
                if (coroutineJob != null) {
                    coroutineJob.cancel(null);
                }
                crystalRewardDialog.dismiss();
                return obj;
            }
            default: {
                // Every branch value not handled above lands here. Such a value expects a View
                // argument and a HomeFragment receiver.
                Intrinsics.checkNotNullParameter((View) args, "it");
                HomeFragment homeFragment = (HomeFragment) this.receiver;
                GameMatchBean gameMatchBean = homeFragment.gameMatch;
                // Nothing is launched when there is no game match or it has no karaoke room list.
                if (gameMatchBean != null) {
                    ArrayList<Integer> karaokeRoom = gameMatchBean.getKaraoke_room();
                    if (karaokeRoom != null) {
                        int launchCode = ChatRoomActivity.launchCode;
                        FragmentActivity requireActivity = homeFragment.requireActivity();
                        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity(...)");
                        // A room id is picked at random from the karaoke list. Kotlin's random
                        // throws NoSuchElementException if the list is present but empty.
                        int roomId = ((Number) CollectionsKt.random(karaokeRoom, Random.Default)).intValue();
                        ChatRoomLauncher.launch(requireActivity, null, roomId);
                    }
                }
                return obj;
            }
        }
    }
}
