// Stand-in for a renamed Firebase dependency-injection factory interface (outside code).
package di;

public interface InstanceFactory {
    Object get();
}
