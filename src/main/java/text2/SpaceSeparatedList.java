/*
 * Wraps one non-null string token and tests whether it appears in a comma-separated list;
 * equality, hash code and text all come from that token.
 */
package text2;

import java.util.regex.Pattern;

public final class SpaceSeparatedList implements TokenList {
    public final String value;

    public SpaceSeparatedList(String value) {
        if (value == null) {
            throw new IllegalArgumentException();
        }
        this.value = value;
    }

    @Override
    public final boolean contains(String list) {
        // Spaces are removed before splitting, so value "a" matches "b, a": it becomes "b,a" and
        // splits into "b" and "a". Matching is exact and case-sensitive.
        String stripped = spacePattern.matcher(list).replaceAll("");
        for (String piece : commaPattern.split(stripped)) {
            if (this.value.equals(piece)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires exactly the same class, not a subtype, before comparing tokens.
        return obj != null && SpaceSeparatedList.class == obj.getClass() && this.value.equals(((SpaceSeparatedList) obj).value);
    }

    @Override
    public final SpaceSeparatedList copy() {
        return new SpaceSeparatedList(this.value);
    }

    @Override
    public final String getValue() {
        return this.value;
    }

    @Override
    public final int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public final String toString() {
        return this.value;
    }

    public static final Pattern spacePattern = Pattern.compile(" ");
    public static final Pattern commaPattern = Pattern.compile(",");
}
