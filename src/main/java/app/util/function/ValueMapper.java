/*
 * Single-method functional interface that maps a value of type T to a result of type R.
 */
package app.util.function;

@FunctionalInterface
public interface ValueMapper<T, R> {

    R apply(T t);

}
