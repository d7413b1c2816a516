package androidx.databinding;

/**
 * Stands in for the interface the data-binding compiler generates; this app has no instance
 * binding adapters, so it declares none.
 */
public interface DataBindingComponent {
}
