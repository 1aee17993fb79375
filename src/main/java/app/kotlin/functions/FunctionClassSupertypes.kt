/*
 * Supplies the declared functions of a function-type class: it reads the kind of the containing
 * FunctionClassDescriptor and either builds a one-element list through AppUtils.create or returns
 * an empty list for any other kind.
 */
package app.kotlin.functions

import kotlin.reflect.jvm.internal.impl.builtins.functions.FunctionInvokeDescriptor.Factory as AppUtils
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor as PackageFragmentProvider
import kotlin.reflect.jvm.internal.impl.resolve.scopes.GivenFunctionsMemberScope as MemberFunctionsScope
import kotlin.reflect.jvm.internal.impl.storage.StorageManager as ModuleDescriptorHolder
import kotlin.reflect.jvm.internal.impl.builtins.functions.FunctionClassDescriptor
import kotlin.reflect.jvm.internal.impl.builtins.functions.FunctionTypeKind.Function.INSTANCE as FunctionKind
import kotlin.reflect.jvm.internal.impl.builtins.functions.FunctionTypeKind.SuspendFunction.INSTANCE as SuspendFunctionKind

/**
 * Functions of a function class: one function is created for the plain and the suspend
 * function kinds, every other kind gets an empty list.
 */
class FunctionClassSupertypes(
    moduleDescriptor: ModuleDescriptorHolder,
    packageFragmentProvider: PackageFragmentProvider
) : MemberFunctionsScope(moduleDescriptor, packageFragmentProvider) {
    override fun computeDeclaredFunctions() =
        with(containingClass as FunctionClassDescriptor) {
            listOf(
                AppUtils.create(
                    this,
                    when (functionTypeKind) {
                        // The Boolean handed to AppUtils.create is false for the plain kind and
                        // true for the suspend kind; the else branch returns from the with block
                        // before listOf runs, so no element is built.
                        FunctionKind -> false
                        SuspendFunctionKind -> true
                        else -> return@with emptyList()
                    }
                )
            )
        }
}
