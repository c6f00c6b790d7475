// Plain stand-in for an obfuscated futures completer of an SDK piece, under its binary name (not served): a type only.
package y7;

public class h_2$a implements h_2.b_2 {
    public h_2 this$0;
}
