/*
 * A string token that can be copied, read back and looked up in a list.
 */
package text2;

public interface TokenList {
    public abstract SpaceSeparatedList copy();

    public abstract boolean contains(String list);

    public abstract String getValue();

    @Override
    public abstract String toString();
}
