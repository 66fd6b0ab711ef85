/*
 * Looks up a state of type T for an FqName, with a shared default provider that can be reached
 * through HOLDER.
 */
package app.nullability;

import kotlin.collections.MapsKt;
import kotlin.reflect.jvm.internal.impl.name.FqName;

public interface NullabilityProvider<T> {
    Holder HOLDER = Holder.INSTANCE;

    T getStateFor(FqName fqName);

    public final static class Holder {
        private static final NullabilityProvider DEFAULT_PROVIDER;
        public final NullabilityProvider getDefaultProvider() {
            return DEFAULT_PROVIDER;
        }

        static {
            // The default provider is built over an empty map, so it holds no states of its own.
            DEFAULT_PROVIDER  = new StaticNullabilityProvider(MapsKt.emptyMap());
        }

        private Holder() {
        }
        public static final Holder INSTANCE = new Holder();
    }
}
