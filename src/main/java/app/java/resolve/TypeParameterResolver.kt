/*
 * Resolves a Java type parameter to its descriptor. NoTypeParameterResolver returns null for every
 * input, as PackageFragmentProvider's context uses it.
 */
package app.java.resolve

import descriptors.TypeParameterDescriptor
import javamodel.JavaTypeParameter

interface TypeParameterResolver {
    fun resolveTypeParameter(javaTypeParameter: JavaTypeParameter): TypeParameterDescriptor?

    object NoTypeParameterResolver : TypeParameterResolver {
        override fun resolveTypeParameter(javaTypeParameter: JavaTypeParameter): TypeParameterDescriptor? = null
    }
}
