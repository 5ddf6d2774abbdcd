package reflect;

import java.lang.reflect.AccessibleObject;

import com.google.gson.internal.JavaVersion;

/**
 * One shared instance is chosen once, when the class loads, from the major Java version; callers
 * go through instance.
 */
public abstract class AccessibilityBridge {

    // Implementation picked by the running Java version (below 9 or not).
    public static final AccessibilityBridge instance =
            (JavaVersion.getMajorJavaVersion() < 9) ? new LegacyAccessibilityBridge() : new ModernAccessibilityBridge();

    public abstract void makeAccessible(AccessibleObject target);
}
