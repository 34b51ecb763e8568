/*
 * Checks how the Java feature number is read and how ReflectionAccessor chooses between its modern
 * and legacy accessors. loadWithJavaVersion sets java.version to a chosen string and loads the
 * class again through a fresh loader, so the static fields are computed anew under that value. It
 * then reads one public static field and restores the property. The other tests call the accessors
 * directly on a private field of a helper class and on a field of String.
 */
package app.reflect.access;

import static org.junit.Assert.*;

import app.runtime.JavaVersion;
import java.lang.reflect.Field;
import java.lang.reflect.InaccessibleObjectException;
import java.net.URL;
import java.net.URLClassLoader;
import org.junit.Test;

public class ReflectionAccessorTest {
    // Loads a class afresh with java.version set to version, giving its public static field.
    private static Object loadWithJavaVersion(String version, Class<?> type, String field) throws Exception {
        // The running value is saved first so the finally block can restore it even if loading or
        // reading throws; otherwise later tests would see the fake version.
        String running = System.getProperty("java.version");
        System.setProperty("java.version", version);
        URL classes = type.getProtectionDomain().getCodeSource().getLocation();
        // With a null parent the loader delegates only to the bootstrap loader, so the class and
        // its static state are defined again from the class's code location instead of reusing the
        // copy already loaded.
        try (URLClassLoader loader = new URLClassLoader(new URL[] {classes}, null)) {
            // get(null) reads a static field; the object belongs to the new loader's class.
            return loader.loadClass(type.getName()).getField(field).get(null);
        } finally {
            System.setProperty("java.version", running);
        }
    }

    @Test
    public void readsRunningAndOldStyleJavaVersion() throws Exception {
        assertEquals(Runtime.version().feature(), JavaVersion.majorVersion);
        // Before Java 9, java.version is "1.<major>...".
        assertEquals(8, loadWithJavaVersion("1.8.0_292", JavaVersion.class, "majorVersion"));
    }

    @Test
    public void picksAccessorByJavaVersion() throws Exception {
        // The test runs on a JVM that has InaccessibleObjectException, so the modern accessor is
        // the one expected here.
        assertEquals(ModernReflectionAccessor.class, ReflectionAccessor.accessor.getClass());
        Object legacy = loadWithJavaVersion("1.8.0_292", ReflectionAccessor.class, "accessor");
        // The legacy instance's class comes from another loader, so comparing Class objects would
        // fail; the class names are compared instead.
        assertEquals(LegacyReflectionAccessor.class.getName(), legacy.getClass().getName());
    }

    @Test
    public void bothAccessorsOpenOwnPrivateField() throws Exception {
        // The legacy accessor is constructed directly, so both kinds run on this same JVM.
        for (ReflectionAccessor accessor : new ReflectionAccessor[] {ReflectionAccessor.accessor, new LegacyReflectionAccessor()}) {
            Field field = PrivateFieldHolder.class.getDeclaredField("secret");
            accessor.makeAccessible(field);
            assertEquals(7, field.getInt(new PrivateFieldHolder()));
        }
    }

    @Test
    public void modernRefusalNamesClosedMember() throws Exception {
        Field value = String.class.getDeclaredField("value");
        InaccessibleObjectException e = assertThrows(InaccessibleObjectException.class,
                () -> new ModernReflectionAccessor().makeAccessible(value));
        // The message is passed as the assertion text so it is printed if the check fails.
        assertTrue(e.getMessage(), e.getMessage().contains("java.lang.String.value"));
    }
}

// Not a nestmate of the test, so its private field needs the accessor to be read.
class PrivateFieldHolder {
    private int secret = 7;
}
