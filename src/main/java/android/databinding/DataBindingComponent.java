package android.databinding;

/**
 * Stands in for the interface the data-binding compiler generates in the app module.
 * Empty: the app declares no instance binding adapters.
 */
public interface DataBindingComponent {
}
