package unnamed;

import com.google.gson.internal.reflect.ReflectionAccessor;

import java.lang.reflect.AccessibleObject;

/**
 * An implementation of {@link ReflectionAccessor} that is backed by a call to
 * {@link java.lang.reflect.AccessibleObject#setAccessible(boolean)}.
 */
public final class DirectReflectionAccessor extends ReflectionAccessor {
  @Override
  public void makeAccessible(AccessibleObject ao) {
    ao.setAccessible(true);
  }
}
