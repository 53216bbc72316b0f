package com.lordera.mms.utils;

import android.os.MemoryFile;

import java.io.FileDescriptor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Reflection-based access to the MemoryFile getFileDescriptor method.
 */
public class MemoryFileAccess {
    /**
     * Looked up once at class load, and null when the method is absent. Check isSupported before
     * getFileDescriptor, because invoking a null Method throws NullPointerException.
     */
    private static final Method fileDescriptorMethod = lookupMethod("getFileDescriptor");

    private static Method lookupMethod(String methodName) {
        Method method;
        try {
            method = MemoryFile.class.getDeclaredMethod(methodName);
        } catch (NoSuchMethodException e) {
            // Not available
            return null;
        }

        // Needed because the method is not public.
        method.setAccessible(true);

        return method;
    }

    /**
     * Returns the file descriptor of a MemoryFile.
     *
     * @throws RuntimeException if the reflective call of MemoryFile#getFileDescriptor fails
     * @see #isSupported()
     */
    public static FileDescriptor getFileDescriptor(MemoryFile memoryFile) {
        try {
            return (FileDescriptor) fileDescriptorMethod.invoke(memoryFile);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        } catch (InvocationTargetException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * See if MemoryFile#getFileDescriptor is reflectively callable on this device.
     */
    public static boolean isSupported() {
        return fileDescriptorMethod != null;
    }
}
