// Plain stand-in for Guava's GwtFuturesCatchingSpecialization, the base class of the Futures copy: a type only.
package df;

public class GwtFuturesCatchingSpecialization {
}
