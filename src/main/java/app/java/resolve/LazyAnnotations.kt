package app.java.resolve

import annotations.AnnotationDescriptor
import annotations.Annotations
import app.types.TypeResolutionContext
import builtins.BuiltinNames
import javamodel.JavaAnnotation
import javamodel.JavaAnnotationOwner
import names.FqName
import resolution.ResolutionUtils

/**
 * Annotations of a Java element, each resolved on demand. Entries that fail to resolve are left
 * out of iteration.
 */
class LazyAnnotations(
    private val context: TypeResolutionContext,
    private val annotationOwner: JavaAnnotationOwner,
    private val includeDeprecated: Boolean
) :
    Annotations {
    /**
     * Null results are memoized too, so an annotation that cannot be resolved is not retried.
     */
    private val annotationCache = context.components.storageManager
        .createMemoizedFunctionWithNullableValues<JavaAnnotation, AnnotationDescriptor>(::resolveAnnotation)

    // Resolved Java annotations followed by the mapped one, without unresolved entries.
    override fun iterator() =
        (annotationOwner.annotations.asSequence().map(annotationCache) +
                ResolutionUtils.findMappedAnnotation(BuiltinNames.FqNames.mappedAnnotation, annotationOwner, context))
            .filterNotNull()
            .iterator()

    /**
     * Checks the owner's own annotation first. The mapped lookup runs only when that annotation is
     * absent or resolves to null.
     */
    override fun findAnnotation(fqName: FqName) =
        annotationOwner.findAnnotation(fqName)?.let(annotationCache)
            ?: ResolutionUtils.findMappedAnnotation(fqName, annotationOwner, context)

    /**
     * Looks at the owner's raw annotation list, not at its resolution results, and at the mapped
     * annotation. checkDocComment runs only when that list is empty.
     */
    override fun isEmpty(): Boolean =
        annotationOwner.annotations.isEmpty().also { if (it) annotationOwner.checkDocComment() } &&
                ResolutionUtils.findMappedAnnotation(BuiltinNames.FqNames.mappedAnnotation, annotationOwner, context) == null

    private fun resolveAnnotation(annotation: JavaAnnotation): AnnotationDescriptor? =
        ResolutionUtils.resolveJavaAnnotation(context, annotation, includeDeprecated)
}
