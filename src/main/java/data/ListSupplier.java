/*
 * Holds a list and returns that same list each time it is invoked, serving as a no-argument Kotlin
 * function.
 */
package data;

import kotlin.jvm.functions.Function0;

import java.util.List;

public final /* synthetic */ class ListSupplier implements Function0 {
    public final /* synthetic */ List items;

    public ListSupplier(List list) {
        this.items = list;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return this.items;
    }
}
