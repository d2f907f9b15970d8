/*
 * Static forwards to Kotlin's Intrinsics for null checks, string joining and the
 * uninitialized-property error, so Java code can call them by plain names. Several methods are
 * aliases of one call: three forward to checkNotNullParameter, three to
 * checkNotNullExpressionValue and three to throwUninitializedPropertyAccessException.
 */
package app.util;

import kotlin.jvm.internal.Intrinsics;

/**
 * The null and state checks that the app's code calls, each handed on to Kotlin's
 * {@link Intrinsics}.
 */
public final class Preconditions {

    /**
     * There are no instances; every member is static.
     */
    private Preconditions() {
    }

    public static void checkNotNull(Object value) {
        Intrinsics.checkNotNull(value);
    }

    public static void checkNotNull(Object value, String message) {
        // Throws when value is null and puts message in the exception; a non-null value passes
        // with no effect.
        Intrinsics.checkNotNull(value, message);
    }

    public static void checkNotNullParameter(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void checkParameter(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void checkParameterNotNull(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void checkNotNullExpressionValue(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void checkExpression(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void checkExpressionNotNull(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static String concat(String first, Object second) {
        // Both sides are turned into text, so a null prints as "null": concat("Till ", null) gives
        // "Till null".
        return Intrinsics.stringPlus(first, second);
    }

    public static void throwUninitializedPropertyAccessException(String name) {
        // This always throws and never returns normally, so callers may treat the code after it as
        // unreachable.
        Intrinsics.throwUninitializedPropertyAccessException(name);
    }

    public static void throwUninitialized(String name) {
        Intrinsics.throwUninitializedPropertyAccessException(name);
    }

    public static void throwUninitializedProperty(String name) {
        Intrinsics.throwUninitializedPropertyAccessException(name);
    }
}
