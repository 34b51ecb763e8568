package app.reflect.access;

import java.lang.reflect.AccessibleObject;

// Before Java 9 there are no modules, so setAccessible opens any member.
public final class LegacyReflectionAccessor extends ReflectionAccessor {
    @Override
    public void makeAccessible(AccessibleObject ao) {
        // A refusal by a security manager throws SecurityException, uncaught here.
        ao.setAccessible(true);
    }
}
