// Replaces EasySocket (not served): thrown when a connection is created without an address (the
// library's own spelling).
package com.easysocket.exception;

public class InitialExeption extends RuntimeException {
    public InitialExeption(String message) {
        super(message);
    }
}
