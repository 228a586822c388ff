/*
 * SWT variant of the intra-JVM validation aspect, using model name "swt", with one shared instance
 * built in the static initializer. A failure while building it is kept in initFailureCause, so
 * aspectOf throws NoAspectBoundException carrying that cause rather than returning null.
 */
package org.eclipse.actf.validation.javapp.aspects;

/**
 * Extended for SWT.
 */

public class SwtIntraJvmValidationAspect extends IntraJvmValidationAspect {
    public SwtIntraJvmValidationAspect(){
        super("swt");
    }

    private static Throwable initFailureCause;

    static {
        try {
            postClinit();
        } catch (Throwable e) {
            initFailureCause = e;
        }
    }

    public static SwtIntraJvmValidationAspect aspectOf() {
        if (ajc$perSingletonInstance == null) {
            throw new org.aspectj.lang.NoAspectBoundException("org_eclipse_actf_validation_javapp_aspects_SwtIntraJvmValidationAspect", initFailureCause);
        }
        return ajc$perSingletonInstance;
    }

    public static boolean hasAspect() {
        return ajc$perSingletonInstance != null;
    }

    private static void postClinit() {
        ajc$perSingletonInstance = new SwtIntraJvmValidationAspect();
    }

    public static SwtIntraJvmValidationAspect ajc$perSingletonInstance;
}
