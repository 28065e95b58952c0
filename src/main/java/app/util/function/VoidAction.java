package app.util.function;

/**
 * Represents an operation that do not have return value.
 */
@FunctionalInterface
public interface VoidAction {

    /**
     * Takes no arguments and returns nothing; only unchecked exceptions can escape.
     */
    void run();

}
