/*
 * Implements one Kotlin one-argument function whose behaviour is chosen by an integer branch and
 * applied to a receiver object, both fixed when the object is built. Branches fall into two
 * groups. One group holds app screen callbacks: picked images, selection lists, and click handlers
 * that log analytics events, open activities or close dialogs. The other drives kotlin-reflect's
 * descriptor machinery (annotation mapping, type parameter resolution, member filtering, class
 * deserialization, supertype and erasure work), reaching non-public members by name through
 * GiftActionLambda. Each branch casts receiver and argument to its own types, so a wrong pairing
 * fails with ClassCastException. Side-effect branches return Unit, and the rest return the
 * computed descriptor, type, scope or null.
 */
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
import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.jvm.internal.impl.load.java.components.JavaAnnotationMapper;
import kotlin.reflect.jvm.internal.impl.load.kotlin.KotlinJvmBinaryClass;
import kotlin.reflect.jvm.internal.impl.load.kotlin.AnnotationsContainerWithConstants;
import kotlin.reflect.jvm.internal.impl.builtins.PrimitiveType;
import kotlin.reflect.jvm.internal.impl.descriptors.ValueParameterDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.CallableDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.FunctionDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.PackageFragmentDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.PackageFragmentProvider;
import kotlin.reflect.jvm.internal.impl.descriptors.PackageFragmentProviderKt;
import kotlin.reflect.jvm.internal.impl.descriptors.SourceElement;
import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.DeserializationContext;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.ClassDataFinder;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.ClassDeserializer;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.ClassData;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.DeserializationComponents;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.DeserializedClassDescriptor;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.DeserializedMemberScope;
import kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.AbstractSignatureParts;
import kotlin.reflect.jvm.internal.impl.load.java.JavaTypeQualifiersByElementType;
import kotlin.reflect.jvm.internal.impl.types.RawType;
import kotlin.reflect.jvm.internal.impl.types.ErasureProjectionComputer;
import kotlin.reflect.jvm.internal.impl.types.ErasureTypeAttributes;
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaClassMemberScope;
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaClassDescriptor;
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.ClassDeclaredMemberIndex;
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaTypeParameterDescriptor;
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaAnnotation;
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.ReflectClassUtilKt;
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaClassifier;
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaClassifierType;
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaClass;
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.ReflectJavaMethod;
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaTypeParameter;
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaType;
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaValueParameter;
import kotlin.reflect.jvm.internal.impl.load.java.lazy.LazyJavaResolverContext;
import kotlin.reflect.jvm.internal.impl.load.java.lazy.JavaResolverComponents;
import kotlin.reflect.jvm.internal.impl.load.java.lazy.LazyJavaAnnotations;
import kotlin.reflect.jvm.internal.impl.load.java.lazy.LazyJavaTypeParameterResolver;
import kotlin.reflect.jvm.internal.impl.load.java.lazy.ContextKt;
import kotlin.reflect.jvm.internal.impl.load.kotlin.AbstractBinaryClassAnnotationAndConstantLoader;
import kotlin.reflect.jvm.internal.impl.incremental.components.NoLookupLocation;
import kotlin.reflect.jvm.internal.impl.metadata.deserialization.MetadataVersion;
import kotlin.reflect.jvm.internal.impl.metadata.deserialization.NameResolver;
import kotlin.reflect.jvm.internal.impl.metadata.deserialization.VersionRequirementTable;
import kotlin.reflect.jvm.internal.impl.metadata.deserialization.TypeTable;
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf;
import kotlin.reflect.jvm.internal.impl.name.ClassId;
import kotlin.reflect.jvm.internal.impl.name.FqName;
import kotlin.reflect.jvm.internal.impl.name.Name;
import kotlin.reflect.jvm.internal.impl.name.SpecialNames;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.DeserializedPackageFragment;
import kotlin.reflect.jvm.internal.impl.descriptors.deserialization.ClassDescriptorFactory;
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.components.ReflectAnnotationSource;
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.components.ReflectKotlinClass;
import kotlin.reflect.jvm.internal.impl.types.checker.KotlinTypeRefiner;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.AbstractDeserializedPackageFragmentProvider;
import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope;
import kotlin.reflect.jvm.internal.impl.load.kotlin.MemberSignature;
import kotlin.reflect.jvm.internal.impl.types.model.KotlinTypeMarker;
import kotlin.reflect.jvm.internal.impl.types.model.SimpleTypeMarker;
import kotlin.reflect.jvm.internal.impl.types.model.FlexibleTypeMarker;
import kotlin.reflect.jvm.internal.impl.types.model.TypeConstructorMarker;
import kotlin.reflect.jvm.internal.impl.types.checker.SimpleClassicTypeSystemContext;
import kotlin.reflect.jvm.internal.impl.types.TypeParameterErasureOptions;
import kotlin.reflect.jvm.internal.impl.types.SimpleType;
import kotlin.reflect.jvm.internal.impl.types.KotlinType;
import kotlin.reflect.jvm.internal.impl.types.TypeConstructor;
import kotlin.reflect.jvm.internal.impl.types.TypeUtils;
import kotlin.reflect.jvm.internal.impl.types.typeUtil.TypeUtilsKt;
import kotlin.reflect.jvm.internal.impl.types.AbstractTypeConstructor;
import kotlin.reflect.jvm.internal.impl.types.TypeParameterUpperBoundEraser;
import kotlin.reflect.jvm.internal.impl.types.TypeProjection;
import kotlin.reflect.jvm.internal.impl.types.TypeConstructorSubstitution;
import kotlin.reflect.jvm.internal.impl.types.TypeSubstitutor;

import kotlinx.coroutines.Job;
import app.evnotia.CpHost;
import app.ui.binding.FragmentCreateTribeBinding;
import app.ui.binding.ProfileBinding2;
import app.popup.CancelListener;
import app.room.game.GameMatchFragment;
import app.gift.box.CrystalRewardDialog;
import app.gift.box.GiftUserDialog;
import app.gift.box.LuckyChestFragment;
import app.cache.HomeFragment;
import app.gift.RoomBinder;
import util.Logger2;
import app.room.ChatRoomLauncher;
import app.room.CreateRoomFragment;
import app.room.GiftVoteFragment;
import app.room.RoomMicFragment;
import text.StringFormat;
import analytics.Analytics;
import app.tribe.CreateTribeFragment;

/**
 * Each instance is an immutable pair of receiver and branch, so one instance can be passed around
 * and invoked any number of times. Every call is routed through the single switch in invoke.
 */
public final class SelectionCallback implements Function1 {

    // kotlin-reflect classes that Java cannot name: the member visitor that
    // AbstractBinaryClassAnnotationAndConstantLoader.loadAnnotationsAndInitializers creates, and
    // AbstractSignatureParts' private TypeAndDefaultQualifiers.
    private static final String MEMBER_VISITOR = AbstractBinaryClassAnnotationAndConstantLoader.class.getName() + "$loadAnnotationsAndInitializers$1";
    /**
     * Branch 11 builds one instance of this nested class for each type argument it returns,
     * passing a type (or null for a star projection), default qualifiers and the type parameter.
     */
    private static final String TYPE_AND_DEFAULT_QUALIFIERS = AbstractSignatureParts.class.getName() + "$TypeAndDefaultQualifiers";
    // ReflectClassStructure (the object that reads reflected annotations) is not public.
    private static final String REFLECT_CLASS_STRUCTURE = "kotlin.reflect.jvm.internal.impl.descriptors.runtime.components.ReflectClassStructure";



    /**
     * Selects the case in invoke. Values 0 to 28 have their own cases, and any other value,
     * including negatives, falls to the default case, which expects a View argument and a
     * HomeFragment receiver.
     */
    public final int branch;
    /**
     * The object the chosen case acts on. Its required type depends on branch: for example
     * EditProfileFragment for 0, LazyJavaAnnotations for 1 and a Collection for 15. It is not
     * checked here, so a mismatch surfaces only when invoke casts it.
     */
    public final Object receiver;

    /**
     * Both constructors store the same two fields, so instances made either way behave identically
     * in invoke.
     */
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
        // Default result for every side-effect case, so callers typed as Kotlin functions
        // returning Unit get Unit.INSTANCE rather than null.
        Object obj = Unit.INSTANCE;

        switch (branch) {
            // Handles a picked profile image: its path is stored on the fragment and then shown in
            // the ivPhoto view of the fragment's binding.
            case 0: {
                ImageFile imageFile = (ImageFile) args;
                // Throws immediately on a null image file, before the fragment or its binding is
                // touched.
                Intrinsics.checkNotNullParameter(imageFile, "imageFile");
                EditProfileFragment profileFragment = (EditProfileFragment) this.receiver;
                // Calling getClass() on the receiver throws NullPointerException if it is null, so
                // a missing fragment fails before setPhoto changes any state.
                profileFragment.getClass();
                String path = imageFile.getPath();
                profileFragment.setPhoto(path);
                RoomBinder roomBinder = RoomBinder.instance;
                ProfileBinding2 profileBinding = (ProfileBinding2) profileFragment.getBinding();
                ShapeableImageView shapeableImageView = profileBinding.ivPhoto;
                Intrinsics.checkNotNullExpressionValue(shapeableImageView, "ivPhoto");
                // Loads the same path that was just stored into ivPhoto through the shared
                // RoomBinder instance. The remaining arguments are passed through as given.
                RoomBinder.loadImageWithDefaults(roomBinder, path, shapeableImageView, null, null, true, null, 44);
                return obj;
            }
            case 1: {
                // Maps one Java annotation to its Kotlin form, using the owning
                // LazyJavaAnnotations' resolver context c and its areAnnotationsFreshlySupported
                // flag, both read by name because they are not public.
                JavaAnnotation annotationRef = (JavaAnnotation) args;
                Intrinsics.checkNotNullParameter(annotationRef, "annotation");
                JavaAnnotationMapper name = JavaAnnotationMapper.INSTANCE;
                LazyJavaAnnotations contextHolder = (LazyJavaAnnotations) this.receiver;
                return JavaAnnotationMapper.INSTANCE.mapOrResolveJavaAnnotation(annotationRef, (LazyJavaResolverContext) GiftActionLambda.field(contextHolder, "c"), (Boolean) GiftActionLambda.field(contextHolder, "areAnnotationsFreshlySupported"));
            }
            case 2: {
                JavaTypeParameter typeParameterRef = (JavaTypeParameter) args;
                Intrinsics.checkNotNullParameter(typeParameterRef, "typeParameter");
                LazyJavaTypeParameterResolver typeParamContext = (LazyJavaTypeParameterResolver) this.receiver;
                // The receiver's typeParameters map gives each owned type parameter its local
                // position. A parameter it does not own has no entry, and the case returns null so
                // the caller can look elsewhere.
                Integer num = (Integer) ((Map) GiftActionLambda.field(typeParamContext, "typeParameters")).get(typeParameterRef);
                if (num == null) {
                    return null;
                }
                int iIntValue = num.intValue();
                LazyJavaResolverContext componentContainer = (LazyJavaResolverContext) GiftActionLambda.field(typeParamContext, "c");
                Intrinsics.checkNotNullParameter(componentContainer, "<this>");
                JavaResolverComponents componentsContext = (JavaResolverComponents) componentContainer.getComponents();
                Lazy lazyQualifiers = (Lazy) componentContainer.getDelegateForDefaultTypeQualifiers$descriptors_jvm();
                // Builds a child resolver context that shares the parent's components and lazy
                // default type qualifiers but resolves type parameters through this receiver, so
                // nested references find the same owner.
                LazyJavaResolverContext childContainer = new LazyJavaResolverContext(componentsContext, typeParamContext, lazyQualifiers);
                DeclarationDescriptor owner = (DeclarationDescriptor) GiftActionLambda.field(typeParamContext, "containingDeclaration");
                // The owner's annotations are then applied as new default type qualifiers, so the
                // new descriptor sees the qualifiers declared on its containing declaration.
                LazyJavaResolverContext annotatedContainer = ContextKt.copyWithNewDefaultTypeQualifiers(childContainer, owner.getAnnotations());
                // The global index is the receiver's offset plus the local position. For example,
                // an offset of 2 and a map value of 1 give index 3.
                int index = (Integer) GiftActionLambda.field(typeParamContext, "typeParametersIndexOffset") + iIntValue;
                return new LazyJavaTypeParameterDescriptor(annotatedContainer, typeParameterRef, index, owner);
            }
            case 3: {
                // Click handler: logs the analytics event, opens the profile editing screen with
                // extra type 0, then cancels the host's listener.
                Intrinsics.checkNotNullParameter((View) args, "it");
                Analytics.logEvent("View_ProfileFill_Show_C");
                int launchCode = EditProfileActivity.defaultValue;
                CpHost cpHost = (CpHost) this.receiver;
                Context context = cpHost.activity;
                Intrinsics.checkNotNullParameter(context, "context");
                // FLAG_ACTIVITY_NEW_TASK lets startActivity work even when the stored context is
                // not an Activity.
                Intent intent = new Intent(context, EditProfileActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("type", 0);
                context.startActivity(intent);
                // The listener is cancelled only after the activity has been started. A null
                // listener is simply skipped.
                CancelListener cancelListener = cpHost.listener;
                if (cancelListener != null) {
                    cancelListener.cancel();
                }
                return obj;
            }
            case 4: {
                // Decides whether a reflected method is kept as a member. It returns false when
                // the receiver's memberFilter rejects it, or when it is an interface method
                // mirroring toString(), hashCode() or equals(Object).
                ReflectJavaMethod methodRef = (ReflectJavaMethod) args;
                Intrinsics.checkNotNullParameter(methodRef, "m");
                ClassDeclaredMemberIndex predicateHolder = (ClassDeclaredMemberIndex) this.receiver;
                boolean accepted;
                // The member filter runs first. A method it rejects is never examined further and
                // yields false.
                if ((Boolean) ((Function1) GiftActionLambda.field(predicateHolder, "memberFilter")).invoke(methodRef)) {
                    Class declaringClass = ((Method) methodRef.getMember()).getDeclaringClass();
                    Intrinsics.checkNotNullExpressionValue(declaringClass, "getDeclaringClass(...)");
                    // Interface methods that mirror toString(), hashCode() or equals(Object) are filtered out
                    boolean objectMethod = false;
                    // Only methods declared on interfaces are checked. A class method named
                    // toString or equals is always kept if the filter accepted it.
                    if (declaringClass.isInterface()) {
                        String methodName = methodRef.getName().asString();
                        // The switch on the name's hash is only a quick pre-check. Each branch
                        // confirms with an exact equals on the name, so a hash collision with
                        // another name cannot match.
                        int hashCode = methodName.hashCode();
                        if (hashCode == -1776922004) {
                            // toString counts as an Object method only with no parameters.
                            // toString(int) on an interface is kept.
                            objectMethod = methodName.equals("toString") && methodRef.getValueParameters().isEmpty();
                        } else if (hashCode == -1295482945) {
                            if (methodName.equals("equals")) {
                                // singleOrNull yields null for zero parameters or for two or more,
                                // so only equals with exactly one parameter can match.
                                JavaValueParameter parameter = (JavaValueParameter) CollectionsKt.singleOrNull(methodRef.getValueParameters());
                                JavaType parameterType = parameter != null ? parameter.getType() : null;
                                JavaClassifierType classifierType = null;
                                if (parameterType instanceof JavaClassifierType) {
                                    classifierType = (JavaClassifierType) parameterType;
                                }
                                JavaClassifier classifier;
                                FqName fqName;
                                // The single parameter must be a classifier type resolving to a
                                // Java class whose fully qualified name is java.lang.Object.
                                // equals(String) therefore stays accepted, while equals(Object) is
                                // dropped.
                                objectMethod = classifierType != null
                                        && (classifier = classifierType.getClassifier()) instanceof JavaClass
                                        && (fqName = ((JavaClass) classifier).getFqName()) != null
                                        && fqName.asString().equals("java.lang.Object");
                            }
                        } else if (hashCode == 147696667) {
                            // hashCode, like toString, matches only when it takes no parameters.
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
                // The type refiner argument is only null-checked. The new scope is built from the
                // receiver's own state, so every refiner gets an equivalent scope.
                Intrinsics.checkNotNullParameter((KotlinTypeRefiner) args, "it");
                LazyJavaClassDescriptor classDescriptor = (LazyJavaClassDescriptor) this.receiver;
                LazyJavaResolverContext componentContainer2 = (LazyJavaResolverContext) GiftActionLambda.field(classDescriptor, "c");
                // The flag passed to the scope is true exactly when the descriptor holds a
                // non-null additionalSupertypeClassDescriptor.
                boolean hasOuter = GiftActionLambda.field(classDescriptor, "additionalSupertypeClassDescriptor") != null;
                LazyJavaClassMemberScope mainScope = classDescriptor.getUnsubstitutedMemberScope();
                JavaClass javaClass = classDescriptor.getJClass();
                // The existing unsubstituted member scope is passed in alongside the context, the
                // descriptor and its Java class.
                return new LazyJavaClassMemberScope(componentContainer2, classDescriptor, javaClass, hasOuter, mainScope);
            }
            case 6: {
                MemberScope descriptorScope = (MemberScope) args;
                Intrinsics.checkNotNullParameter(descriptorScope, "it");
                NoLookupLocation searchMode = NoLookupLocation.WHEN_GET_SUPER_MEMBERS;
                // Looks up a classifier named by the receiver Name in the given scope. The lookup
                // location marks it as a super-member search, and the result is whatever the scope
                // returns, which may be null.
                return descriptorScope.getContributedClassifier((Name) this.receiver, searchMode);

            }
            case 7: {
                // Handles the country picker result: the list is stored on the fragment, logged by
                // name, then the country view and the state are refreshed.
                ArrayList<CountryBean> data = (ArrayList<CountryBean>) args;
                Intrinsics.checkNotNullParameter(data, "it");
                CreateRoomFragment fragment = (CreateRoomFragment) this.receiver;
                // The fragment now holds this very list object. Later changes by the picker to the
                // same list would show through.
                fragment.selectedCountries = data;
                // The list is presized to the input size. It exists only to log readable country
                // names rather than bean objects.
                ArrayList countryNames = new ArrayList(CollectionsKt.collectionSizeOrDefault(data, 10));
                Iterator<CountryBean> it2 = data.iterator();
                while (it2.hasNext()) {
                    countryNames.add(it2.next().getName());
                }
                Logger2.log("countryList:" + countryNames);
                // Country display is refreshed before refreshState, in this order, after the
                // selection has been stored.
                fragment.refreshCountry();
                fragment.refreshState();
                return obj;
            }
            case 8: {
                ArrayList giftBeans = (ArrayList) args;
                Intrinsics.checkNotNullParameter(giftBeans, "it");
                GiftVoteFragment fragment2 = (GiftVoteFragment) this.receiver;
                // The adapter is filled from the fragment's getter after the setter, so it shows
                // whatever the fragment stored, and the confirm button is updated last.
                fragment2.setSelectedUsers(giftBeans);
                fragment2.getMGiftAdapter().setList(fragment2.getSelectedUsers());
                fragment2.updateConfirmButton();
                return obj;
            }
            case 9: {
                ArrayList userBeans = (ArrayList) args;
                Intrinsics.checkNotNullParameter(userBeans, "it");
                RoomMicFragment fragment3 = (RoomMicFragment) this.receiver;
                // The picked list is passed to setSelectedCountries, and the member count is then
                // recomputed from it.
                fragment3.setSelectedCountries(userBeans);
                fragment3.updateMemberCount();
                return obj;
            }
            case 10: {
                ArrayList<UserBean> selectedUsers = (ArrayList<UserBean>) args;
                Intrinsics.checkNotNullParameter(selectedUsers, "it");
                InviteEditorFragment fragment4 = (InviteEditorFragment) this.receiver;
                // The selection is stored first so updateTitle and updateButtonStates both work on
                // the new list.
                fragment4.setSelectedUsers(selectedUsers);
                fragment4.updateTitle();
                fragment4.updateButtonStates();
                return obj;
            }
            case 11: {
                // The argument is a TypeAndDefaultQualifiers instance whose type and
                // defaultQualifiers fields are read by name. The result is one such instance per
                // type argument, or null when no arguments should be enhanced.
                Object typeArgument = args;
                Intrinsics.checkNotNullParameter(typeArgument, "it");
                AbstractSignatureParts typeSubstitutionContext = (AbstractSignatureParts) this.receiver;
                boolean skipErrorTypes = typeSubstitutionContext.getSkipRawTypeArguments();
                KotlinTypeMarker kotlinTypeMarker = (KotlinTypeMarker) GiftActionLambda.field(typeArgument, "type");
                // When skipRawTypeArguments is on and the type unwraps to a RawType, null is
                // returned, so raw types get no per-argument enhancement.
                if (skipErrorTypes && kotlinTypeMarker != null) {
                    Intrinsics.checkNotNullParameter(kotlinTypeMarker, "$receiver");
                    // Only classic KotlinType markers are supported. Any other marker raises
                    // IllegalArgumentException naming the value and its Kotlin class.
                    if (!(kotlinTypeMarker instanceof KotlinType)) {
                        StringBuilder builder = new StringBuilder("ClassicTypeSystemContext couldn't handle: ")
                                .append(kotlinTypeMarker).append(", ");
                        Class markerClass = kotlinTypeMarker.getClass();
                        String message = builder.append(Reflection.getOrCreateKotlinClass(markerClass)).toString();
                        throw new IllegalArgumentException(message);
                    }
                    if (((KotlinType) kotlinTypeMarker).unwrap() instanceof RawType) {
                        return null;
                    }
                }
                // A null type has no arguments to enhance, so null is returned.
                if (kotlinTypeMarker == null) {
                    return null;
                }
                // A rigid type is used directly. For a flexible type its lower bound is taken, so
                // the parameters come from the lower side.
                SimpleTypeMarker type = SimpleClassicTypeSystemContext.INSTANCE.asRigidType(kotlinTypeMarker);
                if (type == null) {
                    FlexibleTypeMarker typeConstructor = SimpleClassicTypeSystemContext.INSTANCE.asFlexibleType(kotlinTypeMarker);
                    if (typeConstructor != null) {
                        type = SimpleClassicTypeSystemContext.INSTANCE.lowerBound(typeConstructor);
                        if (type == null) {
                            type = SimpleClassicTypeSystemContext.INSTANCE.asRigidType(kotlinTypeMarker);
                            Intrinsics.checkNotNull(type);
                        }
                    } else {
                        type = SimpleClassicTypeSystemContext.INSTANCE.asRigidType(kotlinTypeMarker);
                        Intrinsics.checkNotNull(type);
                    }
                }
                // Type parameters come from the rigid type's constructor, and the projected
                // arguments from the original type, so both describe the same generic class.
                TypeConstructorMarker parameterizedType = SimpleClassicTypeSystemContext.INSTANCE.typeConstructor(type);
                if (parameterizedType == null) {
                    return null;
                }
                if (!(parameterizedType instanceof TypeConstructor)) {
                    StringBuilder builder = new StringBuilder("ClassicTypeSystemContext couldn't handle: ")
                            .append(parameterizedType).append(", ");
                    Class constructorClass = parameterizedType.getClass();
                    String message = builder.append(Reflection.getOrCreateKotlinClass(constructorClass)).toString();
                    throw new IllegalArgumentException(message);
                }
                List list = ((TypeConstructor) parameterizedType).getParameters();
                Intrinsics.checkNotNullExpressionValue(list, "getParameters(...)");
                Iterable arguments = (Iterable) list;
                Intrinsics.checkNotNullParameter(kotlinTypeMarker, "$receiver");
                if (!(kotlinTypeMarker instanceof KotlinType)) {
                    StringBuilder builder = new StringBuilder("ClassicTypeSystemContext couldn't handle: ")
                            .append(kotlinTypeMarker).append(", ");
                    Class markerClass = kotlinTypeMarker.getClass();
                    String message = builder.append(Reflection.getOrCreateKotlinClass(markerClass)).toString();
                    throw new IllegalArgumentException(message);
                }
                Iterable projections = (Iterable) ((KotlinType) kotlinTypeMarker).getArguments();

                Iterator itParams = arguments.iterator();
                Iterator itProjections = projections.iterator();
                // The two sequences are paired only as far as the shorter one goes. With 2 type
                // parameters and 3 arguments the result holds 2 entries, and the capacity is that
                // minimum.
                int minSize = Math.min(CollectionsKt.collectionSizeOrDefault(arguments, 10), CollectionsKt.collectionSizeOrDefault(projections, 10));
                ArrayList list2 = new ArrayList(minSize);
                while (itParams.hasNext() && itProjections.hasNext()) {
                    Object next = itParams.next();
                    TypeProjection typeProjection = (TypeProjection) itProjections.next();
                    TypeParameterDescriptor typeParameter = (TypeParameterDescriptor) next;
                    boolean isStar = SimpleClassicTypeSystemContext.INSTANCE.isStarProjection(typeProjection);
                    JavaTypeQualifiersByElementType qualifiers = null;
                    Object substituted;
                    // A star projection has no type of its own, so the entry carries a null type
                    // and the inherited default qualifiers unchanged.
                    if (isStar) {
                        substituted = GiftActionLambda.construct(TYPE_AND_DEFAULT_QUALIFIERS, null, GiftActionLambda.field(typeArgument, "defaultQualifiers"), typeParameter);
                    } else {
                        KotlinType simpleType = (KotlinType) SimpleClassicTypeSystemContext.INSTANCE.getType(typeProjection);
                        // A concrete argument carries its type, plus the inherited default
                        // qualifiers merged with that type's own annotations by the container
                        // context's annotation type qualifier resolver.
                        substituted = GiftActionLambda.construct(TYPE_AND_DEFAULT_QUALIFIERS, simpleType,
                                ((JavaResolverComponents) ((LazyJavaResolverContext) GiftActionLambda.field(typeSubstitutionContext, "containerContext")).getComponents()).getAnnotationTypeQualifierResolver()
                                        .extractAndMergeDefaultQualifiers((JavaTypeQualifiersByElementType) GiftActionLambda.field(typeArgument, "defaultQualifiers"), simpleType.getAnnotations()),
                                typeParameter);
                    }
                    list2.add(substituted);
                }
                // Entries keep the type parameter order of the constructor.
                return list2;
            }
            case 12: {
                CallableDescriptor descriptor = (FunctionDescriptor) args;
                Intrinsics.checkNotNullParameter(descriptor, "it");
                // Returns the type of the parameter in the given function at the same index as the
                // receiver parameter. For a receiver at index 1 this is the function's second
                // parameter, and List.get throws when the function has fewer parameters.
                KotlinType parameterType = ((ValueParameterDescriptor) descriptor.getValueParameters().get(((ValueParameterDescriptor) this.receiver).getIndex())).getType();

                Intrinsics.checkNotNullExpressionValue(parameterType, "getType(...)");
                return parameterType;
            }
            case 13: {
                ReflectKotlinClass kotlinClass = (ReflectKotlinClass) args;
                Intrinsics.checkNotNullParameter(kotlinClass, "kotlinClass");
                AbstractBinaryClassAnnotationAndConstantLoader annotationLoader = (AbstractBinaryClassAnnotationAndConstantLoader) this.receiver;
                annotationLoader.getClass();
                // These three maps are filled by the member visitor. They are passed to the
                // visitor as map, map3, map2 but returned as map, map2, map3, so both argument
                // orders must stay paired if either changes.
                HashMap map = new HashMap();
                HashMap map2 = new HashMap();
                HashMap map3 = new HashMap();
                KotlinJvmBinaryClass.MemberVisitor memberVisitor = (KotlinJvmBinaryClass.MemberVisitor) GiftActionLambda.construct(MEMBER_VISITOR, annotationLoader, map, kotlinClass, map3, map2);
                Class klass = kotlinClass.getKlass();
                Intrinsics.checkNotNullParameter(klass, "klass");
                // Each declared method gets a JVM descriptor of parameter descriptors in
                // parentheses followed by the return descriptor. A method taking a String and
                // returning int gives (Ljava/lang/String;)I.
                Iterator methods = ArrayIteratorKt.iterator(klass.getDeclaredMethods());
                while (methods.hasNext()) {
                    Method method = (Method) methods.next();
                    Name methodName = Name.identifier(method.getName());
                    StringBuilder desc = new StringBuilder("(");
                    Iterator parameterTypes = ArrayIteratorKt.iterator(method.getParameterTypes());
                    while (parameterTypes.hasNext()) {
                        Class clazz = (Class) parameterTypes.next();
                        Intrinsics.checkNotNull(clazz);
                        desc.append(ReflectClassUtilKt.getDesc(clazz));
                    }
                    StringBuilder descWithParameters = desc.append(")");
                    Class returnType = method.getReturnType();
                    Intrinsics.checkNotNullExpressionValue(returnType, "getReturnType(...)");
                    String string = descWithParameters.append(ReflectClassUtilKt.getDesc(returnType)).toString();
                    Intrinsics.checkNotNullExpressionValue(string, "toString(...)");
                    // The visitor returned for the name and descriptor collects that method's
                    // annotations. Method annotations and parameter annotations both go through it
                    // before visitEnd.
                    KotlinJvmBinaryClass.MethodAnnotationVisitor collector = memberVisitor.visitMethod(methodName, string);
                    Iterator methodAnnotations = ArrayIteratorKt.iterator(method.getDeclaredAnnotations());
                    while (methodAnnotations.hasNext()) {
                        Annotation annotation = (Annotation) methodAnnotations.next();
                        Intrinsics.checkNotNull(annotation);
                        Class annotationClass = JvmClassMappingKt.getJavaClass(JvmClassMappingKt.getAnnotationClass(annotation));
                        ClassId classId = ReflectClassUtilKt.getClassId(annotationClass);
                        ReflectAnnotationSource annotationWrapper = new ReflectAnnotationSource(annotation);
                        // Method annotations are passed to the loader's
                        // loadAnnotationIfNotSpecial, reached through the collector's enclosing
                        // this$0 chain, and appended to the collector's result list. A non-null
                        // visitor means the annotation's arguments must be read too.
                        KotlinJvmBinaryClass.AnnotationArgumentVisitor argumentVisitor = (KotlinJvmBinaryClass.AnnotationArgumentVisitor) GiftActionLambda.call(GiftActionLambda.field(GiftActionLambda.field(collector, "this$0"), "this$0"),
                                "loadAnnotationIfNotSpecial", classId, annotationWrapper, (ArrayList) GiftActionLambda.field(collector, "result"));
                        if (argumentVisitor != null) {
                            GiftActionLambda.call(GiftActionLambda.staticField(REFLECT_CLASS_STRUCTURE, "INSTANCE"), "processAnnotationArguments", argumentVisitor, annotation, annotationClass);
                        }
                    }
                    Annotation[][] parameterAnnotations = method.getParameterAnnotations();
                    Intrinsics.checkNotNullExpressionValue(parameterAnnotations, "getParameterAnnotations(...)");
                    int length = parameterAnnotations.length;
                    // Parameter annotation rows are indexed like the parameters themselves here,
                    // so row 0 belongs to parameter 0.
                    for (int index = 0; index < length; index++) {
                        Iterator parameterIterator = ArrayIteratorKt.iterator(parameterAnnotations[index]);
                        while (parameterIterator.hasNext()) {
                            Annotation annotation2 = (Annotation) parameterIterator.next();
                            Class annotationClass2 = JvmClassMappingKt.getJavaClass(JvmClassMappingKt.getAnnotationClass(annotation2));
                            KotlinJvmBinaryClass.AnnotationArgumentVisitor argumentVisitor2 = collector.visitParameterAnnotation(index, ReflectClassUtilKt.getClassId(annotationClass2), new ReflectAnnotationSource(annotation2));
                            if (argumentVisitor2 != null) {
                                GiftActionLambda.call(GiftActionLambda.staticField(REFLECT_CLASS_STRUCTURE, "INSTANCE"), "processAnnotationArguments", argumentVisitor2, annotation2, annotationClass2);
                            }
                        }
                    }
                    // visitEnd closes each method's visitor before the next method is visited.
                    collector.visitEnd();
                }
                Iterator constructors = ArrayIteratorKt.iterator(klass.getDeclaredConstructors());
                while (constructors.hasNext()) {
                    Constructor constructor = (Constructor) constructors.next();
                    // Constructors are visited under the special init name with a descriptor that
                    // always ends in )V, because constructors return void at the JVM level.
                    Name specialName = SpecialNames.INIT;
                    Intrinsics.checkNotNull(constructor);
                    StringBuilder desc2 = new StringBuilder("(");
                    Iterator constructorParameterTypes = ArrayIteratorKt.iterator(constructor.getParameterTypes());
                    while (constructorParameterTypes.hasNext()) {
                        Class clazz2 = (Class) constructorParameterTypes.next();
                        Intrinsics.checkNotNull(clazz2);
                        desc2.append(ReflectClassUtilKt.getDesc(clazz2));
                    }
                    String string2 = desc2.append(")V").toString();
                    Intrinsics.checkNotNullExpressionValue(string2, "toString(...)");
                    KotlinJvmBinaryClass.MethodAnnotationVisitor collector2 = memberVisitor.visitMethod(specialName, string2);
                    Iterator constructorAnnotations = ArrayIteratorKt.iterator(constructor.getDeclaredAnnotations());
                    while (constructorAnnotations.hasNext()) {
                        Annotation annotation3 = (Annotation) constructorAnnotations.next();
                        Intrinsics.checkNotNull(annotation3);
                        Class annotationClass3 = JvmClassMappingKt.getJavaClass(JvmClassMappingKt.getAnnotationClass(annotation3));
                        ClassId classId3 = ReflectClassUtilKt.getClassId(annotationClass3);
                        ReflectAnnotationSource annotationWrapper3 = new ReflectAnnotationSource(annotation3);
                        KotlinJvmBinaryClass.AnnotationArgumentVisitor argumentVisitor3 = (KotlinJvmBinaryClass.AnnotationArgumentVisitor) GiftActionLambda.call(GiftActionLambda.field(GiftActionLambda.field(collector2, "this$0"), "this$0"),
                                "loadAnnotationIfNotSpecial", classId3, annotationWrapper3, (ArrayList) GiftActionLambda.field(collector2, "result"));
                        if (argumentVisitor3 != null) {
                            GiftActionLambda.call(GiftActionLambda.staticField(REFLECT_CLASS_STRUCTURE, "INSTANCE"), "processAnnotationArguments", argumentVisitor3, annotation3, annotationClass3);
                        }
                    }
                    Annotation[][] parameterAnnotations = constructor.getParameterAnnotations();
                    Intrinsics.checkNotNull(parameterAnnotations);
                    // Constructors whose annotation array is empty skip the parameter pass.
                    if (!(parameterAnnotations.length == 0)) {
                        // Synthetic leading parameters carry no annotations, so indices are shifted
                        int offset = constructor.getParameterTypes().length - parameterAnnotations.length;
                        int length = parameterAnnotations.length;
                        for (int index2 = 0; index2 < length; index2++) {
                            Iterator parameterIterator2 = ArrayIteratorKt.iterator(parameterAnnotations[index2]);
                            while (parameterIterator2.hasNext()) {
                                Annotation annotation4 = (Annotation) parameterIterator2.next();
                                Class annotationClass4 = JvmClassMappingKt.getJavaClass(JvmClassMappingKt.getAnnotationClass(annotation4));
                                KotlinJvmBinaryClass.AnnotationArgumentVisitor argumentVisitor4 = collector2.visitParameterAnnotation(index2 + offset, ReflectClassUtilKt.getClassId(annotationClass4), new ReflectAnnotationSource(annotation4));
                                if (argumentVisitor4 != null) {
                                    GiftActionLambda.call(GiftActionLambda.staticField(REFLECT_CLASS_STRUCTURE, "INSTANCE"), "processAnnotationArguments", argumentVisitor4, annotation4, annotationClass4);
                                }
                            }
                        }
                    }
                    // As with methods, each constructor's visitor is closed before moving on.
                    collector2.visitEnd();
                }
                Iterator fields = ArrayIteratorKt.iterator(klass.getDeclaredFields());
                while (fields.hasNext()) {
                    Field field = (Field) fields.next();
                    // Fields are keyed by name and type descriptor, so two fields are told apart
                    // even when their names match across types.
                    Name name3 = Name.identifier(field.getName());
                    Class type2 = field.getType();
                    Intrinsics.checkNotNullExpressionValue(type2, "getType(...)");
                    String descriptor2 = ReflectClassUtilKt.getDesc(type2);
                    Intrinsics.checkNotNullParameter(descriptor2, "desc");
                    String string3 = name3.asString();
                    Intrinsics.checkNotNullExpressionValue(string3, "asString(...)");
                    String signature = string3 + "#" + descriptor2;
                    MemberSignature memberSignature2 = MemberSignature.Companion.fromFieldNameAndDesc(string3, descriptor2);
                    ArrayList arrayList2 = new ArrayList();
                    Iterator fieldAnnotations = ArrayIteratorKt.iterator(field.getDeclaredAnnotations());
                    while (fieldAnnotations.hasNext()) {
                        Annotation annotation5 = (Annotation) fieldAnnotations.next();
                        Intrinsics.checkNotNull(annotation5);
                        Class annotationClass5 = JvmClassMappingKt.getJavaClass(JvmClassMappingKt.getAnnotationClass(annotation5));
                        ClassId classId5 = ReflectClassUtilKt.getClassId(annotationClass5);
                        ReflectAnnotationSource annotationWrapper5 = new ReflectAnnotationSource(annotation5);
                        // Field annotations go through the loader reached by the visitor's this$0
                        // into a fresh local list rather than a method collector.
                        KotlinJvmBinaryClass.AnnotationArgumentVisitor argumentVisitor5 = (KotlinJvmBinaryClass.AnnotationArgumentVisitor) GiftActionLambda.call(GiftActionLambda.field(memberVisitor, "this$0"), "loadAnnotationIfNotSpecial", classId5, annotationWrapper5, arrayList2);
                        if (argumentVisitor5 != null) {
                            GiftActionLambda.call(GiftActionLambda.staticField(REFLECT_CLASS_STRUCTURE, "INSTANCE"), "processAnnotationArguments", argumentVisitor5, annotation5, annotationClass5);
                        }
                    }
                    // Only fields with at least one loaded annotation are recorded in the
                    // visitor's memberAnnotations map, so unannotated fields leave no entry.
                    if (!arrayList2.isEmpty()) {
                        ((HashMap) GiftActionLambda.field(memberVisitor, "$memberAnnotations")).put(memberSignature2, arrayList2);
                    }
                }
                // The container is built from the maps the visitor filled while walking methods,
                // constructors and fields.
                return new AnnotationsContainerWithConstants(map, map2, map3);

            }
            case 14: {
                ImageFile imageFile2 = (ImageFile) args;
                Intrinsics.checkNotNullParameter(imageFile2, "it");
                // Handles a picked tribe image: the path is logged, stored on the fragment, loaded
                // into ivPhoto from the stored field, and the create button is then updated.
                Logger2.log(StringFormat.concat("Image path:", imageFile2.getPath()));
                String path = imageFile2.getPath();
                CreateTribeFragment tribeFragment = (CreateTribeFragment) this.receiver;
                tribeFragment.photoPath = path;
                ShapeableImageView shapeableImageView2 = ((FragmentCreateTribeBinding) tribeFragment.getBinding()).ivPhoto;
                Intrinsics.checkNotNullExpressionValue(shapeableImageView2, "ivPhoto");
                // The image is loaded from the field just set rather than the local copy, so both
                // always hold the same path here.
                RoomBinder.load(shapeableImageView2, null, tribeFragment.photoPath, null);
                tribeFragment.updateCreateButton();
                return obj;
            }
            case 15:
                // A null element throws NullPointerException instead of being added, and the
                // receiver collection grows by one on each call.
                Intrinsics.checkNotNull(args);
                ((Collection) this.receiver).add(args);
                return obj;
            case 16: {
                ModuleDescriptor moduleDescriptor = (ModuleDescriptor) args;
                Intrinsics.checkNotNullParameter(moduleDescriptor, "it");
                // Builds the primitive array type for the receiver's PrimitiveType from this
                // module's built-ins. A receiver of INT yields the IntArray type.
                SimpleType arrayType = moduleDescriptor.getBuiltIns().getPrimitiveArrayKotlinType((PrimitiveType) this.receiver);
                Intrinsics.checkNotNullExpressionValue(arrayType, "getPrimitiveArrayKotlinType(...)");
                return arrayType;
            }
            case 17:
                Intrinsics.checkNotNullParameter((ModuleDescriptor) args, "it");
                // The module argument is only null-checked. The same fixed receiver type is
                // returned for every module.
                return (KotlinType) this.receiver;
            case 18: {
                FqName fqName = (FqName) args;
                Intrinsics.checkNotNullParameter(fqName, "fqName");
                AbstractDeserializedPackageFragmentProvider packageResolver = (AbstractDeserializedPackageFragmentProvider) this.receiver;
                // A package that the provider does not find yields null rather than an empty
                // fragment.
                DeserializedPackageFragment result2 = (DeserializedPackageFragment) GiftActionLambda.call(packageResolver, "findPackage", fqName);
                if (result2 == null) {
                    return null;
                }
                DeserializationComponents deserializationComponents = (DeserializationComponents) GiftActionLambda.field(packageResolver, "components");
                // A components field that was never set throws
                // UninitializedPropertyAccessException, so a fragment is never handed out without
                // components.
                if (deserializationComponents == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("components");
                    throw null;
                }
                // The found fragment is initialized with the provider's components before it is
                // returned.
                result2.initialize(deserializationComponents);
                return result2;
            }
            case 19: {
                // The key is read by name for its classId and optional classData. The result is a
                // deserialized class descriptor, or null when the class cannot be produced.
                Object key = args;
                Intrinsics.checkNotNullParameter(key, "key");
                ClassDeserializer classResolver = (ClassDeserializer) this.receiver;
                classResolver.getClass();
                DeserializationComponents deserializationComponents2 = (DeserializationComponents) GiftActionLambda.field(classResolver, "components");
                // Fictitious class factories are asked first, and the first one returning a class
                // wins, before any metadata is consulted.
                Iterator providers = ((Iterable) deserializationComponents2.getFictitiousClassDescriptorFactories()).iterator();
                while (providers.hasNext()) {
                    ClassDescriptor createdClass = ((ClassDescriptorFactory) providers.next()).createClass((ClassId) GiftActionLambda.field(key, "classId"));
                    if (createdClass != null) {
                        return createdClass;
                    }
                }
                ClassId classId = (ClassId) GiftActionLambda.field(key, "classId");
                // Class ids on the deserializer's black list always yield null.
                if (ClassDeserializer.Companion.getBLACK_LIST().contains(classId)) {
                    return null;
                }
                // Class data carried by the key is used directly. Otherwise the components' finder
                // is asked, and no data means null.
                ClassData classResult = (ClassData) GiftActionLambda.field(key, "classData");
                if (classResult == null) {
                    classResult = ((ClassDataFinder) deserializationComponents2.getClassDataFinder()).findClassData(classId);
                    if (classResult == null) {
                        return null;
                    }
                }
                ClassId outerClassId = classId.getOuterClassId();
                NameResolver nameResolver = classResult.component1();
                ProtoBuf.Class classProto = classResult.component2();
                MetadataVersion metadataVersion = (MetadataVersion) classResult.component3();
                DeserializationContext classEntry;
                // A top-level class needs its package fragment for a fresh context. A nested class
                // reuses its outer class's context instead.
                if (outerClassId == null) {
                    FqName packageFqName = classId.getPackageFqName();
                    Iterator fragments = PackageFragmentProviderKt.packageFragments((PackageFragmentProvider) deserializationComponents2.getPackageFragmentProvider(), packageFqName).iterator();
                    Object found;
                    DeserializedPackageFragment lazyPackage;
                    Name shortName;
                    // First fragment that is not deserialized, or a deserialized one that declares the class
                    do {
                        if (!fragments.hasNext()) {
                            found = null;
                            break;
                        }
                        found = fragments.next();
                        PackageFragmentDescriptor fragment = (PackageFragmentDescriptor) found;
                        if (!(fragment instanceof DeserializedPackageFragment)) {
                            break;
                        }
                        lazyPackage = (DeserializedPackageFragment) fragment;
                        shortName = classId.getShortClassName();
                        lazyPackage.getClass();
                    } while (!((DeserializedMemberScope) lazyPackage.getMemberScope()).getClassNames$deserialization().contains(shortName));
                    // No matching fragment in the package means the class cannot be placed, so
                    // null is returned.
                    PackageFragmentDescriptor packageFragment = (PackageFragmentDescriptor) found;
                    if (packageFragment == null) {
                        return null;
                    }
                    ProtoBuf.TypeTable typeTable = classProto.getTypeTable();
                    Intrinsics.checkNotNullExpressionValue(typeTable, "getTypeTable(...)");
                    TypeTable typeTableAccessor = new TypeTable(typeTable);
                    VersionRequirementTable versionRequirements = VersionRequirementTable.Companion.getEMPTY();
                    ProtoBuf.VersionRequirementTable versionRequirementTable = classProto.getVersionRequirementTable();
                    Intrinsics.checkNotNullExpressionValue(versionRequirementTable, "getVersionRequirementTable(...)");
                    VersionRequirementTable requirements = VersionRequirementTable.Companion.create(versionRequirementTable);
                    // The context combines the fragment, the name resolver, the class's type
                    // table, its version requirements and the metadata version.
                    classEntry = deserializationComponents2.createContext(packageFragment, nameResolver, typeTableAccessor, requirements, metadataVersion, null);
                } else {
                    // The outer class is deserialized first, recursively through the same
                    // deserializer. It must be a deserialized descriptor that declares this short
                    // name, or null is returned.
                    ClassDescriptor outerClass = classResolver.deserializeClass(outerClassId, null);
                    DeserializedClassDescriptor deserializedClass = null;
                    if (outerClass instanceof DeserializedClassDescriptor) {
                        deserializedClass = (DeserializedClassDescriptor) outerClass;
                    }
                    if (deserializedClass == null) {
                        return null;
                    }
                    Name shortName = classId.getShortClassName();
                    if (!deserializedClass.hasNestedClass$deserialization(shortName)) {
                        return null;
                    }
                    classEntry = deserializedClass.getC();
                }
                SourceElement sourceElement = classResult.component4();
                // Both paths end here, with the chosen context and the class's own proto,
                // resolver, metadata version and source element.
                return new DeserializedClassDescriptor(classEntry, classProto, nameResolver, metadataVersion, sourceElement);
            }
            case 20: {
                Intrinsics.checkNotNullParameter((ClassId) args, "it");
                Object source = GiftActionLambda.field((DeserializedPackageFragment) this.receiver, "containerSource");
                // The same source is returned for every class id: the fragment's containerSource,
                // or NO_SOURCE when it has none.
                return source == null ? SourceElement.NO_SOURCE : source;
            }
            case 21: {
                Object collector3 = args;
                Intrinsics.checkNotNullParameter(collector3, "supertypes");
                AbstractTypeConstructor provider = (AbstractTypeConstructor) this.receiver;
                // The loop checker result is only null-checked here, so a null checker throws
                // before any supertypes are changed.
                GiftActionLambda.call(provider, "getSupertypeLoopChecker").getClass();
                Collection recursiveTypes = (Collection) GiftActionLambda.field(collector3, "allSupertypes");
                Intrinsics.checkNotNullParameter(recursiveTypes, "superTypes");
                // With no supertypes, the constructor's default supertype is used as a one-element
                // list, or an empty list when it has none.
                if (recursiveTypes.isEmpty()) {
                    KotlinType defaultSupertypeIfEmpty = (KotlinType) GiftActionLambda.call(provider, "defaultSupertypeIfEmpty");
                    List defaultList = defaultSupertypeIfEmpty != null ? CollectionsKt.listOf(defaultSupertypeIfEmpty) : null;
                    recursiveTypes = (Collection) (defaultList == null ? EmptyList.INSTANCE : defaultList);
                }
                // A collection that is already a List is passed on as is, and any other collection
                // is copied into one.
                List list3 = recursiveTypes instanceof List ? (List) recursiveTypes : null;
                if (list3 == null) {
                    list3 = CollectionsKt.toList((Iterable) recursiveTypes);
                }
                // Cycles are removed from the list, and the result is written back into the
                // supertypes holder. The branch itself returns Unit.
                List processedSupertypes = (List) GiftActionLambda.call(provider, "processSupertypesWithoutCycles", list3);
                Intrinsics.checkNotNullParameter(processedSupertypes, "<set-?>");
                GiftActionLambda.call(collector3, "setSupertypesWithoutCycles", processedSupertypes);
                return obj;
            }
            case 22: {
                KotlinType simpleType = (KotlinType) args;
                Intrinsics.checkNotNull(simpleType);
                // Applies the receiver function to the type and returns its result as a string. A
                // null result throws NullPointerException.
                return ((Function1) this.receiver).invoke(simpleType).toString();
            }
            case 23: {
                KotlinTypeRefiner kotlinTypeRefiner = (KotlinTypeRefiner) args;
                Intrinsics.checkNotNullParameter(kotlinTypeRefiner, "kotlinTypeRefiner");
                // Refines the receiver type with the given refiner and returns the member scope of
                // the refined type.
                return ((KotlinType) this.receiver).refine(kotlinTypeRefiner).getMemberScope();
            }
            case 24: {
                Object typeAliasContext = args;
                // The argument is read by name for the type parameter to erase and its erasure
                // attributes. The result is the erased upper bound, or the eraser's default type.
                TypeParameterDescriptor typeParameter = (TypeParameterDescriptor) GiftActionLambda.field(typeAliasContext, "typeParameter");
                TypeParameterUpperBoundEraser typeEraser = (TypeParameterUpperBoundEraser) this.receiver;
                typeEraser.getClass();
                ErasureTypeAttributes context = (ErasureTypeAttributes) GiftActionLambda.field(typeAliasContext, "typeAttr");
                Set visitedTypeParameters = context.getVisitedTypeParameters();
                // If this parameter's original is already among the visited parameters, erasure is
                // recursing into itself, and the default type is returned instead.
                if (visitedTypeParameters == null || !visitedTypeParameters.contains(typeParameter.getOriginal())) {
                    SimpleType defaultType = typeParameter.getDefaultType();
                    Intrinsics.checkNotNullExpressionValue(defaultType, "getDefaultType(...)");
                    LinkedHashSet linkedHashSet = new LinkedHashSet();
                    // Collects every type parameter reachable from this parameter's upper bounds
                    // into the ordered set, skipping those already visited.
                    GiftActionLambda.call(TypeUtilsKt.class, "extractTypeParametersFromUpperBounds", defaultType, defaultType, linkedHashSet, visitedTypeParameters);
                    int capacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(linkedHashSet, 10));
                    // Capacity is derived from the set size but never drops below 16.
                    int initialCapacity = capacity < 16 ? 16 : capacity;
                    Map arguments = new LinkedHashMap(initialCapacity);
                    for (TypeParameterDescriptor parameter : (LinkedHashSet<TypeParameterDescriptor>) linkedHashSet) {
                        TypeProjection projection;
                        // Parameters already visited become star projections, which stops infinite
                        // recursion through mutually bounded parameters.
                        if (visitedTypeParameters != null && visitedTypeParameters.contains(parameter)) {
                            projection = TypeUtils.makeStarProjection(parameter, context);
                        } else {
                            Set visited = context.getVisitedTypeParameters();
                            // Other parameters have their own upper bound erased with the current
                            // parameter marked visited, and the result is turned into a
                            // projection.
                            KotlinType erasedBound = typeEraser.getErasedUpperBound(parameter,
                                    context.withNewVisitedTypeParameter(typeParameter));
                            ((ErasureProjectionComputer) GiftActionLambda.field(typeEraser, "projectionComputer")).getClass();
                            projection = ((ErasureProjectionComputer) GiftActionLambda.field(typeEraser, "projectionComputer")).computeProjection(parameter, context, typeEraser, erasedBound);
                        }
                        arguments.put(parameter.getTypeConstructor(), projection);
                    }
                    // The substitutor replaces each collected parameter's constructor with its
                    // computed projection in the upper bounds.
                    TypeSubstitutor typeSubstitutor = TypeSubstitutor.create(TypeConstructorSubstitution.createByConstructorsMap(arguments));
                    List upperBounds = typeParameter.getUpperBounds();
                    Intrinsics.checkNotNullExpressionValue(upperBounds, "getUpperBounds(...)");
                    Set bounds = (Set) GiftActionLambda.call(typeEraser, "substituteErasedUpperBounds", typeSubstitutor, upperBounds, context);
                    if (!bounds.isEmpty()) {
                        ((TypeParameterErasureOptions) GiftActionLambda.field(typeEraser, "options")).getClass();
                        // Exactly one substituted bound is allowed here. Two or more throw
                        // IllegalArgumentException.
                        if (bounds.size() != 1) {
                            throw new IllegalArgumentException("Should only be one computed upper bound if no need to intersect all bounds".toString());
                        }
                        return (KotlinType) CollectionsKt.single(bounds);
                    }
                }
                // Reached on recursion or when substitution yields no bounds.
                return (KotlinType) GiftActionLambda.call(typeEraser, "getDefaultType", context);

            }
            case 25: {
                Intrinsics.checkNotNullParameter((View) args, "it");
                // The event is logged before anything else. A match room is started only when a
                // game bean is present, and the window is closed in either case.
                Analytics.logEvent("Activity_Home_GameInv_Add");
                MatchGameWindow matchGameWindow = (MatchGameWindow) this.receiver;
                GameBean gameBean = matchGameWindow.getGameBean();
                if (gameBean != null) {
                    matchGameWindow.startMatchGameRoom(gameBean);
                }
                matchGameWindow.closeWindow();
                return obj;
            }
            case 26: {
                Intrinsics.checkNotNullParameter((View) args, "it");
                GameMatchFragment fragment5 = (GameMatchFragment) this.receiver;
                int seat = 0;
                // Seat stays 0 unless some user's gameSeatStatus() is 0. The first such user in
                // list order supplies the seat number.
                for (UserBean userBean : (ArrayList<UserBean>) fragment5.getSeatUsers()) {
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
                chestFragment.showSafely();
                return obj;
            }
            case 28: {
                Intrinsics.checkNotNullParameter((View) args, "it");
                CrystalRewardDialog crystalRewardDialog = (CrystalRewardDialog) this.receiver;
                Job coroutineJob = crystalRewardDialog.job;
                // A running job is cancelled before the dialog is dismissed. A null job is
                // skipped.
                if (coroutineJob != null) {
                    coroutineJob.cancel(null);
                }
                crystalRewardDialog.dismiss();
                return obj;
            }
            default: {
                Intrinsics.checkNotNullParameter((View) args, "it");
                HomeFragment homeFragment = (HomeFragment) this.receiver;
                // Opens a chat room chosen from the current game match's karaoke rooms.
                GameMatchBean gameMatchBean = homeFragment.getGameMatch();

                // Nothing is launched when there is no game match or its karaoke room list is
                // missing or empty.
                if (gameMatchBean != null) {
                    ArrayList<Integer> karaokeRoom = gameMatchBean.getKaraoke_room();
                    if (karaokeRoom != null && !karaokeRoom.isEmpty()) {
                        int launchCode = ChatRoomActivity.defaultValue;
                        FragmentActivity requireActivity = homeFragment.requireActivity();
                        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity(...)");
                        // A room id is picked at random from the karaoke list, which is not
                        // empty here.
                        int roomId = ((Number) CollectionsKt.random(karaokeRoom, Random.Default)).intValue();
                        // The randomly picked room id is passed with a null second argument, so
                        // each click may open a different room from the list.
                        ChatRoomLauncher.launch(requireActivity, null, roomId);
                    }
                }
                return obj;
            }
        }
    }
}
