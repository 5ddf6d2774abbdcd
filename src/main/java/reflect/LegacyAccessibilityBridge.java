package reflect;

import java.lang.reflect.AccessibleObject;

/**
 * Below Java 9 nothing guards the members, so setAccessible is enough.
 */
final class LegacyAccessibilityBridge extends AccessibilityBridge {

    @Override
    public void makeAccessible(AccessibleObject target) {
        target.setAccessible(true);
    }
}
