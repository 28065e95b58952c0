package app.util.function;

/**
 * A predicate of two arguments.
 */
@FunctionalInterface
public interface RetryPredicate<T1, T2> {

    /**
     * Evaluates this predicate on the given arguments.
     *
     * @param t1 the first input argument
     * @param t2 the second input argument
     * @return {@code true} if the input arguments match the predicate, otherwise {@code false}
     */
    boolean test(Integer t1, Object t2);

}
