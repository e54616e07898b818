package android.databinding;

/**
 * The app's binding component type, as the data binding compiler writes it: this app
 * declares no binding adapters, so it has no members.
 */
public interface DataBindingComponent {
}
