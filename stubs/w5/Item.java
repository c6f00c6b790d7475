// Stand-in for an obfuscated list-library item type (outside code): a type only.
package w5;

public interface Item {
}
