package app.kotlin.functions

import com.obdarel.sdk.pri_mini.AppUtils
import descriptors.PackageFragmentProvider
import scopes.MemberFunctionsScope
import storage.ModuleDescriptorHolder

/**
 * Functions of a function class: one function is created for the plain and the suspend
 * function kinds, every other kind gets an empty list.
 */
class FunctionClassSupertypes(
    moduleDescriptor: ModuleDescriptorHolder,
    packageFragmentProvider: PackageFragmentProvider
) : MemberFunctionsScope(moduleDescriptor, packageFragmentProvider) {
    override fun computeSupertypes() =
        with(classDescriptor as FunctionClassDescriptor) {
            listOf(
                AppUtils.createFunctionDescriptor(
                    this,
                    when (functionKind) {
                        FunctionKind -> false
                        SuspendFunctionKind -> true
                        else -> return@with emptyList()
                    }
                )
            )
        }
}
