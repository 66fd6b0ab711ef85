/*
 * Answers getStateFor from a fixed map of FqName to state. It caches answers in a memoized
 * function created by a LockBasedStorageManager. A lookup asks
 * FqNamesUtilKt.findValueForMostSpecificFqname to choose the map's entry for the queried name, and
 * the memoized function keeps that result per name, allowing null results.
 */
package app.nullability;

import java.util.Map;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.jvm.internal.impl.name.FqName;
import kotlin.reflect.jvm.internal.impl.name.FqNamesUtilKt;
import kotlin.reflect.jvm.internal.impl.storage.LockBasedStorageManager;
import kotlin.reflect.jvm.internal.impl.storage.MemoizedFunctionToNullable;

public final class StaticNullabilityProvider<T> implements NullabilityProvider<T> {
    /**
     * Built once per instance; repeated queries for the same FqName go through this function
     * rather than building a new lookup.
     */
    private final MemoizedFunctionToNullable<FqName, T> memoizedStates;

    private final Map<FqName, T> states;
    private final LockBasedStorageManager storageManager;

    public final Map<FqName, T> getStates() {
        return this.states;
    }

    @Override
    public T getStateFor(FqName fqName) {
        Intrinsics.checkNotNullParameter(fqName, "fqName");
        return this.memoizedStates.invoke(fqName);
    }

    public StaticNullabilityProvider(Map<FqName, ? extends T> states){
        Intrinsics.checkNotNullParameter(states, "states");
        this.storageManager = new LockBasedStorageManager("Java nullability annotation states");
        final class StateLookup extends Lambda<T> implements Function1<FqName, T> {
            @Override
            public final T invoke(FqName fqName) {
                Intrinsics.checkNotNullExpressionValue(fqName, "it");
                // Reads the states field at call time, so it relies on the constructor having
                // assigned states; that holds because lookups start only through getStateFor,
                // after construction.
                return FqNamesUtilKt.findValueForMostSpecificFqname(fqName, getStates());
            }

            StateLookup(){
                super(1);
            }
        }

        MemoizedFunctionToNullable memoizedFunction = this.storageManager.createMemoizedFunctionWithNullableValues(new StateLookup() );
        // Fails at once if the storage manager returned null; the message string only labels that
        // check.
        Intrinsics.checkNotNullExpressionValue(memoizedFunction, "storageManager.createMem\u2026cificFqname(states)\n    }");
        this.memoizedStates = memoizedFunction;
        // Stored as Map<FqName, T>. Treat it as read-only, since the caller's map may hold a
        // narrower value type.
        this.states = (Map<FqName, T>) states;
    }

}
