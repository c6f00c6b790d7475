// Plain stand-in for a renamed copy of a Firebase datatransport internal (not served): maps nothing.
package persistence;

public class ContextRowMapper implements EventStore.Mapper {
    @Override
    public Object apply(Object input) { return null; }
}
