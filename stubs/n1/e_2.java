// Stand-in for androidx.lifecycle Lifecycle (shrunk n1.e_2) and its State enum (b_2).
package n1;

public abstract class e_2 {
    public enum b_2 {
        DESTROYED, INITIALIZED, CREATED, STARTED, RESUMED
    }
}
