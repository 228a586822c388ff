package org.eclipse.actf.validation.reports;

/**
 * Where an object was created: its id, the member that created it and the stack trace there.
 */

public class CreationContext {
    private final String objectId;
    private final String member;
    private final StackTraceElement[] stackTrace;

    public CreationContext(String objectId, String member, StackTraceElement[] stackTrace) {
        this.objectId = objectId;
        this.member = member;
        // The array is stored as passed, not copied.
        this.stackTrace = stackTrace;
    }

    public String getObjectId() {
        return objectId;
    }

    public String getMember() {
        return member;
    }

    /**
     * Returns the stored array itself, so callers share it.
     */
    public StackTraceElement[] getStackTrace() {
        return stackTrace;
    }
}
