// Stand-in for a renamed Firebase components event publisher (outside code): a type only.
package components;

public interface EventPublisher {
}
