/*
 * Always returns the shared empty CreationExtras and ignores the owner, so no owner-supplied
 * defaults reach the factory.
 */
package support;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.viewmodel.CreationExtras;

public final class ViewModelExtras {
    
    public static CreationExtras getCreationExtras(HasDefaultViewModelProviderFactory owner) {
        return CreationExtras.Empty.INSTANCE;
    }
    
}
