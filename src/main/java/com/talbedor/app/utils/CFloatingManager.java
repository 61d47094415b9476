package com.talbedor.app.utils;

/**
 * Holder of the floating-window type that the home screen keeps a field of (it never builds one).
 */
public class CFloatingManager {

    public interface FloatingImp {
    }
}
