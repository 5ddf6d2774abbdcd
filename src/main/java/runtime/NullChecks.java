package runtime;

import kotlin.jvm.internal.Intrinsics;

/**
 * Null checks that throw as Kotlin's do; arguments are (name, value) and are handed on to
 * {@link Intrinsics}, whose arguments are (value, name).
 */
public final class NullChecks {

    private NullChecks() {
    }

    public static void checkParameter(String name, Object value) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void checkExpression(String expression, Object value) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void checkNotNull(Object value) {
        Intrinsics.checkNotNull(value);
    }

    public static void throwUninitialized(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }
}
