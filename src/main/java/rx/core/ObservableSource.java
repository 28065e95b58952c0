/*
 * Functional interface with one subscribe method taking an rx.core Observer.
 */
package rx.core;

@FunctionalInterface
public interface ObservableSource<T> {


    void subscribe(Observer<? super T> observer);
}
