// Stand-in for Mekanism: shared always/never predicates.
package mekanism.api.functions;

import java.util.function.BiPredicate;
import java.util.function.Predicate;

public final class ConstantPredicates {
    private ConstantPredicates() {
    }

    public static <T> Predicate<T> alwaysTrue() {
        return t -> true;
    }
}
