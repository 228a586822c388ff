/*
 * Tests the Swing and SWT validation aspects by calling their advice methods directly, as woven
 * code would, and checking the report that IntraJvmValidationAspect.setCurrentReport installs.
 * That report and the system property "resource.server.port" are process-wide state, so tearDown
 * clears both after each test to keep the tests independent.
 */
package org.eclipse.actf.validation.javapp.aspects;

import static org.junit.Assert.*;

import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.eclipse.actf.validation.reports.CreationContext;
import org.eclipse.actf.validation.reports.ValidationReport;
import org.junit.After;
import org.junit.Test;

/** Calls the aspects as woven code does: aspectOf(), then an ajc$ advice method. */
public class IntraJvmValidationAspectTest {
    private static final Factory FACTORY = new Factory("IntraJvmValidationAspectTest.java", Object.class);

    @After
    public void tearDown() {
        // Clears the shared report so creations in a later test cannot land in this test's report.
        IntraJvmValidationAspect.setCurrentReport(null);
        System.clearProperty("resource.server.port");
    }

    /**
     * Only the join point kind varies, so a test can tell which kinds each advice records.
     */
    private static JoinPoint.StaticPart part(String kind) {
        return FACTORY.makeSJP(kind, FACTORY.makeConstructorSig(1, Object.class, new Class[0], new String[0], new Class[0]), 1);
    }

    /** Advice 2 when afterCall, else advice 3; returns the line of the call. */
    private int create(IntraJvmValidationAspect aspect, boolean afterCall, JoinPoint.StaticPart part, Object newObj) {
        // The advice call must stay on the very next line: assertContext compares this line number
        // with the second frame of the recorded stack trace.
        int line = new Throwable().getStackTrace()[0].getLineNumber() + 1;
        if (afterCall) aspect.ajc$afterReturning$org_eclipse_actf_validation_javapp_aspects_IntraJvmValidationAspect$2$b18469b0(this, newObj, part); else aspect.ajc$afterReturning$org_eclipse_actf_validation_javapp_aspects_IntraJvmValidationAspect$3$c45e9a72(newObj, part);
        return line;
    }

    private void assertContext(CreationContext context, Object newObj, JoinPoint.StaticPart part, int line) {
        assertEquals("java.lang.Object@" + System.identityHashCode(newObj), context.getObjectId());
        assertEquals(part.getSignature().toString(), context.getMember());
        // Frame 0 is expected to lie inside the advice, so frame 1 is the call in create.
        assertEquals(new StackTraceElement(getClass().getName(), "create", "IntraJvmValidationAspectTest.java", line).toString(), context.getStackTrace()[1].toString());
    }

    @Test
    public void recordsConstructorCallsAndInitializationsFromBothAspects() {
        ValidationReport report = new ValidationReport();
        IntraJvmValidationAspect.setCurrentReport(report);
        Object called = new Object(), initialized = new Object();
        JoinPoint.StaticPart call = part("constructor-call"), init = part("initialization");
        // Of these four creations, the test expects only the constructor call through advice 2 and
        // the initialization through advice 3 to be recorded, in that order.
        int callLine = create(SwingIntraJvmValidationAspect.aspectOf(), true, call, called);
        create(SwingIntraJvmValidationAspect.aspectOf(), true, part("method-call"), new Object());
        create(SwtIntraJvmValidationAspect.aspectOf(), false, call, new Object());
        int initLine = create(SwtIntraJvmValidationAspect.aspectOf(), false, init, initialized);
        List<CreationContext> contexts = report.getCreationContexts();
        assertEquals(2, contexts.size());
        assertContext(contexts.get(0), called, call, callLine);
        assertContext(contexts.get(1), initialized, init, initLine);
    }

    @Test
    public void recordsNothingWithoutReport() {
        ValidationReport report = new ValidationReport();
        IntraJvmValidationAspect.setCurrentReport(report);
        // Clearing the report after installing one must stop recording, so the earlier report
        // stays empty.
        IntraJvmValidationAspect.setCurrentReport(null);
        create(SwingIntraJvmValidationAspect.aspectOf(), true, part("constructor-call"), new Object());
        assertTrue(report.getCreationContexts().isEmpty());
    }

    @Test
    public void terminationIsRefusedUnlessServerPortIsSet() {
        IntraJvmValidationAspect aspect = SwtIntraJvmValidationAspect.aspectOf();
        try {
            aspect.ajc$before$org_eclipse_actf_validation_javapp_aspects_IntraJvmValidationAspect$4$adaf5157();
            fail();
        } catch (IllegalTerminationError e) {
            assertEquals("Cannot permit termination method - end session from view toolbar", e.getMessage());
        }
        // With the property set to any value, the same advice is expected to return without
        // throwing.
        System.setProperty("resource.server.port", "8080");
        aspect.ajc$before$org_eclipse_actf_validation_javapp_aspects_IntraJvmValidationAspect$4$adaf5157();
    }
}
