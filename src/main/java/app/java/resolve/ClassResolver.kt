/*
 * Maps a Java class model to its class descriptor, or to null.
 */
package app.java.resolve

import descriptors.ClassDescriptor
import javamodel.JavaClass

interface ClassResolver {
    fun resolveClass(javaClass: JavaClass): ClassDescriptor?
}
