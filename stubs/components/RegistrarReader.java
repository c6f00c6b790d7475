// Plain stand-in for a renamed copy of a Firebase components internal (not served): a type only.
package components;

import com.google.firebase.components.ComponentRegistrar;

import java.util.List;

public interface RegistrarReader {
    List read(ComponentRegistrar registrar);
}
