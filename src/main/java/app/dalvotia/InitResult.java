/*
 * Immutable wrapper for an initialization outcome; value holds the SDK status, or null when
 * initialization was skipped or refused.
 */
package app.dalvotia;

public final class InitResult {

	public final Object value;

	public InitResult(Object value) {this.value = value;}
}
