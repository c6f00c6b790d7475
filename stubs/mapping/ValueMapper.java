// Plain stand-in for a renamed copy of a Firebase datatransport marker type (not served): a type only.
package mapping;

public interface ValueMapper {
}
