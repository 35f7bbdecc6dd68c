/*
 * Stand-in for ClassUtil of the Dratelix (KCP) Java client library, which is not in the tree.
 * Replaces the vendor's reflection helper with the one member ErrInfo calls: invoke(...) calls the
 * named static method of the given class and returns its result, or null when the call fails.
 */
package kr.dratelix.java.common;

import java.lang.reflect.Method;

public class ClassUtil {
    public static Object invoke(Class<?> cls, String methodName, Class<?>[] paramTypes, Object[] args) {
        try {
            Method m = cls.getMethod(methodName, paramTypes);
            return m.invoke(null, args);
        } catch (Exception e) {
            return null;
        }
    }
}
