/*
 * An unchecked exception that carries a message and, optionally, a cause.
 */
package com.zallanor.child;

public class ProgrammerError extends RuntimeException {

    public ProgrammerError(String detailMessage) {
        super(detailMessage);
    }

    public ProgrammerError(String detailMessage, Throwable throwable) {
        super(detailMessage, throwable);
    }
}
