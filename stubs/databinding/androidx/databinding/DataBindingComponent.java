/*
 * Stand-in for the androidx.databinding runtime (databinding-runtime), which no registry here
 * serves: only what the app's binding classes call.
 */
package androidx.databinding;

/** The binding adapters' component; the app declares none. */
public interface DataBindingComponent {
}
