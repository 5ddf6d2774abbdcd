package reflect;

import com.google.gson.internal.reflect.ReflectionAccessor;

import java.lang.reflect.AccessibleObject;

/**
 * From Java 9 on, Gson's accessor sets the member's override flag through sun.misc.Unsafe and falls
 * back to setAccessible when that fails.
 */
final class ModernAccessibilityBridge extends AccessibilityBridge {

    @Override
    public void makeAccessible(AccessibleObject target) {
        ReflectionAccessor.getInstance().makeAccessible(target);
    }
}
