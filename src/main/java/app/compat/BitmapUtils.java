/*
 * Collects static helpers that stand mostly on their own: overflow-aware long arithmetic, a binary
 * GCD, progression bounds, stack-trace formatting, emoji font provider lookup, reflective
 * native-library path injection and null-checked lists. The richest helper walks a view tree
 * against a path of node descriptions. It calls getVisibleChildren at each level, so hidden
 * children are never searched. hasAlphaChannel is the only code that keeps state between calls. It
 * stores each answer in CacheMemoryUtils under the bitmap's hashCode, so a later call for the same
 * bitmap skips the pixel scan.
 */
package app.compat;

import app.chat.LoginManager;

import androidx.core.util.Preconditions;

import app.util.CollectionSizes;
import app.util.CollectionUtils;
import kotlin.collections.EmptyList;

import util.Logger2;
import com.blankj.utilcode.util.CacheMemoryUtils;

import androidx.core.provider.FontRequest;

import app.core.AppServiceLocator;

import app.data.IntArrayHolder;

import androidx.emoji2.text.DefaultEmojiCompatConfig;
import androidx.emoji2.text.FontRequestEmojiCompatConfig;

import app.lists.NoNullList;
import app.lists.NullCheckedHolder;

import kotlin.ranges.RangesKt;

import kotlin.ranges.IntProgression;
import kotlin.ranges.IntProgressionIterator;
import kotlin.ranges.IntRange;

import strings.StringBuilderUtils;


import kotlin.text.StringsKt;

import kotlin.jvm.internal.Intrinsics;

import app.utility.TextUtils2;

import app.viewmatch.ViewMatch;

import app.viewpath.ViewPathNode;
import app.viewpath.ViewTextUtils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.content.pm.Signature;
import android.graphics.Bitmap;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import java.io.DataInputStream;
import java.io.File;
import java.io.InputStream;
import java.io.PrintWriter;
import java.io.Serializable;
import java.io.StringWriter;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Pattern;

public abstract class BitmapUtils {
    public static String stackTraceToString(Throwable th) {
        if (th == null) {
            return "(Null stack trace)";
        }
        StringWriter stringWriter = new StringWriter();
        PrintWriter printWriter = new PrintWriter(stringWriter);
        // The trace is written into an in-memory buffer, and the flush makes sure every buffered
        // line reaches it before toString reads it.
        th.printStackTrace(printWriter);
        printWriter.flush();
        String string = stringWriter.toString();
        printWriter.close();
        return string;
    }

    public static void logValue(Serializable serializable) {
        if (serializable != null) {
            if (serializable instanceof String) {
                String str = (String) serializable;
            } else if (serializable instanceof Throwable) {
                stackTraceToString((Throwable) serializable);
            } else {
                serializable.toString();
            }
        }
    }

    public static long checkedAdd3(long j, long j2) {
        long j3 = j + j2;
        // Overflow is possible only when both operands have the same sign and the sum's sign
        // differs from theirs. For example, Long.MAX_VALUE + 1 wraps to Long.MIN_VALUE: j^j2 is
        // non-negative and j^j3 is negative, so the exception is thrown.
        if ((((j ^ j2) < 0) | ((j ^ j3) >= 0)) == true) {
            return j3;
        }
        throw new ArithmeticException(StringBuilderUtils.appendAndBuild(new StringBuilder("overflow: checkedAdd(").append(j).append(", "), j2, ")"));
    }

    public static FontRequestEmojiCompatConfig createEmojiConfig(Context context) {
        ProviderInfo providerInfo;
        FontRequest componentContainer;
        DefaultEmojiCompatConfig.DefaultEmojiCompatConfigHelper signatureHelper = Build.VERSION.SDK_INT >= 28 ? new DefaultEmojiCompatConfig.DefaultEmojiCompatConfigHelper_API28() : new DefaultEmojiCompatConfig.DefaultEmojiCompatConfigHelper();
        PackageManager packageManager = context.getPackageManager();
        Preconditions.checkNotNull(packageManager, "Package manager required to locate emoji font provider");
        // Of all providers that answer the emoji font action, only the first one in a system app
        // (ApplicationInfo flag bit 1) is used. If none qualifies, the method ends up returning
        // null.
        Iterator<ResolveInfo> it = packageManager.queryIntentContentProviders(new Intent("androidx.content.action.LOAD_EMOJI_FONT"), 0).iterator();
        while (true) {
            if (it.hasNext()) {
                providerInfo = it.next().providerInfo;
                if (providerInfo != null) {
                    ApplicationInfo applicationInfo = providerInfo.applicationInfo;
                    if (applicationInfo != null && (applicationInfo.flags & 1) == 1) {
                        break;
                    }
                }
            } else {
                providerInfo = null;
                break;
            }
        }
        if (providerInfo != null) {
            try {
                String str = providerInfo.authority;
                String str2 = providerInfo.packageName;
                // The helper chosen on API 28+ reads signatures through the newer signing API. All
                // of the package's signatures go into one certificate set, which FontRequest takes
                // as a single-entry list.
                Signature[] signatures = signatureHelper.getSigningSignatures(packageManager, str2);
                ArrayList arrayList = new ArrayList();
                for (Signature signature : signatures) {
                    arrayList.add(signature.toByteArray());
                }
                componentContainer = new FontRequest(str, str2, "emojicompat-emoji-font", Collections.singletonList(arrayList));
            } catch (PackageManager.NameNotFoundException e) {
                Log.wtf("emoji2.text.DefaultEmojiConfig", e);
                componentContainer = null;
            }
        } else {
            componentContainer = null;
        }
        return componentContainer != null ? new FontRequestEmojiCompatConfig(context, componentContainer) : null;
    }

    public static long divideRounded(long j, long j2, RoundingMode roundingMode) {
        roundingMode.getClass();
        // Java division truncates toward zero, so j3 is already the DOWN result and j4 keeps the
        // remainder's sign. A zero divisor throws ArithmeticException here.
        long j3 = j / j2;
        long j4 = j - (j2 * j3);
        if (j4 == 0) {
            return j3;
        }
        // i2 is +1 when the exact quotient is positive and -1 when it is negative, which is the
        // direction of a one-step adjustment away from zero.
        int i2 = 1 | ((int) ((j ^ j2) >> 63));
        switch (roundingMode) {
            case UNNECESSARY:
                if (j4 == 0) {
                    return j3;
                }
                throw new ArithmeticException("mode was UNNECESSARY, but rounding was necessary");
            case DOWN:
                return j3;
            case FLOOR:
                if (i2 >= 0) {
                    return j3;
                }
                break;
            case CEILING:
                if (i2 <= 0) {
                    return j3;
                }
                break;
            case UP:
                break;
            case HALF_DOWN:
            case HALF_UP:
            case HALF_EVEN:
                // abs2 compares the remainder with the distance to the next multiple: negative
                // means below half, zero means an exact tie. For -7/2 with HALF_UP: j3 = -3,
                // remainder 1, abs2 = 1 - (2 - 1) = 0, a tie, so the result is -3 + -1 = -4.
                long abs = Math.abs(j4);
                long abs2 = abs - (Math.abs(j2) - abs);
                if (abs2 != 0) {
                    if (abs2 <= 0) {
                        return j3;
                    }
                    break;
                }
                RoundingMode roundingMode2 = RoundingMode.HALF_UP;
                if (roundingMode != roundingMode2) {
                    // For HALF_EVEN, a tie rounds away only when the truncated quotient is odd.
                    // HALF_DOWN always keeps the truncated value on a tie.
                    if (roundingMode != RoundingMode.HALF_EVEN || (j3 & 1) == 0) {
                        return j3;
                    }
                }
                break;
            default:
                throw new AssertionError();
        }
        return j3 + i2;
    }

    public static void addNativeLibraryDirectory(ClassLoader classLoader, File file) throws IllegalAccessException, NoSuchFieldException, NoSuchMethodException, InvocationTargetException {
        // Reaches into the class loader's internal pathList object by field name. A missing field
        // or method surfaces as one of the declared reflective exceptions.
        Object obj = AppServiceLocator.findField(classLoader, "pathList").get(classLoader);
        Object obj2 = AppServiceLocator.findField(obj, "nativeLibraryDirectories").get(obj);
        // When the field holds a list, that list is changed in place. The loop drops an existing
        // copy of the directory, so after the insert at index 0 it appears once and comes first.
        List<File> arrayList = obj2 != null ? (List) obj2 : new ArrayList(2);
        Iterator<File> it = arrayList.iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            if (file.equals(it.next())) {
                it.remove();
                break;
            }
        }
        arrayList.add(0, file);
        Field findField = AppServiceLocator.findField(obj, "systemNativeLibraryDirectories");
        Object obj3 = findField.get(obj);
        List arrayList2 = obj3 != null ? (List) obj3 : new ArrayList(2);
        // App directories come before the system ones, so the new directory is searched before
        // everything else.
        ArrayList arrayList3 = new ArrayList(arrayList2.size() + arrayList.size() + 1);
        arrayList3.addAll(arrayList);
        arrayList3.addAll(arrayList2);
        // The element array is rebuilt from the merged list and written back, because the loader
        // searches nativeLibraryPathElements and not the directory lists themselves.
        Object[] invoke = (Object[]) AppServiceLocator.findPathElementsMethod(obj, List.class, File.class, List.class).invoke(obj, arrayList3, null, new ArrayList());
        Field findField2 = AppServiceLocator.findField(obj, "nativeLibraryPathElements");
        findField2.set(obj, invoke);
    }

    public static final boolean nullSafeEquals(Object a, Object b) {
        // Reference equality covers the case where both values are null, so the equals call below
        // never runs on a null receiver.
        if (a == b) {
            return true;
        }
        return a != null && a.equals(b);
    }

    /**
     * Matches the view tree against path from position i. i2 is the view's index among its
     * parent's visible children, and each match is keyed by mapKey plus "." plus that index, so a
     * key spells out the route from the root. Example: key "root", child 2, grandchild 0 gives
     * "root.2.0".
     */
    public static ArrayList findMatchingViews(View view, List path, int i, int i2, String mapKey) {
        boolean z;
        int i3;
        Intrinsics.checkNotNullParameter(path, "path");
        Intrinsics.checkNotNullParameter(mapKey, "mapKey");
        String str2 = mapKey + "." + i2;
        ArrayList arrayList = new ArrayList();
        if (view == null) {
            return arrayList;
        }
        if (i < path.size()) {
            ViewPathNode n = (ViewPathNode) path.get(i);
            // A ".." node steps back to the parent and tries every visible sibling, this view
            // included, against the next path node.
            if (!Intrinsics.areEqual(n.className, "..")) {
                String str3 = n.className;
                // A "." node matches this view and stops at once, without looking at its children.
                if (Intrinsics.areEqual(str3, ".")) {
                    arrayList.add(new ViewMatch(view, str2));
                    return arrayList;
                } else {
                    int firstViewIndex = n.index;
                    // A node index of -1 accepts any position. Any other index must equal this
                    // view's position, or the subtree is skipped without a match.
                    if (firstViewIndex != -1 && i2 != firstViewIndex) {
                        z = false;
                    } else {
                        // When the canonical class names differ, a node name containing "android."
                        // can still match on its last dotted segment against the view's simple
                        // class name. Any other name mismatch ends the search here.
                        if (!Intrinsics.areEqual(view.getClass().getCanonicalName(), str3)) {
                            Pattern pattern = Pattern.compile(".*android\\..*");
                            Intrinsics.checkNotNullExpressionValue(pattern, "compile(...)");
                            Intrinsics.checkNotNullParameter(str3, "input");
                            if (!pattern.matcher(str3).matches()) {
                                return arrayList;
                            }
                            List parts = StringsKt.split(str3, new String[]{"."}, false, 0);
                            if (parts.isEmpty() || !view.getClass().getSimpleName().equals((String) parts.get(parts.size() - 1))) {
                                return arrayList;
                            }
                        }
                        // Each bit of the node's bitmask turns on one check: 1 view id, 2 text, 8
                        // content description, 16 hint, 4 tag. Each text check passes if the
                        // stored value equals either the raw string or its hashed form.
                        int i4 = n.matchBitmask;
                        if ((i4 & 1) > 0 && (i3 = n.id) != view.getId()) {
                            return arrayList;
                        }
                        if ((i4 & 2) > 0) {
                            String i5 = ViewTextUtils.getText(view);
                            String f = TextUtils2.orEmpty(TextUtils2.hashText(i5));
                            String str4 = n.text;
                            if (!Intrinsics.areEqual(str4, i5) && !Intrinsics.areEqual(str4, f)) {
                                return arrayList;
                            }
                        }
                        if ((i4 & 8) > 0) {
                            String charSequence = view.getContentDescription() == null ? "" : view.getContentDescription().toString();
                            String f2 = TextUtils2.orEmpty(TextUtils2.hashText(charSequence));
                            String str5 = n.description;
                            if (!Intrinsics.areEqual(str5, charSequence) && !Intrinsics.areEqual(str5, f2)) {
                                return arrayList;
                            }
                        }
                        if ((i4 & 16) > 0) {
                            String g = ViewTextUtils.getHint(view);
                            String f3 = TextUtils2.orEmpty(TextUtils2.hashText(g));
                            String str6 = n.hint;
                            if (!Intrinsics.areEqual(str6, g) && !Intrinsics.areEqual(str6, f3)) {
                                return arrayList;
                            }
                        }
                        if ((i4 & 4) > 0) {
                            String obj = view.getTag() == null ? "" : view.getTag().toString();
                            String f4 = TextUtils2.orEmpty(TextUtils2.hashText(obj));
                            String str7 = n.tag;
                            if (!Intrinsics.areEqual(str7, obj) && !Intrinsics.areEqual(str7, f4)) {
                                return arrayList;
                            }
                        }
                        // Only a match on the last path node is recorded. Its children are then
                        // visited past the end of the path, where each of them and every visible
                        // descendant is added too.
                        if (i == path.size() - 1) {
                            arrayList.add(new ViewMatch(view, str2));
                        }
                        z = true;
                    }
                    if (z && (view instanceof ViewGroup)) {
                        ArrayList visibleChildren = getVisibleChildren((ViewGroup) view);
                        int size = visibleChildren.size();
                        if (size > 0) {
                            int i6 = 0;
                            while (true) {
                                int i7 = i6 + 1;
                                View child = (View) visibleChildren.get(i6);
                                // Children are searched at the next path position, and their index
                                // within the visible list becomes their key suffix.
                                arrayList.addAll(findMatchingViews(child, path, i + 1, i6, str2));
                                if (i7 >= size) {
                                    return arrayList;
                                }
                                i6 = i7;
                            }
                        }
                    }
                    return arrayList;
                }
            } else {
                ViewParent parent = view.getParent();
                if (!(parent instanceof ViewGroup)) {
                    return arrayList;
                }
                ArrayList visibleChildren2 = getVisibleChildren((ViewGroup) parent);
                int size2 = visibleChildren2.size();
                if (size2 <= 0) {
                    return arrayList;
                }
                int i8 = 0;
                while (true) {
                    int i9 = i8 + 1;
                    View child2 = (View) visibleChildren2.get(i8);
                    arrayList.addAll(findMatchingViews(child2, path, i + 1, i8, str2));
                    if (i9 >= size2) {
                        return arrayList;
                    }
                    i8 = i9;
                }
            }
        } else {
            // When i is already past the end of the path, this view is accepted with no checks.
            arrayList.add(new ViewMatch(view, str2));
        }
        if (!(view instanceof ViewGroup)) {
            return arrayList;
        }
        ArrayList visibleChildren3 = getVisibleChildren((ViewGroup) view);
        int size3 = visibleChildren3.size();
        if (size3 <= 0) {
            return arrayList;
        }
        int i10 = 0;
        while (true) {
            int i11 = i10 + 1;
            View child3 = (View) visibleChildren3.get(i10);
            arrayList.addAll(findMatchingViews(child3, path, i + 1, i10, str2));
            if (i11 >= size3) {
                return arrayList;
            }
            i10 = i11;
        }
    }

    public static ArrayList getVisibleChildren(ViewGroup viewGroup) {
        int i = 0;
        ArrayList arrayList = new ArrayList();
        int childCount = viewGroup.getChildCount();
        if (childCount > 0) {
            while (true) {
                int i2 = i + 1;
                View childAt = viewGroup.getChildAt(i);
                // Zero is View.VISIBLE, so both INVISIBLE and GONE children are left out, and the
                // rest keep their drawing order.
                if (childAt.getVisibility() == 0) {
                    arrayList.add(childAt);
                }
                if (i2 >= childCount) {
                    break;
                }
                i = i2;
            }
        }
        return arrayList;
    }

    /**
     * This is Stein's binary GCD. Both inputs must be non-negative, and a zero input returns the
     * other input, so gcd(0, 0) is 0.
     */
    public static long binaryGcd(long a, long b) {
        LogFragment.checkNonNegative(a, "a");
        LogFragment.checkNonNegative(b, "b");
        if (a == 0) {
            return b;
        }
        if (b == 0) {
            return a;
        }
        // Common factors of two are taken out here and put back by the final shift, using the
        // smaller of the two trailing-zero counts.
        int numberOfTrailingZeros = Long.numberOfTrailingZeros(a);
        long j = a >> numberOfTrailingZeros;
        int numberOfTrailingZeros2 = Long.numberOfTrailingZeros(b);
        long j2 = b >> numberOfTrailingZeros2;
        while (j != j2) {
            long j3 = j - j2;
            // j4 is min(j - j2, 0), which gives j = |j - j2| and j2 = min(j, j2) without a branch.
            // Example gcd(12, 18): the odd parts are 3 and 9; one step gives j = 6 >> 1 = 3, j2 =
            // 3; the result is 3 << min(2, 1) = 6.
            long j4 = j3 & (j3 >> 63);
            j = (j3 - j4) - j4;
            j2 += j4;
            j >>= Long.numberOfTrailingZeros(j);
        }
        return j << Math.min(numberOfTrailingZeros, numberOfTrailingZeros2);
    }

    public static LoginManager getConfigHolder() {
        // Each call returns the same lazily built instance.
        return (LoginManager) LoginManager.lazyInstance.getValue();
    }

    /** getConfigHolder under the name the level pages use (then .submit/.request/.subscribe a ResultCallback). */
    public static LoginManager getInstance() {
        return getConfigHolder();
    }

    /**
     * Returns the last value a progression from start toward end with this step actually reaches.
     * Example: start 0, end 10, step 3 gives 10 - ((1 - 0) mod 3) = 9. A zero step throws.
     */
    public static final int adjustEndToStep(int start, int end, int step) {
        if (step > 0) {
            if (start < end) {
                // Each remainder is normalised into [0, step), so negative bounds give the same
                // answer as positive ones.
                int i2 = end % step;
                if (i2 < 0) {
                    i2 += step;
                }
                int i3 = start % step;
                if (i3 < 0) {
                    i3 += step;
                }
                int i4 = (i2 - i3) % step;
                if (i4 < 0) {
                    i4 += step;
                }
                return end - i4;
            }
            return end;
        }
        if (step >= 0) {
            throw new IllegalArgumentException("Step is zero.");
        }
        // For a negative step the roles swap. Example: start 10, end 0, step -3: (10 mod 3 - 0 mod
        // 3) mod 3 = 1, so the result is 1, the last value of 10, 7, 4, 1.
        if (start > end) {
            int i = -step;
            int i5 = start % i;
            if (i5 < 0) {
                i5 += i;
            }
            int i6 = end % i;
            if (i6 < 0) {
                i6 += i;
            }
            int i7 = (i5 - i6) % i;
            if (i7 < 0) {
                i7 += i;
            }
            return end + i7;
        }
        return end;
    }

    public static boolean hasAlphaChannel(Bitmap bitmap) {
        Intrinsics.checkNotNullParameter(bitmap, "<this>");
        // The cache key is only the bitmap's hashCode, so one cached answer is reused for any
        // later call that gives the same hash.
        String valueOf = String.valueOf(bitmap.hashCode());
        Boolean bool = (Boolean) CacheMemoryUtils.getInstance().get(valueOf);
        Logger2.log("hasAlphaChannel has cache:" + bool);
        if (bool != null) {
            return bool.booleanValue();
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int i = width * height;
        // The sampling stride grows with pixel count. For example, a 200 by 200 bitmap has 40000
        // pixels and gets stride 4; areas above 1960000 keep stride 25.
        int i2 = 25;
        if (i <= 1960000) {
            if (i <= 1690000) {
                if (i <= 1440000) {
                    if (i <= 1210000) {
                        if (i <= 1000000) {
                            if (i <= 810000) {
                                if (i <= 640000) {
                                    if (i <= 490000) {
                                        if (i <= 360000) {
                                            if (i <= 250000) {
                                                if (i <= 160000) {
                                                    if (i <= 90000) {
                                                        if (i <= 40000) {
                                                            if (i <= 10000) {
                                                                if (i <= 2500) {
                                                                    i2 = 1;
                                                                } else {
                                                                    i2 = 2;
                                                                }
                                                            } else {
                                                                i2 = 3;
                                                            }
                                                        } else {
                                                            i2 = 4;
                                                        }
                                                    } else {
                                                        i2 = 5;
                                                    }
                                                } else {
                                                    i2 = 6;
                                                }
                                            } else {
                                                i2 = 7;
                                            }
                                        } else {
                                            i2 = 8;
                                        }
                                    } else {
                                        i2 = 9;
                                    }
                                } else {
                                    i2 = 10;
                                }
                            } else {
                                i2 = 12;
                            }
                        } else {
                            i2 = 14;
                        }
                    } else {
                        i2 = 16;
                    }
                } else {
                    i2 = 18;
                }
            } else {
                i2 = 20;
            }
        }
        Bitmap.Config config = bitmap.getConfig();
        // Only ARGB_8888 bitmaps are scanned. Every other config is recorded as having no alpha.
        switch (config) {
            case ARGB_8888: {
                // Samples pixels on a grid whose spacing grows with the bitmap's area.
                IntProgression xRange = RangesKt.step(RangesKt.until(0, width), i2);
                int i3 = xRange.getFirst();
                int i4 = xRange.getLast();
                int i5 = xRange.getStep();
                if ((i5 > 0 && i3 <= i4) || (i5 < 0 && i4 <= i3)) {
                    while (true) {
                        IntProgression yRange = RangesKt.step(RangesKt.until(0, height), i2);
                        int i6 = yRange.getFirst();
                        int i7 = yRange.getLast();
                        int i8 = yRange.getStep();
                        if ((i8 > 0 && i6 <= i7) || (i8 < 0 && i7 <= i6)) {
                            while (true) {
                                // The top byte of a pixel is its alpha. The first sampled pixel
                                // that is not fully opaque ends the scan, and true is cached with
                                // no expiry.
                                if (((bitmap.getPixel(i3, i6) >> 24) & 255) != 255) {
                                    CacheMemoryUtils.getInstance().put(String.valueOf(bitmap.hashCode()), Boolean.TRUE, -1);
                                    return true;
                                }
                                if (i6 == i7) {
                                    break;
                                } else {
                                    i6 += i8;
                                }
                            }
                        }
                        if (i3 == i4) {
                            break;
                        } else {
                            i3 += i5;
                        }
                    }
                }
                // False means that no sampled pixel was translucent. Pixels between grid points
                // are never examined.
                CacheMemoryUtils.getInstance().put(String.valueOf(bitmap.hashCode()), Boolean.FALSE, -1);
                return false;
            }
            default: {
                CacheMemoryUtils.getInstance().put(String.valueOf(bitmap.hashCode()), Boolean.FALSE, -1);
                return false;
            }
        }
    }

    public static final List requireNoNulls(String message, NullCheckedHolder value) {
        List list = value.list;
        // The shared empty list and lists already wrapped in NoNullList are returned unchanged.
        // Any other list is wrapped once and checked for null elements.
        if (list != EmptyList.INSTANCE && !(list instanceof NoNullList)) {
            NoNullList noNullList = new NoNullList(list);
            if (noNullList.contains(null)) {
                // The error message is the caller's label followed by ".contains(null)".
                String concat = message.concat(".contains(null)");
                throw new IllegalArgumentException(concat.toString());
            }
            list = noNullList;
        }
        return list;
    }

    public static boolean isFeatureEnabled() {
        return AccountFragment.enabled;
    }

    public static IntArrayHolder readIntArray(InputStream stream) {
        try {
            DataInputStream dataInputStream = new DataInputStream(stream);
            // The stream starts with a big-endian int count, followed by that many ints. A count
            // of zero or less yields an empty array.
            IntProgression intProgression = new IntRange(1, dataInputStream.readInt());
            ArrayList arrayList = new ArrayList(CollectionSizes.collectionSizeOrDefault(intProgression, 10));
            Iterator it = intProgression.iterator();
            while (((IntProgressionIterator) it).hasNext()) {
                ((IntProgressionIterator) it).nextInt();
                arrayList.add(Integer.valueOf(dataInputStream.readInt()));
            }
            int[] ints = CollectionUtils.toIntArray(arrayList);
            return new IntArrayHolder(Arrays.copyOf(ints, ints.length));
        } catch (Throwable throwable) {
            // Any failure, including an EOFException from a stream that ends early, is rethrown
            // unwrapped, even when it is a checked exception.
            throw sneakyThrow(throwable);
        }
    }

    public static long checkedMultiply(long j, long j2) {
        // Counting leading zeros of a value and of its complement measures its significant bits. A
        // total above 65 means the product surely fits in a long.
        int numberOfLeadingZeros = Long.numberOfLeadingZeros(j) + Long.numberOfLeadingZeros(~j);
        int numberOfLeadingZeros2 = Long.numberOfLeadingZeros(j2);
        int numberOfLeadingZeros3 = Long.numberOfLeadingZeros(~j2);
        int i = numberOfLeadingZeros2 + numberOfLeadingZeros3 + numberOfLeadingZeros;
        if (i > 65) {
            return j * j2;
        }
        // Saturated result returned when the product overflows.
        long j3 = ((j ^ j2) >>> 63) + Long.MAX_VALUE;
        // A total below 64 surely overflows, and so does MIN_VALUE times a negative number.
        // Instead of throwing, these cases return the saturated bound.
        if ((i < 64) | ((j2 == Long.MIN_VALUE) & (j < 0))) {
            return j3;
        }
        long j4 = j * j2;
        // In the borderline case, dividing the product back by j checks whether it wrapped.
        // Example: 2^40 * 2^30 has a total of 23 + 33 = 56 and returns Long.MAX_VALUE.
        if (j == 0 || (j4 / j) == j2) {
            return j4;
        }
        return j3;
    }

    public static final Class loadClassOrNull(ClassLoader classLoader, String fqName) {
        Intrinsics.checkNotNullParameter(classLoader, "<this>");
        Intrinsics.checkNotNullParameter(fqName, "fqName");
        try {
            // With initialize set to false, the class is loaded but its static initializers don't
            // run.
            return Class.forName(fqName, false, classLoader);
        } catch (ClassNotFoundException unused) {
            return null;
        }
    }

    public abstract String platformName();

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
