// Plain stand-in for a renamed copy of a Firebase datatransport internal (not served): a type only.
package protocol;

public class Payload {
}
