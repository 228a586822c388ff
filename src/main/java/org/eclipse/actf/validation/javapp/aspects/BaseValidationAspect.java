package org.eclipse.actf.validation.javapp.aspects;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.eclipse.actf.validation.reports.CreationContext;

/**
 * Base of the aspects of one model ("swing", "swt"): caches each object's creation by its id.
 */

public abstract class BaseValidationAspect {

    protected final String modelName;

    /**
     * Keyed by getObjectId. A second creation reported for the same id, such as a call and an
     * execution of one constructor, replaces the first entry.
     */
    protected final Map<String, CreationContext> creationContexts = new ConcurrentHashMap<String, CreationContext>();

    public BaseValidationAspect(String modelName) {
        this.modelName = modelName;
    }

    protected void cacheCreationContext(Object newObj, Object member, Exception exception){
        String id = getObjectId(newObj);
        // Neither member nor exception may be null, because both are dereferenced here.
        creationContexts.put(id, new CreationContext(id, member.toString(), exception.getStackTrace()));
    }

    /** Class name, '@', identity hash code: the same for the object's whole life. */
    protected String getObjectId(Object obj){
        return obj.getClass().getName() + '@' + System.identityHashCode(obj);
    }
}
