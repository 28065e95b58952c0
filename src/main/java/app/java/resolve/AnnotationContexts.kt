/*
 * Builds derived type-resolution contexts that reuse the parent's components. childContext can
 * swap in a type-parameter resolver for a given owner, and it makes the new type merge the
 * declaration's annotations into the parent's type. withAnnotations merges extra annotations in
 * the same way, and it returns the parent unchanged when there are none.
 */
package app.java.resolve

import annotations.Annotations
import app.types.TypeResolutionContext
import descriptors.DeclarationDescriptor
import javamodel.JavaTypeParameterOwner

object AnnotationContexts {
    /**
     * Without an owner, the parent's typeParameterResolver is reused. The NONE lazy mode is
     * unsynchronized, so the value must not be read concurrently.
     */
    @JvmStatic
    fun childContext(
        context: TypeResolutionContext, containingDeclaration: DeclarationDescriptor,
        typeParameterOwner: JavaTypeParameterOwner? = null
    ): TypeResolutionContext =
        TypeResolutionContext(
            context.components,
            typeParameterOwner?.let { LazyJavaTypeParameterResolver(context, containingDeclaration, it, 0) }
                    ?: context.typeParameterResolver,
            lazy(LazyThreadSafetyMode.NONE, AnnotationsLazyValue(context, containingDeclaration))
        )

    /**
     * When there are no extra annotations, the same context object is returned and no merge is
     * ever set up.
     */
    @JvmStatic
    fun withAnnotations(context: TypeResolutionContext, additionalAnnotations: Annotations) =
        if (!additionalAnnotations.isEmpty()) {
            TypeResolutionContext(
                context.components,
                context.typeParameterResolver,
                lazy(LazyThreadSafetyMode.NONE) {
                    // The first read forces the parent's lazy type as well.
                    context.components.typeResolver.mergeAnnotations(context.lazyType.value, additionalAnnotations)
                }
            )
        } else context
}
