package androidx.databinding;

/**
 * Stand-in for the interface that the data-binding compiler generates for each app (this build runs no
 * such compiler). The app declares no instance binding adapters, so it has no members.
 */
public interface DataBindingComponent {
}
