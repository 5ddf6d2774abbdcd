package androidx.databinding;

/**
 * The component the data-binding compiler generates. No binding adapters need instances, so it is
 * empty.
 */
public interface DataBindingComponent {
}
