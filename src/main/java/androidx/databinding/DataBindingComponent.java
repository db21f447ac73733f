package androidx.databinding;

/**
 * The binding component the data-binding runtime passes to every binding. The app's layouts use
 * only static binding adapters, so it declares no adapter getters.
 */
public interface DataBindingComponent {
}
