package org.eclipse.actf.validation.reports;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The creation contexts of one validation, in the order they were added from any thread.
 */

public class ValidationReport {
    /**
     * Synchronized so adds from several threads do not corrupt the list.
     */
    private final List<CreationContext> creationContexts = Collections.synchronizedList(new ArrayList<CreationContext>());

    public void addCreationContext(CreationContext context) {
        creationContexts.add(context);
    }

    public List<CreationContext> getCreationContexts() {
        // A snapshot copy: later adds do not show in it, and changes to it do not reach the
        // report.
        return new ArrayList<CreationContext>(creationContexts);
    }
}
