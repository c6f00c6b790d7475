// Plain stand-in for a renamed copy of a Firebase A/B testing error (not served).
package abtesting;

public class ExperimentException extends Exception {
}
