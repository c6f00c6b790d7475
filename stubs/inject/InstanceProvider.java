// Stand-in for a renamed Firebase dependency-injection provider interface (outside code).
package inject;

public interface InstanceProvider {
    Object get();
}
