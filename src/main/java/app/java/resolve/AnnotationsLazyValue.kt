/*
 * Used as the lazy initializer in childContext: each call merges the containing declaration's
 * annotations into the parent context's lazily computed type. The result is cached only by the
 * lazy wrapper around it.
 */
package app.java.resolve

import app.types.TypeResolutionContext
import descriptors.DeclarationDescriptor
import typeinfo.KotlinType

class AnnotationsLazyValue(
    private val context: TypeResolutionContext,
    private val containingDeclaration: DeclarationDescriptor
) : Function0<KotlinType> {
    override fun invoke(): KotlinType =
        containingDeclaration.annotations.let {
            context.components.typeResolver.mergeAnnotations(context.lazyType.value, it)
        }
}
