/*
 * Reads, writes and invokes BottomAppBar members that are not public, by name at run time. Each
 * helper looks its member up again on every call, makes it accessible and wraps any reflective
 * failure in an IllegalStateException. Callers therefore learn of a renamed or missing member only
 * when the call is made.
 */
package app.bottombar;

import com.google.android.material.bottomappbar.BottomAppBar;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Reaches, by reflection, the BottomAppBar members Material keeps private that the listeners use:
 * the animation counter animatingModeChangeCounter, the running animators modeAnimator and
 * menuAnimator, the pending menu pendingMenuResId, dispatchAnimationEnd and
 * getActionMenuViewTranslationX.
 */
final class BottomAppBarMembers {
    private BottomAppBarMembers() {
    }

    static Object get(BottomAppBar bar, String name) {
        try {
            // getDeclaredField looks only at BottomAppBar itself, so a field inherited from a
            // superclass raises NoSuchFieldException and surfaces as IllegalStateException.
            return field(name).get(bar);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    static void set(BottomAppBar bar, String name, Object value) {
        try {
            field(name).set(bar, value);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    static Object call(BottomAppBar bar, String name, Object... args) {
        try {
            // The first declared method with this name and number of parameters wins. Types are
            // not compared, so two overloads with the same count are picked in whatever order
            // getDeclaredMethods returns them.
            for (Method method : BottomAppBar.class.getDeclaredMethods()) {
                if (method.getName().equals(name) && method.getParameterCount() == args.length) {
                    method.setAccessible(true);
                    // An exception thrown inside the invoked method arrives as
                    // InvocationTargetException and is wrapped below like a lookup failure.
                    return method.invoke(bar, args);
                }
            }
            throw new NoSuchMethodException(name);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Field field(String name) throws NoSuchFieldException {
        Field field = BottomAppBar.class.getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }
}
