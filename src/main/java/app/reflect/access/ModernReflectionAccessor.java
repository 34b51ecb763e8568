package app.reflect.access;

import java.lang.reflect.AccessibleObject;
import java.lang.reflect.InaccessibleObjectException;

// From Java 9 on, a module may keep its members closed; trySetAccessible answers false instead of throwing.
public final class ModernReflectionAccessor extends ReflectionAccessor {
    /**
     * On success trySetAccessible has already opened the member; only a refusal reaches the throw.
     */
    @Override
    public void makeAccessible(AccessibleObject ao) {
        // Names the refused member, so the caller sees which one the module system keeps closed.
        if (!ao.trySetAccessible()) {
            throw new InaccessibleObjectException("Unable to make " + ao + " accessible: its module does not open it");
        }
    }
}
