/*
 * Gives out lazily built Java package fragments for a module. Every lookup goes through
 * getPackageFragment, which asks the class finder for the name. A fragment is built only when the
 * finder returns something, and it is then cached by FqName, so repeat lookups return the same
 * fragment. The shared context has no type-parameter resolver and a lazy type of null.
 */
package app.java.resolve

import app.types.TypeResolutionContext
import descriptors.PackageFragmentDescriptor
import descriptors.PackageFragmentProviderBase
import fragments.LazyJavaPackageFragment
import names.FqName

class PackageFragmentProvider(components: ComponentContainer) : PackageFragmentProviderBase {
    private val context =
        TypeResolutionContext(components, TypeParameterResolver.NoTypeParameterResolver, lazyOf(null))
    private val packageFragments = context.storageManager().createCache()

    override fun collectPackageFragments(fqName: FqName, packageFragments: ArrayList<PackageFragmentDescriptor>) {
        // The parameter hides the cache field of the same name, so this adds to the caller's list.
        packageFragments.addAll(listOfNotNull(getPackageFragment(fqName)))
    }

    override fun doesNotExist(fqName: FqName): Boolean =
        context.components.classFinder.findClass(fqName) == null

    override fun getPackageFragments(fqName: FqName): List<LazyJavaPackageFragment> = listOfNotNull(getPackageFragment(fqName))

    /**
     * Returns an empty list when there is no fragment; otherwise subPackages is invoked on each
     * call.
     */
    override fun getSubPackagesOf(fqName: FqName, nameFilter: (Any?) -> Boolean): Collection<FqName> =
        getPackageFragment(fqName)?.subPackages?.invoke() ?: emptyList()

    override fun toString(): String = "LazyJavaPackageFragmentProvider of module " + context.components.module

    /**
     * The finder runs on every call, even when the fragment is cached, and a null result is not
     * cached.
     */
    private fun getPackageFragment(fqName: FqName): LazyJavaPackageFragment? =
        context.components.classFinder.findClass(fqName)?.let { jPackage ->
            packageFragments.getOrCompute(fqName) { LazyJavaPackageFragment(context, jPackage) }
        }
}
