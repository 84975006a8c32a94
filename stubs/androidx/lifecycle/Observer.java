package androidx.lifecycle;

/**
 * Stand-in for the lifecycle library's Observer, which ships only as an Android AAR: the one call
 * a LiveData makes on a change.
 */
public interface Observer {
	void onChanged(Object value);
}
