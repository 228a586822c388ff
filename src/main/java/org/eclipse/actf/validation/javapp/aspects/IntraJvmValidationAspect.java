/*
 * Records where model objects are created and attaches that creation context to a shared static
 * ValidationReport. The constructor join point handlers filter on the AspectJ join point kind.
 * They pass the new object, the join point signature and a fresh Exception, whose stack trace
 * captures the creating call path, to cacheCreationContext. That method lets the base class cache
 * the context first, then adds a CreationContext to the current report if setCurrentReport has
 * supplied one. Another handler throws IllegalTerminationError unless the resource.server.port
 * system property is set.
 */
package org.eclipse.actf.validation.javapp.aspects;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.Signature;
import org.eclipse.actf.validation.reports.CreationContext;
import org.eclipse.actf.validation.reports.ValidationReport;

/**
 * Extended for intra-jvm model source.
 * Also it maintains ValidationReport generated caused by thread.
 */

public abstract class IntraJvmValidationAspect extends BaseValidationAspect{

    /**
     * Static, so all subclass instances and threads share one report; while it is null, creation
     * contexts reach only the base class cache.
     */
    protected static ValidationReport currentReport;
    
    public IntraJvmValidationAspect(String modelName) {
        super(modelName);
    }

    public static ValidationReport getCurrentReport() {
        return currentReport;
    }

    public static void setCurrentReport(ValidationReport currentReport) {
        IntraJvmValidationAspect.currentReport = currentReport;
    }
        
    protected void cacheCreationContext(Object newObj, Object member, Exception exception){
        super.cacheCreationContext(newObj, member, exception);
        // Read once into a local so the null check and the add act on the same report even if
        // setCurrentReport runs in between.
        ValidationReport report = currentReport;
        if(report!=null){
            CreationContext context = new CreationContext(getObjectId(newObj), member.toString(), exception.getStackTrace());
            report.addCreationContext(context);
        }
    }
    
    public void ajc$afterReturning$org_eclipse_actf_validation_javapp_aspects_IntraJvmValidationAspect$1$44580772(Object component, JoinPoint.StaticPart thisJoinPointStaticPart) {
        Signature sig = thisJoinPointStaticPart.getSignature();
        StringBuffer reportID = new StringBuffer(sig.getDeclaringTypeName());
        reportID.append('@');
        reportID.append(System.identityHashCode(component));
        reportID.append('.');
        reportID.append(sig.getName());
    }    
    
    public void ajc$afterReturning$org_eclipse_actf_validation_javapp_aspects_IntraJvmValidationAspect$2$b18469b0(Object thisNewObj, Object newObj, JoinPoint.StaticPart thisJoinPointStaticPart) {
        String kind = thisJoinPointStaticPart.getKind();
        // Handles only call-site construction; the execution and initialization kinds are handled
        // in the next method.
        if(kind.equals("constructor-call")){
            cacheCreationContext(newObj, thisJoinPointStaticPart.getSignature(), new Exception());
        }
    }
     
    public void ajc$afterReturning$org_eclipse_actf_validation_javapp_aspects_IntraJvmValidationAspect$3$c45e9a72(Object newObj, JoinPoint.StaticPart thisJoinPointStaticPart) {
        String kind = thisJoinPointStaticPart.getKind();
        if(kind.equals("constructor-execution") || kind.equals("initialization")){
            cacheCreationContext(newObj, thisJoinPointStaticPart.getSignature(), new Exception());
        }
    }
     
    public void ajc$before$org_eclipse_actf_validation_javapp_aspects_IntraJvmValidationAspect$4$adaf5157() {
        // The property's presence, not its value, decides whether the intercepted call may
        // continue.
        if(System.getProperty("resource.server.port")==null){
            throw new IllegalTerminationError("Cannot permit termination method - end session from view toolbar");
        }
    }
     
}
