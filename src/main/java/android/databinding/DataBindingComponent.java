package android.databinding;

/** Written by the data-binding compiler in a normal build: every binding adapter here is static. */
public interface DataBindingComponent {
}
