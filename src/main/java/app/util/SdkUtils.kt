/*
 * Static helpers for the app: small list and ASCII string utilities, overflow-checked addition,
 * Bundle conversion of event records, URL linkification into clickable spans and a Graph API
 * staging upload request. Several helpers work on kotlin-reflect internals: toClassId turns a Java
 * class into a class literal value, and visitAnnotationArguments walks an annotation's values into
 * a binary-class argument visitor, calling toClassId for class-typed values. addNativeLibraryDir
 * rewrites a class loader's native library search lists through reflection. getDynamiteClassLoader
 * and findOrStartDynamiteThread share the two mutable fields: the thread is found or started once
 * and reused, and the class loader read from it is cached for later calls.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PARAMETER_TYPE")

package app.util

import Aa.k_2
import K6.EventRecord
import app.chat.LocaleManager
import app.core.AppServiceLocator
import app.indexing.UrlClickableSpan
import android.net.Uri
import android.os.BaseBundle
import android.os.Bundle
import android.os.Looper
import android.os.ParcelFileDescriptor
import android.text.SpannableString
import android.text.style.URLSpan
import android.text.util.Linkify
import android.util.Log
import androidx.media3.common.util.ParsableByteArray
import com.facebook.AccessToken
import com.facebook.FacebookException
import com.facebook.GraphRequest
import com.facebook.HttpMethod
import java.io.File
import java.io.FileNotFoundException
import java.lang.reflect.InvocationTargetException
import java.util.Collections
import java.util.regex.Pattern
import kotlin.collections.builders.ListBuilder
import kotlin.reflect.jvm.internal.impl.builtins.StandardNames
import kotlin.reflect.jvm.internal.impl.builtins.jvm.JavaToKotlinClassMap
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.ReflectClassUtilKt
import kotlin.reflect.jvm.internal.impl.load.kotlin.KotlinJvmBinaryClass
import kotlin.reflect.jvm.internal.impl.name.ClassId
import kotlin.reflect.jvm.internal.impl.name.FqName
import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.resolve.constants.ClassLiteralValue
import kotlin.reflect.jvm.internal.impl.resolve.jvm.JvmPrimitiveType
import tech.renlefen.logger.LogUtils

/**
 * Holds no state apart from the two fields below, which within this object only the class loader
 * lookup writes.
 */
object SdkUtils {
    @JvmField
    var dynamiteThread: Thread? = null
    @JvmField
    var cachedClassLoader: ClassLoader? = null

    @JvmStatic
    fun putWithElapsed(guidParams: HashMap<String?, String>, key: String?, value: String, startMs: Long, statType: Int) {
        guidParams[key] = value
        // Passes statType and the milliseconds since startMs, e.g. a startMs taken 250 ms earlier
        // gives 250.
        com.obdarel.sdk.pri_mini.b_2.a(statType, System.currentTimeMillis() - startMs)
    }

    /**
     * Builds one Bundle per record in list order, holding only its type under "event_type" and its
     * timestamp under "event_timestamp"; an empty input gives an empty list.
     */
    @JvmStatic
    fun toEventBundles(list: ArrayList<EventRecord>): ArrayList<BaseBundle> {
        val bundles = ArrayList<BaseBundle>()
        for (e in list) {
            val bundle = Bundle()
            bundle.putInt("event_type", e.eventType)
            bundle.putLong("event_timestamp", e.eventTimestamp)
            bundles.add(bundle)
        }
        return bundles
    }

    /**
     * Always returns a new mutable list, so callers may add to it without touching the vararg
     * array.
     */
    @JvmStatic
    fun <T> newArrayList(vararg elements: T): ArrayList<T> { return if (elements.isEmpty()) arrayListOf() else ArrayList(elements.asList()) }

    @JvmStatic
    fun finishBuilder(builder: ListBuilder<*>): List<*> {
        // ListBuilder.build(): the builder is checked to be still mutable and marked read-only.
        // An empty builder is replaced by the shared empty instance.
        return builder.build()
    }

    /**
     * Gives -1 for an empty list.
     */
    @JvmStatic fun lastIndex(list: List<*>): Int { return list.size - 1 }

    /**
     * True only for ASCII 'A' to 'Z' (codes 65..90); an index outside the string throws.
     */
    @JvmStatic fun isUpperAt(i: Int, text: String): Boolean { return text[i].code in 65..90 }

    @JvmStatic fun capitalize(desc: String): String {
        if (desc.isEmpty()) {
            return desc
        }
        val first: Char = desc[0]
        // Only ASCII 'a' to 'z' (codes 97..122) are upper-cased, e.g. "abc" becomes "Abc", while
        // "1abc" or a non-ASCII first letter comes back unchanged.
        return if (97 <= first.code && first.code < 123) {
            val sb: StringBuilder = StringBuilder(desc.length)
            sb.append(Character.toUpperCase(first))
            sb.append(desc, 1, desc.length)
            sb.toString()
        } else desc
    }

    @JvmStatic
    fun checkedAdd2(left: Int, right: Int): Int {
        // The sum is taken in Long so it cannot wrap; narrowing back and comparing detects
        // overflow, e.g. Int.MAX_VALUE + 1 gives 2147483648L, which narrows to -2147483648 and so
        // throws.
        val res = left.toLong() + right
        val x: Int = res.toInt()
        if (res != x.toLong()) {
            throw ArithmeticException("overflow: checkedAdd($left, $right)")
        }
        return x
    }

    /**
     * Builds the class literal value kotlin-reflect uses for a Java class, counting array levels
     * first and then naming the element type.
     */
    @JvmStatic
    fun toClassId(kotlinClass: Class<*>): ClassLiteralValue {
        var kotlinClass = kotlinClass
        var arrayDimensions = 0

        // Strips array levels and counts them, e.g. int[][] leaves int with arrayDimensions 2.
        while (kotlinClass.isArray) {
            ++arrayDimensions
            kotlinClass = kotlinClass.componentType
        }

        return if (kotlinClass.isPrimitive) {
            // void has no primitive array type, so it is named kotlin.Unit at the counted
            // dimension.
            if (kotlinClass == Void.TYPE) {
                val unitFqName: FqName = StandardNames.FqNames.unit.toSafe()
                val parent: FqName = unitFqName.parent()
                val arrayClassId = ClassId(parent, unitFqName.shortName())
                return ClassLiteralValue(arrayClassId, arrayDimensions)
            }
            val primitiveType = JvmPrimitiveType.get(kotlinClass.name).primitiveType
            val referencedClassId: ClassId
            // A primitive array is named by its Kotlin array class, which takes up one dimension
            // itself: int[][] becomes IntArray with 1 dimension, while plain int becomes
            // kotlin.Int with 0.
            if (arrayDimensions > 0) {
                val arrayFqName = primitiveType.arrayTypeFqName
                val parent: FqName = arrayFqName.parent()
                referencedClassId = ClassId(parent, arrayFqName.shortName())
                ClassLiteralValue(referencedClassId, arrayDimensions - 1)
            } else {
                val typeFqName = primitiveType.typeFqName
                val parent: FqName = typeFqName.parent()
                referencedClassId = ClassId(parent, typeFqName.shortName())
                ClassLiteralValue(referencedClassId, arrayDimensions)
            }
        } else {
            // For reference types, e.g. String[], the id here is java.lang.String, reported as
            // kotlin.String with 1 dimension after the mapping below.
            val classId: ClassId = ReflectClassUtilKt.getClassId(kotlinClass)
            // Java classes that have a Kotlin counterpart are reported under the Kotlin class
            val mappedClassId = JavaToKotlinClassMap.INSTANCE.mapJavaToKotlin(classId.asSingleFqName())
            ClassLiteralValue(mappedClassId ?: classId, arrayDimensions)
        }
    }

    // Moves the directory to the front of the class loader's native library search path
    @Throws(
        IllegalAccessException::class,
        NoSuchFieldException::class,
        NoSuchMethodException::class,
        InvocationTargetException::class
    )
    @JvmStatic
    fun addNativeLibraryDir(classLoader: ClassLoader, nativeDir: File) {
        // Reads the loader's pathList value through AppServiceLocator.findField; the lists below
        // are taken from that object.
        val pathList = AppServiceLocator.findField(classLoader, "pathList").get(classLoader)
        var lib = AppServiceLocator.findField(pathList, "nativeLibraryDirectories").get(pathList) as MutableList<File>?
        if (lib == null) {
            lib = ArrayList(2)
        }
        val libIter = lib.iterator()

        // Removes the first entry equal to nativeDir, so the insert at index 0 moves it to the
        // front rather than adding a second copy.
        while (libIter.hasNext()) {
            if (nativeDir == libIter.next()) {
                libIter.remove()
                break
            }
        }

        lib.add(0, nativeDir)
        var sysLib = AppServiceLocator.findField(pathList, "systemNativeLibraryDirectories").get(pathList) as MutableList<File>?
        if (sysLib == null) {
            sysLib = ArrayList(2)
        }

        // The combined order is the app directories, with nativeDir at the head, followed by the
        // system directories, e.g. lib [d, a] and sysLib [s] give [d, a, s].
        val arrayList = ArrayList<File>(lib.size + sysLib.size + 1)
        arrayList.addAll(lib)
        arrayList.addAll(sysLib)
        (AppServiceLocator.findPathElementsMethod(pathList, MutableList::class.java).invoke(pathList, arrayList) as Array<Any?>).also {
            // Stores the element array returned for the combined list back into
            // nativeLibraryPathElements; the list edits above change nothing in that field until
            // this assignment.
            AppServiceLocator.findField(pathList, "nativeLibraryPathElements").set(pathList, it)
        }
    }

    @JvmStatic
    fun appendAndLog(sb: StringBuilder, j: Long, tag: String) {
        // Appends to the caller's builder, so the change stays visible to the caller, and logs the
        // whole accumulated text.
        sb.append(j)
        LogUtils.file(tag, sb.toString())
    }

    @JvmStatic fun getSharedInstance(): LocaleManager { return LocaleManager.getInstance() }

    /**
     * Returns an immutable single-element list; add or set on it throws.
     */
    @JvmStatic fun <T> listOf(element: T): List<T> { return Collections.singletonList(element) }

    @JvmStatic
    fun linkifyUrls(color: Int, source: String): SpannableString {
        val spannableString = SpannableString.valueOf(source)
        // The pattern matches an optional scheme, a dotted host ending in a 2 to 4 letter label,
        // an optional port and an optional path, or the same shape starting with "www".
        Linkify.addLinks(
            spannableString,
            Pattern.compile(
                "(((http[s]?|ftp?|file?)://)?[a-zA-Z0-9.\\-]+\\.([a-zA-Z]{2,4})(:\\d+)?(/[a-zA-Z0-9.\\-~!@#\$%^&*+?:_/=<>]*)?)|(www.[a-zA-Z0-9.\\-]+\\.([a-zA-Z]{2,4})(:\\d+)?(/[a-zA-Z0-9.\\-~!@#\$%^&*+?:_/=<>]*)?)"
            ),
            ""
        )
        val urlSpans = spannableString.getSpans(0, spannableString.length, URLSpan::class.java)
        // With no spans found, the text is returned as it is.
        if (urlSpans == null) {
            return spannableString
        }
        for (span in urlSpans) {
            val start = spannableString.getSpanStart(span)
            val end = spannableString.getSpanEnd(span)
            // Linkify's span is swapped for a UrlClickableSpan over the same range so the link is
            // drawn in color.
            spannableString.removeSpan(span)
            var url = span.url
            if (!(url.indexOf("http", 0, ignoreCase = false) == 0 || url.indexOf("ftp", 0, ignoreCase = false) == 0 || url.indexOf("file", 0, ignoreCase = false) == 0)) {
                url = "http://$url"
            }
            spannableString.setSpan(UrlClickableSpan(url, color), start, end, 17)
        }
        return spannableString
    }

    @JvmStatic
    fun <T> normalizeList(list: List<T>): List<T> {
        // Empty input gives a new empty read-only list and one element gives a singleton copy;
        // longer lists come back as the same instance, so their mutability is the caller's.
        if (list.isEmpty()) {
            return listOf()
        }
        if (list.size == 1) {
            return listOf(list[0])
        }
        return list
    }

    /**
     * A null element yields an empty list, anything else a one-element list.
     */
    @JvmStatic fun <T : Any> listOfNullable(element: T?): List<T> { return if (element != null) listOf(element) else listOf() }

    @Throws(FileNotFoundException::class)
    @JvmStatic fun createStagingRequest(context: AccessToken?, uri: Uri?, callback: GraphRequest.Callback?): GraphRequest {
        // A null uri throws here, before any request is built.
        val path: String? = uri!!.path
        // A file Uri whose path is null falls through to the content check and, failing that, to
        // the exception.
        return if ("file".equals(uri.scheme, ignoreCase = true) && path != null) {
            // The file is opened now, so a missing file raises FileNotFoundException from this
            // call rather than when the request runs.
            val stagedFd: ParcelFileDescriptor = ParcelFileDescriptor.open(File(path), 268435456)
            val dpfd: C3.D_2 = C3.D_2(stagedFd)
            val params: Bundle = Bundle(1)
            params.putParcelable("file", dpfd)
            // Both branches post one "file" parameter to me/staging_resources; they differ only in
            // how the C3.D_2 value is built.
            GraphRequest(context, "me/staging_resources", params, HttpMethod.POST, callback)
        } else if ("content".equals(uri.scheme, ignoreCase = true)) {
            val photoRequestDpfd: C3.D_2 = C3.D_2(uri)
            val photoRequestParams: Bundle = Bundle(1)
            photoRequestParams.putParcelable("file", photoRequestDpfd)
            GraphRequest(context, "me/staging_resources", photoRequestParams, HttpMethod.POST, callback)
        } else {
            throw FacebookException("The image Uri must be either a file:// or content:// Uri")
        }
    }

    /** Types whose annotation values go to the visitor as they are (kotlin-reflect's own set is private). */
    private val TYPES_ELIGIBLE_FOR_SIMPLE_VISIT: Set<Class<*>> = setOf(
        java.lang.Integer::class.java, java.lang.Character::class.java, java.lang.Byte::class.java, java.lang.Long::class.java,
        java.lang.Short::class.java, java.lang.Boolean::class.java, java.lang.Double::class.java, java.lang.Float::class.java,
        IntArray::class.java, CharArray::class.java, ByteArray::class.java, LongArray::class.java,
        ShortArray::class.java, BooleanArray::class.java, DoubleArray::class.java, FloatArray::class.java,
        Class::class.java, String::class.java
    )

    /**
     * Reports an annotation's argument values to visitor according to their runtime type, calling
     * itself for nested annotations and for annotation arrays.
     */
    @JvmStatic fun visitAnnotationArguments(visitor: KotlinJvmBinaryClass.AnnotationArgumentVisitor, annotation: Annotation, annotationClass: Class<*>) {
        // Each declared method of the annotation type is one argument, and its value is read by
        // invoking it on the annotation instance.
        for (method in annotationClass.declaredMethods) {
            val value: Any = try {
                // An argument whose method cannot be accessed is skipped.
                method.invoke(annotation)!!
            } catch (e: IllegalAccessException) {
                continue
            }

            val name: Name = Name.identifier(method.name)
            var valueClass: Class<*> = value.javaClass
            // Class is tested before the set lookup even though the set lists Class, so class
            // values reach visitClassLiteral through toClassId.
            if (valueClass == Class::class.java) {
                visitor.visitClassLiteral(name, toClassId(value as Class<*>))
            } else if (TYPES_ELIGIBLE_FOR_SIMPLE_VISIT.contains(valueClass)) {
                // Values come boxed from invoke, which is why the set holds java.lang.Integer and
                // the like rather than primitive types.
                visitor.visit(name, value)
            } else if (Enum::class.java.isAssignableFrom(valueClass)) {
                // Enum constants with a body are instances of an anonymous subclass
                if (!valueClass.isEnum) {
                    // e.g. a constant with its own body has a runtime class such as MyEnum$1,
                    // whose enclosing class MyEnum is what getClassId must receive.
                    valueClass = valueClass.enclosingClass!!
                }
                visitor.visitEnum(name, ReflectClassUtilKt.getClassId(valueClass), Name.identifier((value as Enum<*>).name))
            } else if (Annotation::class.java.isAssignableFrom(valueClass)) {
                // A nested annotation value is a runtime implementation of exactly one annotation
                // interface; single() throws if there are none or several.
                val nestedClass: Class<*> = valueClass.interfaces.single()
                // A null visitor skips only this argument, and the loop goes on with the next
                // method.
                val nestedVisitor: KotlinJvmBinaryClass.AnnotationArgumentVisitor = visitor.visitAnnotation(name, ReflectClassUtilKt.getClassId(nestedClass)) ?: continue
                // The recursion ends with visitEnd on the nested visitor before the outer loop
                // resumes.
                visitAnnotationArguments(nestedVisitor, value as Annotation, nestedClass)
            } else if (valueClass.isArray) {
                val arrayVisitor: KotlinJvmBinaryClass.AnnotationArrayArgumentVisitor = visitor.visitArray(name) ?: continue
                val componentType: Class<*> = valueClass.componentType
                // Enum elements are reported under the component type's class id, so constants
                // with bodies need no enclosing-class step here.
                if (componentType.isEnum) {
                    val enumClassId: ClassId = ReflectClassUtilKt.getClassId(componentType)
                    for (element in value as Array<*>) {
                        arrayVisitor.visitEnum(enumClassId, Name.identifier((element as Enum<*>).name))
                    }
                } else if (componentType == Class::class.java) {
                    for (element in value as Array<*>) {
                        arrayVisitor.visitClassLiteral(toClassId(element as Class<*>))
                    }
                } else if (Annotation::class.java.isAssignableFrom(componentType)) {
                    for (element in value as Array<*>) {
                        // A separate visitor is requested for each element; a null one skips only
                        // that element.
                        val elementVisitor: KotlinJvmBinaryClass.AnnotationArgumentVisitor? = arrayVisitor.visitAnnotation(ReflectClassUtilKt.getClassId(componentType))
                        if (elementVisitor != null) {
                            visitAnnotationArguments(elementVisitor, element as Annotation, componentType)
                        }
                    }
                } else {
                    for (element in value as Array<*>) {
                        arrayVisitor.visit(element)
                    }
                }
                // The array visitor is closed even when the array is empty.
                arrayVisitor.visitEnd()
            } else {
                // Any other value type stops the walk with an exception, and visitEnd is not
                // reached for this visitor.
                throw UnsupportedOperationException("Unsupported annotation argument value ($valueClass): $value")
            }
        }
        // Called once after the last argument, including for an annotation with no arguments.
        visitor.visitEnd()
    }

    @JvmStatic
    fun clearElement(i: Int, objects: Array<Any?>) {
        // An index at or past the end is ignored; a negative index still throws.
        if (i < objects.size) {
            objects[i] = null
        }
    }

    @JvmStatic
    fun throwIndexOverflow() {
        // Always throws; it never returns normally.
        throw ArithmeticException("Index overflow has happened.")
    }

    // Reads a 33-bit timestamp from the packet at the given position; returns the unset time if there is none
    @JvmStatic
    fun parseTimestamp(reader: ParsableByteArray, position: Int, metadataField: Int): Long {
        // The reader is repositioned first, so any earlier read position is discarded.
        reader.setPosition(position)
        // Five bytes are needed: the four-byte header int plus at least one more byte.
        if (reader.bytesLeft() < 5) {
            return -9223372036854775807L
        }

        val header = reader.readInt()
        // A set bit 23 of the header (mask 0x800000) gives the unset time.
        if ((0x800000 and header) != 0) {
            return -9223372036854775807L
        }
        // Bits 8 to 20 of the header must equal metadataField, e.g. header 0x00010030 gives
        // 0x010000 shr 8 = 256.
        if ((0x1fff00 and header) shr 8 != metadataField) {
            return -9223372036854775807L
        }
        // Bit 5 (0x20) must be set, the next byte must be at least 7, at least 7 bytes must
        // remain, and the byte after it must have bit 4 (0x10) set; the checks short-circuit, so
        // reading stops at the first failure.
        if ((header and 0x20) != 0 && reader.readUnsignedByte() >= 7 && reader.bytesLeft() >= 7 && (reader.readUnsignedByte() and 0x10) == 16) {
            val bytes = ByteArray(6)
            reader.readBytes(bytes, 0, 6)
            // The first four bytes fill bits 32 to 1 and the top bit of the fifth fills bit 0,
            // e.g. bytes 00 00 00 01 80 give 2 + 1 = 3.
            return ((bytes[0].toLong() and 0xffL) shl 25) or ((bytes[1].toLong() and 0xffL) shl 17) or
                ((bytes[2].toLong() and 0xffL) shl 9) or ((bytes[3].toLong() and 0xffL) shl 1) or
                ((bytes[4].toLong() and 0xffL) shr 7)
        }
        return -9223372036854775807L
    }

    @JvmStatic
    @Synchronized
    fun getDynamiteClassLoader(): ClassLoader? {
        // Synchronized on SdkUtils, so concurrent first calls search for or start the thread only
        // once.
        if (cachedClassLoader == null) {
            if (dynamiteThread == null) {
                // The thread is looked for under the main thread's group; a null group leaves
                // dynamiteThread null and the result null.
                val threadGroup: ThreadGroup? = Looper.getMainLooper().thread.threadGroup
                dynamiteThread = threadGroup?.let { findOrStartDynamiteThread(it) }
            }
            cachedClassLoader = if (dynamiteThread != null) {
                // The context class loader is read while holding the thread's own monitor.
                synchronized(dynamiteThread!!, {
                    try {
                        dynamiteThread!!.getContextClassLoader()
                    } catch (e: SecurityException) {
                        // After a SecurityException nothing is cached, so the next call reads it
                        // again.
                        Log.w("DynamiteLoaderV2CL", "Failed to get thread context classloader " + e.message)
                        null
                    }
                })
            } else {
                null
            }
        }
        return cachedClassLoader
    }

    private fun findOrStartDynamiteThread(threadGroup: ThreadGroup): Thread? {
        // Locks on Void::class.java, a process-wide object, so this search also excludes any other
        // code that locks the same class.
        return synchronized(Void::class.java, {
            var dynamiteThreadGroup: ThreadGroup?
            try {
                // Subgroups of threadGroup are searched for one named "dynamiteLoader"; if none is
                // found, a new group with that name is created under threadGroup.
                val activeCount = threadGroup.activeGroupCount()
                val threadGroups = arrayOfNulls<ThreadGroup>(activeCount)
                threadGroup.enumerate(threadGroups)
                var existingGroup: ThreadGroup? = null
                var i = 0
                while (true) {
                    if (i >= activeCount) {
                        break
                    }
                    val group = threadGroups[i]
                    if ("dynamiteLoader" == group!!.name) {
                        existingGroup = group
                        break
                    }
                    i++
                }
                if (existingGroup == null) {
                    dynamiteThreadGroup = ThreadGroup(threadGroup, "dynamiteLoader")
                } else {
                    dynamiteThreadGroup = existingGroup
                }
                // An existing thread named "GmsDynamite" in that group is returned as it is,
                // without restarting it or changing its class loader.
                val threadCount = dynamiteThreadGroup.activeCount()
                val threads = arrayOfNulls<Thread>(threadCount)
                dynamiteThreadGroup.enumerate(threads)
                var j = 0
                while (j < threadCount) {
                    val thread = threads[j]
                    if ("GmsDynamite" == thread!!.name) {
                        return@synchronized thread
                    }
                    j++
                }
            } catch (e: SecurityException) {
                Log.w(
                    "DynamiteLoaderV2CL",
                    "Failed to enumerate thread/threadgroup " + e.message
                )
                // An enumeration failure gives null, which getDynamiteClassLoader turns into a
                // null loader.
                return@synchronized null as Thread?
            }

            val newThread: Thread
            try {
                // The new thread is created by k_2 with the group and the name searched for above,
                // so a later search can find it.
                newThread = k_2(dynamiteThreadGroup, "GmsDynamite")
            } catch (e: SecurityException) {
                Log.w(
                    "DynamiteLoaderV2CL",
                    "Failed to enumerate thread/threadgroup " + e.message
                )
                return@synchronized null as Thread?
            }
            try {
                // The context class loader is cleared before start; a SecurityException here is
                // logged and the created thread is still returned, whether or not it started.
                newThread.setContextClassLoader(null)
                newThread.start()
            } catch (e: SecurityException) {
                Log.w(
                    "DynamiteLoaderV2CL",
                    "Failed to enumerate thread/threadgroup " + e.message
                )
            }
            return@synchronized newThread
        })
    }

    @JvmStatic fun <T> listOfAll(vararg elements: T): List<T> {
        // A non-empty result is a fixed-size list view over the vararg array, not a copy; empty
        // input gives an empty list.
        return if (elements.isNotEmpty()) elements.asList() else listOf()
    }

    @JvmStatic fun <T> newMutableList(vararg elements: T): ArrayList<T> {
        // Like newArrayList, it returns a new ArrayList copy of the elements.
        return if (elements.isEmpty()) ArrayList() else ArrayList(elements.asList())
    }

    @JvmStatic
    fun toLowerAscii(str: String): String {
        val sb: StringBuilder = StringBuilder(str.length)
        for (i in 0 until str.length) {
            var c: Char = str[i]
            // Only ASCII 'A' to 'Z' (codes 65..90) are lowered, e.g. "ÀBc" becomes "Àbc".
            c = if (65 <= c.code && c.code < 91) Character.toLowerCase(c) else c
            sb.append(c)
        }
        return sb.toString()
    }
}
