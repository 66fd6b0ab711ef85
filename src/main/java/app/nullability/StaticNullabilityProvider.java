package app.nullability;

import java.util.Map;

/**
 * Answers lookups from the map given at construction. getStateFor routes every name through
 * memoizedStates.
 */
public final class StaticNullabilityProvider<T> implements NullabilityProvider<T> {
    private final p8.h_2<y7.c_2, T> memoizedStates;

    private final Map<y7.c_2, T> states;
    private final p8.f_2 storageManager;

    public final Map<y7.c_2, T> getStates() {
        return this.states;
    }

    @Override
    public T getStateFor(y7.c_2 fqName) {
        k6.l_2.f(fqName, "fqName");
        return this.memoizedStates.invoke(fqName);
    }

    public StaticNullabilityProvider(Map<y7.c_2, ? extends T> states){
        k6.l_2.f(states, "states");
        this.storageManager = new p8.f_2("Java nullability annotation states");
        final class StateLookup extends k6.n_2<T> implements j6.l_2<y7.c_2, T> {
            @Override
            public final T invoke(y7.c_2 fqName) {
                k6.l_2.e(fqName, "it");
                // Reads getStates() at call time. Because the states field is assigned last,
                // nothing may invoke this lookup before the constructor returns.
                return y7.e_2.a(fqName, getStates());
            }

            StateLookup(){
                super(1);
            }
        }

        p8.h_2 memoizedFunction = this.storageManager.f(new StateLookup() );
        k6.l_2.e(memoizedFunction, "storageManager.createMem\u2026cificFqname(states)\n    }");
        this.memoizedStates = memoizedFunction;
        // Stored as Map<y7.c_2, T>. Treat it as read-only, since the caller's map may hold a
        // narrower value type.
        this.states = (Map<y7.c_2, T>) states;
    }

}
