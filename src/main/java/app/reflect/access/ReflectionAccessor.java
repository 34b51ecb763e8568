package app.reflect.access;

import app.runtime.JavaVersion;

import java.lang.reflect.AccessibleObject;

public abstract class ReflectionAccessor {
    /**
     * Implementations make the given field, method or constructor reachable through reflection.
     */
    public abstract void makeAccessible(AccessibleObject ao);
    // Picked once, depending on the running Java version.
    public static final ReflectionAccessor accessor =
            JavaVersion.majorVersion >= 9 ? new ModernReflectionAccessor() : new LegacyReflectionAccessor();
}
