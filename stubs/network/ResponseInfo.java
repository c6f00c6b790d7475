// Plain stand-in for a renamed Vungle SDK network response info (SDK not served): a type only.
package network;

public class ResponseInfo {
}
