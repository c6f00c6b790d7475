// Plain stand-in for an obfuscated Vungle SDK internal type: called members only, they do nothing.
package jc;

public class c1_2 {
}
