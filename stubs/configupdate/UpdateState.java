// Plain stand-in for a renamed copy of a Firebase Remote Config internal (not served): a type only.
package configupdate;

public class UpdateState {
}
