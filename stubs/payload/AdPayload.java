// Plain stand-in for a renamed Vungle SDK ad payload (SDK not served): a type only.
package payload;

public class AdPayload {
}
