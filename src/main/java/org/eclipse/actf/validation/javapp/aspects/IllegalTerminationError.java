package org.eclipse.actf.validation.javapp.aspects;

/**
 * Thrown in place of a termination of the program under validation.
 */

public class IllegalTerminationError extends Error {
    /**
     * Extends Error so the program's catch (Exception) blocks do not stop it.
     */
    public IllegalTerminationError(String message) {
        super(message);
    }
}
