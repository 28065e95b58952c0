/*
 * Empty generic interface; it declares nothing beyond the type parameter.
 */
package rx.core;

public interface MaybeMarker<T> {


}
