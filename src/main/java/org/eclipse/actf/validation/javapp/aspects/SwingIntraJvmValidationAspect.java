/*
 * Swing variant of the intra-JVM validation aspect, using model name "swing", with one shared
 * instance built in the static initializer. A failure while building it is kept in
 * initFailureCause, so aspectOf throws NoAspectBoundException carrying that cause rather than
 * returning null.
 */
package org.eclipse.actf.validation.javapp.aspects;

/**
 * Extended for Swing.
 */

public class SwingIntraJvmValidationAspect extends IntraJvmValidationAspect {
    public SwingIntraJvmValidationAspect(){
        super("swing");
    }

    private static Throwable initFailureCause;

    static {
        try {
            postClinit();
        } catch (Throwable e) {
            initFailureCause = e;
        }
    }

    public static SwingIntraJvmValidationAspect aspectOf() {
        if (ajc$perSingletonInstance == null) {
            throw new org.aspectj.lang.NoAspectBoundException("org_eclipse_actf_validation_javapp_aspects_SwingIntraJvmValidationAspect", initFailureCause);
        }
        return ajc$perSingletonInstance;
    }

    public static boolean hasAspect() {
        return ajc$perSingletonInstance != null;
    }

    private static void postClinit() {
        ajc$perSingletonInstance = new SwingIntraJvmValidationAspect();
    }

    public static SwingIntraJvmValidationAspect ajc$perSingletonInstance;
}
