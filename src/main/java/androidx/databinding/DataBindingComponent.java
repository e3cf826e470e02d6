package androidx.databinding;

/**
 * The data-binding compiler writes this interface into every app, with one getter per class that
 * holds instance binding adapters. This app has none, so it is empty. The runtime AAR does not
 * ship it.
 */
public interface DataBindingComponent {
}
