// Stand-in for a renamed Firebase components type (outside code): a type only.
package components;

public interface ComponentContext {
}
