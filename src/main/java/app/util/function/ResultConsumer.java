package app.util.function;

/**
 * Single abstract method, so a lambda or method reference can implement it.
 */
@FunctionalInterface
public interface ResultConsumer<T> {

    /**
     * Performs this operation on the given argument.
     *
     * @param t the input argument
     */
    void accept(T t);

}
