// Stand-in for a renamed Firebase components callback (outside code).
package components;

public interface ComponentCallback {
    void register(ComponentContext context);
}
