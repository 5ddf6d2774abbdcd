/*
 * Checks that AccessibilityBridge.instance.makeAccessible lets reflection read a private field of
 * another class, which plain Field.get refuses.
 */
package reflect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.lang.reflect.Field;

import org.junit.Test;

public class AccessibilityBridgeTest {
    @Test
    public void privateFieldBecomesReadable() throws Exception {
        Field field = Secret.class.getDeclaredField("value");
        assertThrows(IllegalAccessException.class, () -> field.get(new Secret()));
        AccessibilityBridge.instance.makeAccessible(field);
        assertEquals("hidden", field.get(new Secret()));
    }
}

/**
 * Its private field lies outside the test class, so Field.get throws until access is granted.
 */
class Secret {
    private final String value = "hidden";
}
