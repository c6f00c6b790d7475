// Obfuscated name of kotlin.coroutines.jvm.internal.DebugMetadata on the compiler continuations copied into
// app/remote3 (*MediaContinuation): plain stand-in with the attributes they set.
package ae;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface e_2 {
    String c() default "";

    String f() default "";

    int[] l() default {};

    String m() default "";
}
