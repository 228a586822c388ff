/*
 * Defines three named constants, with no fields or methods of their own.
 */
package org.eclipse.actf.examples.adesigner.eval.html.internal;

public enum TitleCheckResult {
	OK, G167, NO_TITLE;
}
