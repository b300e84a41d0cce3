package androidx.databinding;

/**
 * The component type the bindings take. The app's binding adapters are all static, so it
 * declares no getters.
 */
public interface DataBindingComponent {
}
