package org.eclipse.actf.validation.javapp.example;

import javax.swing.JButton;
import javax.swing.JLabel;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.eclipse.actf.validation.javapp.aspects.IllegalTerminationError;
import org.eclipse.actf.validation.javapp.aspects.IntraJvmValidationAspect;
import org.eclipse.actf.validation.javapp.aspects.SwingIntraJvmValidationAspect;
import org.eclipse.actf.validation.reports.CreationContext;
import org.eclipse.actf.validation.reports.ValidationReport;

/**
 * Plays a Swing program that ajc has woven: after each "new" of a component, and before the
 * program would end itself, it calls the aspect's advice as the woven call sites do.
 */

public class ValidationExample {
    private static final Factory FACTORY = new Factory("ValidationExample.java", ValidationExample.class);
    private static final JoinPoint.StaticPart NEW_BUTTON = newWithText(JButton.class, 33);
    private static final JoinPoint.StaticPart NEW_LABEL = newWithText(JLabel.class, 34);

    private static JoinPoint.StaticPart newWithText(Class<?> type, int line) {
        // Modifier 1 is Modifier.PUBLIC. This is a public constructor taking one String named text
        // and declaring no exceptions.
        return FACTORY.makeSJP("constructor-call", FACTORY.makeConstructorSig(1, type, new Class[]{String.class}, new String[]{"text"}, new Class[0]), line);
    }

    public static void main(String[] args) {
        ValidationReport report = new ValidationReport();
        // Must be set before the advice calls, since contexts are added only while a report is
        // set.
        IntraJvmValidationAspect.setCurrentReport(report);
        // As in woven code, each advice call stands on the line that creates the component.
        SwingIntraJvmValidationAspect swing = SwingIntraJvmValidationAspect.aspectOf();
        // thisNewObj is null because main is static; the advice never reads it.
        JButton button = new JButton("OK"); swing.ajc$afterReturning$org_eclipse_actf_validation_javapp_aspects_IntraJvmValidationAspect$2$b18469b0(null, button, NEW_BUTTON);
        JLabel label = new JLabel("Name"); swing.ajc$afterReturning$org_eclipse_actf_validation_javapp_aspects_IntraJvmValidationAspect$2$b18469b0(null, label, NEW_LABEL);

        for (CreationContext context : report.getCreationContexts()) {
            // Element 0 is the advice method, where the Exception was created. Element 1 is the
            // line of main that called it.
            System.out.println(context.getObjectId() + " " + context.getMember() + " created at " + context.getStackTrace()[1]);
        }

        // Refused unless resource.server.port was set for this JVM, for example with -D on the
        // command line.
        try {
            swing.ajc$before$org_eclipse_actf_validation_javapp_aspects_IntraJvmValidationAspect$4$adaf5157();
            System.out.println("Termination permitted");
        } catch (IllegalTerminationError e) {
            System.out.println("Termination refused: " + e.getMessage());
        }
    }
}
