package androidx.databinding;

/**
 * The component that data binding hands to each binding: it supplies the instance binding
 * adapters, and this app's layouts use none, so it declares no getter.
 */
public interface DataBindingComponent {
}
