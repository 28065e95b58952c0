/*
 * Delegates to resolver, which must be assigned before resolveClass; otherwise the lateinit read
 * throws UninitializedPropertyAccessException.
 */
package app.java.resolve

import com.google.android.gms.internal.ads.DescriptorResolver
import javamodel.JavaClass

class ResolverHolder : ClassResolver {
    lateinit var resolver: DescriptorResolver

    override fun resolveClass(javaClass: JavaClass) = resolver.resolveClass(javaClass)
}
