/*
 * Stand-in: the short compiled name under which the Java classes call Kotlin's null checks.
 * Each member hands on to kotlin.jvm.internal.Intrinsics, which the Kotlin stdlib serves.
 */
package p5;

import kotlin.jvm.internal.Intrinsics;

public final class g_2 {
    private g_2() {
    }

    /** checkNotNull: a value the compiled code knows to be set. */
    public static void b(Object value) {
        Intrinsics.checkNotNull(value);
    }

    /** checkNotNullExpressionValue: a platform call's result. */
    public static void d(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    /** checkNotNullParameter: a parameter declared non-null. */
    public static void e(Object value, String parameterName) {
        Intrinsics.checkNotNullParameter(value, parameterName);
    }

    /** throwUninitializedPropertyAccessException: a lateinit property read before it was set. */
    public static void h(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }
}
