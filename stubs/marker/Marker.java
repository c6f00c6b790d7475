// Stand-in for a renamed copy of SLF4J's Marker (a logging-library piece): a type only.
package marker;

public interface Marker {
}
