/* Stand-in for the Data Binding runtime's DataBindingComponent, which no registry here serves. */
package android.databinding;

public interface DataBindingComponent {
}
